/*
 * Maps one leave-type entry from JSON through Gson, pairing an ID and a description with Integer
 * flags. The getters and setters pass fields through unchanged, and the explicit no-argument
 * constructor lets Gson create an empty instance before filling it.
 */
package com.garnolor.spurerp.models.api.leave_application.leave_history_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveType {

	@SerializedName("leaveTypeID")
	@Expose
	private Integer leaveTypeID;
	@SerializedName("description")
	@Expose
	private String description;
	/**
	 * The is... flags and attachmentRequired are Integer, not boolean, so a key absent from the
	 * JSON leaves null, and an unboxing test on it throws NullPointerException.
	 */
	@SerializedName("isPaidLeave")
	@Expose
	private Integer isPaidLeave;
	@SerializedName("isAnnualLeave")
	@Expose
	private Integer isAnnualLeave;
	@SerializedName("isSickLeave")
	@Expose
	private Integer isSickLeave;
	@SerializedName("isShortLeave")
	@Expose
	private Integer isShortLeave;
	@SerializedName("attachmentRequired")
	@Expose
	private Integer attachmentRequired;

	/**
	 * No args constructor for use in serialization
	 *
	 */
	public LeaveType() {
	}

	/**
	 * Plain accessors with no checks; the value returned is whatever Gson or the last setter
	 * stored, null included.
	 */
	public Integer getLeaveTypeID() {
		return leaveTypeID;
	}

	public void setLeaveTypeID(Integer leaveTypeID) {
		this.leaveTypeID = leaveTypeID;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getIsPaidLeave() {
		return isPaidLeave;
	}

	public void setIsPaidLeave(Integer isPaidLeave) {
		this.isPaidLeave = isPaidLeave;
	}

	public Integer getIsAnnualLeave() {
		return isAnnualLeave;
	}

	public void setIsAnnualLeave(Integer isAnnualLeave) {
		this.isAnnualLeave = isAnnualLeave;
	}

	public Integer getIsSickLeave() {
		return isSickLeave;
	}

	public void setIsSickLeave(Integer isSickLeave) {
		this.isSickLeave = isSickLeave;
	}

	public Integer getIsShortLeave() {
		return isShortLeave;
	}

	public void setIsShortLeave(Integer isShortLeave) {
		this.isShortLeave = isShortLeave;
	}

	public Integer getAttachmentRequired() {
		return attachmentRequired;
	}

	public void setAttachmentRequired(Integer attachmentRequired) {
		this.attachmentRequired = attachmentRequired;
	}

}
