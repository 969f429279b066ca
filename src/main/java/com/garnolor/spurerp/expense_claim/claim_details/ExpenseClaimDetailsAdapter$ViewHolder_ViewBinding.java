/*
 * Finds the description, category, reference, amount, divider and segment views of one claim
 * detail row, stores them in the row holder, and clears them again on unbind. A missing id or a
 * view of the wrong type makes the lookup throw, and a second unbind throws because target is
 * already null.
 */
package com.garnolor.spurerp.expense_claim.claim_details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class ExpenseClaimDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ExpenseClaimDetailsAdapter.ViewHolder target;

    public ExpenseClaimDetailsAdapter$ViewHolder_ViewBinding(ExpenseClaimDetailsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
        target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
        target.txtDocRef = Utils.findRequiredViewAsType(source, R.id.txtDocRef, "field 'txtDocRef'", TextView.class);
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
        // The divider is looked up without a type, because the holder field is a plain View.
        target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
        target.txtSegment = Utils.findRequiredViewAsType(source, R.id.txtSegment, "field 'txtSegment'", TextView.class);
    }

    @Override
    public void unbind() {
        ExpenseClaimDetailsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDescription = null;
        target.txtCategory = null;
        target.txtDocRef = null;
        target.txtAmount = null;
        target.divider5 = null;
        target.txtSegment = null;
    }
}
