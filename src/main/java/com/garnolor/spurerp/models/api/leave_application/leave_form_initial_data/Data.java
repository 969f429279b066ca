/*
 * Bundles three lists and one flag that the leave_form_initial_data package receives as a single
 * JSON object. Gson fills each list with LeaveApplicationEmployee, LeaveType or CoveringEmployee
 * elements from the matching key. Getters return the same list objects the setters received, not
 * copies, so changing a returned list changes this object's contents.
 */
package com.garnolor.spurerp.models.api.leave_application.leave_form_initial_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * The = null initializers match the default. They make visible that a key absent from the JSON
     * yields a null list, not an empty one, so callers must check for null before iterating.
     */
    @SerializedName("leaveApplicationEmployees")
    @Expose
    private List<LeaveApplicationEmployee> leaveApplicationEmployees = null;
    @SerializedName("leaveTypes")
    @Expose
    private List<LeaveType> leaveTypes = null;
    @SerializedName("coveringEmployees")
    @Expose
    private List<CoveringEmployee> coveringEmployees = null;
    /**
     * The JSON key is_covering_employee_required differs from the field name. Renaming the field
     * is harmless, but changing the annotation value stops it from being filled. As an Integer, it
     * is null when the key is missing.
     */
    @SerializedName("is_covering_employee_required")
    @Expose
    private Integer isCoveringEmployeeRequired;

    public List<LeaveApplicationEmployee> getLeaveApplicationEmployees() {
        return leaveApplicationEmployees;
    }

    public void setLeaveApplicationEmployees(List<LeaveApplicationEmployee> leaveApplicationEmployees) {
        this.leaveApplicationEmployees = leaveApplicationEmployees;
    }

    public List<LeaveType> getLeaveTypes() {
        return leaveTypes;
    }

    public void setLeaveTypes(List<LeaveType> leaveTypes) {
        this.leaveTypes = leaveTypes;
    }

    public List<CoveringEmployee> getCoveringEmployees() {
        return coveringEmployees;
    }

    public void setCoveringEmployees(List<CoveringEmployee> coveringEmployees) {
        this.coveringEmployees = coveringEmployees;
    }

    public Integer getIsCoveringEmployeeRequired() {
        return isCoveringEmployeeRequired;
    }

    public void setIsCoveringEmployeeRequired(Integer isCoveringEmployeeRequired) {
        this.isCoveringEmployeeRequired = isCoveringEmployeeRequired;
    }
}
