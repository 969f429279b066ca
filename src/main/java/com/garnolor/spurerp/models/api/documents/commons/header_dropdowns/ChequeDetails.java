package com.garnolor.spurerp.models.api.documents.commons.header_dropdowns;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A bank's cheque register: its master row and the cheques that can be picked.
 */
public class ChequeDetails {

    @SerializedName("master")
    @Expose
    private Master master;
    @SerializedName("detail")
    @Expose
    private List<Detail> detail = null;

    public List<Detail> getDetail() {
        return detail;
    }
}
