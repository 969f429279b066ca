/*
 * Shows a bottom sheet form that adds a new item line to a payment voucher or edits an existing
 * one, sends it to the server and reports the result to a listener. newInstance packs the dropdown
 * data, currency, master id and an optional existing detail into JSON arguments. onCreateView
 * unpacks them, and the presence of a detail switches the form into edit mode. Two text watchers
 * keep quantity, amount and net amount in fields and on screen in sync. Save validates the inputs,
 * resolves the chosen item, warehouse and unit, and then calls either the add or the update
 * endpoint.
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
import com.garnolor.spurerp.documents.commons.ItemCodeAutoCompleteAdapter;
import com.garnolor.spurerp.models.api.documents.commons.details_dropdowns.Data;
import com.garnolor.spurerp.models.api.documents.commons.details_dropdowns.Warehouse;
import com.garnolor.spurerp.models.api.documents.commons.header_dropdowns.Currency;
import com.garnolor.spurerp.models.api.documents.commons.search_item.Datum;
import com.garnolor.spurerp.models.api.documents.commons.search_item.UOM;
import com.garnolor.spurerp.models.api.documents.payment_voucher.add_update_item_detail.AddItemDetailResponse;
import com.garnolor.spurerp.models.payloads.documents.payment_voucher.item_detail.ItemDetail;
import com.garnolor.spurerp.network.SPURService;
import com.garnolor.spurerp.network.error.ErrorUtils;
import com.garnolor.spurerp.utils.DisplayUtils;
import com.garnolor.spurerp.utils.MyCommonUtils;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The caller registers a listener with setOnItemDetailAddedListener before showing the sheet;
 * without one, a successful save still closes the sheet but nothing is notified.
 */
public class AddPVItemDetailDialogFragment extends BottomSheetDialogFragment {

    /**
     * Argument keys: the dropdown data, currency and detail are stored as JSON strings and the
     * master id as an int.
     */
    private static final String KEY_PV_DETAILS_DROP_DATA = "pvDetailsDropsData";
    private static final String KEY_CURRENCY = "currency";
    private static final String KEY_MASTER_ID = "masterId";
    /**
     * This key is present only when editing, and its absence is what puts the form in add mode.
     */
    private static final String KEY_ITEM_DETAIL = "itemDetail";
    @BindView(R.id.actvItemCode)
    AutoCompleteTextView actvItemCode;
    @BindView(R.id.actvWarehouse)
    AutoCompleteTextView actvWarehouse;
    @BindView(R.id.actvUOM)
    AutoCompleteTextView actvUOM;
    @BindView(R.id.tietQuantity)
    TextInputEditText tietQuantity;
    @BindView(R.id.tietAmount)
    TextInputEditText tietAmount;
    @BindView(R.id.tietNetAmount)
    TextInputEditText tietNetAmount;
    @BindView(R.id.tietRemarks)
    TextInputEditText tietRemarks;
    @BindView(R.id.btnSave)
    MaterialButton btnSave;
    @BindView(R.id.textView3)
    TextView textView3;


    /**
     * These are filled from the arguments in onCreateView. itemDetail stays null in add mode and
     * is changed in place on update.
     */
    private Data detailsDropsData;
    private Currency currency;
    private int masterId;
    private ItemDetail itemDetail;
    /**
     * setUI replaces this adapter when editing with one that holds only the stored item, so the
     * item lookups on Save search that one-entry list.
     */
    private ItemCodeAutoCompleteAdapter itemCodeAutoCompleteAdapter;
    private OnItemDetailAddedListener onItemDetailAddedListener;

    /**
     * These hold the current values behind the number fields and are kept up to date by the text
     * watchers. quantity starts at 1, so a new line opens with quantity 1, amount 0 and net amount
     * 0.
     */
    private double quantity = 1;
    private double amount = 0;
    private double netAmount = 0;

    /**
     * Gson turns each object into a string. A null itemDetail is left out of the bundle rather
     * than stored.
     */
    public static AddPVItemDetailDialogFragment newInstance(Data detailsDropsData, Currency currency, int masterId, ItemDetail itemDetail) {
        Bundle args = new Bundle();
        args.putString(KEY_PV_DETAILS_DROP_DATA, new Gson().toJson(detailsDropsData));
        args.putString(KEY_CURRENCY, new Gson().toJson(currency));
        args.putInt(KEY_MASTER_ID, masterId);
        if (itemDetail != null) {
            args.putString(KEY_ITEM_DETAIL, new Gson().toJson(itemDetail));
        }

        AddPVItemDetailDialogFragment fragment = new AddPVItemDetailDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnItemDetailAddedListener(OnItemDetailAddedListener onItemDetailAddedListener) {
        this.onItemDetailAddedListener = onItemDetailAddedListener;
    }

    /**
     * The arguments are decoded before setUI because setUI reads detailsDropsData, currency and
     * itemDetail. setUI also runs before setTextChangedListeners, so filling the fields from a
     * stored detail does not fire the watchers and the stored net amount is shown as it is.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_pv_item_detail_dialog, container, false);
        ButterKnife.bind(this, view);

        detailsDropsData = new Gson().fromJson(getArguments().getString(KEY_PV_DETAILS_DROP_DATA), Data.class);
        currency = new Gson().fromJson(getArguments().getString(KEY_CURRENCY), Currency.class);
        masterId = getArguments().getInt(KEY_MASTER_ID);

        if (getArguments().getString(KEY_ITEM_DETAIL) != null) {
            itemDetail = new Gson().fromJson(getArguments().getString(KEY_ITEM_DETAIL), ItemDetail.class);
        }

        // The adapter starts with no entries; setUI swaps it out in edit mode.
        itemCodeAutoCompleteAdapter = new ItemCodeAutoCompleteAdapter(getContext(), new ArrayList<>());

        setUI();
        setOnItemClickListeners();
        setTextChangedListeners();
        setOnClickListeners();
        return view;
    }

    /**
     * Both watchers recompute netAmount as amount times quantity whenever either field changes,
     * and write the result to the read-only net amount field.
     */
    private void setTextChangedListeners() {
        tietAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty field counts as 0. Example: amount 12.5 with quantity 4 gives a net
                // amount of 50.0, shown with the currency's number of decimal places.
                if (charSequence.length() > 0) {
                    amount = MyCommonUtils.parseDecimal(charSequence.toString());
                } else {
                    amount = 0;
                }
                netAmount = amount * quantity;
                tietNetAmount.setText(DisplayUtils.getFormattedPriceString(netAmount, currency.getDecimalPlaces()));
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
                // An empty field is stored as quantity 0, so Save rejects it later.
                if (charSequence.length() > 0) {
                    quantity = MyCommonUtils.parseDecimal(charSequence.toString());
                } else {
                    quantity = 0;
                }
                // Net amount is only recomputed for a positive quantity. For 0 or less the error
                // is shown and netAmount keeps its last value.
                if (quantity > 0) {
                    netAmount = amount * quantity;
                    tietNetAmount.setText(DisplayUtils.getFormattedPriceString(netAmount, currency.getDecimalPlaces()));
                } else {
                    MyCommonUtils.showTextInputLayoutError(tietQuantity, "Quantity should be more than 0");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Nothing happens unless areAllInputsValid passes. That check guarantees that each of the
     * three position lookups below finds a match instead of -1.
     */
    private void setOnClickListeners() {
        btnSave.setOnClickListener(view -> {
            if (areAllInputsValid()) {
                int itemCodePosition = MyCommonUtils.getSelectionPosition(itemCodeAutoCompleteAdapter.getItemCodes(), actvItemCode.getText().toString());
                Datum itemCode = itemCodeAutoCompleteAdapter.getItem(itemCodePosition);
                int warehousePosition = MyCommonUtils.getSelectionPosition(detailsDropsData.getWarehouse(), actvWarehouse.getText().toString());
                Warehouse warehouse = detailsDropsData.getWarehouse().get(warehousePosition);
                // The unit is looked up in the chosen item's own unit list, not in a shared one.
                int uomPosition = MyCommonUtils.getSelectionPosition(itemCode.getUOM(), actvUOM.getText().toString());
                UOM uom = itemCode.getUOM().get(uomPosition);

                // A null itemDetail means add mode. The -1 value is not sent by addItemDetail,
                // which leaves out the detail id and sets it from the server response on success.
                if (itemDetail == null) {
                    ItemDetail newItemDetail = new ItemDetail(
                            masterId,
                            -1,
                            Integer.parseInt(itemCode.getItemAutoID()),
                            itemCode.getItemSystemCode(),
                            itemCode.getItemDescription(),
                            warehouse.getWareHouseAutoID(),
                            Integer.parseInt(uom.getUnitID()),
                            uom.getUnitShortCode(),
                            uom.getUnitDes(),
                            quantity,
                            amount,
                            netAmount,
                            tietRemarks.getText().toString(),
                            itemCode
                    );
                    addItemDetail(newItemDetail);
                } else {
                    // In edit mode the existing object is updated field by field, keeping its
                    // detail id, and then passed to updateItemDetail.
                    itemDetail.setInvoiceAutoID(masterId);
                    itemDetail.setItemAutoID(Integer.parseInt(itemCode.getItemAutoID()));
                    itemDetail.setItemSystemCode(itemCode.getItemSystemCode());
                    itemDetail.setItemDescription(itemCode.getItemDescription());
                    itemDetail.setWarehouseID(warehouse.getWareHouseAutoID());
                    itemDetail.setUOMID(Integer.parseInt(uom.getUnitID()));
                    itemDetail.setUnitShortCode(uom.getUnitShortCode());
                    itemDetail.setUnitDes(uom.getUnitDes());
                    itemDetail.setQty(quantity);
                    itemDetail.setAmount(amount);
                    itemDetail.setNetAmount(netAmount);
                    itemDetail.setRemark(tietRemarks.getText().toString());
                    itemDetail.setItemCode(itemCode);
                    updateItemDetail(itemDetail);
                }
            }
        });
    }

    /**
     * Sends the edited line, including its detail id. The progress dialog stays up until the call
     * returns, whether it succeeds or fails.
     */
    private void updateItemDetail(ItemDetail itemDetail) {
        MyCustomDialog progressDialog = MyCustomDialog.Builder(getContext())
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please wait")
                .body("Updating Item Detail...")
                .build();
        progressDialog.show();

        SPURService.getApiService().updatePaymentVoucherItemDetail(itemDetail.getInvoiceAutoID(),
                itemDetail.getInvoiceDetailID(),
                itemDetail.getItemAutoID(),
                itemDetail.getWarehouseID(),
                itemDetail.getUOMID(),
                itemDetail.getQty(),
                itemDetail.getAmount(),
                itemDetail.getRemark()).enqueue(new Callback<AddItemDetailResponse>() {
            @Override
            public void onResponse(Call<AddItemDetailResponse> call, Response<AddItemDetailResponse> response) {
                // The progress dialog is dismissed before the context check, so it never stays
                // open. If the fragment has been detached by then, no toast or error is shown.
                progressDialog.dismiss();
                if (getContext() == null) return;
                if (response.isSuccessful()) {
                    // A 2xx reply can still report failure in its body, and that message is shown.
                    // Non-2xx replies have their error body parsed by ErrorUtils.
                    if (response.body().getSuccess()) {
                        Toast.makeText(getContext(), "Item Detail Updated", Toast.LENGTH_SHORT).show();
                        if (onItemDetailAddedListener != null) {
                            onItemDetailAddedListener.onItemDetailUpdated(itemDetail);
                        }
                        // dismissAllowingStateLoss is used because the reply can arrive after the
                        // host has saved its state, when a plain dismiss would throw.
                        dismissAllowingStateLoss();
                    } else {
                        MyCustomDialog.simpleErrorDialog(getContext(), "Error", response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(getContext(), "Error", ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<AddItemDetailResponse> call, Throwable t) {
                progressDialog.dismiss();
                if (getContext() == null) return;
                // Network or conversion failures land here and show the throwable's localized
                // message.
                MyCustomDialog.simpleErrorDialog(getContext(), "Error", t.getLocalizedMessage());
            }
        });
    }

    /**
     * Follows the same flow as updateItemDetail, but sends no detail id. On success it copies the
     * server's new detail id into the object before handing it to the listener, so later edits can
     * update that row.
     */
    private void addItemDetail(ItemDetail itemDetail) {
        MyCustomDialog progressDialog = MyCustomDialog.Builder(getContext())
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please wait")
                .body("Adding Item Detail...")
                .build();
        progressDialog.show();

        SPURService.getApiService().addPaymentVoucherItemDetail(itemDetail.getInvoiceAutoID(),
                itemDetail.getItemAutoID(),
                itemDetail.getWarehouseID(),
                itemDetail.getUOMID(),
                itemDetail.getQty(),
                itemDetail.getAmount(),
                itemDetail.getRemark()).enqueue(new Callback<AddItemDetailResponse>() {
            @Override
            public void onResponse(Call<AddItemDetailResponse> call, Response<AddItemDetailResponse> response) {
                progressDialog.dismiss();
                if (getContext() == null) return;
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        Toast.makeText(getContext(), "Item Detail Added", Toast.LENGTH_SHORT).show();
                        itemDetail.setInvoiceDetailID(response.body().getData().getDocumentDetailAutoID());
                        if (onItemDetailAddedListener != null) {
                            onItemDetailAddedListener.onItemDetailAdded(itemDetail);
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
            public void onFailure(Call<AddItemDetailResponse> call, Throwable t) {
                progressDialog.dismiss();
                if (getContext() == null) return;
                MyCustomDialog.simpleErrorDialog(getContext(), "Error", t.getLocalizedMessage());
            }
        });
    }

    /**
     * Checks the fields in order and stops at the first failure, marking only that field. The unit
     * check reuses itemCodeIndex from the first check, so it depends on the item check passing
     * first. Amount is only checked for being non-empty, so 0 is accepted, while remarks are
     * required.
     */
    private boolean areAllInputsValid() {
        int itemCodeIndex = MyCommonUtils.getSelectionPosition(itemCodeAutoCompleteAdapter.getItemCodes(), actvItemCode.getText().toString());
        if (actvItemCode.getText().length() == 0 || itemCodeIndex == -1) {
            MyCommonUtils.showTextInputLayoutError(actvItemCode, "Please select an item code");
            return false;
        } else if (MyCommonUtils.getSelectionPosition(detailsDropsData.getWarehouse(), actvWarehouse.getText().toString()) == -1) {
            MyCommonUtils.showTextInputLayoutError(actvWarehouse, "Please select a warehouse");
            return false;
        } else if (MyCommonUtils.getSelectionPosition(itemCodeAutoCompleteAdapter.getItemCodes().get(itemCodeIndex).getUOM(), actvUOM.getText().toString()) == -1) {
            MyCommonUtils.showTextInputLayoutError(actvUOM, "Please select a UOM");
            return false;
        } else if (tietQuantity.getText().toString().trim().length() == 0) {
            MyCommonUtils.showTextInputLayoutError(tietQuantity, "Please enter a quantity");
            return false;
        } else if (quantity <= 0) {
            MyCommonUtils.showTextInputLayoutError(tietQuantity, "Quantity should be more than 0");
            return false;
        } else if (tietAmount.getText().toString().trim().length() == 0) {
            MyCommonUtils.showTextInputLayoutError(tietAmount, "Please enter an amount");
            return false;
        } else if (tietRemarks.getText().toString().trim().length() == 0) {
            MyCommonUtils.showTextInputLayoutError(tietRemarks, "Please enter a remark");
            return false;
        }
        return true;
    }

    /**
     * Picking an item clears the unit and fills in the item's default unit if one of its units
     * matches that id, ignoring case. It then rebuilds the unit picker from that item's units. i
     * indexes the adapter's item list.
     */
    private void setOnItemClickListeners() {
        actvItemCode.setOnItemClickListener((adapterView, view, i, l) -> {
            MyCommonUtils.hideTextInputLayoutError(actvItemCode);
            String defaultUomId = itemCodeAutoCompleteAdapter.getItemCodes().get(i).getDefaultUnitOfMeasureID();

            actvUOM.setText("");
            for (UOM uom : itemCodeAutoCompleteAdapter.getItemCodes().get(i).getUOM()) {
                if (uom.getUnitID().equalsIgnoreCase(defaultUomId)) {
                    actvUOM.setText(uom.toString());
                    break;
                }
            }

            MyCommonUtils.initPicker(getContext(), itemCodeAutoCompleteAdapter.getItemCodes().get(i).getUOM(), actvUOM);
        });

        // The warehouse and unit pickers only clear their error on selection.
        actvWarehouse.setOnItemClickListener((adapterView, view, i, l) -> {
            MyCommonUtils.hideTextInputLayoutError(actvWarehouse);
        });

        actvUOM.setOnItemClickListener((adapterView, view, i, l) -> {
            MyCommonUtils.hideTextInputLayoutError(actvUOM);
        });
    }

    /**
     * In edit mode this fills the pickers from the stored detail by matching warehouse id and unit
     * id. It then copies quantity, amount and net amount into the fields before they are written
     * to the views below. If no warehouse or unit matches, that picker stays empty and validation
     * asks for it.
     */
    private void setUI() {
        if (itemDetail != null) {
            itemCodeAutoCompleteAdapter = new ItemCodeAutoCompleteAdapter(getContext(), new ArrayList<>(Collections.singletonList(itemDetail.getItemCode())));
            actvItemCode.setText(itemDetail.getItemSystemCode() + " - " + itemDetail.getItemDescription());
            for (Warehouse warehouse : detailsDropsData.getWarehouse()) {
                if (warehouse.getWareHouseAutoID().equals(itemDetail.getWarehouseID())) {
                    actvWarehouse.setText(warehouse.toString());
                    break;
                }
            }
            for (UOM uom : itemDetail.getItemCode().getUOM()) {
                if (uom.getUnitID().equals(String.valueOf(itemDetail.getUOMID()))) {
                    actvUOM.setText(uom.toString());
                    break;
                }
            }

            MyCommonUtils.initPicker(getContext(), itemDetail.getItemCode().getUOM(), actvUOM);
            quantity = itemDetail.getQty();
            amount = itemDetail.getAmount();
            netAmount = itemDetail.getNetAmount();
            tietRemarks.setText(itemDetail.getRemark());
            textView3.setText("Edit Item Detail");
        }

        // Suggestions appear only after three typed characters.
        actvItemCode.setThreshold(3);
        actvItemCode.setAdapter(itemCodeAutoCompleteAdapter);

        // Warehouse choices come from the dropdown data in both modes. The two hint lines below
        // reach the TextInputLayout two parents up, which depends on that layout nesting.
        MyCommonUtils.initPicker(getContext(), detailsDropsData.getWarehouse(), actvWarehouse);

        ((TextInputLayout) tietAmount.getParent().getParent()).setHint("Amount (" + currency.getCurrencyCode() + ")");
        ((TextInputLayout) tietNetAmount.getParent().getParent()).setHint("Net Amount (" + currency.getCurrencyCode() + ")");
        // Quantity and amount show the raw double text, such as 1.0 and 0.0 for a new line, while
        // net amount uses the currency format.
        tietQuantity.setText(String.valueOf(quantity));
        tietAmount.setText(String.valueOf(amount));
        tietNetAmount.setText(DisplayUtils.getFormattedPriceString(netAmount, currency.getDecimalPlaces()));


        // With the key listener removed, net amount cannot be typed into and is only set by the
        // code.
        tietNetAmount.setKeyListener(null);

        // Each of these fields clears its error once it is edited.
        MyCommonUtils.setErrorClearingTextWatcher(tietRemarks);
        MyCommonUtils.setErrorClearingTextWatcher(tietQuantity);
        MyCommonUtils.setErrorClearingTextWatcher(tietAmount);
        MyCommonUtils.setErrorClearingTextWatcher(tietNetAmount);
    }

    /**
     * The transparent bottom sheet style is applied here, before the dialog is built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
    }

    /**
     * Once shown, the sheet is expanded fully rather than left at its initial state.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setOnShowListener(dialog -> {
            FrameLayout bottomSheet = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    }

    /**
     * These callbacks fire only after the server confirms success. onItemDetailAdded receives the
     * detail with its new id filled in, and onItemDetailUpdated receives the edited object.
     */
    public interface OnItemDetailAddedListener {
        void onItemDetailAdded(ItemDetail itemDetail);

        void onItemDetailUpdated(ItemDetail itemDetail);
    }
}
