/*
 * Carries one general ledger line of a document approval as Gson maps it from JSON: account codes,
 * segment, amounts, narration and the debit and credit sides. Each private field is tied to a JSON
 * key by @SerializedName and marked @Expose, so it is read and written even when Gson is built to
 * skip unexposed fields. All numbers are boxed, so a key missing from the JSON leaves null rather
 * than zero. The getters and setters pass values through unchanged, with no arithmetic between
 * them.
 */
package com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GLDetail {
        /**
         * Boxed Integer row key. It is null when the JSON omits it, so unboxing it into an int
         * throws NullPointerException.
         */
        @SerializedName("documentDetailAutoID")
        @Expose
        private Integer documentDetailAutoID;
        /**
         * The JSON keys for the four GL fields start with capital letters, while the fields start
         * with a lowercase g. The wire format follows the annotation, so the field may be renamed
         * but the annotation string must stay.
         */
        @SerializedName("GLCode")
        @Expose
        private String gLCode;
        @SerializedName("GLSystemCode")
        @Expose
        private String gLSystemCode;
        @SerializedName("GLDescription")
        @Expose
        private String gLDescription;
        @SerializedName("GLType")
        @Expose
        private String gLType;
        @SerializedName("segmentCode")
        @Expose
        private String segmentCode;
        @SerializedName("unitAmount")
        @Expose
        private Double unitAmount;
        @SerializedName("discountPercentage")
        @Expose
        private Double discountPercentage;
        @SerializedName("discountAmount")
        @Expose
        private Double discountAmount;
        /**
         * Stored as sent. No method here derives it from unitAmount, discountPercentage or
         * discountAmount, so it need not agree with them.
         */
        @SerializedName("totalAmount")
        @Expose
        private Double totalAmount;
        @SerializedName("narration")
        @Expose
        private String narration;
        @SerializedName("pulledDocCode")
        @Expose
        private String pulledDocCode;
        /**
         * Debit and credit are separate nullable fields with no check between them, so a line may
         * carry either, both or neither.
         */
        @SerializedName("debitAmount")
        @Expose
        private Double debitAmount;
        @SerializedName("creditAmount")
        @Expose
        private Double creditAmount;

        public Integer getDocumentDetailAutoID() {
            return documentDetailAutoID;
        }

        public void setDocumentDetailAutoID(Integer documentDetailAutoID) {
            this.documentDetailAutoID = documentDetailAutoID;
        }

        /**
         * Accessor names keep the lowercase g of the fields, as in getgLCode. Gson reads fields,
         * not getters, so renaming these affects only Java callers.
         */
        public String getgLCode() {
            return gLCode;
        }

        public void setgLCode(String gLCode) {
            this.gLCode = gLCode;
        }

        public String getgLSystemCode() {
            return gLSystemCode;
        }

        public void setgLSystemCode(String gLSystemCode) {
            this.gLSystemCode = gLSystemCode;
        }

        public String getgLDescription() {
            return gLDescription;
        }

        public void setgLDescription(String gLDescription) {
            this.gLDescription = gLDescription;
        }

        public String getgLType() {
            return gLType;
        }

        public void setgLType(String gLType) {
            this.gLType = gLType;
        }

        public String getSegmentCode() {
            return segmentCode;
        }

        public void setSegmentCode(String segmentCode) {
            this.segmentCode = segmentCode;
        }

        public Double getUnitAmount() {
            return unitAmount;
        }

        public void setUnitAmount(Double unitAmount) {
            this.unitAmount = unitAmount;
        }

        public Double getDiscountPercentage() {
            return discountPercentage;
        }

        public void setDiscountPercentage(Double discountPercentage) {
            this.discountPercentage = discountPercentage;
        }

        public Double getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(Double discountAmount) {
            this.discountAmount = discountAmount;
        }

        public Double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(Double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getNarration() {
            return narration;
        }

        public void setNarration(String narration) {
            this.narration = narration;
        }

        public String getPulledDocCode() {
            return pulledDocCode;
        }

        public void setPulledDocCode(String pulledDocCode) {
            this.pulledDocCode = pulledDocCode;
        }

        public Double getDebitAmount() {
            return debitAmount;
        }

        public void setDebitAmount(Double debitAmount) {
            this.debitAmount = debitAmount;
        }

        public Double getCreditAmount() {
            return creditAmount;
        }

        public void setCreditAmount(Double creditAmount) {
            this.creditAmount = creditAmount;
        }


}
