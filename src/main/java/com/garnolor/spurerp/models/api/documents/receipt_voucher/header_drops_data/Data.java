/*
 * Holds the receipt voucher header pickers that Gson fills from the reply's "data" object: the
 * segment, currency, customer and bank lists, plus the user's default segment and currency as
 * plain Integer values. The getters hand back the stored lists themselves rather than copies.
 */
package com.garnolor.spurerp.models.api.documents.receipt_voucher.header_drops_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Header dropdown lists of the receipt voucher form, with the user's default segment and currency.
 */
public class Data {

    /**
     * Each list stays null when its key is missing from the JSON, so check it before iterating or
     * binding it to a picker.
     */
    @SerializedName("segment")
    @Expose
    private List<Segment> segment = null;
    @SerializedName("currency")
    @Expose
    private List<Currency> currency = null;
    @SerializedName("customer")
    @Expose
    private List<Customer> customer = null;
    @SerializedName("bank")
    @Expose
    private List<Bank> bank = null;
    @SerializedName("user_segment")
    @Expose
    private Integer userSegment;
    @SerializedName("user_currency")
    @Expose
    private Integer userCurrency;

    public List<Segment> getSegment() {
        return segment;
    }

    public List<Currency> getCurrency() {
        return currency;
    }

    public List<Customer> getCustomer() {
        return customer;
    }

    public List<Bank> getBank() {
        return bank;
    }

    public Integer getUserSegment() {
        return userSegment;
    }

    public Integer getUserCurrency() {
        return userCurrency;
    }
}
