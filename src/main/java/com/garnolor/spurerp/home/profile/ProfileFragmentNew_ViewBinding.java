/*
 * Copies fourteen views from a ProfileFragmentNew layout into the fragment's fields, and later
 * clears them again. The constructor looks up each id under the given root view and writes the
 * cast result straight into the matching fragment field. unbind reverses this by setting the same
 * fields to null. The private target reference records whether the fields are bound, so the
 * constructor must run before unbind, and unbind may run only once.
 */
package com.garnolor.spurerp.home.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragmentNew_ViewBinding implements Unbinder {
  /**
   * Points to the fragment whose fields were filled; a non-null value means the bindings are live,
   * and null means unbind has already run.
   */
  private ProfileFragmentNew target;

  /**
   * Must run on the main thread because it touches views. Each lookup searches the source
   * hierarchy by id. If an id is missing, or the view has a different class, the lookup fails with
   * an exception that names the quoted field. Fields assigned before that point stay set.
   */
  @UiThread
  public ProfileFragmentNew_ViewBinding(ProfileFragmentNew target, View source) {
    this.target = target;

    target.imgUserProfileImage = Utils.findRequiredViewAsType(source, R.id.imgUserProfileImage, "field 'imgUserProfileImage'", CircleImageView.class);
    target.txtUserFullName = Utils.findRequiredViewAsType(source, R.id.txtUserFullName, "field 'txtUserFullName'", TextView.class);
    target.txtDesignation = Utils.findRequiredViewAsType(source, R.id.txtDesignation, "field 'txtDesignation'", TextView.class);
    target.txtCurrentCompany = Utils.findRequiredViewAsType(source, R.id.txtCurrentCompany, "field 'txtCurrentCompany'", TextView.class);
    target.imgSwitchCompany = Utils.findRequiredViewAsType(source, R.id.imgSwitchCompany, "field 'imgSwitchCompany'", ImageView.class);
    target.llApplyLeave = Utils.findRequiredViewAsType(source, R.id.llApplyLeave, "field 'llApplyLeave'", LinearLayout.class);
    target.llClaimExpense = Utils.findRequiredViewAsType(source, R.id.llClaimExpense, "field 'llClaimExpense'", LinearLayout.class);
    target.llPaySlips = Utils.findRequiredViewAsType(source, R.id.llPaySlips, "field 'llPaySlips'", LinearLayout.class);
    target.llAttendanceHistory = Utils.findRequiredViewAsType(source, R.id.llAttendanceHistory, "field 'llAttendanceHistory'", LinearLayout.class);
    target.llSupplierInvoice = Utils.findRequiredViewAsType(source, R.id.llSupplierInvoice, "field 'llSupplierInvoice'", LinearLayout.class);
    target.llPaymentVoucher = Utils.findRequiredViewAsType(source, R.id.llPaymentVoucher, "field 'llPaymentVoucher'", LinearLayout.class);
    target.llReceiptVoucher = Utils.findRequiredViewAsType(source, R.id.llReceiptVoucher, "field 'llReceiptVoucher'", LinearLayout.class);
    target.llCustomerInvoice = Utils.findRequiredViewAsType(source, R.id.llCustomerInvoice, "field 'llCustomerInvoice'", LinearLayout.class);
    // The header is typed as ConstraintLayout, so the layout must declare clProfileHeader as that
    // class or a subclass.
    target.clProfileHeader = Utils.findRequiredViewAsType(source, R.id.clProfileHeader, "field 'clProfileHeader'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragmentNew target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this object drops its hold on the fragment even
    // though the local copy is still needed below.
    this.target = null;

    // Each field set in the constructor is reset here, so the fragment no longer holds the views
    // it was given.
    target.imgUserProfileImage = null;
    target.txtUserFullName = null;
    target.txtDesignation = null;
    target.txtCurrentCompany = null;
    target.imgSwitchCompany = null;
    target.llApplyLeave = null;
    target.llClaimExpense = null;
    target.llPaySlips = null;
    target.llAttendanceHistory = null;
    target.llSupplierInvoice = null;
    target.llPaymentVoucher = null;
    target.llReceiptVoucher = null;
    target.llCustomerInvoice = null;
    target.clProfileHeader = null;
  }
}
