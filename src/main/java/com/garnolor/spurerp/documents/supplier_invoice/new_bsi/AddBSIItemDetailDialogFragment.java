/*
 * A bottom-sheet form for adding a line item to a supplier invoice, or for editing one, and saving
 * it to the server. newInstance packs the dropdown data, currency, invoice id and an optional
 * existing detail into the arguments as JSON, and onCreateView unpacks them. If a detail was
 * passed, the form opens in edit mode. Three text watchers keep the discount and net amounts in
 * step with quantity, amount and discount percentage. On save, the inputs are validated, resolved
 * against the adapter and warehouse lists, and sent by an add or an update call. On success the
 * listener is told and the sheet closes.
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
import com.garnolor.spurerp.documents.commons.ItemCodeAutoCompleteAdapter;
import com.garnolor.spurerp.models.api.documents.commons.details_dropdowns.Data;
import com.garnolor.spurerp.models.api.documents.commons.details_dropdowns.Warehouse;
import com.garnolor.spurerp.models.api.documents.commons.header_dropdowns.Currency;
import com.garnolor.spurerp.models.api.documents.commons.search_item.Datum;
import com.garnolor.spurerp.models.api.documents.commons.search_item.UOM;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.add_update_item_detail.AddItemDetailResponse;
import com.garnolor.spurerp.models.payloads.documents.supplier_invoice.item_detail.ItemDetail;
import com.garnolor.spurerp.network.SPURService;
import com.garnolor.spurerp.network.error.ErrorUtils;
import com.garnolor.spurerp.utils.DisplayUtils;
import com.garnolor.spurerp.utils.MyCommonUtils;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddBSIItemDetailDialogFragment extends BottomSheetDialogFragment {

    @BindView(R.id.actvItemCode)
    AutoCompleteTextView actvItemCode;
    @BindView(R.id.actvWarehouse)
    AutoCompleteTextView actvWarehouse;
    @BindView(R.id.actvUOM)
    AutoCompleteTextView actvUOM;
    @BindView(R.id.btnSave)
    MaterialButton btnSave;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.tietQuantity)
    TextInputEditText tietQuantity;
    @BindView(R.id.tietAmount)
    TextInputEditText tietAmount;
    @BindView(R.id.tietDiscountPercentage)
    TextInputEditText tietDiscountPercentage;
    @BindView(R.id.tietDiscountAmount)
    TextInputEditText tietDiscountAmount;
    @BindView(R.id.tietNetAmount)
    TextInputEditText tietNetAmount;
    @BindView(R.id.tietRemarks)
    TextInputEditText tietRemarks;

    /**
     * Working values for the form. The text watchers rewrite them on every keystroke, and save
     * reads them back. Quantity starts at 1 so a new detail opens with one unit; the money fields
     * start at zero.
     */
    private int quantity = 1;
    private double amount = 0f;
    private double discountPercentage = 0f;
    private double discountAmount = 0f;
    private double netAmount = 0f;

    /**
     * Holds the warehouse list that drives both the warehouse picker and warehouse validation.
     */
    private Data bsiDetailsDropsData;
    private Currency currency;
    private ItemCodeAutoCompleteAdapter itemCodeAutoCompleteAdapter;
    /**
     * Null means add mode. When set, it is the detail being edited, and after a successful add it
     * is replaced by the newly created detail.
     */
    private ItemDetail itemDetail;
    /**
     * The invoice this detail belongs to, sent as the invoice id in both the add and the update
     * calls.
     */
    private int masterId;

    /**
     * Argument keys shared by newInstance and onCreateView; the two must use the same strings or
     * the arguments will read back as null.
     */
    private static final String KEY_BSI_DETAILS_DROP_DATA = "bsiDetailsDropsData";
    private static final String KEY_CURRENCY = "currency";
    private static final String KEY_MASTER_ID = "masterId";
    private static final String KEY_ITEM_DETAIL = "itemDetail";

    /**
     * Optional receiver of add and update results. It is checked for null before each callback.
     */
    private OnItemDetailAddedListener onItemDetailAddedListener;

    /**
     * Serialises each object to a JSON string so the arguments Bundle only holds strings and an
     * int. The item-detail key is written only when a detail is given, and onCreateView uses its
     * absence to choose add mode.
     */
    public static AddBSIItemDetailDialogFragment newInstance(Data bsiDetailsDropsData, Currency currency, int masterId, ItemDetail itemDetail) {
        Bundle args = new Bundle();
        args.putString(KEY_BSI_DETAILS_DROP_DATA, new Gson().toJson(bsiDetailsDropsData));
        args.putString(KEY_CURRENCY, new Gson().toJson(currency));
        args.putInt(KEY_MASTER_ID, masterId);

        if (itemDetail != null)
            args.putString(KEY_ITEM_DETAIL, new Gson().toJson(itemDetail));

        AddBSIItemDetailDialogFragment fragment = new AddBSIItemDetailDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Plain field setter. It is not part of the arguments, so it must be called on each new
     * instance before a save completes or the result goes unreported.
     */
    public void setOnItemDetailAddedListener(OnItemDetailAddedListener onItemDetailAddedListener) {
        this.onItemDetailAddedListener = onItemDetailAddedListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must happen before the arguments are read, because setUI and the listener setup
        // below write straight into the bound views.
        View view = inflater.inflate(R.layout.fragment_add_bsi_item_detail_dialog, container, false);
        ButterKnife.bind(this, view);

        bsiDetailsDropsData = new Gson().fromJson(getArguments().getString(KEY_BSI_DETAILS_DROP_DATA), Data.class);
        currency = new Gson().fromJson(getArguments().getString(KEY_CURRENCY), Currency.class);
        masterId = getArguments().getInt(KEY_MASTER_ID);

        // Parses the detail only when its key was written, which leaves itemDetail null for add
        // mode.
        if (getArguments().getString(KEY_ITEM_DETAIL) != null)
            itemDetail = new Gson().fromJson(getArguments().getString(KEY_ITEM_DETAIL), ItemDetail.class);

        // Starts with an empty adapter for add mode; setUI replaces it in edit mode so the saved
        // item can be resolved without a search.
        itemCodeAutoCompleteAdapter = new ItemCodeAutoCompleteAdapter(getContext(), new ArrayList<>());

        // Order matters: setUI fills the fields before the text watchers are attached, so its
        // setText calls do not run the recalculation and overwrite the loaded amounts.
        setUI();
        setOnItemClickListeners();
        setTextChangedListeners();
        setOnClickListeners();

        return view;
    }

    /**
     * Each of the three watchers recomputes discountAmount = amount × quantity ×
     * discountPercentage / 100 and netAmount = amount × quantity − discountAmount. It then shows
     * both values formatted to the currency's decimal places. For example, amount 250, quantity 4
     * and 10% give 100 discount and 900 net.
     */
    private void setTextChangedListeners() {
        tietDiscountPercentage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty field counts as zero percent, so clearing it removes the discount
                // instead of keeping the old value.
                if (charSequence.length() > 0)
                    discountPercentage = MyCommonUtils.parseDecimal(charSequence.toString());
                else
                    discountPercentage = 0f;

                // Outside 0 to 100 the stored percentage still changes, but the displayed amounts
                // keep their last valid values and an error is shown instead.
                if (discountPercentage >= 0f && discountPercentage <= 100f) {
                    discountAmount = amount * quantity * (discountPercentage / 100f);
                    netAmount = (amount * quantity) - discountAmount;

                    tietDiscountAmount.setText(DisplayUtils.getFormattedPriceString(discountAmount, currency.getDecimalPlaces()));
                    tietNetAmount.setText(DisplayUtils.getFormattedPriceString(netAmount, currency.getDecimalPlaces()));
                } else
                    MyCommonUtils.showTextInputLayoutError(tietDiscountPercentage, "Discount percentage should be within 0 to 100");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        tietAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the amount field sets amount to zero, which drives both the discount
                // and net amounts to zero.
                if (charSequence.length() > 0)
                    amount = MyCommonUtils.parseDecimal(charSequence.toString());
                else
                    amount = 0f;

                // This watcher gates on the stored discount percentage rather than on the amount.
                // An out-of-range percentage therefore blocks recalculation here too and re-shows
                // the percentage error.
                if (discountPercentage >= 0f && discountPercentage <= 100f) {
                    discountAmount = amount * quantity * (discountPercentage / 100f);
                    netAmount = (amount * quantity) - discountAmount;

                    tietDiscountAmount.setText(DisplayUtils.getFormattedPriceString(discountAmount, currency.getDecimalPlaces()));
                    tietNetAmount.setText(DisplayUtils.getFormattedPriceString(netAmount, currency.getDecimalPlaces()));
                } else
                    MyCommonUtils.showTextInputLayoutError(tietDiscountPercentage, "Discount percentage should be within 0 to 100");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        tietQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty field becomes quantity 0, which falls into the error branch below
                // rather than recalculating.
                if (charSequence.length() > 0)
                    quantity = Integer.parseInt(charSequence.toString());
                else
                    quantity = 0;

                // With quantity 0 the displayed amounts are left as they were and only the
                // quantity error is shown. Saving is blocked later by the quantity check in
                // validation.
                if (quantity > 0) {
                    discountAmount = amount * quantity * (discountPercentage / 100f);
                    netAmount = (amount * quantity) - discountAmount;

                    tietDiscountAmount.setText(DisplayUtils.getFormattedPriceString(discountAmount, currency.getDecimalPlaces()));
                    tietNetAmount.setText(DisplayUtils.getFormattedPriceString(netAmount, currency.getDecimalPlaces()));
                } else
                    MyCommonUtils.showTextInputLayoutError(tietQuantity, "Quantity should be more than 0");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void setOnClickListeners() {
        // Validation runs first, and it guarantees that the item, warehouse and UOM lookups below
        // find a match. Without it, a position of -1 would be passed to get().
        btnSave.setOnClickListener(view -> {
            if (areAllInputsValid()) {
                // Maps the typed text back to an adapter position, so the selected item comes from
                // what the field shows, not from the last dropdown click.
                int itemPosition = MyCommonUtils.getSelectionPosition(itemCodeAutoCompleteAdapter.getItemCodes(), actvItemCode.getText().toString());
                Datum selectedItem = itemCodeAutoCompleteAdapter.getItem(itemPosition);

                Warehouse selectedWarehouse = bsiDetailsDropsData.getWarehouse().get(
                        MyCommonUtils.getSelectionPosition(
                                bsiDetailsDropsData.getWarehouse(), actvWarehouse.getText().toString()));

                UOM selectedUOM = selectedItem.getUOM().get(
                        MyCommonUtils.getSelectionPosition(selectedItem.getUOM(), actvUOM.getText().toString()));

                // The choice between the add and update calls depends only on whether a detail was
                // passed in or stored after an earlier add.
                if (itemDetail == null) {
                    // A new detail has no invoice detail ID yet; the server assigns it on add
                    ItemDetail itemDetail = new ItemDetail(
                            masterId, -1, Integer.parseInt(selectedItem.getItemAutoID()),
                            selectedItem.getItemSystemCode(), selectedItem.getItemDescription(),
                            selectedWarehouse.getWareHouseAutoID(), Integer.parseInt(selectedUOM.getUnitID()),
                            selectedUOM.getUnitShortCode(), selectedUOM.getUnitDes(), quantity, amount,
                            discountPercentage, discountAmount, netAmount, tietRemarks.getText().toString(), selectedItem
                    );

                    addItemDetail(itemDetail);
                } else {
                    // In edit mode the existing object is changed in place, so its invoice detail
                    // ID survives and is sent with the update call.
                    itemDetail.setInvoiceAutoID(masterId);
                    itemDetail.setItemAutoID(Integer.parseInt(selectedItem.getItemAutoID()));
                    itemDetail.setItemSystemCode(selectedItem.getItemSystemCode());
                    itemDetail.setItemDescription(selectedItem.getItemDescription());
                    itemDetail.setWarehouseID(selectedWarehouse.getWareHouseAutoID());
                    itemDetail.setUOMID(Integer.parseInt(selectedUOM.getUnitID()));
                    itemDetail.setUnitShortCode(selectedUOM.getUnitShortCode());
                    itemDetail.setUnitDes(selectedUOM.getUnitDes());
                    itemDetail.setQty(quantity);
                    itemDetail.setAmount(amount);
                    itemDetail.setDiscountPercentage(discountPercentage);
                    itemDetail.setDiscountAmount(discountAmount);
                    itemDetail.setNetAmount(netAmount);
                    itemDetail.setRemark(tietRemarks.getText().toString());
                    itemDetail.setItemCode(selectedItem);

                    updateItemDetail(itemDetail);
                }
            }
        });
    }

    /**
     * Shows a blocking progress dialog, then sends the update asynchronously. The progress dialog
     * is dismissed before any other handling, whether the call succeeds or fails.
     */
    private void updateItemDetail(ItemDetail itemDetail) {
        MyCustomDialog progressDialog = MyCustomDialog.Builder(getContext())
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please wait")
                .body("Updating Item Detail...")
                .build();

        progressDialog.show();

        // Only ids, quantity, amount, discount percentage and remark are sent. The locally
        // computed discount and net amounts reach the caller only through the listener.
        SPURService.getApiService().updateSupplierInvoiceItemDetail(
                itemDetail.getInvoiceAutoID(), itemDetail.getInvoiceDetailID(), itemDetail.getItemAutoID(), itemDetail.getWarehouseID(),
                itemDetail.getUOMID(), itemDetail.getQty(), itemDetail.getAmount(), itemDetail.getDiscountPercentage(), itemDetail.getRemark()
        ).enqueue(new Callback<AddItemDetailResponse>() {
            @Override
            public void onResponse(Call<AddItemDetailResponse> call, Response<AddItemDetailResponse> response) {
                progressDialog.dismiss();
                // By the time the response arrives the fragment may no longer have a context. In
                // that case it returns without showing anything or calling the listener.
                if (getContext() == null) return;

                // Tells apart an HTTP error, whose message is parsed from the error body, from a
                // reply the server marks unsuccessful, whose message comes from the body.
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        Toast.makeText(getContext(), "Item Detail Updated", Toast.LENGTH_SHORT).show();
                        if (onItemDetailAddedListener != null)
                            onItemDetailAddedListener.onItemDetailUpdated(itemDetail);

                        // Uses the state-loss variant because the callback can arrive after the
                        // host has saved its state, when a plain dismiss would not be allowed.
                        dismissAllowingStateLoss();
                    } else
                        MyCustomDialog.simpleErrorDialog(getContext(), "Error", response.body().getMessage());
                } else
                    MyCustomDialog.simpleErrorDialog(getContext(), "Error", ErrorUtils.parseError(response).getMessage());
            }

            @Override
            public void onFailure(Call<AddItemDetailResponse> call, Throwable t) {
                progressDialog.dismiss();
                if (getContext() == null) return;
                MyCustomDialog.simpleErrorDialog(getContext(), "Error", t.getLocalizedMessage());
            }
        });
    }

    /**
     * Mirrors updateItemDetail but calls the add endpoint. That endpoint takes no detail ID,
     * because the detail does not exist on the server yet.
     */
    private void addItemDetail(ItemDetail itemDetail) {
        MyCustomDialog progressDialog = MyCustomDialog.Builder(getContext())
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please wait")
                .body("Adding Item Detail...")
                .build();

        progressDialog.show();

        SPURService.getApiService().addSupplierInvoiceItemDetail(
                itemDetail.getInvoiceAutoID(), itemDetail.getItemAutoID(), itemDetail.getWarehouseID(),
                itemDetail.getUOMID(), itemDetail.getQty(), itemDetail.getAmount(), itemDetail.getDiscountPercentage(),
                itemDetail.getRemark()
        ).enqueue(new Callback<AddItemDetailResponse>() {
            @Override
            public void onResponse(Call<AddItemDetailResponse> call, Response<AddItemDetailResponse> response) {
                progressDialog.dismiss();
                if (getContext() == null) return;

                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        Toast.makeText(getContext(), "Item Detail Added", Toast.LENGTH_SHORT).show();

                        // Replaces the -1 placeholder with the ID the server returned. The
                        // listener therefore receives a detail that later update calls can use.
                        itemDetail.setInvoiceDetailID(response.body().getData().getInvoiceDetailAutoID());
                        // Stores the created detail in the fragment field, switching the fragment
                        // to the update path for any later save.
                        AddBSIItemDetailDialogFragment.this.itemDetail = itemDetail;

                        if (onItemDetailAddedListener != null)
                            onItemDetailAddedListener.onItemDetailAdded(itemDetail);

                        dismissAllowingStateLoss();
                    } else
                        MyCustomDialog.simpleErrorDialog(getContext(), "Error", response.body().getMessage());
                } else
                    MyCustomDialog.simpleErrorDialog(getContext(), "Error", ErrorUtils.parseError(response).getMessage());
            }

            @Override
            public void onFailure(Call<AddItemDetailResponse> call, Throwable t) {
                progressDialog.dismiss();
                if (getContext() == null) return;
                MyCustomDialog.simpleErrorDialog(getContext(), "Error", t.getLocalizedMessage());
            }
        });
    }

    /**
     * Checks the fields in form order and stops at the first failure, showing an error on that
     * field only. Item, warehouse and UOM must each match an entry in their lists. Quantity,
     * amount, discount percentage and remark must be non-empty. Quantity must be positive and the
     * percentage within 0 to 100. The amount has no range check.
     */
    private boolean areAllInputsValid() {
        int itemPosition = MyCommonUtils.getSelectionPosition(itemCodeAutoCompleteAdapter.getItemCodes(), actvItemCode.getText().toString());

        // Typed text that matches no adapter entry gives position -1, so free text that merely
        // looks like a code is rejected.
        if (actvItemCode.getText().length() == 0 || itemPosition == -1) {
            MyCommonUtils.showTextInputLayoutError(actvItemCode, "Please select an item code");
            return false;
        }

        int warehousePosition = MyCommonUtils.getSelectionPosition(bsiDetailsDropsData.getWarehouse(), actvWarehouse.getText().toString());

        if (warehousePosition == -1) {
            MyCommonUtils.showTextInputLayoutError(actvWarehouse, "Please select a warehouse");
            return false;
        }

        // The UOM is checked against the chosen item's own unit list. This is safe to index
        // because the item position was checked just above.
        int uomPosition = MyCommonUtils.getSelectionPosition(itemCodeAutoCompleteAdapter.getItemCodes().get(itemPosition).getUOM(), actvUOM.getText().toString());

        if (uomPosition == -1) {
            MyCommonUtils.showTextInputLayoutError(actvUOM, "Please select a UOM");
            return false;
        }

        if (tietQuantity.getText().toString().trim().length() == 0) {
            MyCommonUtils.showTextInputLayoutError(tietQuantity, "Please enter a quantity");
            return false;
        }

        // Reads the value kept by the quantity watcher, not the field text. The check just above
        // has already confirmed the field is not empty.
        if (quantity <= 0) {
            MyCommonUtils.showTextInputLayoutError(tietQuantity, "Quantity should be more than 0");
            return false;
        }

        if (tietAmount.getText().toString().trim().length() == 0) {
            MyCommonUtils.showTextInputLayoutError(tietAmount, "Please enter an amount");
            return false;
        }

        if (tietDiscountPercentage.getText().toString().trim().length() == 0) {
            MyCommonUtils.showTextInputLayoutError(tietDiscountPercentage, "Please enter a discount percentage");
            return false;
        }

        if (discountPercentage < 0f || discountPercentage > 100f) {
            MyCommonUtils.showTextInputLayoutError(tietDiscountPercentage, "Discount percentage should be within 0 to 100");
            return false;
        }

        if (tietRemarks.getText().toString().trim().length() == 0) {
            MyCommonUtils.showTextInputLayoutError(tietRemarks, "Please enter a remark");
            return false;
        }

        return true;
    }

    /**
     * Selecting an item resets the UOM field and rebuilds its picker from that item's units. A
     * unit chosen for a previous item cannot carry over.
     */
    private void setOnItemClickListeners() {
        actvItemCode.setOnItemClickListener((adapterView, view, i, l) -> {
            MyCommonUtils.hideTextInputLayoutError(actvItemCode);
            // The clicked position i is used as an index into the adapter's item list to fetch the
            // selected item's default unit id.
            String defUomId = itemCodeAutoCompleteAdapter.getItemCodes().get(i).getDefaultUnitOfMeasureID();

            // Preselect the item's default unit of measure, if it has one
            actvUOM.setText("");
            for (UOM uom : itemCodeAutoCompleteAdapter.getItemCodes().get(i).getUOM()) {
                // Compares unit ids ignoring case and stops at the first match. If no unit
                // matches, the UOM field stays empty.
                if (uom.getUnitID().equalsIgnoreCase(defUomId)) {
                    actvUOM.setText(uom.toString());
                    break;
                }
            }

            MyCommonUtils.initPicker(getContext(), itemCodeAutoCompleteAdapter.getItemCodes().get(i).getUOM(), actvUOM);
        });

        actvWarehouse.setOnItemClickListener((adapterView, view, i, l) -> MyCommonUtils.hideTextInputLayoutError(actvWarehouse));

        actvUOM.setOnItemClickListener((adapterView, view, i, l) -> MyCommonUtils.hideTextInputLayoutError(actvUOM));
    }

    /**
     * Fills the form in edit mode, then applies the settings shared by both modes: the item search
     * threshold, the warehouse picker, currency-labelled hints, the initial numbers, and read-only
     * computed fields.
     */
    private void setUI() {
        if (itemDetail != null) {
            // Seeds the adapter with only the saved item. Validation and save can then resolve the
            // displayed code at position 0 without a fresh search.
            itemCodeAutoCompleteAdapter = new ItemCodeAutoCompleteAdapter(getContext(), new ArrayList<>(Collections.singletonList(itemDetail.getItemCode())));
            // Builds the text in code-dash-description form. It must match how the adapter's
            // entries are represented, or the item position lookup returns -1.
            actvItemCode.setText(itemDetail.getItemSystemCode() + " - " + itemDetail.getItemDescription());

            // Shows the saved warehouse by matching its id. If none matches, the field stays empty
            // and validation will ask for a warehouse.
            for (Warehouse warehouse : bsiDetailsDropsData.getWarehouse()) {
                if (warehouse.getWareHouseAutoID().equals(itemDetail.getWarehouseID())) {
                    actvWarehouse.setText(warehouse.toString());
                    break;
                }
            }

            actvUOM.setText(itemDetail.getUnitShortCode() + " - " + itemDetail.getUnitDes());
            MyCommonUtils.initPicker(getContext(), itemDetail.getItemCode().getUOM(), actvUOM);

            // Loads the saved numbers into the working fields. They are displayed as-is below
            // rather than recomputed.
            quantity = itemDetail.getQty();
            amount = itemDetail.getAmount();
            discountPercentage = itemDetail.getDiscountPercentage();
            discountAmount = itemDetail.getDiscountAmount();
            netAmount = itemDetail.getNetAmount();

            tietRemarks.setText(itemDetail.getRemark());

            textView3.setText("Edit Item Detail");
        }

        // The item search needs at least three typed characters before the dropdown starts
        // filtering.
        actvItemCode.setThreshold(3);
        actvItemCode.setAdapter(itemCodeAutoCompleteAdapter);
        MyCommonUtils.initPicker(getContext(), bsiDetailsDropsData.getWarehouse(), actvWarehouse);
        // The edit text's grandparent is its TextInputLayout
        ((TextInputLayout) tietAmount.getParent().getParent()).setHint("Amount (" + currency.getCurrencyCode() + ")");
        ((TextInputLayout) tietDiscountAmount.getParent().getParent()).setHint("Discount Amount (" + currency.getCurrencyCode() + ")");
        ((TextInputLayout) tietNetAmount.getParent().getParent()).setHint("Net Amount (" + currency.getCurrencyCode() + ")");
        // These setText calls run before the watchers exist, so they only display values. In add
        // mode the form shows quantity 1 and zero amounts.
        tietQuantity.setText(String.valueOf(quantity));
        tietAmount.setText(String.valueOf(amount));
        tietDiscountPercentage.setText(String.valueOf(discountPercentage));
        tietDiscountAmount.setText(DisplayUtils.getFormattedPriceString(discountAmount, currency.getDecimalPlaces()));
        tietNetAmount.setText(DisplayUtils.getFormattedPriceString(netAmount, currency.getDecimalPlaces()));
        // Removing the key listener stops typing into the discount and net amount fields, which
        // only the watchers fill.
        tietDiscountAmount.setKeyListener(null);
        tietNetAmount.setKeyListener(null);

        MyCommonUtils.setErrorClearingTextWatcher(tietRemarks);
        MyCommonUtils.setErrorClearingTextWatcher(tietQuantity);
        MyCommonUtils.setErrorClearingTextWatcher(tietDiscountAmount);
        MyCommonUtils.setErrorClearingTextWatcher(tietDiscountPercentage);
        MyCommonUtils.setErrorClearingTextWatcher(tietAmount);
        MyCommonUtils.setErrorClearingTextWatcher(tietNetAmount);
    }

    /**
     * Applies the transparent bottom-sheet style before the dialog is created, which is why it is
     * set in onCreate rather than later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Once the dialog is shown, the sheet is expanded fully, so the whole form is visible
        // instead of the collapsed peek height.
        getDialog().setOnShowListener(dialog -> {
            FrameLayout bottomSheet = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    }

    /**
     * Callback to the host. onItemDetailAdded receives a detail that carries its server-assigned
     * ID, and onItemDetailUpdated receives the edited detail. Both are called only after the
     * server reports success.
     */
    public interface OnItemDetailAddedListener {
        void onItemDetailAdded(ItemDetail itemDetail);

        void onItemDetailUpdated(ItemDetail itemDetail);
    }
}
