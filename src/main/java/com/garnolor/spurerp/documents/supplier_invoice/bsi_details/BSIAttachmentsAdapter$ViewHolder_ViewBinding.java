/*
 * Butter Knife binding for one attachment row. The constructor looks up the required views by id
 * in the row view and stores them in the ViewHolder. unbind nulls those fields and may be called
 * only once.
 */
package com.garnolor.spurerp.documents.supplier_invoice.bsi_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

/**
 * Binding classes are located by name at runtime by Butter Knife, so the IDE may report this class
 * as unused.
 */
@SuppressWarnings("UnusedDeclaration")
public class BSIAttachmentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BSIAttachmentsAdapter.ViewHolder target;

  public BSIAttachmentsAdapter$ViewHolder_ViewBinding(BSIAttachmentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the row layout lacks this id or it has
    // another type.
    target.imgAttachmentType = Utils.findRequiredViewAsType(source, R.id.imgAttachmentType, "field 'imgAttachmentType'", ImageView.class);
    target.txtFileName = Utils.findRequiredViewAsType(source, R.id.txtFileName, "field 'txtFileName'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BSIAttachmentsAdapter.ViewHolder target = this.target;
    // A repeated unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAttachmentType = null;
    target.txtFileName = null;
    target.txtDescription = null;
  }
}
