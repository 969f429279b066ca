/*
 * Binds the seven views of one invoice history row into a CustomerInvoiceHistoryAdapter.ViewHolder
 * from the row's root view, and clears them on unbind. There is only a constructor that takes a
 * source view, because a row has no window of its own. ButterKnife.bind(this, itemView) in the
 * holder's constructor supplies that item view. A missing id or a wrong view class fails the
 * lookup, and a second unbind throws because the first call nulls the target.
 */
package com.garnolor.spurerp.documents.customer_invoice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class CustomerInvoiceHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; it is used as the already-cleared marker.
   */
  private CustomerInvoiceHistoryAdapter.ViewHolder target;

  @UiThread
  public CustomerInvoiceHistoryAdapter$ViewHolder_ViewBinding(CustomerInvoiceHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtDocumentCode = Utils.findRequiredViewAsType(source, R.id.txtDocumentCode, "field 'txtDocumentCode'", TextView.class);
    target.txtDocumentType = Utils.findRequiredViewAsType(source, R.id.txtDocumentType, "field 'txtDocumentType'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.guideline4 = Utils.findRequiredViewAsType(source, R.id.guideline4, "field 'guideline4'", Guideline.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerInvoiceHistoryAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind on the same row binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtDocumentCode = null;
    target.txtDocumentType = null;
    target.txtDate = null;
    target.guideline4 = null;
    target.txtStatus = null;
    target.txtAmount = null;
  }
}
