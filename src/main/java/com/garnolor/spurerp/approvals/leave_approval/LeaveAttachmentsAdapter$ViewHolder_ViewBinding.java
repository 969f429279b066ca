/*
 * Binds the three views of one attachment row's holder, found by id under the row's root view, and
 * releases them again. Binding fails with an exception if any view is missing or of another type,
 * and unbind may run only once per instance.
 */
package com.garnolor.spurerp.approvals.leave_approval;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class LeaveAttachmentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeaveAttachmentsAdapter.ViewHolder target;

  public LeaveAttachmentsAdapter$ViewHolder_ViewBinding(LeaveAttachmentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgAttachmentType = Utils.findRequiredViewAsType(source, R.id.imgAttachmentType, "field 'imgAttachmentType'", ImageView.class);
    target.txtFileName = Utils.findRequiredViewAsType(source, R.id.txtFileName, "field 'txtFileName'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaveAttachmentsAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields become null, so the holder must not be used for display after this.
    target.imgAttachmentType = null;
    target.txtFileName = null;
    target.txtDescription = null;
  }
}
