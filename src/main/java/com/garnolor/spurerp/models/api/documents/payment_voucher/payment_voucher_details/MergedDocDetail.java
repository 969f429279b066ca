/*
 * Holds one merged-document row of a payment voucher as Gson reads it from JSON, with each field
 * bound through @SerializedName to the JSON key of the same name. It only stores and returns
 * values: it has no conversion method and no calculation, so every amount is kept exactly as
 * received.
 */
package com.garnolor.spurerp.models.api.documents.payment_voucher.payment_voucher_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MergedDocDetail {
    @SerializedName("documentDetailAutoID")
    @Expose
    private Integer documentDetailAutoID;
    @SerializedName("docType")
    @Expose
    private String docType;
    @SerializedName("documentID")
    @Expose
    private String documentID;
    /**
     * The pulled document is identified here only by code and date text. pulledDocDate stays a
     * String, so no date format is checked or parsed when the JSON is read.
     */
    @SerializedName("pulledDocCode")
    @Expose
    private String pulledDocCode;
    @SerializedName("pulledDocDate")
    @Expose
    private String pulledDocDate;
    /**
     * pulledDocAmount, dueAmount, balanceAmount and totalAmount are boxed Double values that stay
     * null when their keys are absent. Nothing in this class relates them to each other, so a
     * caller must read balanceAmount directly rather than derive it from the others.
     */
    @SerializedName("pulledDocAmount")
    @Expose
    private Double pulledDocAmount;
    @SerializedName("dueAmount")
    @Expose
    private Double dueAmount;
    @SerializedName("balanceAmount")
    @Expose
    private Double balanceAmount;
    @SerializedName("referenceNo")
    @Expose
    private String referenceNo;
    @SerializedName("totalAmount")
    @Expose
    private Double totalAmount;
    @SerializedName("segmentCode")
    @Expose
    private String segmentCode;
    /**
     * Like the other Double fields, unitAmount is null rather than 0.0 when missing, so unboxing
     * its getter result into a double throws NullPointerException.
     */
    @SerializedName("unitAmount")
    @Expose
    private Double unitAmount;

    public Integer getDocumentDetailAutoID() {
        return documentDetailAutoID;
    }

    public void setDocumentDetailAutoID(Integer documentDetailAutoID) {
        this.documentDetailAutoID = documentDetailAutoID;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getDocumentID() {
        return documentID;
    }

    public void setDocumentID(String documentID) {
        this.documentID = documentID;
    }

    public String getPulledDocCode() {
        return pulledDocCode;
    }

    public void setPulledDocCode(String pulledDocCode) {
        this.pulledDocCode = pulledDocCode;
    }

    public String getPulledDocDate() {
        return pulledDocDate;
    }

    public void setPulledDocDate(String pulledDocDate) {
        this.pulledDocDate = pulledDocDate;
    }

    public Double getPulledDocAmount() {
        return pulledDocAmount;
    }

    public void setPulledDocAmount(Double pulledDocAmount) {
        this.pulledDocAmount = pulledDocAmount;
    }

    public Double getDueAmount() {
        return dueAmount;
    }

    public void setDueAmount(Double dueAmount) {
        this.dueAmount = dueAmount;
    }

    public Double getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(Double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getSegmentCode() {
        return segmentCode;
    }

    public void setSegmentCode(String segmentCode) {
        this.segmentCode = segmentCode;
    }

    public Double getUnitAmount() {
        return unitAmount;
    }

    public void setUnitAmount(Double unitAmount) {
        this.unitAmount = unitAmount;
    }
}
