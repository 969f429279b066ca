/*
 * Connects the four widgets of the advance-details fragment layout to the fragment's fields, and
 * clears them again on unbind. The fragment receives this binding as an Unbinder from
 * ButterKnife.bind in onCreateView.
 */
package com.garnolor.spurerp.approvals.document_approval.other_approvals.advance_details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class ApprovalAdvanceDetailsFragment_ViewBinding implements Unbinder {
  private ApprovalAdvanceDetailsFragment target;

  @UiThread
  public ApprovalAdvanceDetailsFragment_ViewBinding(ApprovalAdvanceDetailsFragment target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the fragment layout or the
    // view has another type.
    target.llAdvanceDetails = Utils.findRequiredViewAsType(source, R.id.llAdvanceDetails, "field 'llAdvanceDetails'", LinearLayout.class);
    target.txtNoDetailsAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoDetailsAvailable, "field 'txtNoDetailsAvailable'", TextView.class);
    target.rvAdvanceDetails = Utils.findRequiredViewAsType(source, R.id.rvAdvanceDetails, "field 'rvAdvanceDetails'", RecyclerView.class);
    target.txtAdvanceTotal = Utils.findRequiredViewAsType(source, R.id.txtAdvanceTotal, "field 'txtAdvanceTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalAdvanceDetailsFragment target = this.target;
    // Calling unbind a second time throws, which is why the fragment sets its unbinder to null
    // after use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its references to the destroyed view hierarchy.
    target.llAdvanceDetails = null;
    target.txtNoDetailsAvailable = null;
    target.rvAdvanceDetails = null;
    target.txtAdvanceTotal = null;
  }
}
