/*
 * Holds one bank or cash account option read by Gson from the receipt voucher header JSON, with
 * each field bound to its JSON key through @SerializedName. Callers read the values through the
 * getters, and toString builds the label shown for the option, choosing the cash or the bank form
 * from isCash.
 */
package com.garnolor.spurerp.models.api.documents.receipt_voucher.header_drops_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bank{

    @SerializedName("bankAccountNumber")
    @Expose
    private String bankAccountNumber;
    @SerializedName("bankBranch")
    @Expose
    private String bankBranch;
    @SerializedName("bankName")
    @Expose
    private String bankName;
    @SerializedName("bankSwiftCode")
    @Expose
    private String bankSwiftCode;
    @SerializedName("GLAutoID")
    @Expose
    private Integer gLAutoID;
    @SerializedName("subCategory")
    @Expose
    private String subCategory;
    /**
     * An Integer flag rather than a boolean, so JSON 0 and 1 numbers map straight onto it;
     * toString treats the option as cash only when it equals 1.
     */
    @SerializedName("isCash")
    @Expose
    private Integer isCash;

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

    @Override
    public String toString() {
        // Only 1 gives the cash label; any other number, 0 or none gives the bank label. Null
        // string fields print as "null".
        if(isCash != null && isCash == 1)
            return bankName + " - " + subCategory + " - Cash";
        else
            return bankName+" - "+bankBranch+" - "+bankSwiftCode+" - "+bankAccountNumber+" - Bank"; }
}
