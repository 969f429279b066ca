/*
 * Looks up each view the fragment marks with @BindView in the inflated layout, assigns it to the
 * matching field, and clears those fields again on unbind. ButterKnife.bind in onCreateView
 * creates this object. Every lookup is required, so a missing id or a view of the wrong type
 * throws during binding.
 */
package com.garnolor.spurerp.expense_claim.claim_details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class ExpenseClaimDetailsDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private ExpenseClaimDetailsDialogFragment target;

  @UiThread
  public ExpenseClaimDetailsDialogFragment_ViewBinding(
      ExpenseClaimDetailsDialogFragment target, View source) {
    this.target = target;

    // The description string names the field, so a failed lookup reports which binding is missing.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtSegment = Utils.findRequiredViewAsType(source, R.id.txtSegment, "field 'txtSegment'", TextView.class);
    target.rvExpenseClaimItems = Utils.findRequiredViewAsType(source, R.id.rvExpenseClaimItems, "field 'rvExpenseClaimItems'", RecyclerView.class);
    target.rvExpenseClaimAttachments = Utils.findRequiredViewAsType(source, R.id.rvExpenseClaimAttachments, "field 'rvExpenseClaimAttachments'", RecyclerView.class);
    target.txtCreatedDate = Utils.findRequiredViewAsType(source, R.id.txtCreatedDate, "field 'txtCreatedDate'", TextView.class);
    target.txtConfirmedDate = Utils.findRequiredViewAsType(source, R.id.txtConfirmedDate, "field 'txtConfirmedDate'", TextView.class);
    // divider6 is declared as a plain View, so it is looked up without a type check.
    target.divider6 = Utils.findRequiredView(source, R.id.divider6, "field 'divider6'");
    target.rvECApprovalStatus = Utils.findRequiredViewAsType(source, R.id.rvECApprovalStatus, "field 'rvECApprovalStatus'", RecyclerView.class);
    target.llButtonsContainer = Utils.findRequiredViewAsType(source, R.id.llButtonsContainer, "field 'llButtonsContainer'", LinearLayout.class);
    target.llApprovalDetails = Utils.findRequiredViewAsType(source, R.id.llApprovalDetails, "field 'llApprovalDetails'", LinearLayout.class);
    target.llComments = Utils.findRequiredViewAsType(source, R.id.llComments, "field 'llComments'", LinearLayout.class);
    target.txtComments = Utils.findRequiredViewAsType(source, R.id.txtComments, "field 'txtComments'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpenseClaimDetailsDialogFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this object no longer refers to the fragment.
    this.target = null;

    // Releasing every view lets the old view hierarchy be garbage-collected while the fragment
    // object itself lives on, as when only its view is destroyed.
    target.txtTitle = null;
    target.txtAmount = null;
    target.txtSegment = null;
    target.rvExpenseClaimItems = null;
    target.rvExpenseClaimAttachments = null;
    target.txtCreatedDate = null;
    target.txtConfirmedDate = null;
    target.divider6 = null;
    target.rvECApprovalStatus = null;
    target.llButtonsContainer = null;
    target.llApprovalDetails = null;
    target.llComments = null;
    target.txtComments = null;
  }
}
