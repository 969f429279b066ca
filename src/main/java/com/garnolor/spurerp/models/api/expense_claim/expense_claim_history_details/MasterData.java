/*
 * Holds the header record of an expense claim in the detail response, as Gson fills it from the
 * JSON keys named in each @SerializedName. Data.getActionButtons reads confirmedYN and approvedYN
 * from this object to choose the actions it offers. Apart from that it only stores values and
 * derives nothing.
 */
package com.garnolor.spurerp.models.api.expense_claim.expense_claim_history_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MasterData {

    /**
     * Unboxed by Data.getActionButtons, so a null value there makes that method throw.
     */
    @SerializedName("confirmedYN")
    @Expose
    private Integer confirmedYN;
    /**
     * Employee ids are Strings in this class, unlike the Integer docConfirmedByEmpID in Approval.
     */
    @SerializedName("approvedByEmpID")
    @Expose
    private String approvedByEmpID;
    @SerializedName("approvedByEmpName")
    @Expose
    private String approvedByEmpName;
    @SerializedName("confirmedByName")
    @Expose
    private String confirmedByName;
    @SerializedName("confirmedByEmpID")
    @Expose
    private String confirmedByEmpID;
    @SerializedName("segmentCode")
    @Expose
    private String segmentCode;
    /**
     * The JSON key is "currency" but the field is reportingCurrency; the annotation binds the two,
     * so renaming the field does not change the key it reads.
     */
    @SerializedName("currency")
    @Expose
    private ReportingCurrency reportingCurrency;
    @SerializedName("segmentDesc")
    @Expose
    private String segmentDesc;
    /**
     * A boxed Double, so a missing "amount" stays null and unboxing it would throw.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("confirmedDate")
    @Expose
    private String confirmedDate;
    /**
     * A String here, while Segment keeps segmentId as an Integer, so matching the header's segment
     * to a line item's segment needs a conversion.
     */
    @SerializedName("segmentID")
    @Expose
    private String segmentID;
    @SerializedName("comments")
    @Expose
    private String comments;
    @SerializedName("approvedDate")
    @Expose
    private String approvedDate;
    /**
     * Only compared with 0 by getActionButtons, and only after confirmedYN equals 1.
     */
    @SerializedName("approvedYN")
    @Expose
    private Integer approvedYN;
    @SerializedName("expenseClaimCode")
    @Expose
    private String expenseClaimCode;
    @SerializedName("expenseClaimDate")
    @Expose
    private String expenseClaimDate;
    /**
     * Filled from the plain key "id", not from a key named after the claim.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getExpenseClaimDate() {
        return expenseClaimDate;
    }

    public void setExpenseClaimDate(String expenseClaimDate) {
        this.expenseClaimDate = expenseClaimDate;
    }

    public String getExpenseClaimCode() {
        return expenseClaimCode;
    }

    public void setExpenseClaimCode(String expenseClaimCode) {
        this.expenseClaimCode = expenseClaimCode;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getSegmentID() {
        return segmentID;
    }

    public void setSegmentID(String segmentID) {
        this.segmentID = segmentID;
    }

    public String getSegmentCode() {
        return segmentCode;
    }

    public void setSegmentCode(String segmentCode) {
        this.segmentCode = segmentCode;
    }

    public String getSegmentDesc() {
        return segmentDesc;
    }

    public void setSegmentDesc(String segmentDesc) {
        this.segmentDesc = segmentDesc;
    }

    public Integer getConfirmedYN() {
        return confirmedYN;
    }

    public void setConfirmedYN(Integer confirmedYN) {
        this.confirmedYN = confirmedYN;
    }

    public String getConfirmedByEmpID() {
        return confirmedByEmpID;
    }

    public void setConfirmedByEmpID(String confirmedByEmpID) {
        this.confirmedByEmpID = confirmedByEmpID;
    }

    public String getConfirmedByName() {
        return confirmedByName;
    }

    public void setConfirmedByName(String confirmedByName) {
        this.confirmedByName = confirmedByName;
    }

    public String getConfirmedDate() {
        return confirmedDate;
    }

    public void setConfirmedDate(String confirmedDate) {
        this.confirmedDate = confirmedDate;
    }

    public Integer getApprovedYN() {
        return approvedYN;
    }

    public void setApprovedYN(Integer approvedYN) {
        this.approvedYN = approvedYN;
    }

    public String getApprovedByEmpID() {
        return approvedByEmpID;
    }

    public void setApprovedByEmpID(String approvedByEmpID) {
        this.approvedByEmpID = approvedByEmpID;
    }

    public String getApprovedByEmpName() {
        return approvedByEmpName;
    }

    public void setApprovedByEmpName(String approvedByEmpName) {
        this.approvedByEmpName = approvedByEmpName;
    }

    public String getApprovedDate() {
        return approvedDate;
    }

    public void setApprovedDate(String approvedDate) {
        this.approvedDate = approvedDate;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    /**
     * The accessor names follow the field, not the "currency" JSON key.
     */
    public ReportingCurrency getReportingCurrency() {
        return reportingCurrency;
    }

    public void setReportingCurrency(ReportingCurrency reportingCurrency) {
        this.reportingCurrency = reportingCurrency;
    }

}
