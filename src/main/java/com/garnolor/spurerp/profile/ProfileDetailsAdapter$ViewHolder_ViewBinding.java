/*
 * Fills a profile detail row holder's label and value text fields from its item view and clears
 * them on unbind. Each view must be present with the TextView type, and the target is cleared on
 * the first unbind so that a second call throws.
 */
package com.garnolor.spurerp.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class ProfileDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProfileDetailsAdapter.ViewHolder target;

  public ProfileDetailsAdapter$ViewHolder_ViewBinding(ProfileDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtField = Utils.findRequiredViewAsType(source, R.id.txtField, "field 'txtField'", TextView.class);
    target.txtValue = Utils.findRequiredViewAsType(source, R.id.txtValue, "field 'txtValue'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtField = null;
    target.txtValue = null;
  }
}
