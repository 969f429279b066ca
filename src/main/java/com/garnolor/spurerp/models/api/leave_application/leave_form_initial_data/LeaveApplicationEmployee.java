/*
 * Holds one entry of the leaveApplicationEmployees list as Gson maps it from JSON, and turns it
 * into the text the object gives when converted to a string. Every field, leaveGroupID included,
 * is a String. Gson's String adapter also accepts a JSON number, so values arrive as text either
 * way.
 */
package com.garnolor.spurerp.models.api.leave_application.leave_form_initial_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveApplicationEmployee {

    /**
     * The keys mix capitalised names such as DesDescription and ECode with lowercase ones. Gson
     * matches keys case-sensitively, so each annotation must keep its exact spelling.
     */
    @SerializedName("DesDescription")
    @Expose
    private String desDescription;
    @SerializedName("employee")
    @Expose
    private String employee;
    @SerializedName("EmpSecondaryCode")
    @Expose
    private String empSecondaryCode;
    @SerializedName("ECode")
    @Expose
    private String eCode;
    /**
     * leaveGroupID is also a String in LeaveType, so comparing the two needs equals rather than
     * ==, because == compares references.
     */
    @SerializedName("leaveGroupID")
    @Expose
    private String leaveGroupID;
    /**
     * The date stays the raw JSON text; no format is parsed or checked here.
     */
    @SerializedName("DateAssumed")
    @Expose
    private String dateAssumed;
    @SerializedName("department")
    @Expose
    private String department;
    @SerializedName("manager")
    @Expose
    private String manager;
    @SerializedName("EIdNo")
    @Expose
    private String eIdNo;

    public String getEIdNo() {
        return eIdNo;
    }

    public void setEIdNo(String eIdNo) {
        this.eIdNo = eIdNo;
    }

    public String getECode() {
        return eCode;
    }

    public void setECode(String eCode) {
        this.eCode = eCode;
    }

    public String getEmpSecondaryCode() {
        return empSecondaryCode;
    }

    public void setEmpSecondaryCode(String empSecondaryCode) {
        this.empSecondaryCode = empSecondaryCode;
    }

    public String getDesDescription() {
        return desDescription;
    }

    public void setDesDescription(String desDescription) {
        this.desDescription = desDescription;
    }

    public String getEmployee() {
        return employee;
    }

    public void setEmployee(String employee) {
        this.employee = employee;
    }

    public String getLeaveGroupID() {
        return leaveGroupID;
    }

    public void setLeaveGroupID(String leaveGroupID) {
        this.leaveGroupID = leaveGroupID;
    }

    public String getDateAssumed() {
        return dateAssumed;
    }

    public void setDateAssumed(String dateAssumed) {
        this.dateAssumed = dateAssumed;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    @Override
    public String toString() {
        // Shows employee followed by eCode in brackets, after a left-to-right mark (U+200E) that
        // keeps the text starting in left-to-right order. A missing employee key prints as null,
        // for example null (E01).
        return "\u200e" + employee + " (" + eCode + ")";
    }
}
