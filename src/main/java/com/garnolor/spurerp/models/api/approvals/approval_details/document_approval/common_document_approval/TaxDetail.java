/*
 * Describes one tax in a document approval as Gson binds it from JSON: its ID, description, short
 * code, percentage, amount and narration. Each field is mapped by @SerializedName and marked
 * @Expose, and the accessors read or assign fields directly.
 */
package com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaxDetail {
        @SerializedName("taxAutoID")
        @Expose
        private String taxAutoID;

        @SerializedName("taxDescription")
        @Expose
        private String taxDescription;
        @SerializedName("taxShortCode")
        @Expose
        private String taxShortCode;
        /**
         * Nothing here derives taxAmount from taxPercentage, so both are stored as given.
         */
        @SerializedName("taxPercentage")
        @Expose
        private Double taxPercentage;
        /**
         * Starts at 0.00, so a new TaxDetail, or one read from JSON without this key, reports zero
         * instead of null. Gson runs this initializer through the class's implicit no-argument
         * constructor, but an explicit JSON null still sets the field to null.
         */
        @SerializedName("taxAmount")
        @Expose
        private Double taxAmount = 0.00;
        @SerializedName("narration")
        @Expose
        private String narration;

        public String getTaxAutoID() {
            return taxAutoID;
        }

        public void setTaxAutoID(String taxAutoID) {
            this.taxAutoID = taxAutoID;
        }

        public String getNarration() {
            return narration;
        }

        public void setNarration(String narration) {
            this.narration = narration;
        }

        public String getTaxDescription() {
            return taxDescription;
        }

        public void setTaxDescription(String taxDescription) {
            this.taxDescription = taxDescription;
        }

        public String getTaxShortCode() {
            return taxShortCode;
        }

        public void setTaxShortCode(String taxShortCode) {
            this.taxShortCode = taxShortCode;
        }

        public Double getTaxPercentage() {
            return taxPercentage;
        }

        public void setTaxPercentage(Double taxPercentage) {
            this.taxPercentage = taxPercentage;
        }

        public Double getTaxAmount() {
            return taxAmount;
        }

        public void setTaxAmount(Double taxAmount) {
            this.taxAmount = taxAmount;
        }
}
