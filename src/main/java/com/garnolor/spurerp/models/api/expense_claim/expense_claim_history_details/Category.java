package com.garnolor.spurerp.models.api.expense_claim.expense_claim_history_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.models.api.expense_claim.expense_claim_dropdowns.ClaimCategory;

/**
 * Gson model of the claim category nested in a claim line item.
 */
public class Category {

    @SerializedName("categoryId")
    @Expose
    private Integer categoryId;
    @SerializedName("description")
    @Expose
    private String description;

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The description becomes the dropdown entry's catDes, so the copy shows in the category
     * picker as the matching dropdown entry does.
     */
    public ClaimCategory toFormObject() {
        return new ClaimCategory(categoryId, description);
    }
}
