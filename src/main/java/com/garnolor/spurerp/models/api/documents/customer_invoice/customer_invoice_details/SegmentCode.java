package com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Segment of one invoice detail, sent as an object under the key "segmentCode".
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

    public String getSegmentCode() {
        return segmentCode;
    }
}
