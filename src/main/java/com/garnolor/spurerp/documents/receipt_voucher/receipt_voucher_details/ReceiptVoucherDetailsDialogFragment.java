/*
 * Shows one receipt voucher in a fully expanded bottom sheet. newInstance packs the voucher as a
 * JSON string, plus its list position, into the arguments. onCreateView parses that string back
 * into a Data object, and setUI fills every bound view from it. setItemDetailsView sums the item,
 * invoice and add-on tax amounts for the totals, while setUI builds the approval list, the
 * attachment list and one button per action. An attachment tap starts DownloadService, and an
 * action-button tap goes to the listener from setOnActionButtonClickListener with the stored
 * position and the voucher re-serialised as JSON.
 */
package com.garnolor.spurerp.documents.receipt_voucher.receipt_voucher_details;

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
import com.garnolor.spurerp.models.api.documents.receipt_voucher.receipt_voucher_details.AddonTax;
import com.garnolor.spurerp.models.api.documents.receipt_voucher.receipt_voucher_details.Attachment;
import com.garnolor.spurerp.models.api.documents.receipt_voucher.receipt_voucher_details.Data;
import com.garnolor.spurerp.models.api.documents.receipt_voucher.receipt_voucher_details.ItemDetail;
import com.garnolor.spurerp.models.api.documents.receipt_voucher.receipt_voucher_details.MergedDocDetail;
import com.garnolor.spurerp.models.ui.action_button.ActionButton;
import com.garnolor.spurerp.services.DownloadService;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.List;

public class ReceiptVoucherDetailsDialogFragment extends BottomSheetDialogFragment
        implements RVAttachmentsAdapter.OnAttachmentClickedListener {

    /**
     * These argument keys are shared by newInstance and onCreateView, so renaming one without the
     * other leaves the voucher or the position unread.
     */
    private static final String KEY_RV_DETAILS = "receiptVoucherDetailsGson";
    private static final String KEY_RV_POS = "receiptVoucherPosition";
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
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtDocumentType)
    TextView txtDocumentType;
    @BindView(R.id.txtAddress)
    TextView txtAddress;
    @BindView(R.id.llInvoiceDetails)
    LinearLayout llInvoiceDetails;
    @BindView(R.id.rvRVInvoiceDetails)
    RecyclerView rvRVInvoiceDetails;
    @BindView(R.id.txtInvoiceTotal)
    TextView txtInvoiceTotal;
    @BindView(R.id.llGLDetails)
    LinearLayout llGLDetails;
    @BindView(R.id.rvPVGLDetails)
    RecyclerView rvPVGLDetails;
    @BindView(R.id.txtGLTotal)
    TextView txtGLTotal;
    @BindView(R.id.llItemDetails)
    LinearLayout llItemDetails;
    @BindView(R.id.rvRVItemDetails)
    RecyclerView rvRVItemDetails;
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
    @BindView(R.id.rvRVAttachments)
    RecyclerView rvRVAttachments;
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
    @BindView(R.id.rvRVApprovalStatus)
    RecyclerView rvRVApprovalStatus;
    @BindView(R.id.llButtonsContainer)
    LinearLayout llButtonsContainer;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.txtReceiptVoucherDate)
    TextView txtReceiptVoucherDate;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.txtReference)
    TextView txtReference;
    @BindView(R.id.textView18)
    TextView textView18;
    @BindView(R.id.txtSegment)
    TextView txtSegment;
    @BindView(R.id.textView23)
    TextView textView23;
    @BindView(R.id.txtPayment)
    TextView txtPayment;
    @BindView(R.id.txtGrandTotal)
    TextView txtGrandTotal;
    /**
     * Set in onCreateView before setUI runs; setUI, the button clicks and onAttachmentClicked all
     * read it, so none of them may run earlier.
     */
    private Data receiptVoucherDetails;
    /**
     * Not used for display; it is passed back unchanged with every action click.
     */
    private int position;
    /**
     * May stay null, and action clicks are then ignored rather than failing.
     */
    private OnActionButtonClickListener onActionButtonClickListener;


    /**
     * The voucher travels as a String so the Bundle needs only a String and an int; the string
     * must be JSON that Gson can map onto Data.
     */
    public static ReceiptVoucherDetailsDialogFragment newInstance(String recentVoucherDetailsGson, int position) {

        Bundle args = new Bundle();
        args.putString(KEY_RV_DETAILS, recentVoucherDetailsGson);
        args.putInt(KEY_RV_POS, position);
        ReceiptVoucherDetailsDialogFragment fragment = new ReceiptVoucherDetailsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to be called before the dialog is created, which is why it sits in onCreate
        // rather than in a later callback.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog already exists by onViewCreated; design_bottom_sheet is the Material sheet
        // container, and forcing STATE_EXPANDED stops a tall voucher from opening at the collapsed
        // peek height.
        getDialog().setOnShowListener(dialog -> {           //Expands the bottom sheet when the dialog is shown
            BottomSheetDialog d = (BottomSheetDialog) dialog;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_receipt_voucher_details_dialog, container, false);
        // Binding has to come before setUI, because setUI writes straight into the bound fields.
        ButterKnife.bind(this, view);
        // The @SuppressWarnings covers getArguments() possibly being null; only a fragment built
        // through newInstance is sure to carry both keys.
        receiptVoucherDetails = new Gson().fromJson(getArguments().getString(KEY_RV_DETAILS), Data.class);
        position = getArguments().getInt(KEY_RV_POS);
        setUI();
        return view;
    }

    /**
     * Fills the header, amounts, payment, dates and status, then hands the totals to
     * setItemDetailsView and builds the approval, attachment and action-button lists; it runs once
     * each time the view is created.
     */
    private void setUI() {
        txtTitle.setText(receiptVoucherDetails.getDocumentCode());
        txtName.setText(receiptVoucherDetails.getCustomerName());
        txtDocumentType.setText(receiptVoucherDetails.getDocumentTypeLabel());

        // Without a currency, the raw double is shown through String.valueOf, for example 1500
        // becomes "1500.0"; header and grand total always show the same amount.
        if (receiptVoucherDetails.getCurrency() != null) {
            txtAmount.setText(DisplayUtils.getFormattedPriceString(
                    receiptVoucherDetails.getTransactionAmount(),
                    receiptVoucherDetails.getCurrency().getCode(),
                    receiptVoucherDetails.getCurrency().getDecimals()));

            txtGrandTotal.setText(DisplayUtils.getFormattedPriceString(
                    receiptVoucherDetails.getTransactionAmount(),
                    receiptVoucherDetails.getCurrency().getCode(),
                    receiptVoucherDetails.getCurrency().getDecimals()));
        } else {
            txtAmount.setText(String.valueOf(receiptVoucherDetails.getTransactionAmount()));
            txtGrandTotal.setText(String.valueOf(receiptVoucherDetails.getTransactionAmount()));
        }

        txtReceiptVoucherDate.setText(DisplayUtils.getFormattedDateString(
                receiptVoucherDetails.getDocumentDate(), "dd-MM-yyyy",
                "dd MMM yyyy"));

        // A modeOfPayment of 1 is labelled Cash and any other value Bank, so code "BNK" with mode
        // 2 reads "BNK - Bank".
        txtPayment.setText(receiptVoucherDetails.getBankGLSecondaryCode() + " - " +
                ((receiptVoucherDetails.getModeOfPayment() == 1) ? "Cash" : "Bank"));

        txtReference.setText(receiptVoucherDetails.getReferanceNo());

        txtSegment.setText(receiptVoucherDetails.getSegmentCode());

        txtComments.setText(receiptVoucherDetails.getRVNarration());

        // The created line reuses the document date, parsed with the dd-MM-yyyy pattern and shown
        // in the dd MMM yyyy pattern, the same as the voucher date above.
        txtCreatedDate.setText("Created on " + DisplayUtils.getFormattedDateString(
                receiptVoucherDetails.getDocumentDate(), "dd-MM-yyyy",
                "dd MMM yyyy"));

        setItemDetailsView();

        // Status 4 shows "Referred Back" and status 1 "Not confirmed yet", and both hide the
        // approval block and its divider; every other status reads getApprovalDetails() for the
        // confirmed date and the approvers, so it needs approval details present.
        if (receiptVoucherDetails.getStatus() == 1 || receiptVoucherDetails.getStatus() == 4) {
            txtConfirmedDate.setText(receiptVoucherDetails.getStatus() == 4 ?
                    "Referred Back" : "Not confirmed yet");
            llApprovalDetails.setVisibility(View.GONE);
            divider6.setVisibility(View.GONE);
        } else {
            txtConfirmedDate.setText("Confirmed on " + DisplayUtils.getFormattedDateString(
                    receiptVoucherDetails.getApprovalDetails().getConfirmedDate(),
                    "dd-MM-yyyy", "dd MMM yyyy"));

            rvRVApprovalStatus.setLayoutManager(new LinearLayoutManager(getContext(),
                    RecyclerView.VERTICAL, false));
            rvRVApprovalStatus.setAdapter(new RVApproversAdapter(getContext(),
                    receiptVoucherDetails.getApprovalDetails().getApproved()));
        }

        // This fragment is the adapter's click listener, so the index of a tapped row comes back
        // to onAttachmentClicked, which uses it on this same attachments list.
        RVAttachmentsAdapter attachmentsAdapter = new RVAttachmentsAdapter(
                receiptVoucherDetails.getAttachments());
        attachmentsAdapter.setOnAttachmentClickedListener(this);
        rvRVAttachments.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false));
        rvRVAttachments.setAdapter(attachmentsAdapter);

        List<ActionButton> actionButtons = receiptVoucherDetails.getActionButtons();
        // Emptying the container first leaves exactly one inflated button per action in the list.
        llButtonsContainer.removeAllViews();
        for (ActionButton actionButton : actionButtons) {
            View view = LayoutInflater.from(getContext())
                    .inflate(R.layout.layout_action_button, llButtonsContainer, false);
            MaterialButton button = view.findViewById(R.id.btnAction);
            button.setText(actionButton.getTitle());
            // getColor and getIcon are used as resource ids, for a colour-state list and a
            // drawable.
            button.setBackgroundTintList(ContextCompat.getColorStateList(getContext(),
                    actionButton.getColor()));
            button.setIcon(ContextCompat.getDrawable(getContext(), actionButton.getIcon()));
            // The listener field is read when the button is clicked, so a listener set after the
            // sheet opens still receives clicks.
            button.setOnClickListener(view1 -> {
                if (onActionButtonClickListener != null) {
                    onActionButtonClickListener.onActionButtonClicked(
                            actionButton.getActionType(), position, new Gson().toJson(receiptVoucherDetails));
                }
            });
            // The action type is kept as the view's tag as well.
            view.setTag(actionButton.getActionType());
            llButtonsContainer.addView(view);
        }
    }

    /**
     * For example, items of 100 and 50 plus one invoice of 200 give an item total of 150, an
     * invoice total of 200 and a subtotal of 350; the tax line is the sum of the add-on tax
     * amounts.
     */
    private void setItemDetailsView() {

        List<ItemDetail> itemDetails = receiptVoucherDetails.getItemDetails();
        List<MergedDocDetail> invoiceDetails = receiptVoucherDetails.getDocumentDetails();

        // Each sum starts at 0, so an empty list yields a 0 total and its section is hidden.
        double itemTotalAmount = 0;
        for (ItemDetail itemDetail : receiptVoucherDetails.getItemDetails()) {
            itemTotalAmount += itemDetail.getTotalAmount();
        }

        double invoiceTotalAmount = 0;
        for (MergedDocDetail invoiceDetail : invoiceDetails) {
            invoiceTotalAmount += invoiceDetail.getTotalAmount();
        }

        // A section is shown only when it has rows, but its "Total :" text is set either way.
        if (itemDetails.size() > 0) {
            rvRVItemDetails.setLayoutManager(new LinearLayoutManager(getContext(),
                    RecyclerView.VERTICAL, false));
            rvRVItemDetails.setAdapter(new RVItemDetailsAdapter(itemDetails,
                    receiptVoucherDetails.getCurrency()));
            llItemDetails.setVisibility(View.VISIBLE);
        } else {
            llItemDetails.setVisibility(View.GONE);
        }
        txtItemTotal.setText("Total : " + (receiptVoucherDetails.getCurrency() != null ?
                DisplayUtils.getFormattedPriceString(itemTotalAmount,
                receiptVoucherDetails.getCurrency().getCode(),
                receiptVoucherDetails.getCurrency().getDecimals()) : String.valueOf(itemTotalAmount)));

        if (invoiceDetails.size() > 0) {
            rvRVInvoiceDetails.setLayoutManager(new LinearLayoutManager(getContext(),
                    RecyclerView.VERTICAL, false));
            rvRVInvoiceDetails.setAdapter(new RVInvoiceDetailsAdapter(getContext(),
                    invoiceDetails, receiptVoucherDetails.getCurrency()));
            llInvoiceDetails.setVisibility(View.VISIBLE);
        } else {
            llInvoiceDetails.setVisibility(View.GONE);
        }

        txtInvoiceTotal.setText("Total : " + (receiptVoucherDetails.getCurrency() != null ?
                DisplayUtils.getFormattedPriceString(invoiceTotalAmount,
                receiptVoucherDetails.getCurrency().getCode(),
                receiptVoucherDetails.getCurrency().getDecimals()) : String.valueOf(invoiceTotalAmount)));

        // The subtotal and tax lines call the getFormattedPriceString form that takes only the
        // decimals, unlike the item and invoice totals, which also pass the currency code.
        txtSubTotal.setText(receiptVoucherDetails.getCurrency() != null ?
                DisplayUtils.getFormattedPriceString(itemTotalAmount + invoiceTotalAmount
                , receiptVoucherDetails.getCurrency().getDecimals())
                : String.valueOf(itemTotalAmount + invoiceTotalAmount));

        double taxTotal = 0;
        for (AddonTax addon : receiptVoucherDetails.getAddonTax()) {
            taxTotal+= addon.getTaxAmount();
        }
        txtTax.setText(receiptVoucherDetails.getCurrency() != null ?
                DisplayUtils.getFormattedPriceString(taxTotal,
                receiptVoucherDetails.getCurrency().getDecimals()) : String.valueOf(taxTotal));
    }

    /**
     * Should be set before the user taps a button; clicks that arrive while it is unset are
     * dropped.
     */
    public void setOnActionButtonClickListener(OnActionButtonClickListener onActionButtonClickListener) {
        this.onActionButtonClickListener = onActionButtonClickListener;
    }

    /**
     * The position is the adapter index and goes straight into getAttachments(); the id, file name
     * and link reach DownloadService as the downloadFileID, downloadFileName and downloadFileURL
     * extras, started through the host activity.
     */
    @Override
    public void onAttachmentClicked(int position) {
        Attachment attachment = receiptVoucherDetails.getAttachments().get(position);

        Intent intent = new Intent(getContext(), DownloadService.class);
        intent.putExtra("downloadFileID", attachment.getId());
        intent.putExtra("downloadFileName", attachment.getFileName());
        intent.putExtra("downloadFileURL", attachment.getLink());
        getActivity().startService(intent);
    }

    /**
     * Implemented by the caller to receive the action type, the position given to newInstance and
     * the voucher as JSON, so no Data object is shared.
     */
    public interface OnActionButtonClickListener {
        void onActionButtonClicked(ActionButton.ActionType actionType, int position,
                                   String receiptVoucherDetails);
    }
}
