/*
 * Shows a bottom sheet where the user picks a discount type and enters a percentage of a fixed
 * invoice amount. It then posts that discount to the server and hands the result back. newInstance
 * packs the dropdown data, currency and numbers into the arguments, and onCreateView reads them
 * back before setUI and the listeners use them. Each edit of the percentage recomputes the
 * discount amount into shared fields. Save validates the input, builds a DiscountDetail and calls
 * the API; on success the detail gets the server's id, goes to the listener, and the sheet closes.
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
import com.garnolor.spurerp.models.api.documents.customer_invoice.add_discount_detail.AddDiscountDetailResponse;
import com.garnolor.spurerp.models.api.documents.customer_invoice.detail_drops_data.Data;
import com.garnolor.spurerp.models.api.documents.customer_invoice.detail_drops_data.Discount;
import com.garnolor.spurerp.models.payloads.documents.customer_invoice.discount_detail.DiscountDetail;
import com.garnolor.spurerp.network.SPURService;
import com.garnolor.spurerp.network.error.ErrorUtils;
import com.garnolor.spurerp.utils.DisplayUtils;
import com.garnolor.spurerp.utils.MyCommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCINVDiscountDetailDialogFragment extends BottomSheetDialogFragment {

    /**
     * These argument keys must match between newInstance, which writes them, and onCreateView,
     * which reads them.
     */
    private static final String KEY_CINV_DETAILS_DROP_DATA = "cinvDetailsDropsData";
    private static final String KEY_CURRENCY = "currency";
    private static final String KEY_MASTER_ID = "masterId";
    private static final String KEY_AMOUNT = "amount";
    private static final String KEY_MAX_DISCOUNT_PERCENTAGE = "maxDiscountPercentage";

    private OnDiscountDetailAddedListener onDiscountDetailAddedListener;
    private Data cinvDetailsDropsData;
    private Currency currency;
    private int masterId;
    /**
     * This state is shared by the text watcher, validation and Save. amount and
     * maxDiscountPercentage are replaced from the arguments in onCreateView, while
     * discountPercentage and discountAmount are rewritten on every edit of the percentage field.
     */
    private double amount = 0, discountPercentage = 0, discountAmount = 0, netAmount = 0, maxDiscountPercentage = 100;

    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.tietApplicableDiscount)
    TextInputEditText tietApplicableDiscount;
    @BindView(R.id.actvDiscountType)
    AutoCompleteTextView actvDiscountType;
    @BindView(R.id.tietDiscountPercentage)
    TextInputEditText tietDiscountPercentage;
    @BindView(R.id.tietDiscountAmount)
    TextInputEditText tietDiscountAmount;
    @BindView(R.id.btnSave)
    MaterialButton btnSave;

    public AddCINVDiscountDetailDialogFragment() { }

    public static AddCINVDiscountDetailDialogFragment newInstance(Data cinvDetailsDropsData,
                                                                  Currency currency, int masterId,
                                                                  double amount,
                                                                  double maxDiscountPercentage) {
        Bundle args = new Bundle();
        // Model objects are stored as JSON strings, so the Bundle needs no Parcelable support and
        // the values come back when the fragment is recreated.
        args.putString(KEY_CINV_DETAILS_DROP_DATA, new Gson().toJson(cinvDetailsDropsData));
        args.putString(KEY_CURRENCY, new Gson().toJson(currency));
        args.putInt(KEY_MASTER_ID, masterId);
        args.putDouble(KEY_AMOUNT, amount);
        args.putDouble(KEY_MAX_DISCOUNT_PERCENTAGE, maxDiscountPercentage);

        AddCINVDiscountDetailDialogFragment  fragment = new AddCINVDiscountDetailDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The listener lives only in this field, not in the arguments, so after the fragment is
     * recreated it must be set again or a successful save reaches no one.
     */
    public void setOnDiscountDetailAddedListener(OnDiscountDetailAddedListener onDiscountDetailAddedListener) {
        this.onDiscountDetailAddedListener = onDiscountDetailAddedListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_cinv_discount_detail_dialog, container, false);

        ButterKnife.bind(this, view);

        // Arguments are decoded here, before setUI, because setUI reads the currency, the amount,
        // the cap and the discount list.
        cinvDetailsDropsData = new Gson().fromJson(getArguments().getString(KEY_CINV_DETAILS_DROP_DATA), Data.class);
        currency = new Gson().fromJson(getArguments().getString(KEY_CURRENCY), Currency.class);
        masterId = getArguments().getInt(KEY_MASTER_ID);
        amount = getArguments().getDouble(KEY_AMOUNT);
        maxDiscountPercentage = getArguments().getDouble(KEY_MAX_DISCOUNT_PERCENTAGE);

        // Order matters here: setUI writes the initial 0 into the percentage field before
        // setTextChangedListeners attaches its watcher, so that first setText does not run the
        // discount calculation.
        setUI();
        setOnItemClickListeners();
        setTextChangedListeners();
        setOnClickListeners();

        return view;
    }

    private void setOnClickListeners() {
        btnSave.setOnClickListener(view -> {
            if (areAllInputsValid()) {
                // The typed text is mapped back to its list position. areAllInputsValid has just
                // rejected a position of -1, so this get receives a valid index.
                Discount selectedDiscount = cinvDetailsDropsData.getDiscount().get(
                        MyCommonUtils.getSelectionPosition(
                                cinvDetailsDropsData.getDiscount(),
                                actvDiscountType.getText().toString()));

                // The request in addDiscountDetail sends only three of these values. The rest,
                // such as the computed discount amount and the chosen Discount, stay in the object
                // for the listener.
                DiscountDetail discountDetail = new DiscountDetail(
                        masterId, -1,
                        selectedDiscount.getDiscountExtraChargeID(),
                        discountPercentage, currency.getCurrencyID(),
                        amount,
                        discountAmount, selectedDiscount);

                addDiscountDetail(discountDetail);
            }
        });
    }

    private void addDiscountDetail(DiscountDetail discountDetail) {
        MyCustomDialog progressDialog = MyCustomDialog
                .Builder(getContext())
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please wait")
                .body("Adding Discount Detail...")
                .build();
        progressDialog.show();

        SPURService.getApiService().addCustomerInvoiceDiscountDetail(
                discountDetail.getInvoiceAutoID(),
                discountDetail.getDiscountExtraChargeID(),
                discountDetail.getDiscountPercentage()
        ).enqueue(new Callback<AddDiscountDetailResponse>() {
            @Override
            public void onResponse(Call<AddDiscountDetailResponse> call, Response<AddDiscountDetailResponse> response) {
                // The progress dialog is dismissed first in both callbacks, so it cannot stay on
                // screen whatever the outcome.
                progressDialog.dismiss();
                // A null context means the fragment was detached while the request ran, so no
                // toast or dialog is shown and the listener is not called.
                if (getContext() == null) return;
                if (response.isSuccessful()) {
                    // A 2xx reply can still carry success=false. In that case the server's message
                    // is shown and the sheet stays open for another try.
                    if (response.body().getSuccess()) {
                        Toast.makeText(getContext(), "Discount Detail Added", Toast.LENGTH_SHORT)
                                .show();
                        discountDetail.setDiscountDetailAutoId(response.body().getData());
                        if (onDiscountDetailAddedListener != null)
                            onDiscountDetailAddedListener.onDiscountDetailAdded(discountDetail);
                        // State-loss dismissal is used because this callback can arrive after the
                        // host has saved its state, where a plain dismiss would throw.
                        dismissAllowingStateLoss();
                    } else {
                        MyCustomDialog.simpleErrorDialog(getContext(), "Error", response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(getContext(), "Error", ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<AddDiscountDetailResponse> call, Throwable t) {
                progressDialog.dismiss();
                if (getContext() == null) return;
                MyCustomDialog.simpleErrorDialog(getContext(), "Error", t.getLocalizedMessage());
            }
        });
    }

    private void setTextChangedListeners() {
        tietDiscountPercentage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty field, or text that is not yet a number, counts as 0 percent.
                if (charSequence.length() > 0) {
                    discountPercentage = MyCommonUtils.parseDecimal(charSequence.toString());
                } else
                    discountPercentage = 0;
                // Worked example: amount 200 and input 15 give discountAmount 200 × 0.15 = 30 and
                // netAmount 170. With input 120 and a cap of 100, the error shows and
                // discountAmount keeps its previous value. discountPercentage already holds 120,
                // though, so areAllInputsValid refuses Save.
                if (discountPercentage >= 0 && discountPercentage <= maxDiscountPercentage) {
                    discountAmount = amount * (discountPercentage / 100);
                    netAmount = amount - discountAmount;
                    tietDiscountAmount.setText(DisplayUtils.getFormattedPriceString(discountAmount,
                            currency.getDecimalPlaces()));
                } else {
                    MyCommonUtils.showTextInputLayoutError(tietDiscountPercentage,
                            "Discount percentage should be within 0 and " + maxDiscountPercentage);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void setOnItemClickListeners() {
        actvDiscountType.setOnItemClickListener((adapterView, view1, i, l) -> {
            MyCommonUtils.hideTextInputLayoutError(actvDiscountType);
        });
    }

    private void setUI() {
        // The same discount list is later searched by the typed text in areAllInputsValid and in
        // Save.
        MyCommonUtils.initPicker(getContext(),
                cinvDetailsDropsData.getDiscount(),
                actvDiscountType
        );

        ((TextInputLayout) tietApplicableDiscount.getParent().getParent()).setHint(
                "Applicable Discount (" + currency.getCurrencyCode() + ")");
        ((TextInputLayout) tietDiscountAmount.getParent().getParent()).setHint(
                "Discount Amount (" + currency.getCurrencyCode() + ")");
        ((TextInputLayout) tietDiscountPercentage.getParent().getParent()).setHint(
                "Discount Percentage ( Max : " + maxDiscountPercentage + "%" + " )"
        );
        tietDiscountPercentage.setText(String.valueOf(discountPercentage));
        tietDiscountAmount.setText(DisplayUtils.getFormattedPriceString(discountAmount,
                currency.getDecimalPlaces()));
        tietApplicableDiscount.setText(DisplayUtils.getFormattedPriceString(amount,
                currency.getDecimalPlaces()));

        // Removing the key listener stops typing into the two computed fields while they still
        // display their values.
        tietApplicableDiscount.setKeyListener(null);
        tietDiscountAmount.setKeyListener(null);

        MyCommonUtils.setErrorClearingTextWatcher(tietDiscountPercentage);
        MyCommonUtils.setErrorClearingTextWatcher(tietDiscountAmount);
    }

    /**
     * Checks run in order and stop at the first failure, so only one error shows at a time: a type
     * matching a list entry, non-blank percentage text, then the range 0 to maxDiscountPercentage
     * inclusive.
     */
    private boolean areAllInputsValid() {

        if (MyCommonUtils.getSelectionPosition(
                cinvDetailsDropsData.getDiscount(),
                actvDiscountType.getText().toString()) == -1) {
            MyCommonUtils.showTextInputLayoutError(actvDiscountType,"Please select a discount type");
            return false;
        }

        // The watcher's value cannot tell an empty field from a typed 0, since both leave
        // discountPercentage at 0, so this check reads the text itself.
        if (tietDiscountPercentage.getText().toString().trim().length() == 0) {
            MyCommonUtils.showTextInputLayoutError(tietDiscountPercentage,"Please enter a discount percentage");
            return false;
        }

        if (discountPercentage < 0 || discountPercentage > maxDiscountPercentage) {
            MyCommonUtils.showTextInputLayoutError(tietDiscountPercentage,"Discount percentage should be within 0 and " + maxDiscountPercentage);
            return false;
        }

        return true;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run in onCreate, before the dialog is built, for the transparent style to
        // apply.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        // Show the bottom sheet fully expanded
        final BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        // The sheet container is looked up once the dialog is shown, and forcing it expanded shows
        // the whole form instead of a partly collapsed peek.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog dialog1 = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = dialog1.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    }

    /**
     * Receives the saved DiscountDetail, with its server id already set, only after a successful
     * response.
     */
    public interface OnDiscountDetailAddedListener {
        void onDiscountDetailAdded(DiscountDetail discountDetail);
    }
}
