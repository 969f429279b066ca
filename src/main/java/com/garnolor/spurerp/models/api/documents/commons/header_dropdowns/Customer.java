/*
 * Holds one customer entry that Gson parses from JSON keys such as cus_code and cus_desc, and
 * toString formats it as a one-line label.
 */
package com.garnolor.spurerp.models.api.documents.commons.header_dropdowns;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Customer {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("cus_code")
    @Expose
    private String cusCode;
    @SerializedName("cus_desc")
    @Expose
    private String cusDesc;
    @SerializedName("cus_country")
    @Expose
    private String cusCountry;
    /**
     * Stored as an Integer rather than text, and toString leaves it out, so it never appears in
     * the label.
     */
    @SerializedName("cus_currency")
    @Expose
    private Integer cusCurrency;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCusCode() {
        return cusCode;
    }

    public void setCusCode(String cusCode) {
        this.cusCode = cusCode;
    }

    public String getCusDesc() {
        return cusDesc;
    }

    public void setCusDesc(String cusDesc) {
        this.cusDesc = cusDesc;
    }

    public String getCusCountry() {
        return cusCountry;
    }

    public void setCusCountry(String cusCountry) {
        this.cusCountry = cusCountry;
    }

    public Integer getCusCurrency() {
        return cusCurrency;
    }

    public void setCusCurrency(Integer cusCurrency) {
        this.cusCurrency = cusCurrency;
    }

    @Override
    public String toString() {
        // Joins code, description and country with " - ", so "C01", "Sample" and "Country" give
        // "C01 - Sample - Country". A null part prints as null.
        return cusCode + " - " + cusDesc + " - " + cusCountry;
    }
}
