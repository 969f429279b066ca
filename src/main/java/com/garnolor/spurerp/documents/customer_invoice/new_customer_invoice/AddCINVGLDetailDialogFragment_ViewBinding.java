/*
 * Connects the nine view fields of AddCINVGLDetailDialogFragment to views looked up by resource ID
 * in the constructor, and sets them back to null in unbind. ButterKnife.bind in the fragment's
 * onCreateView reaches this class, so the fields are filled before the fragment reads its
 * arguments and builds the UI. Unbind drops the fragment reference first, so a second call throws.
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

public class AddCINVGLDetailDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private AddCINVGLDetailDialogFragment target;

  public AddCINVGLDetailDialogFragment_ViewBinding(
      AddCINVGLDetailDialogFragment target, View source) {
    this.target = target;

    // A missing ID or wrong view type raises an exception whose message includes the quoted field
    // description. Every field therefore needs its ID in the source view, which for the fragment
    // is its inflated fragment_add_gl_detail_dialog layout.
    target.textView3 =
        Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.actvGLCode =
        Utils.findRequiredViewAsType(
            source, R.id.actvGLCode, "field 'actvGLCode'", AutoCompleteTextView.class);
    target.actvSegment =
        Utils.findRequiredViewAsType(
            source, R.id.actvSegment, "field 'actvSegment'", AutoCompleteTextView.class);
    target.tietAmount =
        Utils.findRequiredViewAsType(source, R.id.tietAmount, "field 'tietAmount'", TextInputEditText.class);
    target.tietDiscountPercentage =
        Utils.findRequiredViewAsType(source, R.id.tietDiscountPercentage, "field 'tietDiscountPercentage'", TextInputEditText.class);
    target.tietDiscountAmount =
        Utils.findRequiredViewAsType(source, R.id.tietDiscountAmount, "field 'tietDiscountAmount'", TextInputEditText.class);
    target.tietNetAmount =
        Utils.findRequiredViewAsType(source, R.id.tietNetAmount, "field 'tietNetAmount'", TextInputEditText.class);
    target.tietDescription =
        Utils.findRequiredViewAsType(
            source, R.id.tietDescription, "field 'tietDescription'", TextInputEditText.class);
    target.btnSave =
        Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    AddCINVGLDetailDialogFragment target = this.target;
    // This check comes before any clearing, so a repeated unbind throws instead of nulling fields
    // on a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView3 = null;
    target.actvGLCode = null;
    target.actvSegment = null;
    target.tietAmount = null;
    target.tietDiscountPercentage = null;
    target.tietDiscountAmount = null;
    target.tietNetAmount = null;
    target.tietDescription = null;
    target.btnSave = null;
  }
}
