/*
 * Links an AddCINVItemDetailDialogFragment to its inflated layout. The constructor writes thirteen
 * view references into the fragment, and unbind writes null into the same thirteen fields. The
 * binding keeps the fragment as target so that unbind can reach it later. The constructor must run
 * before unbind, and unbind works only once.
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

/**
 * Fills the item detail dialog's view fields from its layout. Each lookup fails if the id is
 * missing or the view has a different type.
 */
public class AddCINVItemDetailDialogFragment_ViewBinding implements Unbinder {
  /**
   * This is the only link from the binding back to the fragment; null here means unbind has
   * already run.
   */
  private AddCINVItemDetailDialogFragment target;

  /**
   * If a lookup fails, the constructor stops part way: fields assigned before it stay set and the
   * ones after it are left untouched.
   */
  public AddCINVItemDetailDialogFragment_ViewBinding(AddCINVItemDetailDialogFragment target,
      View source) {
    this.target = target;

    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", MaterialButton.class);
    target.actvItemCode = Utils.findRequiredViewAsType(source, R.id.actvItemCode, "field 'actvItemCode'", AutoCompleteTextView.class);
    target.actvWarehouse = Utils.findRequiredViewAsType(source, R.id.actvWarehouse, "field 'actvWarehouse'", AutoCompleteTextView.class);
    target.actvUOM = Utils.findRequiredViewAsType(source, R.id.actvUOM, "field 'actvUOM'", AutoCompleteTextView.class);
    target.tietQuantity = Utils.findRequiredViewAsType(source, R.id.tietQuantity, "field 'tietQuantity'", TextInputEditText.class);
    target.tietAmount = Utils.findRequiredViewAsType(source, R.id.tietAmount, "field 'tietAmount'", TextInputEditText.class);
    target.tietDiscountPercentage = Utils.findRequiredViewAsType(source, R.id.tietDiscountPercentage, "field 'tietDiscountPercentage'", TextInputEditText.class);
    target.tietDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tietDiscountAmount, "field 'tietDiscountAmount'", TextInputEditText.class);
    target.tietNetAmount = Utils.findRequiredViewAsType(source, R.id.tietNetAmount, "field 'tietNetAmount'", TextInputEditText.class);
    target.tietRemarks = Utils.findRequiredViewAsType(source, R.id.tietRemarks, "field 'tietRemarks'", TextInputEditText.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.actvTaxType = Utils.findRequiredViewAsType(source, R.id.actvTaxType, "field 'actvTaxType'", AutoCompleteTextView.class);
    target.tietTaxPercentage = Utils.findRequiredViewAsType(source, R.id.tietTaxPercentage, "field 'tietTaxPercentage'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    AddCINVItemDetailDialogFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call hits the check above.
    this.target = null;

    // Each field the constructor assigns is nulled here. A new view field needs a line in both
    // places, or the fragment keeps a reference to a view that is gone.
    target.btnSave = null;
    target.actvItemCode = null;
    target.actvWarehouse = null;
    target.actvUOM = null;
    target.tietQuantity = null;
    target.tietAmount = null;
    target.tietDiscountPercentage = null;
    target.tietDiscountAmount = null;
    target.tietNetAmount = null;
    target.tietRemarks = null;
    target.textView3 = null;
    target.actvTaxType = null;
    target.tietTaxPercentage = null;
  }
}
