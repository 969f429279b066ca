/*
 * Finds the five text views of one expense claim history row inside the row view, assigns them to
 * the row holder's fields, and sets those fields back to null on unbind. A lookup that finds no
 * view of the required type throws, so the row layout must contain every listed id.
 */
package com.garnolor.spurerp.expense_claim;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class ExpenseClaimHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ExpenseClaimHistoryAdapter.ViewHolder target;

    public ExpenseClaimHistoryAdapter$ViewHolder_ViewBinding(ExpenseClaimHistoryAdapter.ViewHolder target, View source) {
        this.target = target;

        target.txtComment = Utils.findRequiredViewAsType(source, R.id.txtComment, "field 'txtComment'", TextView.class);
        target.txtDocumentCode = Utils.findRequiredViewAsType(source, R.id.txtDocumentCode, "field 'txtDocumentCode'", TextView.class);
        target.txtClaimDate = Utils.findRequiredViewAsType(source, R.id.txtClaimDate, "field 'txtClaimDate'", TextView.class);
        target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        ExpenseClaimHistoryAdapter.ViewHolder target = this.target;
        // A second unbind on the same instance throws here, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtComment = null;
        target.txtDocumentCode = null;
        target.txtClaimDate = null;
        target.txtStatus = null;
        target.txtAmount = null;
    }
}
