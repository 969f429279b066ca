package com.garnolor.spurerp.models.api.leave_application.leave_history_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A file attached to a saved leave application. A tap hands id, fileName and link to
 * DownloadService.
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
     * The leave form's copy of this server file: it keeps the server id (so it is not uploaded
     * again and a delete goes to the server) and the link a tap downloads.
     */
    public com.garnolor.spurerp.models.ui.attachment_draft.Attachment getFormAttachment() {
        return new com.garnolor.spurerp.models.ui.attachment_draft.Attachment(id, fileName, description, link);
    }
}
