/*
 * Binds NewPaymentVoucherActivity's view fields to the views of its layout and clears them again,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by its R.id under
 * a root view and writes it straight into the activity's field, so those fields must be reachable
 * from this package. unbind drops the stored activity and sets every one of those fields back to
 * null. A binding is meant to be unbound once; a second unbind throws.
 */
package com.garnolor.spurerp.documents.payment_voucher.new_payment_voucher;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garnolor.spurerp.R;

/**
 * Keeps the only link to the bound activity, and that link is how unbind tells a first call from a
 * repeated one.
 */
public class NewPaymentVoucherActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, null afterwards.
   */
  private NewPaymentVoucherActivity target;

  /**
   * Uses the window's decor view as the lookup root, so each id is searched across the whole
   * window hierarchy rather than one subtree. The activity's content view must already be set, or
   * the required lookups below throw.
   */
  public NewPaymentVoucherActivity_ViewBinding(NewPaymentVoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookup root can be any view that contains all the ids below, which lets the binding run
   * against a view other than the decor view.
   */
  public NewPaymentVoucherActivity_ViewBinding(NewPaymentVoucherActivity target, View source) {
    // Stored so that unbind can later reach the same activity whose fields are filled here.
    this.target = target;

    // Each required lookup finds the view by id under source and casts it to the given class. If
    // the id is absent or the view has another class it throws, and the quoted field text goes
    // into the error message to name the failing field. A failure part way leaves the earlier
    // fields already assigned.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.llPVStep1 = Utils.findRequiredViewAsType(source, R.id.llPVStep1, "field 'llPVStep1'", LinearLayout.class);
    target.txtStep1 = Utils.findRequiredViewAsType(source, R.id.txtStep1, "field 'txtStep1'", TextView.class);
    target.actvVoucherType = Utils.findRequiredViewAsType(source, R.id.actvVoucherType, "field 'actvVoucherType'", AutoCompleteTextView.class);
    target.actvSegment = Utils.findRequiredViewAsType(source, R.id.actvSegment, "field 'actvSegment'", AutoCompleteTextView.class);
    target.actvDate = Utils.findRequiredViewAsType(source, R.id.actvDate, "field 'actvDate'", AutoCompleteTextView.class);
    target.tietReferenceNo = Utils.findRequiredViewAsType(source, R.id.tietReferenceNo, "field 'tietReferenceNo'", TextInputEditText.class);
    target.tilSupplier = Utils.findRequiredViewAsType(source, R.id.tilSupplier, "field 'tilSupplier'", TextInputLayout.class);
    target.actvSupplier = Utils.findRequiredViewAsType(source, R.id.actvSupplier, "field 'actvSupplier'", AutoCompleteTextView.class);
    target.tilEmployee = Utils.findRequiredViewAsType(source, R.id.tilEmployee, "field 'tilEmployee'", TextInputLayout.class);
    target.actvEmployee = Utils.findRequiredViewAsType(source, R.id.actvEmployee, "field 'actvEmployee'", AutoCompleteTextView.class);
    target.tilPayeeName = Utils.findRequiredViewAsType(source, R.id.tilPayeeName, "field 'tilPayeeName'", TextInputLayout.class);
    target.tietPayeeName = Utils.findRequiredViewAsType(source, R.id.tietPayeeName, "field 'tietPayeeName'", TextInputEditText.class);
    target.actvPaymentCurrency = Utils.findRequiredViewAsType(source, R.id.actvPaymentCurrency, "field 'actvPaymentCurrency'", AutoCompleteTextView.class);
    target.actvBankOrCash = Utils.findRequiredViewAsType(source, R.id.actvBankOrCash, "field 'actvBankOrCash'", AutoCompleteTextView.class);
    target.tilPaymentType = Utils.findRequiredViewAsType(source, R.id.tilPaymentType, "field 'tilPaymentType'", TextInputLayout.class);
    target.actvPaymentType = Utils.findRequiredViewAsType(source, R.id.actvPaymentType, "field 'actvPaymentType'", AutoCompleteTextView.class);
    target.tilSupplierBank = Utils.findRequiredViewAsType(source, R.id.tilSupplierBank, "field 'tilSupplierBank'", TextInputLayout.class);
    target.actvSupplierBank = Utils.findRequiredViewAsType(source, R.id.actvSupplierBank, "field 'actvSupplierBank'", AutoCompleteTextView.class);
    target.tilBankTransferDetails = Utils.findRequiredViewAsType(source, R.id.tilBankTransferDetails, "field 'tilBankTransferDetails'", TextInputLayout.class);
    target.tietBankTransferDetails = Utils.findRequiredViewAsType(source, R.id.tietBankTransferDetails, "field 'tietBankTransferDetails'", TextInputEditText.class);
    target.tilChequeNumber = Utils.findRequiredViewAsType(source, R.id.tilChequeNumber, "field 'tilChequeNumber'", TextInputLayout.class);
    target.actvChequeNumber = Utils.findRequiredViewAsType(source, R.id.actvChequeNumber, "field 'actvChequeNumber'", AutoCompleteTextView.class);
    // Typed as CheckBox, so the view with this id in the layout must be a CheckBox or a subclass
    // of it.
    target.cbPayeeOnly = Utils.findRequiredViewAsType(source, R.id.cbPayeeOnly, "field 'cbPayeeOnly'", CheckBox.class);
    target.tilChequeDate = Utils.findRequiredViewAsType(source, R.id.tilChequeDate, "field 'tilChequeDate'", TextInputLayout.class);
    target.actvChequeDate = Utils.findRequiredViewAsType(source, R.id.actvChequeDate, "field 'actvChequeDate'", AutoCompleteTextView.class);
    target.tietMemo = Utils.findRequiredViewAsType(source, R.id.tietMemo, "field 'tietMemo'", TextInputEditText.class);
    target.btnSaveAndNext = Utils.findRequiredViewAsType(source, R.id.btnSaveAndNext, "field 'btnSaveAndNext'", MaterialButton.class);
    // divider7 and divider8 use the untyped lookup and stay plain View, so any view class
    // satisfies them; only their presence under the id is checked.
    target.divider7 = Utils.findRequiredView(source, R.id.divider7, "field 'divider7'");
    target.llPVStep2 = Utils.findRequiredViewAsType(source, R.id.llPVStep2, "field 'llPVStep2'", LinearLayout.class);
    target.txtStep2 = Utils.findRequiredViewAsType(source, R.id.txtStep2, "field 'txtStep2'", TextView.class);
    target.llItemDetails = Utils.findRequiredViewAsType(source, R.id.llItemDetails, "field 'llItemDetails'", LinearLayout.class);
    // rvPVItemDetails, rvBSITaxDetails and rvPVAttachments are only located here; no adapter or
    // layout manager is attached to them in this class.
    target.rvPVItemDetails = Utils.findRequiredViewAsType(source, R.id.rvPVItemDetails, "field 'rvPVItemDetails'", RecyclerView.class);
    target.txtItemTotal = Utils.findRequiredViewAsType(source, R.id.txtItemTotal, "field 'txtItemTotal'", TextView.class);
    target.btnAddItemDetail = Utils.findRequiredViewAsType(source, R.id.btnAddItemDetail, "field 'btnAddItemDetail'", MaterialButton.class);
    target.divider8 = Utils.findRequiredView(source, R.id.divider8, "field 'divider8'");
    target.llTaxDetails = Utils.findRequiredViewAsType(source, R.id.llTaxDetails, "field 'llTaxDetails'", LinearLayout.class);
    target.txtApplicableTax = Utils.findRequiredViewAsType(source, R.id.txtApplicableTax, "field 'txtApplicableTax'", TextView.class);
    target.rvBSITaxDetails = Utils.findRequiredViewAsType(source, R.id.rvBSITaxDetails, "field 'rvBSITaxDetails'", RecyclerView.class);
    target.txtTaxTotal = Utils.findRequiredViewAsType(source, R.id.txtTaxTotal, "field 'txtTaxTotal'", TextView.class);
    target.btnAddTaxDetail = Utils.findRequiredViewAsType(source, R.id.btnAddTaxDetail, "field 'btnAddTaxDetail'", MaterialButton.class);
    target.txtGrandTotal = Utils.findRequiredViewAsType(source, R.id.txtGrandTotal, "field 'txtGrandTotal'", TextView.class);
    target.llPVStep3 = Utils.findRequiredViewAsType(source, R.id.llPVStep3, "field 'llPVStep3'", LinearLayout.class);
    target.txtStep3 = Utils.findRequiredViewAsType(source, R.id.txtStep3, "field 'txtStep3'", TextView.class);
    target.rvPVAttachments = Utils.findRequiredViewAsType(source, R.id.rvPVAttachments, "field 'rvPVAttachments'", RecyclerView.class);
    target.btnAddPVAttachment = Utils.findRequiredViewAsType(source, R.id.btnAddPVAttachment, "field 'btnAddPVAttachment'", MaterialButton.class);
    target.llButtonsContainer = Utils.findRequiredViewAsType(source, R.id.llButtonsContainer, "field 'llButtonsContainer'", LinearLayout.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", MaterialButton.class);
    // tilChequeNumberInput and tietChequeNumber are ids separate from tilChequeNumber and
    // actvChequeNumber above, so the layout must contain all four views.
    target.tilChequeNumberInput = Utils.findRequiredViewAsType(source, R.id.tilChequeNumberInput, "field 'tilChequeNumberInput'", TextInputLayout.class);
    target.tietChequeNumber = Utils.findRequiredViewAsType(source, R.id.tietChequeNumber, "field 'tietChequeNumber'", TextInputEditText.class);
  }

  /**
   * Clears the references so the activity no longer points at views once its hierarchy is
   * discarded.
   */
  @Override
  public void unbind() {
    // Copies the stored activity into a local before the field is cleared, so the nulling below
    // still has a reference to work on.
    NewPaymentVoucherActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself stops referencing the activity.
    this.target = null;

    // Every field assigned in the constructor is nulled here in the same order. A field added to
    // the constructor without a matching line here would stay referenced after unbind.
    target.toolbar = null;
    target.llPVStep1 = null;
    target.txtStep1 = null;
    target.actvVoucherType = null;
    target.actvSegment = null;
    target.actvDate = null;
    target.tietReferenceNo = null;
    target.tilSupplier = null;
    target.actvSupplier = null;
    target.tilEmployee = null;
    target.actvEmployee = null;
    target.tilPayeeName = null;
    target.tietPayeeName = null;
    target.actvPaymentCurrency = null;
    target.actvBankOrCash = null;
    target.tilPaymentType = null;
    target.actvPaymentType = null;
    target.tilSupplierBank = null;
    target.actvSupplierBank = null;
    target.tilBankTransferDetails = null;
    target.tietBankTransferDetails = null;
    target.tilChequeNumber = null;
    target.actvChequeNumber = null;
    target.cbPayeeOnly = null;
    target.tilChequeDate = null;
    target.actvChequeDate = null;
    target.tietMemo = null;
    target.btnSaveAndNext = null;
    target.divider7 = null;
    target.llPVStep2 = null;
    target.txtStep2 = null;
    target.llItemDetails = null;
    target.rvPVItemDetails = null;
    target.txtItemTotal = null;
    target.btnAddItemDetail = null;
    target.divider8 = null;
    target.llTaxDetails = null;
    target.txtApplicableTax = null;
    target.rvBSITaxDetails = null;
    target.txtTaxTotal = null;
    target.btnAddTaxDetail = null;
    target.txtGrandTotal = null;
    target.llPVStep3 = null;
    target.txtStep3 = null;
    target.rvPVAttachments = null;
    target.btnAddPVAttachment = null;
    target.llButtonsContainer = null;
    target.btnConfirm = null;
    target.tilChequeNumberInput = null;
    target.tietChequeNumber = null;
  }
}
