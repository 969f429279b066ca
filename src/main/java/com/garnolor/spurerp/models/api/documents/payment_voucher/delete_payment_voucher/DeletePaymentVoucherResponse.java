/*
 * Gson reads the voucher delete reply into a success flag and a message; there is no data field,
 * so other keys are ignored.
 */
package com.garnolor.spurerp.models.api.documents.payment_voucher.delete_payment_voucher;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeletePaymentVoucherResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null if the key is absent, which throws when unboxed in a condition.
     */
    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
