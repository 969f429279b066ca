/*
 * Connects the view fields of AddCINVTaxDetailDialogFragment to the views of an inflated layout,
 * and later releases them. The constructor looks up each view by id and assigns it to the target;
 * unbind clears the same six fields so the fragment no longer holds the views.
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

public class AddCINVTaxDetailDialogFragment_ViewBinding implements Unbinder {
    private AddCINVTaxDetailDialogFragment target;

    /**
     * Each lookup fails with the quoted field description if the id is missing or the view has
     * another type, so a layout change shows up as soon as the views are bound.
     */
    public AddCINVTaxDetailDialogFragment_ViewBinding(AddCINVTaxDetailDialogFragment target, View source) {
        this.target = target;

        target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
        target.tietApplicableTax = Utils.findRequiredViewAsType(source, R.id.tietApplicableTax, "field 'tietApplicableTax'", TextInputEditText.class);
        target.actvTaxType = Utils.findRequiredViewAsType(source, R.id.actvTaxType, "field 'actvTaxType'", AutoCompleteTextView.class);
        target.tietTaxPercentage = Utils.findRequiredViewAsType(source, R.id.tietTaxPercentage, "field 'tietTaxPercentage'", TextInputEditText.class);
        target.tietTaxAmount = Utils.findRequiredViewAsType(source, R.id.tietTaxAmount, "field 'tietTaxAmount'", TextInputEditText.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", MaterialButton.class);
    }

    @Override
    public void unbind() {
        AddCINVTaxDetailDialogFragment target = this.target;
        // unbind can run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView3 = null;
        target.tietApplicableTax = null;
        target.actvTaxType = null;
        target.tietTaxPercentage = null;
        target.tietTaxAmount = null;
        target.btnSave = null;
    }
}
