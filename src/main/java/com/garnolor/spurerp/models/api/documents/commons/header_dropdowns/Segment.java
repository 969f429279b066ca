package com.garnolor.spurerp.models.api.documents.commons.header_dropdowns;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Segment option of the header dropdowns.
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
     * Exactly the segment code: edit mode fills the picker with the saved document's segment
     * code, and the selection is matched against this text.
     */
    @Override
    public String toString() {
        return segmentCode;
    }
}
