/*
 * Holds the GL account object nested in an invoice line. Gson fills it from keys that begin with a
 * capital GL, while the fields begin with a lower-case g. Detail.toGLDetailFormObject reads its
 * auto ID, secondary code and description when it builds a GL form payload.
 */
package com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GLCode {

    /**
     * The getters keep the capital GL, as in getGLAutoID, so callers use those names rather than
     * ones based on the lower-case field.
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
