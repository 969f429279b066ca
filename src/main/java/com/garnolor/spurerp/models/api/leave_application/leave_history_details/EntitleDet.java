/*
 * Holds the leave-entitlement figures of a leave-history detail response as Gson maps them from
 * JSON, with getters and setters and no logic.
 */
package com.garnolor.spurerp.models.api.leave_application.leave_history_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EntitleDet {

    /**
     * entitled and leaveTaken are Integers, so a fractional value in the JSON does not fit them
     * and Gson fails the parse.
     */
    @SerializedName("entitled")
    @Expose
    private Integer entitled;
    @SerializedName("leaveTaken")
    @Expose
    private Integer leaveTaken;
    @SerializedName("policyDescription")
    @Expose
    private String policyDescription;
    /**
     * Kept as an Integer, so an absent key leaves it null rather than 0.
     */
    @SerializedName("isPaidLeave")
    @Expose
    private Integer isPaidLeave;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Read from the response, not computed from entitled and leaveTaken. As a Double, it can carry
     * a fraction that those two Integer fields cannot.
     */
    @SerializedName("balance")
    @Expose
    private Double balance;
    @SerializedName("policyMasterID")
    @Expose
    private Integer policyMasterID;

    public Integer getPolicyMasterID() {
        return policyMasterID;
    }

    public void setPolicyMasterID(Integer policyMasterID) {
        this.policyMasterID = policyMasterID;
    }

    public Integer getEntitled() {
        return entitled;
    }

    public void setEntitled(Integer entitled) {
        this.entitled = entitled;
    }

    public Integer getLeaveTaken() {
        return leaveTaken;
    }

    public void setLeaveTaken(Integer leaveTaken) {
        this.leaveTaken = leaveTaken;
    }

    public String getPolicyDescription() {
        return policyDescription;
    }

    public void setPolicyDescription(String policyDescription) {
        this.policyDescription = policyDescription;
    }

    public Integer getIsPaidLeave() {
        return isPaidLeave;
    }

    public void setIsPaidLeave(Integer isPaidLeave) {
        this.isPaidLeave = isPaidLeave;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }
}
