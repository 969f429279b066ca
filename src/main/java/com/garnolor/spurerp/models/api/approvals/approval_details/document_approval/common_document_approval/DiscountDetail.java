package com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One general discount of a document under approval. The amount is worked out by the app
 * from the percentage.
 */
public class DiscountDetail {

    @SerializedName("discountDescription")
    @Expose
    private String discountDescription;
    @SerializedName("discountPercentage")
    @Expose
    private Double discountPercentage;

    public String getDiscountDescription() {
        return discountDescription;
    }

    public Double getDiscountPercentage() {
        return discountPercentage;
    }

}
