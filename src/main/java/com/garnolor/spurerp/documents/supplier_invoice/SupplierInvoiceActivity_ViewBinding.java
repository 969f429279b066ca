/*
 * Butter Knife view binding for the supplier invoice list activity. The constructor looks up each
 * required view by id in a root view, casts it to the declared type and stores it in a field of
 * the activity. unbind nulls those same fields and clears the stored target, so it can run only
 * once per binding.
 */
package com.garnolor.spurerp.documents.supplier_invoice;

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

public class SupplierInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as already cleared.
   */
  private SupplierInvoiceActivity target;

  public SupplierInvoiceActivity_ViewBinding(SupplierInvoiceActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or every required lookup below will fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any supplied root view, which lets callers search a subtree instead of the whole
   * window.
   */
  public SupplierInvoiceActivity_ViewBinding(SupplierInvoiceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent or the view has the wrong type, so a layout missing any of these views fails here
    // rather than later on use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.clFilterContents = Utils.findRequiredViewAsType(source, R.id.clFilterContents, "field 'clFilterContents'", ConstraintLayout.class);
    target.tilFromDate = Utils.findRequiredViewAsType(source, R.id.tilFromDate, "field 'tilFromDate'", TextInputLayout.class);
    target.actvStartDate = Utils.findRequiredViewAsType(source, R.id.actvStartDate, "field 'actvStartDate'", AutoCompleteTextView.class);
    target.tilToDate = Utils.findRequiredViewAsType(source, R.id.tilToDate, "field 'tilToDate'", TextInputLayout.class);
    target.actvEndDate = Utils.findRequiredViewAsType(source, R.id.actvEndDate, "field 'actvEndDate'", AutoCompleteTextView.class);
    target.imgFilter = Utils.findRequiredViewAsType(source, R.id.imgFilter, "field 'imgFilter'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", MaterialProgressBar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rvSupplierInvoiceHistory = Utils.findRequiredViewAsType(source, R.id.rvSupplierInvoiceHistory, "field 'rvSupplierInvoiceHistory'", RecyclerView.class);
    target.txtNoRecordsFound = Utils.findRequiredViewAsType(source, R.id.txtNoRecordsFound, "field 'txtNoRecordsFound'", TextView.class);
    target.txtFilteredBy = Utils.findRequiredViewAsType(source, R.id.txtFilteredBy, "field 'txtFilteredBy'", TextView.class);
    target.fabNewRecord = Utils.findRequiredViewAsType(source, R.id.fabNewRecord, "field 'fabNewRecord'", ExtendedFloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierInvoiceActivity target = this.target;
    // Guards against a second unbind, which would otherwise silently null fields of an activity
    // that may have been rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer keeps a reference to the activity.
    this.target = null;

    // Nulling the fields drops the activity's references to its views so the view tree can be
    // released after the activity is done with it.
    target.toolbar = null;
    target.clFilterContents = null;
    target.tilFromDate = null;
    target.actvStartDate = null;
    target.tilToDate = null;
    target.actvEndDate = null;
    target.imgFilter = null;
    target.progressBar = null;
    target.swipeRefresh = null;
    target.rvSupplierInvoiceHistory = null;
    target.txtNoRecordsFound = null;
    target.txtFilteredBy = null;
    target.fabNewRecord = null;
  }
}
