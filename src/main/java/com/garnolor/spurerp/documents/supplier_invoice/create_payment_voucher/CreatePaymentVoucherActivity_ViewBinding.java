/*
 * Binds each @BindView field of CreatePaymentVoucherActivity to its view in the layout and clears
 * those fields again. The constructor looks up every id under the given root view, by default the
 * window's decor view. Utils.findRequiredViewAsType throws if a view is missing or has the wrong
 * type. unbind sets every bound field to null and may be called only once.
 */
package com.garnolor.spurerp.documents.supplier_invoice.create_payment_voucher;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garnolor.spurerp.R;

public class CreatePaymentVoucherActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, which marks the binding as
   * cleared.
   */
  private CreatePaymentVoucherActivity target;

  public CreatePaymentVoucherActivity_ViewBinding(CreatePaymentVoucherActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set. onCreate calls
    // ButterKnife.bind after setContentView for this reason.
    this(target, target.getWindow().getDecorView());
  }

  public CreatePaymentVoucherActivity_ViewBinding(CreatePaymentVoucherActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message if the view is missing, which
    // identifies the broken binding.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.llContents = Utils.findRequiredViewAsType(source, R.id.llContents, "field 'llContents'", LinearLayout.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txtBalance, "field 'txtBalance'", TextView.class);
    target.llPVForm = Utils.findRequiredViewAsType(source, R.id.llPVForm, "field 'llPVForm'", LinearLayout.class);
    target.actvDate = Utils.findRequiredViewAsType(source, R.id.actvDate, "field 'actvDate'", AutoCompleteTextView.class);
    target.tietReferenceNo = Utils.findRequiredViewAsType(source, R.id.tietReferenceNo, "field 'tietReferenceNo'", TextInputEditText.class);
    target.actvBankOrCash = Utils.findRequiredViewAsType(source, R.id.actvBankOrCash, "field 'actvBankOrCash'", AutoCompleteTextView.class);
    target.tilPaymentType = Utils.findRequiredViewAsType(source, R.id.tilPaymentType, "field 'tilPaymentType'", TextInputLayout.class);
    target.actvPaymentType = Utils.findRequiredViewAsType(source, R.id.actvPaymentType, "field 'actvPaymentType'", AutoCompleteTextView.class);
    target.tilSupplierBank = Utils.findRequiredViewAsType(source, R.id.tilSupplierBank, "field 'tilSupplierBank'", TextInputLayout.class);
    target.actvSupplierBank = Utils.findRequiredViewAsType(source, R.id.actvSupplierBank, "field 'actvSupplierBank'", AutoCompleteTextView.class);
    target.tilChequeNumber = Utils.findRequiredViewAsType(source, R.id.tilChequeNumber, "field 'tilChequeNumber'", TextInputLayout.class);
    target.actvChequeNumber = Utils.findRequiredViewAsType(source, R.id.actvChequeNumber, "field 'actvChequeNumber'", AutoCompleteTextView.class);
    target.tilChequeDate = Utils.findRequiredViewAsType(source, R.id.tilChequeDate, "field 'tilChequeDate'", TextInputLayout.class);
    target.actvChequeDate = Utils.findRequiredViewAsType(source, R.id.actvChequeDate, "field 'actvChequeDate'", AutoCompleteTextView.class);
    target.cbPayeeOnly = Utils.findRequiredViewAsType(source, R.id.cbPayeeOnly, "field 'cbPayeeOnly'", CheckBox.class);
    target.tietMemo = Utils.findRequiredViewAsType(source, R.id.tietMemo, "field 'tietMemo'", TextInputEditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", MaterialButton.class);
    target.tilChequeNumberInput = Utils.findRequiredViewAsType(source, R.id.tilChequeNumberInput, "field 'tilChequeNumberInput'", TextInputLayout.class);
    target.tietChequeNumber = Utils.findRequiredViewAsType(source, R.id.tietChequeNumber, "field 'tietChequeNumber'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    CreatePaymentVoucherActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding cannot be unbound twice even though the fields are
    // nulled afterwards.
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbinding.
    target.toolbar = null;
    target.llContents = null;
    target.txtBalance = null;
    target.llPVForm = null;
    target.actvDate = null;
    target.tietReferenceNo = null;
    target.actvBankOrCash = null;
    target.tilPaymentType = null;
    target.actvPaymentType = null;
    target.tilSupplierBank = null;
    target.actvSupplierBank = null;
    target.tilChequeNumber = null;
    target.actvChequeNumber = null;
    target.tilChequeDate = null;
    target.actvChequeDate = null;
    target.cbPayeeOnly = null;
    target.tietMemo = null;
    target.btnSave = null;
    target.tilChequeNumberInput = null;
    target.tietChequeNumber = null;
  }
}
