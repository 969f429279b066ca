package com.garnolor.spurerp.models.api.expense_claim.expense_claim_dropdowns;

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
    @SerializedName("description")
    @Expose
    private String description;

    public Segment(Integer segmentID, String segmentCode, String description) {
        this.segmentID = segmentID;
        this.segmentCode = segmentCode;
        this.description = description;
    }

    public Integer getSegmentID() {
        return segmentID;
    }

    /**
     * The picker shows this text and selections are matched against it. The claim editor pre-fills
     * a saved claim's segment as code + " - " + description, so the two must stay the same.
     */
    @Override
    public String toString() {
        return segmentCode + " - " + description;
    }
}
