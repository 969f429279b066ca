/*
 * Looks up each view of the new receipt voucher screen by its resource id and stores it in the
 * matching package-visible field of the activity, then sets those same fields back to null on
 * unbind. The one-argument constructor searches the activity's window decor view, so it only
 * succeeds once the activity's layout has been set. The two-argument form accepts any view tree
 * that contains the same ids. The instance keeps the activity as its target until unbind, which
 * may be called only once.
 */
package com.garnolor.spurerp.documents.receipt_voucher.new_receipt_voucher;

import android.view.View;
import android.widget.AutoCompleteTextView;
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

public class NewReceiptVoucherActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the same fields later; null marks the bindings as already
   * cleared.
   */
  private NewReceiptVoucherActivity target;

  public NewReceiptVoucherActivity_ViewBinding(NewReceiptVoucherActivity target) {
    // The decor view is the root of the whole window, including the content view, so if the layout
    // has not been inflated yet the first lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public NewReceiptVoucherActivity_ViewBinding(NewReceiptVoucherActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class stops binding with an
    // exception whose message names the field from the quoted string, and fields assigned before
    // that point stay set.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.llRVStep1 = Utils.findRequiredViewAsType(source, R.id.llRVStep1, "field 'llRVStep1'", LinearLayout.class);
    target.txtStep1 = Utils.findRequiredViewAsType(source, R.id.txtStep1, "field 'txtStep1'", TextView.class);
    target.actvVoucherType = Utils.findRequiredViewAsType(source, R.id.actvVoucherType, "field 'actvVoucherType'", AutoCompleteTextView.class);
    target.actvSegment = Utils.findRequiredViewAsType(source, R.id.actvSegment, "field 'actvSegment'", AutoCompleteTextView.class);
    target.actvDate = Utils.findRequiredViewAsType(source, R.id.actvDate, "field 'actvDate'", AutoCompleteTextView.class);
    target.tietReferenceNo = Utils.findRequiredViewAsType(source, R.id.tietReferenceNo, "field 'tietReferenceNo'", TextInputEditText.class);
    // For several inputs both the TextInputLayout wrapper and its inner edit or autocomplete view
    // are bound, so the activity has separate handles to the outer box and to the text view inside
    // it.
    target.tilCustomer = Utils.findRequiredViewAsType(source, R.id.tilCustomer, "field 'tilCustomer'", TextInputLayout.class);
    target.tilCustomerName = Utils.findRequiredViewAsType(source, R.id.tilCustomerName, "field 'tilCustomerName'", TextInputLayout.class);
    target.tietCustomerName = Utils.findRequiredViewAsType(source, R.id.tietCustomerName, "field 'tietCustomerName'", TextInputEditText.class);
    target.actvCustomer = Utils.findRequiredViewAsType(source, R.id.actvCustomer, "field 'actvCustomer'", AutoCompleteTextView.class);
    target.actvReceiptCurrency = Utils.findRequiredViewAsType(source, R.id.actvReceiptCurrency, "field 'actvReceiptCurrency'", AutoCompleteTextView.class);
    target.actvBankOrCash = Utils.findRequiredViewAsType(source, R.id.actvBankOrCash, "field 'actvBankOrCash'", AutoCompleteTextView.class);
    target.tilPaymentType = Utils.findRequiredViewAsType(source, R.id.tilPaymentType, "field 'tilPaymentType'", TextInputLayout.class);
    target.actvPaymentType = Utils.findRequiredViewAsType(source, R.id.actvPaymentType, "field 'actvPaymentType'", AutoCompleteTextView.class);
    target.tilBankTransferDetails = Utils.findRequiredViewAsType(source, R.id.tilBankTransferDetails, "field 'tilBankTransferDetails'", TextInputLayout.class);
    target.tietBankTransferDetails = Utils.findRequiredViewAsType(source, R.id.tietBankTransferDetails, "field 'tietBankTransferDetails'", TextInputEditText.class);
    target.tilChequeNumber = Utils.findRequiredViewAsType(source, R.id.tilChequeNumber, "field 'tilChequeNumber'", TextInputLayout.class);
    target.tietChequeNumber = Utils.findRequiredViewAsType(source, R.id.tietChequeNumber, "field 'tietChequeNumber'", TextInputEditText.class);
    target.tilChequeDate = Utils.findRequiredViewAsType(source, R.id.tilChequeDate, "field 'tilChequeDate'", TextInputLayout.class);
    target.actvChequeDate = Utils.findRequiredViewAsType(source, R.id.actvChequeDate, "field 'actvChequeDate'", AutoCompleteTextView.class);
    target.tietMemo = Utils.findRequiredViewAsType(source, R.id.tietMemo, "field 'tietMemo'", TextInputEditText.class);
    target.btnSaveAndNext = Utils.findRequiredViewAsType(source, R.id.btnSaveAndNext, "field 'btnSaveAndNext'", MaterialButton.class);
    // Dividers are bound as plain View with no cast, so any view class under that id is accepted.
    target.divider7 = Utils.findRequiredView(source, R.id.divider7, "field 'divider7'");
    target.llRVStep2 = Utils.findRequiredViewAsType(source, R.id.llRVStep2, "field 'llRVStep2'", LinearLayout.class);
    target.txtStep2 = Utils.findRequiredViewAsType(source, R.id.txtStep2, "field 'txtStep2'", TextView.class);
    target.llItemDetails = Utils.findRequiredViewAsType(source, R.id.llItemDetails, "field 'llItemDetails'", LinearLayout.class);
    // The RecyclerViews are only located here; no adapter or layout manager is set on them in this
    // class.
    target.rvRVItemDetails = Utils.findRequiredViewAsType(source, R.id.rvRVItemDetails, "field 'rvRVItemDetails'", RecyclerView.class);
    target.txtItemTotal = Utils.findRequiredViewAsType(source, R.id.txtItemTotal, "field 'txtItemTotal'", TextView.class);
    target.btnAddItemDetail = Utils.findRequiredViewAsType(source, R.id.btnAddItemDetail, "field 'btnAddItemDetail'", MaterialButton.class);
    target.llTaxDetails = Utils.findRequiredViewAsType(source, R.id.llTaxDetails, "field 'llTaxDetails'", LinearLayout.class);
    target.txtApplicableTax = Utils.findRequiredViewAsType(source, R.id.txtApplicableTax, "field 'txtApplicableTax'", TextView.class);
    target.rvRVTaxDetails = Utils.findRequiredViewAsType(source, R.id.rvRVTaxDetails, "field 'rvRVTaxDetails'", RecyclerView.class);
    target.txtTaxTotal = Utils.findRequiredViewAsType(source, R.id.txtTaxTotal, "field 'txtTaxTotal'", TextView.class);
    target.btnAddTaxDetail = Utils.findRequiredViewAsType(source, R.id.btnAddTaxDetail, "field 'btnAddTaxDetail'", MaterialButton.class);
    target.txtGrandTotal = Utils.findRequiredViewAsType(source, R.id.txtGrandTotal, "field 'txtGrandTotal'", TextView.class);
    target.divider8 = Utils.findRequiredView(source, R.id.divider8, "field 'divider8'");
    target.llRVStep3 = Utils.findRequiredViewAsType(source, R.id.llRVStep3, "field 'llRVStep3'", LinearLayout.class);
    target.txtStep3 = Utils.findRequiredViewAsType(source, R.id.txtStep3, "field 'txtStep3'", TextView.class);
    target.rvRVAttachments = Utils.findRequiredViewAsType(source, R.id.rvRVAttachments, "field 'rvRVAttachments'", RecyclerView.class);
    target.btnAddRVAttachment = Utils.findRequiredViewAsType(source, R.id.btnAddRVAttachment, "field 'btnAddRVAttachment'", MaterialButton.class);
    target.llButtonsContainer = Utils.findRequiredViewAsType(source, R.id.llButtonsContainer, "field 'llButtonsContainer'", LinearLayout.class);
    // This is the last lookup; any new field needs both a lookup here and a matching null
    // assignment in unbind, or the activity keeps a view reference after unbinding.
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    NewReceiptVoucherActivity target = this.target;
    // A second call throws instead of doing nothing, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first so this binder no longer keeps the activity reachable.
    this.target = null;

    // Each field set in the constructor is reset here, so after unbind any activity code that
    // reads these fields gets null.
    target.toolbar = null;
    target.llRVStep1 = null;
    target.txtStep1 = null;
    target.actvVoucherType = null;
    target.actvSegment = null;
    target.actvDate = null;
    target.tietReferenceNo = null;
    target.tilCustomer = null;
    target.tilCustomerName = null;
    target.tietCustomerName = null;
    target.actvCustomer = null;
    target.actvReceiptCurrency = null;
    target.actvBankOrCash = null;
    target.tilPaymentType = null;
    target.actvPaymentType = null;
    target.tilBankTransferDetails = null;
    target.tietBankTransferDetails = null;
    target.tilChequeNumber = null;
    target.tietChequeNumber = null;
    target.tilChequeDate = null;
    target.actvChequeDate = null;
    target.tietMemo = null;
    target.btnSaveAndNext = null;
    target.divider7 = null;
    target.llRVStep2 = null;
    target.txtStep2 = null;
    target.llItemDetails = null;
    target.rvRVItemDetails = null;
    target.txtItemTotal = null;
    target.btnAddItemDetail = null;
    target.llTaxDetails = null;
    target.txtApplicableTax = null;
    target.rvRVTaxDetails = null;
    target.txtTaxTotal = null;
    target.btnAddTaxDetail = null;
    target.txtGrandTotal = null;
    target.divider8 = null;
    target.llRVStep3 = null;
    target.txtStep3 = null;
    target.rvRVAttachments = null;
    target.btnAddRVAttachment = null;
    target.llButtonsContainer = null;
    target.btnConfirm = null;
  }
}
