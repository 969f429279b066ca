/*
 * Attaches the four view fields of AttachmentsAdapter.ViewHolder to views inside one inflated row,
 * and clears them again on unbind. Each field is filled by id and cast to its declared type. A
 * second unbind throws, because the target is already null.
 */
package com.garnolor.spurerp.commons.attachments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class AttachmentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private AttachmentsAdapter.ViewHolder target;

  @UiThread
  public AttachmentsAdapter$ViewHolder_ViewBinding(AttachmentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // source is the row's root view; each id must exist in it with a compatible type, or the
    // lookup fails.
    target.imgAttachmentType = Utils.findRequiredViewAsType(source, R.id.imgAttachmentType, "field 'imgAttachmentType'", ImageView.class);
    target.txtAttachmentName = Utils.findRequiredViewAsType(source, R.id.txtAttachmentName, "field 'txtAttachmentName'", TextView.class);
    target.txtAttachmentDescription = Utils.findRequiredViewAsType(source, R.id.txtAttachmentDescription, "field 'txtAttachmentDescription'", TextView.class);
    target.txtOverFlowMenu = Utils.findRequiredViewAsType(source, R.id.txtOverFlowMenu, "field 'txtOverFlowMenu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttachmentsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the row's views from the holder; the holder itself stays usable as an object.
    target.imgAttachmentType = null;
    target.txtAttachmentName = null;
    target.txtAttachmentDescription = null;
    target.txtOverFlowMenu = null;
  }
}
