/*
 * Holds one general-ledger account entry parsed from JSON by Gson, read through getters and
 * setters. toString joins the secondary code and description into a single label, so anything that
 * displays the object by its string form shows both.
 */
package com.garnolor.spurerp.models.api.documents.customer_invoice.detail_drops_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GLCode {

    /**
     * JSON keys with an upper-case GL prefix bind to fields starting with lower-case gL, and the
     * accessors use GL again; parsing follows only the annotation value, so renaming the Java
     * field does not change what is read.
     */
    @SerializedName("GLAutoID")
    @Expose
    private Integer gLAutoID;
    @SerializedName("systemAccountCode")
    @Expose
    private String systemAccountCode;
    @SerializedName("GLSecondaryCode")
    @Expose
    private String gLSecondaryCode;
    @SerializedName("GLDescription")
    @Expose
    private String gLDescription;
    @SerializedName("subCategory")
    @Expose
    private String subCategory;
    /**
     * Integer category ID passed through unchanged; nothing in this class reads it.
     */
    @SerializedName("accountCategoryTypeID")
    @Expose
    private Integer accountCategoryTypeID;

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

    public Integer getAccountCategoryTypeID() {
        return accountCategoryTypeID;
    }

    public void setAccountCategoryTypeID(Integer accountCategoryTypeID) {
        this.accountCategoryTypeID = accountCategoryTypeID;
    }

    /**
     * Joins secondary code and description with " - ", e.g. "1001" and "Cash" give "1001 - Cash".
     * A null part prints as the word "null", e.g. "null - Cash".
     */
    @Override
    public String toString() {
        return this.gLSecondaryCode + " - " + this.gLDescription;
    }

}
