/*
 * Holds the details of one leave request awaiting approval, filled from a JSON response by Gson,
 * which matches each field to the key in its @SerializedName annotation. Nothing here computes or
 * validates anything. Dates stay as raw strings, leave amounts stay as nullable Doubles and flags
 * stay as nullable Integers, so callers must parse, format and null-check each value themselves.
 * Every field has a plain getter and setter, and no call order is needed.
 */
package com.garnolor.spurerp.models.api.approvals.approval_details.leave_approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * Numeric identifier of the document, kept apart from the string documentCode and documentID;
     * all three are stored exactly as received.
     */
    @SerializedName("documentAutoID")
    @Expose
    private Integer documentAutoID;
    @SerializedName("documentCode")
    @Expose
    private String documentCode;
    @SerializedName("documentID")
    @Expose
    private String documentID;
    /**
     * Approval level as sent by the server; being an Integer, it stays null rather than zero when
     * the key is missing.
     */
    @SerializedName("level")
    @Expose
    private Integer level;
    @SerializedName("employeeName")
    @Expose
    private String employeeName;
    @SerializedName("employeeID")
    @Expose
    private String employeeID;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("confirmedDate")
    @Expose
    private String confirmedDate;
    @SerializedName("leaveType")
    @Expose
    private String leaveType;
    /**
     * Integer flags rather than booleans: the raw JSON numbers are kept and no range is checked,
     * so code reading them should compare explicitly instead of assuming only two values.
     */
    @SerializedName("isShortLeave")
    @Expose
    private Integer isShortLeave;
    @SerializedName("isHalfDay")
    @Expose
    private Integer isHalfDay;
    @SerializedName("shift")
    @Expose
    private String shift;
    /**
     * Leave figures are Doubles, so fractional amounts such as 1.5 are kept. The balance is read
     * from the response and not derived here from available minus applied, so the three agree only
     * if the server's values do.
     */
    @SerializedName("leaveAvailable")
    @Expose
    private Double leaveAvailable;
    @SerializedName("leaveApplied")
    @Expose
    private Double leaveApplied;
    @SerializedName("leaveBalance")
    @Expose
    private Double leaveBalance;
    /**
     * Start and end dates are raw strings in whatever format the server sends, and no ordering
     * between them is enforced.
     */
    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("endDate")
    @Expose
    private String endDate;
    @SerializedName("coveringEmployee")
    @Expose
    private String coveringEmployee;
    /**
     * Stays null when the response has no attachments key, so check for null before iterating; an
     * empty JSON array gives an empty list instead.
     */
    @SerializedName("attachments")
    @Expose
    private List<Attachment> attachments = null;
    @SerializedName("employeeCode")
    @Expose
    private String employeeCode;
    /**
     * Table and field names travel with the record as plain strings and are not interpreted here.
     */
    @SerializedName("table")
    @Expose
    private String table;
    @SerializedName("field")
    @Expose
    private String field;

    public Integer getDocumentAutoID() {
        return documentAutoID;
    }

    public void setDocumentAutoID(Integer documentAutoID) {
        this.documentAutoID = documentAutoID;
    }

    public String getDocumentCode() {
        return documentCode;
    }

    public void setDocumentCode(String documentCode) {
        this.documentCode = documentCode;
    }

    public String getDocumentID() {
        return documentID;
    }

    public void setDocumentID(String documentID) {
        this.documentID = documentID;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEmployeeID() {
        return employeeID;
    }

    public void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getConfirmedDate() {
        return confirmedDate;
    }

    public void setConfirmedDate(String confirmedDate) {
        this.confirmedDate = confirmedDate;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }

    public Integer getIsShortLeave() {
        return isShortLeave;
    }

    public void setIsShortLeave(Integer isShortLeave) {
        this.isShortLeave = isShortLeave;
    }

    public Integer getIsHalfDay() {
        return isHalfDay;
    }

    public void setIsHalfDay(Integer isHalfDay) {
        this.isHalfDay = isHalfDay;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public Double getLeaveAvailable() {
        return leaveAvailable;
    }

    public void setLeaveAvailable(Double leaveAvailable) {
        this.leaveAvailable = leaveAvailable;
    }

    public Double getLeaveApplied() {
        return leaveApplied;
    }

    public void setLeaveApplied(Double leaveApplied) {
        this.leaveApplied = leaveApplied;
    }

    public Double getLeaveBalance() {
        return leaveBalance;
    }

    public void setLeaveBalance(Double leaveBalance) {
        this.leaveBalance = leaveBalance;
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

    public String getCoveringEmployee() {
        return coveringEmployee;
    }

    public void setCoveringEmployee(String coveringEmployee) {
        this.coveringEmployee = coveringEmployee;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getAttachments.
     */
    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

}
