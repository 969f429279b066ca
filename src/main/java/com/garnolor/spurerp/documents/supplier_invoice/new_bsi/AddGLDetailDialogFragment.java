/*
 * Shows a bottom-sheet form for adding a new GL line to a supplier invoice, or editing an existing
 * one, and saves it through the SPUR API. newInstance packs the dropdown data, currency, invoice
 * ID and optional existing detail into arguments as JSON, and onCreateView unpacks them before
 * wiring the UI. Text watchers on the amount and discount-percentage fields keep four shared
 * double fields and the two read-only result fields in step. On save, the inputs are validated and
 * then either POSTed as a new detail or sent as an update, and the registered listener is notified
 * before the sheet closes.
 */
package com.garnolor.spurerp.documents.supplier_invoice.new_bsi;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.garnolor.spurerp.models.api.documents.commons.details_dropdowns.GLCode;
import com.garnolor.spurerp.models.api.documents.commons.details_dropdowns.Segment;
import com.garnolor.spurerp.models.api.documents.commons.header_dropdowns.Currency;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.add_update_gl_detail.AddGLDetailResponse;
import com.garnolor.spurerp.models.payloads.documents.supplier_invoice.gl_detail.GLDetail;
import com.garnolor.spurerp.network.SPURService;
import com.garnolor.spurerp.network.error.ErrorUtils;
import com.garnolor.spurerp.utils.DisplayUtils;
import com.garnolor.spurerp.utils.MyCommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddGLDetailDialogFragment extends BottomSheetDialogFragment {
    /**
     * Working values for the form; the watchers and setUI write them and the save handler reads
     * them, so they rather than the text fields are what gets sent to the server.
     */
    private double discountPercentage = 0;
    private double discountAmount = 0;
    private double amount = 0;
    private double netAmount = 0;

    private static final String KEY_BSI_DETAILS_DROP_DATA = "bsiDetailsDropsData";
    private static final String KEY_CURRENCY = "currency";
    private static final String KEY_MASTER_ID = "masterId";
    private static final String KEY_GL_DETAIL = "glDetail";

    /**
     * Filled from the arguments in onCreateView; glDetail stays null in add mode and being
     * non-null is what switches setUI and the save handler into edit mode.
     */
    private Data bsiDetailsDropsData;
    private Currency currency;
    private GLDetail glDetail;
    private int masterId;

    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.actvGLCode)
    AutoCompleteTextView actvGLCode;
    @BindView(R.id.actvSegment)
    AutoCompleteTextView actvSegment;
    @BindView(R.id.tietAmount)
    TextInputEditText tietAmount;
    @BindView(R.id.tietDiscountPercentage)
    TextInputEditText tietDiscountPercentage;
    @BindView(R.id.tietDiscountAmount)
    TextInputEditText tietDiscountAmount;
    @BindView(R.id.tietNetAmount)
    TextInputEditText tietNetAmount;
    @BindView(R.id.tietDescription)
    TextInputEditText tietDescription;
    @BindView(R.id.btnSave)
    MaterialButton btnSave;

    private OnGLDetailAddedListener onGLDetailAddedListener;

    /**
     * Each object is serialized with Gson to a JSON string so it fits in the Bundle and survives
     * the fragment being recreated; onCreateView parses the same keys back.
     */
    public static AddGLDetailDialogFragment newInstance(Data bsiDetailsDropsData, Currency currency, int masterId, GLDetail glDetail) {
        Bundle args = new Bundle();
        args.putString(KEY_BSI_DETAILS_DROP_DATA, new Gson().toJson(bsiDetailsDropsData));
        args.putString(KEY_CURRENCY, new Gson().toJson(currency));
        args.putInt(KEY_MASTER_ID, masterId);

        // Leaving the key out for a null detail makes getString return null later, which is how
        // onCreateView tells add mode from edit mode.
        if (glDetail != null) {
            args.putString(KEY_GL_DETAIL, new Gson().toJson(glDetail));
        }

        AddGLDetailDialogFragment fragment = new AddGLDetailDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Must be set by the caller after newInstance; it is a plain field, so a recreated fragment
     * has none until the caller sets it again.
     */
    public void setOnGLDetailAddedListener(OnGLDetailAddedListener onGLDetailAddedListener) {
        this.onGLDetailAddedListener = onGLDetailAddedListener;
    }

    /**
     * Binds views, restores arguments, then runs the setup steps in a fixed order.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_add_gl_detail_dialog, container, false);

        ButterKnife.bind(this, v);

        // extract arguments
        bsiDetailsDropsData = (new Gson()).fromJson(getArguments().getString(KEY_BSI_DETAILS_DROP_DATA), Data.class);
        currency = (new Gson()).fromJson(getArguments().getString(KEY_CURRENCY), Currency.class);
        masterId = getArguments().getInt(KEY_MASTER_ID);
        // The detail is parsed only when the argument exists, so glDetail keeps its null default
        // in add mode.
        if (getArguments().getString(KEY_GL_DETAIL) != null) {
            glDetail = (new Gson()).fromJson(getArguments().getString(KEY_GL_DETAIL), GLDetail.class);
        }

        // setUI writes the initial values into the amount and percentage fields before
        // setTextChangedListeners adds its watchers, so that prefill does not trigger a
        // recalculation that would overwrite the stored discount and net amounts.
        setUI();

        setOnItemClickListeners();

        setTextChangedListeners();

        setOnClickListeners();

        return v;
    }

    /**
     * Both watchers recompute the same pair of derived values, so editing either the amount or the
     * percentage refreshes the discount and net amount fields.
     */
    private void setTextChangedListeners() {
        tietDiscountPercentage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // set discount percentage with value
                if (s.length() > 0) {
                    // An empty field counts as 0 percent.
                    discountPercentage = MyCommonUtils.parseDecimal(s.toString());
                } else {
                    discountPercentage = 0;
                }

                // Out of range, the error is shown and discountAmount, netAmount and their fields
                // keep their previous values. In range, for example amount 200 and 15 percent,
                // discount is 200 × 0.15 = 30 and net is 170, formatted to the currency's decimal
                // places.
                if (discountPercentage < 0 || discountPercentage > 100) {
                    MyCommonUtils.showTextInputLayoutError(tietDiscountPercentage, "Discount percentage should be within 0 to 100");
                    return;
                }

                // calculate discount amount
                discountAmount = amount * (discountPercentage / 100);
                // calculate net amount
                netAmount = amount - discountAmount;

                // show discount amount
                tietDiscountAmount.setText(DisplayUtils.getFormattedPriceString(discountAmount, currency.getDecimalPlaces()));
                // show net amount
                tietNetAmount.setText(DisplayUtils.getFormattedPriceString(netAmount, currency.getDecimalPlaces()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Reads the discountPercentage most recently stored by the other watcher, so it re-checks
        // its range before using it.
        tietAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // set amount with value
                if (s.length() > 0) {
                    // An empty amount counts as 0, which makes both the discount and the net
                    // amount 0.
                    amount = MyCommonUtils.parseDecimal(s.toString());
                } else {
                    amount = 0;
                }

                if (discountPercentage < 0 || discountPercentage > 100) {
                    MyCommonUtils.showTextInputLayoutError(tietDiscountPercentage, "Discount percentage should be within 0 to 100");
                    return;
                }

                // calculate discount amount
                discountAmount = amount * (discountPercentage / 100);
                // calculate net amount
                netAmount = amount - discountAmount;

                // show discount amount
                tietDiscountAmount.setText(DisplayUtils.getFormattedPriceString(discountAmount, currency.getDecimalPlaces()));
                // show net amount
                tietNetAmount.setText(DisplayUtils.getFormattedPriceString(netAmount, currency.getDecimalPlaces()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Save runs only when areAllInputsValid passes, so both dropdown lookups below resolve to a
     * real list position.
     */
    private void setOnClickListeners() {
        btnSave.setOnClickListener(v -> {
            if (areAllInputsValid()) {
                // The selected item is found by matching the dropdown's text against the list; the
                // same lookup in areAllInputsValid has already ruled out -1.
                GLCode selectedGLCode = bsiDetailsDropsData.getGLCode().get(MyCommonUtils.getSelectionPosition(bsiDetailsDropsData.getGLCode(), actvGLCode.getText().toString()));
                Segment selectedSegment = bsiDetailsDropsData.getSegment().get(MyCommonUtils.getSelectionPosition(bsiDetailsDropsData.getSegment(), actvSegment.getText().toString()));
                // A null glDetail means the sheet was opened for a new line; otherwise the
                // existing object is edited.
                if (glDetail == null) {
                    // add case
                    GLDetail newGLDetail = new GLDetail(
                            masterId,
                            -1,
                            selectedGLCode.getGLAutoID(),
                            selectedGLCode.getGLSecondaryCode(),
                            selectedGLCode.getGLDescription(),
                            selectedSegment.getSegmentID(),
                            selectedSegment.getSegmentCode(),
                            amount,
                            discountPercentage,
                            discountAmount,
                            netAmount,
                            tietDescription.getText().toString()
                    );

                    addGLDetail(newGLDetail);
                } else {
                    // update case
                    glDetail.setInvoiceAutoID(masterId);
                    glDetail.setgLAutoID(selectedGLCode.getGLAutoID());
                    glDetail.setgLSecondaryCode(selectedGLCode.getGLSecondaryCode());
                    glDetail.setgLDescription(selectedGLCode.getGLDescription());
                    glDetail.setSegmentID(selectedSegment.getSegmentID());
                    glDetail.setSegmentCode(selectedSegment.getSegmentCode());
                    glDetail.setAmount(amount);
                    glDetail.setDiscountPercentage(discountPercentage);
                    glDetail.setDiscountAmount(discountAmount);
                    glDetail.setNetAmount(netAmount);
                    glDetail.setDescription(tietDescription.getText().toString());

                    updateGLDetail(glDetail);
                }
            }
        });
    }

    /**
     * Sends the invoice ID, the detail's own ID and the edited values; the stored discount amount
     * is not among the fields passed.
     */
    private void updateGLDetail(GLDetail glDetail) {
        MyCustomDialog progressDialog = MyCustomDialog.Builder(getContext())
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please wait")
                .body("Updating GL Detail...")
                .build();
        progressDialog.show();

        SPURService.getApiService()
                .updateSupplierInvoiceGLDetail(
                        glDetail.getInvoiceAutoID(),
                        glDetail.getInvoiceDetailID(),
                        glDetail.getgLAutoID(),
                        glDetail.getSegmentID(),
                        glDetail.getAmount(),
                        glDetail.getDiscountPercentage(),
                        glDetail.getNetAmount(),
                        glDetail.getDescription()
                )
                .enqueue(new Callback<AddGLDetailResponse>() {
                    @Override
                    public void onResponse(Call<AddGLDetailResponse> call, Response<AddGLDetailResponse> response) {
                        progressDialog.dismiss();
                        // The response can arrive after the fragment is detached; with no context,
                        // the toast and dialogs are skipped.
                        if (getContext() == null) return;
                        if (response.isSuccessful()) {
                            // An HTTP success can still carry a false success flag, and the
                            // server's message is then shown instead of closing the sheet.
                            if (response.body().getSuccess()) {
                                Toast.makeText(getContext(), "GL Detail Updated", Toast.LENGTH_SHORT).show();
                                if (onGLDetailAddedListener != null) {
                                    onGLDetailAddedListener.onGLDetailUpdated(glDetail);
                                }
                                // The state-loss variant allows dismissal even if the host has
                                // already saved its state while the request was running.
                                dismissAllowingStateLoss();
                            } else {
                                MyCustomDialog.simpleErrorDialog(getContext(), "Error", response.body().getMessage());
                            }
                        } else {
                            // Non-2xx responses are turned into a message by ErrorUtils.
                            MyCustomDialog.simpleErrorDialog(getContext(), "Error", ErrorUtils.parseError(response).getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<AddGLDetailResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        if (getContext() == null) return;
                        // Network or conversion failures show the throwable's localized message.
                        MyCustomDialog.simpleErrorDialog(getContext(), "Error", t.getLocalizedMessage());
                    }
                });
    }

    /**
     * Same flow as updateGLDetail, but without a detail ID, since the server assigns one.
     */
    private void addGLDetail(GLDetail glDetail) {
        MyCustomDialog progressDialog = MyCustomDialog.Builder(getContext())
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please wait")
                .body("Adding GL Detail...")
                .build();
        progressDialog.show();

        SPURService.getApiService()
                .addSupplierInvoiceGLDetail(
                        glDetail.getInvoiceAutoID(),
                        glDetail.getgLAutoID(),
                        glDetail.getSegmentID(),
                        glDetail.getAmount(),
                        glDetail.getDiscountPercentage(),
                        glDetail.getNetAmount(),
                        glDetail.getDescription()
                )
                .enqueue(new Callback<AddGLDetailResponse>() {
                    @Override
                    public void onResponse(Call<AddGLDetailResponse> call, Response<AddGLDetailResponse> response) {
                        progressDialog.dismiss();
                        if (getContext() == null) return;
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess()) {
                                Toast.makeText(getContext(), "GL Detail Added", Toast.LENGTH_SHORT).show();
                                // The ID returned by the server is copied into the detail before
                                // the listener receives it, so later edits of this line can send
                                // it to the update call.
                                glDetail.setInvoiceDetailID(response.body().getData().getInvoiceDetailAutoID());
                                if (onGLDetailAddedListener != null) {
                                    onGLDetailAddedListener.onGLDetailAdded(glDetail);
                                }
                                dismissAllowingStateLoss();
                            } else {
                                MyCustomDialog.simpleErrorDialog(getContext(), "Error", response.body().getMessage());
                            }
                        } else {
                            MyCustomDialog.simpleErrorDialog(getContext(), "Error", ErrorUtils.parseError(response).getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<AddGLDetailResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        if (getContext() == null) return;
                        MyCustomDialog.simpleErrorDialog(getContext(), "Error", t.getLocalizedMessage());
                    }
                });
    }

    /**
     * Checks run in form order, and the first failure marks its field and stops. The percentage
     * field must be non-empty and its parsed value within 0 to 100, while a blank description or
     * blank amount fails on trimmed length.
     */
    private boolean areAllInputsValid() {
        // check gl code
        int selectedGLCodePosition = MyCommonUtils.getSelectionPosition(bsiDetailsDropsData.getGLCode(), actvGLCode.getText().toString());
        // -1 means the typed text matches no GL code in the dropdown list.
        if (selectedGLCodePosition == -1) {
            MyCommonUtils.showTextInputLayoutError(actvGLCode, "Please select a GL code");
            return false;
        }

        // check segment
        int selectedSegmentPosition = MyCommonUtils.getSelectionPosition(bsiDetailsDropsData.getSegment(), actvSegment.getText().toString());
        if (selectedSegmentPosition == -1) {
            MyCommonUtils.showTextInputLayoutError(actvSegment, "Please select a segment");
            return false;
        }

        // check amount
        if (tietAmount.getText().toString().trim().length() == 0) {
            MyCommonUtils.showTextInputLayoutError(tietAmount, "Please enter an amount");
            return false;
        }

        // check discount percentage
        if (tietDiscountPercentage.getText().toString().trim().length() == 0) {
            MyCommonUtils.showTextInputLayoutError(tietDiscountPercentage, "Please enter a discount percentage");
            return false;
        } else {
            if (discountPercentage < 0 || discountPercentage > 100) {
                MyCommonUtils.showTextInputLayoutError(tietDiscountPercentage, "Discount percentage should be within 0 to 100");
                return false;
            }
        }

        // check description
        if (tietDescription.getText().toString().trim().length() == 0) {
            MyCommonUtils.showTextInputLayoutError(tietDescription, "Please enter a description");
            return false;
        }

        return true;
    }

    /**
     * Picking an item from either dropdown clears the error that validation may have set on it.
     */
    private void setOnItemClickListeners() {
        // GL Code
        actvGLCode.setOnItemClickListener((adapterView, view, i, l) -> {
            // hide error
            MyCommonUtils.hideTextInputLayoutError(actvGLCode);
        });

        // Segment
        actvSegment.setOnItemClickListener((adapterView, view, i, l) -> {
            // hide error
            MyCommonUtils.hideTextInputLayoutError(actvSegment);
        });
    }

    /**
     * In edit mode, prefills the form from glDetail, matching the dropdowns by ID; if no item
     * matches, that dropdown is left empty and validation will ask for a selection. It then sets
     * up pickers, currency hints, the initial field text and the error-clearing watchers.
     */
    private void setUI() {

        if (glDetail != null) {
            for (GLCode glCode : bsiDetailsDropsData.getGLCode()) {
                if (glCode.getGLAutoID().equals(glDetail.getgLAutoID())) {
                    actvGLCode.setText(glCode.toString());
                    break;
                }
            }

            for (Segment segment : bsiDetailsDropsData.getSegment()) {
                if (segment.getSegmentID().equals(glDetail.getSegmentID())) {
                    actvSegment.setText(segment.toString());
                    break;
                }
            }

            // The stored values are copied into the working fields so the display code below and a
            // later save without edits both use them.
            amount = glDetail.getAmount();
            discountPercentage = glDetail.getDiscountPercentage();
            discountAmount = glDetail.getDiscountAmount();
            netAmount = glDetail.getNetAmount();

            tietDescription.setText(glDetail.getDescription());

            textView3.setText("Edit GL Detail");
        }

        // initialize dropdowns
        MyCommonUtils.initPicker(getContext(), bsiDetailsDropsData.getGLCode(), actvGLCode);
        MyCommonUtils.initPicker(getContext(), bsiDetailsDropsData.getSegment(), actvSegment);

        // update hint on amount, discount amount and net amount as per the currency
        ((TextInputLayout) tietAmount.getParent().getParent()).setHint("Amount (" + currency.getCurrencyCode() + ')');
        ((TextInputLayout) tietDiscountAmount.getParent().getParent()).setHint("Discount Amount (" + currency.getCurrencyCode() + ')');
        ((TextInputLayout) tietNetAmount.getParent().getParent()).setHint("Net Amount (" + currency.getCurrencyCode() + ')');

        // show current fields values
        tietAmount.setText(String.valueOf(amount));
        // String.valueOf shows raw doubles such as "0.0" in add mode, while the derived fields are
        // formatted to the currency's decimal places.
        tietDiscountPercentage.setText(String.valueOf(discountPercentage));
        tietDiscountAmount.setText(DisplayUtils.getFormattedPriceString(discountAmount, currency.getDecimalPlaces()));
        tietNetAmount.setText(DisplayUtils.getFormattedPriceString(netAmount, currency.getDecimalPlaces()));

        // prevent keyboard call on discount amount and net amount
        tietDiscountAmount.setKeyListener(null);
        tietNetAmount.setKeyListener(null);

        // set error clearing text watchers
        MyCommonUtils.setErrorClearingTextWatcher(tietDescription);
        // Each watcher removes a field's error once its text changes.
        MyCommonUtils.setErrorClearingTextWatcher(tietDiscountAmount);
        MyCommonUtils.setErrorClearingTextWatcher(tietDiscountPercentage);
        MyCommonUtils.setErrorClearingTextWatcher(tietAmount);
        MyCommonUtils.setErrorClearingTextWatcher(tietNetAmount);
    }

    /**
     * Applies a transparent bottom-sheet style before the dialog is created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
    }

    /**
     * The show listener runs after the sheet's container exists, so looking it up by the library's
     * bottom-sheet ID succeeds there.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // expand the bottom sheet fully once the dialog is shown
        getDialog().setOnShowListener(
                dialog -> BottomSheetBehavior.from((FrameLayout) ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED)
        );
    }

    /**
     * Callbacks to the host; onGLDetailAdded receives the new detail with its server ID set, and
     * onGLDetailUpdated receives the edited original object.
     */
    public interface OnGLDetailAddedListener {
        void onGLDetailAdded(GLDetail newGLDetail);

        void onGLDetailUpdated(GLDetail updatedGLDetail);
    }
}
