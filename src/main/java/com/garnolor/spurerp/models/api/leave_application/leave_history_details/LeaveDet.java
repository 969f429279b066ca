/*
 * Holds one leave record as Gson maps it from a JSON object. Each field's @SerializedName gives
 * the exact, case-sensitive key it is read from and written to. The getters and setters only read
 * and replace those fields, with no checks or conversion. Every field is a boxed Integer, Double
 * or String, so a key missing from the JSON leaves its field null rather than zero. Dates arrive
 * as plain strings and are never parsed here, so any date handling belongs to the caller.
 */
package com.garnolor.spurerp.models.api.leave_application.leave_history_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Java supplies the public no-argument one, which Gson can use to
 * create the instance before filling its fields. Adding only constructors that take arguments
 * removes that default.
 */
public class LeaveDet{

	@SerializedName("approvalComments")
	@Expose
	private String approvalComments;
	/**
	 * Double rather than Integer so a fractional balance survives: a JSON value of 1.5 reads as
	 * 1.5, whereas an Integer field would make Gson fail the whole parse on it.
	 */
	@SerializedName("leaveAvailable")
	@Expose
	private Double leaveAvailable;
	@SerializedName("leaveMasterID")
	@Expose
	private Integer leaveMasterID;
	@SerializedName("empID")
	@Expose
	private Integer empID;
	@SerializedName("leaveTypeID")
	@Expose
	private Integer leaveTypeID;
	/**
	 * Kept as the raw JSON text with no parsing, so whatever date format the server sends passes
	 * through unchecked.
	 */
	@SerializedName("startDate")
	@Expose
	private String startDate;
	@SerializedName("currentLevelNo")
	@Expose
	private Integer currentLevelNo;
	@SerializedName("endDate")
	@Expose
	private String endDate;
	/**
	 * days, nonWorkingDays and workingDays are Double, so part-day values such as 0.5 are kept.
	 * hours is Integer, so a fractional hours value in the JSON would make Gson fail the parse.
	 */
	@SerializedName("days")
	@Expose
	private Double days;
	@SerializedName("hours")
	@Expose
	private Integer hours;
	/**
	 * The key is spelt ishalfDay with a lower-case h, and the getter and setter follow it; the
	 * JSON must use this exact spelling or the field stays null. It is a number, not a boolean, so
	 * callers compare it and must handle null.
	 */
	@SerializedName("ishalfDay")
	@Expose
	private Integer ishalfDay;
	@SerializedName("shift")
	@Expose
	private Integer shift;
	@SerializedName("documentCode")
	@Expose
	private String documentCode;
	@SerializedName("serialNo")
	@Expose
	private Integer serialNo;
	@SerializedName("entryDate")
	@Expose
	private String entryDate;
	@SerializedName("comments")
	@Expose
	private String comments;
	@SerializedName("nonWorkingDays")
	@Expose
	private Double nonWorkingDays;
	@SerializedName("workingDays")
	@Expose
	private Double workingDays;
	@SerializedName("leaveGroupID")
	@Expose
	private Integer leaveGroupID;
	@SerializedName("isAttendance")
	@Expose
	private Integer isAttendance;
	@SerializedName("policyMasterID")
	@Expose
	private Integer policyMasterID;
	/**
	 * The YN flags here and below are Integer. Testing a null one with an unboxing comparison such
	 * as == 1 throws NullPointerException, so check for null first or compare with equals.
	 */
	@SerializedName("confirmedYN")
	@Expose
	private Integer confirmedYN;
	@SerializedName("confirmedByEmpID")
	@Expose
	private Integer confirmedByEmpID;
	@SerializedName("confirmedByName")
	@Expose
	private String confirmedByName;
	@SerializedName("confirmedDate")
	@Expose
	private String confirmedDate;
	@SerializedName("approvedYN")
	@Expose
	private Integer approvedYN;
	@SerializedName("approvedDate")
	@Expose
	private String approvedDate;
	/**
	 * The key uses a lower-case b in approvedbyEmpID and approvedbyEmpName, unlike
	 * confirmedByEmpID above; each must match the server's key exactly.
	 */
	@SerializedName("approvedbyEmpID")
	@Expose
	private Integer approvedbyEmpID;
	@SerializedName("approvedbyEmpName")
	@Expose
	private String approvedbyEmpName;
	@SerializedName("coveringEmpID")
	@Expose
	private Integer coveringEmpID;
	@SerializedName("companyID")
	@Expose
	private Integer companyID;
	@SerializedName("companyCode")
	@Expose
	private String companyCode;
	@SerializedName("applicationType")
	@Expose
	private Integer applicationType;
	@SerializedName("requestForCancelYN")
	@Expose
	private Integer requestForCancelYN;
	@SerializedName("cancelledYN")
	@Expose
	private Integer cancelledYN;
	@SerializedName("coveringEmpName")
	@Expose
	private String coveringEmpName;

	/**
	 * Accessors return and store the field reference directly with no validation, so a setter
	 * accepts null and a getter returns null for any key absent from the JSON.
	 */
	public String getApprovalComments() {
		return approvalComments;
	}

	public void setApprovalComments(String approvalComments) {
		this.approvalComments = approvalComments;
	}

	public Double getLeaveAvailable() {
		return leaveAvailable;
	}

	public void setLeaveAvailable(Double leaveAvailable) {
		this.leaveAvailable = leaveAvailable;
	}

	public Integer getLeaveMasterID() {
		return leaveMasterID;
	}

	public void setLeaveMasterID(Integer leaveMasterID) {
		this.leaveMasterID = leaveMasterID;
	}

	public Integer getEmpID() {
		return empID;
	}

	public void setEmpID(Integer empID) {
		this.empID = empID;
	}


	public Integer getLeaveTypeID() {
		return leaveTypeID;
	}

	public void setLeaveTypeID(Integer leaveTypeID) {
		this.leaveTypeID = leaveTypeID;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public Integer getCurrentLevelNo() {
		return currentLevelNo;
	}

	public void setCurrentLevelNo(Integer currentLevelNo) {
		this.currentLevelNo = currentLevelNo;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public Double getDays() {
		return days;
	}

	public void setDays(Double days) {
		this.days = days;
	}

	public Integer getHours() {
		return hours;
	}

	public void setHours(Integer hours) {
		this.hours = hours;
	}

	public Integer getIshalfDay() {
		return ishalfDay;
	}

	public void setIshalfDay(Integer ishalfDay) {
		this.ishalfDay = ishalfDay;
	}

	public Integer getShift() {
		return shift;
	}

	public void setShift(Integer shift) {
		this.shift = shift;
	}

	public String getDocumentCode() {
		return documentCode;
	}

	public void setDocumentCode(String documentCode) {
		this.documentCode = documentCode;
	}

	public Integer getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(Integer serialNo) {
		this.serialNo = serialNo;
	}

	public String getEntryDate() {
		return entryDate;
	}

	public void setEntryDate(String entryDate) {
		this.entryDate = entryDate;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public Double getNonWorkingDays() {
		return nonWorkingDays;
	}

	public void setNonWorkingDays(Double nonWorkingDays) {
		this.nonWorkingDays = nonWorkingDays;
	}

	public Double getWorkingDays() {
		return workingDays;
	}

	public void setWorkingDays(Double workingDays) {
		this.workingDays = workingDays;
	}

	public Integer getLeaveGroupID() {
		return leaveGroupID;
	}

	public void setLeaveGroupID(Integer leaveGroupID) {
		this.leaveGroupID = leaveGroupID;
	}

	public Integer getIsAttendance() {
		return isAttendance;
	}

	public void setIsAttendance(Integer isAttendance) {
		this.isAttendance = isAttendance;
	}

	public Integer getPolicyMasterID() {
		return policyMasterID;
	}

	public void setPolicyMasterID(Integer policyMasterID) {
		this.policyMasterID = policyMasterID;
	}

	public Integer getConfirmedYN() {
		return confirmedYN;
	}

	public void setConfirmedYN(Integer confirmedYN) {
		this.confirmedYN = confirmedYN;
	}

	public Integer getConfirmedByEmpID() {
		return confirmedByEmpID;
	}

	public void setConfirmedByEmpID(Integer confirmedByEmpID) {
		this.confirmedByEmpID = confirmedByEmpID;
	}

	public String getConfirmedByName() {
		return confirmedByName;
	}

	public void setConfirmedByName(String confirmedByName) {
		this.confirmedByName = confirmedByName;
	}

	public String getConfirmedDate() {
		return confirmedDate;
	}

	public void setConfirmedDate(String confirmedDate) {
		this.confirmedDate = confirmedDate;
	}

	public Integer getApprovedYN() {
		return approvedYN;
	}

	public void setApprovedYN(Integer approvedYN) {
		this.approvedYN = approvedYN;
	}

	public String getApprovedDate() {
		return approvedDate;
	}

	public void setApprovedDate(String approvedDate) {
		this.approvedDate = approvedDate;
	}

	public Integer getApprovedbyEmpID() {
		return approvedbyEmpID;
	}

	public void setApprovedbyEmpID(Integer approvedbyEmpID) {
		this.approvedbyEmpID = approvedbyEmpID;
	}

	public String getApprovedbyEmpName() {
		return approvedbyEmpName;
	}

	public void setApprovedbyEmpName(String approvedbyEmpName) {
		this.approvedbyEmpName = approvedbyEmpName;
	}

	public Integer getCoveringEmpID() {
		return coveringEmpID;
	}

	public void setCoveringEmpID(Integer coveringEmpID) {
		this.coveringEmpID = coveringEmpID;
	}

	public Integer getCompanyID() {
		return companyID;
	}

	public void setCompanyID(Integer companyID) {
		this.companyID = companyID;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public Integer getApplicationType() {
		return applicationType;
	}

	public void setApplicationType(Integer applicationType) {
		this.applicationType = applicationType;
	}

	public Integer getRequestForCancelYN() {
		return requestForCancelYN;
	}

	public void setRequestForCancelYN(Integer requestForCancelYN) {
		this.requestForCancelYN = requestForCancelYN;
	}

	public Integer getCancelledYN() {
		return cancelledYN;
	}

	public void setCancelledYN(Integer cancelledYN) {
		this.cancelledYN = cancelledYN;
	}

	public String getCoveringEmpName() {
		return coveringEmpName;
	}

	public void setCoveringEmpName(String coveringEmpName) {
		this.coveringEmpName = coveringEmpName;
	}

}
