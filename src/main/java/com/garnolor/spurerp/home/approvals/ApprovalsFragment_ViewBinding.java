/*
 * Sets the fragment's view fields from views found by ID in its inflated layout, and clears them
 * again on unbind. The constructor fills each field, and findRequiredViewAsType fails when a view
 * is missing or has the wrong type.
 */
package com.garnolor.spurerp.home.approvals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.custom.NoUncheckMaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ApprovalsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ApprovalsFragment target;

  public ApprovalsFragment_ViewBinding(ApprovalsFragment target, View source) {
    this.target = target;

    target.mbtGroupBy = Utils.findRequiredViewAsType(source, R.id.mbtGroupBy, "field 'mbtGroupBy'", MaterialButtonToggleGroup.class);
    target.mbDate = Utils.findRequiredViewAsType(source, R.id.mbDate, "field 'mbDate'", NoUncheckMaterialButton.class);
    target.mbType = Utils.findRequiredViewAsType(source, R.id.mbType, "field 'mbType'", NoUncheckMaterialButton.class);
    target.rvApprovals = Utils.findRequiredViewAsType(source, R.id.rvApprovals, "field 'rvApprovals'", RecyclerView.class);
    target.txtNoRecordsFound = Utils.findRequiredViewAsType(source, R.id.txtNoRecordsFound, "field 'txtNoRecordsFound'", TextView.class);
    target.materialProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'materialProgressBar'", MaterialProgressBar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ApprovalsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the fragment holding no reference to the released views.
    target.mbtGroupBy = null;
    target.mbDate = null;
    target.mbType = null;
    target.rvApprovals = null;
    target.txtNoRecordsFound = null;
    target.materialProgressBar = null;
    target.swipeRefresh = null;
  }
}
