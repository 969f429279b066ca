/*
 * Shows one supplier invoice as a bottom sheet: header fields, item and GL lines with totals,
 * discount and tax, approval state, attachments and action buttons. newInstance stores the invoice
 * as a JSON string and a list position in the fragment arguments. onCreateView binds the views,
 * parses that JSON into a Data object and calls setUI, which fills each section and calls
 * setItemDetailsView for the line and amount figures. Clicks leave the sheet in two ways: an
 * attachment tap starts DownloadService, and an action button hands its action type, the position
 * and a fresh JSON copy of the invoice to the listener set through setOnActionButtonClickListener.
 */
package com.garnolor.spurerp.documents.supplier_invoice.bsi_details;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.supplier_invoice_details.Addon;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.supplier_invoice_details.Attachment;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.supplier_invoice_details.Data;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.supplier_invoice_details.Detail;
import com.garnolor.spurerp.models.ui.action_button.ActionButton;
import com.garnolor.spurerp.services.DownloadService;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class SupplierInvoiceDetailsDialogFragment extends BottomSheetDialogFragment implements BSIAttachmentsAdapter.OnAttachmentClickedListener {
    /**
     * Argument keys written by newInstance and read back in onCreateView; both sides must use the
     * same constant.
     */
    private static final String KEY_BSI_DETAILS = "supplierInvoicDetailsGson";
    private static final String KEY_BSI_POS = "supplierInvoicePosition";

    /**
     * Receives action button taps. The position is the one given to newInstance, and the details
     * string is the invoice serialized again to JSON, so the caller can rebuild a Data object the
     * same way this class does.
     */
    public interface OnActionButtonClickListener {
        void onActionButtonClicked(ActionButton.ActionType buttonActionType, int supplierInvoicePosition, String supplierInvoiceDetails);
    }

    /**
     * The view fields below are filled by ButterKnife.bind in onCreateView through the matching
     * _ViewBinding class, so they can only be used after that call.
     */
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.llComments)
    LinearLayout llComments;
    @BindView(R.id.txtComments)
    TextView txtComments;
    @BindView(R.id.txtAmount)
    TextView txtAmount;
    @BindView(R.id.guideline4)
    Guideline guideline4;
    @BindView(R.id.txtSupplier)
    TextView txtSupplier;
    @BindView(R.id.txtDocumentType)
    TextView txtDocumentType;
    @BindView(R.id.llItemDetails)
    LinearLayout llItemDetails;
    @BindView(R.id.rvBSIItemDetails)
    RecyclerView rvBSIItemDetails;
    @BindView(R.id.txtItemTotal)
    TextView txtItemTotal;
    @BindView(R.id.llGLDetails)
    LinearLayout llGLDetails;
    @BindView(R.id.rvBSIGLDetails)
    RecyclerView rvBSIGLDetails;
    @BindView(R.id.txtGLTotal)
    TextView txtGLTotal;
    @BindView(R.id.clAmountDetails)
    ConstraintLayout clAmountDetails;
    @BindView(R.id.txtSubTotalText)
    TextView txtSubTotalText;
    @BindView(R.id.txtSubTotal)
    TextView txtSubTotal;
    @BindView(R.id.txtDiscountText)
    TextView txtDiscountText;
    @BindView(R.id.txtDiscount)
    TextView txtDiscount;
    @BindView(R.id.txtTaxText)
    TextView txtTaxText;
    @BindView(R.id.txtTax)
    TextView txtTax;
    @BindView(R.id.rvBSIAttachments)
    RecyclerView rvBSIAttachments;
    @BindView(R.id.txtCreatedDate)
    TextView txtCreatedDate;
    @BindView(R.id.txtConfirmedDate)
    TextView txtConfirmedDate;
    @BindView(R.id.divider6)
    View divider6;
    @BindView(R.id.llApprovalDetails)
    LinearLayout llApprovalDetails;
    @BindView(R.id.txtApprovalsText)
    TextView txtApprovalsText;
    @BindView(R.id.rvBSIApprovalStatus)
    RecyclerView rvBSIApprovalStatus;
    @BindView(R.id.llButtonsContainer)
    LinearLayout llButtonsContainer;
    @BindView(R.id.txtInvoiceDueDate)
    TextView txtInvoiceDueDate;
    @BindView(R.id.txtSupplierInvoiceNo)
    TextView txtSupplierInvoiceNo;
    @BindView(R.id.txtSupplierInvoiceDate)
    TextView txtSupplierInvoiceDate;
    @BindView(R.id.txtReference)
    TextView txtReference;
    @BindView(R.id.txtGrandTotal)
    TextView txtGrandTotal;

    /**
     * Passes its values through arguments rather than constructor parameters, so they survive the
     * framework recreating the fragment; supplierInvoiceDetails must be JSON that Gson can map
     * onto Data.
     */
    public static SupplierInvoiceDetailsDialogFragment newInstance(String supplierInvoiceDetails, int supplierInvoicePosition) {
        Bundle args = new Bundle();
        args.putString(KEY_BSI_DETAILS, supplierInvoiceDetails);
        args.putInt(KEY_BSI_POS, supplierInvoicePosition);
        SupplierInvoiceDetailsDialogFragment fragment = new SupplierInvoiceDetailsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Parsed from the argument JSON on each onCreateView, then read by setUI, the button click
     * handler and onAttachmentClicked.
     */
    private Data supplierInvoiceDetails;
    private int position;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because the dialog is built after this step, so the style
        // is already in place when that happens.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_supplier_invoice_details_dialog, container, false);
        // Binding has to come before setUI, because setUI writes to the bound view fields.
        ButterKnife.bind(this, rootView);

        // getArguments is expected to be non-null, which holds when the fragment is created
        // through newInstance.
        supplierInvoiceDetails = new Gson().fromJson(getArguments().getString(KEY_BSI_DETAILS), Data.class);
        position = getArguments().getInt(KEY_BSI_POS);

        setUI();
        return rootView;
    }

    private void setUI() {
        txtTitle.setText(supplierInvoiceDetails.getBsiCode());
        txtSupplier.setText(supplierInvoiceDetails.getSupplierName());

        // Without a currency the raw double is shown, so 1250.5 prints as "1250.5" and not as a
        // formatted price.
        if(supplierInvoiceDetails.getCurrency() != null) {
            txtAmount.setText(DisplayUtils.getFormattedPriceString(supplierInvoiceDetails.getTotalValue(), supplierInvoiceDetails.getCurrency().getCode(), supplierInvoiceDetails.getCurrency().getDecimals()));
            txtGrandTotal.setText(DisplayUtils.getFormattedPriceString(supplierInvoiceDetails.getTotalValue(), supplierInvoiceDetails.getCurrency().getCode(), supplierInvoiceDetails.getCurrency().getDecimals()));
        }else{
            txtAmount.setText(String.valueOf(supplierInvoiceDetails.getTotalValue()));
            txtGrandTotal.setText(String.valueOf(supplierInvoiceDetails.getTotalValue()));
        }

        txtDocumentType.setText(supplierInvoiceDetails.getDocumentTypeLabel());
        // Dates arrive in yyyy-MM-dd form and are shown as day, short month name and year.
        txtInvoiceDueDate.setText(DisplayUtils.getFormattedDateString(supplierInvoiceDetails.getInvoiceDueDate(), "yyyy-MM-dd", "dd MMM yyyy"));
        txtSupplierInvoiceNo.setText(supplierInvoiceDetails.getSupInvNo());
        txtSupplierInvoiceDate.setText(DisplayUtils.getFormattedDateString(supplierInvoiceDetails.getSupInvDate(), "yyyy-MM-dd", "dd MMM yyyy"));
        txtReference.setText(supplierInvoiceDetails.getRef());
        txtComments.setText(supplierInvoiceDetails.getNarration());
        txtCreatedDate.setText("Created on " + DisplayUtils.getFormattedDateString(supplierInvoiceDetails.getDocumentDate(), "yyyy-MM-dd", "dd MMM yyyy"));

        setItemDetailsView();

        // Statuses "1" and "4" have no approval data to show. Any other status reads
        // getApprovalDetails, and its confirmed date is parsed with the dd-MM-yyyy pattern, unlike
        // the yyyy-MM-dd dates above.
        if(!supplierInvoiceDetails.getStatus().equals("1") && !supplierInvoiceDetails.getStatus().equals("4")){
            txtConfirmedDate.setText("Confirmed on " + DisplayUtils.getFormattedDateString(supplierInvoiceDetails.getApprovalDetails().getConfirmedDate(), "dd-MM-yyyy", "dd MMM yyyy"));
            rvBSIApprovalStatus.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            rvBSIApprovalStatus.setAdapter(new BSIApproversAdapter(getContext(), supplierInvoiceDetails.getApprovalDetails().getApproved()));
        }
        else {
            // Status "1" shows "Not confirmed yet" and "4" shows "Referred Back"; in both cases
            // the approval list and its divider are hidden.
            txtConfirmedDate.setText(supplierInvoiceDetails.getStatus().equals("1") ? "Not confirmed yet" : "Referred Back");
            llApprovalDetails.setVisibility(View.GONE);
            divider6.setVisibility(View.GONE);
        }

        // The adapter gets the same list that onAttachmentClicked indexes into, so a clicked
        // position maps straight to its attachment.
        BSIAttachmentsAdapter adapter = new BSIAttachmentsAdapter(supplierInvoiceDetails.getAttachments());
        adapter.setOnAttachmentClickedListener(this);
        rvBSIAttachments.setLayoutManager(new LinearLayoutManager(getContext(),  LinearLayoutManager.VERTICAL, false));
        rvBSIAttachments.setAdapter(adapter);

        List<ActionButton> buttons = supplierInvoiceDetails.getActionButtons();

        // Clearing the container first keeps buttons from piling up if setUI runs again on it.
        llButtonsContainer.removeAllViews();

        for(ActionButton button : buttons){
            View buttonView = LayoutInflater.from(getContext()).inflate(R.layout.layout_action_button, llButtonsContainer, false);
            MaterialButton materialButton = buttonView.findViewById(R.id.btnAction);
            materialButton.setText(button.getTitle());
            materialButton.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), button.getColor()));
            materialButton.setIcon(ContextCompat.getDrawable(getContext(), button.getIcon()));

            // The listener is read when the button is tapped, not when the button is built, so it
            // may be set after the sheet is shown; with no listener set, a tap does nothing.
            materialButton.setOnClickListener(v -> {
                if(onActionButtonClickListener != null) {
                    onActionButtonClickListener.onActionButtonClicked(button.getActionType(), position, new Gson().toJson(supplierInvoiceDetails));
                }
            });

            // Each button view is tagged with its action type, so it can be found by type inside
            // the container.
            buttonView.setTag(button.getActionType());
            llButtonsContainer.addView(buttonView);
        }
    }

    /**
     * Splits the invoice lines by type into an Item list and a GL list and sums the transaction
     * amounts of each. Lines of any other type are left out of both lists and all the totals. A
     * section is hidden when its list is empty.
     */
    private void setItemDetailsView(){
        List<Detail> itemDetails = new ArrayList<>();
        List<Detail> glDetails = new ArrayList<>();
        double totalItemCost = 0;
        double totalGLCost = 0;
        for(Detail detail : supplierInvoiceDetails.getDetails()){
            switch (detail.getType()) {
                case "GL":
                    glDetails.add(detail);
                    totalGLCost += detail.getTransactionAmount();
                    break;
                case "Item":
                    itemDetails.add(detail);
                    totalItemCost += detail.getTransactionAmount();
                    break;
                default:
                    break;
            }
        }
        if(itemDetails.size() > 0) {
            rvBSIItemDetails.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            rvBSIItemDetails.setAdapter(new BSIDetailsAdapter(itemDetails));
            llItemDetails.setVisibility(View.VISIBLE);
        } else {
            llItemDetails.setVisibility(View.GONE);
        }

        if(glDetails.size() > 0) {
            rvBSIGLDetails.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            rvBSIGLDetails.setAdapter(new BSIDetailsAdapter(glDetails));
            llGLDetails.setVisibility(View.VISIBLE);
        } else {
            llGLDetails.setVisibility(View.GONE);
        }

        txtItemTotal.setText("Total : " + (supplierInvoiceDetails.getCurrency() != null ? DisplayUtils.getFormattedPriceString(totalItemCost, supplierInvoiceDetails.getCurrency().getCode(), supplierInvoiceDetails.getCurrency().getDecimals()) : String.valueOf(totalItemCost)));
        txtGLTotal.setText("Total : " + (supplierInvoiceDetails.getCurrency() != null ? DisplayUtils.getFormattedPriceString(totalGLCost, supplierInvoiceDetails.getCurrency().getCode(), supplierInvoiceDetails.getCurrency().getDecimals()) : String.valueOf(totalGLCost)));

        // Worked example: Item lines of 100 and 50 and a GL line of 50 give a sub total of 200. A
        // 10 percent general discount gives 20, so tax is charged on 180. Addons of 5 and 10
        // percent then give 9 + 18 = 27 tax.
        double subTotal = totalItemCost + totalGLCost;
        // Sub total, discount and tax use the overload that takes only the decimal count, so no
        // currency code is passed, unlike the two section totals.
        txtSubTotal.setText(supplierInvoiceDetails.getCurrency() != null ? DisplayUtils.getFormattedPriceString(subTotal, supplierInvoiceDetails.getCurrency().getDecimals()) : String.valueOf(subTotal));

        double totalDiscount = supplierInvoiceDetails.getGeneralDiscountPercentage() * subTotal / 100.0;
        txtDiscount.setText(supplierInvoiceDetails.getCurrency() != null ? DisplayUtils.getFormattedPriceString(totalDiscount, supplierInvoiceDetails.getCurrency().getDecimals()) : String.valueOf(totalDiscount));
        // Tax is applied on the discounted sub total
        double taxable = subTotal - totalDiscount;
        double tax = 0;
        for(Addon addon: supplierInvoiceDetails.getAddon()){
            // Each addon percentage is a string parsed here, and a value Double.parseDouble cannot
            // read throws NumberFormatException. The percentages all apply to the same taxable
            // base, so they add up and do not compound.
            tax = tax + taxable * Double.parseDouble(addon.getTaxPercentage()) / 100.0;
        }
        txtTax.setText(supplierInvoiceDetails.getCurrency() != null ? DisplayUtils.getFormattedPriceString(tax, supplierInvoiceDetails.getCurrency().getDecimals()) : String.valueOf(tax));
    }

    /**
     * Set from outside through the setter and may be null; it is checked at each tap.
     */
    private OnActionButtonClickListener onActionButtonClickListener;

    public void setOnActionButtonClickListener(OnActionButtonClickListener onActionButtonClickListener) {
        this.onActionButtonClickListener = onActionButtonClickListener;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The show listener runs once the dialog is on screen and its sheet container exists. It
        // forces the expanded state, so the sheet opens at full height and not at its collapsed
        // peek height.
        getDialog().setOnShowListener(dialog -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog;
            FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    }

    @Override
    public void onAttachmentClicked(int attachmentPos) {
        // attachmentPos comes from BSIAttachmentsAdapter and indexes the same attachments list
        // that adapter was given. The service receives the file id, name and link as extras and
        // carries out the download.
        Attachment attachment = supplierInvoiceDetails.getAttachments().get(attachmentPos);
        Intent intent = new Intent(getContext(), DownloadService.class);
        intent.putExtra("downloadFileID", attachment.getId());
        intent.putExtra("downloadFileName", attachment.getFileName());
        intent.putExtra("downloadFileURL", attachment.getLink());
        getActivity().startService(intent);
    }
}
