package com.garnolor.spurerp.models.api.documents.receipt_voucher.header_drops_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the segment picker.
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

    /**
     * The picker shows the bare segment code and selections are matched against it.
     * Edit mode pre-fills the bare segment code of the saved voucher, so the two must stay the same.
     */
    @Override
    public String toString() {
        return segmentCode;
    }
}
