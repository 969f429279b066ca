/*
 * Connects the five views of AddDiscountDetailDialogFragment's layout to its fields, and later
 * clears them. The constructor looks up each id inside source and assigns it to the field of the
 * same name on target. unbind sets those fields to null and drops the target, so the two lists
 * must name the same fields.
 */
package com.garnolor.spurerp.documents.supplier_invoice.new_bsi;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.garnolor.spurerp.R;

public class AddDiscountDetailDialogFragment_ViewBinding implements Unbinder {
  private AddDiscountDetailDialogFragment target;

  public AddDiscountDetailDialogFragment_ViewBinding(AddDiscountDetailDialogFragment target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from source or the view
    // has a different class.
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.tietApplicableDiscount = Utils.findRequiredViewAsType(source, R.id.tietApplicableDiscount, "field 'tietApplicableDiscount'", TextInputEditText.class);
    target.tietDiscountPercentage = Utils.findRequiredViewAsType(source, R.id.tietDiscountPercentage, "field 'tietDiscountPercentage'", TextInputEditText.class);
    target.tietDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tietDiscountAmount, "field 'tietDiscountAmount'", TextInputEditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    AddDiscountDetailDialogFragment target = this.target;
    // Only the first call finds a target; calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView3 = null;
    target.tietApplicableDiscount = null;
    target.tietDiscountPercentage = null;
    target.tietDiscountAmount = null;
    target.btnSave = null;
  }
}
