/*
 * Builds one discount line of a customer invoice for serialization. The constructor sets every
 * field in one call, the setters let single values change afterwards, and Gson writes each field
 * under its annotated key.
 */
package com.garnolor.spurerp.models.payloads.documents.customer_invoice.discount_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.models.api.documents.customer_invoice.detail_drops_data.Discount;

public class DiscountDetail {

    /**
     * The wire key starts with a capital I ("InvoiceAutoID") while the field does not; the
     * annotation, not the field name, decides the JSON key.
     */
    @SerializedName("InvoiceAutoID")
    @Expose
    private Integer invoiceAutoID;
    @SerializedName("discountDetailAutoId")
    @Expose
    private Integer discountDetailAutoId;
    @SerializedName("discountExtraChargeID")
    @Expose
    private Integer discountExtraChargeID;
    @SerializedName("discountPercentage")
    @Expose
    private Double discountPercentage;
    @SerializedName("currencyID")
    @Expose
    private Integer currencyID;
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("discountAmount")
    @Expose
    private Double discountAmount;
    /**
     * The Discount object from the detail_drops_data response model is embedded whole and
     * serialized as a nested object under "discount".
     */
    @SerializedName("discount")
    @Expose
    private Discount discount;

    /**
     * The arguments are stored exactly as given, in field order, and nothing is derived. For
     * example, an amount of 200.0 with a discountPercentage of 10.0 does not set discountAmount to
     * 20.0 unless the caller passes 20.0. Under Gson's default settings, any null argument is left
     * out of the JSON.
     */
    public DiscountDetail(Integer invoiceAutoID, Integer discountDetailAutoId, Integer discountExtraChargeID, Double discountPercentage, Integer currencyID, Double amount, Double discountAmount, Discount discount) {
        // super() only runs Object's constructor, which the compiler would call anyway.
        super();
        this.invoiceAutoID = invoiceAutoID;
        this.discountDetailAutoId = discountDetailAutoId;
        this.discountExtraChargeID = discountExtraChargeID;
        this.discountPercentage = discountPercentage;
        this.currencyID = currencyID;
        this.amount = amount;
        this.discountAmount = discountAmount;
        this.discount = discount;
    }

    public Integer getInvoiceAutoID() {
        return invoiceAutoID;
    }

    public void setInvoiceAutoID(Integer invoiceAutoID) {
        this.invoiceAutoID = invoiceAutoID;
    }

    public Integer getDiscountDetailAutoId() {
        return discountDetailAutoId;
    }

    public void setDiscountDetailAutoId(Integer discountDetailAutoId) {
        this.discountDetailAutoId = discountDetailAutoId;
    }

    public Integer getDiscountExtraChargeID() {
        return discountExtraChargeID;
    }

    public void setDiscountExtraChargeID(Integer discountExtraChargeID) {
        this.discountExtraChargeID = discountExtraChargeID;
    }

    public Double getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(Double discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public Integer getCurrencyID() {
        return currencyID;
    }

    public void setCurrencyID(Integer currencyID) {
        this.currencyID = currencyID;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Discount getDiscount() {
        return discount;
    }

    public void setDiscount(Discount discount) {
        this.discount = discount;
    }
}
