/*
 * Connects the fields of a merged-document row's ViewHolder to the views in its row, and clears
 * them on unbind. The constructor finds each view by resource id inside the source view, checks
 * its class where a type is given, and writes it into the holder. unbind first drops the stored
 * holder and then nulls each field. The fields are valid only between construction and unbind, and
 * calling unbind a second time throws.
 */
package com.garnolor.spurerp.documents.payment_voucher.payment_voucher_details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ivbaranov.mli.MaterialLetterIcon;
import com.garnolor.spurerp.R;

public class PVInvoiceDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PVInvoiceDetailsAdapter.ViewHolder target;

  @UiThread
  public PVInvoiceDetailsAdapter$ViewHolder_ViewBinding(PVInvoiceDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtDocCode = Utils.findRequiredViewAsType(source, R.id.txtDocCode, "field 'txtDocCode'", TextView.class);
    target.txtDocDate = Utils.findRequiredViewAsType(source, R.id.txtDocDate, "field 'txtDocDate'", TextView.class);
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    target.txtSegment = Utils.findRequiredViewAsType(source, R.id.txtSegment, "field 'txtSegment'", TextView.class);
    target.txtReference = Utils.findRequiredViewAsType(source, R.id.txtReference, "field 'txtReference'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    // The row layout must hold a MaterialLetterIcon under this id, or the typed lookup throws.
    target.mliDocId = Utils.findRequiredViewAsType(source, R.id.mliDocId, "field 'mliDocId'", MaterialLetterIcon.class);
    // Stored as a plain View, so only the divider's presence is required.
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PVInvoiceDetailsAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind, which would otherwise null fields that a later binding may
    // own.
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
