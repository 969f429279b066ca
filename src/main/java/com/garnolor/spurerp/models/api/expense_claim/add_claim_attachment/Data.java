package com.garnolor.spurerp.models.api.expense_claim.add_claim_attachment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The stored attachment returned by an upload. The editors keep its id for a later delete and its
 * fileName as the attachment's name, which the delete call sends back as myFileName.
 */
public class Data {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("fileName")
    @Expose
    private String fileName;

    public Integer getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }
}
