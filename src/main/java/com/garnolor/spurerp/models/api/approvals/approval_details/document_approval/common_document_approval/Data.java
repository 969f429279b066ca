/*
 * Gson maps a generic document's approval-details JSON onto these fields by their @SerializedName
 * keys. Each getter hands the field back as it is, with no copy and no default. Every detail list
 * starts as null, so a key the server leaves out reads back as null, not as an empty list.
 */
package com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for any other document under approval: its header and the detail lists shown
 * as tabs. It travels to the tab fragments as JSON, so every field round-trips through Gson.
 */
public class Data {

    /**
     * Null when the response has no "header" key, and callers reach the document's identity and
     * currency only through it.
     */
    @SerializedName("header")
    @Expose
    private Header header;
    @SerializedName("itemDetails")
    @Expose
    private List<ItemDetail> itemDetails = null;
    @SerializedName("glDetails")
    @Expose
    private List<GLDetail> glDetails = null;
    @SerializedName("taxDetails")
    @Expose
    private List<TaxDetail> taxDetails = null;
    @SerializedName("discountDetails")
    @Expose
    private List<DiscountDetail> discountDetails = null;
    @SerializedName("advanceDetails")
    @Expose
    private List<AdvanceDetail> advanceDetails = null;
    @SerializedName("extrachargesDetails")
    @Expose
    private List<ExtraChargesDetail> extrachargesDetails = null;
    @SerializedName("mergedDocDetails")
    @Expose
    private List<MergedDocDetail> mergedDocDetails = null;
    /**
     * Boxed Double, so a missing "documentGrandTotal" stays null, and unboxing it to show the
     * total throws a NullPointerException.
     */
    @SerializedName("documentGrandTotal")
    @Expose
    private Double documentGrandTotal;
    @SerializedName("attachments")
    @Expose
    private List<Attachment> attachments = null;

    public Header getHeader() {
        return header;
    }

    public List<ItemDetail> getItemDetails() {
        return itemDetails;
    }

    public List<GLDetail> getGlDetails() {
        return glDetails;
    }

    public List<TaxDetail> getTaxDetails() {
        return taxDetails;
    }

    public List<DiscountDetail> getDiscountDetails() {
        return discountDetails;
    }

    public List<AdvanceDetail> getAdvanceDetails() {
        return advanceDetails;
    }

    public List<ExtraChargesDetail> getExtrachargesDetails() {
        return extrachargesDetails;
    }

    public List<MergedDocDetail> getMergedDocDetails() {
        return mergedDocDetails;
    }

    public Double getDocumentGrandTotal() {
        return documentGrandTotal;
    }

    /**
     * Returns the list Gson built, not a copy, so an entry a caller removes or reorders changes
     * what every later caller sees.
     */
    public List<Attachment> getAttachments() {
        return attachments;
    }

}
