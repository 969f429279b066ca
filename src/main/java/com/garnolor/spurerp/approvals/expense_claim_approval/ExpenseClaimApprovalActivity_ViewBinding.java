/*
 * Connects each view field of ExpenseClaimApprovalActivity to its view in the activity's layout
 * and clears those fields again. The one-argument constructor uses the window's decor view as the
 * search root and hands it to the two-argument constructor. That constructor looks up each id and
 * casts it to the field's type. unbind then nulls every field and the stored target, so the
 * bindings can be cleared only once.
 */
package com.garnolor.spurerp.approvals.expense_claim_approval;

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

public class ExpenseClaimApprovalActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its being null is how a second unbind is detected.
   */
  private ExpenseClaimApprovalActivity target;

  public ExpenseClaimApprovalActivity_ViewBinding(ExpenseClaimApprovalActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public ExpenseClaimApprovalActivity_ViewBinding(ExpenseClaimApprovalActivity target, View source) {
    this.target = target;

    // Each lookup carries a description that names the field; ButterKnife uses it in the exception
    // it throws when the id is missing or the view has another type, so a layout change fails at
    // bind time rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.txtEmployeeName = Utils.findRequiredViewAsType(source, R.id.txtEmployeeName, "field 'txtEmployeeName'", TextView.class);
    target.txtEmployeeCode = Utils.findRequiredViewAsType(source, R.id.txtEmployeeCode, "field 'txtEmployeeCode'", TextView.class);
    target.tilComment = Utils.findRequiredViewAsType(source, R.id.tilComment, "field 'tilComment'", TextInputLayout.class);
    target.tietComment = Utils.findRequiredViewAsType(source, R.id.tietComment, "field 'tietComment'", TextInputEditText.class);
    target.txtConfirmedDate = Utils.findRequiredViewAsType(source, R.id.txtConfirmedDate, "field 'txtConfirmedDate'", TextView.class);
    target.rvExpenseClaimDetails = Utils.findRequiredViewAsType(source, R.id.rvExpenseClaimDetails, "field 'rvExpenseClaimDetails'", RecyclerView.class);
    target.txtTotalAmount = Utils.findRequiredViewAsType(source, R.id.txtTotalAmount, "field 'txtTotalAmount'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.llLeaveAttachments = Utils.findRequiredViewAsType(source, R.id.llLeaveAttachments, "field 'llLeaveAttachments'", LinearLayout.class);
    target.txtECAttachmentsText = Utils.findRequiredViewAsType(source, R.id.txtECAttachmentsText, "field 'txtECAttachmentsText'", TextView.class);
    target.rvExpenseClaimAttachments = Utils.findRequiredViewAsType(source, R.id.rvExpenseClaimAttachments, "field 'rvExpenseClaimAttachments'", RecyclerView.class);
    target.clButtons = Utils.findRequiredViewAsType(source, R.id.clButtons, "field 'clButtons'", ConstraintLayout.class);
    target.btnReferBack = Utils.findRequiredViewAsType(source, R.id.btnReferBack, "field 'btnReferBack'", MaterialButton.class);
    target.btnApprove = Utils.findRequiredViewAsType(source, R.id.btnApprove, "field 'btnApprove'", MaterialButton.class);
    target.guideline3 = Utils.findRequiredViewAsType(source, R.id.guideline3, "field 'guideline3'", Guideline.class);
  }

  @Override
  public void unbind() {
    ExpenseClaimApprovalActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views; any later use of a field
    // sees null.
    target.toolbar = null;
    target.nestedScrollView = null;
    target.txtEmployeeName = null;
    target.txtEmployeeCode = null;
    target.tilComment = null;
    target.tietComment = null;
    target.txtConfirmedDate = null;
    target.rvExpenseClaimDetails = null;
    target.txtTotalAmount = null;
    target.textView = null;
    target.llLeaveAttachments = null;
    target.txtECAttachmentsText = null;
    target.rvExpenseClaimAttachments = null;
    target.clButtons = null;
    target.btnReferBack = null;
    target.btnApprove = null;
    target.guideline3 = null;
  }
}
