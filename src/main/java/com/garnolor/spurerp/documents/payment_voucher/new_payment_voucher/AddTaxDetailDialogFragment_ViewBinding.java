/*
 * Binds the tax detail sheet's six views from the given root and clears them again on unbind().
 * Each lookup throws if its id is missing or the view has another type. The fragment's
 * onCreateView uses these fields right after binding, so every id must exist in the inflated sheet
 * layout.
 */
package com.garnolor.spurerp.documents.payment_voucher.new_payment_voucher;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.garnolor.spurerp.R;

public class AddTaxDetailDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind(), so a second unbind() finds null and
   * throws.
   */
  private AddTaxDetailDialogFragment target;

  public AddTaxDetailDialogFragment_ViewBinding(AddTaxDetailDialogFragment target, View source) {
    this.target = target;

    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    // Only the TextInputEditText type is checked here; the fragment's cast of this view's
    // grandparent to TextInputLayout is not covered by the lookup.
    target.tietApplicableTax = Utils.findRequiredViewAsType(source, R.id.tietApplicableTax, "field 'tietApplicableTax'", TextInputEditText.class);
    target.actvTaxType = Utils.findRequiredViewAsType(source, R.id.actvTaxType, "field 'actvTaxType'", AutoCompleteTextView.class);
    target.tietTaxPercentage = Utils.findRequiredViewAsType(source, R.id.tietTaxPercentage, "field 'tietTaxPercentage'", TextInputEditText.class);
    target.tietTaxAmount = Utils.findRequiredViewAsType(source, R.id.tietTaxAmount, "field 'tietTaxAmount'", TextInputEditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    AddTaxDetailDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's percentage watcher writes to tietTaxAmount, so it must not fire after these
    // fields are nulled.
    target.textView3 = null;
    target.tietApplicableTax = null;
    target.actvTaxType = null;
    target.tietTaxPercentage = null;
    target.tietTaxAmount = null;
    target.btnSave = null;
  }
}
