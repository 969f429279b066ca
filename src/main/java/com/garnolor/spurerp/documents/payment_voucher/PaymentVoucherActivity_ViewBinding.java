/*
 * Fills the activity's thirteen view fields from one view tree and later sets them all back to
 * null. The two-argument constructor does every lookup, and the one-argument form supplies the
 * window's decor view as that tree. unbind() drops the stored activity before clearing its fields,
 * so each binding object can be unbound only once.
 */
package com.garnolor.spurerp.documents.payment_voucher;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.garnolor.spurerp.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Binds the activity's view fields to views in its layout and clears them again on unbind.
 */
public class PaymentVoucherActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and the only way unbind() finds the activity whose fields it clears;
   * null once unbind() has run.
   */
  private PaymentVoucherActivity target;

  public PaymentVoucherActivity_ViewBinding(PaymentVoucherActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is absent under source or the view is not of the requested class,
   * and the quoted field name goes into that error message. Lookups run top to bottom, so a
   * failure leaves earlier fields already assigned.
   */
  public PaymentVoucherActivity_ViewBinding(PaymentVoucherActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.imgFilter = Utils.findRequiredViewAsType(source, R.id.imgFilter, "field 'imgFilter'", ImageView.class);
    target.txtFilteredBy = Utils.findRequiredViewAsType(source, R.id.txtFilteredBy, "field 'txtFilteredBy'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", MaterialProgressBar.class);
    target.rvPaymentVoucherHistory = Utils.findRequiredViewAsType(source, R.id.rvPaymentVoucherHistory, "field 'rvPaymentVoucherHistory'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.txtNoRecordsFound = Utils.findRequiredViewAsType(source, R.id.txtNoRecordsFound, "field 'txtNoRecordsFound'", TextView.class);
    target.fabNewRecord = Utils.findRequiredViewAsType(source, R.id.fabNewRecord, "field 'fabNewRecord'", ExtendedFloatingActionButton.class);
    // The date fields are bound in pairs: actvStartDate with tilFromDate, then actvEndDate with
    // tilToDate.
    target.actvStartDate = Utils.findRequiredViewAsType(source, R.id.actvStartDate, "field 'actvStartDate'", AutoCompleteTextView.class);
    target.tilFromDate = Utils.findRequiredViewAsType(source, R.id.tilFromDate, "field 'tilFromDate'", TextInputLayout.class);
    target.actvEndDate = Utils.findRequiredViewAsType(source, R.id.actvEndDate, "field 'actvEndDate'", AutoCompleteTextView.class);
    target.tilToDate = Utils.findRequiredViewAsType(source, R.id.tilToDate, "field 'tilToDate'", TextInputLayout.class);
    target.clFilterContents = Utils.findRequiredViewAsType(source, R.id.clFilterContents, "field 'clFilterContents'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the stored reference can be dropped before the fields are cleared.
    PaymentVoucherActivity target = this.target;
    // A second unbind() throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, which is what lets the check above catch a repeated
    // call.
    this.target = null;

    // From here on every bound view field of the activity is null, so activity code must not read
    // them after unbind.
    target.toolbar = null;
    target.imgFilter = null;
    target.txtFilteredBy = null;
    target.progressBar = null;
    target.rvPaymentVoucherHistory = null;
    target.swipeRefresh = null;
    target.txtNoRecordsFound = null;
    target.fabNewRecord = null;
    target.actvStartDate = null;
    target.tilFromDate = null;
    target.actvEndDate = null;
    target.tilToDate = null;
    target.clFilterContents = null;
  }
}
