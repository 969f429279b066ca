/*
 * Holds one row of documents merged into a receipt voucher, filled by Gson from the JSON keys
 * named in each @SerializedName and read back through plain getters and setters. No field is
 * derived from another, so the amount fields are independent values exactly as the JSON supplied
 * them.
 */
package com.garnolor.spurerp.models.api.documents.receipt_voucher.receipt_voucher_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MergedDocDetail {

    /**
     * Every field is boxed, so a missing JSON key leaves it null. Unboxing that ID or any amount
     * without a null check throws NullPointerException.
     */
    @SerializedName("documentDetailAutoID")
    @Expose
    private Integer documentDetailAutoID;
    @SerializedName("docType")
    @Expose
    private String docType;
    /**
     * documentID is a String while documentDetailAutoID is an Integer, so the two cannot be
     * compared directly.
     */
    @SerializedName("documentID")
    @Expose
    private String documentID;
    @SerializedName("pulledDocCode")
    @Expose
    private String pulledDocCode;
    /**
     * The date stays as the raw JSON string; nothing here parses or checks its format.
     */
    @SerializedName("pulledDocDate")
    @Expose
    private String pulledDocDate;
    /**
     * pulledDocAmount, dueAmount, balanceAmount, totalAmount and unitAmount are all Doubles, so
     * sums built from them carry binary floating-point rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    @SerializedName("pulledDocAmount")
    @Expose
    private Double pulledDocAmount;
    @SerializedName("dueAmount")
    @Expose
    private Double dueAmount;
    @SerializedName("balanceAmount")
    @Expose
    private Double balanceAmount;
    @SerializedName("referenceNo")
    @Expose
    private String referenceNo;
    @SerializedName("totalAmount")
    @Expose
    private Double totalAmount;
    @SerializedName("segmentCode")
    @Expose
    private String segmentCode;
    @SerializedName("unitAmount")
    @Expose
    private Double unitAmount;

    public Integer getDocumentDetailAutoID() {
        return documentDetailAutoID;
    }

    public void setDocumentDetailAutoID(Integer documentDetailAutoID) {
        this.documentDetailAutoID = documentDetailAutoID;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getDocumentID() {
        return documentID;
    }

    public void setDocumentID(String documentID) {
        this.documentID = documentID;
    }

    public String getPulledDocCode() {
        return pulledDocCode;
    }

    public void setPulledDocCode(String pulledDocCode) {
        this.pulledDocCode = pulledDocCode;
    }

    public String getPulledDocDate() {
        return pulledDocDate;
    }

    public void setPulledDocDate(String pulledDocDate) {
        this.pulledDocDate = pulledDocDate;
    }

    public Double getPulledDocAmount() {
        return pulledDocAmount;
    }

    public void setPulledDocAmount(Double pulledDocAmount) {
        this.pulledDocAmount = pulledDocAmount;
    }

    public Double getDueAmount() {
        return dueAmount;
    }

    public void setDueAmount(Double dueAmount) {
        this.dueAmount = dueAmount;
    }

    public Double getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(Double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getSegmentCode() {
        return segmentCode;
    }

    public void setSegmentCode(String segmentCode) {
        this.segmentCode = segmentCode;
    }

    public Double getUnitAmount() {
        return unitAmount;
    }

    public void setUnitAmount(Double unitAmount) {
        this.unitAmount = unitAmount;
    }

}
