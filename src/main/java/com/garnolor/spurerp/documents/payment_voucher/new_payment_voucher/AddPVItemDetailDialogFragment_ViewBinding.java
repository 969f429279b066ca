/*
 * Connects the fragment's view fields to the views in its inflated layout and disconnects them
 * again. The constructor looks up each view by id and checks its type, failing with a message that
 * names the field if a view is missing. unbind sets every field to null, and its own target
 * reference too.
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

public class AddPVItemDetailDialogFragment_ViewBinding implements Unbinder {
  private AddPVItemDetailDialogFragment target;

  /**
   * This runs when ButterKnife.bind is called in onCreateView, so the fields are usable from that
   * point on.
   */
  public AddPVItemDetailDialogFragment_ViewBinding(AddPVItemDetailDialogFragment target,
      View source) {
    this.target = target;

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
    AddPVItemDetailDialogFragment target = this.target;
    // A second unbind call throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views once their layout is no
    // longer in use.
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
