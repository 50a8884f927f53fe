package com.dalvedor.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.n_2;
import androidx.fragment.app.s_2;

import com.dalvedor.fragment.CouponPagerFragment;
import com.dalvedor.model.CouponModel;

import java.util.ArrayList;

/**
 * Keeps the caller's coupon list itself, so c() follows any change made to it.
 */
public class CouponPagerAdapter extends s_2 {
    ArrayList<CouponModel.OfferData> coupons;

    public CouponPagerAdapter(n_2 fm, ArrayList<CouponModel.OfferData> coupons) {
        super(fm);
        this.coupons = coupons;
    }

    @Override
    public int c() {
        return coupons.size();
    }

    @Override
    public int d(Object object) {
        // Returns -2 for every object, never a list index.
        return -2;
    }

    @Override
    public Fragment q(int position) {
        // Every call builds a new fragment with its coupon under "COUPON"; position must be below
        // coupons.size().
        Bundle bundle = new Bundle();
        bundle.putParcelable("COUPON", coupons.get(position));
        Fragment fragment = new CouponPagerFragment();
        fragment.C1(bundle);
        return fragment;
    }
}
