/*
 * Binds the eight child views of one tax detail row onto the fields of a
 * TaxDetailsAdapter.ViewHolder and clears them on unbind. The search root is the row's own item
 * view rather than a window.
 */
package com.garnolor.spurerp.documents.receipt_voucher.new_receipt_voucher;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class TaxDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaxDetailsAdapter.ViewHolder target;

  public TaxDetailsAdapter$ViewHolder_ViewBinding(TaxDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so a row layout missing one of these ids, or holding a view of the
    // wrong class, throws while the holder is being created.
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtOverflowMenu = Utils.findRequiredViewAsType(source, R.id.txtOverflowMenu, "field 'txtOverflowMenu'", TextView.class);
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txtCode, "field 'txtCode'", TextView.class);
    target.txtPercentage = Utils.findRequiredViewAsType(source, R.id.txtPercentage, "field 'txtPercentage'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtRowNo = Utils.findRequiredViewAsType(source, R.id.txtRowNo, "field 'txtRowNo'", TextView.class);
    // Bound as plain View, so any view class under this id is accepted.
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
  }

  @Override
  public void unbind() {
    TaxDetailsAdapter.ViewHolder target = this.target;
    // As with the screen binder, a second unbind throws because the target was already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDescription = null;
    target.txtOverflowMenu = null;
    target.guideline5 = null;
    target.txtCode = null;
    target.txtPercentage = null;
    target.txtAmount = null;
    target.txtRowNo = null;
    target.divider5 = null;
  }
}
