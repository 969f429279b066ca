/*
 * Describes one ledger account as nested under the "GLCode" key of a Detail, with Gson binding
 * each field to its JSON key and trivial accessors around them.
 */
package com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.supplier_invoice_approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GLCode {

    /**
     * The key is read into a nullable Integer. A JSON string that is not a whole number makes Gson
     * throw a JsonSyntaxException.
     */
    @SerializedName("GLAutoID")
    @Expose
    private Integer gLAutoID;
    @SerializedName("systemAccountCode")
    @Expose
    private String systemAccountCode;
    /**
     * As with the ID, the key's casing differs from the field name, and only the annotation string
     * decides matching.
     */
    @SerializedName("GLSecondaryCode")
    @Expose
    private String gLSecondaryCode;
    @SerializedName("GLDescription")
    @Expose
    private String gLDescription;
    @SerializedName("subCategory")
    @Expose
    private String subCategory;

    public Integer getGLAutoID() {
        return gLAutoID;
    }

    public void setGLAutoID(Integer gLAutoID) {
        this.gLAutoID = gLAutoID;
    }

    public String getSystemAccountCode() {
        return systemAccountCode;
    }

    public void setSystemAccountCode(String systemAccountCode) {
        this.systemAccountCode = systemAccountCode;
    }

    public String getGLSecondaryCode() {
        return gLSecondaryCode;
    }

    public void setGLSecondaryCode(String gLSecondaryCode) {
        this.gLSecondaryCode = gLSecondaryCode;
    }

    public String getGLDescription() {
        return gLDescription;
    }

    public void setGLDescription(String gLDescription) {
        this.gLDescription = gLDescription;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

}
