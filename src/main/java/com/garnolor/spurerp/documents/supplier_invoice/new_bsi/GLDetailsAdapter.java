/*
 * Lists the GL detail rows of a supplier invoice in a RecyclerView, showing each row's
 * description, GL code, segment, amount, discount and net amount formatted to the current
 * currency's decimal places. The constructor keeps the caller's list rather than a copy, so
 * changes to that list appear only after a notify call. setCurrency reformats every row at once.
 * Each row's overflow menu offers edit and delete, which reach the registered listener as the
 * row's adapter position.
 */
package com.garnolor.spurerp.documents.supplier_invoice.new_bsi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.documents.commons.header_dropdowns.Currency;
import com.garnolor.spurerp.models.payloads.documents.supplier_invoice.gl_detail.GLDetail;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.text.DecimalFormat;
import java.util.List;

public class GLDetailsAdapter extends RecyclerView.Adapter<GLDetailsAdapter.ViewHolder> {
    private Context context;
    private List<GLDetail> glDetails;
    private Currency currency;
    private OnPopUpMenuItemsClickedListener onPopUpMenuItemsClickedListener;

    public GLDetailsAdapter(Context context, List<GLDetail> glDetails, Currency currency) {
        this.context = context;
        this.glDetails = glDetails;
        this.currency = currency;
    }

    /**
     * Redraws all rows, because the formatting of every amount depends on the currency.
     */
    public void setCurrency(Currency currency) {
        this.currency = currency;
        notifyDataSetChanged();
    }

    public void setOnPopUpMenuItemsClickedListener(OnPopUpMenuItemsClickedListener onPopUpMenuItemsClickedListener) {
        this.onPopUpMenuItemsClickedListener = onPopUpMenuItemsClickedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_supplier_invoice_gl_detail_item_draft, parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GLDetail glDetail = glDetails.get(position);

        // Row numbers are shown 1-based: position 0 displays "#1".
        holder.txtRowNo.setText("#" + (position + 1));
        holder.txtDescription.setText(glDetail.getDescription());
        holder.txtCode.setText(glDetail.getgLSecondaryCode() + " - " + glDetail.getgLDescription());
        holder.txtSegment.setText(glDetail.getSegmentCode());
        holder.txtTransaction.setText(DisplayUtils.getFormattedPriceString(glDetail.getAmount(), currency.getDecimalPlaces()));

        // The discount percentage uses a fixed two-decimal pattern whatever the currency; for
        // example 7.5 shows as "(7.50%) " followed by the formatted discount amount.
        DecimalFormat df = new DecimalFormat("##0.00");
        String formattedDiscountPercentage = df.format(glDetail.getDiscountPercentage()) + "%";

        holder.txtDiscount.setText("(" + formattedDiscountPercentage + ") "+ DisplayUtils.getFormattedPriceString(glDetail.getDiscountAmount(), currency.getDecimalPlaces()));

        holder.txtAmount.setText(DisplayUtils.getFormattedPriceString(glDetail.getNetAmount(), currency.getDecimalPlaces()));

        // A new popup menu, anchored on the overflow text, is built on each tap.
        holder.txtOverflowMenu.setOnClickListener(view -> {
            PopupMenu popupMenu = new PopupMenu(context, holder.txtOverflowMenu);
            popupMenu.inflate(R.menu.menu_gl_detail_edit_delete);

            popupMenu.setOnMenuItemClickListener(menuItem -> {
                switch (menuItem.getItemId()) {
                    case R.id.action_edit_gl_detail:
                        if (onPopUpMenuItemsClickedListener != null) {
                            // getAdapterPosition is read at click time rather than captured at
                            // bind time, so it stays correct after items above are inserted or
                            // removed.
                            onPopUpMenuItemsClickedListener.onEditGLDetailClickedListener(holder.getAdapterPosition());
                        }
                        // Both known ids report the click as handled even when no listener is set;
                        // any other id returns false.
                        return true;
                    case R.id.action_delete_gl_detail:
                        if (onPopUpMenuItemsClickedListener != null) {
                            onPopUpMenuItemsClickedListener.onDeleteGLDetailClickedListener(holder.getAdapterPosition());
                        }
                        return true;
                }

                return false;
            });

            popupMenu.show();
        });
    }

    @Override
    public int getItemCount() {
        return glDetails.size();
    }

    /**
     * Receives the row's current adapter position for edit or delete requests.
     */
    public interface OnPopUpMenuItemsClickedListener {
        void onEditGLDetailClickedListener(int position);

        void onDeleteGLDetailClickedListener(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtDescription)
        TextView txtDescription;
        @BindView(R.id.txtOverflowMenu)
        TextView txtOverflowMenu;
        @BindView(R.id.txtCode)
        TextView txtCode;
        @BindView(R.id.guideline5)
        Guideline guideline5;
        @BindView(R.id.txtSegment)
        TextView txtSegment;
        @BindView(R.id.txtTransaction)
        TextView txtTransaction;
        @BindView(R.id.txtAmount)
        TextView txtAmount;
        @BindView(R.id.txtDiscount)
        TextView txtDiscount;
        @BindView(R.id.txtRowNo)
        TextView txtRowNo;
        @BindView(R.id.divider5)
        View divider5;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Binding in the constructor fills each annotated field once per holder, and recycled
            // holders keep those views.
            ButterKnife.bind(this, itemView);
        }
    }
}
