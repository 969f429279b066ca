/*
 * Fills thirteen fields of a ProfileFragment from its layout and clears them on request. Compared
 * with the ProfileFragmentNew binding, it adds the join date, email, phone and log-out views. It
 * leaves out the supplier invoice, voucher, customer invoice and header views. The constructor
 * resolves each id under the supplied root view. unbind nulls the same set of fields and uses the
 * target reference as a one-shot guard.
 */
package com.garnolor.spurerp.home.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private ProfileFragment target;

  /**
   * Runs on the main thread. Every id must exist under source with the stated class. Otherwise the
   * lookup throws with the quoted field name, and any fields assigned before that point remain
   * set.
   */
  @UiThread
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    target.txtUserFullName = Utils.findRequiredViewAsType(source, R.id.txtUserFullName, "field 'txtUserFullName'", TextView.class);
    target.imgUserProfileImage = Utils.findRequiredViewAsType(source, R.id.imgUserProfileImage, "field 'imgUserProfileImage'", CircleImageView.class);
    target.txtDesignation = Utils.findRequiredViewAsType(source, R.id.txtDesignation, "field 'txtDesignation'", TextView.class);
    target.txtCurrentCompany = Utils.findRequiredViewAsType(source, R.id.txtCurrentCompany, "field 'txtCurrentCompany'", TextView.class);
    target.txtDateJoined = Utils.findRequiredViewAsType(source, R.id.txtDateJoined, "field 'txtDateJoined'", TextView.class);
    target.txtUserEmail = Utils.findRequiredViewAsType(source, R.id.txtUserEmail, "field 'txtUserEmail'", TextView.class);
    target.txtUserPhone = Utils.findRequiredViewAsType(source, R.id.txtUserPhone, "field 'txtUserPhone'", TextView.class);
    target.llApplyLeave = Utils.findRequiredViewAsType(source, R.id.llApplyLeave, "field 'llApplyLeave'", LinearLayout.class);
    target.llClaimExpense = Utils.findRequiredViewAsType(source, R.id.llClaimExpense, "field 'llClaimExpense'", LinearLayout.class);
    target.llAttendanceHistory = Utils.findRequiredViewAsType(source, R.id.llAttendanceHistory, "field 'llAttendanceHistory'", LinearLayout.class);
    target.llPaySlips = Utils.findRequiredViewAsType(source, R.id.llPaySlips, "field 'llPaySlips'", LinearLayout.class);
    target.imgSwitchCompany = Utils.findRequiredViewAsType(source, R.id.imgSwitchCompany, "field 'imgSwitchCompany'", ImageView.class);
    // imgLogOut is the last lookup, so a layout missing it still gets all earlier fields written
    // before the exception.
    target.imgLogOut = Utils.findRequiredViewAsType(source, R.id.imgLogOut, "field 'imgLogOut'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so the binding stops referencing the fragment before the fields are reset.
    this.target = null;

    // Nulls each field assigned in the constructor; a field added there also needs a matching line
    // here.
    target.txtUserFullName = null;
    target.imgUserProfileImage = null;
    target.txtDesignation = null;
    target.txtCurrentCompany = null;
    target.txtDateJoined = null;
    target.txtUserEmail = null;
    target.txtUserPhone = null;
    target.llApplyLeave = null;
    target.llClaimExpense = null;
    target.llAttendanceHistory = null;
    target.llPaySlips = null;
    target.imgSwitchCompany = null;
    target.imgLogOut = null;
  }
}
