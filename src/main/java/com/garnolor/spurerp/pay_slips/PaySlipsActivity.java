/*
 * Shows pay slips in Payroll and Non Payroll tabs. onCreate binds views, sets an up-enabled
 * toolbar and an empty pager, then starts one asynchronous request; the callback either fills both
 * tabs from the response data or shows an error dialog.
 */
package com.garnolor.spurerp.pay_slips;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.commons.TabPagerAdapter;
import com.garnolor.spurerp.custom.my_custom_dialog.MyCustomDialog;
import com.garnolor.spurerp.models.api.payslips.Data;
import com.garnolor.spurerp.models.api.payslips.PaySlipsResponse;
import com.garnolor.spurerp.network.SPURService;
import com.garnolor.spurerp.network.error.ErrorUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class PaySlipsActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    TabPagerAdapter tabPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_slips);
        // Must follow setContentView, or the required views are not found and binding fails.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Pay Slips");

        // initViewPager must precede fetchPaySlips, since createTabs in the callback uses
        // tabPagerAdapter.
        initViewPager();
        fetchPaySlips();
    }

    private void fetchPaySlips() {
        MyCustomDialog progressDialog = MyCustomDialog.Builder(this)
                .title("Please wait")
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .body("Fetching Pay Slips...")
                .build();

        progressDialog.show();
        // enqueue returns at once; on Android Retrofit delivers the callbacks on the main thread,
        // so they may update views directly.
        SPURService.getApiService().paySlips()
                .enqueue(new Callback<PaySlipsResponse>() {
                    @Override
                    public void onResponse(Call<PaySlipsResponse> call, Response<PaySlipsResponse> response) {
                        // Dismissed first in both callbacks so the progress dialog closes whatever
                        // the outcome.
                        progressDialog.dismiss();
                        // Three outcomes: HTTP 2xx with success true builds the tabs, 2xx with
                        // success false shows the server's message, and any other status parses
                        // the error body.
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess()) {
                                createTabs(response.body().getData());
                            } else {
                                MyCustomDialog.simpleErrorDialog(PaySlipsActivity.this, "Error", response.body().getMessage());
                                Timber.d(response.body().getMessage());
                            }
                        } else {
                            // parseError returns an empty APIError when the body cannot be read,
                            // so the message shown may be null.
                            String errorMessage = ErrorUtils.parseError(response).getMessage();
                            MyCustomDialog.simpleErrorDialog(PaySlipsActivity.this, "Error", errorMessage);
                            Timber.d(errorMessage);
                        }
                    }

                    @Override
                    public void onFailure(Call<PaySlipsResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        MyCustomDialog.simpleErrorDialog(PaySlipsActivity.this,"Error", t.getLocalizedMessage());
                        Timber.d(t);
                    }
                });
    }

    /**
     * Both pages use the same fragment; only the list and the boolean differ, false for Payroll
     * and true for Non Payroll.
     */
    private void createTabs(Data data) {
        tabPagerAdapter.createNewTabPage("Payroll", PaySlipsFragment.newInstance(data.getPayRoll(), false));
        tabPagerAdapter.createNewTabPage("Non Payroll", PaySlipsFragment.newInstance(data.getNonPayRoll(), true));
    }

    private void initViewPager() {
        tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(tabPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Keeps one page beside the current one alive; with two tabs both fragments stay created.
        viewPager.setOffscreenPageLimit(1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // home is the toolbar's up arrow enabled in onCreate; it acts as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
