/*
 * Attaches the fragment's four annotated view fields to views found in its inflated layout, and
 * detaches them again on unbind. The fragment holds this object as its Unbinder and calls unbind
 * from onDestroyView, after which the fields stay null until the views are created again.
 */
package com.garnolor.spurerp.approvals.document_approval.other_approvals.merged_doc_details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class ApprovalMergedDocDetailsFragment_ViewBinding implements Unbinder {
  private ApprovalMergedDocDetailsFragment target;

  @UiThread
  public ApprovalMergedDocDetailsFragment_ViewBinding(ApprovalMergedDocDetailsFragment target,
      View source) {
    this.target = target;

    // Lookups fail with an error naming the quoted field when an id is missing from the layout or
    // the view has another type.
    target.llMergedDocDetails = Utils.findRequiredViewAsType(source, R.id.llMergedDocDetails, "field 'llMergedDocDetails'", LinearLayout.class);
    target.txtNoDetailsAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoDetailsAvailable, "field 'txtNoDetailsAvailable'", TextView.class);
    target.rvMergedDocDetails = Utils.findRequiredViewAsType(source, R.id.rvMergedDocDetails, "field 'rvMergedDocDetails'", RecyclerView.class);
    target.txtMergedDocDetailsTotal = Utils.findRequiredViewAsType(source, R.id.txtMergedDocDetailsTotal, "field 'txtMergedDocDetailsTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalMergedDocDetailsFragment target = this.target;
    // A second call throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMergedDocDetails = null;
    target.txtNoDetailsAvailable = null;
    target.rvMergedDocDetails = null;
    target.txtMergedDocDetailsTotal = null;
  }
}
