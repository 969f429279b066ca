/*
 * Carries the item data nested under the "itemCode" key of a Detail line, each value bound by Gson
 * to the key in its @SerializedName. The values are identifiers, a category, descriptive codes, a
 * requested quantity and a unit amount. Nothing here computes a line total from quantity and unit
 * amount; the class only stores values for callers.
 */
package com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.supplier_invoice_approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemCode {

    @SerializedName("itemAutoID")
    @Expose
    private Integer itemAutoID;
    @SerializedName("mainCategory")
    @Expose
    private String mainCategory;
    @SerializedName("secondaryItemCode")
    @Expose
    private String secondaryItemCode;
    /**
     * The key and the field are both spelt "revanueGLCode", so the JSON must use exactly that
     * spelling. Changing the spelling of the key alone would stop the value from binding.
     */
    @SerializedName("revanueGLCode")
    @Expose
    private String revanueGLCode;
    @SerializedName("itemSystemCode")
    @Expose
    private String itemSystemCode;
    @SerializedName("itemDescription")
    @Expose
    private String itemDescription;
    /**
     * A fractional quantity such as 2.5 in the JSON makes Gson throw a JsonSyntaxException rather
     * than truncate it to 2.
     */
    @SerializedName("requestedQty")
    @Expose
    private Integer requestedQty;
    /**
     * The key has a lowercase t in "unittransactionAmount", and the getter and setter mirror that
     * spelling.
     */
    @SerializedName("unittransactionAmount")
    @Expose
    private Double unittransactionAmount;

    public Integer getItemAutoID() {
        return itemAutoID;
    }

    public void setItemAutoID(Integer itemAutoID) {
        this.itemAutoID = itemAutoID;
    }

    public String getMainCategory() {
        return mainCategory;
    }

    public void setMainCategory(String mainCategory) {
        this.mainCategory = mainCategory;
    }

    public String getSecondaryItemCode() {
        return secondaryItemCode;
    }

    public void setSecondaryItemCode(String secondaryItemCode) {
        this.secondaryItemCode = secondaryItemCode;
    }

    public String getRevanueGLCode() {
        return revanueGLCode;
    }

    public void setRevanueGLCode(String revanueGLCode) {
        this.revanueGLCode = revanueGLCode;
    }

    public String getItemSystemCode() {
        return itemSystemCode;
    }

    public void setItemSystemCode(String itemSystemCode) {
        this.itemSystemCode = itemSystemCode;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public Integer getRequestedQty() {
        return requestedQty;
    }

    public void setRequestedQty(Integer requestedQty) {
        this.requestedQty = requestedQty;
    }

    public Double getUnittransactionAmount() {
        return unittransactionAmount;
    }

    public void setUnittransactionAmount(Double unittransactionAmount) {
        this.unittransactionAmount = unittransactionAmount;
    }

}
