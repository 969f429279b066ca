/*
 * Binds the header row's single TextView from the inflated view into the holder's field at
 * construction, and clears it on unbind. Unbind also drops the holder reference, so it can run
 * only once.
 */
package com.garnolor.spurerp.home.approvals;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class ApprovalsListAdapter$HeaderItemViewHolder_ViewBinding implements Unbinder {
  private ApprovalsListAdapter.HeaderItemViewHolder target;

  @UiThread
  public ApprovalsListAdapter$HeaderItemViewHolder_ViewBinding(ApprovalsListAdapter.HeaderItemViewHolder target,
      View source) {
    this.target = target;

    target.txtApprovalListHeader = Utils.findRequiredViewAsType(source, R.id.txtApprovalListHeader, "field 'txtApprovalListHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    ApprovalsListAdapter.HeaderItemViewHolder target = this.target;
    // A second unbind finds the reference already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtApprovalListHeader = null;
  }
}
