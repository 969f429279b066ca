/*
 * Holds one bank or cash account entry that Gson builds from JSON. Each field is bound to the JSON
 * key named in its @SerializedName, and a nested ChequeDetails object sits under cheque_details.
 * toString turns the entry into a one-line label and picks a cash or a bank layout from isCash.
 */
package com.garnolor.spurerp.models.api.documents.commons.header_dropdowns;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bank {

    /**
     * The JSON key is GLAutoID with capital letters. The field name can change freely, but the
     * annotation value must keep matching the key in the JSON.
     */
    @SerializedName("GLAutoID")
    @Expose
    private Integer gLAutoID;
    @SerializedName("bankName")
    @Expose
    private String bankName;
    @SerializedName("bankBranch")
    @Expose
    private String bankBranch;
    @SerializedName("bankSwiftCode")
    @Expose
    private String bankSwiftCode;
    @SerializedName("bankAccountNumber")
    @Expose
    private String bankAccountNumber;
    @SerializedName("subCategory")
    @Expose
    private String subCategory;
    /**
     * Kept as a boxed Integer so that a missing or null JSON value stays null instead of becoming
     * 0, and toString depends on that difference.
     */
    @SerializedName("isCash")
    @Expose
    private Integer isCash;
    @SerializedName("cheque_details")
    @Expose
    private ChequeDetails chequeDetails;

    public Integer getGLAutoID() {
        return gLAutoID;
    }

    public void setGLAutoID(Integer gLAutoID) {
        this.gLAutoID = gLAutoID;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public String getBankSwiftCode() {
        return bankSwiftCode;
    }

    public void setBankSwiftCode(String bankSwiftCode) {
        this.bankSwiftCode = bankSwiftCode;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public Integer getIsCash() {
        return isCash;
    }

    public void setIsCash(Integer isCash) {
        this.isCash = isCash;
    }

    public ChequeDetails getChequeDetails() {
        return chequeDetails;
    }

    public void setChequeDetails(ChequeDetails chequeDetails) {
        this.chequeDetails = chequeDetails;
    }

    @Override
    public String toString() {
        // Only isCash == 1 shows as cash with subCategory; any other value, or none, shows full
        // bank details.
        if(isCash != null && isCash == 1) {
            return bankName + " - " + subCategory + " - Cash";
        }
        else {
            // Any null field prints as the word null. For example, "Main", "City", "ABCD" and
            // "123" give "Main - City - ABCD - 123 - Bank".
            return bankName + " - " + bankBranch + " - " + bankSwiftCode + " - " + bankAccountNumber + " - Bank";
        }
    }
}
