/*
 * Shows a bottom sheet form for adding a line to an expense claim or editing an existing one,
 * sends it to the server and reports the result to a listener. newInstance stores the dropdown
 * data, the claim's master id, an optional default currency and an optional existing detail as
 * JSON in the arguments; onCreateView reads them back, fills the form and wires the listeners. On
 * Save, areAllInputsValid gates the handler, which turns each dropdown text into an id and picks
 * the add or update request by whether an existing detail was passed. A successful reply reaches
 * OnClaimDetailAddedListener and closes the sheet; failures show an error dialog and keep the
 * sheet open.
 */
package com.garnolor.spurerp.expense_claim.new_claim;

import android.os.Bundle;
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
import com.google.gson.Gson;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.custom.my_custom_dialog.MyCustomDialog;
import com.garnolor.spurerp.models.api.expense_claim.add_expense_claim_detail.AddExpenseClaimDetailResponse;
import com.garnolor.spurerp.models.api.expense_claim.expense_claim_dropdowns.Currency;
import com.garnolor.spurerp.models.api.expense_claim.expense_claim_dropdowns.Data;
import com.garnolor.spurerp.models.api.expense_claim.update_expense_claim_detail.UpdateExpenseClaimDetailResponse;
import com.garnolor.spurerp.models.payloads.expense_claim_detail.ExpenseClaimDetail;
import com.garnolor.spurerp.network.SPURService;
import com.garnolor.spurerp.network.error.ErrorUtils;
import com.garnolor.spurerp.utils.MyCommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddClaimDetailDialogFragment extends BottomSheetDialogFragment {

    /**
     * Bundle keys for the JSON-encoded arguments; the currency and detail keys are written only
     * when those values are non-null, and onCreateView checks for their absence.
     */
    private static final String KEY_EXPENSE_CLAIMS_DROP_DATA = "expenseClaimDropsData";
    private static final String KEY_MASTER_ID = "masterId";
    private static final String KEY_EXPENSE_CLAIM_DETAIL = "expenseClaimDetail";
    private static final String KEY_CURRENCY = "currency";

    /**
     * Views filled by ButterKnife.bind in onCreateView; they are null until then, so every view
     * access in this class happens after that call.
     */
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.actvECCategory)
    AutoCompleteTextView actvECCategory;
    @BindView(R.id.tietDescription)
    TextInputEditText tietDescription;
    @BindView(R.id.tietDocRef)
    TextInputEditText tietDocRef;
    @BindView(R.id.actvSegment)
    AutoCompleteTextView actvSegment;
    @BindView(R.id.actvCurrency)
    AutoCompleteTextView actvCurrency;
    @BindView(R.id.tietAmount)
    TextInputEditText tietAmount;
    @BindView(R.id.btnSave)
    MaterialButton btnSave;

    /**
     * Receives add and update results; it is kept only in this field and not in the arguments, so
     * it is unset after the fragment is recreated, and the null checks in the callbacks then skip
     * it.
     */
    private OnClaimDetailAddedListener onClaimDetailAddedListener;

    /**
     * Lists behind the three dropdowns; Save maps the text shown in each dropdown to a position in
     * these lists.
     */
    private Data expenseClaimDropsData;
    /**
     * Id of the claim this line belongs to, sent as text with every add or update request.
     */
    private int masterId;
    /**
     * Null selects add mode in the Save handler.
     */
    private ExpenseClaimDetail expenseClaimDetail;
    /**
     * Default currency, used only in add mode to pre-fill the currency field.
     */
    private Currency currency;

    /**
     * The framework uses this constructor when it recreates the fragment, and state then comes
     * only from the argument bundle; onCreateView dereferences getArguments(), so instances must
     * be built through newInstance.
     */
    public AddClaimDetailDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Serializes each object with Gson into the argument bundle so it survives fragment
     * recreation. A null detail opens the sheet in add mode; a non-null detail opens it in edit
     * mode and must carry the detail id that the update request sends.
     */
    public static AddClaimDetailDialogFragment newInstance(Data expenseClaimDropsData, int masterId, Currency currency, ExpenseClaimDetail expenseClaimDetail) {
        AddClaimDetailDialogFragment fragment = new AddClaimDetailDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_EXPENSE_CLAIMS_DROP_DATA, new Gson().toJson(expenseClaimDropsData));
        args.putInt(KEY_MASTER_ID, masterId);
        if (currency != null) {
            args.putString(KEY_CURRENCY, new Gson().toJson(currency));
        }
        if (expenseClaimDetail != null) {
            args.putString(KEY_EXPENSE_CLAIM_DETAIL, new Gson().toJson(expenseClaimDetail));
        }
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnClaimDetailAddedListener(OnClaimDetailAddedListener onClaimDetailAddedListener) {
        this.onClaimDetailAddedListener = onClaimDetailAddedListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_add_claim_detail_dialog, container, false);
        // Binding must come before setUI and the listener setup, which all use the bound views.
        ButterKnife.bind(this, view);
        // Arguments are parsed before setUI because it reads the detail, the currency and the
        // dropdown data.
        expenseClaimDropsData = new Gson().fromJson(getArguments().getString(KEY_EXPENSE_CLAIMS_DROP_DATA), Data.class);
        masterId = getArguments().getInt(KEY_MASTER_ID);
        // A missing key makes getString return null, leaving currency null; the same holds for the
        // detail below, where null keeps add mode.
        if (getArguments().getString(KEY_CURRENCY) != null) {
            currency = new Gson().fromJson(getArguments().getString(KEY_CURRENCY), Currency.class);
        }
        if (getArguments().getString(KEY_EXPENSE_CLAIM_DETAIL) != null) {
            expenseClaimDetail = new Gson().fromJson(getArguments().getString(KEY_EXPENSE_CLAIM_DETAIL), ExpenseClaimDetail.class);
        }
        setUI();
        setOnItemClickListeners();
        setOnClickListeners();

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set the style for the transparent background
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener runs once the dialog is shown, when the Material sheet container exists;
        // forcing STATE_EXPANDED opens the whole form at once instead of at the collapsed peek
        // height.
        getDialog().setOnShowListener(dialog -> {
            FrameLayout bottomSheet = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            // Set the initial state.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    }

    private void setOnClickListeners() {
        // Nothing is read or sent unless validation passes, which guarantees each dropdown lookup
        // below returns a real position rather than -1, so the list get calls stay in range.
        btnSave.setOnClickListener(v -> {
            if (areAllInputsValid()) {
                // Example: if the category list holds two entries and the field shows the second
                // entry's text, the lookup gives position 1 and claimCategoryId becomes that
                // entry's id.
                int claimCategoryId = expenseClaimDropsData.getClaimCategory()
                        .get(MyCommonUtils.getSelectionPosition(expenseClaimDropsData.getClaimCategory(),
                                actvECCategory.getText().toString()))
                        .getId();
                String description = tietDescription.getText().toString();
                String reference = tietDocRef.getText().toString();
                int segmentId = expenseClaimDropsData.getSegment()
                        .get(MyCommonUtils.getSelectionPosition(expenseClaimDropsData.getSegment(),
                                actvSegment.getText().toString()))
                        .getSegmentID();
                int currencyId = expenseClaimDropsData.getCurrency()
                        .get(MyCommonUtils.getSelectionPosition(expenseClaimDropsData.getCurrency(),
                                actvCurrency.getText().toString()))
                        .getCurrencyID();
                // The amount goes out as the typed text; validation only checks that it is not
                // blank.
                String amount = tietAmount.getText().toString();
                // Add mode builds a fresh detail with no server id; the selected segment, category
                // and currency objects are stored on it as well, so the listener gets display data
                // along with the ids.
                if (expenseClaimDetail == null) {
                    addExpenseClaimDetail(new ExpenseClaimDetail(String.valueOf(masterId),
                            String.valueOf(claimCategoryId), description, reference,
                            String.valueOf(segmentId), String.valueOf(currencyId), amount,
                            expenseClaimDropsData.getSegment()
                                    .get(MyCommonUtils.getSelectionPosition(expenseClaimDropsData.getSegment(),
                                            actvSegment.getText().toString())),
                            expenseClaimDropsData.getClaimCategory()
                                    .get(MyCommonUtils.getSelectionPosition(expenseClaimDropsData.getClaimCategory(),
                                            actvECCategory.getText().toString())),
                            expenseClaimDropsData.getCurrency()
                                    .get(MyCommonUtils.getSelectionPosition(expenseClaimDropsData.getCurrency(),
                                            actvCurrency.getText().toString()))));
                } else {
                    // Edit mode writes the new values into the detail parsed from the arguments,
                    // keeping its existing detail id for the update request; the listener later
                    // receives this same object.
                    expenseClaimDetail.setMasterID(String.valueOf(masterId));
                    expenseClaimDetail.setCategoryId(String.valueOf(claimCategoryId));
                    expenseClaimDetail.setDescription(description);
                    expenseClaimDetail.setReference(reference);
                    expenseClaimDetail.setSegmentId(String.valueOf(segmentId));
                    expenseClaimDetail.setCurrencyId(String.valueOf(currencyId));
                    expenseClaimDetail.setAmount(amount);
                    expenseClaimDetail.setSegment(
                            expenseClaimDropsData.getSegment()
                                    .get(MyCommonUtils.getSelectionPosition(expenseClaimDropsData.getSegment(),
                                            actvSegment.getText().toString())));
                    expenseClaimDetail.setClaimCategory(
                            expenseClaimDropsData.getClaimCategory()
                                    .get(MyCommonUtils.getSelectionPosition(expenseClaimDropsData.getClaimCategory(),
                                            actvECCategory.getText().toString())));
                    expenseClaimDetail.setCurrency(
                            expenseClaimDropsData.getCurrency()
                                    .get(MyCommonUtils.getSelectionPosition(expenseClaimDropsData.getCurrency(),
                                            actvCurrency.getText().toString())));
                    updateExpenseClaimDetail(expenseClaimDetail);
                }
            }
        });
    }

    /**
     * Shows a progress dialog, sends the fields as separate request values and handles the reply
     * asynchronously. On success the server's new id is stored on the detail before the listener
     * sees it, so a later edit of that line can pass the id to the update request.
     */
    private void addExpenseClaimDetail(ExpenseClaimDetail expenseClaimDetail) {
        MyCustomDialog addExpenseClaimDetailDialog = MyCustomDialog.Builder(getContext())
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please wait")
                .body("Adding Expense Claim Detail...")
                .build();
        addExpenseClaimDetailDialog.show();
        SPURService.getApiService()
                .addExpenseClaimDetail(
                        expenseClaimDetail.getMasterID(),
                        expenseClaimDetail.getCategoryId(),
                        expenseClaimDetail.getDescription(),
                        expenseClaimDetail.getReference(),
                        expenseClaimDetail.getSegmentId(),
                        expenseClaimDetail.getCurrencyId(),
                        expenseClaimDetail.getAmount())
                .enqueue(new Callback<AddExpenseClaimDetailResponse>() {
                    @Override
                    public void onResponse(Call<AddExpenseClaimDetailResponse> call, Response<AddExpenseClaimDetailResponse> response) {
                        // The progress dialog is closed first on every path, even when the
                        // fragment has already been detached.
                        addExpenseClaimDetailDialog.dismiss();
                        // A null context means the fragment is no longer attached, so no toast,
                        // dialog or dismiss is attempted.
                        if (getContext() == null) return;
                        if (response.isSuccessful()) {
                            // The HTTP call can succeed while the body still reports a failure;
                            // that case shows the server's message and leaves the sheet open for
                            // correction.
                            if (response.body().getSuccess()) {
                                Toast.makeText(getContext(), "Claim Detail Added", Toast.LENGTH_SHORT).show();
                                expenseClaimDetail.setExpenseClaimDetailsID(String.valueOf(response.body().getData().getExpenseClaimDetailsID()));
                                if (onClaimDetailAddedListener != null) {
                                    onClaimDetailAddedListener.onClaimDetailAdded(expenseClaimDetail);
                                }
                                // State-loss dismissal is used because the reply can arrive after
                                // the host has saved its state, when a plain dismiss would throw.
                                dismissAllowingStateLoss();
                            } else {
                                MyCustomDialog.simpleErrorDialog(getContext(),
                                        "Error",
                                        response.body().getMessage());
                            }
                        } else {
                            // For non-2xx replies, ErrorUtils parses the error body to get a
                            // message.
                            MyCustomDialog.simpleErrorDialog(getContext(),
                                    "Error",
                                    ErrorUtils.parseError(response).getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<AddExpenseClaimDetailResponse> call, Throwable t) {
                        addExpenseClaimDetailDialog.dismiss();
                        if (getContext() == null) return;
                        // Network and conversion failures land here; the sheet stays open, so the
                        // user can press Save again.
                        MyCustomDialog.simpleErrorDialog(getContext(),
                                "Error",
                                t.getLocalizedMessage());
                    }
                });
    }

    /**
     * Same flow as the add request, but it sends the detail id first so the server updates an
     * existing line; no new id is read from the reply.
     */
    private void updateExpenseClaimDetail(ExpenseClaimDetail expenseClaimDetail) {
        MyCustomDialog updateExpenseClaimDetailDialog = MyCustomDialog.Builder(getContext())
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please wait")
                .body("Updating Expense Claim Detail...")
                .build();
        updateExpenseClaimDetailDialog.show();
        SPURService.getApiService()
                .updateExpenseClaimDetail(
                        expenseClaimDetail.getExpenseClaimDetailsID(),
                        expenseClaimDetail.getMasterID(),
                        expenseClaimDetail.getCategoryId(),
                        expenseClaimDetail.getDescription(),
                        expenseClaimDetail.getReference(),
                        expenseClaimDetail.getSegmentId(),
                        expenseClaimDetail.getCurrencyId(),
                        expenseClaimDetail.getAmount())
                .enqueue(new Callback<UpdateExpenseClaimDetailResponse>() {
                    @Override
                    public void onResponse(Call<UpdateExpenseClaimDetailResponse> call, Response<UpdateExpenseClaimDetailResponse> response) {
                        updateExpenseClaimDetailDialog.dismiss();
                        if (getContext() == null) return;
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess()) {
                                Toast.makeText(getContext(), "Claim Detail Updated", Toast.LENGTH_SHORT).show();
                                if (onClaimDetailAddedListener != null) {
                                    // Reports through onClaimDetailUpdated so the host can tell an
                                    // edited line from a new one.
                                    onClaimDetailAddedListener.onClaimDetailUpdated(expenseClaimDetail);
                                }
                                dismissAllowingStateLoss();
                            } else {
                                MyCustomDialog.simpleErrorDialog(getContext(),
                                        "Error",
                                        response.body().getMessage());
                            }
                        } else {
                            MyCustomDialog.simpleErrorDialog(getContext(),
                                    "Error",
                                    ErrorUtils.parseError(response).getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateExpenseClaimDetailResponse> call, Throwable t) {
                        updateExpenseClaimDetailDialog.dismiss();
                        if (getContext() == null) return;
                        MyCustomDialog.simpleErrorDialog(getContext(),
                                "Error",
                                t.getLocalizedMessage());
                    }
                });
    }

    /**
     * Checks fields in form order and stops at the first problem, so each Save press shows only
     * one error. A dropdown is valid only when its text matches an entry in its list (position not
     * -1), so typed text that matches nothing fails. Text fields fail when blank after trimming,
     * so spaces alone are rejected.
     */
    private boolean areAllInputsValid() {
        if (MyCommonUtils.getSelectionPosition(expenseClaimDropsData.getClaimCategory(),
                actvECCategory.getText().toString()) == -1) {
            MyCommonUtils.showTextInputLayoutError(actvECCategory, "Please select a category");
            return false;
        }
        if (tietDescription.getText().toString().trim().length() == 0) {
            MyCommonUtils.showTextInputLayoutError(tietDescription, "Please enter a description");
            return false;
        }
        if (tietDocRef.getText().toString().trim().length() == 0) {
            MyCommonUtils.showTextInputLayoutError(tietDocRef, "Please enter a document reference");
            return false;
        }
        if (MyCommonUtils.getSelectionPosition(expenseClaimDropsData.getSegment(),
                actvSegment.getText().toString()) == -1) {
            MyCommonUtils.showTextInputLayoutError(actvSegment, "Please select a segment");
            return false;
        }
        if (MyCommonUtils.getSelectionPosition(expenseClaimDropsData.getCurrency(),
                actvCurrency.getText().toString()) == -1) {
            MyCommonUtils.showTextInputLayoutError(actvCurrency, "Please select a currency");
            return false;
        }
        if (tietAmount.getText().toString().trim().length() == 0) {
            MyCommonUtils.showTextInputLayoutError(tietAmount, "Please enter an amount");
            return false;
        }
        return true;
    }

    private void setOnItemClickListeners() {
        // Picking a list item clears the error that validation put on that dropdown; setUI gives
        // the text fields a text watcher for the same purpose.
        actvECCategory.setOnItemClickListener((parent, view, position, id) -> {
            MyCommonUtils.hideTextInputLayoutError(actvECCategory);
        });
        actvSegment.setOnItemClickListener((parent, view, position, id) -> {
            MyCommonUtils.hideTextInputLayoutError(actvSegment);
        });
        actvCurrency.setOnItemClickListener((parent, view, position, id) -> {
            MyCommonUtils.hideTextInputLayoutError(actvCurrency);
        });
    }

    private void setUI() {
        // Edit mode pre-fills every field from the detail and retitles the sheet, and Save looks
        // these texts up in the dropdown lists again. Add mode pre-fills only the currency, and
        // only when a default was passed.
        if (expenseClaimDetail != null) {
            actvECCategory.setText(expenseClaimDetail.getClaimCategory().toString());
            actvCurrency.setText(expenseClaimDetail.getCurrency().toString());
            actvSegment.setText(expenseClaimDetail.getSegment().toString());
            tietDescription.setText(expenseClaimDetail.getDescription());
            tietDocRef.setText(expenseClaimDetail.getReference());
            tietAmount.setText(expenseClaimDetail.getAmount());
            textView3.setText("Edit Claim Detail");
        } else if (currency != null) {
            actvCurrency.setText(currency.toString());
        }
        // Pickers are attached after the texts are set, each backed by its list from the dropdown
        // data.
        MyCommonUtils.initPicker(getContext(), expenseClaimDropsData.getClaimCategory(), actvECCategory);
        MyCommonUtils.initPicker(getContext(), expenseClaimDropsData.getSegment(), actvSegment);
        MyCommonUtils.initPicker(getContext(), expenseClaimDropsData.getCurrency(), actvCurrency);
        MyCommonUtils.setErrorClearingTextWatcher(tietDescription);
        MyCommonUtils.setErrorClearingTextWatcher(tietDocRef);
        MyCommonUtils.setErrorClearingTextWatcher(tietAmount);
    }

    /**
     * Implemented by the host to receive the saved detail: onClaimDetailAdded gets it with the new
     * server id set, and onClaimDetailUpdated gets the edited object.
     */
    public interface OnClaimDetailAddedListener {
        void onClaimDetailAdded(ExpenseClaimDetail expenseClaimDetail);

        void onClaimDetailUpdated(ExpenseClaimDetail expenseClaimDetail);
    }


}
