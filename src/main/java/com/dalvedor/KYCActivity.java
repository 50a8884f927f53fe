/*
 * Shows the user's verification status in tabs and copies it into preferences. onCreate applies
 * the theme, binds views and starts one request. On a status of 1, the response feeds a pager
 * adapter, the tabs are tied to the pager, and phone, email and verification flags are saved.
 * Other statuses show the server message, and a progress dialog covers the request in both
 * outcomes.
 */
package com.dalvedor;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.dalvedor.adapter.VerificationPagerAdapter;
import com.dalvedor.model.VerificationModel;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KYCActivity extends BaseActivity {

    @BindView(R.id.tab_view_pagers)
    ViewPager listViewPager;

    @BindView(R.id.tab_layouts)
    TabLayout tabLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Unbinder unbinder;
    private Integer gameTypeAtCreate;

    /**
     * Keeping three pages on each side of the current one alive means tab fragments are not
     * rebuilt when swiping between them.
     */
    private void loadVerificationDetails() {
        listViewPager.setOffscreenPageLimit(3);
        showProgress();
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        Call<VerificationModel> call = apiInterface.getVerificationDetails(prefs.getApiVersion(), prefs.getUserId());
        call.enqueue(new Callback<VerificationModel>() {
            @Override
            public void onResponse(Call<VerificationModel> call, Response<VerificationModel> response) {
                try {
                    // Dismissed before the body is read, so a null body or field, which throws
                    // into the catch, cannot leave the dialog up. Preferences written before such
                    // a throw stay written.
                    dismissProgress();
                    if (response.body().getStatusId() == 1) {
                        listViewPager.setAdapter(new VerificationPagerAdapter(getSupportFragmentManager(), response.body(), KYCActivity.this));
                        tabLayout.setupWithViewPager(listViewPager);

                        prefs.setUserPhone(response.body().getPhoneNumber().getPhoneNo());
                        prefs.setUserEmail(response.body().getEmail().getEmail());
                        // A status of "1" counts as verified, and any other string stores false.
                        prefs.setEmailVerified(response.body().getEmail().getVerifyStatus().equals("1"));
                        prefs.setPhoneVerified(response.body().getPhoneNumber().getVerifyStatus().equals("1"));

                        // The account counts as verified only when phone, email and bank account
                        // all report "1".
                        if (response.body().getPhoneNumber().getVerifyStatus().equals("1")
                                && response.body().getEmail().getVerifyStatus().equals("1")
                                && response.body().getBankAccount().getVerifyStatus().equals("1")
                                && response.body().getBankAccount().getVerifyStatus().equals("1")) {
                            prefs.setAccountVerified(true);
                        } else {
                            prefs.setAccountVerified(false);
                        }

                    } else {
                        Toast.makeText(KYCActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<VerificationModel> call, Throwable t) {
                call.cancel();
                dismissProgress();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameTypeAtCreate = prefs.getSelectedGameType();
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");
        setContentView(R.layout.activity_kyc);
        // Binding must come before loadVerificationDetails, which uses listViewPager at once.
        unbinder = ButterKnife.bind(this);
        setupToolbar(toolbar, getString(R.string.kyc_detail));
        loadVerificationDetails();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onResume");
    }
}
