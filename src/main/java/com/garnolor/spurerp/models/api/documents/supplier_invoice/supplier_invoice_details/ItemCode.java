/*
 * Holds the item chosen on an invoice line, as Gson reads it from the JSON object under
 * "itemCode", together with the requested quantity, the unit amount and the item's list of units.
 * Detail.toItemDetailFormObject reads the ID, system code, description, quantity and unit amount
 * directly. It then calls toFormObject to rebuild a search-item Datum, which carries the item's
 * identifying fields as strings plus each unit converted by UOM.toFormObject. The unit list must
 * be present before that call.
 */
package com.garnolor.spurerp.models.api.documents.supplier_invoice.supplier_invoice_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.models.api.documents.commons.search_item.Datum;

import java.util.ArrayList;
import java.util.List;

public class ItemCode {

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
    @SerializedName("subSubCategoryID")
    @Expose
    private Integer subSubCategoryID;
    /**
     * Keys such as "revanueGLCode" and "assteGLCode" must match the JSON exactly as spelled here,
     * since Gson compares them literally.
     */
    @SerializedName("revanueGLCode")
    @Expose
    private String revanueGLCode;
    @SerializedName("costGLCode")
    @Expose
    private String costGLCode;
    @SerializedName("assteGLCode")
    @Expose
    private String assteGLCode;
    @SerializedName("itemDescription")
    @Expose
    private String itemDescription;
    /**
     * Numeric-looking values come in mixed types. companyLocalSellingPrice and currentStock are
     * Double, while companyLocalWacAmount, isSubitemExist and categoryTypeID are String, so code
     * reading the latter must parse them itself.
     */
    @SerializedName("companyLocalSellingPrice")
    @Expose
    private Double companyLocalSellingPrice;
    @SerializedName("isSubitemExist")
    @Expose
    private String isSubitemExist;
    @SerializedName("categoryTypeID")
    @Expose
    private String categoryTypeID;
    /**
     * Typed Object, so Gson accepts any JSON value here and picks the runtime type itself, for
     * example a Double for a number or null for JSON null.
     */
    @SerializedName("secondaryUOMID")
    @Expose
    private Object secondaryUOMID;
    @SerializedName("itemledgstock")
    @Expose
    private String itemledgstock;
    /**
     * Starts as null and stays null when the JSON has no "UOM" key. toFormObject loops over it
     * without a check, so that case throws NullPointerException, while an empty array gives a
     * Datum with no units.
     */
    @SerializedName("UOM")
    @Expose
    private List<UOM> uOM = null;
    @SerializedName("itemAutoID")
    @Expose
    private Integer itemAutoID;
    @SerializedName("defaultUnitOfMeasure")
    @Expose
    private String defaultUnitOfMeasure;
    @SerializedName("defaultUnitOfMeasureID")
    @Expose
    private Integer defaultUnitOfMeasureID;
    @SerializedName("itemSystemCode")
    @Expose
    private String itemSystemCode;
    @SerializedName("currentStock")
    @Expose
    private Double currentStock;
    @SerializedName("companyLocalWacAmount")
    @Expose
    private String companyLocalWacAmount;
    @SerializedName("Match")
    @Expose
    private String match;
    /**
     * Detail.toItemDetailFormObject takes requestedQty and unittransactionAmount from here as the
     * line's quantity and unit amount, not from the Detail itself.
     */
    @SerializedName("requestedQty")
    @Expose
    private Integer requestedQty;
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

    public Object getSecondaryUOMID() {
        return secondaryUOMID;
    }

    public void setSecondaryUOMID(Object secondaryUOMID) {
        this.secondaryUOMID = secondaryUOMID;
    }

    public String getItemledgstock() {
        return itemledgstock;
    }

    public void setItemledgstock(String itemledgstock) {
        this.itemledgstock = itemledgstock;
    }

    public List<UOM> getUOM() {
        return uOM;
    }

    public void setUOM(List<UOM> uOM) {
        this.uOM = uOM;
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

    /**
     * Builds the Datum in two steps: the constructor gets the item's codes, description and IDs
     * plus an empty list, and setUOM then replaces that list with the converted units.
     */
    public Datum toFormObject(){
        // String.valueOf turns a null Integer or Double into the text "null" rather than failing.
        // Otherwise it gives Java's default form: defaultUnitOfMeasureID 4 becomes "4" and
        // currentStock 12.0 becomes "12.0".
        Datum datum = new Datum(
                this.secondaryItemCode,
                this.itemSystemCode,
                String.valueOf(this.defaultUnitOfMeasureID),
                this.itemDescription,
                String.valueOf(this.itemAutoID),
                String.valueOf(this.currentStock),
                new ArrayList<>()
        );

        // The search_item UOM is written fully qualified because the simple name UOM in this file
        // refers to this package's UOM class, the element type of the list being read.
        List<com.garnolor.spurerp.models.api.documents.commons.search_item.UOM> uom = new ArrayList<>();

        // Units are converted and added one by one in list order, so the Datum keeps the order the
        // JSON gave.
        for (UOM unit : this.getUOM()) {
            uom.add(unit.toFormObject());
        }

        datum.setUOM(uom);
        return datum;

    }

}
