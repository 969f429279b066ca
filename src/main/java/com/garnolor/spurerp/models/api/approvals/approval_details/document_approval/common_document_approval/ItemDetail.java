/*
 * Models one item line of a document approval as Gson reads it from JSON. It covers item identity,
 * requested quantity and unit, pricing and discount, narration, the pulled document code,
 * warehouse, tax, and previous, current and adjustment values for stock and Wac. Each field is
 * bound to its JSON key by @SerializedName and marked @Expose, and each getter and setter only
 * returns or assigns its field. Numeric types are mixed: identifiers are Integer and the quantity
 * and pricing values are Double. The tax amount and all six stock and Wac values are Strings, so
 * they arrive as text and any arithmetic on them needs parsing by the caller.
 */
package com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemDetail {
       /**
        * Both identifiers are boxed Integers. A JSON key that is absent or null leaves null, and
        * auto-unboxing such a value throws NullPointerException.
        */
       @SerializedName("documentDetailAutoID")
        @Expose
        private Integer documentDetailAutoID;
       @SerializedName("itemAutoID")
        @Expose
        private Integer itemAutoID;
        @SerializedName("itemSystemCode")
        @Expose
        private String itemSystemCode;
        @SerializedName("itemDescription")
        @Expose
        private String itemDescription;
        /**
         * A Double, so a fractional quantity such as 2.5 is accepted. Gson's Double reading also
         * takes a quoted number like "2.5", but fails on text that does not parse as a number.
         */
        @SerializedName("requestedQty")
        @Expose
        private Double requestedQty;
        /**
         * The unit arrives both as an Integer ID and as a display string, and nothing here keeps
         * the two consistent.
         */
        @SerializedName("unitOfMeasureID")
        @Expose
        private Integer unitOfMeasureID;
        @SerializedName("unitOfMeasure")
        @Expose
        private String unitOfMeasure;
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
         * Taken as sent from JSON. No method derives it from requestedQty, unitAmount or the
         * discount fields, so changing those through the setters does not update it.
         */
        @SerializedName("totalAmount")
        @Expose
        private Double totalAmount;
        @SerializedName("narration")
        @Expose
        private String narration;
        /**
         * The same JSON key appears in GLDetail and MergedDocDetail. Here it is stored as an
         * unchecked string, null when absent.
         */
        @SerializedName("pulledDocCode")
        @Expose
        private String pulledDocCode;
        /**
         * Warehouse and its location arrive as display strings with no ID, so the line carries no
         * numeric key for them.
         */
        @SerializedName("warehouse")
        @Expose
        private String warehouse;
        @SerializedName("wareHouseLocation")
        @Expose
        private String wareHouseLocation;
        /**
         * The tax identifier is a String here, while the item and unit identifiers are Integers.
         */
        @SerializedName("taxID")
        @Expose
        private String taxID;
        @SerializedName("taxDescription")
        @Expose
        private String taxDescription;
        /**
         * TaxDetail holds its tax amount as a Double defaulting to 0.00, but this one is a String
         * that stays null when absent. Gson's string reading keeps a JSON number as its text, so
         * 12.50 becomes "12.50" and must be parsed before use.
         */
        @SerializedName("taxAmount")
        @Expose
        private String taxAmount;
        /**
         * The six stock and Wac values come as previous, current and adjustment fields, all
         * Strings, with no relation enforced between them. An absent key leaves null, so a caller
         * parsing them must check for null before calling Double.parseDouble.
         */
        @SerializedName("previousStock")
        @Expose
        private String previousStock;
        @SerializedName("previousWac")
        @Expose
        private String previousWac;
        @SerializedName("currentStock")
        @Expose
        private String currentStock;
        @SerializedName("currentWac")
        @Expose
        private String currentWac;
        @SerializedName("adjustmentStock")
        @Expose
        private String adjustmentStock;
        @SerializedName("adjustmentWac")
        @Expose
        private String adjustmentWac;

        public Integer getDocumentDetailAutoID() {
            return documentDetailAutoID;
        }

        public void setDocumentDetailAutoID(Integer documentDetailAutoID) {
            this.documentDetailAutoID = documentDetailAutoID;
        }

        public Integer getItemAutoID() {
            return itemAutoID;
        }

        public void setItemAutoID(Integer itemAutoID) {
            this.itemAutoID = itemAutoID;
        }

        public String getItemSystemCode() {
            return itemSystemCode;
        }

        public void setItemSystemCode(String itemSystemCode) {
            this.itemSystemCode = itemSystemCode;
        }

        public String getItemDescription() {
            return itemDescription;
        }

        public void setItemDescription(String itemDescription) {
            this.itemDescription = itemDescription;
        }

        public Double getRequestedQty() {
            return requestedQty;
        }

        public void setRequestedQty(Double requestedQty) {
            this.requestedQty = requestedQty;
        }

        public Integer getUnitOfMeasureID() {
            return unitOfMeasureID;
        }

        public void setUnitOfMeasureID(Integer unitOfMeasureID) {
            this.unitOfMeasureID = unitOfMeasureID;
        }

        public String getUnitOfMeasure() {
            return unitOfMeasure;
        }

        public void setUnitOfMeasure(String unitOfMeasure) {
            this.unitOfMeasure = unitOfMeasure;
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

        public String getWarehouse() {
            return warehouse;
        }

        public void setWarehouse(String warehouse) {
            this.warehouse = warehouse;
        }

        public String getWareHouseLocation() {
            return wareHouseLocation;
        }

        public void setWareHouseLocation(String wareHouseLocation) {
            this.wareHouseLocation = wareHouseLocation;
        }

        public String getTaxID() {
            return taxID;
        }

        public void setTaxID(String taxID) {
            this.taxID = taxID;
        }

        public String getTaxDescription() {
            return taxDescription;
        }

        public void setTaxDescription(String taxDescription) {
            this.taxDescription = taxDescription;
        }

        /**
         * Returns the raw text or null, so callers who need a number must parse it.
         */
        public String getTaxAmount() {
            return taxAmount;
        }

        public void setTaxAmount(String taxAmount) {
            this.taxAmount = taxAmount;
        }

        public String getPreviousStock() {
            return previousStock;
        }

        public void setPreviousStock(String previousStock) {
            this.previousStock = previousStock;
        }

        public String getPreviousWac() {
            return previousWac;
        }

        public void setPreviousWac(String previousWac) {
            this.previousWac = previousWac;
        }

        public String getCurrentStock() {
            return currentStock;
        }

        public void setCurrentStock(String currentStock) {
            this.currentStock = currentStock;
        }

        public String getCurrentWac() {
            return currentWac;
        }

        public void setCurrentWac(String currentWac) {
            this.currentWac = currentWac;
        }

        public String getAdjustmentStock() {
            return adjustmentStock;
        }

        public void setAdjustmentStock(String adjustmentStock) {
            this.adjustmentStock = adjustmentStock;
        }

        public String getAdjustmentWac() {
            return adjustmentWac;
        }

        public void setAdjustmentWac(String adjustmentWac) {
            this.adjustmentWac = adjustmentWac;
        }


}
