/*
 * Holds one customer option read by Gson from the receipt voucher header JSON, each field bound to
 * its key through @SerializedName, and renders it as a single display label through toString.
 */
package com.garnolor.spurerp.models.api.documents.receipt_voucher.header_drops_data;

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
     * A numeric currency id, not a code or name, and it is left out of the toString label.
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
        // Joins code, description and country with " - ", so "C01", "Main Store" and "UAE" give
        // "C01 - Main Store - UAE"; a null part prints as "null".
        return (cusCode+" - "+cusDesc+" - "+cusCountry);
    }
}
