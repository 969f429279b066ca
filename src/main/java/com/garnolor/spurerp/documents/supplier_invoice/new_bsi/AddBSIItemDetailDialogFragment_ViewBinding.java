/*
 * Connects the views of AddBSIItemDetailDialogFragment's layout to that fragment's fields, and
 * later clears them. The constructor looks up each id inside source and stores the result in the
 * matching field of target. unbind sets those same eleven fields back to null and drops the target
 * reference. A field added to one list must also be added to the other.
 */
package com.garnolor.spurerp.documents.supplier_invoice.new_bsi;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.garnolor.spurerp.R;

public class AddBSIItemDetailDialogFragment_ViewBinding implements Unbinder {
  private AddBSIItemDetailDialogFragment target;

  public AddBSIItemDetailDialogFragment_ViewBinding(AddBSIItemDetailDialogFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class, and the quoted field name appears in that error, so every id here must exist in
    // the inflated layout.
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.actvItemCode = Utils.findRequiredViewAsType(source, R.id.actvItemCode, "field 'actvItemCode'", AutoCompleteTextView.class);
    target.actvWarehouse = Utils.findRequiredViewAsType(source, R.id.actvWarehouse, "field 'actvWarehouse'", AutoCompleteTextView.class);
    target.actvUOM = Utils.findRequiredViewAsType(source, R.id.actvUOM, "field 'actvUOM'", AutoCompleteTextView.class);
    target.tietQuantity = Utils.findRequiredViewAsType(source, R.id.tietQuantity, "field 'tietQuantity'", TextInputEditText.class);
    target.tietAmount = Utils.findRequiredViewAsType(source, R.id.tietAmount, "field 'tietAmount'", TextInputEditText.class);
    target.tietDiscountPercentage = Utils.findRequiredViewAsType(source, R.id.tietDiscountPercentage, "field 'tietDiscountPercentage'", TextInputEditText.class);
    target.tietDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tietDiscountAmount, "field 'tietDiscountAmount'", TextInputEditText.class);
    target.tietNetAmount = Utils.findRequiredViewAsType(source, R.id.tietNetAmount, "field 'tietNetAmount'", TextInputEditText.class);
    target.tietRemarks = Utils.findRequiredViewAsType(source, R.id.tietRemarks, "field 'tietRemarks'", TextInputEditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the reference is dropped, so the fields below can
    // still be cleared.
    AddBSIItemDetailDialogFragment target = this.target;
    // Only the first unbind finds a target; a second call throws, because the first one already
    // set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView3 = null;
    target.actvItemCode = null;
    target.actvWarehouse = null;
    target.actvUOM = null;
    target.tietQuantity = null;
    target.tietAmount = null;
    target.tietDiscountPercentage = null;
    target.tietDiscountAmount = null;
    target.tietNetAmount = null;
    target.tietRemarks = null;
    target.btnSave = null;
  }
}
