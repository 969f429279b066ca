/*
 * Holds one extra charge row that Gson reads from or writes to JSON: a description, an amount and
 * a tax flag. Each field is bound to its JSON key by @SerializedName and carries @Expose, and the
 * accessors only read and write the fields.
 */
package com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExtraChargesDetail {
        @SerializedName("extraChargeDescription")
        @Expose
        private String extraChargeDescription;
        @SerializedName("extraChargeAmount")
        @Expose
        private Double extraChargeAmount;
        /**
         * Kept as a nullable Integer, not a boolean. Nothing here gives its values a meaning, so
         * callers must compare it themselves and handle null.
         */
        @SerializedName("isTaxApplicable")
        @Expose
        private Integer isTaxApplicable;

        public String getExtraChargeDescription() {
            return extraChargeDescription;
        }

        public void setExtraChargeDescription(String extraChargeDescription) {
            this.extraChargeDescription = extraChargeDescription;
        }

        public Double getExtraChargeAmount() {
            return extraChargeAmount;
        }

        public void setExtraChargeAmount(Double extraChargeAmount) {
            this.extraChargeAmount = extraChargeAmount;
        }

        public Integer getIsTaxApplicable() {
            return isTaxApplicable;
        }

        public void setIsTaxApplicable(Integer isTaxApplicable) {
            this.isTaxApplicable = isTaxApplicable;
        }

}
