/*
 * Collects one tax line for a customer invoice in a bottom sheet. newInstance packs the dropdown
 * data, currency, invoice id and applicable amount into the arguments, and onCreateView reads them
 * back before wiring the views. The percentage watcher keeps taxPercentage and taxAmount current
 * while the user types, and picking a tax type fills in its percentage through the same watcher.
 * Save validates the inputs, builds a TaxDetail from the stored fields and posts it; only a
 * successful response hands the detail, now carrying the server's id, to the listener and closes
 * the sheet.
 */
package com.garnolor.spurerp.documents.customer_invoice.new_customer_invoice;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.custom.my_custom_dialog.MyCustomDialog;
import com.garnolor.spurerp.models.api.documents.commons.header_dropdowns.Currency;
import com.garnolor.spurerp.models.api.documents.customer_invoice.add_tax_detail.AddTaxDetailResponse;
import com.garnolor.spurerp.models.api.documents.customer_invoice.detail_drops_data.Data;
import com.garnolor.spurerp.models.api.documents.customer_invoice.detail_drops_data.TaxType;
import com.garnolor.spurerp.models.payloads.documents.customer_invoice.tax_detail.TaxDetail;
import com.garnolor.spurerp.network.SPURService;
import com.garnolor.spurerp.network.error.ErrorUtils;
import com.garnolor.spurerp.utils.DisplayUtils;
import com.garnolor.spurerp.utils.MyCommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bottom sheet that adds one tax line to a customer invoice. The tax amount is worked out from the
 * applicable amount and a percentage from 0 to 100, and is posted to the server before the
 * listener is told.
 */
public class AddCINVTaxDetailDialogFragment extends BottomSheetDialogFragment {
    /**
     * Argument keys shared by newInstance and onCreateView; a key changed in only one of them
     * would read back as null or zero.
     */
    private static final String KEY_CINV_DETAILS_DROP_DATA = "cinvDetailsDropsData";
    private static final String KEY_CURRENCY = "currency";
    private static final String KEY_MASTER_ID = "masterId";
    private static final String KEY_AMOUNT = "amount";

    /**
     * Bound by ButterKnife.bind in onCreateView, so these views are null until then.
     */
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.tietApplicableTax)
    TextInputEditText tietApplicableTax;
    @BindView(R.id.actvTaxType)
    AutoCompleteTextView actvTaxType;
    @BindView(R.id.tietTaxPercentage)
    TextInputEditText tietTaxPercentage;
    @BindView(R.id.tietTaxAmount)
    TextInputEditText tietTaxAmount;
    @BindView(R.id.btnSave)
    MaterialButton btnSave;
    /**
     * Read from the arguments in onCreateView. setUI and every listener use them, so they must be
     * filled first, which the call order in onCreateView ensures.
     */
    private Data cinvDetailsDropsData;
    private Currency currency;
    private int masterId;

    /**
     * amount is the applicable amount passed in by the caller. taxPercentage and taxAmount are
     * rewritten by the percentage watcher and are the values Save sends.
     */
    private double amount = 0.00;
    private double taxPercentage = 0.00;
    private double taxAmount = 0.00;
    private double netAmount = 0.00;
    private OnTaxDetailAddedListener onTaxDetailAddedListener;

    public AddCINVTaxDetailDialogFragment() {
        // Required empty public constructor
    }

    /**
     * A Bundle cannot hold Data or Currency directly, so Gson turns them into JSON strings. The
     * framework keeps the arguments, so onCreateView can read them back even after the fragment is
     * recreated.
     */
    public static AddCINVTaxDetailDialogFragment newInstance(Data data, Currency currency, int masterId, double amount) {
        Bundle args = new Bundle();
        String dataJson = new Gson().toJson(data);
        args.putString(KEY_CINV_DETAILS_DROP_DATA, dataJson);
        String currencyJson = new Gson().toJson(currency);
        args.putString(KEY_CURRENCY, currencyJson);
        args.putInt(KEY_MASTER_ID, masterId);
        args.putDouble(KEY_AMOUNT, amount);
        AddCINVTaxDetailDialogFragment fragment = new AddCINVTaxDetailDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Optional; with no listener set, a successful save still shows the toast and closes the
     * sheet.
     */
    public void setOnTaxDetailAddedListener(OnTaxDetailAddedListener onTaxDetailAddedListener) {
        this.onTaxDetailAddedListener = onTaxDetailAddedListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_tax_detail_dialog, container, false);
        ButterKnife.bind(this, view);

        // getArguments() is only filled when the fragment was built through newInstance.
        cinvDetailsDropsData = new Gson().fromJson(getArguments().getString(KEY_CINV_DETAILS_DROP_DATA), Data.class);
        currency = new Gson().fromJson(getArguments().getString(KEY_CURRENCY), Currency.class);
        masterId = getArguments().getInt(KEY_MASTER_ID);
        amount = getArguments().getDouble(KEY_AMOUNT);

        // setUI writes the starting texts before setTextChangedListeners adds the percentage
        // watcher, so those writes do not run the tax calculation; swapping the order would change
        // that.
        setUI();

        setOnItemClickListeners();

        setTextChangedListeners();

        setOnClickListeners();

        return view;
    }

    private void setOnClickListeners() {
        btnSave.setOnClickListener(view -> {
            if (areAllInputsValid()) {
                // Finds the chosen tax type by matching the field's text against the list.
                // areAllInputsValid has already rejected a -1 position, so this get stays in
                // range.
                TaxType taxType = cinvDetailsDropsData.getTaxType().get(MyCommonUtils.getSelectionPosition(cinvDetailsDropsData.getTaxType(), actvTaxType.getText().toString()));

                // The detail id goes in as -1; onResponse overwrites it with the server's id
                // before the listener receives the object.
                TaxDetail taxDetail = new TaxDetail(masterId, -1, taxType.getTaxMasterAutoID(), taxPercentage, currency.getCurrencyID(), amount, taxAmount, taxType);

                addTaxDetail(taxDetail);
            }
        });
    }

    private void addTaxDetail(TaxDetail taxDetail) {
        //Displaying Progress Dialog
        MyCustomDialog progressDialog = MyCustomDialog.Builder(getContext())
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please wait")
                .body("Adding Tax Detail...")
                .build();
        // The progress dialog stays up until one of the two callbacks runs, and each callback
        // dismisses it first.
        progressDialog.show();

        //Adding Tax Detail
        SPURService.getApiService().addCustomerInvoiceTaxDetail(
                taxDetail.getInvoiceAutoID(),
                taxDetail.getTaxTypeID(),
                taxDetail.getPercentage(),
                taxDetail.getTaxAmount()
        ).enqueue(new Callback<AddTaxDetailResponse>() {
            @Override
            public void onResponse(Call<AddTaxDetailResponse> call, Response<AddTaxDetailResponse> response) {
                progressDialog.dismiss();
                // The response can arrive after the sheet has closed and the fragment has
                // detached. getContext() is then null, so no toast, dialog or listener call is
                // made.
                if (getContext() == null) return;
                if (response.isSuccessful()) {
                    // An HTTP success can still carry success=false. That message goes to an error
                    // dialog and the sheet stays open, so the user can save again.
                    if (response.body().getSuccess()) {
                        Toast.makeText(getContext(), "Tax Detail Added", Toast.LENGTH_SHORT).show();
                        taxDetail.setTaxDetailAutoID(response.body().getData().getTaxDetailAutoID());

                        if (onTaxDetailAddedListener != null) {
                            onTaxDetailAddedListener.onTaxDetailAdded(taxDetail);
                        }

                        // Unlike dismiss, dismissAllowingStateLoss does not throw if the host's
                        // state was already saved when the response arrives.
                        dismissAllowingStateLoss();
                    } else {
                        MyCustomDialog.simpleErrorDialog(getContext(), "Error", response.body().getMessage());
                    }
                } else {
                    // For a non-2xx status, ErrorUtils reads the error body to get a message to
                    // show.
                    MyCustomDialog.simpleErrorDialog(getContext(), "Error", ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<AddTaxDetailResponse> call, Throwable t) {
                progressDialog.dismiss();
                if (getContext() == null) return;
                // Covers network errors and responses that cannot be converted; the sheet stays
                // open with the entered values.
                MyCustomDialog.simpleErrorDialog(getContext(), "Error", t.getLocalizedMessage());
            }
        });
    }

    private void setTextChangedListeners() {
        tietTaxPercentage.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // An empty field counts as 0%. For example, amount 250.00 and text "12.5" give
                // taxAmount 250 × 0.125 = 31.25 and netAmount 218.75, and the tax amount is shown
                // using the currency's decimal places.
                if (charSequence.length() > 0) {
                    taxPercentage = MyCommonUtils.parseDecimal(charSequence.toString());
                } else {
                    taxPercentage = 0.00;
                }

                // Outside 0 to 100 only an error is shown, and taxAmount and the tax amount field
                // keep their last in-range values. Save is still blocked, because
                // areAllInputsValid checks the range again.
                if (taxPercentage >= 0 && taxPercentage <= 100) {
                    taxAmount = amount * (taxPercentage / 100);
                    netAmount = amount - taxAmount;

                    tietTaxAmount.setText(DisplayUtils.getFormattedPriceString(taxAmount, currency.getDecimalPlaces()));
                } else {
                    MyCommonUtils.showTextInputLayoutError(tietTaxPercentage, "Tax percentage should be within 0 to 100");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void setOnItemClickListeners() {
        // Picking a type clears its error and writes the type's percentage into the percentage
        // field. That runs the watcher, so the tax amount updates as well; for example, a 5.0 type
        // on an amount of 200 shows 10.00.
        actvTaxType.setOnItemClickListener((adapterView, view, i, l) -> {
            MyCommonUtils.hideTextInputLayoutError(actvTaxType);

            TaxType taxType = cinvDetailsDropsData.getTaxType().get(MyCommonUtils.getSelectionPosition(cinvDetailsDropsData.getTaxType(), actvTaxType.getText().toString()));

            tietTaxPercentage.setText(String.valueOf(taxType.getTaxPercentage()));
        });
    }

    /**
     * Hints gain the currency code. Each edit text sits inside a frame within its TextInputLayout,
     * which is why the layout is two parents up.
     */
    private void setUI() {
        MyCommonUtils.initPicker(getContext(), cinvDetailsDropsData.getTaxType(), actvTaxType);

        ((TextInputLayout) tietApplicableTax.getParent().getParent()).setHint("Applicable Tax (" + currency.getCurrencyCode() + ")");
        ((TextInputLayout) tietTaxAmount.getParent().getParent()).setHint("Tax Amount (" + currency.getCurrencyCode() + ")");

        // taxPercentage starts at 0, so the field opens as "0.0" and passes the blank check unless
        // the user clears it.
        tietTaxPercentage.setText(String.valueOf(taxPercentage));
        tietTaxAmount.setText(DisplayUtils.getFormattedPriceString(taxAmount, currency.getDecimalPlaces()));
        tietApplicableTax.setText(DisplayUtils.getFormattedPriceString(amount, currency.getDecimalPlaces()));

        // A null key listener stops keyboard input, so these two fields only display values.
        tietApplicableTax.setKeyListener(null);
        tietTaxAmount.setKeyListener(null);

        MyCommonUtils.setErrorClearingTextWatcher(tietTaxPercentage);
        MyCommonUtils.setErrorClearingTextWatcher(tietTaxAmount);
    }

    /**
     * The checks run in order and stop at the first failure, so only one error shows at a time:
     * the tax type must match a list entry, the percentage must not be blank, and the parsed value
     * must lie within 0 to 100.
     */
    private boolean areAllInputsValid() {
        if (MyCommonUtils.getSelectionPosition(cinvDetailsDropsData.getTaxType(), actvTaxType.getText().toString()) == -1) {
            MyCommonUtils.showTextInputLayoutError(actvTaxType, "Please select a tax type");
            return false;
        } else if (tietTaxPercentage.getText().toString().trim().length() == 0) {
            MyCommonUtils.showTextInputLayoutError(tietTaxPercentage, "Please enter a tax percentage");
            return false;
        } else if (taxPercentage < 0 || taxPercentage > 100) {
            MyCommonUtils.showTextInputLayoutError(tietTaxPercentage, "Tax percentage should be within 0 to 100");
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is built, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the dialog shows, the sheet is found by the Material container id and forced to
        // expanded, so the whole form is visible instead of only its collapsed height.
        getDialog().setOnShowListener(dialogInterface -> {
            FrameLayout bottomSheet = ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    }

    /**
     * Called once per successful save, with the detail already carrying the server's id.
     */
    public interface OnTaxDetailAddedListener {
        void onTaxDetailAdded(TaxDetail taxDetail);
    }
}
