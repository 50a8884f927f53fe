/*
 * Supplies a ViewPager with one BannerPagerFragment per Banner in the caller's list, passing each
 * banner to its fragment as a parcelable argument.
 */
package com.dalvedor.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalvedor.fragment.BannerPagerFragment;
import com.dalvedor.model.vo.Banner;

import java.util.ArrayList;

/**
 * Keeps the caller's list itself rather than a copy, so later edits to it change what getCount() reports.
 */
public class BannerPagerAdapter extends FragmentStatePagerAdapter {
    ArrayList<Banner> banners;

    public BannerPagerAdapter(FragmentManager fm, ArrayList<Banner> banners) {
        super(fm);
        this.banners = banners;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    /**
     * An index found in the list keeps the page where it is; otherwise -2, the PagerAdapter value
     * POSITION_NONE, makes the pager remove the page and ask getItem for a new one after
     * notifyDataSetChanged().
     */
    @Override
    public int getItemPosition(Object object) {
        BannerPagerFragment fragment = (BannerPagerFragment) object;
        int index = banners.indexOf(fragment);
        if (index >= 0) {
            return index;
        } else {
            return -2;
        }
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call; the banner travels in its arguments under the key
        // "BANNER", so it is still there when the fragment is restored from saved state.
        Bundle bundle = new Bundle();
        bundle.putParcelable("BANNER", banners.get(position));
        Fragment fragment = new BannerPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
