/*
 * Gson model for one cheque in a cheque register, with its register entry id, cheque number and
 * description. Its toString joins the number and the description into a label.
 */
package com.garnolor.spurerp.models.api.documents.supplier_invoice.create_pv_from_bsi.form_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail {

    @SerializedName("chequeRegisterDetailID")
    @Expose
    private Integer chequeRegisterDetailID;
    @SerializedName("chequeNo")
    @Expose
    private Integer chequeNo;
    @SerializedName("description")
    @Expose
    private String description;

    public Integer getChequeRegisterDetailID() {
        return chequeRegisterDetailID;
    }

    public void setChequeRegisterDetailID(Integer chequeRegisterDetailID) {
        this.chequeRegisterDetailID = chequeRegisterDetailID;
    }

    public Integer getChequeNo() {
        return chequeNo;
    }

    public void setChequeNo(Integer chequeNo) {
        this.chequeNo = chequeNo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        // Example: chequeNo 1005 and description "Rent" give "1005 - Rent"; a null number or
        // description prints as "null".
        return chequeNo + " - " + description;
    }
}
