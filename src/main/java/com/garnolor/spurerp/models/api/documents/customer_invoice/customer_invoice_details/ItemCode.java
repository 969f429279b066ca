/*
 * Holds one item row of customer invoice detail data as Gson maps it from JSON, with a getter and
 * setter per field, and turns it into the shared search-item Datum that forms use. toFormObject
 * copies the identifying and stock fields into a new Datum, then converts each nested unit entry
 * through UOM.toFormObject and attaches the result. The nested unit list therefore has to be
 * filled, by parsing or by setUOM, before toFormObject is called.
 */
package com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.models.api.documents.commons.search_item.Datum;

import java.util.ArrayList;
import java.util.List;

public class ItemCode {

    @SerializedName("itemAutoID")
    @Expose
    private Integer itemAutoID;
    @SerializedName("unittransactionAmount")
    @Expose
    private Double unittransactionAmount;
    @SerializedName("requestedQty")
    @Expose
    private Integer requestedQty;
    @SerializedName("mainCategory")
    @Expose
    private String mainCategory;
    @SerializedName("mainCategoryID")
    @Expose
    private Integer mainCategoryID;
    @SerializedName("subcategoryID")
    @Expose
    private Integer subcategoryID;
    @SerializedName("secondaryItemCode")
    @Expose
    private String secondaryItemCode;
    @SerializedName("revanueGLCode")
    @Expose
    private String revanueGLCode;
    @SerializedName("subSubCategoryID")
    @Expose
    private Integer subSubCategoryID;
    @SerializedName("itemSystemCode")
    @Expose
    private String itemSystemCode;
    @SerializedName("costGLCode")
    @Expose
    private String costGLCode;
    @SerializedName("assteGLCode")
    @Expose
    private String assteGLCode;
    @SerializedName("defaultUnitOfMeasure")
    @Expose
    private String defaultUnitOfMeasure;
    @SerializedName("defaultUnitOfMeasureID")
    @Expose
    private Integer defaultUnitOfMeasureID;
    @SerializedName("itemDescription")
    @Expose
    private String itemDescription;
    /**
     * Boxed types here and below mean a key absent from the JSON leaves the field null rather than
     * zero or false.
     */
    @SerializedName("currentStock")
    @Expose
    private Double currentStock;
    @SerializedName("companyLocalWacAmount")
    @Expose
    private String companyLocalWacAmount;
    @SerializedName("companyLocalSellingPrice")
    @Expose
    private Double companyLocalSellingPrice;
    @SerializedName("Match")
    @Expose
    private String match;
    @SerializedName("isSubitemExist")
    @Expose
    private String isSubitemExist;
    @SerializedName("categoryTypeID")
    @Expose
    private String categoryTypeID;
    @SerializedName("secondaryUOMID")
    @Expose
    private String secondaryUOMID;
    @SerializedName("itemledgstock")
    @Expose
    private String itemledgstock;
    /**
     * Starts null and stays null unless the JSON carries a "UOM" array or setUOM is called;
     * toFormObject iterates it directly.
     */
    @SerializedName("UOM")
    @Expose
    private List<UOM> uOM = null;

    public Integer getItemAutoID() {
        return itemAutoID;
    }

    public void setItemAutoID(Integer itemAutoID) {
        this.itemAutoID = itemAutoID;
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

    public String getMainCategory() {
        return mainCategory;
    }

    public void setMainCategory(String mainCategory) {
        this.mainCategory = mainCategory;
    }

    public Integer getMainCategoryID() {
        return mainCategoryID;
    }

    public void setMainCategoryID(Integer mainCategoryID) {
        this.mainCategoryID = mainCategoryID;
    }

    public Integer getSubcategoryID() {
        return subcategoryID;
    }

    public void setSubcategoryID(Integer subcategoryID) {
        this.subcategoryID = subcategoryID;
    }

    public String getSecondaryItemCode() {
        return secondaryItemCode;
    }

    public void setSecondaryItemCode(String secondaryItemCode) {
        this.secondaryItemCode = secondaryItemCode;
    }

    public Integer getSubSubCategoryID() {
        return subSubCategoryID;
    }

    public void setSubSubCategoryID(Integer subSubCategoryID) {
        this.subSubCategoryID = subSubCategoryID;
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

    public String getCostGLCode() {
        return costGLCode;
    }

    public void setCostGLCode(String costGLCode) {
        this.costGLCode = costGLCode;
    }

    public String getAssteGLCode() {
        return assteGLCode;
    }

    public void setAssteGLCode(String assteGLCode) {
        this.assteGLCode = assteGLCode;
    }

    public String getDefaultUnitOfMeasure() {
        return defaultUnitOfMeasure;
    }

    public void setDefaultUnitOfMeasure(String defaultUnitOfMeasure) {
        this.defaultUnitOfMeasure = defaultUnitOfMeasure;
    }

    public Integer getDefaultUnitOfMeasureID() {
        return defaultUnitOfMeasureID;
    }

    public void setDefaultUnitOfMeasureID(Integer defaultUnitOfMeasureID) {
        this.defaultUnitOfMeasureID = defaultUnitOfMeasureID;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public Double getCurrentStock() {
        return currentStock;
    }

    public void setCurrentStock(Double currentStock) {
        this.currentStock = currentStock;
    }

    public String getCompanyLocalWacAmount() {
        return companyLocalWacAmount;
    }

    public void setCompanyLocalWacAmount(String companyLocalWacAmount) {
        this.companyLocalWacAmount = companyLocalWacAmount;
    }

    public Double getCompanyLocalSellingPrice() {
        return companyLocalSellingPrice;
    }

    public void setCompanyLocalSellingPrice(Double companyLocalSellingPrice) {
        this.companyLocalSellingPrice = companyLocalSellingPrice;
    }

    public String getMatch() {
        return match;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    public String getIsSubitemExist() {
        return isSubitemExist;
    }

    public void setIsSubitemExist(String isSubitemExist) {
        this.isSubitemExist = isSubitemExist;
    }

    public String getCategoryTypeID() {
        return categoryTypeID;
    }

    public void setCategoryTypeID(String categoryTypeID) {
        this.categoryTypeID = categoryTypeID;
    }

    public String getSecondaryUOMID() {
        return secondaryUOMID;
    }

    public void setSecondaryUOMID(String secondaryUOMID) {
        this.secondaryUOMID = secondaryUOMID;
    }

    public String getItemledgstock() {
        return itemledgstock;
    }

    public void setItemledgstock(String itemledgstock) {
        this.itemledgstock = itemledgstock;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list change this
     * object.
     */
    public List<UOM> getUOM() {
        return uOM;
    }

    /**
     * Keeps the given list reference as is; later edits to that list are seen by toFormObject.
     */
    public void setUOM(List<UOM> uOM) {
        this.uOM = uOM;
    }

    /**
     * Passes seven constructor arguments in order: secondary code, system code, default unit ID,
     * description, auto ID, current stock, and an empty list that is replaced at the end. Numbers
     * go through String.valueOf, so itemAutoID 57 becomes "57" and currentStock 12.0 becomes
     * "12.0", while a null Integer or Double becomes the four-letter text "null", not a null
     * reference.
     */
    public Datum toFormObject() {
        Datum datum = new Datum(secondaryItemCode, itemSystemCode, String.valueOf(defaultUnitOfMeasureID), itemDescription, String.valueOf(itemAutoID), String.valueOf(currentStock), new ArrayList<>());
        // Written fully qualified because this package has its own UOM class; this list holds the
        // search_item type that Datum expects.
        List<com.garnolor.spurerp.models.api.documents.commons.search_item.UOM> list = new ArrayList<>();


        // Converts entries in list order, so the Datum units keep the JSON order; an empty list
        // gives an empty unit list, and a null list throws NullPointerException here.
        for (UOM uom : getUOM()) {
            list.add(uom.toFormObject());
        }

        // Swaps out the empty placeholder list given to the constructor for the converted units.
        datum.setUOM(list);

        return datum;
    }

}
