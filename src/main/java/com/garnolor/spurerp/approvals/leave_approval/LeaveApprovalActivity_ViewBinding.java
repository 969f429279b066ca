/*
 * Wires a leave-approval activity's view fields to views found by id, and later clears them. One
 * constructor searches under the activity window's decor view; the other searches under any root
 * view it is given. Both assign every listed field in a fixed order, and the first missing or
 * mistyped view stops binding with an exception. The instance keeps the activity as its target
 * until unbind releases the same fields and drops the target, so each instance can be unbound only
 * once.
 */
package com.garnolor.spurerp.approvals.leave_approval;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garnolor.spurerp.R;

public class LeaveApprovalActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It becomes null once unbind has run, and that is how a
   * repeated unbind is detected.
   */
  private LeaveApprovalActivity target;

  public LeaveApprovalActivity_ViewBinding(LeaveApprovalActivity target) {
    // Searching from the decor view means the activity's content layout must already be set;
    // otherwise every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public LeaveApprovalActivity_ViewBinding(LeaveApprovalActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with that id under source, of the named class. The quoted field
    // description is what the failure message names, so a layout change that drops or retypes an
    // id shows up here at bind time rather than later as a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.txtEmployeeName = Utils.findRequiredViewAsType(source, R.id.txtEmployeeName, "field 'txtEmployeeName'", TextView.class);
    target.txtEmployeeCode = Utils.findRequiredViewAsType(source, R.id.txtEmployeeCode, "field 'txtEmployeeCode'", TextView.class);
    target.txtLeaveApplicationCreatedDate = Utils.findRequiredViewAsType(source, R.id.txtLeaveApplicationCreatedDate, "field 'txtLeaveApplicationCreatedDate'", TextView.class);
    target.txtLeaveApplicationConfirmedDate = Utils.findRequiredViewAsType(source, R.id.txtLeaveApplicationConfirmedDate, "field 'txtLeaveApplicationConfirmedDate'", TextView.class);
    target.txtLeaveType = Utils.findRequiredViewAsType(source, R.id.txtLeaveType, "field 'txtLeaveType'", TextView.class);
    // Guidelines only position other views, yet they are still required lookups, so removing one
    // from the layout breaks the whole binding.
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
    target.guideline2 = Utils.findRequiredViewAsType(source, R.id.guideline2, "field 'guideline2'", Guideline.class);
    target.textView19 = Utils.findRequiredViewAsType(source, R.id.textView19, "field 'textView19'", TextView.class);
    target.textView20 = Utils.findRequiredViewAsType(source, R.id.textView20, "field 'textView20'", TextView.class);
    target.textView21 = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'textView21'", TextView.class);
    target.txtLeaveAvailable = Utils.findRequiredViewAsType(source, R.id.txtLeaveAvailable, "field 'txtLeaveAvailable'", TextView.class);
    target.txtLeaveApplied = Utils.findRequiredViewAsType(source, R.id.txtLeaveApplied, "field 'txtLeaveApplied'", TextView.class);
    target.txtLeaveBalance = Utils.findRequiredViewAsType(source, R.id.txtLeaveBalance, "field 'txtLeaveBalance'", TextView.class);
    target.tilStartDate = Utils.findRequiredViewAsType(source, R.id.tilStartDate, "field 'tilStartDate'", TextInputLayout.class);
    target.tietStartDate = Utils.findRequiredViewAsType(source, R.id.tietStartDate, "field 'tietStartDate'", TextInputEditText.class);
    target.tilEndDate = Utils.findRequiredViewAsType(source, R.id.tilEndDate, "field 'tilEndDate'", TextInputLayout.class);
    target.tietEndDate = Utils.findRequiredViewAsType(source, R.id.tietEndDate, "field 'tietEndDate'", TextInputEditText.class);
    target.tilCoveringEmployee = Utils.findRequiredViewAsType(source, R.id.tilCoveringEmployee, "field 'tilCoveringEmployee'", TextInputLayout.class);
    target.tietCoveringEmployee = Utils.findRequiredViewAsType(source, R.id.tietCoveringEmployee, "field 'tietCoveringEmployee'", TextInputEditText.class);
    target.tilComment = Utils.findRequiredViewAsType(source, R.id.tilComment, "field 'tilComment'", TextInputLayout.class);
    target.tietComment = Utils.findRequiredViewAsType(source, R.id.tietComment, "field 'tietComment'", TextInputEditText.class);
    target.llLeaveAttachments = Utils.findRequiredViewAsType(source, R.id.llLeaveAttachments, "field 'llLeaveAttachments'", LinearLayout.class);
    target.txtLeaveAttachmentsText = Utils.findRequiredViewAsType(source, R.id.txtLeaveAttachmentsText, "field 'txtLeaveAttachmentsText'", TextView.class);
    // The recycler view is only located here; its adapter and contents are not set by this
    // binding.
    target.rvLeaveApplicationAttachments = Utils.findRequiredViewAsType(source, R.id.rvLeaveApplicationAttachments, "field 'rvLeaveApplicationAttachments'", RecyclerView.class);
    target.clButtons = Utils.findRequiredViewAsType(source, R.id.clButtons, "field 'clButtons'", ConstraintLayout.class);
    target.btnReferBack = Utils.findRequiredViewAsType(source, R.id.btnReferBack, "field 'btnReferBack'", MaterialButton.class);
    target.btnApprove = Utils.findRequiredViewAsType(source, R.id.btnApprove, "field 'btnApprove'", MaterialButton.class);
    target.guideline3 = Utils.findRequiredViewAsType(source, R.id.guideline3, "field 'guideline3'", Guideline.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the shared field can be cleared before the views are released.
    LeaveApprovalActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding its views after unbind. Any later code
    // that reads these fields gets null, so unbind belongs at the end of the view's lifetime.
    target.toolbar = null;
    target.nestedScrollView = null;
    target.txtEmployeeName = null;
    target.txtEmployeeCode = null;
    target.txtLeaveApplicationCreatedDate = null;
    target.txtLeaveApplicationConfirmedDate = null;
    target.txtLeaveType = null;
    target.guideline = null;
    target.guideline2 = null;
    target.textView19 = null;
    target.textView20 = null;
    target.textView21 = null;
    target.txtLeaveAvailable = null;
    target.txtLeaveApplied = null;
    target.txtLeaveBalance = null;
    target.tilStartDate = null;
    target.tietStartDate = null;
    target.tilEndDate = null;
    target.tietEndDate = null;
    target.tilCoveringEmployee = null;
    target.tietCoveringEmployee = null;
    target.tilComment = null;
    target.tietComment = null;
    target.llLeaveAttachments = null;
    target.txtLeaveAttachmentsText = null;
    target.rvLeaveApplicationAttachments = null;
    target.clButtons = null;
    target.btnReferBack = null;
    target.btnApprove = null;
    target.guideline3 = null;
  }
}
