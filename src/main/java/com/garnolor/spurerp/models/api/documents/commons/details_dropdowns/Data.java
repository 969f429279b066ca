/*
 * Gson fills four option lists for detail lines: warehouses, GL codes, segments and tax types. The
 * getters return each list as parsed, and a list is null if its key is absent.
 */
package com.garnolor.spurerp.models.api.documents.commons.details_dropdowns;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Detail-line dropdown lists. It is passed to the add-detail dialogs as Gson JSON.
 */
public class Data {

    @SerializedName("warehouse")
    @Expose
    private List<Warehouse> warehouse = null;
    /**
     * The JSON key is "GLCode" with capitals, and the getter keeps that form as getGLCode.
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
}
