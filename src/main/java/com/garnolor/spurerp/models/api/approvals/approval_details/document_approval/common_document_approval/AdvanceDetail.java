/*
 * Gson fills both fields from the JSON keys narration and totalAmount. Either getter returns null
 * when the server leaves its key out.
 */
package com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One advance line of a document under approval.
 */
public class AdvanceDetail {

    @SerializedName("narration")
    @Expose
    private String narration;
    @SerializedName("totalAmount")
    @Expose
    private Double totalAmount;

    public String getNarration() {
        return narration;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

}
