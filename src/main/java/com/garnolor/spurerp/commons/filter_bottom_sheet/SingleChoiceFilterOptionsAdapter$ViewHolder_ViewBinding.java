/*
 * Fills and clears the MaterialButton field of a SingleChoiceFilterOptionsAdapter view holder: the
 * constructor looks up btnFilterOption in the row view and assigns it, and unbind clears it.
 */
package com.garnolor.spurerp.commons.filter_bottom_sheet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.garnolor.spurerp.R;

public class SingleChoiceFilterOptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SingleChoiceFilterOptionsAdapter.ViewHolder target;

  @UiThread
  public SingleChoiceFilterOptionsAdapter$ViewHolder_ViewBinding(SingleChoiceFilterOptionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no btnFilterOption or that view is not a MaterialButton.
    target.btnFilterOption = Utils.findRequiredViewAsType(source, R.id.btnFilterOption, "field 'btnFilterOption'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleChoiceFilterOptionsAdapter.ViewHolder target = this.target;
    // Unbind works once; calling it again throws because the target is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFilterOption = null;
  }
}
