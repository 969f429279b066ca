/*
 * Shows one payment voucher's details in a bottom sheet that opens fully expanded. The caller
 * passes the voucher as a Gson JSON string and a list position through newInstance. onCreateView
 * parses that string into a Data object, binds the views with ButterKnife and fills them in setUI,
 * which hands the line sections and their totals to setItemDetailsView. Action buttons come from
 * the voucher's own list and report each click to a listener the host sets with
 * setOnActionButtonClickListener, along with the same position and a fresh JSON copy of the
 * voucher; without a listener, clicks do nothing. Tapping an attachment starts DownloadService for
 * that attachment.
 */
package com.garnolor.spurerp.documents.payment_voucher.payment_voucher_details;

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
import com.garnolor.spurerp.models.api.documents.payment_voucher.payment_voucher_details.Attachment;
import com.garnolor.spurerp.models.api.documents.payment_voucher.payment_voucher_details.Data;
import com.garnolor.spurerp.models.api.documents.payment_voucher.payment_voucher_details.ItemDetail;
import com.garnolor.spurerp.models.api.documents.payment_voucher.payment_voucher_details.MergedDocDetail;
import com.garnolor.spurerp.models.api.documents.payment_voucher.payment_voucher_details.TaxDetail;
import com.garnolor.spurerp.models.ui.action_button.ActionButton;
import com.garnolor.spurerp.services.DownloadService;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.List;

/**
 * The fragment acts as the attachment adapter's click listener, so attachment taps come back to
 * onAttachmentClicked with a row position.
 */
public class PaymentVoucherDetailsDialogFragment extends BottomSheetDialogFragment implements PVAttachmentsAdapter.OnAttachmentClickedListener {
    /**
     * newInstance writes the arguments under these keys and onCreateView reads them back under the
     * same keys, so the two must stay in step.
     */
    private static final String KEY_PV_DETAILS = "paymentVoucherDetailsGson";
    private static final String KEY_PV_POS = "paymentVoucherPosition";

    /**
     * The parsed voucher is shared by setUI, setItemDetailsView, the button click lambdas and
     * onAttachmentClicked, and it is assigned in onCreateView before any of them run.
     */
    private Data paymentVoucherDetails;
    /**
     * The position the caller passed in is returned unchanged with every action click, so the host
     * can tell which voucher the dialog showed.
     */
    private int position;
    /**
     * This stays null until the host sets it, and button clicks check for null and are dropped
     * while it is unset.
     */
    private OnActionButtonClickListener onActionButtonClickListener;

    /**
     * The bound view fields are assigned by ButterKnife.bind in onCreateView and stay null before
     * that call.
     */
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.llComments)
    LinearLayout llComments;
    @BindView(R.id.txtComments)
    TextView txtComments;
    @BindView(R.id.txtAmount)
    TextView txtAmount;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtDocumentType)
    TextView txtDocumentType;
    @BindView(R.id.txtAddress)
    TextView txtAddress;
    @BindView(R.id.llInvoiceDetails)
    LinearLayout llInvoiceDetails;
    @BindView(R.id.rvPVInvoiceDetails)
    RecyclerView rvPVInvoiceDetails;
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
    @BindView(R.id.rvPVItemDetails)
    RecyclerView rvPVItemDetails;
    @BindView(R.id.txtItemTotal)
    TextView txtItemTotal;
    @BindView(R.id.clAmountDetails)
    ConstraintLayout clAmountDetails;
    @BindView(R.id.guideline4)
    Guideline guideline4;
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
    @BindView(R.id.rvPVAttachments)
    RecyclerView rvPVAttachments;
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
    @BindView(R.id.rvPVApprovalStatus)
    RecyclerView rvPVApprovalStatus;
    @BindView(R.id.llButtonsContainer)
    LinearLayout llButtonsContainer;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.txtPaymentVoucherDate)
    TextView txtPaymentVoucherDate;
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
     * Android recreates fragments through this no-argument constructor, which is why the voucher
     * travels in the arguments Bundle rather than as constructor parameters.
     */
    public PaymentVoucherDetailsDialogFragment() {
        // Required empty public constructor
    }

    /**
     * The JSON and position go into the arguments so they survive the fragment being recreated,
     * and the JSON must deserialize into Data because onCreateView parses it as that type.
     */
    public static PaymentVoucherDetailsDialogFragment newInstance(String paymentVoucherDetailsGson, int position) {
        Bundle args = new Bundle();
        args.putString(KEY_PV_DETAILS, paymentVoucherDetailsGson);
        args.putInt(KEY_PV_POS, position);
        PaymentVoucherDetailsDialogFragment fragment = new PaymentVoucherDetailsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle has to run before the dialog is built, so it is called in onCreate to make the
        // TransparentBottomSheetDialog theme apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Material sheet container (design_bottom_sheet) can only be looked up once the dialog
        // is shown, so expansion waits for the show event. It then forces the sheet fully open
        // instead of stopping at its peek height.
        getDialog().setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;

            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_payment_voucher_details_dialog, container, false);
        // Binding has to happen before setUI, because setUI writes to the bound fields.
        ButterKnife.bind(this, view);

        // getArguments() is assumed non-null, so the fragment must be created through newInstance.
        // Each time the view is created, the voucher is parsed again from the stored JSON.
        paymentVoucherDetails = new Gson().fromJson(getArguments().getString(KEY_PV_DETAILS), Data.class);
        position = getArguments().getInt(KEY_PV_POS);
        setUI();

        return view;
    }

    /**
     * Fills the header fields, the line sections, the confirmation and approval block, the
     * attachments and the action buttons. Wherever the header currency is null, amounts fall back
     * to String.valueOf without currency formatting.
     */
    private void setUI() {
        txtTitle.setText(paymentVoucherDetails.getHeader().getDocumentCode());
        txtName.setText(paymentVoucherDetails.getHeader().getName());
        txtDocumentType.setText(paymentVoucherDetails.getHeader().getDocumentTypeLabel());

        if (paymentVoucherDetails.getHeader().getCurrency() != null) {
            // With a currency, the amount and the grand total both use the currency code and its
            // decimal places. Without one, both show the amount's own string form.
            txtAmount.setText(DisplayUtils.getFormattedPriceString(paymentVoucherDetails.getHeader().getAmount().doubleValue(), paymentVoucherDetails.getHeader().getCurrency().getCurrency(), paymentVoucherDetails.getHeader().getCurrency().getDecimalPlaces()));
            txtGrandTotal.setText(DisplayUtils.getFormattedPriceString(paymentVoucherDetails.getHeader().getAmount().doubleValue(), paymentVoucherDetails.getHeader().getCurrency().getCurrency(), paymentVoucherDetails.getHeader().getCurrency().getDecimalPlaces()));
        } else {
            txtAmount.setText(String.valueOf(paymentVoucherDetails.getHeader().getAmount()));
            txtGrandTotal.setText(String.valueOf(paymentVoucherDetails.getHeader().getAmount()));
        }

        txtAddress.setText(paymentVoucherDetails.getHeader().getAddress());
        // The document date is parsed with the pattern yyyy-MM-dd and displayed with the pattern
        // dd MMM yyyy.
        txtPaymentVoucherDate.setText(DisplayUtils.getFormattedDateString(paymentVoucherDetails.getHeader().getDocumentDate(), "yyyy-MM-dd", "dd MMM yyyy"));
        // A mode of payment of 1 shows Cash and any other value shows Bank, placed after the bank
        // GL secondary code and a dash.
        txtPayment.setText(paymentVoucherDetails.getHeader().getBankGLSecondaryCode() + " - " + (paymentVoucherDetails.getHeader().getModeOfPayment() == 1 ? "Cash" : "Bank"));
        txtReference.setText(paymentVoucherDetails.getHeader().getReferenceNo());
        txtSegment.setText(paymentVoucherDetails.getHeader().getSegmentCode());
        txtComments.setText(paymentVoucherDetails.getHeader().getNarration());
        txtCreatedDate.setText("Created on " + DisplayUtils.getFormattedDateString(paymentVoucherDetails.getHeader().getDocumentDate(), "yyyy-MM-dd", "dd MMM yyyy"));

        // Builds the item and invoice lists with their totals, then the subtotal and the tax.
        setItemDetailsView();

        // Any status other than 1 or 4 shows the confirmed date and the approvers. The confirmed
        // date is parsed as dd-MM-yyyy, while the document date uses yyyy-MM-dd.
        if (paymentVoucherDetails.getHeader().getStatus() != 1 && paymentVoucherDetails.getHeader().getStatus() != 4) {
            txtConfirmedDate.setText("Confirmed on " + DisplayUtils.getFormattedDateString(paymentVoucherDetails.getHeader().getConfirmedDate(), "dd-MM-yyyy", "dd MMM yyyy"));
            // setup approval details
            rvPVApprovalStatus.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            // Only the approved list from the approval details goes to the adapter.
            rvPVApprovalStatus.setAdapter(new PVApproversAdapter(getContext(), paymentVoucherDetails.getApprovalDetails().getApproved()));
        } else {
            // Status 1 shows "Not confirmed yet" and status 4 shows "Referred Back". Both cases
            // hide the approval block and its divider.
            txtConfirmedDate.setText(paymentVoucherDetails.getHeader().getStatus() == 1 ? "Not confirmed yet" : "Referred Back");
            llApprovalDetails.setVisibility(View.GONE);
            divider6.setVisibility(View.GONE);
        }

        // The adapter reports a row position, which onAttachmentClicked looks up in this same
        // attachments list, so the two must stay identical.
        PVAttachmentsAdapter attachmentsAdapter = new PVAttachmentsAdapter(paymentVoucherDetails.getAttachments());
        attachmentsAdapter.setOnAttachmentClickedListener(this);
        rvPVAttachments.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvPVAttachments.setAdapter(attachmentsAdapter);

        List<ActionButton> actionButtons = paymentVoucherDetails.getActionButtons();
        // Any children the container already holds are removed before one view is added per action
        // button, so buttons never pile up.
        llButtonsContainer.removeAllViews();
        for (ActionButton actionButton : actionButtons) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View buttonView = inflater.inflate(R.layout.layout_action_button, llButtonsContainer, false);

            MaterialButton materialButton = buttonView.findViewById(R.id.btnAction);
            materialButton.setText(actionButton.getTitle());
            // getColor and getIcon are used as resource ids and resolved against the current
            // context.
            materialButton.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), actionButton.getColor()));
            materialButton.setIcon(ContextCompat.getDrawable(getContext(), actionButton.getIcon()));

            materialButton.setOnClickListener(v -> {
                if (onActionButtonClickListener != null) {
                    // The voucher is serialized again on each click, so the host receives JSON of
                    // the same shape that newInstance accepts.
                    onActionButtonClickListener.onActionButtonClicked(actionButton.getActionType(), position, new Gson().toJson(paymentVoucherDetails));
                }
            });

            // Tagging each button view with its action type lets code holding the container find a
            // button by its action.
            buttonView.setTag(actionButton.getActionType());
            llButtonsContainer.addView(buttonView);
        }
    }

    /**
     * Sums the item totals and the merged-document totals separately, shows each list only when it
     * is non-empty, and writes the subtotal and the tax. For example, items of 100 and 50 plus one
     * invoice of 200 give an item total of 150, an invoice total of 200 and a subtotal of 350.
     */
    private void setItemDetailsView() {
        List<ItemDetail> itemDetailList = paymentVoucherDetails.getItemDetails();
        List<MergedDocDetail> mergedDocDetailList = paymentVoucherDetails.getMergedDocDetails();

        double totalInvoiceAmount = 0;
        double totalItemDetailsAmount = 0;

        for (ItemDetail itemDetail : itemDetailList) {
            totalItemDetailsAmount += itemDetail.getTotalAmount();
        }

        for (MergedDocDetail mergedDocDetail : mergedDocDetailList) {
            totalInvoiceAmount += mergedDocDetail.getTotalAmount();
        }

        // The totals are computed before this check, so an empty list still writes a total of 0
        // into its total text.
        if (itemDetailList.size() > 0) {
            //only show item detail view if items exists
            rvPVItemDetails.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            rvPVItemDetails.setAdapter(new PVItemDetailsAdapter(itemDetailList, paymentVoucherDetails.getHeader().getCurrency()));
            llItemDetails.setVisibility(View.VISIBLE);
        } else {
            llItemDetails.setVisibility(View.GONE);
        }
        txtItemTotal.setText("Total : " + (paymentVoucherDetails.getHeader().getCurrency() != null ? DisplayUtils.getFormattedPriceString(totalItemDetailsAmount, paymentVoucherDetails.getHeader().getCurrency().getCurrency(), paymentVoucherDetails.getHeader().getCurrency().getDecimalPlaces()) : String.valueOf(totalItemDetailsAmount)));

        if (mergedDocDetailList.size() > 0) {
            //only show merged doc view if invoices exists
            rvPVInvoiceDetails.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            rvPVInvoiceDetails.setAdapter(new PVInvoiceDetailsAdapter(getContext(), mergedDocDetailList, paymentVoucherDetails.getHeader().getCurrency()));
            llInvoiceDetails.setVisibility(View.VISIBLE);
        } else {
            llInvoiceDetails.setVisibility(View.GONE);
        }

        txtInvoiceTotal.setText("Total : " + (paymentVoucherDetails.getHeader().getCurrency() != null ? DisplayUtils.getFormattedPriceString(totalInvoiceAmount, paymentVoucherDetails.getHeader().getCurrency().getCurrency(), paymentVoucherDetails.getHeader().getCurrency().getDecimalPlaces()) : String.valueOf(totalInvoiceAmount)));

        // The subtotal is the sum of both section totals, and with a currency it is formatted
        // using only the decimal places, with no currency code.
        txtSubTotal.setText(paymentVoucherDetails.getHeader().getCurrency() != null ? DisplayUtils.getFormattedPriceString(totalInvoiceAmount + totalItemDetailsAmount, paymentVoucherDetails.getHeader().getCurrency().getDecimalPlaces()) : String.valueOf(totalInvoiceAmount + totalItemDetailsAmount));

        double totalTax = 0.0;
        // The tax is the plain sum of every tax detail amount; for example, 5 and 2.5 give 7.5.
        for (TaxDetail taxDetail : paymentVoucherDetails.getTaxDetails()) {
            totalTax += taxDetail.getTaxAmount();
        }
        txtTax.setText(paymentVoucherDetails.getHeader().getCurrency() != null ? DisplayUtils.getFormattedPriceString(totalTax, paymentVoucherDetails.getHeader().getCurrency().getDecimalPlaces()) : String.valueOf(totalTax));
    }

    /**
     * The listener is kept only in this field, so a recreated fragment has no listener until the
     * host sets it again.
     */
    public void setOnActionButtonClickListener(OnActionButtonClickListener onActionButtonClickListener) {
        this.onActionButtonClickListener = onActionButtonClickListener;
    }

    @Override
    public void onAttachmentClicked(int pos) {
        // pos indexes the same attachments list that setUI passed to the adapter.
        Attachment attachment = paymentVoucherDetails.getAttachments().get(pos);

        Intent intent = new Intent(getContext(), DownloadService.class);
        // These three extra names are the keys under which the attachment's id, file name and link
        // reach DownloadService.
        intent.putExtra("downloadFileID", attachment.getId());
        intent.putExtra("downloadFileName", attachment.getFileName());
        intent.putExtra("downloadFileURL", attachment.getLink());
        getActivity().startService(intent);
    }

    /**
     * The host-side callback receives the button's action type, the position given to newInstance
     * and the voucher as JSON.
     */
    public interface OnActionButtonClickListener {
        void onActionButtonClicked(ActionButton.ActionType actionType, int pos, String paymentVoucherDetailsGson);
    }
}
