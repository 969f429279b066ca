package com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.supplier_invoice_approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Transaction currency of a supplier invoice. Its decimal places format every amount on the
 * screen, so the server must send it.
 */
public class Currency {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("decimalPlaces")
    @Expose
    private Integer decimalPlaces;

    public String getCode() {
        return code;
    }

    public Integer getDecimalPlaces() {
        return decimalPlaces;
    }

}
