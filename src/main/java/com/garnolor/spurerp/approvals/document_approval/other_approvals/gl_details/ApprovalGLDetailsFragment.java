/*
 * Shows the general-ledger lines of a document under approval with their totals, in one of two
 * modes chosen by a journal-voucher flag. newInstance stores the lines and currency as JSON and
 * the flag as a boolean in the arguments. onCreateView decodes them, picks the journal-voucher
 * adapter or the regular one, toggles the empty-state message and fills one or two total texts.
 * View fields are bound in onCreateView and released in onDestroyView.
 */
package com.garnolor.spurerp.approvals.document_approval.other_approvals.gl_details;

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
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.GLDetail;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.List;

public class ApprovalGLDetailsFragment extends Fragment {

    private static final String KEY_GL_DETAILS = "glDetails";
    private static final String KEY_CURRENCY = "currency";
    private static final String KEY_IS_JV = "isJournalVoucher";

    @BindView(R.id.txtGLTotal)
    TextView txtGLTotal;
    @BindView(R.id.txtGLTotal2)
    TextView txtGLTotal2;
    @BindView(R.id.llGLDetails)
    LinearLayout llGLDetails;
    @BindView(R.id.rvGLDetails)
    RecyclerView rvGLDetails;
    @BindView(R.id.txtNoDetailsAvailable)
    TextView txtNoDetailsAvailable;

    private Unbinder unbinder;

    public ApprovalGLDetailsFragment() {
        // Required empty public constructor
    }


    /**
     * putBoolean auto-unboxes the flag, so passing null throws a NullPointerException here.
     */
    public static ApprovalGLDetailsFragment newInstance(List<GLDetail> glDetails, Currency currency, Boolean isJournalVoucher) {
        Bundle args = new Bundle();
        args.putString(KEY_GL_DETAILS, new Gson().toJson(glDetails));
        args.putString(KEY_CURRENCY, new Gson().toJson(currency));
        args.putBoolean(KEY_IS_JV, isJournalVoucher);

        ApprovalGLDetailsFragment fragment = new ApprovalGLDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_approval_gl_details, container, false);
        unbinder = ButterKnife.bind(this, view);

        List<GLDetail> glDetails = new Gson().
                fromJson(getArguments().getString(KEY_GL_DETAILS),
                        new TypeToken<List<GLDetail>>() {
                        }.getType());
        Currency currency = new Gson().fromJson(getArguments().getString(KEY_CURRENCY), Currency.class);
        // getBoolean returns false when the key is absent, which selects the regular adapter and
        // the single total.
        Boolean isJournalVoucher = getArguments().getBoolean(KEY_IS_JV);

        ApprovalGLDetailsAdapter adapter = new ApprovalGLDetailsAdapter(getContext(), glDetails, currency);
        // Both adapters are built over the same list and currency, but only the one the flag
        // selects is attached to the list.
        ApprovalJournalVoucherGLDetailsAdapter jvAdapter = new ApprovalJournalVoucherGLDetailsAdapter(getContext(), glDetails, currency);
        rvGLDetails.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvGLDetails.setAdapter(isJournalVoucher ? jvAdapter : adapter);

        if (glDetails.size() == 0) {
            txtNoDetailsAvailable.setVisibility(View.VISIBLE);
        } else {
            txtNoDetailsAvailable.setVisibility(View.GONE);
        }

        double total = 0;
        double creditTotal = 0;

        // Journal-voucher mode sums debits and credits separately. Lines of debit 100/credit 0 and
        // debit 0/credit 100 give a Debit Total of 100 and a Credit Total of 100, each formatted
        // with the currency.
        if (isJournalVoucher) {

            for (GLDetail detail : glDetails) {
                total += detail.getDebitAmount();
                creditTotal += detail.getCreditAmount();
            }

            txtGLTotal.setText("Debit Total" + " - " +
                    DisplayUtils.getFormattedPriceString(total, currency.getCurrency(), currency.getDecimalPlaces()));
            txtGLTotal2.setText("Credit Total" + " - " +
                    DisplayUtils.getFormattedPriceString(creditTotal, currency.getCurrency(), currency.getDecimalPlaces()));
        } else {
            // Otherwise only each line's total amount is summed, which is the value the regular
            // rows show as their amount, and the second total text is hidden.
            for (GLDetail detail : glDetails) {
                total += detail.getTotalAmount();
            }

            txtGLTotal.setText(DisplayUtils.getFormattedPriceString(total, currency.getCurrency(), currency.getDecimalPlaces()));
            txtGLTotal2.setVisibility(View.GONE);
        }


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard makes unbind, which throws on a second call, run at most once per bound view.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
