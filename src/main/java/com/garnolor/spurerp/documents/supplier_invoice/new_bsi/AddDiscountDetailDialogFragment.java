/*
 * Shows a bottom sheet where the user sets a general discount percentage on a fixed applicable
 * amount and sends it to the server for one document, identified by masterId. newInstance packs
 * the percentage, the amount, the currency (as Gson JSON) and masterId into the arguments, and
 * onCreateView reads them back, derives the discount amount, fills the read-only fields and only
 * then attaches the percentage watcher. Typing keeps the discountPercentage and discountAmount
 * fields current, and areAllInputsValid reads those fields when Save is pressed. After a
 * successful reply the registered listener receives the submitted percentage and the sheet closes.
 */
package com.garnolor.spurerp.documents.supplier_invoice.new_bsi;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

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
import com.garnolor.spurerp.models.api.documents.supplier_invoice.add_general_discount.AddGeneralDiscountResponse;
import com.garnolor.spurerp.network.SPURService;
import com.garnolor.spurerp.network.error.ErrorUtils;
import com.garnolor.spurerp.utils.DisplayUtils;
import com.garnolor.spurerp.utils.MyCommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddDiscountDetailDialogFragment extends BottomSheetDialogFragment {


    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.tietApplicableDiscount)
    TextInputEditText tietApplicableDiscount;
    @BindView(R.id.tietDiscountPercentage)
    TextInputEditText tietDiscountPercentage;
    @BindView(R.id.tietDiscountAmount)
    TextInputEditText tietDiscountAmount;
    @BindView(R.id.btnSave)
    MaterialButton btnSave;

    private OnDiscountDetailStoredListener onDiscountDetailStoredListener;

    /**
     * Starts from the argument and is then overwritten by the watcher on every edit of the
     * percentage field; the save handler and the validation read this field, not the text.
     */
    private double discountPercentage = 0;
    /**
     * Base that the percentage applies to; it comes only from the arguments and nothing here
     * changes it afterwards.
     */
    private double amount = 0;
    private int masterId;
    private Currency currency;

    private double discountAmount = 0;
    private double netAmount = 0;

    private final static String KEY_DISCOUNT_PERCENTAGE = "discountPercentage";
    private final static String KEY_AMOUNT = "amount";
    private final static String KEY_CURRENCY = "currency";
    private final static String KEY_MASTER_ID = "masterId";

    public static AddDiscountDetailDialogFragment newInstance(double discountPercentage, double applicableAmount,
                                                              Currency currency,
                                                              int masterId) {

        // Necessary data passed into fragment using Bundle
        Bundle args = new Bundle();
        args.putDouble(KEY_DISCOUNT_PERCENTAGE, discountPercentage);
        args.putDouble(KEY_AMOUNT, applicableAmount);
        // Bundle has no slot for a Currency, so it travels as a JSON string and onCreateView
        // rebuilds it with Gson.
        args.putString(KEY_CURRENCY, new Gson().toJson(currency));
        args.putInt(KEY_MASTER_ID, masterId);

        AddDiscountDetailDialogFragment fragment = new AddDiscountDetailDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnDiscountDetailStoredListener(OnDiscountDetailStoredListener onDiscountDetailStoredListener) {
        this.onDiscountDetailStoredListener = onDiscountDetailStoredListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view for this fragment
        View myView = inflater.inflate(R.layout.fragment_add_discount_detail_dialog, container, false);
        ButterKnife.bind(this,
                myView);

        // Read the arguments set in newInstance
        discountPercentage = getArguments().getDouble(KEY_DISCOUNT_PERCENTAGE);
        amount = getArguments().getDouble(KEY_AMOUNT);
        masterId = getArguments().getInt(KEY_MASTER_ID);
        currency = new Gson().fromJson(getArguments().getString(KEY_CURRENCY), Currency.class);

        // Example: 10 percent of 250 gives a discountAmount of 25 and a netAmount of 225.
        discountAmount = (discountPercentage / 100) * amount;
        netAmount = amount - discountAmount;

        // setUI writes the initial percentage text before the watcher below is attached, so that
        // first setText does not run the validation or the recalculation.
        setUI();

        setTextChangedListeners();

        setOnClickListeners();

        return myView;
    }

    private void setOnClickListeners() {

        btnSave.setOnClickListener(view -> {

            if (areAllInputsValid()) {

                // Passes the current field values; inside submitGeneralDiscount the parameters of
                // the same names shadow these fields.
                submitGeneralDiscount(discountPercentage, amount, masterId);

            }

        });

    }

    private void submitGeneralDiscount(final double discountPercentage, double amount, int masterId) {

        final MyCustomDialog myCustomDialog = MyCustomDialog.Builder(getContext())
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please wait")
                .body("Adding Discount Detail...")
                .build();
        myCustomDialog.show();

        SPURService.getApiService().addSupplierInvoiceGeneralDiscount(masterId, amount, discountPercentage)
                .enqueue(new Callback<AddGeneralDiscountResponse>() {
                    @Override
                    public void onResponse(Call<AddGeneralDiscountResponse> call, Response<AddGeneralDiscountResponse> response) {

                        myCustomDialog.dismiss();
                        // The request finishes asynchronously, and the fragment may have been
                        // detached by then; with no context, no toast or dialog can be shown, so
                        // the reply is ignored after the progress dialog is closed.
                        if (getContext() == null) return;

                        if (response.isSuccessful()) {

                            // A 2xx status can still carry a failure flag in the body; in that
                            // case the server's message is shown and the sheet stays open.
                            if (response.body().getSuccess()) {

                                Toast.makeText(getContext(), "Discount Detail Added", Toast.LENGTH_SHORT).show();
                                if (onDiscountDetailStoredListener != null) {

                                    // Sends the percentage captured when Save was pressed, not any
                                    // later edit of the field.
                                    onDiscountDetailStoredListener.onDiscountDetailStored(discountPercentage);

                                }

                                // Unlike dismiss, this still closes the sheet when the reply
                                // arrives after the fragment's state has been saved.
                                dismissAllowingStateLoss();

                            } else {

                                MyCustomDialog.simpleErrorDialog(getContext(),
                                        "Error",
                                        response.body().getMessage());

                            }

                        } else {

                            // For a non-2xx status, ErrorUtils.parseError turns the error response
                            // into an object whose message is shown.
                            MyCustomDialog.simpleErrorDialog(getContext(),
                                    "Error",
                                    ErrorUtils.parseError(response).getMessage());

                        }

                    }

                    @Override
                    public void onFailure(Call<AddGeneralDiscountResponse> call, Throwable t) {

                        myCustomDialog.dismiss();
                        if (getContext() == null) return;
                        // Network or conversion failures end here, and only the throwable's
                        // localized message is shown.
                        MyCustomDialog.simpleErrorDialog(getContext(),
                                "Error",
                                t.getLocalizedMessage());

                    }
                });

    }

    private void setTextChangedListeners() {

        tietDiscountPercentage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An empty field counts as 0, so clearing the text triggers the "more than 0"
                // error.
                if (s.length() > 0) {

                    discountPercentage = MyCommonUtils.parseDecimal(s.toString());

                } else {
                    discountPercentage = 0;
                }

                if (discountPercentage == 0) {

                    MyCommonUtils.showTextInputLayoutError(tietDiscountPercentage,
                            "Discount percentage should be more than 0");

                } else if (discountPercentage > 0 && discountPercentage <= 100) {

                    // Only a percentage in (0, 100] recomputes the amounts. Example: typing 20
                    // with an amount of 80 shows a discountAmount of 16. Values outside that range
                    // only show an error, and discountAmount keeps its last computed value.
                    discountAmount = amount * (discountPercentage / 100);
                    netAmount = amount - discountAmount;

                    tietDiscountAmount.setText(DisplayUtils.getFormattedPriceString(discountAmount,
                            currency.getDecimalPlaces()));

                } else {

                    MyCommonUtils.showTextInputLayoutError(tietDiscountPercentage,
                            "Discount percentage should be within 1 to 100");

                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    private boolean areAllInputsValid() {

        // The checks run in this order and stop at the first failure, so only one error is shown
        // at a time.
        if (tietDiscountPercentage.getText().toString().trim().length() == 0) {

            MyCommonUtils.showTextInputLayoutError(tietDiscountPercentage,
                    "Please enter a discount percentage");
            return false;

        }

        // Relies on the watcher having parsed the text into discountPercentage; the check above
        // only looks at whether the text is blank.
        if (discountPercentage == 0) {

            MyCommonUtils.showTextInputLayoutError(tietDiscountPercentage,
                    "Discount percentage should be more than 0");
            return false;

        }

        if (discountPercentage > 100) {

            MyCommonUtils.showTextInputLayoutError(tietDiscountPercentage,
                    "Discount percentage should be within 1 to 100");
            return false;

        }

        // Catches the case where the percentage is in range but the base is 0. Example: 10 percent
        // of 0 leaves discountAmount at 0.
        if (discountAmount == 0) {

            MyCommonUtils.showTextInputLayoutError(tietDiscountAmount,
                    "Discount amount should be greater than 0");
            return false;

        }

        return true;

    }

    private void setUI() {

        // A positive incoming percentage means an existing discount is being changed, so the
        // heading switches to edit wording.
        if (discountPercentage > 0) {

            textView3.setText("Edit Discount Detail");

        }

        ((TextInputLayout) tietApplicableDiscount.getParent().getParent())
                .setHint("Applicable Discount (" + currency.getCurrencyCode() + ")");

        ((TextInputLayout) tietDiscountAmount.getParent().getParent())
                .setHint("Discount Amount (" + currency.getCurrencyCode() + ")");

        // With no key listener these two fields cannot be typed into, but their text can still be
        // set in code.
        tietDiscountAmount.setKeyListener(null);
        tietApplicableDiscount.setKeyListener(null);

        tietApplicableDiscount.setText(DisplayUtils.getFormattedPriceString(amount, currency.getDecimalPlaces()));
        // String.valueOf keeps the double's form. Example: 10 gives "10.0" and 0 gives "0.0".
        tietDiscountPercentage.setText(String.valueOf(discountPercentage));
        tietDiscountAmount.setText(DisplayUtils.getFormattedPriceString(discountAmount, currency.getDecimalPlaces()));

        MyCommonUtils.setErrorClearingTextWatcher(tietDiscountPercentage);
        MyCommonUtils.setErrorClearingTextWatcher(tietDiscountAmount);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here in onCreate, before the dialog is created, for it to take
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL,
                R.style.TransparentBottomSheetDialog);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time the dialog is shown, and opens the sheet fully instead of at its peek
        // height.
        getDialog().setOnShowListener(dialogInterface -> {

            FrameLayout bottomSheet = ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    }


    /**
     * The value passed on is the percentage the server accepted, and the call happens before the
     * sheet is dismissed.
     */
    public interface OnDiscountDetailStoredListener {

        void onDiscountDetailStored(double discountPercentage);

    }

}
