/*
 * Wires a leaderboard row's ten views into the fields of a LeaderboardAdapter.ViewHolder and
 * clears them again. The constructor looks up each view by id under the source view with
 * ButterKnife's findRequiredViewAsType, which fails when a view is absent or has another type.
 * unbind then nulls the same fields, and it can succeed only once per binding.
 */
package com.dalvedor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvedor.R;

public class LeaderboardAdapter$ViewHolder_ViewBinding implements Unbinder  {
   /**
    * Holder whose fields this binding fills; unbind sets it to null to mark the binding as
    * released.
    */
   private LeaderboardAdapter.ViewHolder target;

   /**
    * The quoted field names are used only in the error that findRequiredViewAsType raises when the
    * layout lacks the id or the view has the wrong class.
    */
   public LeaderboardAdapter$ViewHolder_ViewBinding(LeaderboardAdapter.ViewHolder target, View source) {
      this.target = target;
      target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", LinearLayout.class);
      target.llRankPoints = Utils.findRequiredViewAsType(source, R.id.ll_rank_points, "field 'llRankPoints'", LinearLayout.class);
      target.name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'name'", TextView.class);
      target.points = Utils.findRequiredViewAsType(source, R.id.txt_points, "field 'points'", TextView.class);
      target.rank = Utils.findRequiredViewAsType(source, R.id.txt_rank, "field 'rank'", TextView.class);
      target.tvWinningAmount = Utils.findRequiredViewAsType(source, R.id.tv_winning_amount, "field 'tvWinningAmount'", TextView.class);
      target.tvChampionText = Utils.findRequiredViewAsType(source, R.id.tv_champion, "field 'tvChampionText'", TextView.class);
      target.ivCup = Utils.findRequiredViewAsType(source, R.id.iv_cup, "field 'ivCup'", ImageView.class);
      target.ivRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'ivRank'", ImageView.class);
      target.ivSwitchTeam = Utils.findRequiredViewAsType(source, R.id.iv_switch_team, "field 'ivSwitchTeam'", ImageView.class);
   }

   @Override
   public void unbind() {
      LeaderboardAdapter.ViewHolder target = this.target;
      // A second unbind finds target already null and throws, so each binding is released at most
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.rlMain = null;
      target.llRankPoints = null;
      target.name = null;
      target.points = null;
      target.rank = null;
      target.tvWinningAmount = null;
      target.tvChampionText = null;
      target.ivCup = null;
      target.ivRank = null;
      target.ivSwitchTeam = null;
   }
}
