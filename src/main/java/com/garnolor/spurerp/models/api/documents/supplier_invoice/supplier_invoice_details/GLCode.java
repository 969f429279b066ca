/*
 * Holds the GL account chosen on an invoice line, as Gson reads it from the JSON object under
 * "GLCode". Detail.toGLDetailFormObject copies GLAutoID, GLSecondaryCode and GLDescription into
 * the GLDetail payload. systemAccountCode and subCategory are kept on this object but not copied.
 */
package com.garnolor.spurerp.models.api.documents.supplier_invoice.supplier_invoice_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GLCode {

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
