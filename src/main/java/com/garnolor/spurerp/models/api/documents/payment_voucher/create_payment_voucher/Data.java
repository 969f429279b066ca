package com.garnolor.spurerp.models.api.documents.payment_voucher.create_payment_voucher;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The saved payment voucher header; its id becomes the form's master id.
 */
public class Data {

    @SerializedName("documentAutoID")
    @Expose
    private Integer documentAutoID;

    public Integer getDocumentAutoID() {
        return documentAutoID;
    }
}
