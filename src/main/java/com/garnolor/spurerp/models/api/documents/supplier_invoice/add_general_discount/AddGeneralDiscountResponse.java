/*
 * Reply to adding a general discount to a supplier invoice. Gson fills success, message and data,
 * and callers read the outcome through the success and message getters.
 */
package com.garnolor.spurerp.models.api.documents.supplier_invoice.add_general_discount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddGeneralDiscountResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
