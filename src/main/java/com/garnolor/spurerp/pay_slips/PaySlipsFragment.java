/*
 * Shows a list of pay slips and, when one is tapped, fetches that slip's details from the API and
 * shows them in a bottom sheet. newInstance packs the slips as a JSON string and a payroll flag
 * into the arguments, and onCreateView unpacks both, so the fragment must be created through
 * newInstance. A tap runs through onPaySlipClicked, then fetchPaySlipDetails and its asynchronous
 * callback, then showPaySlipDetailsDialog, which builds its content with
 * generatePaySlipDetailsView. The isNonPayroll field set in onCreateView is sent as "Y" or "N"
 * with every details request.
 */
package com.garnolor.spurerp.pay_slips;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.custom.ExtendedBottomSheetDialog;
import com.garnolor.spurerp.custom.my_custom_dialog.MyCustomDialog;
import com.garnolor.spurerp.models.api.payslips.Slip;
import com.garnolor.spurerp.models.api.payslips.payslip_details.Data;
import com.garnolor.spurerp.models.api.payslips.payslip_details.PaySlipDetailsResponse;
import com.garnolor.spurerp.network.SPURService;
import com.garnolor.spurerp.network.error.ErrorUtils;
import com.garnolor.spurerp.utils.DisplayUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class PaySlipsFragment extends Fragment implements PaySlipsAdapter.OnPaySlipsClickedListener {

    /**
     * Argument key for the slips list, stored as a Gson JSON string.
     */
    public static final String KEY_PAYSLIPS_GSON = "paySlipsGson";
    public static final String KEY_IS_NON_PAYROLL = "isNonPayRoll";

    /**
     * Parsed from the arguments in onCreateView and handed to the adapter, so an adapter position
     * is also an index into this list.
     */
    private List<Slip> slips;
    private PaySlipsAdapter paySlipsAdapter;
    @BindView(R.id.rvPaySlips)
    RecyclerView rvPaySlips;
    @BindView(R.id.txtNoRecordsFound)
    TextView txtNoRecordsFound;

    /**
     * Read from the arguments in onCreateView; chooses the "Y" or "N" flag sent by
     * fetchPaySlipDetails.
     */
    private boolean isNonPayroll;

    /**
     * The framework recreates fragments through this no-argument constructor and restores only
     * their arguments, which is why all input travels in the Bundle.
     */
    public PaySlipsFragment() {
        // Required empty public constructor
    }

    /**
     * Instantiate a new instance of this fragment
     * @param slips The list of pay slips to show
     * @param isNonPayroll If the pay slips are for payroll or non-payroll employees
     * @return A new instance of fragment PaySlipsFragment.
     */
    public static PaySlipsFragment newInstance(List<Slip> slips, boolean isNonPayroll) {
        // The list goes in as a single JSON string through putString and is parsed back in
        // onCreateView.
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PAYSLIPS_GSON, new Gson().toJson(slips));
        bundle.putBoolean(KEY_IS_NON_PAYROLL, isNonPayroll);

        PaySlipsFragment fragment = new PaySlipsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_pay_slips, container, false);
        ButterKnife.bind(this, view);

        // The anonymous TypeToken subclass keeps the generic List<Slip> type, which erasure would
        // drop from a plain class literal, so Gson builds Slip objects rather than maps.
        slips = new Gson().fromJson(getArguments().getString(KEY_PAYSLIPS_GSON),
                                    new TypeToken<List<Slip>>(){}.getType());

        isNonPayroll = getArguments().getBoolean(KEY_IS_NON_PAYROLL);

        paySlipsAdapter = new PaySlipsAdapter(slips);
        paySlipsAdapter.setOnPaySlipsClickedListener(this);

        rvPaySlips.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvPaySlips.setAdapter(paySlipsAdapter);

        // An empty list shows the "no records" text; one or more slips hide it.
        txtNoRecordsFound.setVisibility(paySlipsAdapter.getItemCount()==0? View.VISIBLE:View.GONE);

        return view;
    }

    @Override
    public void onPaySlipClicked(int position) {
        // The slip's string id is parsed as a decimal int for the details call.
        fetchPaySlipDetails(Integer.parseInt(slips.get(position).getId()));
    }

    private void fetchPaySlipDetails(int paySlipId) {
        // The second argument is "Y" for non-payroll slips and "N" otherwise.
        Call<PaySlipDetailsResponse> paySlipDetailsResponseCall =
                SPURService.getApiService().paySlipDetails(paySlipId, isNonPayroll ? "Y" : "N");

        paySlipDetailsResponseCall.enqueue(new Callback<PaySlipDetailsResponse>() {
            @Override
            public void onResponse(Call<PaySlipDetailsResponse> call, Response<PaySlipDetailsResponse> response) {
                // A null context means the fragment was detached before the reply arrived, so no
                // dialog is shown.
                if (getContext() == null) {
                    return;
                }
                // A 2xx status can still carry an application-level failure, so the body's success
                // flag decides between the details sheet and its message.
                if(response.isSuccessful()) {
                    if(response.body().getSuccess()) {

                        showPaySlipDetailsDialog(response.body().getData());

                    } else {
                        MyCustomDialog.simpleErrorDialog(getContext(), "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    // For non-2xx replies the message comes from the error body through
                    // ErrorUtils.
                    MyCustomDialog.simpleErrorDialog(getContext(), "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<PaySlipDetailsResponse> call, Throwable throwable) {
                // Same detach check as in onResponse before a dialog is shown.
                if (getContext() == null) {
                    return;
                }
                // Network failures and failures to parse the reply arrive here instead of in
                // onResponse.
                MyCustomDialog.simpleErrorDialog(getContext(), "Error", throwable.getLocalizedMessage());
                Timber.d(throwable);
            }
        });
    }

    /**
     * Shows BottomSheetDialog with pay slip details.
     */
    private void showPaySlipDetailsDialog(com.garnolor.spurerp.models.api.payslips.payslip_details.Data data) {

        View view = generatePaySlipDetailsView(data);
        // The dialog uses the transparent bottom-sheet style, and the generated view becomes its
        // whole content.
        ExtendedBottomSheetDialog extendedBottomSheetDialog = new ExtendedBottomSheetDialog(getContext(), R.style.TransparentBottomSheetDialog);
        extendedBottomSheetDialog.setContentView(view);
        extendedBottomSheetDialog.show();
    }

    /**
     * Creates a View dynamically, populates it using data and returns it as a View which can be
     * shown as BottomSheetDialog.
     * @param data The pay slip details data.
     * @return The generated view.
     */
    private View generatePaySlipDetailsView(com.garnolor.spurerp.models.api.payslips.payslip_details.Data data) {

        // Inflated with no parent because setContentView on the dialog attaches it later.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_pay_slip_details_view, null, false);
        ImageView imgCompanyLogo = view.findViewById(R.id.imgCompanyLogo);
        TextView txtCompanyName = view.findViewById(R.id.txtCompanyName);
        TextView txtCompanyAddress = view.findViewById(R.id.txtCompanyAddress);
        TextView txtMonthYear = view.findViewById(R.id.txtMonthYear);

        TextView txtEmployeeName = view.findViewById(R.id.txtEmployeeName);
        TextView txtDesignation = view.findViewById(R.id.txtDesignation);
        TextView txtEmployeeCode = view.findViewById(R.id.txtEmployeeCode);

        TextView txtCurrency = view.findViewById(R.id.txtCurrency);

        RecyclerView rvFixedDeclarations = view.findViewById(R.id.rvFixedDeclarations);
        RecyclerView rvAdditions = view.findViewById(R.id.rvAdditions);
        RecyclerView rvDeductions = view.findViewById(R.id.rvDeductions);

        TextView txtNetAmount = view.findViewById(R.id.txtNetAmount);

        TextView txtAdditions = view.findViewById(R.id.txtAdditions);
        TextView txtDeductions = view.findViewById(R.id.txtDeductions);

        // loading company logo
        Picasso.get().load(data.getCompany().getLogo()).into(imgCompanyLogo, new com.squareup.picasso.Callback() {
            // Nothing to do on success, because Picasso has already placed the image.
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {
                // If the logo cannot be loaded, the image view is removed from the layout instead
                // of leaving an empty slot.
                imgCompanyLogo.setVisibility(View.GONE);
            }
        });

        txtCompanyName.setText(data.getCompany().getName());
        txtCompanyAddress.setText(data.getCompany().getAddress());
        // Month and year are joined with one space.
        txtMonthYear.setText(data.getPayslipMonth() + " " + data.getPayslipYear());

        txtEmployeeName.setText(data.getEmployee().getName());
        txtDesignation.setText(data.getEmployee().getDesignation());
        txtEmployeeCode.setText(data.getEmployee().getCode());

        txtCurrency.setText(data.getCurrency().getCode());

        // Net salary is formatted with the currency's code and its number of decimal places.
        txtNetAmount.setText(DisplayUtils.getFormattedPriceString(
                data.getNetSalary().doubleValue(),
                data.getCurrency().getCode(),
                data.getCurrency().getDecimals().intValue()));

        // All three entry adapters share the slip's currency; the entry type tells the adapter
        // which section it is drawing.
        PaySlipsEntryAdapter paySlipsEntryFixedDeclarationsAdapter = new PaySlipsEntryAdapter(
                data.getFixedDeclarations(),
                PaySlipsEntryAdapter.EntryType.TYPE_FD,
                data.getCurrency());

        PaySlipsEntryAdapter paySlipsEntryAdditionsAdapter = new PaySlipsEntryAdapter(
                data.getAdditions(),
                PaySlipsEntryAdapter.EntryType.TYPE_ADDITION,
                data.getCurrency());

        PaySlipsEntryAdapter paySlipsEntryDeductionsAdapter = new PaySlipsEntryAdapter(
                data.getDeductions(),
                PaySlipsEntryAdapter.EntryType.TYPE_DEDUCTION,
                data.getCurrency());

        // Fixed declarations are always attached, even when the list is empty.
        rvFixedDeclarations.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvFixedDeclarations.setAdapter(paySlipsEntryFixedDeclarationsAdapter);

        // With no additions, the heading is hidden and the list is given no adapter, so the whole
        // section shows nothing.
        if(paySlipsEntryAdditionsAdapter.getItemCount() == 0) {
            txtAdditions.setVisibility(View.GONE);
        } else {
            rvAdditions.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            rvAdditions.setAdapter(paySlipsEntryAdditionsAdapter);
        }

        // Same rule for deductions: an empty list hides the heading and leaves its list empty.
        if(paySlipsEntryDeductionsAdapter.getItemCount() == 0) {
            txtDeductions.setVisibility(View.GONE);
        } else {
            rvDeductions.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            rvDeductions.setAdapter(paySlipsEntryDeductionsAdapter);
        }

        return view;
    }
}
