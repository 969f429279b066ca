package com.garnolor.spurerp.models.ui.attachment_draft;

import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * An attachment shown in a draft form. A local file not yet known to the server has id -1 and no
 * link; an attachment the server already holds has its id and the link to download it.
 */
public class Attachment {

    private int id = -1;
    private String name;
    private File file;
    private String description;
    private String link;
    private AttachmentType attachmentType;

    /**
     * A local file picked or photographed by the user.
     */
    public Attachment(String name, File file, String description, AttachmentType attachmentType) {
        this.name = name;
        this.file = file;
        this.description = description;
        this.attachmentType = attachmentType;
    }

    /**
     * An attachment the server already holds, opened through its link.
     */
    public Attachment(int id, String name, String description, String link) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.link = link;
        this.attachmentType = AttachmentType.TYPE_DOCUMENT;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public File getFile() {
        return file;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLink() {
        return link;
    }

    public AttachmentType getAttachmentType() {
        return attachmentType;
    }

    /**
     * Taken from the file's extension; a photo without a known extension is sent as JPEG and any
     * other unknown file as binary data.
     */
    public String getMimeType() {
        String fileName = file != null ? file.getName() : name;
        String extension = MimeTypeMap.getFileExtensionFromUrl(fileName == null ? "" : fileName.replace(" ", "_"));
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        if (mimeType != null) {
            return mimeType;
        }
        return attachmentType == AttachmentType.TYPE_PHOTO ? "image/jpeg" : "application/octet-stream";
    }
}
