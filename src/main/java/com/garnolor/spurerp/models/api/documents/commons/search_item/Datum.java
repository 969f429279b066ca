/*
 * Holds one item from an item search, either parsed by Gson from JSON or built directly through
 * the constructor. Its list of UOM entries carries the units offered for the item. toString gives
 * only the system code and description as the item's label.
 */
package com.garnolor.spurerp.models.api.documents.commons.search_item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Datum {

    @SerializedName("seconeryItemCode")
    @Expose
    private String seconeryItemCode;
    @SerializedName("itemSystemCode")
    @Expose
    private String itemSystemCode;
    @SerializedName("defaultUnitOfMeasureID")
    @Expose
    private String defaultUnitOfMeasureID;
    @SerializedName("itemDescription")
    @Expose
    private String itemDescription;
    @SerializedName("itemAutoID")
    @Expose
    private String itemAutoID;
    /**
     * Every value here, stock included, is kept as a String. Callers must parse currentStock
     * before any arithmetic and handle a null or non-numeric value there.
     */
    @SerializedName("currentStock")
    @Expose
    private String currentStock;
    /**
     * Stays null when no list is supplied, so callers must check for null before looping over it.
     */
    @SerializedName("UOM")
    @Expose
    private List<UOM> uOM = null;

    /**
     * Stores the given list reference itself rather than a copy, so later changes to that list
     * show through getUOM.
     */
    public Datum(String seconeryItemCode,String itemSystemCode,String defaultUnitOfMeasureID,String itemDescription,String itemAutoID,String currentStock, List<UOM> uOM) {

        this.seconeryItemCode = seconeryItemCode;
        this.itemSystemCode = itemSystemCode;
        this.defaultUnitOfMeasureID = defaultUnitOfMeasureID;
        this.itemDescription = itemDescription;
        this.itemAutoID = itemAutoID;
        this.currentStock = currentStock;
        this.uOM = uOM;
    }

    public String getSeconeryItemCode() {
        return seconeryItemCode;
    }

    public void setSeconeryItemCode(String seconeryItemCode) {
        this.seconeryItemCode = seconeryItemCode;
    }

    public String getItemSystemCode() {
        return itemSystemCode;
    }

    public void setItemSystemCode(String itemSystemCode) {
        this.itemSystemCode = itemSystemCode;
    }

    public String getDefaultUnitOfMeasureID() {
        return defaultUnitOfMeasureID;
    }

    public void setDefaultUnitOfMeasureID(String defaultUnitOfMeasureID) {
        this.defaultUnitOfMeasureID = defaultUnitOfMeasureID;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public String getItemAutoID() {
        return itemAutoID;
    }

    public void setItemAutoID(String itemAutoID) {
        this.itemAutoID = itemAutoID;
    }

    public String getCurrentStock() {
        return currentStock;
    }

    public void setCurrentStock(String currentStock) {
        this.currentStock = currentStock;
    }

    public List<UOM> getUOM() {
        return uOM;
    }

    public void setUOM(List<UOM> uOM) {
        this.uOM = uOM;
    }

    @Override
    public String toString() {
        // For example, itemSystemCode "I001" and itemDescription "Bolt" give "I001 - Bolt"; stock
        // and units are left out.
        return itemSystemCode + " - " + itemDescription;
    }
}
