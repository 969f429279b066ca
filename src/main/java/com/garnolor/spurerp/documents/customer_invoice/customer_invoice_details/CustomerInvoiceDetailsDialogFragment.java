/*
 * Shows one customer invoice in a bottom sheet that opens fully expanded. A caller builds it with
 * newInstance, which stores the invoice as a JSON string and a list position in the arguments.
 * onCreateView parses them back into a Data object, binds the views and calls setUI. setUI fills
 * the header fields, approval list, attachments and action buttons, and calls setItemDetailsView
 * to split lines into item and GL groups and compute the amount breakdown. Attachment taps start
 * DownloadService, and action-button taps go to the OnActionButtonClickListener with the action
 * type, the stored position and the invoice re-serialised as JSON.
 */
package com.garnolor.spurerp.documents.customer_invoice.customer_invoice_details;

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
import androidx.fragment.app.DialogFragment;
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
import com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_details.Attachment;
import com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_details.Data;
import com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_details.Detail;
import com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_details.Discount;
import com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_details.ExtraCharge;
import com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_details.Tax;
import com.garnolor.spurerp.models.ui.action_button.ActionButton;
import com.garnolor.spurerp.services.DownloadService;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the attachments adapter's click callback itself, so setUI can register this fragment
 * as that adapter's listener.
 */
public class CustomerInvoiceDetailsDialogFragment extends BottomSheetDialogFragment implements CINVAttachmentsAdapter.OnAttachmentClickedListener {

    /**
     * Argument key for the invoice JSON; newInstance writes it and onCreateView reads it back, so
     * both sides must use this same constant.
     */
    private static final String KEY_CINV_DETAILS = "customerInvoicDetailsGson";
    private static final String KEY_CINV_POS = "customerInvoicePosition";

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.txtAmount)
    TextView txtAmount;

    @BindView(R.id.llComments)
    LinearLayout llComments;

    @BindView(R.id.txtComments)
    TextView txtComments;

    @BindView(R.id.guideline4)
    Guideline guideline4;

    @BindView(R.id.txtCustomer)
    TextView txtCustomer;

    @BindView(R.id.txtDocumentType)
    TextView txtDocumentType;

    @BindView(R.id.llGLDetails)
    LinearLayout llGLDetails;

    @BindView(R.id.rvCINVGLDetails)
    RecyclerView rvCINVGLDetails;

    @BindView(R.id.txtGLTotal)
    TextView txtGLTotal;

    @BindView(R.id.llItemDetails)
    LinearLayout llItemDetails;

    @BindView(R.id.rvCINVItemDetails)
    RecyclerView rvCINVItemDetails;

    @BindView(R.id.txtItemTotal)
    TextView txtItemTotal;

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

    @BindView(R.id.txtExtraCharges)
    TextView txtExtraCharges;

    @BindView(R.id.clGrandTotal)
    ConstraintLayout clGrandTotal;

    @BindView(R.id.txtGrandTotal)
    TextView txtGrandTotal;

    @BindView(R.id.rvCINVAttachments)
    RecyclerView rvCINVAttachments;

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

    @BindView(R.id.rvCINVApprovalStatus)
    RecyclerView rvCINVApprovalStatus;

    @BindView(R.id.llButtonsContainer)
    LinearLayout llButtonsContainer;

    @BindView(R.id.textView4)
    TextView textView4;

    @BindView(R.id.txtInvoiceDueDate)
    TextView txtInvoiceDueDate;

    @BindView(R.id.textView8)
    TextView textView8;

    @BindView(R.id.txtSegment)
    TextView txtSegment;

    @BindView(R.id.textView18)
    TextView textView18;

    @BindView(R.id.txtCustomerInvoiceDate)
    TextView txtCustomerInvoiceDate;

    @BindView(R.id.textView23)
    TextView textView23;

    @BindView(R.id.txtReference)
    TextView txtReference;

    /**
     * Parsed from the arguments in onCreateView; every other method reads it, so none of them may
     * run before the view is created.
     */
    private Data customerInvoiceDetails;
    /**
     * List position supplied by the caller; it is only handed back unchanged with each
     * action-button click.
     */
    private int position;
    /**
     * May be null or set at any time; the click handler checks it when the button is tapped, not
     * when the buttons are built.
     */
    private OnActionButtonClickListener onActionButtonClickListener;

    /**
     * The values go into a Bundle rather than constructor fields, so the framework can restore
     * them when it recreates the fragment; the string must be JSON that Gson can map onto Data.
     */
    public static CustomerInvoiceDetailsDialogFragment newInstance(String customerInvoicDetailsGson, int position) {

        Bundle args = new Bundle();
        args.putString(KEY_CINV_DETAILS, customerInvoicDetailsGson);
        args.putInt(KEY_CINV_POS, position);

        CustomerInvoiceDetailsDialogFragment fragment = new CustomerInvoiceDetailsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why the transparent
        // bottom-sheet theme is applied here in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_customer_invoice_details_dialog, container, false);
        ButterKnife.bind(this, view);

        // Assumes the fragment was built through newInstance; without arguments getArguments
        // returns null and this line throws.
        customerInvoiceDetails = new Gson().fromJson(getArguments().getString(KEY_CINV_DETAILS), Data.class);
        position = getArguments().getInt(KEY_CINV_POS);

        // Must come after ButterKnife.bind, since setUI writes straight into the bound views.
        setUI();

        return view;
    }

    private void setUI() {

        txtTitle.setText(customerInvoiceDetails.getInvoiceCode());
        txtCustomer.setText(customerInvoiceDetails.getCustomerName());

        // Without a currency the amount falls back to String.valueOf, so 1250.5 shows as "1250.5",
        // with no code and no fixed decimals.
        if (customerInvoiceDetails.getCurrency() != null) {

            txtAmount.setText(DisplayUtils.getFormattedPriceString(customerInvoiceDetails.getTotalValue(),
                                                                   customerInvoiceDetails.getCurrency().getCode(),
                                                                   customerInvoiceDetails.getCurrency().getDecimals()));
            // The grand total shows the invoice's own total value, the same figure as the header
            // amount, not a sum worked out in setItemDetailsView.
            txtGrandTotal.setText(DisplayUtils.getFormattedPriceString(customerInvoiceDetails.getTotalValue(),
                                                                       customerInvoiceDetails.getCurrency().getCode(),
                                                                       customerInvoiceDetails.getCurrency().getDecimals()));

        } else {
            txtAmount.setText(String.valueOf(customerInvoiceDetails.getTotalValue()));
            txtGrandTotal.setText(String.valueOf(customerInvoiceDetails.getTotalValue()));

        }
        txtDocumentType.setText(customerInvoiceDetails.getDocumentTypeLabel());
        txtInvoiceDueDate.setText(DisplayUtils.getFormattedDateString(customerInvoiceDetails.getInvoiceDueDate(),
                                                                      "dd-MM-yyyy",
                                                                      "dd MMM yyyy"));
        txtSegment.setText(customerInvoiceDetails.getSegmentCode());
        txtCustomerInvoiceDate.setText(DisplayUtils.getFormattedDateString(customerInvoiceDetails.getCustomerInvoiceDate(),
                                                                           "dd-MM-yyyy",
                                                                           "dd MMM yyyy"));
        txtReference.setText(customerInvoiceDetails.getReferenceNo());
        txtComments.setText(customerInvoiceDetails.getInvoiceNarration());
        txtCreatedDate.setText("Created on " + DisplayUtils.getFormattedDateString(customerInvoiceDetails.getInvoiceDate(),
                                                                                   "dd-MM-yyyy",
                                                                                   "dd MMM yyyy"));

        setItemDetailsView();

        // Status 1: not confirmed yet, status 4: referred back
        if (customerInvoiceDetails.getDocumentStatus().equals(1)
                || customerInvoiceDetails.getDocumentStatus().equals(4)) {

            // In these two states there is no confirmed date or approver list to show, so the
            // approval section and its divider are hidden.
            txtConfirmedDate.setText(customerInvoiceDetails.getDocumentStatus().equals(1) ? "Not confirmed yet" : "Referred Back");
            llApprovalDetails.setVisibility(View.GONE);
            divider6.setVisibility(View.GONE);
        } else {
            // Any other status expects approval details to be present, because both the confirmed
            // date and the approver list read from them.
            txtConfirmedDate.setText("Confirmed on " + DisplayUtils.getFormattedDateString(customerInvoiceDetails.getApprovalDetails().getConfirmedDate(),
                                                                                           "dd-MM-yyyy",
                                                                                           "dd MMM yyyy"));
            rvCINVApprovalStatus.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            rvCINVApprovalStatus.setAdapter(new CINVApproversAdapter(getContext(), customerInvoiceDetails.getApprovalDetails().getApproved()));
        }

        // The adapter gets the same attachments list that onAttachmentClicked indexes, so a
        // clicked position maps straight back to its Attachment.
        CINVAttachmentsAdapter cinvAttachmentsAdapter = new CINVAttachmentsAdapter(customerInvoiceDetails.getAttachments());
        cinvAttachmentsAdapter.setOnAttachmentClickedListener(this);
        rvCINVAttachments.setLayoutManager(new LinearLayoutManager(getContext(),
                                                                   LinearLayoutManager.VERTICAL,
                                                                   false));
        rvCINVAttachments.setAdapter(cinvAttachmentsAdapter);

        List<ActionButton> actionButtons = customerInvoiceDetails.getActionButtons();

        // Clearing first keeps a repeated setUI call from stacking a second set of buttons.
        llButtonsContainer.removeAllViews();

        // One button is inflated per ActionButton, in list order; its color and icon are resource
        // ids resolved through ContextCompat.
        for (ActionButton button : actionButtons) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_action_button, llButtonsContainer, false);
            MaterialButton btnAction = view.findViewById(R.id.btnAction);

            btnAction.setText(button.getTitle());
            btnAction.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), button.getColor()));
            btnAction.setIcon(ContextCompat.getDrawable(getContext(), button.getIcon()));
            // The invoice is serialised again at click time, so the listener receives the current
            // Data contents as JSON, together with the original position.
            btnAction.setOnClickListener(v -> {

                if (onActionButtonClickListener != null) {
                    onActionButtonClickListener.onActionButtonClicked(button.getActionType(),
                                                                      position,
                                                                      new Gson().toJson(customerInvoiceDetails));
                }
            });

            // Storing the action type as the tag lets each inflated button row be identified by
            // its action.
            view.setTag(button.getActionType());
            llButtonsContainer.addView(view);

        }
    }

    /**
     * Sorts the invoice lines into item and GL groups and shows each group only when it has lines.
     * It then fills the subtotal, discount, extra-charge and tax fields from running sums.
     */
    private void setItemDetailsView() {
        List<Detail> itemDetails = new ArrayList<>();
        List<Detail> glDetails = new ArrayList<>();
        Double itemTotal = 0.0;
        Double GLTotal = 0.0;
        Double taxableAmount = 0.0;

        for (Detail detail : customerInvoiceDetails.getDetails()) {

            // Only the types "Item" and "GL" are counted; lines of any other type appear in
            // neither list nor any total. A null type throws, as switching on a null String does.
            switch (detail.getType()) {
                case "Item":
                    itemDetails.add(detail);
                    itemTotal += detail.getTransactionAmount();
                    // For an item with transaction amount 200 and total after tax 180, 20 is added
                    // to taxableAmount.
                    taxableAmount += (detail.getTransactionAmount() - detail.getTotalAfterTax());
                    break;

                case "GL":
                    glDetails.add(detail);
                    GLTotal += detail.getTransactionAmount();
                    break;
            }

        }

        // An empty group is hidden, but its total below is still written, as 0.
        if (itemDetails.size() > 0) {
            rvCINVItemDetails.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                                                                       false));
            rvCINVItemDetails.setAdapter(new CINVDetailsAdapter(itemDetails));
            llItemDetails.setVisibility(View.VISIBLE);
        } else {
            llItemDetails.setVisibility(View.GONE);
        }

        if (glDetails.size() > 0) {
            rvCINVGLDetails.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                                                                     false));
            rvCINVGLDetails.setAdapter(new CINVDetailsAdapter(glDetails));
            llGLDetails.setVisibility(View.VISIBLE);
        } else {
            llGLDetails.setVisibility(View.GONE);
        }

        txtItemTotal.setText("Total : " + getPriceString(itemTotal, true));

        txtGLTotal.setText("Total : " + getPriceString(GLTotal, true));

        // For example, items totalling 600 and GL lines totalling 400 give a subtotal of 1000.
        Double subTotal = itemTotal + GLTotal;

        txtSubTotal.setText(getPriceString(subTotal, false));

        Double discount = 0.0;
        for (Discount disc : customerInvoiceDetails.getDiscount()) {

            // Every discount is a percentage of the same subtotal, not of what is left after
            // earlier discounts: 10% and 5% on 1000 give 100 + 50 = 150.
            discount += (subTotal * (disc.getDiscountPercentage() / 100.0));
        }

        txtDiscount.setText(getPriceString(discount, false));

        Double extraCharges = 0.0;
        for (ExtraCharge charge : customerInvoiceDetails.getExtraCharges()) {

            extraCharges += charge.getExtraCharge();

            // Every charge goes into the displayed extra-charge total; only charges flagged 1 are
            // also added to taxableAmount.
            if (charge.getIsTaxApplicable().equals(1)) {
                taxableAmount += charge.getExtraCharge();
            }
        }

        txtExtraCharges.setText(getPriceString(extraCharges, false));

        // The tax base is the GL total less the discount, plus taxableAmount; with GL 400,
        // discount 150 and taxableAmount 50 it is 300.
        Double subTotalAfterExtraCharges = (GLTotal - discount) + taxableAmount;

        Double tax = 0.0;
        for (Tax tx : customerInvoiceDetails.getTax()) {

            // Each tax rate applies to that same base, so 18% on 300 adds 54.
            tax += subTotalAfterExtraCharges * (tx.getTaxPercentage() / 100.0);
        }

        txtTax.setText(getPriceString(tax, false));
    }

    /**
     * Formats an amount with the invoice currency, as setUI does. Without a currency, the raw
     * number is returned as plain text.
     */
    private String getPriceString(Double amount, boolean withCode) {
        if (customerInvoiceDetails.getCurrency() == null) {
            return String.valueOf(amount);
        }
        // The per-group totals pass withCode true and carry the currency code; the breakdown
        // figures pass false and use the overload that takes only the decimals.
        return withCode
                ? DisplayUtils.getFormattedPriceString(amount,
                                                       customerInvoiceDetails.getCurrency().getCode(),
                                                       customerInvoiceDetails.getCurrency().getDecimals())
                : DisplayUtils.getFormattedPriceString(amount,
                                                       customerInvoiceDetails.getCurrency().getDecimals());
    }

    /**
     * Can be called before or after the sheet is shown, because each click reads the field at the
     * moment it happens.
     */
    public void setOnActionButtonClickListener(OnActionButtonClickListener onActionButtonClickListener) {
        this.onActionButtonClickListener = onActionButtonClickListener;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The sheet container design_bottom_sheet exists only once the dialog is shown, so the
        // behavior is set to expanded there; the sheet then opens at full height rather than at
        // its peek height.
        getDialog().setOnShowListener(dialog -> {

            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    }

    @Override
    public void onAttachmentClicked(int position) {

        // This position is the adapter index, not the field of the same name; it indexes the same
        // list the adapter was built from.
        Attachment attachment = customerInvoiceDetails.getAttachments().get(position);

        // The id, file name and link travel to DownloadService as intent extras under these keys.
        // startService goes through getActivity, so the fragment must still be attached.
        Intent intent = new Intent(getContext(), DownloadService.class);
        intent.putExtra("downloadFileID", attachment.getId());
        intent.putExtra("downloadFileName", attachment.getFileName());
        intent.putExtra("downloadFileURL", attachment.getLink());
        getActivity().startService(intent);
    }

    /**
     * Implemented by whoever shows the sheet; the position and JSON let it locate and rebuild the
     * invoice the tapped action refers to.
     */
    public interface OnActionButtonClickListener {

        void onActionButtonClicked(ActionButton.ActionType actionType, int position, String customerInvoiceDetailsGson);
    }
}
