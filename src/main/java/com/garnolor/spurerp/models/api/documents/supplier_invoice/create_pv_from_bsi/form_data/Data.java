/*
 * Gson model of the form data for creating a payment from an invoice. It holds the invoice's
 * remaining balance, a currency object, a list of Bank entries, a list of supplier bank entries, a
 * cheque register policy flag and the supplier's currency id.
 */
package com.garnolor.spurerp.models.api.documents.supplier_invoice.create_pv_from_bsi.form_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("Invoice_balance")
    @Expose
    private Double invoiceBalance;
    @SerializedName("Currency")
    @Expose
    private Currency currency;
    /**
     * Both lists start as null, so a response without these keys gives null rather than an empty
     * list; check before iterating.
     */
    @SerializedName("bank")
    @Expose
    private List<Bank> bank = null;
    @SerializedName("supplier_banks")
    @Expose
    private List<SupplierBank> supplierBanks = null;
    /**
     * Defaults to 0 when the key is absent, because Gson builds the object with its no-argument
     * constructor and so runs this initializer. An explicit JSON null still sets it to null.
     */
    @SerializedName("chequeRegistryPolicy")
    @Expose
    private Integer chequeRegistryPolicy = 0;
    @SerializedName("supplierCurrencyID")
    @Expose
    private Integer supplierCurrencyID;


    public Double getInvoiceBalance() {
        return invoiceBalance;
    }

    public void setInvoiceBalance(Double invoiceBalance) {
        this.invoiceBalance = invoiceBalance;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public List<Bank> getBank() {
        return bank;
    }

    public void setBank(List<Bank> bank) {
        this.bank = bank;
    }

    public List<SupplierBank> getSupplierBanks() {
        return supplierBanks;
    }

    public void setSupplierBanks(List<SupplierBank> supplierBanks) {
        this.supplierBanks = supplierBanks;
    }

    public Integer getChequeRegistryPolicy() {
        return chequeRegistryPolicy;
    }

    public void setChequeRegistryPolicy(Integer chequeRegistryPolicy) {
        this.chequeRegistryPolicy = chequeRegistryPolicy;
    }

    public Integer getSupplierCurrencyID() {
        return supplierCurrencyID;
    }

    public void setSupplierCurrencyID(Integer supplierCurrencyID) {
        this.supplierCurrencyID = supplierCurrencyID;
    }
}
