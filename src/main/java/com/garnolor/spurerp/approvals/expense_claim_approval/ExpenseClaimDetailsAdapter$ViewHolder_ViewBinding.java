/*
 * Finds the six views of one expense claim detail row inside the given row view and stores them in
 * the holder's fields. Later, unbind clears those fields and drops the held reference, so calling
 * unbind a second time throws.
 */
package com.garnolor.spurerp.approvals.expense_claim_approval;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class ExpenseClaimDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpenseClaimDetailsAdapter.ViewHolder target;

  @UiThread
  public ExpenseClaimDetailsAdapter$ViewHolder_ViewBinding(ExpenseClaimDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: Butter Knife's Utils throws if the id is missing or the view has
    // the wrong type, and it names the field in the message.
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.txtDocRef = Utils.findRequiredViewAsType(source, R.id.txtDocRef, "field 'txtDocRef'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    // The divider is bound as a plain View because only its presence is needed, not any TextView
    // behaviour.
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
    target.txtSegment = Utils.findRequiredViewAsType(source, R.id.txtSegment, "field 'txtSegment'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpenseClaimDetailsAdapter.ViewHolder target = this.target;
    // The held target also serves as the bound flag, where null means unbind has already run.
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
