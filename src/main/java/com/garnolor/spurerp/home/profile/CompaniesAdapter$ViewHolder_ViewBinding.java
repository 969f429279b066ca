/*
 * Fills the company row holder's image and two text fields from the inflated row view at
 * construction, and clears them on unbind. Unbind also drops the holder reference, so it can run
 * only once.
 */
package com.garnolor.spurerp.home.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class CompaniesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompaniesAdapter.ViewHolder target;

  @UiThread
  public CompaniesAdapter$ViewHolder_ViewBinding(CompaniesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not of the given class, so the row
    // layout must hold all three.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.txtCompanyName = Utils.findRequiredViewAsType(source, R.id.txtCompanyName, "field 'txtCompanyName'", TextView.class);
    target.txtCompanyCity = Utils.findRequiredViewAsType(source, R.id.txtCompanyCity, "field 'txtCompanyCity'", TextView.class);
  }

  @Override
  public void unbind() {
    CompaniesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.txtCompanyName = null;
    target.txtCompanyCity = null;
  }
}
