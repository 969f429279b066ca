/*
 * Connects NewLeaveActivity's view fields to the views in its layout and clears them again. The
 * constructor looks up each id under the source view and assigns it to the matching field, failing
 * at once if any view is absent or of another type. unbind sets every field back to null and can
 * succeed only once per binding. The fields must be bound before the activity uses them and must
 * not be used after unbind.
 */
package com.garnolor.spurerp.leave_application.new_leave;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garnolor.spurerp.R;

public class NewLeaveActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are set; it is null after unbind, which is how a second unbind is
   * detected.
   */
  private NewLeaveActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view has to be set
   * before this runs, or the lookups fail.
   */
  @UiThread
  public NewLeaveActivity_ViewBinding(NewLeaveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view, so the fields can be bound against a view other than the window.
   */
  @UiThread
  public NewLeaveActivity_ViewBinding(NewLeaveActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is not found or the view is
    // not of the given class; the quoted field name is what that error message reports.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.actvEmployeeName = Utils.findRequiredViewAsType(source, R.id.actvEmployeeName, "field 'actvEmployeeName'", AutoCompleteTextView.class);
    target.actvLeaveType = Utils.findRequiredViewAsType(source, R.id.actvLeaveType, "field 'actvLeaveType'", AutoCompleteTextView.class);
    target.actvCoveringEmployee = Utils.findRequiredViewAsType(source, R.id.actvCoveringEmployee, "field 'actvCoveringEmployee'", AutoCompleteTextView.class);
    target.actvStartDate = Utils.findRequiredViewAsType(source, R.id.actvStartDate, "field 'actvStartDate'", AutoCompleteTextView.class);
    target.actvEndDate = Utils.findRequiredViewAsType(source, R.id.actvEndDate, "field 'actvEndDate'", AutoCompleteTextView.class);
    target.cbHalfDay = Utils.findRequiredViewAsType(source, R.id.cbHalfDay, "field 'cbHalfDay'", CheckBox.class);
    target.actvShift = Utils.findRequiredViewAsType(source, R.id.actvShift, "field 'actvShift'", AutoCompleteTextView.class);
    target.txtAvailableLeaveCount = Utils.findRequiredViewAsType(source, R.id.txtAvailableLeaveCount, "field 'txtAvailableLeaveCount'", TextView.class);
    target.txtAppliedLeaveCount = Utils.findRequiredViewAsType(source, R.id.txtAppliedLeaveCount, "field 'txtAppliedLeaveCount'", TextView.class);
    target.txtWorkingDaysCount = Utils.findRequiredViewAsType(source, R.id.txtWorkingDaysCount, "field 'txtWorkingDaysCount'", TextView.class);
    target.txtBalanceLeaveCount = Utils.findRequiredViewAsType(source, R.id.txtBalanceLeaveCount, "field 'txtBalanceLeaveCount'", TextView.class);
    target.tietComment = Utils.findRequiredViewAsType(source, R.id.tietComment, "field 'tietComment'", TextInputEditText.class);
    target.rvLeaveApplicationAttachments = Utils.findRequiredViewAsType(source, R.id.rvLeaveApplicationAttachments, "field 'rvLeaveApplicationAttachments'", RecyclerView.class);
    target.btnAddLeaveAttachment = Utils.findRequiredViewAsType(source, R.id.btnAddLeaveAttachment, "field 'btnAddLeaveAttachment'", MaterialButton.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", MaterialButton.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", MaterialButton.class);
    target.tilStartDate = Utils.findRequiredViewAsType(source, R.id.tilStartDate, "field 'tilStartDate'", TextInputLayout.class);
    // Every field assigned here has a matching null assignment in unbind, so adding a view means
    // adding it in both places.
    target.tilEndDate = Utils.findRequiredViewAsType(source, R.id.tilEndDate, "field 'tilEndDate'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLeaveActivity target = this.target;
    // Guards against a second unbind, which would otherwise find nothing to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so the binding stops holding the activity.
    this.target = null;

    target.toolbar = null;
    target.actvEmployeeName = null;
    target.actvLeaveType = null;
    target.actvCoveringEmployee = null;
    target.actvStartDate = null;
    target.actvEndDate = null;
    target.cbHalfDay = null;
    target.actvShift = null;
    target.txtAvailableLeaveCount = null;
    target.txtAppliedLeaveCount = null;
    target.txtWorkingDaysCount = null;
    target.txtBalanceLeaveCount = null;
    target.tietComment = null;
    target.rvLeaveApplicationAttachments = null;
    target.btnAddLeaveAttachment = null;
    target.btnSave = null;
    target.btnConfirm = null;
    target.tilStartDate = null;
    target.tilEndDate = null;
  }
}
