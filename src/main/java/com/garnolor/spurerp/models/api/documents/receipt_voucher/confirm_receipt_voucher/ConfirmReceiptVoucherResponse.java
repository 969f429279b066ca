/*
 * Gson reads the receipt confirm reply into a success flag and a message only; any data sent with
 * it is ignored by default.
 */
package com.garnolor.spurerp.models.api.documents.receipt_voucher.confirm_receipt_voucher;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfirmReceiptVoucherResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null if the key is missing, and unboxing that null in a condition throws.
     */
    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
