/*
 * Wires the discount fragment's annotated view fields to views found in the inflated layout, and
 * nulls them again on unbind so the fragment stops holding the view tree.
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

public class AddCINVDiscountDetailDialogFragment_ViewBinding implements Unbinder {
    private AddCINVDiscountDetailDialogFragment target;

    /**
     * Each lookup is required: a missing id or a view of another type fails here with the field
     * name in the message, rather than at first use.
     */
    public AddCINVDiscountDetailDialogFragment_ViewBinding(AddCINVDiscountDetailDialogFragment target, View source) {
        this.target = target;

        target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
        target.tietApplicableDiscount = Utils.findRequiredViewAsType(source, R.id.tietApplicableDiscount, "field 'tietApplicableDiscount'", TextInputEditText.class);
        target.actvDiscountType = Utils.findRequiredViewAsType(source, R.id.actvDiscountType, "field 'actvDiscountType'", AutoCompleteTextView.class);
        target.tietDiscountPercentage = Utils.findRequiredViewAsType(source, R.id.tietDiscountPercentage, "field 'tietDiscountPercentage'", TextInputEditText.class);
        target.tietDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tietDiscountAmount, "field 'tietDiscountAmount'", TextInputEditText.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", MaterialButton.class);
    }

    @Override
    public void unbind() {
        AddCINVDiscountDetailDialogFragment target = this.target;
        // Unbinding works only once; the target is cleared first, so a second call throws instead
        // of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView3 = null;
        target.tietApplicableDiscount = null;
        target.actvDiscountType = null;
        target.tietDiscountPercentage = null;
        target.tietDiscountAmount = null;
        target.btnSave = null;
    }
}
