/*
 * Gson fills this from the item search reply; of its three fields only the Datum list has a
 * getter.
 */
package com.garnolor.spurerp.models.api.documents.commons.search_item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchItemResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    /**
     * Null, not empty, when the reply lacks a data key.
     */
    public List<Datum> getData() {
        return data;
    }
}
