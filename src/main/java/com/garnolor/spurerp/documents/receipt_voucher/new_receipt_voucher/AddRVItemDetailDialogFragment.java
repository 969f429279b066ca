/*
 * Shows a bottom sheet form for adding a new item line to a receipt voucher, or editing an
 * existing one, and saves it to the server. newInstance packs the dropdown data, currency, master
 * ID and optional existing line into JSON arguments, and onCreateView unpacks them before building
 * the UI. Text watchers keep quantity, amount and netAmount in step with the inputs. Save runs a
 * fixed chain: validation, then a warehouse stock check, then an add or update call. The listener
 * hears the result only after the server confirms success, and the sheet then closes.
 */
package com.garnolor.spurerp.documents.receipt_voucher.new_receipt_voucher;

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
import com.garnolor.spurerp.models.api.documents.commons.check_warehouse_stock.CheckWarehouseStockResponse;
import com.garnolor.spurerp.models.api.documents.commons.details_dropdowns.Data;
import com.garnolor.spurerp.models.api.documents.commons.details_dropdowns.Warehouse;
import com.garnolor.spurerp.models.api.documents.commons.search_item.Datum;
import com.garnolor.spurerp.models.api.documents.commons.search_item.UOM;
import com.garnolor.spurerp.models.api.documents.receipt_voucher.add_update_item_detail.AddItemDetailResponse;
import com.garnolor.spurerp.models.api.documents.receipt_voucher.header_drops_data.Currency;
import com.garnolor.spurerp.models.payloads.documents.receipt_voucher.item_detail.ItemDetail;
import com.garnolor.spurerp.network.SPURService;
import com.garnolor.spurerp.network.error.ErrorUtils;
import com.garnolor.spurerp.utils.DisplayUtils;
import com.garnolor.spurerp.utils.MyCommonUtils;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddRVItemDetailDialogFragment extends BottomSheetDialogFragment {
    /**
     * Argument keys used by newInstance to write the Bundle and by onCreateView to read it back;
     * both sides must use the same strings.
     */
    private static final String KEY_RV_DETAILS_DROP_DATA = "rvDetailsDropsData";
    private static final String KEY_MASTER_ID = "masterId";
    private static final String KEY_CURRENCY = "currency";
    private static final String KEY_ITEM_DETAIL = "itemDetail";

    /**
     * Dropdown data for the detail form; its warehouse list feeds the warehouse picker and is used
     * to resolve the typed warehouse text back to a Warehouse.
     */
    private Data detailsDropsData;
    /**
     * ID of the parent voucher; every line created or updated here is attached to it.
     */
    private int masterId;
    private Currency currency;
    /**
     * Null in add mode; when an existing line is passed in, it is prefilled into the form and
     * later mutated in place and sent as an update.
     */
    private ItemDetail itemDetail;

    /**
     * Supplies item code suggestions; its getItemCodes list is also where typed item text is
     * resolved back to a Datum.
     */
    private ItemCodeAutoCompleteAdapter itemCodeAutoCompleteAdapter;

    @BindView(R.id.textView3) TextView textView3;
    @BindView(R.id.actvItemCode) AutoCompleteTextView actvItemCode;
    @BindView(R.id.actvWarehouse) AutoCompleteTextView actvWarehouse;
    @BindView(R.id.actvUOM) AutoCompleteTextView actvUOM;
    @BindView(R.id.tietQuantity) TextInputEditText tietQuantity;
    @BindView(R.id.tietAmount) TextInputEditText tietAmount;
    @BindView(R.id.tietNetAmount) TextInputEditText tietNetAmount;
    @BindView(R.id.tietRemarks) TextInputEditText tietRemarks;
    @BindView(R.id.btnSave) MaterialButton btnSave;

    /**
     * Values the text watchers keep in step with the inputs and that validation and the saved
     * payload read. Add mode starts at quantity 1 and amount 0; edit mode overwrites them from the
     * existing line in setUI.
     */
    private int quantity = 1;
    private double amount = 0;
    private double netAmount = 0;

    /**
     * Each model is serialized to a JSON string with Gson, because the Bundle only holds
     * primitives and strings. KEY_ITEM_DETAIL is written only when itemDetail is non-null, and its
     * presence is what switches the sheet into edit mode.
     */
    public static AddRVItemDetailDialogFragment newInstance(Data detailsDropsData, Currency currency, int masterId, ItemDetail itemDetail) {
        Bundle args = new Bundle();
        args.putString(KEY_RV_DETAILS_DROP_DATA, new Gson().toJson(detailsDropsData));
        args.putString(KEY_CURRENCY, new Gson().toJson(currency));
        args.putInt(KEY_MASTER_ID, masterId);
        if (itemDetail != null) {
            args.putString(KEY_ITEM_DETAIL, new Gson().toJson(itemDetail));
        }
        AddRVItemDetailDialogFragment fragment = new AddRVItemDetailDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Optional callback, set by the host; each notification checks it for null first, so the sheet
     * still works when none is set.
     */
    private OnItemDetailAddedListener onItemDetailAddedListener;

    public void setOnItemDetailAddedListener(OnItemDetailAddedListener onItemDetailAddedListener) {
        this.onItemDetailAddedListener = onItemDetailAddedListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the transparent bottom sheet theme before the dialog is created, which is why it
        // is set in onCreate rather than later.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Once the dialog is shown, the sheet container is looked up and forced to the expanded
        // state, so the whole form is visible instead of a partly collapsed peek.
        getDialog().setOnShowListener(dialog -> {
            BottomSheetDialog sheet = (BottomSheetDialog) dialog;
            FrameLayout bottomSheet = sheet.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_pv_item_detail_dialog, container, false);
        ButterKnife.bind(this, view);

        // Rebuilds the models from the JSON strings that newInstance stored.
        detailsDropsData = new Gson().fromJson(getArguments().getString(KEY_RV_DETAILS_DROP_DATA), Data.class);
        currency = new Gson().fromJson(getArguments().getString(KEY_CURRENCY), Currency.class);
        masterId = getArguments().getInt(KEY_MASTER_ID);

        // A missing item detail string leaves itemDetail null, which keeps the sheet in add mode.
        if (getArguments().getString(KEY_ITEM_DETAIL) != null) {
            itemDetail = new Gson().fromJson(getArguments().getString(KEY_ITEM_DETAIL), ItemDetail.class);
        }

        // Starts with an empty suggestion list; setUI replaces this adapter in edit mode.
        itemCodeAutoCompleteAdapter = new ItemCodeAutoCompleteAdapter(getContext(), new ArrayList<>());

        // setUI writes the initial quantity and amount text before setTextChangedListeners
        // attaches the watchers. That way the prefill does not fire the watchers or recompute
        // netAmount over the stored value.
        setUI();

        setOnItemClickListeners();

        setTextChangedListeners();

        setOnClickListeners();

        return view;
    }

    private void setTextChangedListeners() {
        // Recomputes the net amount on every edit of the amount field. For example, typing 12.5
        // with quantity 3 gives netAmount 37.5, formatted with the currency's decimal places. An
        // empty field counts as amount 0, so the net amount shows 0.
        tietAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    amount = MyCommonUtils.parseDecimal(s.toString());
                } else {
                    amount = 0;
                }
                netAmount = amount * quantity;
                tietNetAmount.setText(DisplayUtils.getFormattedPriceString(netAmount, currency.getDecimalPlaces()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Parses the quantity as an integer and multiplies it into the net amount. When the field
        // is empty, quantity becomes 0, and at zero the error is shown instead. In that case
        // netAmount and its field keep their last value.
        tietQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    quantity = Integer.parseInt(s.toString());
                } else {
                    quantity = 0;
                }
                if (quantity > 0) {
                    netAmount = amount * quantity;
                    tietNetAmount.setText(DisplayUtils.getFormattedPriceString(netAmount, currency.getDecimalPlaces()));
                } else {
                    MyCommonUtils.showTextInputLayoutError(tietQuantity, "Quantity should be more than 0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setOnClickListeners() {
        // Save does nothing until every input passes validation. Only then does the stock check
        // start, and that check is what goes on to add or update the line.
        btnSave.setOnClickListener(view -> {
            if (areAllInputsValid()) {
                checkWareHouseStock();
            }
        });
    }

    /**
     * Resolves the typed item code and warehouse text to model objects by position. This relies on
     * areAllInputsValid having just confirmed both positions are not -1.
     */
    private void checkWareHouseStock() {
        int itemCodeSelectedPos = MyCommonUtils.getSelectionPosition(itemCodeAutoCompleteAdapter.getItemCodes(), actvItemCode.getText().toString());
        Datum itemCode = itemCodeAutoCompleteAdapter.getItem(itemCodeSelectedPos);

        int warehouseSelectedPos = MyCommonUtils.getSelectionPosition(detailsDropsData.getWarehouse(), actvWarehouse.getText().toString());
        Warehouse warehouse = detailsDropsData.getWarehouse().get(warehouseSelectedPos);

        MyCustomDialog loadingDialog = MyCustomDialog.Builder(getContext())
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please wait")
                .body("Checking stocks...")
                .build();
        // The progress dialog is dismissed first in every callback branch. The getContext null
        // check after it stops error dialogs from being shown once the fragment is no longer
        // attached.
        loadingDialog.show();
        Call<CheckWarehouseStockResponse> checkWarehouseStockCall = SPURService
                .getApiService()
                .checkWarehouseStock(Integer.parseInt(itemCode.getItemAutoID()), warehouse.getWareHouseAutoID());
        checkWarehouseStockCall.enqueue(new Callback<CheckWarehouseStockResponse>() {
            @Override
            public void onResponse(Call<CheckWarehouseStockResponse> call, Response<CheckWarehouseStockResponse> response) {
                loadingDialog.dismiss();
                if (getContext() == null) return;
                if (response.isSuccessful()) {
                    // The body's data is compared directly against the requested quantity. For
                    // example, available 5 and quantity 7 shows the insufficient stock dialog with
                    // "Available stock : 5", while quantity 5 or less proceeds to the save.
                    if (response.body().getSuccess()) {
                        if (quantity <= response.body().getData()) {
                            addOrUpdateItemDetail();
                        } else {
                            MyCustomDialog.simpleErrorDialog(
                                    getContext(),
                                    "Insufficient Stock",
                                    "The selected warehouse does not have the requested quantity of the selected item. Available stock : " + response.body().getData()
                            );
                        }
                    } else {
                        MyCustomDialog.simpleErrorDialog(
                                getContext(),
                                "Error",
                                response.body().getMessage()
                        );
                    }
                } else {
                    // A non-2xx response has its error body parsed by ErrorUtils to get a message
                    // to show.
                    MyCustomDialog.simpleErrorDialog(
                            getContext(),
                            "Error",
                            ErrorUtils.parseError(response).getMessage()
                    );
                }
            }

            @Override
            public void onFailure(Call<CheckWarehouseStockResponse> call, Throwable t) {
                loadingDialog.dismiss();
                if (getContext() == null) return;
                MyCustomDialog.simpleErrorDialog(
                        getContext(),
                        "Error",
                        t.getLocalizedMessage()
                );
            }
        });
    }

    /**
     * Called only from a successful stock check, so the item, warehouse and UOM text were
     * validated just before. It resolves them again here because the stock check callback has no
     * access to the earlier lookups.
     */
    private void addOrUpdateItemDetail() {
        int itemCodeSelectedPos = MyCommonUtils.getSelectionPosition(itemCodeAutoCompleteAdapter.getItemCodes(), actvItemCode.getText().toString());
        Datum itemCode = itemCodeAutoCompleteAdapter.getItem(itemCodeSelectedPos);

        int warehouseSelectedPos = MyCommonUtils.getSelectionPosition(detailsDropsData.getWarehouse(), actvWarehouse.getText().toString());
        Warehouse warehouse = detailsDropsData.getWarehouse().get(warehouseSelectedPos);

        // The UOM is looked up in the selected item's own UOM list, not in a shared list, so the
        // UOM text only resolves against that item.
        int uomSelectedPos = MyCommonUtils.getSelectionPosition(itemCode.getUOM(), actvUOM.getText().toString());
        UOM uom = itemCode.getUOM().get(uomSelectedPos);

        // A null itemDetail means add mode. The new line gets -1 as its detail ID until the server
        // assigns the real one in addItemDetail.
        if (itemDetail == null) {
            ItemDetail newItemDetail = new ItemDetail(
                    masterId, // Master ID
                    -1, // Item Detail ID
                    Integer.parseInt(itemCode.getItemAutoID()), // Item ID
                    itemCode.getItemSystemCode(), // Item System Code
                    itemCode.getItemDescription(), // Item Description
                    warehouse.getWareHouseAutoID(), // Warehouse ID
                    Integer.parseInt(uom.getUnitID()), // UOM ID
                    uom.getUnitShortCode(), // UOM Short Code
                    uom.getUnitDes(), // UOM Description
                    quantity,
                    amount,
                    netAmount,
                    tietRemarks.getText().toString(),
                    itemCode
            );
            addItemDetail(newItemDetail);
        } else {
            // Edit mode changes the existing object in place, keeping its detail ID. The same
            // instance is then passed to the listener on success.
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

    /**
     * Sends the edited line, including its existing detail ID, so the server updates that row
     * rather than creating a new one.
     */
    private void updateItemDetail(ItemDetail itemDetail) {
        MyCustomDialog loadingDialog = MyCustomDialog.Builder(getContext())
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please wait")
                .body("Updating Item Detail...")
                .build();
        loadingDialog.show();
        Call<AddItemDetailResponse> updateItemDetailCall = SPURService.getApiService().updateReceiptVoucherItemDetail(
                itemDetail.getInvoiceAutoID(),
                itemDetail.getInvoiceDetailID(),
                itemDetail.getItemAutoID(),
                itemDetail.getWarehouseID(),
                itemDetail.getUOMID(),
                itemDetail.getQty(),
                itemDetail.getAmount(),
                itemDetail.getRemark()
        );
        updateItemDetailCall.enqueue(new Callback<AddItemDetailResponse>() {
            @Override
            public void onResponse(Call<AddItemDetailResponse> call, Response<AddItemDetailResponse> response) {
                loadingDialog.dismiss();
                if (getContext() == null) return;
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        Toast.makeText(getContext(), "Item Detail Updated", Toast.LENGTH_SHORT).show();
                        if (onItemDetailAddedListener != null) {
                            onItemDetailAddedListener.onItemDetailUpdated(itemDetail);
                        }
                        // dismissAllowingStateLoss is used because this callback can arrive after
                        // the host has saved its state, and a plain dismiss would throw then.
                        dismissAllowingStateLoss();
                    } else {
                        MyCustomDialog.simpleErrorDialog(
                                getContext(),
                                "Error",
                                response.body().getMessage()
                        );
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(
                            getContext(),
                            "Error",
                            ErrorUtils.parseError(response).getMessage()
                    );
                }
            }

            @Override
            public void onFailure(Call<AddItemDetailResponse> call, Throwable t) {
                loadingDialog.dismiss();
                if (getContext() == null) return;
                MyCustomDialog.simpleErrorDialog(
                        getContext(),
                        "Error",
                        t.getLocalizedMessage()
                );
            }
        });
    }

    /**
     * Creates the line on the server; no detail ID is sent because none exists yet.
     */
    private void addItemDetail(ItemDetail itemDetail) {
        MyCustomDialog loadingDialog = MyCustomDialog.Builder(getContext())
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please wait")
                .body("Adding Item Detail...")
                .build();
        loadingDialog.show();
        Call<AddItemDetailResponse> addItemDetailCall = SPURService.getApiService().addReceiptVoucherItemDetail(
                itemDetail.getInvoiceAutoID(),
                itemDetail.getItemAutoID(),
                itemDetail.getWarehouseID(),
                itemDetail.getUOMID(),
                itemDetail.getQty(),
                itemDetail.getAmount(),
                itemDetail.getRemark()
        );
        addItemDetailCall.enqueue(new Callback<AddItemDetailResponse>() {
            @Override
            public void onResponse(Call<AddItemDetailResponse> call, Response<AddItemDetailResponse> response) {
                loadingDialog.dismiss();
                if (getContext() == null) return;
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        Toast.makeText(getContext(), "Item Detail Added", Toast.LENGTH_SHORT).show();
                        // Replaces the -1 placeholder with the ID the server assigned. The
                        // listener therefore receives a line that can later be opened and sent as
                        // an update.
                        itemDetail.setInvoiceDetailID(response.body().getData().getDocumentDetailAutoID());
                        if (onItemDetailAddedListener != null) {
                            onItemDetailAddedListener.onItemDetailAdded(itemDetail);
                        }
                        dismissAllowingStateLoss();
                    } else {
                        MyCustomDialog.simpleErrorDialog(
                                getContext(),
                                "Error",
                                response.body().getMessage()
                        );
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(
                            getContext(),
                            "Error",
                            ErrorUtils.parseError(response).getMessage()
                    );
                }
            }

            @Override
            public void onFailure(Call<AddItemDetailResponse> call, Throwable t) {
                loadingDialog.dismiss();
                if (getContext() == null) return;
                MyCustomDialog.simpleErrorDialog(
                        getContext(),
                        "Error",
                        t.getLocalizedMessage()
                );
            }
        });
    }

    /**
     * Checks run in a fixed order, and only the first failure is flagged before returning false.
     * Item code comes first, so itemCodeSelectedPos is known to be valid when the UOM check
     * indexes getItemCodes with it. The amount check only requires non-empty text, so an amount of
     * 0 passes. A remark is required.
     */
    private boolean areAllInputsValid() {
        int itemCodeSelectedPos = MyCommonUtils.getSelectionPosition(itemCodeAutoCompleteAdapter.getItemCodes(), actvItemCode.getText().toString());
        if (actvItemCode.getText().length() == 0 || itemCodeSelectedPos == -1) {
            MyCommonUtils.showTextInputLayoutError(actvItemCode, "Please select an item code");
            return false;
        } else if (MyCommonUtils.getSelectionPosition(detailsDropsData.getWarehouse(), actvWarehouse.getText().toString()) == -1) {
            MyCommonUtils.showTextInputLayoutError(actvWarehouse, "Please select a warehouse");
            return false;
        } else if (MyCommonUtils.getSelectionPosition(itemCodeAutoCompleteAdapter.getItemCodes().get(itemCodeSelectedPos).getUOM(), actvUOM.getText().toString()) == -1) {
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
        } else {
            return true;
        }
    }

    private void setOnItemClickListeners() {
        // Picking an item clears the UOM and refills it with the UOM whose unit ID matches the
        // item's default unit ID, ignoring case. The UOM picker is then rebound to that item's UOM
        // list. If no unit matches, the UOM stays empty and validation will ask for one.
        actvItemCode.setOnItemClickListener((parent, view, position, id) -> {
            MyCommonUtils.hideTextInputLayoutError(actvItemCode);
            String defaultUOM = itemCodeAutoCompleteAdapter.getItemCodes().get(position).getDefaultUnitOfMeasureID();
            actvUOM.setText("");
            for (UOM uom : itemCodeAutoCompleteAdapter.getItemCodes().get(position).getUOM()) {
                if (uom.getUnitID().equalsIgnoreCase(defaultUOM)) {
                    actvUOM.setText(uom.toString());
                    break;
                }
            }
            MyCommonUtils.initPicker(getContext(), itemCodeAutoCompleteAdapter.getItemCodes().get(position).getUOM(), actvUOM);
        });
        // Warehouse and UOM selections only clear their field's error; their values are read from
        // the text when Save is pressed.
        actvWarehouse.setOnItemClickListener((parent, view, position, id) -> {
            MyCommonUtils.hideTextInputLayoutError(actvWarehouse);
        });
        actvUOM.setOnItemClickListener((parent, view, position, id) -> {
            MyCommonUtils.hideTextInputLayoutError(actvUOM);
        });
    }

    private void setUI() {
        // Edit mode seeds the adapter with just the saved line's Datum, so the prefilled item code
        // has an entry for the position lookups in validation and saving.
        if (itemDetail != null) {
            itemCodeAutoCompleteAdapter = new ItemCodeAutoCompleteAdapter(getContext(), new ArrayList<>(Collections.singletonList(itemDetail.getItemCode())));
            actvItemCode.setText(itemDetail.getItemSystemCode() + " - " + itemDetail.getItemDescription());
            // The warehouse is matched by ID against the dropdown list; if none matches, the field
            // stays empty and validation will ask for a warehouse.
            for (Warehouse warehouse: detailsDropsData.getWarehouse()) {
                if (warehouse.getWareHouseAutoID().equals(itemDetail.getWarehouseID())) {
                    actvWarehouse.setText(warehouse.toString());
                    break;
                }
            }
            // The saved UOM ID is an int while the unit IDs are strings, so it is converted with
            // String.valueOf before comparing.
            for (UOM uom: itemDetail.getItemCode().getUOM()) {
                if (uom.getUnitID().equals(String.valueOf(itemDetail.getUOMID()))) {
                    actvUOM.setText(uom.toString());
                    break;
                }
            }
            MyCommonUtils.initPicker(getContext(), itemDetail.getItemCode().getUOM(), actvUOM);

            // These fields are loaded before the shared code below writes them into the inputs, so
            // the form shows the saved values.
            quantity = itemDetail.getQty();
            amount = itemDetail.getAmount();
            netAmount = itemDetail.getNetAmount();

            tietRemarks.setText(itemDetail.getRemark());

            textView3.setText("Edit Item Detail");
        }
        // Item code suggestions start only after three characters are typed.
        actvItemCode.setThreshold(3);
        actvItemCode.setAdapter(itemCodeAutoCompleteAdapter);
        // The grandparent of each TextInputEditText is its TextInputLayout, which is where the
        // hint is shown. The hint gets the currency code appended.
        MyCommonUtils.initPicker(getContext(), detailsDropsData.getWarehouse(), actvWarehouse);
        ((TextInputLayout) tietAmount.getParent().getParent()).setHint("Amount (" + currency.getCurrencyCode() + ")");
        ((TextInputLayout) tietNetAmount.getParent().getParent()).setHint("Net Amount (" + currency.getCurrencyCode() + ")");
        tietQuantity.setText(String.valueOf(quantity));
        tietAmount.setText(String.valueOf(amount));
        tietNetAmount.setText(DisplayUtils.getFormattedPriceString(netAmount, currency.getDecimalPlaces()));
        // Removing the key listener stops typing in the net amount field, since it is only ever
        // computed from amount times quantity.
        tietNetAmount.setKeyListener(null);
        MyCommonUtils.setErrorClearingTextWatcher(tietRemarks);
        MyCommonUtils.setErrorClearingTextWatcher(tietQuantity);
        MyCommonUtils.setErrorClearingTextWatcher(tietAmount);
        MyCommonUtils.setErrorClearingTextWatcher(tietNetAmount);
    }

    /**
     * Host callback, fired once after a server-confirmed success, just before the sheet dismisses.
     * onItemDetailAdded receives the new line carrying its server-assigned ID; onItemDetailUpdated
     * receives the same edited instance that was passed in.
     */
    public interface OnItemDetailAddedListener {
        void onItemDetailAdded(ItemDetail itemDetail);
        void onItemDetailUpdated(ItemDetail itemDetail);
    }
}
