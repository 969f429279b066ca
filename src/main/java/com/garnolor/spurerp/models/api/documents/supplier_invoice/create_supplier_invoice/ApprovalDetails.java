/*
 * Holds the list Gson reads from or writes to the "approved" JSON key. Its elements stay untyped
 * Objects, and the list is null until set.
 */
package com.garnolor.spurerp.models.api.documents.supplier_invoice.create_supplier_invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApprovalDetails {

    @SerializedName("approved")
    @Expose
    private List<Object> approved = null;

    public List<Object> getApproved() {
        return approved;
    }

    public void setApproved(List<Object> approved) {
        this.approved = approved;
    }

}
