/*
 * Shows the merged documents of an approval as a vertical list with an empty-state message and a
 * currency-formatted grand total. newInstance stores the list and currency as JSON strings in the
 * fragment arguments. onCreateView turns them back into objects, passes them to the row adapter
 * and sums the entries' total amounts. View references are bound each time the view is created and
 * released in onDestroyView.
 */
package com.garnolor.spurerp.approvals.document_approval.other_approvals.merged_doc_details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.Currency;
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.MergedDocDetail;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.List;

public class ApprovalMergedDocDetailsFragment extends Fragment {

    private static final String KEY_MERGED_DOC_DETAILS = "mergedDocDetails";
    private static final String KEY_CURRENCY = "currency";
    @BindView(R.id.llMergedDocDetails)
    LinearLayout llMergedDocDetails;
    @BindView(R.id.txtNoDetailsAvailable)
    TextView txtNoDetailsAvailable;
    @BindView(R.id.rvMergedDocDetails)
    RecyclerView rvMergedDocDetails;
    @BindView(R.id.txtMergedDocDetailsTotal)
    TextView txtMergedDocDetailsTotal;

    private Unbinder unbinder;

    /**
     * Both values travel as Gson JSON in the arguments Bundle, so the fragment can rebuild them
     * from its arguments alone, including after the system recreates it. The list must not be
     * null, because onCreateView calls size() on the decoded result.
     */
    public static ApprovalMergedDocDetailsFragment newInstance(List<MergedDocDetail> mergedDocDetails, Currency currency) {
        Bundle args = new Bundle();
        args.putString(KEY_MERGED_DOC_DETAILS, new Gson().toJson(mergedDocDetails));
        args.putString(KEY_CURRENCY, new Gson().toJson(currency));
        ApprovalMergedDocDetailsFragment fragment = new ApprovalMergedDocDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_approval_merged_doc_details, container, false);

        // Binding must come before any use of the annotated views below; the returned unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // The TypeToken carries the generic element type so Gson builds MergedDocDetail objects
        // rather than generic maps.
        List<MergedDocDetail> mergedDocDetails = new Gson().fromJson(getArguments().getString(KEY_MERGED_DOC_DETAILS), new TypeToken<List<MergedDocDetail>>() {
        }.getType());
        Currency currency = new Gson().fromJson(getArguments().getString(KEY_CURRENCY), Currency.class);

        ApprovalMergedDocDetailsAdapter adapter = new ApprovalMergedDocDetailsAdapter(getContext(), mergedDocDetails, currency);
        rvMergedDocDetails.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvMergedDocDetails.setAdapter(adapter);

        // Only the message's visibility changes; the RecyclerView stays attached and simply shows
        // no rows.
        if (mergedDocDetails.size() == 0) {
            txtNoDetailsAvailable.setVisibility(View.VISIBLE);
        } else {
            txtNoDetailsAvailable.setVisibility(View.GONE);
        }

        // Sums the row amounts, for example 120.5 and 79.5 give 200.0, then formats the result
        // with the currency symbol and decimal places.
        double totalAmount = 0;
        for (MergedDocDetail appItemDetail : mergedDocDetails) {
            totalAmount += appItemDetail.getTotalAmount();
        }

        txtMergedDocDetailsTotal.setText(DisplayUtils.getFormattedPriceString(totalAmount, currency.getCurrency(), currency.getDecimalPlaces()));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the unbinder after use keeps a second onDestroyView from calling unbind again,
        // which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
