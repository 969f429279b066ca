/*
 * Binds the tax fragment's four annotated view fields to views in its inflated layout and clears
 * them on unbind. The fragment keeps this object as its Unbinder from onCreateView and calls
 * unbind in onDestroyView, and the fields then stay null until the view is created again.
 */
package com.garnolor.spurerp.approvals.document_approval.other_approvals.tax_details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class ApprovalTaxDetailsFragment_ViewBinding implements Unbinder {
  private ApprovalTaxDetailsFragment target;

  @UiThread
  public ApprovalTaxDetailsFragment_ViewBinding(ApprovalTaxDetailsFragment target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field if the layout lacks the id
    // or the view has another type.
    target.llTaxDetails = Utils.findRequiredViewAsType(source, R.id.llTaxDetails, "field 'llTaxDetails'", LinearLayout.class);
    target.txtNoDetailsAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoDetailsAvailable, "field 'txtNoDetailsAvailable'", TextView.class);
    target.rvTaxDetails = Utils.findRequiredViewAsType(source, R.id.rvTaxDetails, "field 'rvTaxDetails'", RecyclerView.class);
    target.txtTaxTotal = Utils.findRequiredViewAsType(source, R.id.txtTaxTotal, "field 'txtTaxTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalTaxDetailsFragment target = this.target;
    // Stops a second unbind once the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTaxDetails = null;
    target.txtNoDetailsAvailable = null;
    target.rvTaxDetails = null;
    target.txtTaxTotal = null;
  }
}
