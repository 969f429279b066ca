/*
 * Connects an attachment row's ViewHolder fields to the icon, file name and description views,
 * looking each one up by id in the source view. A missing or wrongly typed view makes the
 * constructor throw. unbind clears the holder and its fields and may run only once; a second call
 * throws IllegalStateException.
 */
package com.garnolor.spurerp.documents.payment_voucher.payment_voucher_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class PVAttachmentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PVAttachmentsAdapter.ViewHolder target;

  @UiThread
  public PVAttachmentsAdapter$ViewHolder_ViewBinding(PVAttachmentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted name only labels the exception raised when the view cannot be found or cast.
    target.imgAttachmentType = Utils.findRequiredViewAsType(source, R.id.imgAttachmentType, "field 'imgAttachmentType'", ImageView.class);
    target.txtFileName = Utils.findRequiredViewAsType(source, R.id.txtFileName, "field 'txtFileName'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PVAttachmentsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAttachmentType = null;
    target.txtFileName = null;
    target.txtDescription = null;
  }
}
