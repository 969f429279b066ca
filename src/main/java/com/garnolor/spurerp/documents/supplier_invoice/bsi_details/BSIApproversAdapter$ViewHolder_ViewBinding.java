/*
 * Butter Knife binding for one approver row in the supplier invoice detail screen. The constructor
 * looks up each required view by id in the row's root view and stores it in the ViewHolder's
 * fields. unbind nulls them and clears the target, throwing if it is called twice.
 */
package com.garnolor.spurerp.documents.supplier_invoice.bsi_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class BSIApproversAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BSIApproversAdapter.ViewHolder target;

  /**
   * Called through ButterKnife.bind with the inflated row as the source view.
   */
  public BSIApproversAdapter$ViewHolder_ViewBinding(BSIApproversAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if this id is missing or has another type.
    target.txtEmpName = Utils.findRequiredViewAsType(source, R.id.txtEmpName, "field 'txtEmpName'", TextView.class);
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    target.imageView9 = Utils.findRequiredViewAsType(source, R.id.imageView9, "field 'imageView9'", ImageView.class);
    target.txtLevel = Utils.findRequiredViewAsType(source, R.id.txtLevel, "field 'txtLevel'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    // Uses findRequiredView with no cast because the field is a plain View.
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
    target.txtApprovedDate = Utils.findRequiredViewAsType(source, R.id.txtApprovedDate, "field 'txtApprovedDate'", TextView.class);
    target.txtApprovedComments = Utils.findRequiredViewAsType(source, R.id.txtApprovedComments, "field 'txtApprovedComments'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BSIApproversAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the ViewHolder's references to the row's views.
    target.txtEmpName = null;
    target.guideline5 = null;
    target.imageView9 = null;
    target.txtLevel = null;
    target.txtStatus = null;
    target.divider5 = null;
    target.txtApprovedDate = null;
    target.txtApprovedComments = null;
  }
}
