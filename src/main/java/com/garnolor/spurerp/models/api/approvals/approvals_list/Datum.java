/*
 * Represents one row of the approvals list. Gson fills its fields from a JSON item, and because it
 * extends ApprovalListItem it reports itself as a non-header entry whose payload is the object
 * itself. Besides plain getters and setters, it derives display values: a reformatted confirmation
 * date, and a colour resource or colour code chosen from the document type held in documentID.
 */
package com.garnolor.spurerp.models.api.approvals.approvals_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.ui.approvals.ApprovalListItem;
import com.garnolor.spurerp.utils.DisplayUtils;
import com.garnolor.spurerp.utils.DocColorUtils;

public class Datum extends ApprovalListItem {

    @SerializedName("tableName")
    @Expose
    private String tableName;
    @SerializedName("companyID")
    @Expose
    private Integer companyID;
    @SerializedName("documentAutoID")
    @Expose
    private Integer documentAutoID;
    /**
     * The JSON key documentCode lands in documentID, and the key document lands in documentCode,
     * so the getter names follow the field names, not the keys. getColor and getColorCode branch
     * on the value of the documentCode key.
     */
    @SerializedName("documentCode")
    @Expose
    private String documentID;
    @SerializedName("documentName")
    @Expose
    private String documentName;
    @SerializedName("document")
    @Expose
    private String documentCode;
    @SerializedName("level")
    @Expose
    private Integer level;
    /**
     * Keys must match the server's spelling exactly, including the capital N in Narration and
     * feildName below, or these fields stay null.
     */
    @SerializedName("Narration")
    @Expose
    private String narration;
    /**
     * Filled from the date key; getFormattedDate expects it in the pattern yyyy-MM-dd HH:mm:ss.
     */
    @SerializedName("date")
    @Expose
    private String confirmedDate;
    @SerializedName("currency")
    @Expose
    private Currency currency;
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("confirmedByName")
    @Expose
    private String confirmedBy;
    @SerializedName("segment")
    @Expose
    private String segment;
    @SerializedName("feildName")
    @Expose
    private String fieldName;

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public Integer getDocumentAutoID() {
        return documentAutoID;
    }

    public void setDocumentAutoID(Integer documentAutoID) {
        this.documentAutoID = documentAutoID;
    }

    public String getDocumentCode() {
        return documentCode;
    }

    public void setDocumentCode(String documentCode) {
        this.documentCode = documentCode;
    }

    public String getDocumentID() {
        return documentID;
    }

    public void setDocumentID(String documentID) {
        this.documentID = documentID;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getNarration() {
        return narration;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public Integer getCompanyID() {
        return companyID;
    }

    public void setCompanyID(Integer companyID) {
        this.companyID = companyID;
    }

    public String getConfirmedDate() {
        return confirmedDate;
    }

    public void setConfirmedDate(String confirmedDate) {
        this.confirmedDate = confirmedDate;
    }

    public String getConfirmedBy() {
        return confirmedBy;
    }

    public void setConfirmedBy(String confirmedBy) {
        this.confirmedBy = confirmedBy;
    }

    public String getSegment() {
        return segment;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * Returns N/A when no date arrived; otherwise it uses DisplayUtils to rewrite the stored text
     * from yyyy-MM-dd HH:mm:ss to day, short month name and year.
     */
    public String getFormattedDate() {
        return getConfirmedDate() == null ? "N/A" : DisplayUtils.getFormattedDateString(getConfirmedDate(), "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy");
    }

    /**
     * Maps the document type to an Android colour resource ID: BSI, EC and LA have their own
     * document colours, LAC reuses a red palette colour, and any other code gets black. documentID
     * must be non-null, since a switch on a null String throws NullPointerException.
     */
    public Integer getColor() {
        switch (getDocumentID()) {
            case "BSI":
                return R.color.doc_color_bsi;
            case "EC":
                return R.color.doc_color_ec;
            case "LAC":
                return R.color.m_red_500;
            case "LA":
                return R.color.doc_color_la;
            default:
                return R.color.black;
        }
    }

    /**
     * Returns the colour code that DocColorUtils gives for the same documentID, a mapping separate
     * from the resource IDs returned by getColor.
     */
    public String getColorCode() {
        return DocColorUtils.getColorCodeForDocId(getDocumentID());
    }

    @Override
    public boolean isHeader() {
        return false;
    }

    @Override
    public Object getObject() {
        return this;
    }

}
