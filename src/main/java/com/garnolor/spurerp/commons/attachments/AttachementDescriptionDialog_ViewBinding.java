/*
 * Attaches the dialog's view fields to views inside its inflated layout and later detaches them.
 * The constructor looks up each id in the source view and assigns the result, cast to the field's
 * type, to the matching dialog field. unbind then clears the stored target and sets every one of
 * those fields back to null. The constructor must run before the dialog touches its views, and
 * unbind may succeed only once.
 */
package com.garnolor.spurerp.commons.attachments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.garnolor.spurerp.R;

public class AttachementDescriptionDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private AttachementDescriptionDialog target;

  /**
   * Every field is assigned from source by id; source must be the root of the dialog's inflated
   * layout, or a required lookup fails.
   */
  @UiThread
  public AttachementDescriptionDialog_ViewBinding(AttachementDescriptionDialog target,
      View source) {
    this.target = target;

    target.imgAttachmentType = Utils.findRequiredViewAsType(source, R.id.imgAttachmentType, "field 'imgAttachmentType'", ImageView.class);
    target.txtAttachmentName = Utils.findRequiredViewAsType(source, R.id.txtAttachmentName, "field 'txtAttachmentName'", TextView.class);
    target.txtAttachmentDescription = Utils.findRequiredViewAsType(source, R.id.txtAttachmentDescription, "field 'txtAttachmentDescription'", TextView.class);
    target.txtOverFlowMenu = Utils.findRequiredViewAsType(source, R.id.txtOverFlowMenu, "field 'txtOverFlowMenu'", TextView.class);
    target.txtDialogTitle = Utils.findRequiredViewAsType(source, R.id.txtDialogTitle, "field 'txtDialogTitle'", TextView.class);
    target.llDialogMessage = Utils.findRequiredViewAsType(source, R.id.llDialogMessage, "field 'llDialogMessage'", LinearLayout.class);
    target.llDialogActions = Utils.findRequiredViewAsType(source, R.id.llDialogActions, "field 'llDialogActions'", LinearLayout.class);
    target.btnNegative = Utils.findRequiredViewAsType(source, R.id.btnNegative, "field 'btnNegative'", MaterialButton.class);
    target.btnPositive = Utils.findRequiredViewAsType(source, R.id.btnPositive, "field 'btnPositive'", MaterialButton.class);
    target.tietDescription = Utils.findRequiredViewAsType(source, R.id.tietDescription, "field 'tietDescription'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttachementDescriptionDialog target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so any later unbind call is rejected.
    this.target = null;

    // Dropping these references means the dialog no longer holds views from a layout that has been
    // discarded.
    target.imgAttachmentType = null;
    target.txtAttachmentName = null;
    target.txtAttachmentDescription = null;
    target.txtOverFlowMenu = null;
    target.txtDialogTitle = null;
    target.llDialogMessage = null;
    target.llDialogActions = null;
    target.btnNegative = null;
    target.btnPositive = null;
    target.tietDescription = null;
  }
}
