/*
 * Supplies a ViewPager with one CouponPagerFragment per offer in the caller's list, passing each
 * offer as a parcelable argument under "COUPON".
 */
package com.dalvedor.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalvedor.fragment.CouponPagerFragment;
import com.dalvedor.model.CouponModel;

import java.util.ArrayList;

/**
 * Keeps the caller's coupon list itself, so getCount() follows any change made to it.
 */
public class CouponPagerAdapter extends FragmentPagerAdapter {
    ArrayList<CouponModel.OfferData> coupons;

    public CouponPagerAdapter(FragmentManager fm, ArrayList<CouponModel.OfferData> coupons) {
        super(fm);
        this.coupons = coupons;
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    /**
     * Always -2, the PagerAdapter value POSITION_NONE, so every page counts as gone whenever
     * notifyDataSetChanged() runs.
     */
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for a position that has no fragment in the
        // FragmentManager yet, so an existing page keeps the offer it was first built with.
        Bundle bundle = new Bundle();
        bundle.putParcelable("COUPON", coupons.get(position));
        Fragment fragment = new CouponPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
