package com.dalvedor.adapter;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalvedor.R;
import com.dalvedor.fragment.BankVerificationFragment;
import com.dalvedor.fragment.MobileEmailFragment;
import com.dalvedor.fragment.PanVerificationFragment;
import com.dalvedor.model.VerificationModel;

/**
 * Three fixed pages, in the order mobile/email, PAN, bank. The titles in getPageTitle() and the
 * fragments in getItem() must keep this order.
 */
public class VerificationPagerAdapter extends FragmentPagerAdapter {
    VerificationModel kycModel;
    Activity activity;

    public VerificationPagerAdapter(FragmentManager fm, VerificationModel kycModel, Activity activity) {
        super(fm);
        this.kycModel = kycModel;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Must match the cases handled in getPageTitle() and getItem(); any other position gives null.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return activity.getString(R.string.mobile_email);
            case 1:
                return activity.getString(R.string.pan);
            case 2:
                return activity.getString(R.string.bank);
        }
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        // Every page gets the same model under "KYC_MODEL", whichever fragment is built below.
        bundle.putParcelable("KYC_MODEL", kycModel);
        switch (position) {
            case 0:
                fragment = new MobileEmailFragment();
                break;
            case 1:
                fragment = new PanVerificationFragment();
                break;
            case 2:
                fragment = new BankVerificationFragment();
                break;
            default:
                // Positions outside 0 to 2 return null before setArguments is reached.
                return null;
        }
        fragment.setArguments(bundle);
        return fragment;
    }
}
