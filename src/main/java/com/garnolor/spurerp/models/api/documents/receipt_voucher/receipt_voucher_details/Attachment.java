package com.garnolor.spurerp.models.api.documents.receipt_voucher.receipt_voucher_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A file attached to a saved receipt voucher. A tap hands id, fileName and link to DownloadService.
 */
public class Attachment {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("fileName")
    @Expose
    private String fileName;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("link")
    @Expose
    private String link;

    public Integer getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    /**
     * The draft form's copy of this server file. Its name is the server file name, which a delete
     * sends back as myFileName, and its link makes a tap download it.
     */
    public com.garnolor.spurerp.models.ui.attachment_draft.Attachment getFormAttachment() {
        return new com.garnolor.spurerp.models.ui.attachment_draft.Attachment(id, fileName, description, link);
    }
}
