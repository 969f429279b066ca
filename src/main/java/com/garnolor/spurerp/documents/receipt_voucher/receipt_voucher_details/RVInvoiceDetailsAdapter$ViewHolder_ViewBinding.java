/*
 * Attaches the eight view fields of an RVInvoiceDetailsAdapter.ViewHolder to views in one row by
 * ID, and unbind detaches them once. ButterKnife.bind, called in the holder's constructor, runs
 * this constructor on the inflated row.
 */
package com.garnolor.spurerp.documents.receipt_voucher.receipt_voucher_details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ivbaranov.mli.MaterialLetterIcon;
import com.garnolor.spurerp.R;

public class RVInvoiceDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RVInvoiceDetailsAdapter.ViewHolder target;

  @UiThread
  public RVInvoiceDetailsAdapter$ViewHolder_ViewBinding(RVInvoiceDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing ID, or a view of another type, makes the lookup throw with the quoted field name
    // in its message, which stops row creation.
    target.txtDocCode = Utils.findRequiredViewAsType(source, R.id.txtDocCode, "field 'txtDocCode'", TextView.class);
    target.txtDocDate = Utils.findRequiredViewAsType(source, R.id.txtDocDate, "field 'txtDocDate'", TextView.class);
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    target.txtSegment = Utils.findRequiredViewAsType(source, R.id.txtSegment, "field 'txtSegment'", TextView.class);
    target.txtReference = Utils.findRequiredViewAsType(source, R.id.txtReference, "field 'txtReference'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    // mliDocId is checked against MaterialLetterIcon, so the row layout must use that view class
    // under this ID.
    target.mliDocId = Utils.findRequiredViewAsType(source, R.id.mliDocId, "field 'mliDocId'", MaterialLetterIcon.class);
    // divider5 is bound as a plain View with no type check.
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RVInvoiceDetailsAdapter.ViewHolder target = this.target;
    // Clearing target first means a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDocCode = null;
    target.txtDocDate = null;
    target.guideline5 = null;
    target.txtSegment = null;
    target.txtReference = null;
    target.txtAmount = null;
    target.mliDocId = null;
    target.divider5 = null;
  }
}
