/*
 * Carries the data attached to a notification: a numeric id and masterID, plus a document code and
 * document ID held as strings.
 */
package com.garnolor.spurerp.models.misc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationPayload {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("documentCode")
    @Expose
    private String documentCode;
    /**
     * documentID is held as a String even though the sibling IDs are Integers; Gson reads a JSON
     * number here as its text.
     */
    @SerializedName("documentID")
    @Expose
    private String documentID;
    /**
     * id and masterID are boxed Integers, so an absent key leaves them null, and unboxing one into
     * an int would throw NullPointerException.
     */
    @SerializedName("masterID")
    @Expose
    private Integer masterID;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDocumentCode() {
        return documentCode;
    }

    public void setDocumentCode(String documentCode) {
        this.documentCode = documentCode;
    }

    public String getDocumentID() {
        return documentID;
    }

    public void setDocumentID(String documentID) {
        this.documentID = documentID;
    }

    public Integer getMasterID() {
        return masterID;
    }

    public void setMasterID(Integer masterID) {
        this.masterID = masterID;
    }

}
