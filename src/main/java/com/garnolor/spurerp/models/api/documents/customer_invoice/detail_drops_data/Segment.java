package com.garnolor.spurerp.models.api.documents.customer_invoice.detail_drops_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the GL segment picker.
 */
public class Segment {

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

    /**
     * The picker shows the bare segment code and selections are matched against it.
     */
    @Override
    public String toString() {
        return segmentCode;
    }
}
