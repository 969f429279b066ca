/*
 * Looks up each view used by the customer invoice screen, either from the activity's window or
 * from a given root view, and stores it in the activity's fields; unbind clears them again. The
 * one-argument constructor passes the window's decor view to the two-argument one, so both paths
 * fill the same thirteen fields. Every lookup is required, so a missing id or a view of another
 * type stops binding with an exception. unbind can run only once, because the first call nulls the
 * target and a second call throws.
 */
package com.garnolor.spurerp.documents.customer_invoice;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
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

public class CustomerInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between binding and unbind; null here means the bindings were already
   * cleared.
   */
  private CustomerInvoiceActivity target;

  @UiThread
  public CustomerInvoiceActivity_ViewBinding(CustomerInvoiceActivity target) {
    // Reads the decor view from the activity's window, so the content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerInvoiceActivity_ViewBinding(CustomerInvoiceActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the exception raised when the id isn't found or the view has
    // a different class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.clFilterContents = Utils.findRequiredViewAsType(source, R.id.clFilterContents, "field 'clFilterContents'", ConstraintLayout.class);
    target.tilFromDate = Utils.findRequiredViewAsType(source, R.id.tilFromDate, "field 'tilFromDate'", TextInputLayout.class);
    target.actvStartDate = Utils.findRequiredViewAsType(source, R.id.actvStartDate, "field 'actvStartDate'", AutoCompleteTextView.class);
    target.tilToDate = Utils.findRequiredViewAsType(source, R.id.tilToDate, "field 'tilToDate'", TextInputLayout.class);
    target.actvEndDate = Utils.findRequiredViewAsType(source, R.id.actvEndDate, "field 'actvEndDate'", AutoCompleteTextView.class);
    target.imgFilter = Utils.findRequiredViewAsType(source, R.id.imgFilter, "field 'imgFilter'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", MaterialProgressBar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rvCustomerInvoiceHistory = Utils.findRequiredViewAsType(source, R.id.rvCustomerInvoiceHistory, "field 'rvCustomerInvoiceHistory'", RecyclerView.class);
    target.txtNoRecordsFound = Utils.findRequiredViewAsType(source, R.id.txtNoRecordsFound, "field 'txtNoRecordsFound'", TextView.class);
    target.txtFilteredBy = Utils.findRequiredViewAsType(source, R.id.txtFilteredBy, "field 'txtFilteredBy'", TextView.class);
    target.fabNewRecord = Utils.findRequiredViewAsType(source, R.id.fabNewRecord, "field 'fabNewRecord'", ExtendedFloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerInvoiceActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binder no longer keeps the
    // activity after unbinding.
    this.target = null;

    // Nulling each bound view means the activity holds no view references after unbind.
    target.toolbar = null;
    target.clFilterContents = null;
    target.tilFromDate = null;
    target.actvStartDate = null;
    target.tilToDate = null;
    target.actvEndDate = null;
    target.imgFilter = null;
    target.progressBar = null;
    target.swipeRefresh = null;
    target.rvCustomerInvoiceHistory = null;
    target.txtNoRecordsFound = null;
    target.txtFilteredBy = null;
    target.fabNewRecord = null;
  }
}
