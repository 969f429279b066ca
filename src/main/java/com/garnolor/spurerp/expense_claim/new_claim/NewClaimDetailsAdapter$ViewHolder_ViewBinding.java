/*
 * Looks up each view of a claim detail row in the given source view by resource id and stores it
 * in the matching holder field, then clears those fields again on unbind. The constructor must run
 * before the holder's fields are read, and unbind may run only once per binding.
 */
package com.garnolor.spurerp.expense_claim.new_claim;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class NewClaimDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewClaimDetailsAdapter.ViewHolder target;

  @UiThread
  public NewClaimDetailsAdapter$ViewHolder_ViewBinding(NewClaimDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view has another type, so a layout change shows up at bind time.
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtDocRef = Utils.findRequiredViewAsType(source, R.id.txtDocRef, "field 'txtDocRef'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtSegment = Utils.findRequiredViewAsType(source, R.id.txtSegment, "field 'txtSegment'", TextView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.txtOverflowMenu = Utils.findRequiredViewAsType(source, R.id.txtOverflowMenu, "field 'txtOverflowMenu'", TextView.class);
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewClaimDetailsAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDescription = null;
    target.txtDocRef = null;
    target.txtAmount = null;
    target.txtSegment = null;
    target.txtCategory = null;
    target.txtOverflowMenu = null;
    target.divider5 = null;
  }
}
