/*
 * Looks up each view the receipt voucher screen needs from one root view, stores it in the
 * activity's fields, and clears those fields again on unbind. The one-argument constructor
 * searches the window's decor view, so it must run after the activity has set its content view.
 * The target field is the state the two halves share: unbind reads it, nulls it, then nulls every
 * view field, so a second unbind on the same instance throws. Each lookup throws when a required
 * id is missing or its view has a different class.
 */
package com.garnolor.spurerp.documents.receipt_voucher;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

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

public class ReceiptVoucherActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private ReceiptVoucherActivity target;

  public ReceiptVoucherActivity_ViewBinding(ReceiptVoucherActivity target) {
    // The decor view is the whole window's root, so views anywhere in the activity's layout, the
    // toolbar included, can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public ReceiptVoucherActivity_ViewBinding(ReceiptVoucherActivity target, View source) {
    this.target = target;

    // The quoted description is used only in the error message when this id is absent or the view
    // is not the stated class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.clFilterContents = Utils.findRequiredViewAsType(source, R.id.clFilterContents, "field 'clFilterContents'", ConstraintLayout.class);
    target.tilFromDate = Utils.findRequiredViewAsType(source, R.id.tilFromDate, "field 'tilFromDate'", TextInputLayout.class);
    target.actvStartDate = Utils.findRequiredViewAsType(source, R.id.actvStartDate, "field 'actvStartDate'", AutoCompleteTextView.class);
    target.tilToDate = Utils.findRequiredViewAsType(source, R.id.tilToDate, "field 'tilToDate'", TextInputLayout.class);
    target.actvEndDate = Utils.findRequiredViewAsType(source, R.id.actvEndDate, "field 'actvEndDate'", AutoCompleteTextView.class);
    target.imgFilter = Utils.findRequiredViewAsType(source, R.id.imgFilter, "field 'imgFilter'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", MaterialProgressBar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rvReceiptVoucherHistory = Utils.findRequiredViewAsType(source, R.id.rvReceiptVoucherHistory, "field 'rvReceiptVoucherHistory'", RecyclerView.class);
    target.txtNoRecordsFound = Utils.findRequiredViewAsType(source, R.id.txtNoRecordsFound, "field 'txtNoRecordsFound'", TextView.class);
    target.txtFilteredBy = Utils.findRequiredViewAsType(source, R.id.txtFilteredBy, "field 'txtFilteredBy'", TextView.class);
    target.fabNewRecord = Utils.findRequiredViewAsType(source, R.id.fabNewRecord, "field 'fabNewRecord'", ExtendedFloatingActionButton.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the field can be cleared before the views are released.
    ReceiptVoucherActivity target = this.target;
    // Guard that allows unbind only once per binding instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the views be released while the activity object itself may
    // still be referenced.
    target.toolbar = null;
    target.clFilterContents = null;
    target.tilFromDate = null;
    target.actvStartDate = null;
    target.tilToDate = null;
    target.actvEndDate = null;
    target.imgFilter = null;
    target.progressBar = null;
    target.swipeRefresh = null;
    target.rvReceiptVoucherHistory = null;
    target.txtNoRecordsFound = null;
    target.txtFilteredBy = null;
    target.fabNewRecord = null;
  }
}
