/*
 * Shows a document's advance details as a list, along with their summed total. newInstance stores
 * the list and the currency in the arguments Bundle as JSON strings. onCreateView binds the
 * widgets, parses both values back, and hands them to ApprovalAdvanceDetailsAdapter for the rows.
 * It then toggles the empty-state text and writes the formatted total. onDestroyView releases the
 * ButterKnife bindings taken in onCreateView.
 */
package com.garnolor.spurerp.approvals.document_approval.other_approvals.advance_details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.AdvanceDetail;
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.Currency;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.List;

public class ApprovalAdvanceDetailsFragment extends Fragment {

    /**
     * Bundle keys shared by newInstance and onCreateView. Both must use the same strings, or the
     * values will not be found.
     */
    private static final String KEY_ADVANCE_DETAILS = "advanceDetails";
    private static final String KEY_CURRENCY = "currency";

    // Widgets
    @BindView(R.id.rvAdvanceDetails)
    RecyclerView rvAdvanceDetails;
    @BindView(R.id.txtAdvanceTotal)
    TextView txtAdvanceTotal;
    @BindView(R.id.txtNoDetailsAvailable)
    TextView txtNoDetailsAvailable;
    @BindView(R.id.llAdvanceDetails)
    LinearLayout llAdvanceDetails;

    private Unbinder unbinder;

    // Methods
    public static ApprovalAdvanceDetailsFragment newInstance(List<AdvanceDetail> advanceDetails, Currency currency) {
        // The fragment must be built through this method, because onCreateView reads both keys
        // from getArguments().
        Bundle args = new Bundle();
        // Serializing to JSON lets the list go into the Bundle as a plain string. The same
        // arguments come back when the system recreates the fragment.
        args.putString(KEY_ADVANCE_DETAILS, new Gson().toJson(advanceDetails));
        args.putString(KEY_CURRENCY, new Gson().toJson(currency));
        ApprovalAdvanceDetailsFragment fragment = new ApprovalAdvanceDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_approval_advance_details, container, false);
        // Binding must come before any widget is touched below. The returned Unbinder is kept so
        // onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);

        // The anonymous TypeToken keeps the generic element type, so Gson builds AdvanceDetail
        // objects rather than generic maps. The list passed to newInstance must be non-null,
        // because size() is called on the result.
        List<AdvanceDetail> advanceDetails = new Gson().fromJson(getArguments().getString(KEY_ADVANCE_DETAILS), new TypeToken<List<AdvanceDetail>>() {
        }.getType());
        Currency currency = new Gson().fromJson(getArguments().getString(KEY_CURRENCY), Currency.class);

        ApprovalAdvanceDetailsAdapter adapter = new ApprovalAdvanceDetailsAdapter(getContext(), advanceDetails, currency);
        rvAdvanceDetails.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvAdvanceDetails.setAdapter(adapter);

        // An empty list shows the "no details" text. Any rows hide it.
        if (advanceDetails.size() == 0)
            txtNoDetailsAvailable.setVisibility(View.VISIBLE);
        else
            txtNoDetailsAvailable.setVisibility(View.GONE);

        // The total is the plain sum of each row's total amount. For example, 100.5 and 49.5 give
        // 150.0, and an empty list gives 0.
        double totalAdvance = 0;

        for (AdvanceDetail advanceDetail : advanceDetails) {
            totalAdvance += advanceDetail.getTotalAmount();
        }

        // The three-argument formatter also passes the currency code, unlike the per-row amounts
        // in the adapter.
        txtAdvanceTotal.setText(DisplayUtils.getFormattedPriceString(totalAdvance, currency.getCurrency(), currency.getDecimalPlaces().intValue()));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep unbind from running twice. A second call would throw
        // "Bindings already cleared."
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

}
