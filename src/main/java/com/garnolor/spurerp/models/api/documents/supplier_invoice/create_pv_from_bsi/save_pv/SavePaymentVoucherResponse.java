/*
 * Reply to saving a payment voucher created from a supplier invoice. Gson reads it into a boxed
 * success flag and a message.
 */
package com.garnolor.spurerp.models.api.documents.supplier_invoice.create_pv_from_bsi.save_pv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SavePaymentVoucherResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
