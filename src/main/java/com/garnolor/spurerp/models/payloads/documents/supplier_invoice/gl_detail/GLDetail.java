/*
 * Holds one general-ledger line of a supplier invoice for Gson. It carries ids for the invoice,
 * the line, the GL account and the segment, their codes and descriptions, an amount with discount
 * percentage, discount amount and net amount, and a free-text description. The constructor sets
 * all twelve fields at once and the setters change them one at a time. No method computes or
 * checks a value, so the discount and net figures are only as consistent as whoever filled them.
 */
package com.garnolor.spurerp.models.payloads.documents.supplier_invoice.gl_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GLDetail {

    @SerializedName("InvoiceAutoID")
    @Expose
    private Integer invoiceAutoID;
    @SerializedName("invoiceDetailID")
    @Expose
    private Integer invoiceDetailID;
    /**
     * Fields whose JSON keys start with GL are spelled with a lowercase g, and their accessors are
     * spelled getgL and setgL. Gson uses the annotation keys such as GLAutoID, so neither spelling
     * affects the JSON.
     */
    @SerializedName("GLAutoID")
    @Expose
    private Integer gLAutoID;
    @SerializedName("GLSecondaryCode")
    @Expose
    private String gLSecondaryCode;
    @SerializedName("GLDescription")
    @Expose
    private String gLDescription;
    @SerializedName("segmentID")
    @Expose
    private Integer segmentID;
    @SerializedName("segmentCode")
    @Expose
    private String segmentCode;
    /**
     * For example, amount 200 with discountPercentage 10 is stored as given. discountAmount 20 and
     * netAmount 180 must also be supplied, since nothing here derives them.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("discountPercentage")
    @Expose
    private Double discountPercentage;
    @SerializedName("discountAmount")
    @Expose
    private Double discountAmount;
    @SerializedName("netAmount")
    @Expose
    private Double netAmount;
    /**
     * The description key is separate from GLDescription: this holds line text, while
     * gLDescription holds the account's description.
     */
    @SerializedName("description")
    @Expose
    private String description;

    /**
     * The parameter GLSecondaryCode, spelled with a capital G, fills gLSecondaryCode. The four
     * Doubles run in a row as amount, discountPercentage, discountAmount and netAmount, so
     * swapping two of them compiles without complaint.
     */
    public GLDetail(Integer invoiceAutoID, Integer invoiceDetailID, Integer gLAutoID, String GLSecondaryCode, String gLDescription, Integer segmentID, String segmentCode, Double amount, Double discountPercentage, Double discountAmount, Double netAmount, String description) {
        this.invoiceAutoID = invoiceAutoID;
        this.invoiceDetailID = invoiceDetailID;
        this.gLAutoID = gLAutoID;
        this.gLSecondaryCode = GLSecondaryCode;
        this.gLDescription = gLDescription;
        this.segmentID = segmentID;
        this.segmentCode = segmentCode;
        this.amount = amount;
        this.discountPercentage = discountPercentage;
        this.discountAmount = discountAmount;
        this.netAmount = netAmount;
        this.description = description;
    }

    /**
     * 
     * @return
     *     The invoiceAutoID
     */
    public Integer getInvoiceAutoID() {
        return invoiceAutoID;
    }

    /**
     * 
     * @param invoiceAutoID
     *     The invoiceAutoID
     */
    public void setInvoiceAutoID(Integer invoiceAutoID) {
        this.invoiceAutoID = invoiceAutoID;
    }

    /**
     * 
     * @return
     *     The invoiceDetailID
     */
    public Integer getInvoiceDetailID() {
        return invoiceDetailID;
    }

    /**
     * 
     * @param invoiceDetailID
     *     The invoiceDetailID
     */
    public void setInvoiceDetailID(Integer invoiceDetailID) {
        this.invoiceDetailID = invoiceDetailID;
    }

    /**
     * 
     * @return
     *     The gLAutoID
     */
    public Integer getgLAutoID() {
        // Gson reads and writes the field directly, so the getter's unusual capitalisation has no
        // effect on the JSON.
        return gLAutoID;
    }

    /**
     * 
     * @param gLAutoID
     *     The GLAutoID
     */
    public void setgLAutoID(Integer gLAutoID) {
        this.gLAutoID = gLAutoID;
    }

    /**
     * 
     * @return
     *     The segmentID
     */
    public Integer getSegmentID() {
        return segmentID;
    }

    /**
     * 
     * @param segmentID
     *     The segmentID
     */
    public void setSegmentID(Integer segmentID) {
        this.segmentID = segmentID;
    }

    /**
     * 
     * @return
     *     The amount
     */
    public Double getAmount() {
        return amount;
    }

    /**
     * 
     * @param amount
     *     The amount
     */
    public void setAmount(Double amount) {
        this.amount = amount;
    }

    /**
     * 
     * @return
     *     The discountPercentage
     */
    public Double getDiscountPercentage() {
        return discountPercentage;
    }

    /**
     * 
     * @param discountPercentage
     *     The discountPercentage
     */
    public void setDiscountPercentage(Double discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    /**
     * 
     * @return
     *     The discountAmount
     */
    public Double getDiscountAmount() {
        // Stored independently of discountPercentage, and setting one does not update the other.
        return discountAmount;
    }

    /**
     * 
     * @param discountAmount
     *     The discountAmount
     */
    public void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

    /**
     * 
     * @return
     *     The netAmount
     */
    public Double getNetAmount() {
        // Returns null when the netAmount key was absent, and unboxing that null throws
        // NullPointerException.
        return netAmount;
    }

    /**
     * 
     * @param netAmount
     *     The netAmount
     */
    public void setNetAmount(Double netAmount) {
        this.netAmount = netAmount;
    }

    /**
     * 
     * @return
     *     The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * 
     * @param description
     *     The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     *
     *@return
     * The gLSecondaryCode
     */
    public String getgLSecondaryCode() {
        return gLSecondaryCode;
    }

    /**
     *
     * @param gLSecondaryCode
     * The GLSecondaryCode
     */
    public void setgLSecondaryCode(String gLSecondaryCode) {
        this.gLSecondaryCode = gLSecondaryCode;
    }

    /**
     *
     *@return
     * The segmentCode
     */
    public String getSegmentCode() {
        // segmentCode is kept apart from segmentID. Setting either one leaves the other unchanged,
        // so a caller changing the segment must set both.
        return segmentCode;
    }

    /**
     *
     * @param segmentCode
     * The SegmentCode
     */
    public void setSegmentCode(String segmentCode) {
        this.segmentCode = segmentCode;
    }

    /**
     *
     *@return
     * The gLDescription
     */
    public String getgLDescription() {
        // gLDescription is kept apart from gLAutoID and gLSecondaryCode with no lookup between
        // them.
        return gLDescription;
    }

    /**
     *
     * @param gLDescription
     * The GLDescription
     */
    public void setgLDescription(String gLDescription) {
        this.gLDescription = gLDescription;
    }
}
