/*
 * Segment id and code of one GL detail line, as Gson reads them from "segmentID" and
 * "segmentCode".
 */
package com.garnolor.spurerp.models.api.documents.supplier_invoice.supplier_invoice_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Segment of a GL detail line.
 */
public class SegmentCode {

    @SerializedName("segmentID")
    @Expose
    private Integer segmentID;
    @SerializedName("segmentCode")
    @Expose
    private String segmentCode;

    public Integer getSegmentID() {
        return segmentID;
    }

    /**
     * Returns the bare code, with no description appended.
     */
    public String getSegmentCode() {
        return segmentCode;
    }
}
