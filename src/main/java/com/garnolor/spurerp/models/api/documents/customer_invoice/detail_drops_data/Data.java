/*
 * Gson fills one list per detail dropdown, each under its own JSON key; the getters hand back the
 * parsed lists themselves without copying, and a key missing from the reply leaves its list null
 * rather than empty.
 */
package com.garnolor.spurerp.models.api.documents.customer_invoice.detail_drops_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Detail dropdown lists of the customer invoice form.
 */
public class Data {

    @SerializedName("warehouse")
    @Expose
    private List<Warehouse> warehouse = null;
    /**
     * The key is GLCode while the field is gLCode; the annotation carries the mapping, so the
     * field can be renamed without breaking parsing, but the annotation text must match the server
     * key exactly.
     */
    @SerializedName("GLCode")
    @Expose
    private List<GLCode> gLCode = null;
    @SerializedName("segment")
    @Expose
    private List<Segment> segment = null;
    @SerializedName("taxType")
    @Expose
    private List<TaxType> taxType = null;
    @SerializedName("discount")
    @Expose
    private List<Discount> discount = null;
    @SerializedName("extraCharges")
    @Expose
    private List<ExtraCharge> extraCharges = null;

    public List<Warehouse> getWarehouse() {
        return warehouse;
    }

    public List<GLCode> getGLCode() {
        return gLCode;
    }

    public List<Segment> getSegment() {
        return segment;
    }

    public List<TaxType> getTaxType() {
        return taxType;
    }

    public List<Discount> getDiscount() {
        return discount;
    }

    public List<ExtraCharge> getExtraCharges() {
        return extraCharges;
    }
}
