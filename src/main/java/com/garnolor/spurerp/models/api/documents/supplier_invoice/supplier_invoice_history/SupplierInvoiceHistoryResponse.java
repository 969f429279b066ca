/*
 * Envelope for the supplier invoice history reply. Gson turns the "data" JSON array into one Datum
 * per element, and leaves the list null when the key is absent.
 */
package com.garnolor.spurerp.models.api.documents.supplier_invoice.supplier_invoice_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SupplierInvoiceHistoryResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Datum> getData() {
        return data;
    }
}
