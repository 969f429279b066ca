/*
 * Connects the new claim screen's view fields, covering the toolbar and the three step sections,
 * to the views in its layout, and clears them on unbind. The one-argument constructor searches the
 * window's decor view, while the two-argument one searches any given root. Every lookup is
 * required, so each id must exist in the layout with a matching type.
 */
package com.garnolor.spurerp.expense_claim.new_claim;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.garnolor.spurerp.R;

public class NewClaimActivity_ViewBinding implements Unbinder {
  private NewClaimActivity target;

  /**
   * The decor view contains the content set on the activity, so the layout has to be set before
   * this constructor runs, or the required lookups fail.
   */
  public NewClaimActivity_ViewBinding(NewClaimActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewClaimActivity_ViewBinding(NewClaimActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.llECStep1 = Utils.findRequiredViewAsType(source, R.id.llECStep1, "field 'llECStep1'", LinearLayout.class);
    target.txtStep1 = Utils.findRequiredViewAsType(source, R.id.txtStep1, "field 'txtStep1'", TextView.class);
    target.actvDate = Utils.findRequiredViewAsType(source, R.id.actvDate, "field 'actvDate'", AutoCompleteTextView.class);
    target.actvSegment = Utils.findRequiredViewAsType(source, R.id.actvSegment, "field 'actvSegment'", AutoCompleteTextView.class);
    target.tietDescription = Utils.findRequiredViewAsType(source, R.id.tietDescription, "field 'tietDescription'", TextInputEditText.class);
    target.btnSaveAndNext = Utils.findRequiredViewAsType(source, R.id.btnSaveAndNext, "field 'btnSaveAndNext'", MaterialButton.class);
    // The dividers are bound as plain views, so they are looked up without a type check or cast.
    target.divider7 = Utils.findRequiredView(source, R.id.divider7, "field 'divider7'");
    target.llECStep2 = Utils.findRequiredViewAsType(source, R.id.llECStep2, "field 'llECStep2'", LinearLayout.class);
    target.txtStep2 = Utils.findRequiredViewAsType(source, R.id.txtStep2, "field 'txtStep2'", TextView.class);
    // This binding only assigns the recycler views; adapters and layout managers are not set here.
    target.rvExpenseClaimDetails = Utils.findRequiredViewAsType(source, R.id.rvExpenseClaimDetails, "field 'rvExpenseClaimDetails'", RecyclerView.class);
    target.btnAddClaimDetail = Utils.findRequiredViewAsType(source, R.id.btnAddClaimDetail, "field 'btnAddClaimDetail'", MaterialButton.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", MaterialButton.class);
    target.llButtonsContainer = Utils.findRequiredViewAsType(source, R.id.llButtonsContainer, "field 'llButtonsContainer'", LinearLayout.class);
    target.llECStep3 = Utils.findRequiredViewAsType(source, R.id.llECStep3, "field 'llECStep3'", LinearLayout.class);
    target.divider8 = Utils.findRequiredView(source, R.id.divider8, "field 'divider8'");
    target.rvExpenseClaimAttachments = Utils.findRequiredViewAsType(source, R.id.rvExpenseClaimAttachments, "field 'rvExpenseClaimAttachments'", RecyclerView.class);
    target.btnAddClaimAttachment = Utils.findRequiredViewAsType(source, R.id.btnAddClaimAttachment, "field 'btnAddClaimAttachment'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    NewClaimActivity target = this.target;
    // The cleared target makes a second unbind throw IllegalStateException rather than pass
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so any view access after
    // this point sees null.
    target.toolbar = null;
    target.llECStep1 = null;
    target.txtStep1 = null;
    target.actvDate = null;
    target.actvSegment = null;
    target.tietDescription = null;
    target.btnSaveAndNext = null;
    target.divider7 = null;
    target.llECStep2 = null;
    target.txtStep2 = null;
    target.rvExpenseClaimDetails = null;
    target.btnAddClaimDetail = null;
    target.btnConfirm = null;
    target.llButtonsContainer = null;
    target.llECStep3 = null;
    target.divider8 = null;
    target.rvExpenseClaimAttachments = null;
    target.btnAddClaimAttachment = null;
  }
}
