/*
 * Lists companies in a RecyclerView, one layout_company_item row each, showing the name and a
 * "city, country" line, and reports a tapped company's numeric id to an optional listener. The
 * list passed to the constructor is kept by reference and never replaced, so getItemCount and
 * binding read whatever that list holds at the time.
 */
package com.garnolor.spurerp.home.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.profile.Company;

import java.util.List;

public class CompaniesAdapter extends RecyclerView.Adapter<CompaniesAdapter.ViewHolder> {

    private List<Company> companies;
    private OnCompanyClickListener onCompanyClickListener;


    public CompaniesAdapter(List<Company> companies) {
        this.companies = companies;
    }

    public void setOnCompanyClickListener(OnCompanyClickListener onCompanyClickListener) {
        this.onCompanyClickListener = onCompanyClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_company_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Company company = companies.get(position);
        holder.txtCompanyName.setText(company.getCompanyName());
        // City and country are joined with a comma and a space; for example, "Rome" and "Italy"
        // give "Rome, Italy".
        holder.txtCompanyCity.setText(company.getCompanyCity() + ", " + company.getCompanyCountry());

        // The listener is set on every bind so a reused holder reports this position's company.
        // The id string is parsed to an int when the tap happens, not when the row is bound.
        holder.itemView.setOnClickListener(v -> {
            if (onCompanyClickListener != null) {
                onCompanyClickListener.onCompanyClicked(Integer.parseInt(company.getCompanyId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.txtCompanyName)
        TextView txtCompanyName;
        @BindView(R.id.txtCompanyCity)
        TextView txtCompanyCity;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnCompanyClickListener {
        void onCompanyClicked(int companyId);
    }

}
