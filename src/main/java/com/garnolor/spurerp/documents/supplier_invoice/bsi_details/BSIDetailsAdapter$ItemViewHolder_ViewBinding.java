/*
 * Looks up the views of one stock-item detail row and stores them on the fields of an
 * ItemViewHolder, then clears them again. The set of fields differs from the GL row: unit and
 * quantity labels take the place of segment and transaction. The constructor finds each view by id
 * in the inflated row and fails if one is missing or has the wrong class. unbind releases them all
 * and may be called only once.
 */
package com.garnolor.spurerp.documents.supplier_invoice.bsi_details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class BSIDetailsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; null after unbind, which is how a repeated unbind is detected.
   */
  private BSIDetailsAdapter.ItemViewHolder target;

  public BSIDetailsAdapter$ItemViewHolder_ViewBinding(BSIDetailsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txtCode, "field 'txtCode'", TextView.class);
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    target.txtUOM = Utils.findRequiredViewAsType(source, R.id.txtUOM, "field 'txtUOM'", TextView.class);
    target.txtQtyUnit = Utils.findRequiredViewAsType(source, R.id.txtQtyUnit, "field 'txtQtyUnit'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txtDiscount, "field 'txtDiscount'", TextView.class);
    target.txtRowNo = Utils.findRequiredViewAsType(source, R.id.txtRowNo, "field 'txtRowNo'", TextView.class);
    // Only presence is enforced for divider5, since it is requested as a plain View.
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BSIDetailsAdapter.ItemViewHolder target = this.target;
    // Throws on a second call rather than clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDescription = null;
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
