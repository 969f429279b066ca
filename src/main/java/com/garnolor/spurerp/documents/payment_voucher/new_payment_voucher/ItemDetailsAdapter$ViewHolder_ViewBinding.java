/*
 * Fills the row view fields of an ItemDetailsAdapter.ViewHolder from an inflated item view, and
 * clears them again. The constructor looks up each view by id and assigns it straight into the
 * holder's package-private fields. unbind may run only once after construction; it drops both the
 * holder reference and every field it set.
 */
package com.garnolor.spurerp.documents.payment_voucher.new_payment_voucher;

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

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and the quoted field name goes into that error message.
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtOverflowMenu = Utils.findRequiredViewAsType(source, R.id.txtOverflowMenu, "field 'txtOverflowMenu'", TextView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txtCode, "field 'txtCode'", TextView.class);
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    target.txtUOM = Utils.findRequiredViewAsType(source, R.id.txtUOM, "field 'txtUOM'", TextView.class);
    target.txtQtyUnit = Utils.findRequiredViewAsType(source, R.id.txtQtyUnit, "field 'txtQtyUnit'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtRowNo = Utils.findRequiredViewAsType(source, R.id.txtRowNo, "field 'txtRowNo'", TextView.class);
    // Only looked up, not cast, because the holder declares divider5 as a plain View.
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
  }

  @Override
  public void unbind() {
    ItemDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any second unbind fail at the check above instead of
    // silently running again.
    this.target = null;

    target.txtDescription = null;
    target.txtOverflowMenu = null;
    target.txtCode = null;
    target.guideline5 = null;
    target.txtUOM = null;
    target.txtQtyUnit = null;
    target.txtAmount = null;
    target.txtRowNo = null;
    target.divider5 = null;
  }
}
