/*
 * Reply to deleting a supplier invoice. Gson fills a boxed success flag and a message, and no data
 * is carried.
 */
package com.garnolor.spurerp.models.api.documents.supplier_invoice.delete_supplier_invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteSupplierInvoiceResponse {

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
