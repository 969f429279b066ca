package com.garnolor.spurerp.models.api.documents.commons.details_dropdowns;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Segment option for GL detail lines.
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
     * The picker shows the segment code, and selections are matched against it.
     */
    @Override
    public String toString() {
        return segmentCode;
    }
}
