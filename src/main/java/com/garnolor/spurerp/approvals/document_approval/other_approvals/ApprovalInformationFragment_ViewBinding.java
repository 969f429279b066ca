/*
 * Connects the information fragment's container, attachments section and attachment list to their
 * views by id when the view is bound, and nulls those fields again on unbind.
 */
package com.garnolor.spurerp.approvals.document_approval.other_approvals;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class ApprovalInformationFragment_ViewBinding implements Unbinder {
  private ApprovalInformationFragment target;

  @UiThread
  public ApprovalInformationFragment_ViewBinding(ApprovalInformationFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id or the view has another
    // class.
    target.llInformationContainer = Utils.findRequiredViewAsType(source, R.id.llInformationContainer, "field 'llInformationContainer'", LinearLayout.class);
    target.llAttachments = Utils.findRequiredViewAsType(source, R.id.llAttachments, "field 'llAttachments'", LinearLayout.class);
    target.rvAttachments = Utils.findRequiredViewAsType(source, R.id.rvAttachments, "field 'rvAttachments'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalInformationFragment target = this.target;
    // A second unbind throws, since the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llInformationContainer = null;
    target.llAttachments = null;
    target.rvAttachments = null;
  }
}
