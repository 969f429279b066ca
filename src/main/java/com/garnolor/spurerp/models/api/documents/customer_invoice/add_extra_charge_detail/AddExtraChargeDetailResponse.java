/*
 * Gson reads the add-extra-charge reply into a success flag, a message and a plain integer under
 * data rather than an object.
 */
package com.garnolor.spurerp.models.api.documents.customer_invoice.add_extra_charge_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddExtraChargeDetailResponse {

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
     * Null when the reply has no data key, so check it before unboxing to an int.
     */
    public Integer getData() {
        return data;
    }
}
