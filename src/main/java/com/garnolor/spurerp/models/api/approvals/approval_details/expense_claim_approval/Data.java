/*
 * Gson builds one expense claim from the approval-details JSON. The claim holds the approval step
 * keys, the claimant, the claim total with its currency, and the lines and attachments as lists.
 * Each getter returns its parsed reference untouched, so a missing key shows up as null to the
 * caller.
 */
package com.garnolor.spurerp.models.api.approvals.approval_details.expense_claim_approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one expense claim under approval. level, table and field go back to the
 * server with the approve or refer-back call.
 */
public class Data {

    /**
     * Boxed, so a missing "level" is null, and unboxing it throws a NullPointerException.
     */
    @SerializedName("level")
    @Expose
    private Integer level;
    @SerializedName("table")
    @Expose
    private String table;
    @SerializedName("field")
    @Expose
    private String field;
    @SerializedName("employeeName")
    @Expose
    private String employeeName;
    @SerializedName("employeeCode")
    @Expose
    private String employeeCode;
    @SerializedName("comment")
    @Expose
    private String comment;
    /**
     * Read as "yy/MM/dd" by the screen, and trimmed, so it must not be null.
     */
    @SerializedName("confirmedDate")
    @Expose
    private String confirmedDate;
    /**
     * Null, not empty, when "details" is absent, so a loop over the lines needs a null check.
     */
    @SerializedName("details")
    @Expose
    private List<Detail> details = null;
    /**
     * The claim total as sent. Nothing here checks that it equals the sum of the lines'
     * transactionAmount values, for example lines of 40.0 and 60.0 against a total of 100.0.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
    /**
     * The claim-level currency. Each Detail carries its own Currency object as well, so the two
     * can differ, and neither is derived from the other.
     */
    @SerializedName("currency")
    @Expose
    private Currency currency;
    @SerializedName("attachments")
    @Expose
    private List<Attachment> attachments = null;

    public Integer getLevel() {
        return level;
    }

    public String getTable() {
        return table;
    }

    public String getField() {
        return field;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getComment() {
        return comment;
    }

    public String getConfirmedDate() {
        return confirmedDate;
    }

    public List<Detail> getDetails() {
        return details;
    }

    public Double getAmount() {
        return amount;
    }

    public Currency getCurrency() {
        return currency;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

}
