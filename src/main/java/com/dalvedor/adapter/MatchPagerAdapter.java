/*
 * Gives a ViewPager up to three MatchListFragment pages and tells each page its category through
 * the "MATCH_CATEGORY" argument. Inside MainActivity only the first page exists. getFragment
 * returns the fragments this adapter has built, so callers can reach a page directly.
 */
package com.dalvedor.adapter;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalvedor.MainActivity;
import com.dalvedor.R;
import com.dalvedor.fragment.MatchListFragment;

public class MatchPagerAdapter extends FragmentPagerAdapter {
    /**
     * Sized for the largest getCount() value, so any position handed to getItem fits.
     */
    private MatchListFragment[] fragments = new MatchListFragment[3];
    Activity activity;

    public MatchPagerAdapter(FragmentManager fm, Activity activity) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Inside MainActivity only position 0 exists; any other activity gets all three pages.
        return activity instanceof MainActivity ? 1 : 3;
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is POSITION_NONE, so every page counts as gone after notifyDataSetChanged().
        return -2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return activity.getString(R.string.upcoming);
            case 1:
                return activity.getString(R.string.live);
            case 2:
                return activity.getString(R.string.completed);
        }
        // Positions outside 0 to 2 have no title.
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // The position doubles as the list category: 0 upcoming, 1 live, 2 completed, matching the
        // titles in getPageTitle().
        bundle.putInt("MATCH_CATEGORY", position);
        MatchListFragment fragment = new MatchListFragment();
        fragment.setArguments(bundle);
        fragments[position] = fragment;
        return fragment;
    }

    public MatchListFragment getFragment(int position) {
        // Null until getItem has built a fragment for this position.
        return fragments[position];
    }
}
