/*
 * Builds one general-ledger line of a customer invoice for serialization. The twelve-argument
 * constructor fills every field in declaration order, the setters adjust single values later, and
 * Gson writes each field under its annotated key.
 */
package com.garnolor.spurerp.models.payloads.documents.customer_invoice.gl_detail;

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
     * The JSON keys GLAutoID, GLSecondaryCode and GLDescription start with an uppercase GL while
     * the fields start with a lowercase g, which is why the accessors read getgLAutoID and
     * similar. Renaming the fields or accessors leaves the keys unchanged because the annotations
     * fix them.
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
    /**
     * segmentID and segmentCode are passed separately and nothing here keeps them in step, so the
     * class accepts any pairing the caller supplies.
     */
    @SerializedName("segmentID")
    @Expose
    private Integer segmentID;
    @SerializedName("segmentCode")
    @Expose
    private String segmentCode;
    /**
     * amount, discountPercentage, discountAmount and netAmount are independent fields, and the
     * class never computes one from the others. With an amount of 100.0 and a discountPercentage
     * of 5.0, the caller must itself supply a discountAmount of 5.0 and a netAmount of 95.0 if
     * those are the values wanted.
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
    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Adjacent parameters share types, such as the four Doubles in a row, so swapping two
     * arguments compiles without error; each must be passed in declaration order. Under Gson's
     * default settings, a null argument is left out of the JSON.
     */
    public GLDetail(Integer invoiceAutoID, Integer invoiceDetailID, Integer gLAutoID, String gLSecondaryCode, String gLDescription, Integer segmentID, String segmentCode, Double amount, Double discountPercentage, Double discountAmount, Double netAmount, String description) {
        // super() only runs Object's constructor, which would be called anyway.
        super();
        this.invoiceAutoID = invoiceAutoID;
        this.invoiceDetailID = invoiceDetailID;
        this.gLAutoID = gLAutoID;
        this.gLSecondaryCode = gLSecondaryCode;
        this.gLDescription = gLDescription;
        this.segmentID = segmentID;
        this.segmentCode = segmentCode;
        this.amount = amount;
        this.discountPercentage = discountPercentage;
        this.discountAmount = discountAmount;
        this.netAmount = netAmount;
        this.description = description;
    }

    public Integer getInvoiceAutoID() {
        return invoiceAutoID;
    }

    public void setInvoiceAutoID(Integer invoiceAutoID) {
        this.invoiceAutoID = invoiceAutoID;
    }

    public Integer getInvoiceDetailID() {
        return invoiceDetailID;
    }

    public void setInvoiceDetailID(Integer invoiceDetailID) {
        this.invoiceDetailID = invoiceDetailID;
    }

    public Integer getgLAutoID() {
        return gLAutoID;
    }

    public void setgLAutoID(Integer gLAutoID) {
        this.gLAutoID = gLAutoID;
    }

    public String getgLSecondaryCode() {
        return gLSecondaryCode;
    }

    public void setgLSecondaryCode(String gLSecondaryCode) {
        this.gLSecondaryCode = gLSecondaryCode;
    }

    public String getgLDescription() {
        return gLDescription;
    }

    public void setgLDescription(String gLDescription) {
        this.gLDescription = gLDescription;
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

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(Double discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Double getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(Double netAmount) {
        this.netAmount = netAmount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
