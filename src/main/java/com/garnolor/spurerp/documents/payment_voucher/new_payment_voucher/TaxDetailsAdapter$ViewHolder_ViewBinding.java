/*
 * Binds the eight view fields of TaxDetailsAdapter.ViewHolder to views in one tax detail row and
 * clears them on unbind, following ButterKnife's Unbinder contract. It is created through
 * ButterKnife.bind in the holder's constructor, with the row's item view as the lookup root.
 */
package com.garnolor.spurerp.documents.payment_voucher.new_payment_voucher;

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

    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtOverflowMenu = Utils.findRequiredViewAsType(source, R.id.txtOverflowMenu, "field 'txtOverflowMenu'", TextView.class);
    // Bound as a typed Guideline, so the row layout must place a ConstraintLayout Guideline under
    // this id, not some other view.
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txtCode, "field 'txtCode'", TextView.class);
    target.txtPercentage = Utils.findRequiredViewAsType(source, R.id.txtPercentage, "field 'txtPercentage'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtRowNo = Utils.findRequiredViewAsType(source, R.id.txtRowNo, "field 'txtRowNo'", TextView.class);
    // The divider uses the untyped lookup, so only its presence under the id is required.
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
  }

  @Override
  public void unbind() {
    TaxDetailsAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing; after the first, all eight fields are null.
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
