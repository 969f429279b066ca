/*
 * Fills and clears the CheckBox field of a FilterOptionsAdapter view holder: the constructor looks
 * up cbFilterOption in the row view, and unbind sets it back to null.
 */
package com.garnolor.spurerp.commons.filter_bottom_sheet;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class FilterOptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterOptionsAdapter.ViewHolder target;

  @UiThread
  public FilterOptionsAdapter$ViewHolder_ViewBinding(FilterOptionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception when the row layout lacks cbFilterOption or it is not a CheckBox.
    target.cbFilterOption = Utils.findRequiredViewAsType(source, R.id.cbFilterOption, "field 'cbFilterOption'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterOptionsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbFilterOption = null;
  }
}
