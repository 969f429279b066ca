package com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Transaction currency of a document under approval. currency is the code shown before
 * amounts; decimalPlaces is unboxed by every tab.
 */
public class Currency {

    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("decimalPlaces")
    @Expose
    private Integer decimalPlaces;

    public String getCurrency() {
        return currency;
    }

    public Integer getDecimalPlaces() {
        return decimalPlaces;
    }

}
