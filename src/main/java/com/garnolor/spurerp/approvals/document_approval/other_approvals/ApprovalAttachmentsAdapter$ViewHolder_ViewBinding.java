/*
 * Looks up the three row views of an attachment view holder inside the inflated item view and
 * stores them in the holder's fields. Unbind reverses this by nulling them, and it can be called
 * only once per binding.
 */
package com.garnolor.spurerp.approvals.document_approval.other_approvals;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class ApprovalAttachmentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApprovalAttachmentsAdapter.ViewHolder target;

  public ApprovalAttachmentsAdapter$ViewHolder_ViewBinding(
      ApprovalAttachmentsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view is not
    // of the given class.
    target.imgAttachmentType = Utils.findRequiredViewAsType(source, R.id.imgAttachmentType, "field 'imgAttachmentType'", ImageView.class);
    target.txtFileName = Utils.findRequiredViewAsType(source, R.id.txtFileName, "field 'txtFileName'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalAttachmentsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAttachmentType = null;
    target.txtFileName = null;
    target.txtDescription = null;
  }
}
