/*
 * Gson fills each field from the key named in its annotation; nested objects and lists are handed
 * back as they were parsed, and any missing key leaves its field null.
 */
package com.garnolor.spurerp.models.api.payslips.payslip_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One pay slip: the company, the employee, the currency and the entries.
 */
public class Data {

    @SerializedName("company")
    @Expose
    private Company company;
    /**
     * Month and year arrive as strings here, while the list endpoint's Slip holds them as
     * Integers.
     */
    @SerializedName("payslipMonth")
    @Expose
    private String payslipMonth;
    @SerializedName("payslipYear")
    @Expose
    private String payslipYear;
    @SerializedName("employee")
    @Expose
    private Employee employee;
    @SerializedName("currency")
    @Expose
    private Currency currency;
    /**
     * Read from the server as a Double; it is not computed here from the additions and deductions.
     */
    @SerializedName("netSalary")
    @Expose
    private Double netSalary;
    /**
     * Each of the three lists stays null, not empty, when its key is missing from the reply.
     */
    @SerializedName("fixedDeclarations")
    @Expose
    private List<PaySlipEntry> fixedDeclarations = null;
    @SerializedName("additions")
    @Expose
    private List<PaySlipEntry> additions = null;
    @SerializedName("deductions")
    @Expose
    private List<PaySlipEntry> deductions = null;

    public Company getCompany() {
        return company;
    }

    public String getPayslipMonth() {
        return payslipMonth;
    }

    public String getPayslipYear() {
        return payslipYear;
    }

    public Employee getEmployee() {
        return employee;
    }

    public Currency getCurrency() {
        return currency;
    }

    public Double getNetSalary() {
        return netSalary;
    }

    public List<PaySlipEntry> getFixedDeclarations() {
        return fixedDeclarations;
    }

    public List<PaySlipEntry> getAdditions() {
        return additions;
    }

    public List<PaySlipEntry> getDeductions() {
        return deductions;
    }
}
