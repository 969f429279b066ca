/*
 * Holds the segment attached to a claim line item as Gson reads it, and converts it into the
 * segment type the claim dropdowns use so that an edit form can show the current choice.
 */
package com.garnolor.spurerp.models.api.expense_claim.expense_claim_history_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Segment {

    @SerializedName("segmentId")
    @Expose
    private Integer segmentId;
    @SerializedName("segmentCode")
    @Expose
    private String segmentCode;
    /**
     * Bound to the lower-case key "segdescription"; the key must match exactly for the field to be
     * filled.
     */
    @SerializedName("segdescription")
    @Expose
    private String segdescription;

    public Integer getSegmentId() {
        return segmentId;
    }

    public void setSegmentId(Integer segmentId) {
        this.segmentId = segmentId;
    }

    public String getSegmentCode() {
        return segmentCode;
    }

    public void setSegmentCode(String segmentCode) {
        this.segmentCode = segmentCode;
    }

    public String getSegdescription() {
        return segdescription;
    }

    public void setSegdescription(String segdescription) {
        this.segdescription = segdescription;
    }

    /**
     * Passes the same three values, in this order, to the dropdown Segment. That class has the
     * same simple name, so it is written fully qualified to keep the two apart.
     */
    public com.garnolor.spurerp.models.api.expense_claim.expense_claim_dropdowns.Segment toFormObject() {
        return new com.garnolor.spurerp.models.api.expense_claim.expense_claim_dropdowns.Segment(segmentId, segmentCode, segdescription);
    }
}
