/*
 * Fills the pay slips fragment's two bound view fields from an inflated view and clears them
 * again. The constructor looks up each id, requiring the view to exist with the stated type.
 * unbind clears the target and both fields, and a second call throws.
 */
package com.garnolor.spurerp.pay_slips;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class PaySlipsFragment_ViewBinding implements Unbinder {
  private PaySlipsFragment target;

  public PaySlipsFragment_ViewBinding(PaySlipsFragment target, View source) {
    this.target = target;

    target.rvPaySlips = Utils.findRequiredViewAsType(source, R.id.rvPaySlips, "field 'rvPaySlips'", RecyclerView.class);
    target.txtNoRecordsFound = Utils.findRequiredViewAsType(source, R.id.txtNoRecordsFound, "field 'txtNoRecordsFound'", TextView.class);
  }

  @Override
  public void unbind() {
    PaySlipsFragment target = this.target;
    // The target is cleared on the first unbind, so calling unbind again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPaySlips = null;
    target.txtNoRecordsFound = null;
  }
}
