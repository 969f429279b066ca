/*
 * Assigns each bound view field of DocumentApprovalActivity by looking up its ID under a source
 * view, which defaults to the activity window's decor view, and clears them all again on unbind.
 * Each lookup throws if the view is missing or has the wrong type, naming the field in the
 * message. unbind works once; a second call throws because target is already null.
 */
package com.garnolor.spurerp.approvals.document_approval;

import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.garnolor.spurerp.R;

public class DocumentApprovalActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private DocumentApprovalActivity target;

  @UiThread
  public DocumentApprovalActivity_ViewBinding(DocumentApprovalActivity target) {
    // The decor view is the search root, so any view in the activity's window can be found; the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocumentApprovalActivity_ViewBinding(DocumentApprovalActivity target, View source) {
    this.target = target;

    // Lookups run in field-declaration order, and a missing ID stops binding at that point with an
    // exception naming the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.guideline4 = Utils.findRequiredViewAsType(source, R.id.guideline4, "field 'guideline4'", Guideline.class);
    target.txtCustomerName = Utils.findRequiredViewAsType(source, R.id.txtCustomerName, "field 'txtCustomerName'", TextView.class);
    target.txtCustomerAddress = Utils.findRequiredViewAsType(source, R.id.txtCustomerAddress, "field 'txtCustomerAddress'", TextView.class);
    target.txtDocumentDate = Utils.findRequiredViewAsType(source, R.id.txtDocumentDate, "field 'txtDocumentDate'", TextView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.txtSegment = Utils.findRequiredViewAsType(source, R.id.txtSegment, "field 'txtSegment'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.txtConfirmedBy = Utils.findRequiredViewAsType(source, R.id.txtConfirmedBy, "field 'txtConfirmedBy'", TextView.class);
    target.llComments = Utils.findRequiredViewAsType(source, R.id.llComments, "field 'llComments'", LinearLayout.class);
    target.txtComments = Utils.findRequiredViewAsType(source, R.id.txtComments, "field 'txtComments'", TextView.class);
    target.llDetailContainer = Utils.findRequiredViewAsType(source, R.id.llDetailContainer, "field 'llDetailContainer'", LinearLayout.class);
    target.rvAttachments = Utils.findRequiredViewAsType(source, R.id.rvAttachments, "field 'rvAttachments'", RecyclerView.class);
    target.txtConfirmedDate = Utils.findRequiredViewAsType(source, R.id.txtConfirmedDate, "field 'txtConfirmedDate'", TextView.class);
    target.clButtons = Utils.findRequiredViewAsType(source, R.id.clButtons, "field 'clButtons'", ConstraintLayout.class);
    target.btnReferBack = Utils.findRequiredViewAsType(source, R.id.btnReferBack, "field 'btnReferBack'", MaterialButton.class);
    target.btnApprove = Utils.findRequiredViewAsType(source, R.id.btnApprove, "field 'btnApprove'", MaterialButton.class);
    target.guideline3 = Utils.findRequiredViewAsType(source, R.id.guideline3, "field 'guideline3'", Guideline.class);
    target.glDynamicFields = Utils.findRequiredViewAsType(source, R.id.glDynamicFields, "field 'glDynamicFields'", GridLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentApprovalActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call sees the cleared state.
    this.target = null;

    // Nulling every bound field drops the activity's references to the views it was given.
    target.toolbar = null;
    target.nestedScrollView = null;
    target.guideline4 = null;
    target.txtCustomerName = null;
    target.txtCustomerAddress = null;
    target.txtDocumentDate = null;
    target.textView8 = null;
    target.txtSegment = null;
    target.textView2 = null;
    target.txtConfirmedBy = null;
    target.llComments = null;
    target.txtComments = null;
    target.llDetailContainer = null;
    target.rvAttachments = null;
    target.txtConfirmedDate = null;
    target.clButtons = null;
    target.btnReferBack = null;
    target.btnApprove = null;
    target.guideline3 = null;
    target.glDynamicFields = null;
  }
}
