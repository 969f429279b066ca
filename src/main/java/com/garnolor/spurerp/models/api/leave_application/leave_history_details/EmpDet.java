/*
 * Holds the employee section of a leave-history detail response as Gson maps it from JSON, with
 * getters and setters and no logic.
 */
package com.garnolor.spurerp.models.api.leave_application.leave_history_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmpDet {

    /**
     * Keys such as "EIdNo", "ECode" and "DateAssumed" begin with a capital letter, so each of
     * these fields relies on its annotation to match, because Gson compares names exactly.
     */
    @SerializedName("EIdNo")
    @Expose
    private Integer eIdNo;
    @SerializedName("ECode")
    @Expose
    private String eCode;
    /**
     * Typed Integer, while ECode is a String, so Gson expects a number here and fails the parse if
     * the JSON holds a non-numeric string.
     */
    @SerializedName("EmpSecondaryCode")
    @Expose
    private Integer empSecondaryCode;
    @SerializedName("DesDescription")
    @Expose
    private String desDescription;
    /**
     * employee, department and manager are plain strings taken as sent, and each is null when its
     * key is absent.
     */
    @SerializedName("employee")
    @Expose
    private String employee;
    @SerializedName("leaveGroupID")
    @Expose
    private Integer leaveGroupID;
    /**
     * Kept as the raw JSON string, and no date parsing happens here.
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

    public Integer getEIdNo() {
        return eIdNo;
    }

    public void setEIdNo(Integer eIdNo) {
        this.eIdNo = eIdNo;
    }

    public String getECode() {
        return eCode;
    }

    public void setECode(String eCode) {
        this.eCode = eCode;
    }

    public Integer getEmpSecondaryCode() {
        return empSecondaryCode;
    }

    public void setEmpSecondaryCode(Integer empSecondaryCode) {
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

    public Integer getLeaveGroupID() {
        return leaveGroupID;
    }

    public void setLeaveGroupID(Integer leaveGroupID) {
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

}
