/*
 * Holds one leave row as Gson maps it from JSON, with every field, IDs and flags included, typed
 * as String. The accessors store and return values unchanged.
 */
package com.garnolor.spurerp.models.api.leave_application.submit_leave_application;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Unlike the leave-history LeaveDet, which uses Integer and Double, this class keeps approvedYN,
 * confirmedYN, empID and leaveMasterID as String, so checks on them must be string comparisons
 * with equals rather than numeric ones. Gson reads a JSON number into a String field as its text,
 * so 42 becomes "42".
 */
public class LeaveDet {

    @SerializedName("approvedYN")
    @Expose
    private String approvedYN;

    @SerializedName("confirmedYN")
    @Expose
    private String confirmedYN;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("startDate")
    @Expose
    private String startDate;

    @SerializedName("endDate")
    @Expose
    private String endDate;

    @SerializedName("documentCode")
    @Expose
    private String documentCode;

    /**
     * The JSON key is ECode with a capital E, while the field is eCode and the accessors are
     * getECode and setECode; the key must match exactly, case included.
     */
    @SerializedName("ECode")
    @Expose
    private String eCode;

    @SerializedName("empID")
    @Expose
    private String empID;

    @SerializedName("leaveMasterID")
    @Expose
    private String leaveMasterID;

    @SerializedName("empName")
    @Expose
    private String empName;

    /**
     * Accessors do no conversion or validation, so an absent key yields null here.
     */
    public String getLeaveMasterID() {
        return leaveMasterID;
    }

    public void setLeaveMasterID(String leaveMasterID) {
        this.leaveMasterID = leaveMasterID;
    }

    public String getDocumentCode() {
        return documentCode;
    }

    public void setDocumentCode(String documentCode) {
        this.documentCode = documentCode;
    }

    public String getECode() {
        return eCode;
    }

    public void setECode(String eCode) {
        this.eCode = eCode;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getEmpID() {
        return empID;
    }

    public void setEmpID(String empID) {
        this.empID = empID;
    }

    public String getConfirmedYN() {
        return confirmedYN;
    }

    public void setConfirmedYN(String confirmedYN) {
        this.confirmedYN = confirmedYN;
    }

    public String getApprovedYN() {
        return approvedYN;
    }

    public void setApprovedYN(String approvedYN) {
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
}
