/*
 * Gson reads the header create reply into a success flag, a message and an integer under data, a
 * plain number rather than the Data object the payment voucher create reply uses.
 */
package com.garnolor.spurerp.models.api.documents.customer_invoice.create_customer_invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateCustomerInvoiceHeaderResponse {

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
