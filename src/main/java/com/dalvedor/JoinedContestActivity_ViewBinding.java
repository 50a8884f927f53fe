/*
 * Does the view lookups that ButterKnife.bind performs for JoinedContestActivity: the constructor
 * assigns each of the ten annotated fields from the inflated view tree, and unbind clears them.
 * The activity keeps the returned Unbinder and calls it from onDestroy, after which its async
 * callbacks see null views.
 */
package com.dalvedor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class JoinedContestActivity_ViewBinding implements Unbinder {
  private JoinedContestActivity target;

  /**
   * Each lookup fails at once if the id is absent or the view has another type, and the message
   * names the field, so the layout and the field types must match.
   */
  public JoinedContestActivity_ViewBinding(JoinedContestActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.team1 = Utils.findRequiredViewAsType(source, R.id.txt_team_1, "field 'team1'", TextView.class);
    target.team2 = Utils.findRequiredViewAsType(source, R.id.txt_team_2, "field 'team2'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.txt_timer, "field 'timer'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.imgTeam1 = Utils.findRequiredViewAsType(source, R.id.img_team1, "field 'imgTeam1'", ImageView.class);
    target.imgTeam2 = Utils.findRequiredViewAsType(source, R.id.img_team2, "field 'imgTeam2'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so a second unbind throws rather than running twice.
    JoinedContestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.swipeRefreshLayout = null;
    target.team1 = null;
    target.team2 = null;
    target.timer = null;
    target.txtStatus = null;
    target.imgTeam1 = null;
    target.imgTeam2 = null;
    target.recyclerView = null;
    target.loadingLayout = null;
  }
}
