/*
 * Gson model of the refer-back expense claim reply, which carries only a success flag and the
 * server's message, with no data payload.
 */
package com.garnolor.spurerp.models.api.expense_claim.refer_back_expense_claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferBackExpenseClaimResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
