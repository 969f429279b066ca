/*
 * Shows the extra charges of a document under approval as a list of charge rows and their summed
 * total. newInstance serialises the charge list and currency to JSON strings in the argument
 * bundle. onCreateView parses them back, hands them to the row adapter, toggles an empty-state
 * message and writes the total. Views are bound in onCreateView and released in onDestroyView, so
 * the bound fields are usable only between those two calls.
 */
package com.garnolor.spurerp.approvals.document_approval.other_approvals.extra_charges_details;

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
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.ExtraChargesDetail;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.List;

public class ApprovalExtraChargesDetailsFragment extends Fragment {

    private static final String KEY_EXTRA_CHARGES_DETAILS = "extraChargesDetails";
    private static final String KEY_CURRENCY = "currency";

    @BindView(R.id.txtExtraChargesTotal)
    TextView txtExtraChargesTotal;
    @BindView(R.id.llExtraChargesDetails)
    LinearLayout llExtraChargesDetails;
    @BindView(R.id.rvExtraChargesDetails)
    RecyclerView rvExtraChargesDetails;
    @BindView(R.id.txtNoDetailsAvailable)
    TextView txtNoDetailsAvailable;

    private Unbinder unbinder;

    public ApprovalExtraChargesDetailsFragment() {
        // Required empty public constructor
    }


    /**
     * Create instances through this method rather than the empty constructor, because onCreateView
     * reads both argument keys. Gson writes a null list or currency as the JSON literal null.
     */
    public static ApprovalExtraChargesDetailsFragment newInstance(List<ExtraChargesDetail> extraChargesDetails, Currency currency) {
        Bundle args = new Bundle();
        args.putString(KEY_EXTRA_CHARGES_DETAILS, new Gson().toJson(extraChargesDetails));
        args.putString(KEY_CURRENCY, new Gson().toJson(currency));

        ApprovalExtraChargesDetailsFragment fragment = new ApprovalExtraChargesDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_approval_extra_charges_details, container, false);
        // Binding must happen before any of the annotated view fields are used below. The returned
        // handle is kept so that onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);

        // The TypeToken supplies the element type List<ExtraChargesDetail>, so Gson builds typed
        // entries rather than generic maps.
        List<ExtraChargesDetail> extraChargesDetails = new Gson().
                fromJson(getArguments().getString(KEY_EXTRA_CHARGES_DETAILS),
                        new TypeToken<List<ExtraChargesDetail>>() {
                        }.getType());
        Currency currency = new Gson().fromJson(getArguments().getString(KEY_CURRENCY), Currency.class);

        ApprovalExtraChargesDetailsAdapter adapter = new ApprovalExtraChargesDetailsAdapter(getContext(), extraChargesDetails, currency);
        rvExtraChargesDetails.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvExtraChargesDetails.setAdapter(adapter);

        // An empty list shows the no-details message, and the list itself renders no rows.
        if (extraChargesDetails.size() == 0) {
            txtNoDetailsAvailable.setVisibility(View.VISIBLE);
        } else {
            txtNoDetailsAvailable.setVisibility(View.GONE);
        }

        // Amounts are summed as doubles in list order. For entries of 10.5 and 4.25 the total is
        // 14.75, and an empty list gives 0.
        double total = 0;
        for (ExtraChargesDetail detail : extraChargesDetails) {
            total += detail.getExtraChargeAmount();
        }


        // Unlike the rows, the total is formatted with the currency value as well as its decimal
        // places.
        txtExtraChargesTotal.setText(DisplayUtils.getFormattedPriceString(total, currency.getCurrency(), currency.getDecimalPlaces()));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check stops a repeated onDestroyView from calling unbind on a released handle,
        // which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
