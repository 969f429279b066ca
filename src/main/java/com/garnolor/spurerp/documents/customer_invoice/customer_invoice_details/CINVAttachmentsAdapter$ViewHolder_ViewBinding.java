/*
 * Binds the three views of an attachment row (type icon, file name and description) into a
 * CINVAttachmentsAdapter.ViewHolder and nulls them on unbind(). Every lookup is required, so the
 * row layout must contain all three ids with matching view classes.
 */
package com.garnolor.spurerp.documents.customer_invoice.customer_invoice_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class CINVAttachmentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CINVAttachmentsAdapter.ViewHolder target;

  @UiThread
  public CINVAttachmentsAdapter$ViewHolder_ViewBinding(CINVAttachmentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgAttachmentType = Utils.findRequiredViewAsType(source, R.id.imgAttachmentType, "field 'imgAttachmentType'", ImageView.class);
    target.txtFileName = Utils.findRequiredViewAsType(source, R.id.txtFileName, "field 'txtFileName'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CINVAttachmentsAdapter.ViewHolder target = this.target;
    // Guards against a second unbind(), because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAttachmentType = null;
    target.txtFileName = null;
    target.txtDescription = null;
  }
}
