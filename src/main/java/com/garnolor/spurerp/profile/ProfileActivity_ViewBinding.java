/*
 * Fills the profile screen's five bound view fields and clears them on unbind. The one-argument
 * constructor searches the window's decor view, so ids are found anywhere in the activity layout.
 * The two-argument constructor requires each id to be present with the stated type. unbind nulls
 * the target and every field, and throws if called twice.
 */
package com.garnolor.spurerp.profile;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.garnolor.spurerp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the whole window as the root, so every view set by setContentView can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to have the given class; the quoted name
    // identifies the field if it fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.txtUserFullName = Utils.findRequiredViewAsType(source, R.id.txtUserFullName, "field 'txtUserFullName'", TextView.class);
    target.txtDesignation = Utils.findRequiredViewAsType(source, R.id.txtDesignation, "field 'txtDesignation'", TextView.class);
    target.rvProfileDetails = Utils.findRequiredViewAsType(source, R.id.rvProfileDetails, "field 'rvProfileDetails'", RecyclerView.class);
    target.imgUserProfileImage = Utils.findRequiredViewAsType(source, R.id.imgUserProfileImage, "field 'imgUserProfileImage'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtUserFullName = null;
    target.txtDesignation = null;
    target.rvProfileDetails = null;
    target.imgUserProfileImage = null;
  }
}
