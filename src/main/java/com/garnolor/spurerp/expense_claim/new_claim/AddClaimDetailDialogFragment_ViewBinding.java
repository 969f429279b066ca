/*
 * Connects the dialog fragment's annotated view fields to the views in its inflated layout and
 * clears them again. The constructor looks up each view by id and casts it to the field's type;
 * unbind nulls those fields and can run only once.
 */
package com.garnolor.spurerp.expense_claim.new_claim;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.garnolor.spurerp.R;

public class AddClaimDetailDialogFragment_ViewBinding implements Unbinder {
  private AddClaimDetailDialogFragment target;

  /**
   * Each lookup is required: a missing id or a view of another type fails here with a message
   * naming the field, rather than leaving a null field for later code.
   */
  public AddClaimDetailDialogFragment_ViewBinding(AddClaimDetailDialogFragment target,
      View source) {
    this.target = target;

    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.actvECCategory = Utils.findRequiredViewAsType(source, R.id.actvECCategory, "field 'actvECCategory'", AutoCompleteTextView.class);
    target.tietDescription = Utils.findRequiredViewAsType(source, R.id.tietDescription, "field 'tietDescription'", TextInputEditText.class);
    target.tietDocRef = Utils.findRequiredViewAsType(source, R.id.tietDocRef, "field 'tietDocRef'", TextInputEditText.class);
    target.actvSegment = Utils.findRequiredViewAsType(source, R.id.actvSegment, "field 'actvSegment'", AutoCompleteTextView.class);
    target.actvCurrency = Utils.findRequiredViewAsType(source, R.id.actvCurrency, "field 'actvCurrency'", AutoCompleteTextView.class);
    target.tietAmount = Utils.findRequiredViewAsType(source, R.id.tietAmount, "field 'tietAmount'", TextInputEditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    AddClaimDetailDialogFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView3 = null;
    target.actvECCategory = null;
    target.tietDescription = null;
    target.tietDocRef = null;
    target.actvSegment = null;
    target.actvCurrency = null;
    target.tietAmount = null;
    target.btnSave = null;
  }
}
