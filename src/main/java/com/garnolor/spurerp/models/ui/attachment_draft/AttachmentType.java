/*
 * Tells photo attachments apart from document attachments in an attachment draft.
 */
package com.garnolor.spurerp.models.ui.attachment_draft;

public enum  AttachmentType {
    TYPE_PHOTO,
    TYPE_DOCUMENT
}
