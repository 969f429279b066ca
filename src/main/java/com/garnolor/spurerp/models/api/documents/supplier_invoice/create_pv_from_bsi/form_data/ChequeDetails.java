package com.garnolor.spurerp.models.api.documents.supplier_invoice.create_pv_from_bsi.form_data;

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
