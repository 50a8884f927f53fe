/*
 * Assigns KYCActivity's three bound views from the inflated layout, failing at once if any id is
 * absent or of another type, and nulls them again on unbind.
 */
package com.dalvedor;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class KYCActivity_ViewBinding implements Unbinder {
  private KYCActivity target;

  public KYCActivity_ViewBinding(KYCActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.listViewPager = Utils.findRequiredViewAsType(source, R.id.tab_view_pagers, "field 'listViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layouts, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of repeating.
    KYCActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listViewPager = null;
    target.tabLayout = null;
  }
}
