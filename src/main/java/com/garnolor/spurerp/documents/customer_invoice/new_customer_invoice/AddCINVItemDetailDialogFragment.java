/*
 * Shows a bottom sheet form for adding an item line to a customer invoice or editing an existing
 * one. newInstance stores the drop-down data, currency, invoice id and an optional existing line
 * in the arguments as Gson JSON, and onCreateView reads them back and wires up the views. Text
 * watchers on quantity, unit amount, discount percentage and tax percentage write into shared
 * fields and recompute the discount, tax and net amounts. Save runs the validation, then a
 * warehouse stock check, and sends the add or update request only when the stock covers the
 * quantity. On success the listener is told and the sheet is dismissed; a passed-in line means
 * update, none means add.
 */
package com.garnolor.spurerp.documents.customer_invoice.new_customer_invoice;

import static com.garnolor.spurerp.utils.DisplayUtils.getFormattedPriceString;
import static com.garnolor.spurerp.utils.MyCommonUtils.getSelectionPosition;
import static com.garnolor.spurerp.utils.MyCommonUtils.hideTextInputLayoutError;
import static com.garnolor.spurerp.utils.MyCommonUtils.initPicker;
import static com.garnolor.spurerp.utils.MyCommonUtils.parseDecimal;
import static com.garnolor.spurerp.utils.MyCommonUtils.setErrorClearingTextWatcher;
import static com.garnolor.spurerp.utils.MyCommonUtils.showTextInputLayoutError;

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
import com.garnolor.spurerp.documents.commons.ItemCodeAutoCompleteAdapter;
import com.garnolor.spurerp.models.api.documents.commons.check_warehouse_stock.CheckWarehouseStockResponse;
import com.garnolor.spurerp.models.api.documents.commons.header_dropdowns.Currency;
import com.garnolor.spurerp.models.api.documents.commons.search_item.Datum;
import com.garnolor.spurerp.models.api.documents.commons.search_item.UOM;
import com.garnolor.spurerp.models.api.documents.customer_invoice.add_update_item_detail.AddItemDetailResponse;
import com.garnolor.spurerp.models.api.documents.customer_invoice.detail_drops_data.Data;
import com.garnolor.spurerp.models.api.documents.customer_invoice.detail_drops_data.TaxType;
import com.garnolor.spurerp.models.api.documents.customer_invoice.detail_drops_data.Warehouse;
import com.garnolor.spurerp.models.payloads.documents.customer_invoice.item_detail.ItemDetail;
import com.garnolor.spurerp.network.SPURService;
import com.garnolor.spurerp.network.error.ErrorUtils;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCINVItemDetailDialogFragment extends BottomSheetDialogFragment {

    /**
     * Argument keys; drop data, currency and item detail are stored as JSON strings, while the
     * master id is a plain int.
     */
    private static final String KEY_CINV_DETAILS_DROP_DATA = "cinvDetailsDropsData";
    private static final String KEY_CURRENCY = "currency";
    private static final String KEY_MASTER_ID = "masterId";
    private static final String KEY_ITEM_DETAIL = "itemDetail";
    @BindView(R.id.btnSave)
    MaterialButton btnSave;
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
    @BindView(R.id.tietDiscountPercentage)
    TextInputEditText tietDiscountPercentage;
    @BindView(R.id.tietDiscountAmount)
    TextInputEditText tietDiscountAmount;
    @BindView(R.id.tietNetAmount)
    TextInputEditText tietNetAmount;
    @BindView(R.id.tietRemarks)
    TextInputEditText tietRemarks;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.actvTaxType)
    AutoCompleteTextView actvTaxType;
    @BindView(R.id.tietTaxPercentage)
    TextInputEditText tietTaxPercentage;

    /**
     * Holds the warehouse and tax type lists that back the pickers and the position lookups during
     * validation and save.
     */
    private Data cinvDetailsDropsData;
    private Currency currency;
    private OnItemDetailAddedListener onItemDetailAddedListener;
    /**
     * Stays null when adding a line; when set, the form is in edit mode and saving updates this
     * same object.
     */
    private ItemDetail itemDetail;
    /**
     * Starts empty; setUI replaces it in edit mode with one that holds only the saved item.
     */
    private ItemCodeAutoCompleteAdapter itemCodeAutoCompleteAdapter;
    // item fields
    private int masterId, quantity = 1;
    /**
     * Running values shared by every text watcher and copied into the ItemDetail on save. Example:
     * amount 50, quantity 2 and discount 10% give discount 10; tax 5% on the remaining 90 gives
     * 4.5, so net is 94.5.
     */
    private double amount = 0, discountPercentage = 0, discountAmount = 0, taxPercentage = 0, taxAmount = 0,
            netAmount = 0;

    /**
     * onItemDetailAdded receives the new line with the detail id returned by the server;
     * onItemDetailUpdated receives the same object that was passed in for editing, after it has
     * been changed.
     */
    public interface OnItemDetailAddedListener {
        void onItemDetailAdded(ItemDetail itemDetail);

        void onItemDetailUpdated(ItemDetail itemDetail);
    }

    /**
     * Serializing to JSON lets the arguments carry these objects without Parcelable; leaving out
     * the item detail key is what puts onCreateView into add mode.
     */
    public static AddCINVItemDetailDialogFragment newInstance(Data dropsData, Currency currency, int masterId,
                                                              ItemDetail itemDetail) {
        Bundle args = new Bundle();
        args.putString(KEY_CINV_DETAILS_DROP_DATA, new Gson().toJson(dropsData));
        args.putString(KEY_CURRENCY, new Gson().toJson(currency));
        args.putInt(KEY_MASTER_ID, masterId);
        if (itemDetail != null)
            args.putString(KEY_ITEM_DETAIL, new Gson().toJson(itemDetail));
        AddCINVItemDetailDialogFragment fragment = new AddCINVItemDetailDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The listener is held only in a field and not in the arguments; the success callbacks skip it
     * when it is null.
     */
    public void setOnItemDetailAddedListener(OnItemDetailAddedListener onItemDetailAddedListener) {
        this.onItemDetailAddedListener = onItemDetailAddedListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_add_cinv_item_detail_dialog, container, false);
        // Binding has to happen before setUI and the listener setup touch any view.
        ButterKnife.bind(this, v);

        // Assumes the arguments were set by newInstance; the tax type and warehouse lists in this
        // data are read without null checks.
        cinvDetailsDropsData = new Gson().fromJson(getArguments().getString(KEY_CINV_DETAILS_DROP_DATA), Data.class);
        currency = new Gson().fromJson(getArguments().getString(KEY_CURRENCY), Currency.class);
        masterId = getArguments().getInt(KEY_MASTER_ID);
        if (getArguments().getString(KEY_ITEM_DETAIL) != null) {
            itemDetail = new Gson().fromJson(getArguments().getString(KEY_ITEM_DETAIL), ItemDetail.class);
        }
        itemCodeAutoCompleteAdapter = new ItemCodeAutoCompleteAdapter(getContext(), new ArrayList<>());
        // setUI fills the fields before setTextChangedListeners attaches the watchers, so those
        // first setText calls do not trigger a recompute and a saved net amount is shown as
        // stored.
        setUI();
        setOnItemClickListeners();
        setTextChangedListeners();
        setOnClickListeners();
        return v;
    }

    /**
     * Each watcher parses its own field into the shared state, checks the range, then recomputes
     * the derived amounts with the same three formulas. Only the discount and net amounts are
     * shown; the tax amount is kept in its field for saving.
     */
    private void setTextChangedListeners() {
        tietDiscountPercentage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field counts as 0, so clearing the discount removes it from the net
                // amount.
                if (s.length() > 0) {
                    discountPercentage = parseDecimal(s.toString());
                } else {
                    discountPercentage = 0;
                }

                // An out-of-range value returns early, so the derived amounts and their views keep
                // their previous values until the input is corrected.
                if (discountPercentage < 0 || discountPercentage > 100) {
                    showTextInputLayoutError(tietDiscountPercentage, "Discount percentage should be within 0 to 100");
                    return;
                }

                // now update discount and net amount views
                discountAmount = amount * quantity * (discountPercentage / 100);
                // Tax is charged on the amount after discount. For example, 100 × 1 with 20%
                // discount and 10% tax gives discount 20, tax 8 and net 88.
                taxAmount = (amount * quantity - discountAmount) * (taxPercentage / 100);
                netAmount = amount * quantity - discountAmount + taxAmount;

                // Formatted to the currency's number of decimal places.
                tietDiscountAmount.setText(getFormattedPriceString(discountAmount, currency.getDecimalPlaces()));
                tietNetAmount.setText(getFormattedPriceString(netAmount, currency.getDecimalPlaces()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tietAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    amount = parseDecimal(s.toString());
                } else {
                    amount = 0;
                }

                // now update discount and net amount views
                if (discountPercentage < 0 || discountPercentage > 100) {
                    showTextInputLayoutError(tietDiscountPercentage, "Discount percentage should be within 0 to 100");
                    return;
                }

                // Changing the amount also respects a discount percentage that is already out of
                // range, since the early return above skips the recompute.
                discountAmount = amount * quantity * (discountPercentage / 100);
                taxAmount = (amount * quantity - discountAmount) * (taxPercentage / 100);
                netAmount = amount * quantity - discountAmount + taxAmount;

                tietDiscountAmount.setText(getFormattedPriceString(discountAmount, currency.getDecimalPlaces()));
                tietNetAmount.setText(getFormattedPriceString(netAmount, currency.getDecimalPlaces()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tietQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    // Quantity is a whole number, so the text goes through Integer.parseInt rather
                    // than parseDecimal.
                    quantity = Integer.parseInt(s.toString());
                } else {
                    quantity = 0;
                }

                // A zero or negative quantity shows an error and skips the recompute; the bad
                // value stays in the field and is caught again by areAllInputsValid on save.
                if (quantity <= 0) {
                    showTextInputLayoutError(tietQuantity, "Quantity should be more than 0");
                    return;
                }

                // now update discount and net amount views
                discountAmount = amount * quantity * (discountPercentage / 100);
                taxAmount = (amount * quantity - discountAmount) * (taxPercentage / 100);
                netAmount = amount * quantity - discountAmount + taxAmount;

                tietDiscountAmount.setText(getFormattedPriceString(discountAmount, currency.getDecimalPlaces()));
                tietNetAmount.setText(getFormattedPriceString(netAmount, currency.getDecimalPlaces()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tietTaxPercentage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    taxPercentage = parseDecimal(s.toString());
                } else {
                    taxPercentage = 0;
                }

                // A positive tax percentage counts only when the tax type text matches an entry in
                // the list. If none matches, taxPercentage drops to 0 so the net amount leaves out
                // tax, while the field still shows the typed value. Picking a tax type fills this
                // field, which runs this watcher again.
                if (taxPercentage > 0) {
                    int taxPos =
                            getSelectionPosition(cinvDetailsDropsData.getTaxType(), actvTaxType.getText().toString());
                    if (taxPos == -1) {
                        // no tax type selected, so the amounts are computed without tax
                        taxPercentage = 0;
                        showTextInputLayoutError(actvTaxType, "Please select a tax type");
                    }
                } else {
                    // dont judge + clear errors
                    hideTextInputLayoutError(actvTaxType);
                }

                // now update discount and net amount views
                if (taxPercentage < 0 || taxPercentage > 100) {
                    showTextInputLayoutError(tietTaxPercentage, "Tax percentage should be within 0 to 100");
                    return;
                }

                discountAmount = amount * quantity * (discountPercentage / 100);
                taxAmount = (amount * quantity - discountAmount) * (taxPercentage / 100);
                netAmount = amount * quantity - discountAmount + taxAmount;

                tietDiscountAmount.setText(getFormattedPriceString(discountAmount, currency.getDecimalPlaces()));
                tietNetAmount.setText(getFormattedPriceString(netAmount, currency.getDecimalPlaces()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Validation runs first; the add or update request starts only from inside the stock check
     * callback, never directly from the click.
     */
    private void setOnClickListeners() {
        btnSave.setOnClickListener(v -> {
            if (areAllInputsValid()) {
                checkWareHouseStock();
            }
        });
    }

    /**
     * Turns the picker texts back into objects by their position in each list. This relies on
     * areAllInputsValid having found the item, warehouse and UOM, because get would fail on -1.
     * The tax type is optional, so taxMasterAutoID stays -1 when no entry matches.
     */
    private void addOrUpdateItemDetail() {
        int itemCodePos = getSelectionPosition(itemCodeAutoCompleteAdapter.getItemCodes(),
                actvItemCode.getText().toString());
        Datum itemCode = itemCodeAutoCompleteAdapter.getItem(itemCodePos);

        int warehousePos =
                getSelectionPosition(cinvDetailsDropsData.getWarehouse(), actvWarehouse.getText().toString());
        Warehouse warehouse = cinvDetailsDropsData.getWarehouse().get(warehousePos);

        int uomPos = getSelectionPosition(itemCode.getUOM(), actvUOM.getText().toString());
        UOM uom = itemCode.getUOM().get(uomPos);

        int taxPos =
                getSelectionPosition(cinvDetailsDropsData.getTaxType(), actvTaxType.getText().toString());
        int taxMasterAutoID = -1;
        if (taxPos != -1)
            taxMasterAutoID =
                    cinvDetailsDropsData.getTaxType().get(taxPos).getTaxMasterAutoID();

        // A new line is built with -1 as its detail id; addItemDetail replaces that with the id
        // from the server response.
        if (this.itemDetail == null) {
            addItemDetail(new ItemDetail(masterId, -1,
                    Integer.parseInt(itemCode.getItemAutoID()), itemCode.getItemSystemCode(),
                    itemCode.getItemDescription(), warehouse.getWareHouseAutoID(), Integer.parseInt(uom.getUnitID()),
                    uom.getUnitShortCode(), uom.getUnitDes(), quantity, amount, discountPercentage, discountAmount
                    , netAmount, tietRemarks.getText().toString(),
                    taxMasterAutoID, taxPercentage, taxAmount
                    , itemCode));
        } else {
            // Edit mode changes the object parsed from the arguments in place and keeps its
            // existing invoice detail id, which the update request needs.
            itemDetail.setInvoiceAutoID(masterId);
            itemDetail.setItemAutoID(Integer.parseInt(itemCode.getItemAutoID()));
            itemDetail.setItemSystemCode(itemCode.getItemSystemCode());
            itemDetail.setItemDescription(itemCode.getItemDescription());
            itemDetail.setWarehouseID(warehouse.getWareHouseAutoID());
            itemDetail.setuOMID(Integer.parseInt(uom.getUnitID()));
            itemDetail.setUnitShortCode(uom.getUnitShortCode());
            itemDetail.setUnitDes(uom.getUnitDes());
            itemDetail.setQty(quantity);
            itemDetail.setAmount(amount);
            itemDetail.setDiscountPercentage(discountPercentage);
            itemDetail.setDiscountAmount(discountAmount);
            itemDetail.setNetAmount(netAmount);
            itemDetail.setRemark(tietRemarks.getText().toString());

            itemDetail.setTaxMasterAutoID(taxMasterAutoID);
            itemDetail.setTaxPercentage(taxPercentage);
            itemDetail.setTaxAmount(taxAmount);
            itemDetail.setItemCode(itemCode);
            updateItemDetail(itemDetail);
        }
    }

    /**
     * Reads the item and warehouse again from the picker texts and asks the server how much of
     * that item the warehouse holds. The quantity compared is the value held when the response
     * arrives.
     */
    private void checkWareHouseStock() {
        int itemCodePos = getSelectionPosition(itemCodeAutoCompleteAdapter.getItemCodes(),
                actvItemCode.getText().toString());
        Datum item = itemCodeAutoCompleteAdapter.getItem(itemCodePos);
        int warehousePos =
                getSelectionPosition(cinvDetailsDropsData.getWarehouse(), actvWarehouse.getText().toString());
        Warehouse warehouse = cinvDetailsDropsData.getWarehouse().get(warehousePos);

        MyCustomDialog progressDialog = MyCustomDialog.Builder(getContext())
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please wait")
                .body("Checking stocks...")
                .build();
        progressDialog.show();
        SPURService.getApiService().checkWarehouseStock(Integer.parseInt(item.getItemAutoID()),
                warehouse.getWareHouseAutoID()).enqueue(new Callback<CheckWarehouseStockResponse>() {
            @Override
            public void onResponse(Call<CheckWarehouseStockResponse> call,
                                   Response<CheckWarehouseStockResponse> response) {
                progressDialog.dismiss();
                // The response can arrive after the sheet is gone; with no context, the dialog and
                // UI work is skipped.
                if (getContext() == null) return;
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        // data is the available stock. Requesting 5 with 3 available shows the
                        // error with "3"; requesting 3 or fewer goes on to add or update.
                        if (quantity <= response.body().getData()) {
                            addOrUpdateItemDetail();
                        } else {
                            MyCustomDialog.simpleErrorDialog(getContext(), "Insufficient Stock",
                                    "The selected warehouse does not have the requested quantity of the selected item. Available stock : "
                                    + response.body().getData());
                        }
                    } else {
                        MyCustomDialog.simpleErrorDialog(getContext(), "Error", response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(getContext(),
                            "Error", ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<CheckWarehouseStockResponse> call, Throwable t) {
                progressDialog.dismiss();
                if (getContext() == null) return;
                MyCustomDialog.simpleErrorDialog(getContext(), "Error", t.getLocalizedMessage());
            }
        });
    }

    /**
     * Sends the invoice id and the existing detail id along with the line values. The discount is
     * sent per unit: total discount 10 over quantity 2 is sent as 5. The tax and net amounts are
     * not sent, only the percentages. Validation has already ensured the quantity is above 0.
     */
    private void updateItemDetail(ItemDetail itemDetail) {
        MyCustomDialog progressDialog = MyCustomDialog.Builder(getContext())
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please wait")
                .body("Updating Item Detail...")
                .build();
        progressDialog.show();
        SPURService.getApiService().updateCustomerInvoiceItemDetail(itemDetail.getInvoiceAutoID(),
                itemDetail.getInvoiceDetailID(),
                itemDetail.getItemAutoID(), itemDetail.getWarehouseID(), itemDetail.getuOMID(), itemDetail.getQty(),
                itemDetail.getAmount(), itemDetail.getDiscountPercentage(),
                itemDetail.getDiscountAmount() / itemDetail.getQty(), itemDetail.getTaxMasterAutoID(),
                itemDetail.getTaxPercentage(), itemDetail.getRemark()).enqueue(new Callback<AddItemDetailResponse>() {
            @Override
            public void onResponse(Call<AddItemDetailResponse> call, Response<AddItemDetailResponse> response) {
                progressDialog.dismiss();
                if (getContext() == null) return;
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        Toast.makeText(getContext(), "Item Detail Updated", Toast.LENGTH_SHORT).show();
                        if (onItemDetailAddedListener != null) {
                            onItemDetailAddedListener.onItemDetailUpdated(itemDetail);
                        }
                        // dismissAllowingStateLoss is used because this callback can run after the
                        // host's state has been saved.
                        dismissAllowingStateLoss();
                    } else {
                        MyCustomDialog.simpleErrorDialog(getContext(), "Error", response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(getContext(),
                            "Error", ErrorUtils.parseError(response).getMessage());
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
     * Same flow as updateItemDetail, without a detail id; the discount is likewise divided by
     * quantity into a per-unit value.
     */
    private void addItemDetail(ItemDetail itemDetail) {
        MyCustomDialog progressDialog = MyCustomDialog.Builder(getContext())
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please wait")
                .body("Adding Item Detail...")
                .build();
        progressDialog.show();
        SPURService.getApiService().addCustomerInvoiceItemDetail(itemDetail.getInvoiceAutoID(),
                itemDetail.getItemAutoID(), itemDetail.getWarehouseID(), itemDetail.getuOMID(), itemDetail.getQty(),
                itemDetail.getAmount(),
                itemDetail.getDiscountPercentage(), itemDetail.getDiscountAmount() / itemDetail.getQty(),
                itemDetail.getTaxMasterAutoID(),
                itemDetail.getTaxPercentage(), itemDetail.getRemark()).enqueue(new Callback<AddItemDetailResponse>() {
            @Override
            public void onResponse(Call<AddItemDetailResponse> call, Response<AddItemDetailResponse> response) {
                progressDialog.dismiss();
                if (getContext() == null) return;
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        Toast.makeText(getContext(), "Item Detail Added", Toast.LENGTH_SHORT).show();
                        // Stores the id assigned by the server so the listener receives a line
                        // that later edits can address.
                        itemDetail.setInvoiceDetailID(response.body().getData().getDocumentDetailID());
                        if (onItemDetailAddedListener != null) {
                            onItemDetailAddedListener.onItemDetailAdded(itemDetail);
                        }
                        dismissAllowingStateLoss();
                    } else {
                        MyCustomDialog.simpleErrorDialog(getContext(), "Error", response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(getContext(),
                            "Error", ErrorUtils.parseError(response).getMessage());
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
     * Checks run in order and stop at the first failure, which shows an error on that field. The
     * tax type and amount range are not checked here; the amount only has to be
     * non-empty.
     */
    private boolean areAllInputsValid() {
        // validate item code
        int itemCodePos = getSelectionPosition(itemCodeAutoCompleteAdapter.getItemCodes(),
                actvItemCode.getText().toString());
        // Checks the text as well as the lookup, so an empty field and a typed value with no
        // matching item both fail.
        if (actvItemCode.getText().length() == 0 || itemCodePos == -1) {
            showTextInputLayoutError(actvItemCode, "Please select an item code");
            return false;
        }

        // validate warehouse
        int warehousePos =
                getSelectionPosition(cinvDetailsDropsData.getWarehouse(), actvWarehouse.getText().toString());
        if (warehousePos == -1) {
            showTextInputLayoutError(actvWarehouse, "Please select a warehouse");
            return false;
        }

        // validate uom
        // Looks the item up again by its code position to get that item's own UOM list. The item
        // check above guarantees the position is found.
        Datum itemCode = itemCodeAutoCompleteAdapter.getItemCodes().get(itemCodePos);
        int uomPos = getSelectionPosition(itemCode.getUOM(), actvUOM.getText().toString());
        if (uomPos == -1) {
            showTextInputLayoutError(actvUOM, "Please select a UOM");
            return false;
        }

        // An empty quantity field would otherwise pass, because its watcher set quantity to 0 and
        // the next check shows a less direct message.
        if (tietQuantity.getText().toString().trim().length() == 0) {
            showTextInputLayoutError(tietQuantity, "Please enter a quantity");
            return false;
        }

        // Uses the last value parsed by the watcher, so this catches a typed 0 or a negative
        // number.
        if (this.quantity <= 0) {
            showTextInputLayoutError(tietQuantity, "Quantity should be more than 0");
            return false;
        }

        if (tietAmount.getText().toString().trim().length() == 0) {
            showTextInputLayoutError(tietAmount, "Please enter an amount");
            return false;
        }

        if (tietDiscountPercentage.getText().toString().trim().length() == 0) {
            showTextInputLayoutError(tietDiscountPercentage, "Please enter a discount percentage");
            return false;
        }

        if (discountPercentage < 0 || discountPercentage > 100) {
            showTextInputLayoutError(tietDiscountPercentage, "Discount percentage should be within 0 to 100");
            return false;
        }

        // Applies even though the watcher may have reset taxPercentage to 0 when no tax type
        // matched.
        if (taxPercentage < 0 || taxPercentage > 100) {
            showTextInputLayoutError(tietTaxPercentage, "Tax percentage should be within 0 to 100");
            return false;
        }

        // A remark is required; an entry made only of spaces counts as empty.
        if (tietRemarks.getText().toString().trim().length() == 0) {
            showTextInputLayoutError(tietRemarks, "Please enter a remark");
            return false;
        }
        return true;
    }

    /**
     * Picking an item resets the UOM field to that item's default unit and limits the UOM picker
     * to that item's units.
     */
    private void setOnItemClickListeners() {
        actvItemCode.setOnItemClickListener((parent, view, position, id) -> {
            hideTextInputLayoutError(actvItemCode);
            // preselect the item's default unit of measure
            String defaultUnitID =
                    itemCodeAutoCompleteAdapter.getItemCodes().get(position).getDefaultUnitOfMeasureID();
            // Cleared first so a unit from an earlier item does not stay when the new item has no
            // unit matching its default id.
            actvUOM.setText("");
            for (UOM uom : itemCodeAutoCompleteAdapter.getItemCodes().get(position).getUOM()) {
                // Unit ids are compared as strings, ignoring case.
                if (uom.getUnitID().equalsIgnoreCase(defaultUnitID)) {
                    actvUOM.setText(uom.toString());
                    break;
                }
            }
            initPicker(getContext(), itemCodeAutoCompleteAdapter.getItemCodes().get(position).getUOM(), actvUOM);
        });

        actvWarehouse.setOnItemClickListener((parent, view, position, id) -> {
            hideTextInputLayoutError(actvWarehouse);
        });

        actvUOM.setOnItemClickListener((parent, view, position, id) -> {
            hideTextInputLayoutError(actvUOM);
        });

        // Picking a tax type copies its percentage into the tax field, which runs the tax watcher
        // and recomputes the amounts.
        actvTaxType.setOnItemClickListener((parent, view, position, id) -> {
            hideTextInputLayoutError(actvTaxType);
            // update tax percentage
            tietTaxPercentage.setText(String.valueOf(cinvDetailsDropsData.getTaxType().get(position).getTaxPercentage()));
        });
    }

    private void setUI() {
        // In edit mode the adapter holds only the saved item, so the item-code lookups in
        // validation and save can find it without a new search.
        if (itemDetail != null) {
            // we are updating not creating
            // blast all the pre-filled data
            itemCodeAutoCompleteAdapter =
                    new ItemCodeAutoCompleteAdapter(getContext(), new ArrayList<>(Collections.singletonList(itemDetail.getItemCode())));
            // Built in the same "code - description" form used for the item field text.
            actvItemCode.setText(itemDetail.getItemSystemCode() + " - " + itemDetail.getItemDescription());

            // The warehouse and tax type texts are set only when an entry with the saved id
            // exists; otherwise the field stays empty and validation will ask for a choice.
            for (Warehouse warehouse : cinvDetailsDropsData.getWarehouse()) {
                if (warehouse.getWareHouseAutoID().equals(itemDetail.getWarehouseID())) {
                    actvWarehouse.setText(warehouse.toString());
                    break;
                }
            }
            for (TaxType taxType : cinvDetailsDropsData.getTaxType()) {
                if (taxType.getTaxMasterAutoID().equals(itemDetail.getTaxMasterAutoID())) {
                    actvTaxType.setText(taxType.toString());
                    break;
                }
            }

            // The UOM text is built from the saved short code and description, and the picker
            // offers the units of the saved item.
            actvUOM.setText(itemDetail.getUnitShortCode() + " - " + itemDetail.getUnitDes());
            initPicker(getContext(), itemDetail.getItemCode().getUOM(), actvUOM);

            quantity = itemDetail.getQty();
            amount = itemDetail.getAmount();
            discountPercentage = itemDetail.getDiscountPercentage();
            // The discount and tax amounts are recomputed from the saved inputs, while netAmount
            // keeps the saved value.
            discountAmount = amount * quantity * (discountPercentage / 100);
            taxPercentage = itemDetail.getTaxPercentage();
            taxAmount = (amount * quantity - discountAmount) * (taxPercentage / 100);
            netAmount = itemDetail.getNetAmount();
            tietRemarks.setText(itemDetail.getRemark());

            textView3.setText("Edit Item Detail");
        }

        // Item suggestions appear only after three characters have been typed.
        actvItemCode.setThreshold(3);
        actvItemCode.setAdapter(itemCodeAutoCompleteAdapter);

        initPicker(getContext(), cinvDetailsDropsData.getWarehouse(), actvWarehouse);
        initPicker(getContext(), cinvDetailsDropsData.getTaxType(), actvTaxType);

        // set hints according to currency
        ((TextInputLayout) tietAmount.getParent().getParent()).setHint("Unit Amount (" + currency.getCurrencyCode() + ")");
        ((TextInputLayout) tietDiscountAmount.getParent().getParent()).setHint("Discount Amount (" + currency.getCurrencyCode() + ")");
        ((TextInputLayout) tietNetAmount.getParent().getParent()).setHint("Net Amount (" + currency.getCurrencyCode() + ")");

        // set some pre-filled data
        tietQuantity.setText(String.valueOf(quantity));
        // These values are shown in add mode as well: quantity 1, and 0.0 for the amount and both
        // percentages.
        tietAmount.setText(String.valueOf(amount));
        tietDiscountPercentage.setText(String.valueOf(discountPercentage));
        tietDiscountAmount.setText(getFormattedPriceString(discountAmount, currency.getDecimalPlaces()));
        tietTaxPercentage.setText(String.valueOf(taxPercentage));
        tietNetAmount.setText(getFormattedPriceString(netAmount, currency.getDecimalPlaces()));


        // make some edit text uneditable
        tietDiscountAmount.setKeyListener(null);
        // The discount amount above and the net amount are display-only; without a key listener
        // the user cannot type in them, but the watchers can still set their text.
        tietNetAmount.setKeyListener(null);

        // setup text watchers for errors
        setErrorClearingTextWatcher(tietRemarks);
        // Clears a field's error once its text changes, since the checks above show errors without
        // removing them.
        setErrorClearingTextWatcher(tietQuantity);
        setErrorClearingTextWatcher(tietDiscountAmount);
        setErrorClearingTextWatcher(tietDiscountPercentage);
        setErrorClearingTextWatcher(tietAmount);
        setErrorClearingTextWatcher(tietNetAmount);
        setErrorClearingTextWatcher(tietTaxPercentage);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the app's transparent bottom sheet style to the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Expands the sheet fully when shown, so the long form does not open partly collapsed.
        getDialog().setOnShowListener(dialog1 -> {
            BottomSheetDialog dialog = (BottomSheetDialog) dialog1;
            FrameLayout bottomSheet =
                    dialog.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });

    }
}
