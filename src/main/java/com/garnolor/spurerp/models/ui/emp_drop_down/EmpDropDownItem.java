/*
 * Contract for an employee dropdown row: code, name and designation as strings.
 */
package com.garnolor.spurerp.models.ui.emp_drop_down;

public abstract class EmpDropDownItem {
    public abstract String getEmpCode();
    public abstract String getEmpName();
    public abstract String getEmpDesignation();
}
