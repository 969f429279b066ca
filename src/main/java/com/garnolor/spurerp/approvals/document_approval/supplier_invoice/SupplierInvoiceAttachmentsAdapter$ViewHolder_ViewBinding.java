/*
 * Fills the three widget fields of one attachment row holder from its item view and clears them
 * again on unbind; a missing id or a view of the wrong class throws an exception during
 * construction.
 */
package com.garnolor.spurerp.approvals.document_approval.supplier_invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class SupplierInvoiceAttachmentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SupplierInvoiceAttachmentsAdapter.ViewHolder target;

  public SupplierInvoiceAttachmentsAdapter$ViewHolder_ViewBinding(SupplierInvoiceAttachmentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgAttachmentType = Utils.findRequiredViewAsType(source, R.id.imgAttachmentType, "field 'imgAttachmentType'", ImageView.class);
    target.txtFileName = Utils.findRequiredViewAsType(source, R.id.txtFileName, "field 'txtFileName'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    SupplierInvoiceAttachmentsAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; the target set to null marks every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the row's views from the holder.
    target.imgAttachmentType = null;
    target.txtFileName = null;
    target.txtDescription = null;
  }
}
