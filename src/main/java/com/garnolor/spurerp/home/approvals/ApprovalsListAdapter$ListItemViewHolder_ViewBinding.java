/*
 * Looks up each of the twelve child views of an approval row inside the source view and stores
 * them in the matching ListItemViewHolder fields, so onBindViewHolder can fill them. unbind nulls
 * the same fields and the holder reference, and may be called only once.
 */
package com.garnolor.spurerp.home.approvals;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ivbaranov.mli.MaterialLetterIcon;
import com.google.android.material.button.MaterialButton;
import com.garnolor.spurerp.R;

public class ApprovalsListAdapter$ListItemViewHolder_ViewBinding implements Unbinder {
  private ApprovalsListAdapter.ListItemViewHolder target;

  @UiThread
  public ApprovalsListAdapter$ListItemViewHolder_ViewBinding(ApprovalsListAdapter.ListItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and fails if the view is absent or not of the requested
    // class, naming the field in the message, so the row layout must contain all twelve ids.
    target.clBackground = Utils.findRequiredViewAsType(source, R.id.clBackground, "field 'clBackground'", ConstraintLayout.class);
    target.mliDocId = Utils.findRequiredViewAsType(source, R.id.mliDocId, "field 'mliDocId'", MaterialLetterIcon.class);
    target.txtDocumentCode = Utils.findRequiredViewAsType(source, R.id.txtDocumentCode, "field 'txtDocumentCode'", TextView.class);
    target.txtPartyName = Utils.findRequiredViewAsType(source, R.id.txtPartyName, "field 'txtPartyName'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtNarration = Utils.findRequiredViewAsType(source, R.id.txtNarration, "field 'txtNarration'", TextView.class);
    target.txtLevel = Utils.findRequiredViewAsType(source, R.id.txtLevel, "field 'txtLevel'", TextView.class);
    // The divider is only switched between visible and gone, so it is kept as a plain View with no
    // class check.
    target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.clButtons = Utils.findRequiredViewAsType(source, R.id.clButtons, "field 'clButtons'", ConstraintLayout.class);
    target.btnReferBack = Utils.findRequiredViewAsType(source, R.id.btnReferBack, "field 'btnReferBack'", MaterialButton.class);
    target.btnApprove = Utils.findRequiredViewAsType(source, R.id.btnApprove, "field 'btnApprove'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    ApprovalsListAdapter.ListItemViewHolder target = this.target;
    // The target is read into a local and then cleared, so a repeated unbind throws here rather
    // than touching the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from referring to this row's views after unbind.
    target.clBackground = null;
    target.mliDocId = null;
    target.txtDocumentCode = null;
    target.txtPartyName = null;
    target.txtDate = null;
    target.txtNarration = null;
    target.txtLevel = null;
    target.viewDivider = null;
    target.txtAmount = null;
    target.clButtons = null;
    target.btnReferBack = null;
    target.btnApprove = null;
  }
}
