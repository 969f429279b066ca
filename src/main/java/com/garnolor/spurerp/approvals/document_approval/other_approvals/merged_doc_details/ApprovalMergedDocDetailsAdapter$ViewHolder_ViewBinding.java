/*
 * Connects each field of the merged-document row holder to its view in one inflated row layout,
 * and later clears those references. The constructor must run with the row's root view before the
 * holder gets any data, and unbind nulls every field it set and can run only once per binding.
 */
package com.garnolor.spurerp.approvals.document_approval.other_approvals.merged_doc_details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ivbaranov.mli.MaterialLetterIcon;
import com.garnolor.spurerp.R;

public class ApprovalMergedDocDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound, kept so unbind can clear its fields; unbind sets this to null to mark the
   * binding as spent.
   */
  private ApprovalMergedDocDetailsAdapter.ViewHolder target;

  @UiThread
  public ApprovalMergedDocDetailsAdapter$ViewHolder_ViewBinding(
      ApprovalMergedDocDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the source view for the id and fails with an error naming the quoted
    // field if the view is missing or of another type, so the row layout must contain all eight
    // ids.
    target.txtDocCode = Utils.findRequiredViewAsType(source, R.id.txtDocCode, "field 'txtDocCode'", TextView.class);
    target.txtDocDate = Utils.findRequiredViewAsType(source, R.id.txtDocDate, "field 'txtDocDate'", TextView.class);
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    target.txtSegment = Utils.findRequiredViewAsType(source, R.id.txtSegment, "field 'txtSegment'", TextView.class);
    target.txtReference = Utils.findRequiredViewAsType(source, R.id.txtReference, "field 'txtReference'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.mliDocId = Utils.findRequiredViewAsType(source, R.id.mliDocId, "field 'mliDocId'", MaterialLetterIcon.class);
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalMergedDocDetailsAdapter.ViewHolder target = this.target;
    // Reading and clearing the target first makes a second unbind throw instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDocCode = null;
    target.txtDocDate = null;
    target.guideline5 = null;
    target.txtSegment = null;
    target.txtReference = null;
    target.txtAmount = null;
    target.mliDocId = null;
    target.divider5 = null;
  }
}
