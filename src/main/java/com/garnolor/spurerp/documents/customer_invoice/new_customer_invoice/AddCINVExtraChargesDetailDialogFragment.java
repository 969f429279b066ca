/*
 * Shows a bottom sheet where the user picks an extra-charge type and types an amount, then posts
 * that charge to the server and hands the result back. newInstance stores the dropdown data, the
 * currency and the invoice id in the arguments, and onCreateView decodes them before setUI and the
 * listeners need them. A text watcher keeps the amount field in step with the typed text. Save
 * validates the input, builds an ExtraChargesDetail and calls the API; on success the detail gets
 * the server's id, goes to the listener, and the sheet closes.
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
import com.garnolor.spurerp.models.api.documents.customer_invoice.add_extra_charge_detail.AddExtraChargeDetailResponse;
import com.garnolor.spurerp.models.api.documents.customer_invoice.detail_drops_data.Data;
import com.garnolor.spurerp.models.api.documents.customer_invoice.detail_drops_data.ExtraCharge;
import com.garnolor.spurerp.models.payloads.documents.customer_invoice.extra_charges_detail.ExtraChargesDetail;
import com.garnolor.spurerp.network.SPURService;
import com.garnolor.spurerp.network.error.ErrorUtils;
import com.garnolor.spurerp.utils.MyCommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCINVExtraChargesDetailDialogFragment extends BottomSheetDialogFragment {

    private static final String KEY_CINV_DETAILS_DROP_DATA = "cinvDetailsDropsData";
    private static final String KEY_CURRENCY = "currency";
    private static final String KEY_MASTER_ID = "masterId";

    private OnExtraChargeDetailAddedListener onExtraChargeDetailAddedListener;
    private Data cinvDetailsDropsData;
    private Currency currency;
    private int masterId;
    /**
     * The text watcher updates this value on each edit, and validation and Save read it; it stays
     * 0 until the user types.
     */
    private double amount = 0;

    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.tietAmount)
    TextInputEditText tietAmount;
    @BindView(R.id.actvExtraChargeType)
    AutoCompleteTextView actvExtraChargeType;
    @BindView(R.id.btnSave)
    MaterialButton btnSave;

    public AddCINVExtraChargesDetailDialogFragment() { }

    /**
     * No base amount or cap is passed here; the user enters the charge amount directly.
     */
    public static AddCINVExtraChargesDetailDialogFragment newInstance(
            Data cinvDetailsDropsData, Currency currency, int masterId) {
        Bundle args = new Bundle();
        args.putString(KEY_CINV_DETAILS_DROP_DATA, new Gson().toJson(cinvDetailsDropsData));
        args.putString(KEY_CURRENCY, new Gson().toJson(currency));
        args.putInt(KEY_MASTER_ID, masterId);

        AddCINVExtraChargesDetailDialogFragment fragment = new AddCINVExtraChargesDetailDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The listener lives only in this field, so after the fragment is recreated it must be set
     * again or a successful save reaches no one.
     */
    public void setOnExtraChargeDetailAddedListener(
            OnExtraChargeDetailAddedListener onExtraChargeDetailAddedListener) {
        this.onExtraChargeDetailAddedListener = onExtraChargeDetailAddedListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_cinv_extra_charges_detail_dialog, container, false);

        ButterKnife.bind(this, view);

        // Arguments are decoded before setUI because setUI reads the currency code and the charge
        // list.
        cinvDetailsDropsData = new Gson().fromJson(getArguments().getString(KEY_CINV_DETAILS_DROP_DATA),
                Data.class);
        currency = new Gson().fromJson(getArguments().getString(KEY_CURRENCY), Currency.class);
        masterId = getArguments().getInt(KEY_MASTER_ID);

        setUI();
        setOnItemClickListeners();
        setTextChangedListeners();
        setOnClickListeners();

        return view;
    }

    private void setOnClickListeners() {
        btnSave.setOnClickListener(view -> {
            if (areAllInputsValid()) {
                // Validation has just rejected position -1, so this index into the charge list is
                // valid.
                ExtraCharge selectedExtraCharge = cinvDetailsDropsData.getExtraCharges()
                        .get(MyCommonUtils.getSelectionPosition(
                                cinvDetailsDropsData.getExtraCharges(),
                                actvExtraChargeType.getText().toString()));
                // The request sends only the invoice id, the charge id and the amount; the chosen
                // ExtraCharge stays in the object for the listener.
                ExtraChargesDetail extraChargesDetail = new ExtraChargesDetail(
                        masterId, -1,
                        selectedExtraCharge.getDiscountExtraChargeID(),
                        amount, selectedExtraCharge);

                addExtraChargeDetail(extraChargesDetail);
            }
        });
    }

    private void addExtraChargeDetail(ExtraChargesDetail extraChargesDetail) {
        MyCustomDialog progressDialog = MyCustomDialog
                .Builder(getContext())
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please wait")
                .body("Adding Extra Charge Detail...")
                .build();
        progressDialog.show();

        SPURService.getApiService().addCustomerInvoiceExtraChargeDetail(
                extraChargesDetail.getInvoiceAutoID(),
                extraChargesDetail.getDiscountExtraChargeID(),
                extraChargesDetail.getAmount()
        ).enqueue(new Callback<AddExtraChargeDetailResponse>() {
            @Override
            public void onResponse(Call<AddExtraChargeDetailResponse> call, Response<AddExtraChargeDetailResponse> response) {
                // The progress dialog is dismissed first in every callback path, so it never
                // outlives the request.
                progressDialog.dismiss();
                // A null context means the fragment was detached during the call; the result is
                // then dropped without any dialog, toast or listener call.
                if (getContext() == null) return;
                if (response.isSuccessful()) {
                    // A 2xx reply with success=false shows the server message and keeps the sheet
                    // open for another try.
                    if (response.body().getSuccess()) {
                        Toast.makeText(getContext(), "Extra Charge Detail Added", Toast.LENGTH_SHORT)
                                .show();
                        // The response's data is stored as the new detail's id before the listener
                        // receives the detail.
                        extraChargesDetail.setExtraChargeDetailAutoId(response.body().getData());
                        if (onExtraChargeDetailAddedListener != null)
                            onExtraChargeDetailAddedListener.onExtraChargeDetailAdded(extraChargesDetail);
                        // State-loss dismissal is used because the reply may arrive after the host
                        // has saved its state.
                        dismissAllowingStateLoss();
                    } else {
                        MyCustomDialog.simpleErrorDialog(getContext(), "Error", response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(getContext(), "Error", ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<AddExtraChargeDetailResponse> call, Throwable t) {
                progressDialog.dismiss();
                if (getContext() == null) return;
                MyCustomDialog.simpleErrorDialog(getContext(), "Error", t.getLocalizedMessage());
            }
        });
    }

    private void setTextChangedListeners() {
        tietAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty field, or text that is not yet a number, counts as 0.
                if (charSequence.length() > 0) {
                    amount = MyCommonUtils.parseDecimal(charSequence.toString());
                } else
                    amount = 0;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void setOnItemClickListeners() {
        // Choosing a type clears any error that validation put on the field.
        actvExtraChargeType.setOnItemClickListener((adapterView, view1, i, l) -> {
            MyCommonUtils.hideTextInputLayoutError(actvExtraChargeType);
        });
    }

    private void setUI() {
        MyCommonUtils.initPicker(getContext(),
                cinvDetailsDropsData.getExtraCharges(),
                actvExtraChargeType
        );

        ((TextInputLayout) tietAmount.getParent().getParent()).setHint(
                "Amount (" + currency.getCurrencyCode() + ")");

        MyCommonUtils.setErrorClearingTextWatcher(tietAmount);
    }

    /**
     * Checks run in order and stop at the first failure: a type whose text matches a list entry,
     * non-blank amount text, then an amount of at least 0. Text "0" passes, so a zero charge can
     * be saved, and no upper limit is checked.
     */
    private boolean areAllInputsValid() {

        if (MyCommonUtils.getSelectionPosition(
                cinvDetailsDropsData.getExtraCharges(),
                actvExtraChargeType.getText().toString()) == -1) {
            MyCommonUtils.showTextInputLayoutError(actvExtraChargeType,"Please select a type");
            return false;
        }

        // Whitespace-only text is non-empty to the watcher, but trim catches it here.
        if (tietAmount.getText().toString().trim().length() == 0) {
            MyCommonUtils.showTextInputLayoutError(tietAmount,"Please enter an amount");
            return false;
        }

        if (amount < 0) {
            MyCommonUtils.showTextInputLayoutError(tietAmount,"Extra charge amount cannot be less than 0");
            return false;
        }

        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog exists, so the transparent theme takes
        // effect.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        // Show the bottom sheet fully expanded
        final BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        // Expansion is applied when the dialog shows, once the sheet container can be found, so
        // the whole form is visible without dragging.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog dialog1 = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = dialog1.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    }

    /**
     * Called only on a successful save, with the server-assigned id already set on the detail.
     */
    public interface OnExtraChargeDetailAddedListener {
        void onExtraChargeDetailAdded(ExtraChargesDetail extraChargesDetail);
    }
}
