/*
 * Shows the item lines of a document, with their summed total, in a fragment. newInstance writes
 * the item list and the currency as JSON strings into the arguments bundle. onCreateView parses
 * them back, hands them to ApprovalItemDetailsAdapter in a vertical list, toggles the empty-state
 * text and writes the total. The view fields are bound in onCreateView and released in
 * onDestroyView, so they are valid only between those two calls.
 */
package com.garnolor.spurerp.approvals.document_approval.other_approvals.item_details;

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
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.ItemDetail;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.lang.reflect.Type;
import java.util.List;

public class ApprovalItemDetailsFragment extends Fragment {

    /**
     * These keys are shared by newInstance and onCreateView; both must use the same strings.
     */
    private static final String KEY_ITEM_DETAILS = "itemDetails";
    private static final String KEY_CURRENCY = "currency";

    @BindView(R.id.rvItemDetails)
    RecyclerView rvItemDetails;
    @BindView(R.id.llItemDetails)
    LinearLayout llItemDetails;
    @BindView(R.id.txtItemTotal)
    TextView txtItemTotal;
    @BindView(R.id.txtNoDetailsAvailable)
    TextView txtNoDetailsAvailable;

    private Unbinder unbinder;

    /**
     * Build instances through this method, so onCreateView finds both argument strings. Storing
     * them as JSON lets the lists travel in a Bundle without ItemDetail or Currency being
     * Parcelable, and fragment arguments survive recreation.
     */
    public static ApprovalItemDetailsFragment newInstance(List<ItemDetail> itemDetails, Currency currency) {

        Bundle args = new Bundle();
        String itemDetailsJson = new Gson().toJson(itemDetails);
        // A null currency becomes the JSON text "null". fromJson turns that back into null, which
        // leads to the unformatted branch below.
        String currencyJson = new Gson().toJson(currency);
        args.putString(KEY_ITEM_DETAILS, itemDetailsJson);
        args.putString(KEY_CURRENCY, currencyJson);

        ApprovalItemDetailsFragment fragment = new ApprovalItemDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_approval_item_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        String itemDetailsJson = getArguments().getString(KEY_ITEM_DETAILS);
        // The anonymous TypeToken subclass keeps the List<ItemDetail> element type, so Gson builds
        // ItemDetail objects instead of generic maps.
        Type itemDetailsType = new TypeToken<List<ItemDetail>>() {
        }.getType();
        List<ItemDetail> itemDetails = new Gson().fromJson(itemDetailsJson, itemDetailsType);
        String currencyJson = getArguments().getString(KEY_CURRENCY);
        Currency currency = new Gson().fromJson(currencyJson, Currency.class);
        ApprovalItemDetailsAdapter adapter = new ApprovalItemDetailsAdapter(getContext(), itemDetails, currency);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvItemDetails.setLayoutManager(layoutManager);
        rvItemDetails.setAdapter(adapter);

        // Shows the "no details" text only when the parsed list is empty; the RecyclerView stays
        // in place either way.
        if (itemDetails.size() == 0) {
            txtNoDetailsAvailable.setVisibility(View.VISIBLE);
        } else {
            txtNoDetailsAvailable.setVisibility(View.GONE);
        }

        // The total is the sum of each row's total amount: rows of 100.0 and 50.25 give 150.25,
        // and an empty list leaves 0.0.
        double totAmount = 0.00;
        for (ItemDetail detail : itemDetails) {
            totAmount += detail.getTotalAmount();
        }

        // Unlike the per-row amounts, the overall total also passes the currency from
        // getCurrency() to the formatter, along with the decimal places.
        if (currency != null) {
            txtItemTotal.setText(DisplayUtils.getFormattedPriceString(totAmount, currency.getCurrency(), currency.getDecimalPlaces().intValue()));
        } else {
            txtItemTotal.setText(String.valueOf(totAmount));
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Nulls the view fields once the view hierarchy is gone. The null check and the reset make
        // a repeat call do nothing.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
