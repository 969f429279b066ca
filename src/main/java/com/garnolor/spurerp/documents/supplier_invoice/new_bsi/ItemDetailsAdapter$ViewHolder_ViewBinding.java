/*
 * Binds the views of one item-detail row to the holder's fields and releases them again. The
 * constructor looks up each view by id inside the row's root and assigns it. ButterKnife's lookup
 * throws, naming the field, when an id is absent or the view has another type. unbind clears every
 * field and works once only: a second call finds the target already null and throws
 * IllegalStateException.
 */
package com.garnolor.spurerp.documents.supplier_invoice.new_bsi;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class ItemDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemDetailsAdapter.ViewHolder target;

  public ItemDetailsAdapter$ViewHolder_ViewBinding(ItemDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtOverflowMenu = Utils.findRequiredViewAsType(source, R.id.txtOverflowMenu, "field 'txtOverflowMenu'", TextView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txtCode, "field 'txtCode'", TextView.class);
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    target.txtUOM = Utils.findRequiredViewAsType(source, R.id.txtUOM, "field 'txtUOM'", TextView.class);
    target.txtQtyUnit = Utils.findRequiredViewAsType(source, R.id.txtQtyUnit, "field 'txtQtyUnit'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txtDiscount, "field 'txtDiscount'", TextView.class);
    target.txtRowNo = Utils.findRequiredViewAsType(source, R.id.txtRowNo, "field 'txtRowNo'", TextView.class);
    // divider5 is a plain View, so it uses the untyped lookup and no cast check is done.
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
  }

  @Override
  public void unbind() {
    ItemDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind hits the guard above instead of
    // clearing twice.
    this.target = null;

    // Nulling drops the holder's references to the row's views.
    target.txtDescription = null;
    target.txtOverflowMenu = null;
    target.txtCode = null;
    target.guideline5 = null;
    target.txtUOM = null;
    target.txtQtyUnit = null;
    target.txtAmount = null;
    target.txtDiscount = null;
    target.txtRowNo = null;
    target.divider5 = null;
  }
}
