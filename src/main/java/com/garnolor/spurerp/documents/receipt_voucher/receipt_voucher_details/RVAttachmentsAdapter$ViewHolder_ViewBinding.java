/*
 * Attaches the three view fields of an RVAttachmentsAdapter.ViewHolder to views in one attachment
 * row by ID, and unbind detaches them once. ButterKnife.bind, called in the holder's constructor,
 * runs the constructor here on the inflated row.
 */
package com.garnolor.spurerp.documents.receipt_voucher.receipt_voucher_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class RVAttachmentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RVAttachmentsAdapter.ViewHolder target;

  @UiThread
  public RVAttachmentsAdapter$ViewHolder_ViewBinding(RVAttachmentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the layout lacks the ID or holds a view of
    // another type.
    target.imgAttachmentType = Utils.findRequiredViewAsType(source, R.id.imgAttachmentType, "field 'imgAttachmentType'", ImageView.class);
    target.txtFileName = Utils.findRequiredViewAsType(source, R.id.txtFileName, "field 'txtFileName'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RVAttachmentsAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAttachmentType = null;
    target.txtFileName = null;
    target.txtDescription = null;
  }
}
