package com.garnolor.spurerp.models.api.documents.commons.check_warehouse_stock;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * data is the stock of the item in the warehouse, compared with the requested quantity.
 */
public class CheckWarehouseStockResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Double data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Double getData() {
        return data;
    }
}
