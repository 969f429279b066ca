/*
 * Holds one row of a leave-history list as Gson reads it from JSON, each field bound to its key by
 * @SerializedName, and turns the row's numeric status flags into a display label and a colour
 * resource. getStatusText and getStatusTextColor walk the same ordered chain of tests over
 * confirmedYN, approvedYN, requestForCancelYN and cancelledYN, so a row gets its label and its
 * colour from the same branch. The flags are boxed Integers, so the status methods need
 * confirmedYN set, and need approvedYN and cancelledYN set whenever the chain reaches them.
 */
package com.garnolor.spurerp.models.api.leave_application.leave_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.R;

public class Datum {

    @SerializedName("leaveMasterID")
    @Expose
    private Integer leaveMasterID;
    @SerializedName("documentCode")
    @Expose
    private String documentCode;
    /**
     * The JSON key "ECode" starts with a capital letter, and this annotation is what ties it to
     * the field eCode, since Gson matches names exactly by default.
     */
    @SerializedName("ECode")
    @Expose
    private String eCode;
    @SerializedName("empName")
    @Expose
    private String empName;
    @SerializedName("empID")
    @Expose
    private Integer empID;
    @SerializedName("confirmedYN")
    @Expose
    private Integer confirmedYN;
    @SerializedName("approvedYN")
    @Expose
    private Integer approvedYN;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("endDate")
    @Expose
    private String endDate;
    /**
     * Kept as a Double, so a fractional day count in the JSON keeps its fraction.
     */
    @SerializedName("days")
    @Expose
    private Double days;
    @SerializedName("isShortLeave")
    @Expose
    private Integer isShortLeave;
    @SerializedName("shift")
    @Expose
    private Integer shift;
    @SerializedName("cancelledYN")
    @Expose
    private Integer cancelledYN;
    @SerializedName("requestForCancelYN")
    @Expose
    private Integer requestForCancelYN;
    @SerializedName("ishalfDay")
    @Expose
    private Integer ishalfDay;

    public Integer getLeaveMasterID() {
        return leaveMasterID;
    }

    public void setLeaveMasterID(Integer leaveMasterID) {
        this.leaveMasterID = leaveMasterID;
    }

    public String getDocumentCode() {
        return documentCode;
    }

    public void setDocumentCode(String documentCode) {
        this.documentCode = documentCode;
    }

    /**
     * getECode/setECode and geteCode/seteCode below both read and write the same eCode field, so
     * either pair sees changes made through the other.
     */
    public String getECode() {
        return eCode;
    }

    public void setECode(String eCode) {
        this.eCode = eCode;
    }

    public String geteCode() {
        return eCode;
    }

    public void seteCode(String eCode) {
        this.eCode = eCode;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public Integer getEmpID() {
        return empID;
    }

    public void setEmpID(Integer empID) {
        this.empID = empID;
    }

    public Integer getConfirmedYN() {
        return confirmedYN;
    }

    public void setConfirmedYN(Integer confirmedYN) {
        this.confirmedYN = confirmedYN;
    }

    public Integer getApprovedYN() {
        return approvedYN;
    }

    public void setApprovedYN(Integer approvedYN) {
        this.approvedYN = approvedYN;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Double getDays() {
        return days;
    }

    public void setDays(Double days) {
        this.days = days;
    }

    public Integer getIsShortLeave() {
        return isShortLeave;
    }

    public void setIsShortLeave(Integer isShortLeave) {
        this.isShortLeave = isShortLeave;
    }

    public Integer getShift() {
        return shift;
    }

    public void setShift(Integer shift) {
        this.shift = shift;
    }

    public Integer getCancelledYN() {
        return cancelledYN;
    }

    public void setCancelledYN(Integer cancelledYN) {
        this.cancelledYN = cancelledYN;
    }

    public Integer getRequestForCancelYN() {
        return requestForCancelYN;
    }

    public void setRequestForCancelYN(Integer requestForCancelYN) {
        this.requestForCancelYN = requestForCancelYN;
    }

    public Integer getIshalfDay() {
        return ishalfDay;
    }

    public void setIshalfDay(Integer ishalfDay) {
        this.ishalfDay = ishalfDay;
    }

    /**
     * Tests run top to bottom and the first match wins, so their order decides the label. With
     * confirmedYN 1, approvedYN 1, requestForCancelYN 1 and cancelledYN 0, the second test fails
     * on approvedYN and the APPROVED test fails because requestForCancelYN is neither null nor 0,
     * so PENDING CANCELLATION is returned. Comparing an Integer with 0 unboxes it, so a null
     * confirmedYN throws NullPointerException. requestForCancelYN is the only flag checked for
     * null, and null counts as no cancellation request.
     */
    public String getStatusText() {
        if(confirmedYN==0){
            return "DRAFT";
        }
        else if(confirmedYN==1&&approvedYN==0){
            return "CONFIRMED";
        }
        else if(confirmedYN==2||confirmedYN==3){
            return "REFERRED BACK";
        }
        else if(approvedYN==1&&(requestForCancelYN==null||requestForCancelYN==0)) {
            return "APPROVED";
        }
        else if(requestForCancelYN!=null&&requestForCancelYN==1&&cancelledYN==0) {
            return "PENDING CANCELLATION";
        }
        else if(requestForCancelYN!=null&&requestForCancelYN==2&&cancelledYN==0) {
            return "CANCELLATION REJECTED";
        }
        else if(cancelledYN==1) {
            return "CANCELLED";
        }
        // Reached when no branch matches, for example with confirmedYN 1, approvedYN 2,
        // requestForCancelYN null and cancelledYN 0, so the label is empty.
        return "";
    }

    /**
     * Returns an R.color resource id, not a resolved colour, so callers must resolve it through
     * Android resources. Its branches mirror getStatusText one for one, and a change to either
     * chain must be copied to the other to keep label and colour matched.
     */
    public int getStatusTextColor() {

        if(confirmedYN==0){
            return R.color.m_grey_900_a50;
        }
        else if(confirmedYN==1&&approvedYN==0){
            return R.color.m_blue_500;
        }
        else if(confirmedYN==2||confirmedYN==3){
            // Referred back, pending cancellation and cancellation rejected all share this orange
            // resource, so colour alone does not tell those three states apart.
            return R.color.m_orange_500;
        }
        else if(approvedYN==1&&(requestForCancelYN==null||requestForCancelYN==0)) {
            return R.color.m_teal_500;
        }
        else if(requestForCancelYN!=null&&requestForCancelYN==1&&cancelledYN==0) {
            return R.color.m_orange_500;
        }
        else if(requestForCancelYN!=null&&requestForCancelYN==2&&cancelledYN==0) {
            return R.color.m_orange_500;
        }
        else if(cancelledYN==1) {
            return R.color.m_red_500;
        }
        // Falls back to black in exactly the cases where getStatusText returns an empty label.
        return R.color.black;
    }
}
