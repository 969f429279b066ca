/*
 * Holds the header of a payment voucher as a Gson JSON model, covering document identity, status,
 * party, confirmation, payment mode, supplier bank, bank GL account, cheque details, amount and
 * supplier ID. Data reads status from it to choose the label, color and action buttons, so that
 * field drives what the screen offers. Every field maps to a fixed JSON key through
 * @SerializedName, and several keys differ in case or spelling from their Java names. Values are
 * stored as received, with no parsing, checks or derived state.
 */
package com.garnolor.spurerp.models.api.documents.payment_voucher.payment_voucher_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Header {

    @SerializedName("documentAutoID")
    @Expose
    private Integer documentAutoID;
    /**
     * currency is a nested JSON object that Gson decodes into the Currency type. It stays null if
     * the key is absent.
     */
    @SerializedName("currency")
    @Expose
    private Currency currency;
    /**
     * status is the value Data switches on. Data maps 1 to 5 to DRAFT, CONFIRMED, APPROVED,
     * REFERRED BACK and DELETED. Because it is a boxed Integer it may be null, and those switches
     * would then throw.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * The key "doucmentID" must stay exactly as written, because Gson matches keys character for
     * character. It is a separate key from documentCode.
     */
    @SerializedName("doucmentID")
    @Expose
    private String doucmentID;
    @SerializedName("documentCode")
    @Expose
    private String documentCode;
    /**
     * documentType and documentTypeLabel arrive as two separate strings, and neither is derived
     * from the other here.
     */
    @SerializedName("documentType")
    @Expose
    private String documentType;
    /**
     * Dates such as documentDate, confirmedDate and PVchequeDate stay as raw strings, so their
     * format is whatever the JSON sends.
     */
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
    @SerializedName("level")
    @Expose
    private Integer level;
    @SerializedName("confirmedDate")
    @Expose
    private String confirmedDate;
    /**
     * confirmedEmpID is an Integer here, while Approved keeps docConfirmedByEmpID as a String.
     */
    @SerializedName("confirmedEmpID")
    @Expose
    private Integer confirmedEmpID;
    @SerializedName("confirmedEmpName")
    @Expose
    private String confirmedEmpName;
    @SerializedName("narration")
    @Expose
    private String narration;
    /**
     * paymentType and modeOfPayment are integer codes passed through unchanged, and no mapping for
     * them appears in this model.
     */
    @SerializedName("paymentType")
    @Expose
    private Integer paymentType;
    /**
     * The key "PVbankCode" begins with an upper-case P, while the field pVbankCode begins with a
     * lower-case one. The accessor is getPVbankCode. Only the annotation string decides binding.
     */
    @SerializedName("PVbankCode")
    @Expose
    private Integer pVbankCode;
    @SerializedName("modeOfPayment")
    @Expose
    private Integer modeOfPayment;
    /**
     * supplierBankMasterID and supplierBankName arrive independently, and nothing here keeps them
     * consistent.
     */
    @SerializedName("supplierBankMasterID")
    @Expose
    private Integer supplierBankMasterID;
    @SerializedName("supplierBankName")
    @Expose
    private String supplierBankName;
    @SerializedName("bankTransferDetails")
    @Expose
    private String bankTransferDetails;
    /**
     * The bank GL account comes as four separate values: ID, system account code, description and
     * secondary code. Any one of them may be null without affecting the others.
     */
    @SerializedName("bankGLAutoID")
    @Expose
    private Integer bankGLAutoID;
    @SerializedName("bankGLsystemAccountCode")
    @Expose
    private String bankGLsystemAccountCode;
    @SerializedName("bankGLDescription")
    @Expose
    private String bankGLDescription;
    @SerializedName("bankGLSecondaryCode")
    @Expose
    private String bankGLSecondaryCode;
    /**
     * PVchequeNo is a String, so a value like "000123" keeps its leading zeros.
     */
    @SerializedName("PVchequeNo")
    @Expose
    private String pVchequeNo;
    @SerializedName("PVchequeDate")
    @Expose
    private String pVchequeDate;
    /**
     * amount is stored separately from Data.documentGrandTotal, and nothing here checks that the
     * two agree.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("referenceNo")
    @Expose
    private String referenceNo;
    @SerializedName("chequeRegisterDetailID")
    @Expose
    private Integer chequeRegisterDetailID;
    @SerializedName("documentTypeLabel")
    @Expose
    private String documentTypeLabel;
    /**
     * The key "supplierID" binds to the field supplierId, whose accessors use the same casing
     * (getSupplierId), so a search for the JSON key text alone will not find them.
     */
    @SerializedName("supplierID")
    @Expose
    private Integer supplierId;

    /**
     * Gson writes these fields directly by reflection. The setters matter only for app code that
     * builds or edits a Header.
     */
    public Integer getDocumentAutoID() {
        return documentAutoID;
    }

    public void setDocumentAutoID(Integer documentAutoID) {
        this.documentAutoID = documentAutoID;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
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

    public Integer getConfirmedEmpID() {
        return confirmedEmpID;
    }

    public void setConfirmedEmpID(Integer confirmedEmpID) {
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

    public Integer getPVbankCode() {
        return pVbankCode;
    }

    public void setPVbankCode(Integer pVbankCode) {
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

    public String getSupplierBankName() {
        return supplierBankName;
    }

    public void setSupplierBankName(String supplierBankName) {
        this.supplierBankName = supplierBankName;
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

    public String getBankGLsystemAccountCode() {
        return bankGLsystemAccountCode;
    }

    public void setBankGLsystemAccountCode(String bankGLsystemAccountCode) {
        this.bankGLsystemAccountCode = bankGLsystemAccountCode;
    }

    public String getBankGLDescription() {
        return bankGLDescription;
    }

    public void setBankGLDescription(String bankGLDescription) {
        this.bankGLDescription = bankGLDescription;
    }

    public String getBankGLSecondaryCode() {
        return bankGLSecondaryCode;
    }

    public void setBankGLSecondaryCode(String bankGLSecondaryCode) {
        this.bankGLSecondaryCode = bankGLSecondaryCode;
    }

    public String getPVchequeNo() {
        return pVchequeNo;
    }

    public void setPVchequeNo(String pVchequeNo) {
        this.pVchequeNo = pVchequeNo;
    }

    public String getPVchequeDate() {
        return pVchequeDate;
    }

    public void setPVchequeDate(String pVchequeDate) {
        this.pVchequeDate = pVchequeDate;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public Integer getChequeRegisterDetailID() {
        return chequeRegisterDetailID;
    }

    public void setChequeRegisterDetailID(Integer chequeRegisterDetailID) {
        this.chequeRegisterDetailID = chequeRegisterDetailID;
    }

    public String getDocumentTypeLabel() {
        return documentTypeLabel;
    }

    public void setDocumentTypeLabel(String documentTypeLabel) {
        this.documentTypeLabel = documentTypeLabel;
    }

    public Integer getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Integer supplierId) {
        this.supplierId = supplierId;
    }

}
