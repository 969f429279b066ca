/*
 * Holds one receipt voucher entry in a history list, populated by Gson from JSON keys that mix
 * spellings such as "RVbankCode", "Currency" and "referanceNo", each mapped to a field through
 * @SerializedName. Besides plain getters and setters, it derives two display values from
 * documentStatus: getStatusText maps the code to a label, and getStatusTextColor maps it to an
 * Android color resource ID. Both read the status through getDocumentStatus, so setDocumentStatus
 * changes what they return.
 */
package com.garnolor.spurerp.models.api.documents.receipt_voucher.receipt_voucher_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.R;

public class Datum {

    /**
     * Boxed fields hold null for any key missing from the JSON.
     */
    @SerializedName("masterID")
    @Expose
    private Integer masterID;
    @SerializedName("documentType")
    @Expose
    private String documentType;
    @SerializedName("documentCode")
    @Expose
    private String documentCode;
    @SerializedName("documentDate")
    @Expose
    private String documentDate;
    /**
     * isSystemGenerated, paymentType and modeOfPayment are Integers whose values nothing in this
     * class interprets.
     */
    @SerializedName("isSystemGenerated")
    @Expose
    private Integer isSystemGenerated;
    @SerializedName("documentTypeLabel")
    @Expose
    private String documentTypeLabel;
    @SerializedName("referanceNo")
    @Expose
    private String referanceNo;
    @SerializedName("paymentType")
    @Expose
    private Integer paymentType;
    @SerializedName("modeOfPayment")
    @Expose
    private Integer modeOfPayment;
    /**
     * These keys begin with an upper-case "RV", unlike most other keys in this class, and only
     * that exact casing matches.
     */
    @SerializedName("RVbankCode")
    @Expose
    private String rVbankCode;
    @SerializedName("bankGLAutoID")
    @Expose
    private Integer bankGLAutoID;
    @SerializedName("bankSystemAccountCode")
    @Expose
    private String bankSystemAccountCode;
    @SerializedName("bankGLSecondaryCode")
    @Expose
    private String bankGLSecondaryCode;
    @SerializedName("RVbank")
    @Expose
    private String rVbank;
    @SerializedName("segmentID")
    @Expose
    private Integer segmentID;
    @SerializedName("segmentCode")
    @Expose
    private String segmentCode;
    @SerializedName("RVchequeNo")
    @Expose
    private String rVchequeNo;
    @SerializedName("RVchequeDate")
    @Expose
    private String rVchequeDate;
    /**
     * documentStatus drives getStatusText and getStatusTextColor; codes 1 to 5 have labels there.
     */
    @SerializedName("documentStatus")
    @Expose
    private Integer documentStatus;
    @SerializedName("narration")
    @Expose
    private String narration;
    @SerializedName("customerID")
    @Expose
    private Integer customerID;
    @SerializedName("customerSystemCode")
    @Expose
    private String customerSystemCode;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    /**
     * Currency is a nested JSON object, deserialized into the Currency type from this package
     * rather than into a plain string.
     */
    @SerializedName("Currency")
    @Expose
    private Currency currency;
    @SerializedName("amount")
    @Expose
    private Double amount;

    public Integer getMasterID() {
        return masterID;
    }

    public void setMasterID(Integer masterID) {
        this.masterID = masterID;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getDocumentCode() {
        return documentCode;
    }

    public void setDocumentCode(String documentCode) {
        this.documentCode = documentCode;
    }

    public String getDocumentDate() {
        return documentDate;
    }

    public void setDocumentDate(String documentDate) {
        this.documentDate = documentDate;
    }

    public Integer getIsSystemGenerated() {
        return isSystemGenerated;
    }

    public void setIsSystemGenerated(Integer isSystemGenerated) {
        this.isSystemGenerated = isSystemGenerated;
    }

    public String getDocumentTypeLabel() {
        return documentTypeLabel;
    }

    public void setDocumentTypeLabel(String documentTypeLabel) {
        this.documentTypeLabel = documentTypeLabel;
    }

    public String getReferanceNo() {
        return referanceNo;
    }

    public void setReferanceNo(String referanceNo) {
        this.referanceNo = referanceNo;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public Integer getModeOfPayment() {
        return modeOfPayment;
    }

    public void setModeOfPayment(Integer modeOfPayment) {
        this.modeOfPayment = modeOfPayment;
    }

    public String getRVbankCode() {
        return rVbankCode;
    }

    public void setRVbankCode(String rVbankCode) {
        this.rVbankCode = rVbankCode;
    }

    public Integer getBankGLAutoID() {
        return bankGLAutoID;
    }

    public void setBankGLAutoID(Integer bankGLAutoID) {
        this.bankGLAutoID = bankGLAutoID;
    }

    public String getBankSystemAccountCode() {
        return bankSystemAccountCode;
    }

    public void setBankSystemAccountCode(String bankSystemAccountCode) {
        this.bankSystemAccountCode = bankSystemAccountCode;
    }

    public String getBankGLSecondaryCode() {
        return bankGLSecondaryCode;
    }

    public void setBankGLSecondaryCode(String bankGLSecondaryCode) {
        this.bankGLSecondaryCode = bankGLSecondaryCode;
    }

    public String getRVbank() {
        return rVbank;
    }

    public void setRVbank(String rVbank) {
        this.rVbank = rVbank;
    }

    public Integer getSegmentID() {
        return segmentID;
    }

    public void setSegmentID(Integer segmentID) {
        this.segmentID = segmentID;
    }

    public String getSegmentCode() {
        return segmentCode;
    }

    public void setSegmentCode(String segmentCode) {
        this.segmentCode = segmentCode;
    }

    /**
     * This accessor pair uses a lower-case r after get and set, unlike the other RV accessors, so
     * callers must use this exact spelling.
     */
    public String getrVchequeNo() {
        return rVchequeNo;
    }

    public void setrVchequeNo(String rVchequeNo) {
        this.rVchequeNo = rVchequeNo;
    }

    public String getRVchequeDate() {
        return rVchequeDate;
    }

    public void setRVchequeDate(String rVchequeDate) {
        this.rVchequeDate = rVchequeDate;
    }

    public Integer getDocumentStatus() {
        return documentStatus;
    }

    public void setDocumentStatus(Integer documentStatus) {
        this.documentStatus = documentStatus;
    }

    public String getNarration() {
        return narration;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public Integer getCustomerID() {
        return customerID;
    }

    public void setCustomerID(Integer customerID) {
        this.customerID = customerID;
    }

    public String getCustomerSystemCode() {
        return customerSystemCode;
    }

    public void setCustomerSystemCode(String customerSystemCode) {
        this.customerSystemCode = customerSystemCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    /**
     * Any code outside 1 to 5 falls through to the empty string; for example, 7 gives "". The
     * switch unboxes the Integer, so a null documentStatus throws NullPointerException instead of
     * reaching that return.
     */
    public String getStatusText() {
        switch (getDocumentStatus()) {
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

        return "";
    }

    /**
     * Returns an Android resource ID from R.color, not an ARGB value, so callers must resolve it,
     * for example with ContextCompat.getColor, before applying it. Status 5 has a label in
     * getStatusText but no case here, so a DELETED entry gets R.color.black, as does any unknown
     * code. A null status throws on unboxing, as in getStatusText.
     */
    public int getStatusTextColor() {
        switch (getDocumentStatus()) {
            case 1:
                return R.color.m_grey_900_a50;
            case 2:
                return R.color.m_blue_500;
            case 3:
                return R.color.m_teal_500;
            case 4:
                return R.color.m_orange_500;
        }

        return R.color.black;
    }

}
