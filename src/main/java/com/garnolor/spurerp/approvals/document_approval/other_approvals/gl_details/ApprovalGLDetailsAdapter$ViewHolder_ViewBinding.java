/*
 * Fills the nine view fields of one general-ledger row holder by looking up their ids in the row
 * view, and sets them back to null on unbind. The fields must be bound before the adapter writes
 * the row's narration, account code, segment, transaction, discount and amount texts. Unbind works
 * once, since it clears the target first and throws if called again.
 */
package com.garnolor.spurerp.approvals.document_approval.other_approvals.gl_details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class ApprovalGLDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApprovalGLDetailsAdapter.ViewHolder target;

  @UiThread
  public ApprovalGLDetailsAdapter$ViewHolder_ViewBinding(ApprovalGLDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if its id is absent from the row
    // layout or the view found cannot be cast to the given type.
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txtCode, "field 'txtCode'", TextView.class);
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    target.txtSegment = Utils.findRequiredViewAsType(source, R.id.txtSegment, "field 'txtSegment'", TextView.class);
    target.txtTransaction = Utils.findRequiredViewAsType(source, R.id.txtTransaction, "field 'txtTransaction'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txtDiscount, "field 'txtDiscount'", TextView.class);
    target.txtRowNo = Utils.findRequiredViewAsType(source, R.id.txtRowNo, "field 'txtRowNo'", TextView.class);
    // The divider is looked up as a plain View, so no cast is checked for it.
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalGLDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDescription = null;
    target.txtCode = null;
    target.guideline5 = null;
    target.txtSegment = null;
    target.txtTransaction = null;
    target.txtAmount = null;
    target.txtDiscount = null;
    target.txtRowNo = null;
    target.divider5 = null;
  }
}
