/*
 * Binds the six view fields of DocumentApprovalActivityNew and later clears them. Construction
 * looks up each ID in a root view and assigns the typed result to the activity's field. unbind
 * sets those fields to null and detaches from the activity, so it can run only once.
 */
package com.garnolor.spurerp.approvals.document_approval.other_approvals;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.garnolor.spurerp.R;

public class DocumentApprovalActivityNew_ViewBinding implements Unbinder {
    private DocumentApprovalActivityNew target;

    public DocumentApprovalActivityNew_ViewBinding(DocumentApprovalActivityNew target) {
        // With no root given, lookups run against the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public DocumentApprovalActivityNew_ViewBinding(DocumentApprovalActivityNew target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the ID is absent from the layout or
        // has another view type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.clButtons = Utils.findRequiredViewAsType(source, R.id.clButtons, "field 'clButtons'", ConstraintLayout.class);
        target.btnReferBack = Utils.findRequiredViewAsType(source, R.id.btnReferBack, "field 'btnReferBack'", MaterialButton.class);
        target.btnApprove = Utils.findRequiredViewAsType(source, R.id.btnApprove, "field 'btnApprove'", MaterialButton.class);
    }

    @Override
    public void unbind() {
        DocumentApprovalActivityNew target = this.target;
        // A second unbind throws, because the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.clButtons = null;
        target.btnReferBack = null;
        target.btnApprove = null;
    }
}
