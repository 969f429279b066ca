/*
 * Resolves the fragment's four views from the inflated layout into its fields: the total text, the
 * details container, the charge list and the empty-state text. On unbind, both this object's
 * target and the fragment's fields are cleared, so the views can be released with the layout. A
 * repeated unbind throws.
 */
package com.garnolor.spurerp.approvals.document_approval.other_approvals.extra_charges_details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class ApprovalExtraChargesDetailsFragment_ViewBinding implements Unbinder {
  private ApprovalExtraChargesDetailsFragment target;

  @UiThread
  public ApprovalExtraChargesDetailsFragment_ViewBinding(
      ApprovalExtraChargesDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if an id is missing from the layout or the view has
    // another type.
    target.llExtraChargesDetails = Utils.findRequiredViewAsType(source, R.id.llExtraChargesDetails, "field 'llExtraChargesDetails'", LinearLayout.class);
    target.txtNoDetailsAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoDetailsAvailable, "field 'txtNoDetailsAvailable'", TextView.class);
    target.rvExtraChargesDetails = Utils.findRequiredViewAsType(source, R.id.rvExtraChargesDetails, "field 'rvExtraChargesDetails'", RecyclerView.class);
    target.txtExtraChargesTotal = Utils.findRequiredViewAsType(source, R.id.txtExtraChargesTotal, "field 'txtExtraChargesTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalExtraChargesDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llExtraChargesDetails = null;
    target.txtNoDetailsAvailable = null;
    target.rvExtraChargesDetails = null;
    target.txtExtraChargesTotal = null;
  }
}
