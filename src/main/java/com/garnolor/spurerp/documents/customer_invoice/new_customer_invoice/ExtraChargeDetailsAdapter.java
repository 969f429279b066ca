/*
 * Shows the extra-charge detail rows of a customer invoice draft in a RecyclerView, formatting
 * each amount with the decimal places of the current currency. The adapter keeps the caller's list
 * by reference, so the caller edits that list and then notifies the adapter; setCurrency re-binds
 * every row with the new currency. Each row has an overflow popup menu whose delete entry reports
 * the row's current adapter position to the listener set through
 * setOnPopUpMenuItemsClickedListener.
 */
package com.garnolor.spurerp.documents.customer_invoice.new_customer_invoice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.documents.commons.header_dropdowns.Currency;
import com.garnolor.spurerp.models.payloads.documents.customer_invoice.extra_charges_detail.ExtraChargesDetail;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.List;

public class ExtraChargeDetailsAdapter extends RecyclerView.Adapter<ExtraChargeDetailsAdapter.ViewHolder>{

    private Context context;
    /**
     * The constructor stores the caller's list as is, without copying it, so getItemCount and
     * onBindViewHolder always read the caller's current contents.
     */
    private List<ExtraChargesDetail> extraChargesDetails;
    /**
     * Must be non-null before any row binds, because onBindViewHolder calls getDecimalPlaces on
     * it.
     */
    private Currency currency;
    private OnPopUpMenuItemsClickedListener onPopUpMenuItemsClickedListener;

    public ExtraChargeDetailsAdapter(Context context, List<ExtraChargesDetail> extraChargesDetails, Currency currency) {
        this.context = context;
        this.extraChargesDetails = extraChargesDetails;
        this.currency = currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
        // Redraws every row, since each shown amount depends on the currency's decimal places.
        notifyDataSetChanged();
    }

    public void setOnPopUpMenuItemsClickedListener(OnPopUpMenuItemsClickedListener onPopUpMenuItemsClickedListener) {
        this.onPopUpMenuItemsClickedListener = onPopUpMenuItemsClickedListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false so that the RecyclerView itself adds and recycles the row view.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_extra_charge_detail_item_draft,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ExtraChargesDetail extraChargesDetail = extraChargesDetails.get(position);
        // Row numbers are 1-based: position 0 shows as "#1".
        holder.txtRowNo.setText("#"+(position+1));
        holder.txtDescription.setText(extraChargesDetail.getExtraCharge().getDescription());
        holder.txtAmount.setText(DisplayUtils.getFormattedPriceString(extraChargesDetail.getAmount(),currency.getDecimalPlaces()));

        // The listener is set again on every bind and replaces the one left by the holder's
        // previous row when the holder is recycled.
        holder.txtOverflowMenu.setOnClickListener(view -> {
            PopupMenu popupMenu = new PopupMenu(context,holder.txtOverflowMenu);
            popupMenu.inflate(R.menu.menu_tax_detail_delete);

            popupMenu.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()){
                    case R.id.action_delete_tax_detail:{
                        if(onPopUpMenuItemsClickedListener != null){
                            // getAdapterPosition is read at click time instead of the captured
                            // position, so the index stays correct after rows above it are added
                            // or removed; it can be NO_POSITION (-1) while the row is being
                            // removed.
                            onPopUpMenuItemsClickedListener.onDeleteExtraChargeDetailClickedListener(holder.getAdapterPosition());
                        }
                        // The click counts as handled even when no listener is set.
                        return true;
                    }
                    default:return  false;
                }
            });
            popupMenu.show();
        });
    }

    @Override
    public int getItemCount() {
        return extraChargesDetails.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields through
     * ExtraChargeDetailsAdapter$ViewHolder_ViewBinding, so every id listed here must exist in the
     * row layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtDescription)
        TextView txtDescription;
        @BindView(R.id.txtOverflowMenu)
        TextView txtOverflowMenu;
        @BindView(R.id.guideline5)
        Guideline guideline5;
        @BindView(R.id.txtCode)
        TextView txtCode;
        @BindView(R.id.txtPercentage)
        TextView txtPercentage;
        @BindView(R.id.txtAmount)
        TextView txtAmount;
        @BindView(R.id.txtRowNo)
        TextView txtRowNo;
        @BindView(R.id.divider5)
        View divider5;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }


    /**
     * position is the holder's adapter position at the moment the menu item was clicked.
     */
    public interface OnPopUpMenuItemsClickedListener{
        void onDeleteExtraChargeDetailClickedListener(int position);
    }
}
