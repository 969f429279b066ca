/*
 * Connects a CreateReceiptVoucherActivity to the views of its layout through ButterKnife. The
 * constructors look up each view by resource id and store it in a field of the activity, and
 * unbind() sets those same fields back to null. The activity's code can use its toolbar, balance
 * text, receipt form, date, reference, bank-or-cash and cheque inputs and save button from
 * construction until unbind().
 */
package com.garnolor.spurerp.documents.customer_invoice.create_receipt_voucher;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garnolor.spurerp.R;

public class CreateReceiptVoucherActivity_ViewBinding implements Unbinder {
  private CreateReceiptVoucherActivity target;

  /**
   * Searches the whole window. The decor view is the root of the activity's view tree, so any view
   * in its content lies below it. The content must already be set when this runs, or the required
   * lookups fail.
   */
  @UiThread
  public CreateReceiptVoucherActivity_ViewBinding(CreateReceiptVoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: ButterKnife throws an IllegalStateException naming the field when the
   * id is absent under source or the view is not of the requested class. The layout and these
   * field types must therefore change together.
   */
  @UiThread
  public CreateReceiptVoucherActivity_ViewBinding(CreateReceiptVoucherActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.llContents = Utils.findRequiredViewAsType(source, R.id.llContents, "field 'llContents'", LinearLayout.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txtBalance, "field 'txtBalance'", TextView.class);
    target.llPVForm = Utils.findRequiredViewAsType(source, R.id.llPVForm, "field 'llPVForm'", LinearLayout.class);
    target.actvDate = Utils.findRequiredViewAsType(source, R.id.actvDate, "field 'actvDate'", AutoCompleteTextView.class);
    target.tietReferenceNo = Utils.findRequiredViewAsType(source, R.id.tietReferenceNo, "field 'tietReferenceNo'", TextInputEditText.class);
    target.actvBankOrCash = Utils.findRequiredViewAsType(source, R.id.actvBankOrCash, "field 'actvBankOrCash'", AutoCompleteTextView.class);
    // Both the TextInputLayout wrapper and the inner edit field are bound for the cheque number,
    // and likewise for the cheque date, so the activity can reach the wrapper and its text
    // separately.
    target.tilChequeNumber = Utils.findRequiredViewAsType(source, R.id.tilChequeNumber, "field 'tilChequeNumber'", TextInputLayout.class);
    target.tietChequeNumber = Utils.findRequiredViewAsType(source, R.id.tietChequeNumber, "field 'tietChequeNumber'", TextInputEditText.class);
    target.tilChequeDate = Utils.findRequiredViewAsType(source, R.id.tilChequeDate, "field 'tilChequeDate'", TextInputLayout.class);
    target.actvChequeDate = Utils.findRequiredViewAsType(source, R.id.actvChequeDate, "field 'actvChequeDate'", AutoCompleteTextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateReceiptVoucherActivity target = this.target;
    // A second unbind() fails here instead of doing nothing, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding stops holding the activity. The local
    // copy is still used to null each view field below.
    this.target = null;

    target.toolbar = null;
    target.llContents = null;
    target.txtBalance = null;
    target.llPVForm = null;
    target.actvDate = null;
    target.tietReferenceNo = null;
    target.actvBankOrCash = null;
    target.tilChequeNumber = null;
    target.tietChequeNumber = null;
    target.tilChequeDate = null;
    target.actvChequeDate = null;
    target.btnSave = null;
  }
}
