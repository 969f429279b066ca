/*
 * Shows a document's discount details as a list, along with the total discount. newInstance packs
 * the list and the currency as JSON strings and the base amount as a double into the arguments
 * Bundle. onCreateView binds the widgets, restores the three values, and passes them to
 * ApprovalDiscountDetailsAdapter. It then toggles the empty-state text and totals the discounts
 * with the same percentage formula the adapter uses per row. onDestroyView releases the bindings.
 */
package com.garnolor.spurerp.approvals.document_approval.other_approvals.discount_details;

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
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.Currency;
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.DiscountDetail;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.List;

public class ApprovalDiscountDetailsFragment extends Fragment {

    private static final String KEY_DISCOUNT_DETAILS = "discountDetails";
    private static final String KEY_CURRENCY = "currency";
    /**
     * Unlike the other two keys, this one holds a primitive double rather than a JSON string.
     */
    private static final String KEY_DISCOUNT_APPLICABLE = "discountApplicable";

    // Widgets
    @BindView(R.id.rvDiscountDetails)
    RecyclerView rvDiscountDetails;
    @BindView(R.id.txtDiscountTotal)
    TextView txtDiscountTotal;
    @BindView(R.id.txtNoDetailsAvailable)
    TextView txtNoDetailsAvailable;
    @BindView(R.id.llDiscountDetails)
    LinearLayout llDiscountDetails;

    private Unbinder unbinder;

    // Methods
    public static ApprovalDiscountDetailsFragment newInstance(List<DiscountDetail> discountDetails, Currency currency, double discountApplicable) {
        // Callers must use this method, because onCreateView reads all three keys from
        // getArguments().
        Bundle args = new Bundle();
        args.putString(KEY_DISCOUNT_DETAILS, new Gson().toJson(discountDetails));
        args.putString(KEY_CURRENCY, new Gson().toJson(currency));
        // The base amount is stored directly as a double, so it needs no JSON step.
        args.putDouble(KEY_DISCOUNT_APPLICABLE, discountApplicable);
        ApprovalDiscountDetailsFragment fragment = new ApprovalDiscountDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_approval_discount_details, container, false);
        // Binding comes first so that the widgets are set before use. The Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // TypeToken keeps the element type, so Gson yields DiscountDetail objects. A null list
        // given to newInstance would make size() below throw.
        List<DiscountDetail> discountDetails = new Gson().fromJson(getArguments().getString(KEY_DISCOUNT_DETAILS), new TypeToken<List<DiscountDetail>>() {
        }.getType());
        Currency currency = new Gson().fromJson(getArguments().getString(KEY_CURRENCY), Currency.class);
        // If the key were absent, getDouble would return 0.0 and every amount would show as zero.
        double discountApplicable = getArguments().getDouble(KEY_DISCOUNT_APPLICABLE);

        ApprovalDiscountDetailsAdapter adapter = new ApprovalDiscountDetailsAdapter(getContext(), discountDetails, currency, discountApplicable);
        rvDiscountDetails.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvDiscountDetails.setAdapter(adapter);

        // Shows the "no details" text only when the list is empty.
        if (discountDetails.size() == 0)
            txtNoDetailsAvailable.setVisibility(View.VISIBLE);
        else
            txtNoDetailsAvailable.setVisibility(View.GONE);

        double totalDiscount = 0;

        for (DiscountDetail discountDetail : discountDetails) {
            // This uses the same formula as each adapter row, so the total equals the sum of the
            // rows. For example, a base of 2000 with 10% and 5% gives 200 + 100 = 300.
            totalDiscount += discountApplicable * (discountDetail.getDiscountPercentage() / 100D);
        }

        // The total includes the currency code, while the per-row amounts do not.
        txtDiscountTotal.setText(DisplayUtils.getFormattedPriceString(totalDiscount, currency.getCurrency(), currency.getDecimalPlaces().intValue()));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting unbinder to null keeps a repeat onDestroyView from calling unbind again, which
        // would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
