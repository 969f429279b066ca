/*
 * Gson fills the option lists for the header pickers, along with the user's default segment,
 * currency and employee ids and the cheque registry policy. The lists and ids start null and stay
 * null when their keys are absent. chequeRegistryPolicy starts at 0 and keeps it when its key is
 * missing. Each getter returns its value as stored, with no copy.
 */
package com.garnolor.spurerp.models.api.documents.commons.header_dropdowns;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Header dropdown lists shared by the supplier invoice, payment voucher, customer invoice and
 * receipt voucher forms, with the user's default segment and currency.
 */
public class Data {

    /**
     * Each list is null, not empty, when its key is missing, so a form whose reply lacks, say,
     * customers gets null for that list.
     */
    @SerializedName("segment")
    @Expose
    private List<Segment> segment = null;
    @SerializedName("currency")
    @Expose
    private List<Currency> currency = null;
    @SerializedName("supplier")
    @Expose
    private List<Supplier> supplier = null;
    @SerializedName("employee")
    @Expose
    private List<Employee> employee = null;
    @SerializedName("bank")
    @Expose
    private List<Bank> bank = null;
    @SerializedName("customer")
    @Expose
    private List<Customer> customer = null;
    @SerializedName("salesPerson")
    @Expose
    private List<SalesPerson> salesPerson = null;
    /**
     * A boxed id that is null when absent. Comparing it with == against another Integer compares
     * references: two Integer values of 200 are different objects, so equals is what compares the
     * numbers.
     */
    @SerializedName("user_segment")
    @Expose
    private Integer userSegment;
    @SerializedName("user_currency")
    @Expose
    private Integer userCurrency;
    /**
     * Likewise boxed, and null when the key is missing.
     */
    @SerializedName("currentEmployee")
    @Expose
    private Integer currentEmployee;
    /**
     * Compared with == 0, so it defaults to 0 when the key is absent.
     */
    @SerializedName("chequeRegistryPolicy")
    @Expose
    private Integer chequeRegistryPolicy = 0;

    public List<Segment> getSegment() {
        return segment;
    }

    public List<Currency> getCurrency() {
        return currency;
    }

    public List<Supplier> getSupplier() {
        return supplier;
    }

    public List<Employee> getEmployee() {
        return employee;
    }

    public List<Bank> getBank() {
        return bank;
    }

    public List<Customer> getCustomer() {
        return customer;
    }

    public List<SalesPerson> getSalesPerson() {
        return salesPerson;
    }

    public Integer getUserSegment() {
        return userSegment;
    }

    public Integer getUserCurrency() {
        return userCurrency;
    }

    public Integer getCurrentEmployee() {
        return currentEmployee;
    }

    /**
     * The 0 default holds only when the key is absent. An explicit JSON null still replaces it,
     * because Gson writes null into a boxed field, so an == 0 test here can still meet null.
     */
    public Integer getChequeRegistryPolicy() {
        return chequeRegistryPolicy;
    }
}
