package com.garnolor.spurerp.models.api.documents.supplier_invoice.create_pv_from_bsi.form_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One of the supplier's bank accounts that a bank transfer can be paid to.
 */
public class SupplierBank {

    @SerializedName("supplierBankMasterID")
    @Expose
    private Integer supplierBankMasterID;
    @SerializedName("bankName")
    @Expose
    private String bankName;
    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;

    public Integer getSupplierBankMasterID() {
        return supplierBankMasterID;
    }

    @Override
    public String toString() {
        // Bank name and account number joined by " - "; a missing part prints as "null".
        return bankName + " - " + accountNumber;
    }
}
