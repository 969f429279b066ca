/*
 * Describes one account code entry read from JSON by Gson: a numeric ID, two codes, a description
 * and a sub-category. It has plain accessors and a toString that supplies its display text.
 */
package com.garnolor.spurerp.models.api.documents.commons.details_dropdowns;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GLCode {

    /**
     * The JSON keys start with capitals, such as GLAutoID, so the Java fields carry a lowercase g
     * prefix while the annotations keep the exact keys.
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

    /**
     * Builds secondary code, dash, description, for example 4010 - Sales; a missing part prints as
     * the word null, because string concatenation turns a null reference into "null".
     */
    @Override
    public String toString() {
        return getGLSecondaryCode() + " - " + getGLDescription();
    }
}
