/*
 * Holds one entry of the leaveTypes list as Gson maps it from JSON, and gives its description when
 * converted to a string. isAllowMinus, isCalenderDays and isShortLeave are Strings, while
 * attachmentRequired is an Integer. Checks on the first three therefore need string comparison,
 * and attachmentRequired needs a null-safe numeric test.
 */
package com.garnolor.spurerp.models.api.leave_application.leave_form_initial_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveType {

    @SerializedName("leaveTypeID")
    @Expose
    private String leaveTypeID;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("policyMasterID")
    @Expose
    private String policyMasterID;
    @SerializedName("leaveGroupID")
    @Expose
    private String leaveGroupID;
    /**
     * Gson's String adapter accepts a JSON number as well as a string, so both 1 and "1" arrive as
     * "1". However, 1.0 arrives as "1.0" and would not equal "1". The same holds for
     * isCalenderDays and isShortLeave.
     */
    @SerializedName("isAllowMinus")
    @Expose
    private String isAllowMinus;
    @SerializedName("isCalenderDays")
    @Expose
    private String isCalenderDays;
    @SerializedName("isShortLeave")
    @Expose
    private String isShortLeave;
    /**
     * A missing key leaves this null, and unboxing it for a comparison throws
     * NullPointerException. Test it against null first.
     */
    @SerializedName("attachmentRequired")
    @Expose
    private Integer attachmentRequired;
    /**
     * leaveBalance is a Double, so fractional balances such as 1.5 parse. It stays null when the
     * key is missing.
     */
    @SerializedName("leaveBalance")
    @Expose
    private Double leaveBalance;

    public String getLeaveTypeID() {
        return leaveTypeID;
    }

    public void setLeaveTypeID(String leaveTypeID) {
        this.leaveTypeID = leaveTypeID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPolicyMasterID() {
        return policyMasterID;
    }

    public void setPolicyMasterID(String policyMasterID) {
        this.policyMasterID = policyMasterID;
    }

    public String getLeaveGroupID() {
        return leaveGroupID;
    }

    public void setLeaveGroupID(String leaveGroupID) {
        this.leaveGroupID = leaveGroupID;
    }

    public String getIsAllowMinus() {
        return isAllowMinus;
    }

    public void setIsAllowMinus(String isAllowMinus) {
        this.isAllowMinus = isAllowMinus;
    }

    public String getIsCalenderDays() {
        return isCalenderDays;
    }

    public void setIsCalenderDays(String isCalenderDays) {
        this.isCalenderDays = isCalenderDays;
    }

    public String getIsShortLeave() {
        return isShortLeave;
    }

    public void setIsShortLeave(String isShortLeave) {
        this.isShortLeave = isShortLeave;
    }

    public Integer getAttachmentRequired() {
        return attachmentRequired;
    }

    public void setAttachmentRequired(Integer attachmentRequired) {
        this.attachmentRequired = attachmentRequired;
    }

    public Double getLeaveBalance() {
        return leaveBalance;
    }

    public void setLeaveBalance(Double leaveBalance) {
        this.leaveBalance = leaveBalance;
    }

    @Override
    public String toString() {
        // Returns description alone, so a type without a description key gives null instead of
        // text. Concatenating it prints null, and calling a method on the result throws
        // NullPointerException.
        return description;
    }
}
