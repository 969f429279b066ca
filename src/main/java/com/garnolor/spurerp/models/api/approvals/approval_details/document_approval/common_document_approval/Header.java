/*
 * Gson fills this header from the matching keys of the approval-details JSON. Each getter returns
 * its field exactly as parsed, with no trimming, date parsing or default. Every field is an
 * Integer, a String or a nested object, so any key the server omits reads back as null, and the
 * three date strings each need their own parse pattern.
 */
package com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Header of a document under approval. documentAutoID, doucmentID (sic), level, tableName
 * and fieldName go back to the server with the approve or refer-back call.
 */
public class Header {

    /**
     * Boxed Integer, so a missing "documentAutoID" leaves null here, and unboxing it to build the
     * approval call throws a NullPointerException.
     */
    @SerializedName("documentAutoID")
    @Expose
    private Integer documentAutoID;
    /**
     * The key keeps the server's spelling "doucmentID", like the payment voucher Header.
     */
    @SerializedName("doucmentID")
    @Expose
    private String doucmentID;
    @SerializedName("documentCode")
    @Expose
    private String documentCode;
    /**
     * The level is boxed as well, so it must be checked for null before any int comparison or
     * unboxing.
     */
    @SerializedName("level")
    @Expose
    private Integer level;
    /**
     * tableName and fieldName pass through as received, and nothing here checks that they are set
     * or non-empty.
     */
    @SerializedName("tableName")
    @Expose
    private String tableName;
    @SerializedName("fieldName")
    @Expose
    private String fieldName;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Read by the Information tab as "yyyy-MM-dd".
     */
    @SerializedName("documentDate")
    @Expose
    private String documentDate;
    @SerializedName("segmentCode")
    @Expose
    private String segmentCode;
    /**
     * A nested object rather than a code, so reaching the decimal places takes two steps,
     * getCurrency() then getDecimalPlaces(), and either step can yield null.
     */
    @SerializedName("currency")
    @Expose
    private Currency currency;
    @SerializedName("confirmedEmpName")
    @Expose
    private String confirmedEmpName;
    /**
     * Read by the Information tab as "yyyy-MM-dd HH:mm:ss".
     */
    @SerializedName("confirmedDate")
    @Expose
    private String confirmedDate;
    @SerializedName("narration")
    @Expose
    private String narration;
    /**
     * The warehouse, from/to warehouse and from/to bank strings are all optional. A document that
     * lacks one leaves it null, and nothing here ties a from value to its matching to value.
     */
    @SerializedName("warehouse")
    @Expose
    private String warehouse;
    @SerializedName("fromWarehouse")
    @Expose
    private String fromWarehouse;
    @SerializedName("toWarehouse")
    @Expose
    private String toWarehouse;
    @SerializedName("fromBank")
    @Expose
    private String fromBank;
    @SerializedName("toBank")
    @Expose
    private String toBank;
    @SerializedName("chequeNo")
    @Expose
    private String chequeNo;
    /**
     * Read by the Information tab day first, as "dd-MM-yyyy".
     */
    @SerializedName("chequeDate")
    @Expose
    private String chequeDate;

    /**
     * None of the getters below substitutes a default, so each caller must make its own null
     * checks.
     */
    public Integer getDocumentAutoID() {
        return documentAutoID;
    }

    public String getDoucmentID() {
        return doucmentID;
    }

    public String getDocumentCode() {
        return documentCode;
    }

    public Integer getLevel() {
        return level;
    }

    public String getTableName() {
        return tableName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getDocumentDate() {
        return documentDate;
    }

    public String getSegmentCode() {
        return segmentCode;
    }

    public Currency getCurrency() {
        return currency;
    }

    public String getConfirmedEmpName() {
        return confirmedEmpName;
    }

    public String getConfirmedDate() {
        return confirmedDate;
    }

    public String getNarration() {
        return narration;
    }

    public String getWarehouse() {
        return warehouse;
    }

    public String getFromWarehouse() {
        return fromWarehouse;
    }

    public String getToWarehouse() {
        return toWarehouse;
    }

    public String getFromBank() {
        return fromBank;
    }

    public String getToBank() {
        return toBank;
    }

    public String getChequeNo() {
        return chequeNo;
    }

    public String getChequeDate() {
        return chequeDate;
    }

}
