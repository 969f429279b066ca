/*
 * Gson model of the reply to updating one expense claim line item: a success flag, the server
 * message and a Data payload under "data".
 */
package com.garnolor.spurerp.models.api.expense_claim.update_expense_claim_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateExpenseClaimDetailResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * Null when the key is absent.
     */
    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
