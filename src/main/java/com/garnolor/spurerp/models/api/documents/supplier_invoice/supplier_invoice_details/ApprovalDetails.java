/*
 * Gson reads a confirmed supplier invoice's confirmation date and its approval levels into these
 * fields. The getters hand them back as stored.
 */
package com.garnolor.spurerp.models.api.documents.supplier_invoice.supplier_invoice_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Confirmation date (dd-MM-yyyy) and approval levels of a confirmed supplier invoice.
 */
public class ApprovalDetails {

    /**
     * Raw text from the JSON; no parsing happens here.
     */
    @SerializedName("confirmedDate")
    @Expose
    private String confirmedDate;
    @SerializedName("approved")
    @Expose
    private List<Approved> approved = null;

    public String getConfirmedDate() {
        return confirmedDate;
    }

    public List<Approved> getApproved() {
        return approved;
    }
}
