/*
 * Fills the three view fields of a LeaveAttachmentsAdapter row holder from its inflated row view,
 * and sets them back to null on unbind. The row layout must contain every id, and each binding
 * instance can be unbound only once.
 */
package com.garnolor.spurerp.leave_application.leave_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class LeaveAttachmentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the row holder until unbind; null afterwards marks the binding as cleared.
   */
  private LeaveAttachmentsAdapter.ViewHolder target;

  @UiThread
  public LeaveAttachmentsAdapter$ViewHolder_ViewBinding(LeaveAttachmentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception quoting the field name if the id is absent or the view is
    // not of the requested class, so a layout change that drops a view fails here.
    target.imgAttachmentType = Utils.findRequiredViewAsType(source, R.id.imgAttachmentType, "field 'imgAttachmentType'", ImageView.class);
    target.txtFileName = Utils.findRequiredViewAsType(source, R.id.txtFileName, "field 'txtFileName'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveAttachmentsAdapter.ViewHolder target = this.target;
    // The target is cleared before its fields, so a second unbind call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAttachmentType = null;
    target.txtFileName = null;
    target.txtDescription = null;
  }
}
