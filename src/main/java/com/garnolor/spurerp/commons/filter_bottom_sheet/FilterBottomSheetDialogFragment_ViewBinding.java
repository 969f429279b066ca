/*
 * Wires the fragment's RecyclerView field to its view: the constructor, reached through
 * ButterKnife.bind, finds rvFilterOptions in the inflated layout and assigns it, and unbind clears
 * the field again.
 */
package com.garnolor.spurerp.commons.filter_bottom_sheet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class FilterBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private FilterBottomSheetDialogFragment target;

  @UiThread
  public FilterBottomSheetDialogFragment_ViewBinding(FilterBottomSheetDialogFragment target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a RecyclerView.
    target.rvFilterOptions = Utils.findRequiredViewAsType(source, R.id.rvFilterOptions, "field 'rvFilterOptions'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterBottomSheetDialogFragment target = this.target;
    // Unbind is allowed once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFilterOptions = null;
  }
}
