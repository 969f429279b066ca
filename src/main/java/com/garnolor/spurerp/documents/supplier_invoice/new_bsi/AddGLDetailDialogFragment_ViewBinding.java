/*
 * Connects the dialog fragment's annotated view fields to the views in its inflated layout and
 * clears them again on unbind. The constructor looks up every view by ID and type, and unbind
 * nulls the same fields so the views can be released.
 */
package com.garnolor.spurerp.documents.supplier_invoice.new_bsi;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.garnolor.spurerp.R;

/**
 * Holds the fragment only until unbind; a null target marks the bindings as cleared.
 */
public class AddGLDetailDialogFragment_ViewBinding implements Unbinder {
  private AddGLDetailDialogFragment target;

  /**
   * Each lookup needs the view to exist with the expected type; the quoted field name identifies
   * which field failed in the exception message.
   */
  @UiThread
  public AddGLDetailDialogFragment_ViewBinding(AddGLDetailDialogFragment target, View source) {
    this.target = target;

    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.actvGLCode = Utils.findRequiredViewAsType(source, R.id.actvGLCode, "field 'actvGLCode'", AutoCompleteTextView.class);
    target.actvSegment = Utils.findRequiredViewAsType(source, R.id.actvSegment, "field 'actvSegment'", AutoCompleteTextView.class);
    target.tietAmount = Utils.findRequiredViewAsType(source, R.id.tietAmount, "field 'tietAmount'", TextInputEditText.class);
    target.tietDiscountPercentage = Utils.findRequiredViewAsType(source, R.id.tietDiscountPercentage, "field 'tietDiscountPercentage'", TextInputEditText.class);
    target.tietDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tietDiscountAmount, "field 'tietDiscountAmount'", TextInputEditText.class);
    target.tietNetAmount = Utils.findRequiredViewAsType(source, R.id.tietNetAmount, "field 'tietNetAmount'", TextInputEditText.class);
    target.tietDescription = Utils.findRequiredViewAsType(source, R.id.tietDescription, "field 'tietDescription'", TextInputEditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", MaterialButton.class);
  }

  /**
   * A second call throws, because the first one has already cleared the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddGLDetailDialogFragment target = this.target;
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
