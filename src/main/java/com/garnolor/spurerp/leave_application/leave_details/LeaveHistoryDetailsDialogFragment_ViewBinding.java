/*
 * Looks up each of the seventeen view fields of LeaveHistoryDetailsDialogFragment in its inflated
 * layout and assigns them, and on unbind sets them all back to null. The fragment calls
 * ButterKnife.bind in onCreateView before setUI, so every field that setUI writes to is filled
 * here first. A binding instance supports a single unbind.
 */
package com.garnolor.spurerp.leave_application.leave_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class LeaveHistoryDetailsDialogFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value means the bindings were already cleared.
   */
  private LeaveHistoryDetailsDialogFragment target;

  /**
   * Must run on the UI thread with the view inflated from the fragment's layout, which has to
   * contain all seventeen ids.
   */
  @UiThread
  public LeaveHistoryDetailsDialogFragment_ViewBinding(
      LeaveHistoryDetailsDialogFragment target, View source) {
    this.target = target;

    // Each typed lookup throws with the quoted field name if the id is missing or its view has a
    // different class, so a layout that drops or changes a view fails at bind time.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtLeaveType = Utils.findRequiredViewAsType(source, R.id.txtLeaveType, "field 'txtLeaveType'", TextView.class);
    target.txtHalfDayIndicator = Utils.findRequiredViewAsType(source, R.id.txtHalfDayIndicator, "field 'txtHalfDayIndicator'", TextView.class);
    target.txtStartDate = Utils.findRequiredViewAsType(source, R.id.txtStartDate, "field 'txtStartDate'", TextView.class);
    target.txtEndDate = Utils.findRequiredViewAsType(source, R.id.txtEndDate, "field 'txtEndDate'", TextView.class);
    target.imgCenterIcon = Utils.findRequiredViewAsType(source, R.id.imgCenterIcon, "field 'imgCenterIcon'", ImageView.class);
    // Both RecyclerView fields have to match the androidx class that the fragment gives adapters
    // and layout managers to.
    target.rvLeaveApplicationAttachments = Utils.findRequiredViewAsType(source, R.id.rvLeaveApplicationAttachments, "field 'rvLeaveApplicationAttachments'", RecyclerView.class);
    target.txtCreatedDate = Utils.findRequiredViewAsType(source, R.id.txtCreatedDate, "field 'txtCreatedDate'", TextView.class);
    target.txtConfirmedDate = Utils.findRequiredViewAsType(source, R.id.txtConfirmedDate, "field 'txtConfirmedDate'", TextView.class);
    // divider6 uses the untyped lookup because its field is a plain View that is only hidden or
    // shown.
    target.divider6 = Utils.findRequiredView(source, R.id.divider6, "field 'divider6'");
    target.rvLeaveApprovalStatuses = Utils.findRequiredViewAsType(source, R.id.rvLeaveApprovalStatuses, "field 'rvLeaveApprovalStatuses'", RecyclerView.class);
    // llButtonsContainer must be a LinearLayout because setUI inflates action buttons into it and
    // adds them there.
    target.llButtonsContainer = Utils.findRequiredViewAsType(source, R.id.llButtonsContainer, "field 'llButtonsContainer'", LinearLayout.class);
    target.llCoveringEmpDetails = Utils.findRequiredViewAsType(source, R.id.llCoveringEmpDetails, "field 'llCoveringEmpDetails'", LinearLayout.class);
    target.txtCoveringEmployee = Utils.findRequiredViewAsType(source, R.id.txtCoveringEmployee, "field 'txtCoveringEmployee'", TextView.class);
    target.llApprovalDetails = Utils.findRequiredViewAsType(source, R.id.llApprovalDetails, "field 'llApprovalDetails'", LinearLayout.class);
    target.llComments = Utils.findRequiredViewAsType(source, R.id.llComments, "field 'llComments'", LinearLayout.class);
    target.txtComments = Utils.findRequiredViewAsType(source, R.id.txtComments, "field 'txtComments'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveHistoryDetailsDialogFragment target = this.target;
    // The target is cleared before its fields, so a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to its old view tree, so those views are
    // no longer held through it.
    target.txtTitle = null;
    target.txtLeaveType = null;
    target.txtHalfDayIndicator = null;
    target.txtStartDate = null;
    target.txtEndDate = null;
    target.imgCenterIcon = null;
    target.rvLeaveApplicationAttachments = null;
    target.txtCreatedDate = null;
    target.txtConfirmedDate = null;
    target.divider6 = null;
    target.rvLeaveApprovalStatuses = null;
    target.llButtonsContainer = null;
    target.llCoveringEmpDetails = null;
    target.txtCoveringEmployee = null;
    target.llApprovalDetails = null;
    target.llComments = null;
    target.txtComments = null;
  }
}
