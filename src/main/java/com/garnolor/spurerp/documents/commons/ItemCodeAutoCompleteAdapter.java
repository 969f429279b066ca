/*
 * Supplies item-code suggestions to an Android dropdown, with each row showing a Datum's toString
 * in a custom layout. Typing triggers the nested filter, which calls the search-item API with the
 * typed text on the filter's worker thread. publishResults then refills the adapter's own
 * itemCodes list in place and notifies observers, so getView, getCount and getItem read the latest
 * results.
 */
package com.garnolor.spurerp.documents.commons;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.documents.commons.search_item.Datum;
import com.garnolor.spurerp.models.api.documents.commons.search_item.SearchItemResponse;
import com.garnolor.spurerp.network.SPURService;

import java.util.ArrayList;
import java.util.List;

public class ItemCodeAutoCompleteAdapter extends ArrayAdapter<Datum> {

    private Context context;
    private List<Datum> itemCodes;

    public ItemCodeAutoCompleteAdapter(Context context, List<Datum> itemCodes) {
        super(context, R.layout.layout_custom_drop_down_item, itemCodes);
        this.context = context;
        this.itemCodes = itemCodes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if(convertView == null) {
            view  = LayoutInflater.from(context).inflate(R.layout.layout_custom_drop_down_item, null);
        } else {
            view = convertView;
        }

        // Rows are bound only when the list has entries; otherwise the inflated or recycled view
        // is returned unchanged.
        if(itemCodes != null && itemCodes.size() > 0) {
            Datum value = itemCodes.get(position);
            TextView textView = view.findViewById(R.id.text1);
            textView.setText(value.toString());
        }
        return view;
    }

    @Override
    public Filter getFilter() {
        // A fresh filter is created on every call, each holding a reference back to this adapter.
        return new ItemCodeAutoCompleteFilter(this);
    }

    public List<Datum> getItemCodes() {
        return itemCodes;
    }

    public void setItemCodes(List<Datum> itemCodes) {
        this.itemCodes = itemCodes;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, but getItem has no such guard and assumes the list is
        // non-null.
        return itemCodes != null ? itemCodes.size() : 0;
    }

    @Override
    public Datum getItem(int position) {
        return itemCodes.get(position);
    }

    private static class ItemCodeAutoCompleteFilter extends Filter {

        private ItemCodeAutoCompleteAdapter itemCodeAutoCompleteAdapter;
        ItemCodeAutoCompleteFilter(ItemCodeAutoCompleteAdapter itemCodeAutoCompleteAdapter) {
            this.itemCodeAutoCompleteAdapter = itemCodeAutoCompleteAdapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            try {
                FilterResults filterResults = new FilterResults();
                // An empty query yields an empty result without any network request, so clearing
                // the input also clears the suggestions.
                if(charSequence == null || charSequence.length() == 0) {
                    filterResults.values = new ArrayList();
                    filterResults.count = 0;
                } else {
                    // execute() blocks until the response arrives, which Filter tolerates because
                    // performFiltering runs off the main thread.
                    SearchItemResponse response = SPURService.getApiService()
                            .searchItemCode(charSequence.toString()).execute().body();
                    filterResults.values = response.getData();
                    filterResults.count = response.getData().size();
                }
                return filterResults;
            } catch (Exception e) {
                // Any failure, including a null body, makes response.getData() throw here, and the
                // resulting null is treated as "no results" by publishResults.
                return null;
            }
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Clearing in place means the list handed to the constructor or setItemCodes must be
            // mutable.
            this.itemCodeAutoCompleteAdapter.itemCodes.clear();
            // A failed search yields no results
            if (filterResults != null && filterResults.values != null) {
                this.itemCodeAutoCompleteAdapter.itemCodes.addAll((List<Datum>)filterResults.values);
            }
            this.itemCodeAutoCompleteAdapter.notifyDataSetChanged();
        }
    }
}
