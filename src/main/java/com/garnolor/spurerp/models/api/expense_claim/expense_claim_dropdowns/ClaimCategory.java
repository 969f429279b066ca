package com.garnolor.spurerp.models.api.expense_claim.expense_claim_dropdowns;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the claim category picker.
 */
public class ClaimCategory {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("catDes")
    @Expose
    private String catDes;

    public ClaimCategory(Integer id, String catDes) {
        this.id = id;
        this.catDes = catDes;
    }

    public Integer getId() {
        return id;
    }

    public String getCatDes() {
        return catDes;
    }

    /**
     * The picker shows the description and selections are matched against it.
     */
    @Override
    public String toString() {
        return catDes;
    }
}
