/*
 * Gson reads the receipt header create reply into a success flag, a message and an integer under
 * data, a plain number rather than the Data object the payment voucher create reply uses.
 */
package com.garnolor.spurerp.models.api.documents.receipt_voucher.create_receipt_voucher;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateReceiptVoucherHeaderResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Integer data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when data is absent; unboxing it then throws.
     */
    public Integer getData() {
        return data;
    }
}
