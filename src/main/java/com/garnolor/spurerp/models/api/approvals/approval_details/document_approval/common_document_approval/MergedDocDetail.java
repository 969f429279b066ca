/*
 * Holds one document detail row as Gson binds it from JSON, with fields for a pulled document,
 * item, party and cheque side by side in one flat shape. Each field is tied to a JSON key by
 * @SerializedName and marked @Expose, and the getters and setters only pass values through. Only
 * pulledDocAmount, dueAmount, balanceAmount and totalAmount are Doubles. Dates, unitAmount, qty
 * and bankCurrencyAmount are Strings that keep the JSON text and need parsing by the caller. Keys
 * absent from a given row leave their fields null.
 */
package com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MergedDocDetail {
        @SerializedName("documentDetailAutoID")
        @Expose
        private Integer documentDetailAutoID;
        /**
         * docType and documentID are both free strings with no limit on their values. documentID
         * is a String, while documentDetailAutoID is an Integer.
         */
        @SerializedName("docType")
        @Expose
        private String docType;
        @SerializedName("documentID")
        @Expose
        private String documentID;
        @SerializedName("pulledDocCode")
        @Expose
        private String pulledDocCode;
        /**
         * Dates stay as the raw JSON strings, with no parsing or format check, so ordering or
         * comparing them needs conversion by the caller.
         */
        @SerializedName("pulledDocDate")
        @Expose
        private String pulledDocDate;
        @SerializedName("pulledDocAmount")
        @Expose
        private Double pulledDocAmount;
        /**
         * No code here relates these three amounts to one another. Each is taken as sent and stays
         * null if its key is missing.
         */
        @SerializedName("dueAmount")
        @Expose
        private Double dueAmount;
        @SerializedName("balanceAmount")
        @Expose
        private Double balanceAmount;
        @SerializedName("referenceNo")
        @Expose
        private String referenceNo;
        @SerializedName("totalAmount")
        @Expose
        private Double totalAmount;
        @SerializedName("segmentCode")
        @Expose
        private String segmentCode;
        /**
         * A String here, though GLDetail and ItemDetail hold unitAmount as a Double. A JSON number
         * is kept as its text, so 4.50 arrives as "4.50".
         */
        @SerializedName("unitAmount")
        @Expose
        private String unitAmount;
        @SerializedName("item")
        @Expose
        private String item;
        /**
         * The JSON key is upper-case UOM, while the field and accessors use uOM. Only the
         * annotation string decides the wire name.
         */
        @SerializedName("UOM")
        @Expose
        private String uOM;
        /**
         * Quantity is text here, unlike ItemDetail's Double requestedQty, so arithmetic on it
         * needs parsing first.
         */
        @SerializedName("qty")
        @Expose
        private String qty;
        @SerializedName("party")
        @Expose
        private String party;
        /**
         * Cheque number, cheque date and bankCurrencyAmount are all Strings, and they are null for
         * rows whose JSON lacks them.
         */
        @SerializedName("chequeNo")
        @Expose
        private String chequeNo;
        @SerializedName("chequeDate")
        @Expose
        private String chequeDate;
        @SerializedName("bankCurrencyAmount")
        @Expose
        private String bankCurrencyAmount;

        public Integer getDocumentDetailAutoID() {
            return documentDetailAutoID;
        }

        public void setDocumentDetailAutoID(Integer documentDetailAutoID) {
            this.documentDetailAutoID = documentDetailAutoID;
        }

        public String getDocType() {
            return docType;
        }

        public void setDocType(String docType) {
            this.docType = docType;
        }

        public String getDocumentID() {
            return documentID;
        }

        public void setDocumentID(String documentID) {
            this.documentID = documentID;
        }

        public String getPulledDocCode() {
            return pulledDocCode;
        }

        public void setPulledDocCode(String pulledDocCode) {
            this.pulledDocCode = pulledDocCode;
        }

        public String getPulledDocDate() {
            return pulledDocDate;
        }

        public void setPulledDocDate(String pulledDocDate) {
            this.pulledDocDate = pulledDocDate;
        }

        public Double getPulledDocAmount() {
            return pulledDocAmount;
        }

        public void setPulledDocAmount(Double pulledDocAmount) {
            this.pulledDocAmount = pulledDocAmount;
        }

        public Double getDueAmount() {
            return dueAmount;
        }

        public void setDueAmount(Double dueAmount) {
            this.dueAmount = dueAmount;
        }

        public Double getBalanceAmount() {
            return balanceAmount;
        }

        public void setBalanceAmount(Double balanceAmount) {
            this.balanceAmount = balanceAmount;
        }

        public String getReferenceNo() {
            return referenceNo;
        }

        public void setReferenceNo(String referenceNo) {
            this.referenceNo = referenceNo;
        }

        public Double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(Double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getSegmentCode() {
            return segmentCode;
        }

        public void setSegmentCode(String segmentCode) {
            this.segmentCode = segmentCode;
        }

        public String getUnitAmount() {
            return unitAmount;
        }

        public void setUnitAmount(String unitAmount) {
            this.unitAmount = unitAmount;
        }

        public String getItem() {
            return item;
        }

        public void setItem(String item) {
            this.item = item;
        }

        public String getuOM() {
            return uOM;
        }

        public void setuOM(String uOM) {
            this.uOM = uOM;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getParty() {
            return party;
        }

        public void setParty(String party) {
            this.party = party;
        }

        public String getChequeNo() {
            return chequeNo;
        }

        public void setChequeNo(String chequeNo) {
            this.chequeNo = chequeNo;
        }

        public String getChequeDate() {
            return chequeDate;
        }

        public void setChequeDate(String chequeDate) {
            this.chequeDate = chequeDate;
        }

        public String getBankCurrencyAmount() {
            return bankCurrencyAmount;
        }

        public void setBankCurrencyAmount(String bankCurrencyAmount) {
            this.bankCurrencyAmount = bankCurrencyAmount;
        }


}
