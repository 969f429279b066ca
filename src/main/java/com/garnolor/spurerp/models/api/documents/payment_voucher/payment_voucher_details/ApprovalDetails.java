/*
 * Gson fills only the list of Approved levels; unlike the invoice version there is no confirmation
 * date.
 */
package com.garnolor.spurerp.models.api.documents.payment_voucher.payment_voucher_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Approval levels of a confirmed payment voucher.
 */
public class ApprovalDetails {

    @SerializedName("approved")
    @Expose
    private List<Approved> approved = null;

    /**
     * Null, not empty, if the key is absent.
     */
    public List<Approved> getApproved() {
        return approved;
    }
}
