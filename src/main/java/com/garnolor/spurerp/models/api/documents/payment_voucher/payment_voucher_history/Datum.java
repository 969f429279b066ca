/*
 * Holds one entry of a payment voucher history list as Gson parses it from a JSON response. Each
 * field is bound to its JSON key by @SerializedName, and @Expose keeps it in play when Gson is
 * built to skip unannotated fields. Apart from plain accessors, two methods turn the numeric
 * status into something a screen can show: a text label and an Android color resource id. Both
 * read the same status field through getStatus(), so they agree on which code means what.
 */
package com.garnolor.spurerp.models.api.documents.payment_voucher.payment_voucher_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.R;

/**
 * Only the implicit no-argument constructor exists, so every field starts null and stays null when
 * its key is missing from the JSON.
 */
public class Datum {

    @SerializedName("documentAutoID")
    @Expose
    private Integer documentAutoID;
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * Gson matches on the annotation string, not the field name, so the key text must stay exactly
     * as the response spells it. The Java field itself can be renamed freely.
     */
    @SerializedName("doucmentID")
    @Expose
    private String doucmentID;
    @SerializedName("documentCode")
    @Expose
    private String documentCode;
    @SerializedName("documentType")
    @Expose
    private String documentType;
    @SerializedName("documentDate")
    @Expose
    private String documentDate;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("segmentCode")
    @Expose
    private String segmentCode;
    /**
     * Parsed from a nested JSON object into the Currency type rather than from a plain string.
     */
    @SerializedName("currency")
    @Expose
    private Currency currency;
    @SerializedName("level")
    @Expose
    private Integer level;
    @SerializedName("confirmedDate")
    @Expose
    private String confirmedDate;
    @SerializedName("confirmedEmpID")
    @Expose
    private String confirmedEmpID;
    @SerializedName("confirmedEmpName")
    @Expose
    private String confirmedEmpName;
    @SerializedName("narration")
    @Expose
    private String narration;
    @SerializedName("paymentType")
    @Expose
    private Integer paymentType;
    /**
     * The JSON key starts with an upper-case P, while the field and its accessors start with a
     * lower-case p. Only the annotation string has to match the response.
     */
    @SerializedName("PVbankCode")
    @Expose
    private Integer pVbankCode;
    @SerializedName("modeOfPayment")
    @Expose
    private Integer modeOfPayment;
    @SerializedName("supplierBankMasterID")
    @Expose
    private Integer supplierBankMasterID;
    @SerializedName("bankTransferDetails")
    @Expose
    private String bankTransferDetails;
    @SerializedName("bankGLAutoID")
    @Expose
    private Integer bankGLAutoID;
    @SerializedName("PVchequeNo")
    @Expose
    private String pVchequeNo;
    /**
     * Declared as Object, so Gson's default handling picks the Java type from whatever JSON
     * arrives: a string becomes String, a number becomes Double, an object becomes a map, and null
     * stays null. Callers must check the type before casting.
     */
    @SerializedName("PVchequeDate")
    @Expose
    private Object pVchequeDate;
    @SerializedName("amount")
    @Expose
    private Double amount;

    @SerializedName("documentTypeLabel")
    @Expose
    private String documentTypeLabel;

    /**
     * All getters return boxed types, so any of them can return null when the server omitted the
     * key.
     */
    public Integer getDocumentAutoID() {
        return documentAutoID;
    }

    public void setDocumentAutoID(Integer documentAutoID) {
        this.documentAutoID = documentAutoID;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getDoucmentID() {
        return doucmentID;
    }

    public void setDoucmentID(String doucmentID) {
        this.doucmentID = doucmentID;
    }

    public String getDocumentCode() {
        return documentCode;
    }

    public void setDocumentCode(String documentCode) {
        this.documentCode = documentCode;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getDocumentDate() {
        return documentDate;
    }

    public void setDocumentDate(String documentDate) {
        this.documentDate = documentDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSegmentCode() {
        return segmentCode;
    }

    public void setSegmentCode(String segmentCode) {
        this.segmentCode = segmentCode;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getConfirmedDate() {
        return confirmedDate;
    }

    public void setConfirmedDate(String confirmedDate) {
        this.confirmedDate = confirmedDate;
    }

    public String getConfirmedEmpID() {
        return confirmedEmpID;
    }

    public void setConfirmedEmpID(String confirmedEmpID) {
        this.confirmedEmpID = confirmedEmpID;
    }

    public String getConfirmedEmpName() {
        return confirmedEmpName;
    }

    public void setConfirmedEmpName(String confirmedEmpName) {
        this.confirmedEmpName = confirmedEmpName;
    }

    public String getNarration() {
        return narration;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public Integer getpVbankCode() {
        return pVbankCode;
    }

    public void setpVbankCode(Integer pVbankCode) {
        this.pVbankCode = pVbankCode;
    }

    public Integer getModeOfPayment() {
        return modeOfPayment;
    }

    public void setModeOfPayment(Integer modeOfPayment) {
        this.modeOfPayment = modeOfPayment;
    }

    public Integer getSupplierBankMasterID() {
        return supplierBankMasterID;
    }

    public void setSupplierBankMasterID(Integer supplierBankMasterID) {
        this.supplierBankMasterID = supplierBankMasterID;
    }

    public String getBankTransferDetails() {
        return bankTransferDetails;
    }

    public void setBankTransferDetails(String bankTransferDetails) {
        this.bankTransferDetails = bankTransferDetails;
    }

    public Integer getBankGLAutoID() {
        return bankGLAutoID;
    }

    public void setBankGLAutoID(Integer bankGLAutoID) {
        this.bankGLAutoID = bankGLAutoID;
    }

    public String getpVchequeNo() {
        return pVchequeNo;
    }

    public void setpVchequeNo(String pVchequeNo) {
        this.pVchequeNo = pVchequeNo;
    }

    public Object getpVchequeDate() {
        return pVchequeDate;
    }

    public void setpVchequeDate(Object pVchequeDate) {
        this.pVchequeDate = pVchequeDate;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getDocumentTypeLabel() {
        return documentTypeLabel;
    }

    public void setDocumentTypeLabel(String documentTypeLabel) {
        this.documentTypeLabel = documentTypeLabel;
    }

    /**
     * Maps the status code to a display label, for example status 3 gives "APPROVED" and status 5
     * gives "DELETED". The switch unboxes getStatus(), so a null status throws
     * NullPointerException instead of reaching the fallback.
     */
    public String getStatusText() {
        switch (getStatus()) {
            case 1:
                return "DRAFT";
            case 2:
                return "CONFIRMED";
            case 3:
                return "APPROVED";
            case 4:
                return "REFERRED BACK";
            case 5:
                return "DELETED";
        }
        // Any code outside 1 to 5, such as 0 or 6, falls through to an empty label rather than an
        // error.
        return "";
    }
    /**
     * Returns an Android color resource id, not a color value, so the caller still has to resolve
     * it through a Context. Status 4, for example, gives R.color.m_orange_500. As in
     * getStatusText, a null status throws when the switch unboxes it.
     */
    public int getStatusTextColor() {
        switch (getStatus()) {
            case 1:
                return R.color.m_grey_900_a50;
            case 2:
                return R.color.m_blue_500;
            case 3:
                return R.color.m_teal_500;
            case 4:
                return R.color.m_orange_500;
        }
        // Status 5 has no case here, so a deleted voucher gets the same black fallback as an
        // unknown code, even though getStatusText gives it a label.
        return R.color.black;
    }
}
