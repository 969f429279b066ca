/*
 * Shows the GL detail rows of a customer invoice draft in a RecyclerView. Each row shows the GL
 * code and description, segment, gross amount, discount as a percentage plus an amount, and net
 * amount, with money formatted to the current currency's decimal places. The adapter reads the
 * caller's list by reference, and setCurrency re-binds every row. A per-row popup menu sends edit
 * or delete with the row's current adapter position to the listener set through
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
import com.garnolor.spurerp.models.payloads.documents.customer_invoice.gl_detail.GLDetail;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.text.DecimalFormat;
import java.util.List;

public class GLDetailsAdapter extends RecyclerView.Adapter<GLDetailsAdapter.ViewHolder>{

    private Context context;
    /**
     * Kept by reference, not copied; the caller changes the list and must then notify the adapter
     * for the rows to update.
     */
    private List<GLDetail> glDetails;
    /**
     * Must be non-null before binding, because every amount in onBindViewHolder uses its decimal
     * places.
     */
    private Currency currency;
    private OnPopUpMenuItemsClickedListener onPopUpMenuItemsClickedListener;

    public GLDetailsAdapter(Context context, List<GLDetail> glDetails, Currency currency) {
        this.context = context;
        this.glDetails = glDetails;
        this.currency = currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
        // Every row shows money in this currency's precision, so all of them are re-bound.
        notifyDataSetChanged();
    }

    public void setOnPopUpMenuItemsClickedListener(OnPopUpMenuItemsClickedListener onPopUpMenuItemsClickedListener) {
        this.onPopUpMenuItemsClickedListener = onPopUpMenuItemsClickedListener;
    }

    @Override
    public GLDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with attachToRoot false so that the RecyclerView manages adding and recycling
        // the row view.
        return new GLDetailsAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_supplier_invoice_gl_detail_item_draft,parent,false));
    }

    @Override
    public void onBindViewHolder(GLDetailsAdapter.ViewHolder holder, int position) {

        GLDetail glDetail = glDetails.get(position);
        // Row numbers start at 1, so position 0 shows "#1".
        holder.txtRowNo.setText("#"+(position+1));
        holder.txtDescription.setText(glDetail.getDescription());
        // String concatenation shows "null" for a missing code or description instead of throwing.
        holder.txtCode.setText(glDetail.getgLSecondaryCode()+" - "+glDetail.getgLDescription());
        holder.txtSegment.setText(glDetail.getSegmentCode());
        holder.txtTransaction.setText(DisplayUtils.getFormattedPriceString(glDetail.getAmount(),currency.getDecimalPlaces()));

        // The pattern always gives two decimals and at least one integer digit: 12.5 becomes
        // "12.50", 0.5 becomes "0.50", and the "%" is added next.
        String discountPercentage = new DecimalFormat("##0.00").format(glDetail.getDiscountPercentage());
        discountPercentage += "%";

        // Produces "(12.50%) " followed by the discount amount formatted by DisplayUtils.
        holder.txtDiscount.setText("("+discountPercentage+") "+DisplayUtils.getFormattedPriceString(glDetail.getDiscountAmount(),currency.getDecimalPlaces()));

        holder.txtAmount.setText(DisplayUtils.getFormattedPriceString(glDetail.getNetAmount(),currency.getDecimalPlaces()));

        // The listener is replaced on every bind, so a recycled holder never keeps a listener from
        // its previous row.
        holder.txtOverflowMenu.setOnClickListener(view -> {
            PopupMenu popupMenu = new PopupMenu(context,holder.txtOverflowMenu);
            popupMenu.inflate(R.menu.menu_gl_detail_edit_delete);

            popupMenu.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()){
                    case R.id.action_delete_gl_detail:{
                        if(onPopUpMenuItemsClickedListener != null){
                            // Uses getAdapterPosition at click time, not the bound position, so
                            // the index stays right after list changes; it is NO_POSITION (-1)
                            // while the row is being removed.
                            onPopUpMenuItemsClickedListener.onDeleteGLDetailClickedListener(holder.getAdapterPosition());
                        }
                        // Edit and delete both count as handled even when no listener is set.
                        return true;
                    }
                    case R.id.action_edit_gl_detail:{
                        if(onPopUpMenuItemsClickedListener != null){
                            onPopUpMenuItemsClickedListener.onEditGLDetailClickedListener(holder.getAdapterPosition());
                        }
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
        return glDetails.size();
    }

    /**
     * ButterKnife.bind fills these fields through GLDetailsAdapter$ViewHolder_ViewBinding, which
     * requires each id in the row layout.
     */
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }


    /**
     * Both callbacks receive the holder's adapter position read at the moment of the click.
     */
    public interface OnPopUpMenuItemsClickedListener{
        void onEditGLDetailClickedListener(int position);
        void onDeleteGLDetailClickedListener(int position);
    }
}
