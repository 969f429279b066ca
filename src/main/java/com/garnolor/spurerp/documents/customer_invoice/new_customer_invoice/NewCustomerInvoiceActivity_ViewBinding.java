/*
 * Connects the view fields of NewCustomerInvoiceActivity to the views in its layout, and later
 * clears them. A constructor looks up each id under a root view and writes the result straight
 * into the activity's field, so the activity can use those fields only after one of the
 * constructors has finished. unbind then sets the same fields back to null, and it can run once
 * per binding. The fields are bound in three groups: the invoice header inputs, then the item, GL,
 * discount, extra charge and tax sections with the grand total, then the attachments and the
 * confirm button.
 */
package com.garnolor.spurerp.documents.customer_invoice.new_customer_invoice;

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

public class NewCustomerInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind. A null value means unbind has already
   * run, and a later call to unbind relies on that.
   */
  private NewCustomerInvoiceActivity target;

  /**
   * Uses the window's decor view as the root, which covers the activity's whole layout. This
   * constructor must run after the activity's content view is set. Otherwise the first lookup, the
   * toolbar, finds nothing and construction throws.
   */
  public NewCustomerInvoiceActivity_ViewBinding(NewCustomerInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source for the id, casts the view to the stated class and stores it in
   * the activity. A missing id or a view of another class stops construction with an
   * IllegalStateException that names the field from the quoted string. Fields assigned before the
   * failure keep their values. The assignments reach the activity's fields directly, so those
   * fields cannot be private.
   */
  public NewCustomerInvoiceActivity_ViewBinding(NewCustomerInvoiceActivity target, View source) {
    this.target = target;

    // Fields are bound in the layout's step order: the step 1 header inputs end at btnSaveAndNext,
    // the step 2 sections start at llCINVStep2, and the step 3 attachments start at llCINVStep3.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.llCINVStep1 = Utils.findRequiredViewAsType(source, R.id.llCINVStep1, "field 'llCINVStep1'", LinearLayout.class);
    target.txtStep1 = Utils.findRequiredViewAsType(source, R.id.txtStep1, "field 'txtStep1'", TextView.class);
    target.actvVoucherType = Utils.findRequiredViewAsType(source, R.id.actvVoucherType, "field 'actvVoucherType'", AutoCompleteTextView.class);
    target.actvSegment = Utils.findRequiredViewAsType(source, R.id.actvSegment, "field 'actvSegment'", AutoCompleteTextView.class);
    target.actvDate = Utils.findRequiredViewAsType(source, R.id.actvDate, "field 'actvDate'", AutoCompleteTextView.class);
    target.actvCINVDate = Utils.findRequiredViewAsType(source, R.id.actvCINVDate, "field 'actvCINVDate'", AutoCompleteTextView.class);
    target.actvInvoiceDueDate = Utils.findRequiredViewAsType(source, R.id.actvInvoiceDueDate, "field 'actvInvoiceDueDate'", AutoCompleteTextView.class);
    target.tietReferenceNo = Utils.findRequiredViewAsType(source, R.id.tietReferenceNo, "field 'tietReferenceNo'", TextInputEditText.class);
    // The customer input binds both its TextInputLayout and the AutoCompleteTextView inside it.
    // Each is found by its own id and can be used separately.
    target.tilCustomer = Utils.findRequiredViewAsType(source, R.id.tilCustomer, "field 'tilCustomer'", TextInputLayout.class);
    target.actvCustomer = Utils.findRequiredViewAsType(source, R.id.actvCustomer, "field 'actvCustomer'", AutoCompleteTextView.class);
    target.actvInvoiceCurrency = Utils.findRequiredViewAsType(source, R.id.actvInvoiceCurrency, "field 'actvInvoiceCurrency'", AutoCompleteTextView.class);
    target.actvBankOrCash = Utils.findRequiredViewAsType(source, R.id.actvBankOrCash, "field 'actvBankOrCash'", AutoCompleteTextView.class);
    target.tilContactPerson = Utils.findRequiredViewAsType(source, R.id.tilContactPerson, "field 'tilContactPerson'", TextInputLayout.class);
    target.tietContactPerson = Utils.findRequiredViewAsType(source, R.id.tietContactPerson, "field 'tietContactPerson'", TextInputEditText.class);
    target.tilTelephoneNumber = Utils.findRequiredViewAsType(source, R.id.tilTelephoneNumber, "field 'tilTelephoneNumber'", TextInputLayout.class);
    target.tietTelephoneNumber = Utils.findRequiredViewAsType(source, R.id.tietTelephoneNumber, "field 'tietTelephoneNumber'", TextInputEditText.class);
    target.tilType = Utils.findRequiredViewAsType(source, R.id.tilType, "field 'tilType'", TextInputLayout.class);
    target.actvType = Utils.findRequiredViewAsType(source, R.id.actvType, "field 'actvType'", AutoCompleteTextView.class);
    target.tilSalesPerson = Utils.findRequiredViewAsType(source, R.id.tilSalesPerson, "field 'tilSalesPerson'", TextInputLayout.class);
    target.actvSalesPerson = Utils.findRequiredViewAsType(source, R.id.actvSalesPerson, "field 'actvSalesPerson'", AutoCompleteTextView.class);
    target.tietNarration = Utils.findRequiredViewAsType(source, R.id.tietNarration, "field 'tietNarration'", TextInputEditText.class);
    target.btnSaveAndNext = Utils.findRequiredViewAsType(source, R.id.btnSaveAndNext, "field 'btnSaveAndNext'", MaterialButton.class);
    // findRequiredView takes no class because divider7 is stored as a plain View. Only the
    // presence of the id is checked, and there is no cast.
    target.divider7 = Utils.findRequiredView(source, R.id.divider7, "field 'divider7'");
    target.llCINVStep2 = Utils.findRequiredViewAsType(source, R.id.llCINVStep2, "field 'llCINVStep2'", LinearLayout.class);
    target.txtStep2 = Utils.findRequiredViewAsType(source, R.id.txtStep2, "field 'txtStep2'", TextView.class);
    // Each detail section binds the same set of views: its container, its RecyclerView, its total
    // TextView and its add button. The discount and tax sections also bind an applicable-amount
    // TextView.
    target.llItemDetails = Utils.findRequiredViewAsType(source, R.id.llItemDetails, "field 'llItemDetails'", LinearLayout.class);
    target.rvCINVItemDetails = Utils.findRequiredViewAsType(source, R.id.rvCINVItemDetails, "field 'rvCINVItemDetails'", RecyclerView.class);
    target.txtItemTotal = Utils.findRequiredViewAsType(source, R.id.txtItemTotal, "field 'txtItemTotal'", TextView.class);
    target.btnAddItemDetail = Utils.findRequiredViewAsType(source, R.id.btnAddItemDetail, "field 'btnAddItemDetail'", MaterialButton.class);
    target.llGLDetails = Utils.findRequiredViewAsType(source, R.id.llGLDetails, "field 'llGLDetails'", LinearLayout.class);
    target.rvCINVGLDetails = Utils.findRequiredViewAsType(source, R.id.rvCINVGLDetails, "field 'rvCINVGLDetails'", RecyclerView.class);
    target.txtGLTotal = Utils.findRequiredViewAsType(source, R.id.txtGLTotal, "field 'txtGLTotal'", TextView.class);
    target.btnAddGLDetail = Utils.findRequiredViewAsType(source, R.id.btnAddGLDetail, "field 'btnAddGLDetail'", MaterialButton.class);
    target.llDiscountDetails = Utils.findRequiredViewAsType(source, R.id.llDiscountDetails, "field 'llDiscountDetails'", LinearLayout.class);
    target.txtApplicableDiscount = Utils.findRequiredViewAsType(source, R.id.txtApplicableDiscount, "field 'txtApplicableDiscount'", TextView.class);
    target.rvCINVDiscountDetails = Utils.findRequiredViewAsType(source, R.id.rvCINVDiscountDetails, "field 'rvCINVDiscountDetails'", RecyclerView.class);
    target.txtDiscountTotal = Utils.findRequiredViewAsType(source, R.id.txtDiscountTotal, "field 'txtDiscountTotal'", TextView.class);
    target.btnAddDiscountDetail = Utils.findRequiredViewAsType(source, R.id.btnAddDiscountDetail, "field 'btnAddDiscountDetail'", MaterialButton.class);
    target.llExtraChargesDetails = Utils.findRequiredViewAsType(source, R.id.llExtraChargesDetails, "field 'llExtraChargesDetails'", LinearLayout.class);
    target.rvCINVExtraChargesDetails = Utils.findRequiredViewAsType(source, R.id.rvCINVExtraChargesDetails, "field 'rvCINVExtraChargesDetails'", RecyclerView.class);
    target.txtExtraChargesTotal = Utils.findRequiredViewAsType(source, R.id.txtExtraChargesTotal, "field 'txtExtraChargesTotal'", TextView.class);
    target.btnAddExtraChargesDetail = Utils.findRequiredViewAsType(source, R.id.btnAddExtraChargesDetail, "field 'btnAddExtraChargesDetail'", MaterialButton.class);
    target.llTaxDetails = Utils.findRequiredViewAsType(source, R.id.llTaxDetails, "field 'llTaxDetails'", LinearLayout.class);
    target.txtApplicableTax = Utils.findRequiredViewAsType(source, R.id.txtApplicableTax, "field 'txtApplicableTax'", TextView.class);
    target.rvCINVTaxDetails = Utils.findRequiredViewAsType(source, R.id.rvCINVTaxDetails, "field 'rvCINVTaxDetails'", RecyclerView.class);
    target.txtTaxTotal = Utils.findRequiredViewAsType(source, R.id.txtTaxTotal, "field 'txtTaxTotal'", TextView.class);
    target.btnAddTaxDetail = Utils.findRequiredViewAsType(source, R.id.btnAddTaxDetail, "field 'btnAddTaxDetail'", MaterialButton.class);
    // The grand total is bound after the tax section and outside every section container.
    target.txtGrandTotal = Utils.findRequiredViewAsType(source, R.id.txtGrandTotal, "field 'txtGrandTotal'", TextView.class);
    // Like divider7, this is a plain View with only its presence checked.
    target.divider8 = Utils.findRequiredView(source, R.id.divider8, "field 'divider8'");
    target.llCINVStep3 = Utils.findRequiredViewAsType(source, R.id.llCINVStep3, "field 'llCINVStep3'", LinearLayout.class);
    target.txtStep3 = Utils.findRequiredViewAsType(source, R.id.txtStep3, "field 'txtStep3'", TextView.class);
    target.rvCINVAttachments = Utils.findRequiredViewAsType(source, R.id.rvCINVAttachments, "field 'rvCINVAttachments'", RecyclerView.class);
    target.btnAddCINVAttachment = Utils.findRequiredViewAsType(source, R.id.btnAddCINVAttachment, "field 'btnAddCINVAttachment'", MaterialButton.class);
    target.llButtonsContainer = Utils.findRequiredViewAsType(source, R.id.llButtonsContainer, "field 'llButtonsContainer'", LinearLayout.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before the field is cleared. The rest of the method can then null
    // the activity's fields while the binding already counts as cleared.
    NewCustomerInvoiceActivity target = this.target;
    // A second call finds target null and throws instead of doing nothing, so a repeated unbind
    // shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the two-argument constructor set, in the same order, so the activity holds
    // no view references after unbinding. Any later code that dereferences one of these fields
    // gets a NullPointerException.
    target.toolbar = null;
    target.llCINVStep1 = null;
    target.txtStep1 = null;
    target.actvVoucherType = null;
    target.actvSegment = null;
    target.actvDate = null;
    target.actvCINVDate = null;
    target.actvInvoiceDueDate = null;
    target.tietReferenceNo = null;
    target.tilCustomer = null;
    target.actvCustomer = null;
    target.actvInvoiceCurrency = null;
    target.actvBankOrCash = null;
    target.tilContactPerson = null;
    target.tietContactPerson = null;
    target.tilTelephoneNumber = null;
    target.tietTelephoneNumber = null;
    target.tilType = null;
    target.actvType = null;
    target.tilSalesPerson = null;
    target.actvSalesPerson = null;
    target.tietNarration = null;
    target.btnSaveAndNext = null;
    target.divider7 = null;
    target.llCINVStep2 = null;
    target.txtStep2 = null;
    target.llItemDetails = null;
    target.rvCINVItemDetails = null;
    target.txtItemTotal = null;
    target.btnAddItemDetail = null;
    target.llGLDetails = null;
    target.rvCINVGLDetails = null;
    target.txtGLTotal = null;
    target.btnAddGLDetail = null;
    target.llDiscountDetails = null;
    target.txtApplicableDiscount = null;
    target.rvCINVDiscountDetails = null;
    target.txtDiscountTotal = null;
    target.btnAddDiscountDetail = null;
    target.llExtraChargesDetails = null;
    target.rvCINVExtraChargesDetails = null;
    target.txtExtraChargesTotal = null;
    target.btnAddExtraChargesDetail = null;
    target.llTaxDetails = null;
    target.txtApplicableTax = null;
    target.rvCINVTaxDetails = null;
    target.txtTaxTotal = null;
    target.btnAddTaxDetail = null;
    target.txtGrandTotal = null;
    target.divider8 = null;
    target.llCINVStep3 = null;
    target.txtStep3 = null;
    target.rvCINVAttachments = null;
    target.btnAddCINVAttachment = null;
    target.llButtonsContainer = null;
    target.btnConfirm = null;
  }
}
