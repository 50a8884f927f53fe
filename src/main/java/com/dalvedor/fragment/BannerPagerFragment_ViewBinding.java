/*
 * Fills BannerPagerFragment's image field from the inflated view tree and clears it again on
 * unbind.
 */
package com.dalvedor.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvedor.R;

public class BannerPagerFragment_ViewBinding implements Unbinder {
  private BannerPagerFragment target;

  public BannerPagerFragment_ViewBinding(BannerPagerFragment target, View source) {
    this.target = target;

    target.bannerImageView = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'bannerImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    BannerPagerFragment target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerImageView = null;
  }
}
