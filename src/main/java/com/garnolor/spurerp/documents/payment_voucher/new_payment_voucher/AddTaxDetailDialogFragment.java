/*
 * Collects one tax line for a payment voucher in a bottom sheet. The caller's dropdown data,
 * currency, voucher id and applicable amount go into the arguments through newInstance and are
 * read back in onCreateView. The views are then wired in a fixed order: starting texts, the tax
 * type picker, the percentage watcher that keeps taxPercentage and taxAmount in step, and the Save
 * button. Save validates the inputs, posts the detail, and on success gives the listener the
 * detail with the server's id before closing the sheet.
 */
package com.garnolor.spurerp.documents.payment_voucher.new_payment_voucher;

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
import com.garnolor.spurerp.models.api.documents.commons.details_dropdowns.Data;
import com.garnolor.spurerp.models.api.documents.commons.details_dropdowns.TaxType;
import com.garnolor.spurerp.models.api.documents.commons.header_dropdowns.Currency;
import com.garnolor.spurerp.models.api.documents.payment_voucher.add_tax_detail.AddTaxDetailResponse;
import com.garnolor.spurerp.models.payloads.documents.payment_voucher.tax_detail.TaxDetail;
import com.garnolor.spurerp.network.SPURService;
import com.garnolor.spurerp.network.error.ErrorUtils;
import com.garnolor.spurerp.utils.DisplayUtils;
import com.garnolor.spurerp.utils.MyCommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bottom sheet that adds one tax line to a payment voucher. The tax amount is worked out from the
 * applicable amount and the percentage, then posted to the server. The listener receives the
 * detail only after the server returns its id.
 */
public class AddTaxDetailDialogFragment extends BottomSheetDialogFragment {

    /**
     * These keys tie newInstance to onCreateView; both must use the same strings or the values
     * read back as null or zero.
     */
    private static final String KEY_DETAILS_DROP_DATA = "detailsDropsData";
    private static final String KEY_CURRENCY = "currency";
    private static final String KEY_MASTER_ID = "masterId";
    private static final String KEY_AMOUNT = "amount";

    /**
     * Set from the arguments in onCreateView before setUI or any listener reads them.
     */
    private Data detailsDropsData;
    private Currency currency;
    private int masterId;

    /**
     * amount is the applicable amount from the caller. taxPercentage and taxAmount follow the
     * percentage field and are what Save sends.
     */
    private double amount = 0;
    private double taxPercentage = 0;
    private double taxAmount = 0;
    private double netAmount = 0;

    /**
     * Assigned by ButterKnife.bind in onCreateView and null before it.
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
     * May stay null; a successful save then still shows the toast and closes the sheet.
     */
    private OnTaxDetailAddedListener onTaxDetailAddedListener;

    public AddTaxDetailDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Called once per successful save, after the detail has received its id from the server.
     */
    public interface OnTaxDetailAddedListener {
        void onTaxDetailAdded(TaxDetail taxDetail);
    }

    public void setOnTaxDetailAddedListener(OnTaxDetailAddedListener onTaxDetailAddedListener) {
        this.onTaxDetailAddedListener = onTaxDetailAddedListener;
    }

    /**
     * The Bundle cannot store Data or Currency objects, so Gson turns them into JSON strings.
     * Because the arguments survive recreation, onCreateView can rebuild the objects from them.
     */
    public static AddTaxDetailDialogFragment newInstance(Data detailsDropsData, Currency currency, int masterId,
                                                         double amount) {
        AddTaxDetailDialogFragment fragment = new AddTaxDetailDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_DETAILS_DROP_DATA, new Gson().toJson(detailsDropsData));
        args.putString(KEY_CURRENCY, new Gson().toJson(currency));
        args.putInt(KEY_MASTER_ID, masterId);
        args.putDouble(KEY_AMOUNT, amount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_tax_detail_dialog, container, false);
        ButterKnife.bind(this, view);
        // getArguments() is only filled when the fragment was built through newInstance.
        detailsDropsData = new Gson().fromJson(getArguments().getString(KEY_DETAILS_DROP_DATA), Data.class);
        currency = new Gson().fromJson(getArguments().getString(KEY_CURRENCY), Currency.class);
        masterId = getArguments().getInt(KEY_MASTER_ID);
        amount = getArguments().getDouble(KEY_AMOUNT);
        // The starting texts are written before the percentage watcher exists, so they do not run
        // the calculation; the three listener setups after this depend on the fields read above.
        setUI();
        setOnItemClickListeners();
        setTextChangedListeners();
        setOnClickListeners();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the dialog shows, the sheet is found by the Material container id and forced to
        // expanded, so the whole form is visible at once.
        getDialog().setOnShowListener(dialog -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog;

            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

        });
    }

    private void setOnClickListeners() {
        btnSave.setOnClickListener(v -> {
            if (areAllInputsValid()) {
                // areAllInputsValid has already rejected a -1 match, so this lookup by the field's
                // text stays within the list.
                TaxType selectedTaxType = detailsDropsData.getTaxType().get(MyCommonUtils.getSelectionPosition(
                        detailsDropsData.getTaxType(),
                        actvTaxType.getText().toString()
                ));
                // The detail id starts at -1 and is replaced in onResponse with the id the server
                // returns.
                TaxDetail taxDetail = new TaxDetail(masterId, -1, selectedTaxType.getTaxMasterAutoID(),
                        taxPercentage, taxAmount, selectedTaxType);
                addTaxDetail(taxDetail);
            }
        });
    }

    private void addTaxDetail(TaxDetail taxDetail) {
        MyCustomDialog myCustomDialog = MyCustomDialog.Builder(getContext())
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please wait")
                .body("Adding Tax Detail...")
                .build();
        // Shown until either callback runs; both dismiss it first.
        myCustomDialog.show();
        Call<AddTaxDetailResponse> call = SPURService.getApiService().addPaymentVoucherTaxDetail(taxDetail.getInvoiceAutoID(),
                taxDetail.getTaxTypeID(), taxDetail.getPercentage(), taxDetail.getTaxAmount());
        call.enqueue(new Callback<AddTaxDetailResponse>() {
            @Override
            public void onResponse(Call<AddTaxDetailResponse> call, Response<AddTaxDetailResponse> response) {
                myCustomDialog.dismiss();
                // Once the sheet is closed and the fragment detached, getContext() is null and the
                // callback stops before touching any UI or the listener.
                if (getContext() == null) return;
                if (response.isSuccessful()) {
                    // An HTTP success can still report success=false. Its message is shown in an
                    // error dialog and the sheet stays open so the user can try again.
                    if (response.body().getSuccess()) {
                        Toast.makeText(getContext(), "Tax Detail Added", Toast.LENGTH_SHORT).show();
                        taxDetail.setTaxDetailAutoID(response.body().getData().getTaxAutoID());
                        if (onTaxDetailAddedListener != null) {
                            onTaxDetailAddedListener.onTaxDetailAdded(taxDetail);
                        }
                        // Used instead of dismiss so that closing after the host's state was saved
                        // does not throw.
                        dismissAllowingStateLoss();
                    } else {
                        MyCustomDialog.simpleErrorDialog(getContext(), "Error", response.body().getMessage());
                    }
                } else {
                    // For a non-2xx status, ErrorUtils pulls a message from the error body.
                    MyCustomDialog.simpleErrorDialog(getContext(), "Error", ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<AddTaxDetailResponse> call, Throwable t) {
                myCustomDialog.dismiss();
                if (getContext() == null) return;
                // Network or conversion failure; the entered values stay in place for another
                // attempt.
                MyCustomDialog.simpleErrorDialog(getContext(), "Error", t.getLocalizedMessage());
            }
        });
    }

    private void setTextChangedListeners() {
        tietTaxPercentage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A blank field counts as 0%. For example, amount 1,000 and text "15" give
                // taxAmount 1000 × 0.15 = 150 and netAmount 850, and the tax amount is shown with
                // the currency's decimal places.
                if (s.length() > 0) {
                    taxPercentage = MyCommonUtils.parseDecimal(s.toString());
                } else {
                    taxPercentage = 0;
                }
                // Outside 0 to 100 only an error is shown, and taxAmount and its field keep their
                // last in-range values. areAllInputsValid checks the range again before any save.
                if (taxPercentage >= 0 && taxPercentage <= 100) {
                    taxAmount = amount * (taxPercentage / 100);
                    netAmount = amount - taxAmount;
                    tietTaxAmount.setText(DisplayUtils.getFormattedPriceString(
                            taxAmount,
                            currency.getDecimalPlaces()
                    ));
                } else {
                    MyCommonUtils.showTextInputLayoutError(tietTaxPercentage, "Tax percentage should be within 0 to 100");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setOnItemClickListeners() {
        // Choosing a type clears its error and copies the type's percentage into the percentage
        // field. The watcher then recalculates the tax amount; for example, 7.5 on an amount of
        // 400 shows 30.00.
        actvTaxType.setOnItemClickListener((parent, view, position, id) -> {
            MyCommonUtils.hideTextInputLayoutError(actvTaxType);
            TaxType selectedTaxType = detailsDropsData.getTaxType().get(MyCommonUtils.getSelectionPosition(
                    detailsDropsData.getTaxType(),
                    actvTaxType.getText().toString()
            ));
            tietTaxPercentage.setText(String.valueOf(selectedTaxType.getTaxPercentage()));
        });
    }

    private void setUI() {
        MyCommonUtils.initPicker(
                getContext(),
                detailsDropsData.getTaxType(),
                actvTaxType
        );
        // Each edit text sits in a frame inside its TextInputLayout, so the layout is two parents
        // up; the hints show the currency code.
        TextInputLayout tilApplicableTax = (TextInputLayout) tietApplicableTax.getParent().getParent();
        tilApplicableTax.setHint("Applicable Tax (" + currency.getCurrencyCode() + ")");
        TextInputLayout tilTaxAmount = (TextInputLayout) tietTaxAmount.getParent().getParent();
        tilTaxAmount.setHint("Tax Amount (" + currency.getCurrencyCode() + ")");
        // taxPercentage is still 0 here, so the field opens as "0.0" and passes the blank check
        // unless the user empties it.
        tietTaxPercentage.setText(String.valueOf(taxPercentage));
        tietTaxAmount.setText(DisplayUtils.getFormattedPriceString(
                taxAmount,
                currency.getDecimalPlaces()
        ));
        tietApplicableTax.setText(DisplayUtils.getFormattedPriceString(
                amount,
                currency.getDecimalPlaces()
        ));
        // Removing the key listeners makes these two fields display-only.
        tietApplicableTax.setKeyListener(null);
        tietTaxAmount.setKeyListener(null);

        MyCommonUtils.setErrorClearingTextWatcher(tietTaxPercentage);
        MyCommonUtils.setErrorClearingTextWatcher(tietTaxAmount);
    }

    /**
     * The checks run in order and return at the first failure, so only one error appears at a
     * time: the tax type must match a list entry, the percentage must not be blank, and its parsed
     * value must be within 0 to 100.
     */
    private boolean areAllInputsValid() {
        if (MyCommonUtils.getSelectionPosition(detailsDropsData.getTaxType(), actvTaxType.getText().toString()) == -1) {
            MyCommonUtils.showTextInputLayoutError(actvTaxType, "Please select a tax type");
            return false;
        }
        if (tietTaxPercentage.getText().toString().trim().length() == 0) {
            MyCommonUtils.showTextInputLayoutError(tietTaxPercentage, "Please enter a tax percentage");
            return false;
        }
        if (taxPercentage < 0 || taxPercentage > 100) {
            MyCommonUtils.showTextInputLayoutError(tietTaxPercentage, "Tax percentage should be within 0 to 100");
            return false;
        }
        return true;
    }
}
