/*
 * Connects the four widgets of the discount-details fragment layout to the fragment's fields, and
 * clears them on unbind. ButterKnife.bind in the fragment's onCreateView returns this object as
 * the Unbinder the fragment keeps.
 */
package com.garnolor.spurerp.approvals.document_approval.other_approvals.discount_details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class ApprovalDiscountDetailsFragment_ViewBinding implements Unbinder {
  private ApprovalDiscountDetailsFragment target;

  @UiThread
  public ApprovalDiscountDetailsFragment_ViewBinding(ApprovalDiscountDetailsFragment target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not of the
    // expected type.
    target.llDiscountDetails = Utils.findRequiredViewAsType(source, R.id.llDiscountDetails, "field 'llDiscountDetails'", LinearLayout.class);
    target.txtNoDetailsAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoDetailsAvailable, "field 'txtNoDetailsAvailable'", TextView.class);
    target.rvDiscountDetails = Utils.findRequiredViewAsType(source, R.id.rvDiscountDetails, "field 'rvDiscountDetails'", RecyclerView.class);
    target.txtDiscountTotal = Utils.findRequiredViewAsType(source, R.id.txtDiscountTotal, "field 'txtDiscountTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalDiscountDetailsFragment target = this.target;
    // A second unbind throws, which is why the fragment nulls its unbinder after calling it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.llDiscountDetails = null;
    target.txtNoDetailsAvailable = null;
    target.rvDiscountDetails = null;
    target.txtDiscountTotal = null;
  }
}
