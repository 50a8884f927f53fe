package com.dalvedor.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.n_2;
import androidx.fragment.app.w_2;

import com.dalvedor.fragment.BannerPagerFragment;
import com.dalvedor.model.vo.Banner;

import java.util.ArrayList;

/**
 * Keeps the caller's list itself rather than a copy, so later edits to it change what c() reports.
 */
public class BannerPagerAdapter extends w_2 {
    ArrayList<Banner> banners;

    public BannerPagerAdapter(n_2 fm, ArrayList<Banner> banners) {
        super(fm);
        this.banners = banners;
    }

    @Override
    public int c() {
        return banners.size();
    }

    @Override
    public int d(Object object) {
        BannerPagerFragment fragment = (BannerPagerFragment) object;
        int index = banners.indexOf(fragment);
        if (index >= 0) {
            return index;
        } else {
            return -2;
        }
    }

    @Override
    public Fragment q(int position) {
        // Every call builds a new fragment that carries its banner in the bundle under "BANNER";
        // position must be below banners.size().
        Bundle bundle = new Bundle();
        bundle.putParcelable("BANNER", banners.get(position));
        Fragment fragment = new BannerPagerFragment();
        fragment.C1(bundle);
        return fragment;
    }
}
