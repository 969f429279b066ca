/*
 * Looks up each view of the expense claim list screen inside a view tree, stores it in the
 * matching field of the activity, and sets those fields back to null on unbind. The one-argument
 * constructor searches the activity window's decor view, and the two-argument constructor searches
 * the view it is given. Each lookup goes through Utils.findRequiredViewAsType, so an id that is
 * absent, or whose view has another type, stops binding with an exception that names the field.
 * unbind works once per instance; a second call finds target already null and throws.
 */
package com.garnolor.spurerp.expense_claim;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.garnolor.spurerp.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ExpenseClaimActivity_ViewBinding implements Unbinder {
    private ExpenseClaimActivity target;

    public ExpenseClaimActivity_ViewBinding(ExpenseClaimActivity target) {
        // The decor view is used as the search root, so the activity's content view must already
        // be set; otherwise the required lookups find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    public ExpenseClaimActivity_ViewBinding(ExpenseClaimActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
        target.clFilterContents = Utils.findRequiredViewAsType(source, R.id.clFilterContents, "field 'clFilterContents'", ConstraintLayout.class);
        target.tilFromDate = Utils.findRequiredViewAsType(source, R.id.tilFromDate, "field 'tilFromDate'", TextInputLayout.class);
        target.actvStartDate = Utils.findRequiredViewAsType(source, R.id.actvStartDate, "field 'actvStartDate'", AutoCompleteTextView.class);
        target.tilToDate = Utils.findRequiredViewAsType(source, R.id.tilToDate, "field 'tilToDate'", TextInputLayout.class);
        target.actvEndDate = Utils.findRequiredViewAsType(source, R.id.actvEndDate, "field 'actvEndDate'", AutoCompleteTextView.class);
        target.imgFilter = Utils.findRequiredViewAsType(source, R.id.imgFilter, "field 'imgFilter'", ImageView.class);
        target.rvExpenseClaimHistory = Utils.findRequiredViewAsType(source, R.id.rvExpenseClaimHistory, "field 'rvExpenseClaimHistory'", RecyclerView.class);
        // The field materialProgressBar is filled from the view with id progressBar, so renaming
        // either the field or the id means updating this line by hand.
        target.materialProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'materialProgressBar'", MaterialProgressBar.class);
        target.txtNoRecordsFound = Utils.findRequiredViewAsType(source, R.id.txtNoRecordsFound, "field 'txtNoRecordsFound'", TextView.class);
        target.txtFilteredBy = Utils.findRequiredViewAsType(source, R.id.txtFilteredBy, "field 'txtFilteredBy'", TextView.class);
        target.fabNewClaim = Utils.findRequiredViewAsType(source, R.id.fabNewClaim, "field 'fabNewClaim'", ExtendedFloatingActionButton.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and then nulling the field means a repeated unbind meets the
        // null check and throws instead of silently passing.
        ExpenseClaimActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, every view field on the activity reads as null, so any code
        // that touches them after unbind must expect null.
        target.toolbar = null;
        target.clFilterContents = null;
        target.tilFromDate = null;
        target.actvStartDate = null;
        target.tilToDate = null;
        target.actvEndDate = null;
        target.imgFilter = null;
        target.rvExpenseClaimHistory = null;
        target.materialProgressBar = null;
        target.txtNoRecordsFound = null;
        target.txtFilteredBy = null;
        target.fabNewClaim = null;
        target.swipeRefresh = null;
    }
}
