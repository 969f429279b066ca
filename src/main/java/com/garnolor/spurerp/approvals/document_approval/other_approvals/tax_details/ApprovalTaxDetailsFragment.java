/*
 * Shows an approval's tax lines as a vertical list with an empty-state message and a
 * currency-formatted tax total. newInstance packs the tax list and currency as JSON strings, plus
 * the taxable base as a double, into the arguments. onCreateView unpacks them, passes all three to
 * the row adapter and adds up each line's share of the base. Views are bound on creation and
 * released in onDestroyView.
 */
package com.garnolor.spurerp.approvals.document_approval.other_approvals.tax_details;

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
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.TaxDetail;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.List;

public class ApprovalTaxDetailsFragment extends Fragment {

    private static final String KEY_TAX_DETAILS = "taxDetails";
    private static final String KEY_CURRENCY = "currency";
    private static final String KEY_TAX_APPLICABLE = "taxApplicable";
    @BindView(R.id.llTaxDetails)
    LinearLayout llTaxDetails;
    @BindView(R.id.txtNoDetailsAvailable)
    TextView txtNoDetailsAvailable;
    @BindView(R.id.rvTaxDetails)
    RecyclerView rvTaxDetails;
    @BindView(R.id.txtTaxTotal)
    TextView txtTaxTotal;

    private Unbinder unbinder;

    /**
     * putDouble unboxes taxApplicable, so a null value throws here. The list must not be null,
     * because onCreateView calls size() on the decoded result.
     */
    public static ApprovalTaxDetailsFragment newInstance(List<TaxDetail> taxDetails, Currency currency, Double taxApplicable) {
        Bundle args = new Bundle();
        args.putString(KEY_TAX_DETAILS, new Gson().toJson(taxDetails));
        args.putString(KEY_CURRENCY, new Gson().toJson(currency));
        args.putDouble(KEY_TAX_APPLICABLE, taxApplicable);
        ApprovalTaxDetailsFragment fragment = new ApprovalTaxDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_approval_tax_details, container, false);

        unbinder = ButterKnife.bind(this, view);

        // The TypeToken keeps the element type so Gson returns TaxDetail objects rather than maps.
        List<TaxDetail> taxDetails = new Gson().fromJson(getArguments().getString(KEY_TAX_DETAILS), new TypeToken<List<TaxDetail>>() {
        }.getType());
        Currency currency = new Gson().fromJson(getArguments().getString(KEY_CURRENCY), Currency.class);
        // getDouble returns 0.0 when the key is absent, which would make every tax amount zero.
        Double taxApplicable = getArguments().getDouble(KEY_TAX_APPLICABLE);

        ApprovalTaxDetailsAdapter adapter = new ApprovalTaxDetailsAdapter(getContext(), taxDetails, currency, taxApplicable);
        rvTaxDetails.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvTaxDetails.setAdapter(adapter);

        if (taxDetails.size() == 0) {
            txtNoDetailsAvailable.setVisibility(View.VISIBLE);
        } else {
            txtNoDetailsAvailable.setVisibility(View.GONE);
        }

        // Repeats the adapter's per-row formula so the total matches the rows shown: a base of
        // 1000 with 18% and 5% gives 180 + 50 = 230, formatted with the currency symbol and
        // decimal places.
        double taxTotal = 0;
        for (TaxDetail taxDetail : taxDetails) {
            taxTotal += (taxApplicable * (taxDetail.getTaxPercentage() / 100.0));
        }

        txtTaxTotal.setText(DisplayUtils.getFormattedPriceString(taxTotal, currency.getCurrency(), currency.getDecimalPlaces()));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the unbinder after unbinding stops a second onDestroyView from unbinding again,
        // which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
