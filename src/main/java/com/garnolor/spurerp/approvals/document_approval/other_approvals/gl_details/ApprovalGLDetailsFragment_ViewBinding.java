/*
 * Looks up the GL fragment's five views from its inflated layout and assigns them to the
 * fragment's fields: the details container, the empty-state text, the line list and both total
 * texts. Unbind sets the same fields to null. The target reference is cleared first, so unbind
 * succeeds once and throws on any further call.
 */
package com.garnolor.spurerp.approvals.document_approval.other_approvals.gl_details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class ApprovalGLDetailsFragment_ViewBinding implements Unbinder {
  private ApprovalGLDetailsFragment target;

  @UiThread
  public ApprovalGLDetailsFragment_ViewBinding(ApprovalGLDetailsFragment target, View source) {
    this.target = target;

    // A required lookup throws, citing the quoted field name, when the id is missing or the view
    // is not of the requested type. txtGLTotal2 must therefore exist in the layout even in the
    // mode that hides it.
    target.llGLDetails = Utils.findRequiredViewAsType(source, R.id.llGLDetails, "field 'llGLDetails'", LinearLayout.class);
    target.txtNoDetailsAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoDetailsAvailable, "field 'txtNoDetailsAvailable'", TextView.class);
    target.rvGLDetails = Utils.findRequiredViewAsType(source, R.id.rvGLDetails, "field 'rvGLDetails'", RecyclerView.class);
    target.txtGLTotal = Utils.findRequiredViewAsType(source, R.id.txtGLTotal, "field 'txtGLTotal'", TextView.class);
    target.txtGLTotal2 = Utils.findRequiredViewAsType(source, R.id.txtGLTotal2, "field 'txtGLTotal2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalGLDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llGLDetails = null;
    target.txtNoDetailsAvailable = null;
    target.rvGLDetails = null;
    target.txtGLTotal = null;
    target.txtGLTotal2 = null;
  }
}
