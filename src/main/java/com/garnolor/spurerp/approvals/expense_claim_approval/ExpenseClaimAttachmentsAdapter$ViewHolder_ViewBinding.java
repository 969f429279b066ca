/*
 * Binds the icon, file name and description views of one attachment row to the fields of
 * ExpenseClaimAttachmentsAdapter.ViewHolder, looking each one up by id in the row view it is
 * given. unbind nulls those fields and the target; a second call throws IllegalStateException.
 */
package com.garnolor.spurerp.approvals.expense_claim_approval;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class ExpenseClaimAttachmentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpenseClaimAttachmentsAdapter.ViewHolder target;

  public ExpenseClaimAttachmentsAdapter$ViewHolder_ViewBinding(ExpenseClaimAttachmentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each field's name is in the lookup's description, so a missing view or a view of the wrong
    // type names the field in the exception.
    target.imgAttachmentType = Utils.findRequiredViewAsType(source, R.id.imgAttachmentType, "field 'imgAttachmentType'", ImageView.class);
    target.txtFileName = Utils.findRequiredViewAsType(source, R.id.txtFileName, "field 'txtFileName'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpenseClaimAttachmentsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAttachmentType = null;
    target.txtFileName = null;
    target.txtDescription = null;
  }
}
