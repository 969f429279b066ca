/*
 * Wires the views of the receipt voucher item-detail layout into the matching fields of
 * AddRVItemDetailDialogFragment, then clears them on unbind. The constructor looks up each view by
 * resource ID inside the given root view and assigns it directly to the fragment's package-visible
 * field. Those fields therefore hold usable views only between construction and unbind.
 */
package com.garnolor.spurerp.documents.receipt_voucher.new_receipt_voucher;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.garnolor.spurerp.R;

public class AddRVItemDetailDialogFragment_ViewBinding implements Unbinder {
  private AddRVItemDetailDialogFragment target;

  public AddRVItemDetailDialogFragment_ViewBinding(AddRVItemDetailDialogFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is missing from the layout or the view is of
    // another class. The layout and these field types must therefore change together.
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.actvItemCode = Utils.findRequiredViewAsType(source, R.id.actvItemCode, "field 'actvItemCode'", AutoCompleteTextView.class);
    target.actvWarehouse = Utils.findRequiredViewAsType(source, R.id.actvWarehouse, "field 'actvWarehouse'", AutoCompleteTextView.class);
    target.actvUOM = Utils.findRequiredViewAsType(source, R.id.actvUOM, "field 'actvUOM'", AutoCompleteTextView.class);
    target.tietQuantity = Utils.findRequiredViewAsType(source, R.id.tietQuantity, "field 'tietQuantity'", TextInputEditText.class);
    target.tietAmount = Utils.findRequiredViewAsType(source, R.id.tietAmount, "field 'tietAmount'", TextInputEditText.class);
    target.tietNetAmount = Utils.findRequiredViewAsType(source, R.id.tietNetAmount, "field 'tietNetAmount'", TextInputEditText.class);
    target.tietRemarks = Utils.findRequiredViewAsType(source, R.id.tietRemarks, "field 'tietRemarks'", TextInputEditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    AddRVItemDetailDialogFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView3 = null;
    target.actvItemCode = null;
    target.actvWarehouse = null;
    target.actvUOM = null;
    target.tietQuantity = null;
    target.tietAmount = null;
    target.tietNetAmount = null;
    target.tietRemarks = null;
    target.btnSave = null;
  }
}
