/*
 * Wires the supplier invoice entry screen's views into the activity's fields and clears them
 * again. The one-argument constructor searches the window's decor view; the two-argument form
 * searches any given root. Either way every lookup throws, naming the field, if an id is missing
 * or has another type. The views fall into three step sections: header inputs with a save-and-next
 * button; GL, item, discount and tax detail sections with totals and add buttons plus a grand
 * total; and attachments with the confirm button. unbind nulls every field and may run only once.
 */
package com.garnolor.spurerp.documents.supplier_invoice.new_bsi;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.garnolor.spurerp.R;

public class NewSupplierInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what marks the bindings as cleared.
   */
  private NewSupplierInvoiceActivity target;

  public NewSupplierInvoiceActivity_ViewBinding(NewSupplierInvoiceActivity target) {
    // The decor view is the whole window hierarchy, so the content view must already be set or
    // every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  public NewSupplierInvoiceActivity_ViewBinding(NewSupplierInvoiceActivity target, View source) {
    this.target = target;

    // Each typed lookup finds the view by id under source and casts it to the field's type before
    // assigning it to the activity.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    // Step 1 views run from here through btnSaveAndNext: date and supplier pickers, reference and
    // narration inputs.
    target.llBSIStep1 = Utils.findRequiredViewAsType(source, R.id.llBSIStep1, "field 'llBSIStep1'", LinearLayout.class);
    target.txtStep1 = Utils.findRequiredViewAsType(source, R.id.txtStep1, "field 'txtStep1'", TextView.class);
    target.actvDate = Utils.findRequiredViewAsType(source, R.id.actvDate, "field 'actvDate'", AutoCompleteTextView.class);
    target.tietReferenceNo = Utils.findRequiredViewAsType(source, R.id.tietReferenceNo, "field 'tietReferenceNo'", TextInputEditText.class);
    target.actvSupplier = Utils.findRequiredViewAsType(source, R.id.actvSupplier, "field 'actvSupplier'", AutoCompleteTextView.class);
    target.actvSupplierCurrency = Utils.findRequiredViewAsType(source, R.id.actvSupplierCurrency, "field 'actvSupplierCurrency'", AutoCompleteTextView.class);
    target.tietNarration = Utils.findRequiredViewAsType(source, R.id.tietNarration, "field 'tietNarration'", TextInputEditText.class);
    target.btnSaveAndNext = Utils.findRequiredViewAsType(source, R.id.btnSaveAndNext, "field 'btnSaveAndNext'", MaterialButton.class);
    // Plain View with no type check, bound through the untyped lookup.
    target.divider7 = Utils.findRequiredView(source, R.id.divider7, "field 'divider7'");
    // Step 2 begins here: GL and item sections each bind a container, a list, a total and an add
    // button.
    target.llBSIStep2 = Utils.findRequiredViewAsType(source, R.id.llBSIStep2, "field 'llBSIStep2'", LinearLayout.class);
    target.txtStep2 = Utils.findRequiredViewAsType(source, R.id.txtStep2, "field 'txtStep2'", TextView.class);
    target.llGLDetails = Utils.findRequiredViewAsType(source, R.id.llGLDetails, "field 'llGLDetails'", LinearLayout.class);
    target.rvBSIGLDetails = Utils.findRequiredViewAsType(source, R.id.rvBSIGLDetails, "field 'rvBSIGLDetails'", RecyclerView.class);
    target.txtGLTotal = Utils.findRequiredViewAsType(source, R.id.txtGLTotal, "field 'txtGLTotal'", TextView.class);
    target.btnAddGLDetail = Utils.findRequiredViewAsType(source, R.id.btnAddGLDetail, "field 'btnAddGLDetail'", MaterialButton.class);
    target.llItemDetails = Utils.findRequiredViewAsType(source, R.id.llItemDetails, "field 'llItemDetails'", LinearLayout.class);
    target.rvBSIItemDetails = Utils.findRequiredViewAsType(source, R.id.rvBSIItemDetails, "field 'rvBSIItemDetails'", RecyclerView.class);
    target.txtItemTotal = Utils.findRequiredViewAsType(source, R.id.txtItemTotal, "field 'txtItemTotal'", TextView.class);
    target.btnAddItemDetail = Utils.findRequiredViewAsType(source, R.id.btnAddItemDetail, "field 'btnAddItemDetail'", MaterialButton.class);
    // Unlike the GL, item and tax sections, discount is bound as one ConstraintLayout with its own
    // text views rather than a RecyclerView.
    target.llDiscountDetails = Utils.findRequiredViewAsType(source, R.id.llDiscountDetails, "field 'llDiscountDetails'", LinearLayout.class);
    target.txtApplicableDiscount = Utils.findRequiredViewAsType(source, R.id.txtApplicableDiscount, "field 'txtApplicableDiscount'", TextView.class);
    target.clDiscountDetail = Utils.findRequiredViewAsType(source, R.id.clDiscountDetail, "field 'clDiscountDetail'", ConstraintLayout.class);
    target.txtDiscountDescription = Utils.findRequiredViewAsType(source, R.id.txtDiscountDescription, "field 'txtDiscountDescription'", TextView.class);
    target.txtDiscountPercentage = Utils.findRequiredViewAsType(source, R.id.txtDiscountPercentage, "field 'txtDiscountPercentage'", TextView.class);
    // Field name and id differ here: this field is filled from R.id.txtOverflowMenu, the same id
    // the item and tax rows use for their menu text.
    target.txtDiscountDetailOverflowMenu = Utils.findRequiredViewAsType(source, R.id.txtOverflowMenu, "field 'txtDiscountDetailOverflowMenu'", TextView.class);
    target.txtDiscountTotal = Utils.findRequiredViewAsType(source, R.id.txtDiscountTotal, "field 'txtDiscountTotal'", TextView.class);
    target.btnAddDiscountDetail = Utils.findRequiredViewAsType(source, R.id.btnAddDiscountDetail, "field 'btnAddDiscountDetail'", MaterialButton.class);
    // The tax section binds a container, an applicable-tax label, a list, a total and an add
    // button.
    target.llTaxDetails = Utils.findRequiredViewAsType(source, R.id.llTaxDetails, "field 'llTaxDetails'", LinearLayout.class);
    target.txtApplicableTax = Utils.findRequiredViewAsType(source, R.id.txtApplicableTax, "field 'txtApplicableTax'", TextView.class);
    target.rvBSITaxDetails = Utils.findRequiredViewAsType(source, R.id.rvBSITaxDetails, "field 'rvBSITaxDetails'", RecyclerView.class);
    target.txtTaxTotal = Utils.findRequiredViewAsType(source, R.id.txtTaxTotal, "field 'txtTaxTotal'", TextView.class);
    target.btnAddTaxDetail = Utils.findRequiredViewAsType(source, R.id.btnAddTaxDetail, "field 'btnAddTaxDetail'", MaterialButton.class);
    // One grand-total text sits after the four detail sections.
    target.txtGrandTotal = Utils.findRequiredViewAsType(source, R.id.txtGrandTotal, "field 'txtGrandTotal'", TextView.class);
    // Plain View like divider7, bound without a cast.
    target.divider8 = Utils.findRequiredView(source, R.id.divider8, "field 'divider8'");
    // Step 3 binds the attachments list and its add button, then the bottom container holding the
    // confirm button.
    target.llBSIStep3 = Utils.findRequiredViewAsType(source, R.id.llBSIStep3, "field 'llBSIStep3'", LinearLayout.class);
    target.txtStep3 = Utils.findRequiredViewAsType(source, R.id.txtStep3, "field 'txtStep3'", TextView.class);
    target.rvBSIAttachments = Utils.findRequiredViewAsType(source, R.id.rvBSIAttachments, "field 'rvBSIAttachments'", RecyclerView.class);
    target.btnAddBSIAttachment = Utils.findRequiredViewAsType(source, R.id.btnAddBSIAttachment, "field 'btnAddBSIAttachment'", MaterialButton.class);
    target.llButtonsContainer = Utils.findRequiredViewAsType(source, R.id.llButtonsContainer, "field 'llButtonsContainer'", LinearLayout.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    NewSupplierInvoiceActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a reentrant call also hits the guard.
    this.target = null;

    // Nulling drops the activity's references to every bound view.
    target.toolbar = null;
    target.llBSIStep1 = null;
    target.txtStep1 = null;
    target.actvDate = null;
    target.tietReferenceNo = null;
    target.actvSupplier = null;
    target.actvSupplierCurrency = null;
    target.tietNarration = null;
    target.btnSaveAndNext = null;
    target.divider7 = null;
    target.llBSIStep2 = null;
    target.txtStep2 = null;
    target.llGLDetails = null;
    target.rvBSIGLDetails = null;
    target.txtGLTotal = null;
    target.btnAddGLDetail = null;
    target.llItemDetails = null;
    target.rvBSIItemDetails = null;
    target.txtItemTotal = null;
    target.btnAddItemDetail = null;
    target.llDiscountDetails = null;
    target.txtApplicableDiscount = null;
    target.clDiscountDetail = null;
    target.txtDiscountDescription = null;
    target.txtDiscountPercentage = null;
    target.txtDiscountDetailOverflowMenu = null;
    target.txtDiscountTotal = null;
    target.btnAddDiscountDetail = null;
    target.llTaxDetails = null;
    target.txtApplicableTax = null;
    target.rvBSITaxDetails = null;
    target.txtTaxTotal = null;
    target.btnAddTaxDetail = null;
    target.txtGrandTotal = null;
    target.divider8 = null;
    target.llBSIStep3 = null;
    target.txtStep3 = null;
    target.rvBSIAttachments = null;
    target.btnAddBSIAttachment = null;
    target.llButtonsContainer = null;
    target.btnConfirm = null;
  }
}
