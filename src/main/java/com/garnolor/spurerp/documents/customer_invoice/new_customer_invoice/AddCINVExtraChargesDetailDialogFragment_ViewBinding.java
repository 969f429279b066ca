/*
 * Connects the four view fields of the extra-charges dialog fragment to views found by ID in its
 * layout, and sets them back to null on unbind. The constructor needs a view that holds all four
 * IDs. Unbind may run only once per binding.
 */
package com.garnolor.spurerp.documents.customer_invoice.new_customer_invoice;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.garnolor.spurerp.R;

public class AddCINVExtraChargesDetailDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. After that it is null, which marks the binding as spent and is what
   * unbind checks.
   */
  private AddCINVExtraChargesDetailDialogFragment target;

  public AddCINVExtraChargesDetailDialogFragment_ViewBinding(
      AddCINVExtraChargesDetailDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the ID is missing or the view has
    // another type, so a layout mismatch shows up at bind time rather than as a later null.
    target.textView3 =
        Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.actvExtraChargeType =
        Utils.findRequiredViewAsType(
            source, R.id.actvExtraChargeType, "field 'actvExtraChargeType'", AutoCompleteTextView.class);
    target.tietAmount =
        Utils.findRequiredViewAsType(source, R.id.tietAmount, "field 'tietAmount'", TextInputEditText.class);
    target.btnSave =
        Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    AddCINVExtraChargesDetailDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView3 = null;
    target.actvExtraChargeType = null;
    target.tietAmount = null;
    target.btnSave = null;
  }
}
