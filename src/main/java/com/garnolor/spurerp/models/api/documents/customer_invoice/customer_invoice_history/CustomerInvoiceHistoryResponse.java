/*
 * Gson reads the invoice history reply into a success flag, a message and a list of Datum rows.
 */
package com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerInvoiceHistoryResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null, not empty, when the reply has no data key, because the field starts null and Gson sets
     * it only when the key is present.
     */
    public List<Datum> getData() {
        return data;
    }
}
