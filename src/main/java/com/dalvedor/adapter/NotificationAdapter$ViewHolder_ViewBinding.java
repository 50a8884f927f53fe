/*
 * Wires a notification row's five views (title, description, time, image card and image) into a
 * NotificationAdapter.ViewHolder and nulls them again on unbind. Lookups use
 * findRequiredViewAsType, so the layout must contain every id with the matching view class.
 */
package com.dalvedor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvedor.R;

public class NotificationAdapter$ViewHolder_ViewBinding implements Unbinder  {
   /**
    * Cleared by unbind; null here means the bindings are already released.
    */
   private NotificationAdapter.ViewHolder target;

   public NotificationAdapter$ViewHolder_ViewBinding(NotificationAdapter.ViewHolder target,
                                                     View source) {
      this.target = target;
      target.txtTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'txtTitle'", TextView.class);

      target.txtDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'txtDescription'",
              TextView.class);

      target.txtTimestamp = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'txtTimestamp'", TextView.class);

      target.cardImage = Utils.findRequiredViewAsType(source, R.id.card_image, "field 'cardImage'", CardView.class);

      target.imgBigImage = Utils.findRequiredViewAsType(source, R.id.iv_bigImage, "field 'imgBigImage'", ImageView.class);
   }


   @Override
   public void unbind() {
      NotificationAdapter.ViewHolder target = this.target;
      // A second unbind throws IllegalStateException instead of clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.txtTitle = null;
      target.txtDescription = null;
      target.txtTimestamp = null;
      target.cardImage = null;
      target.imgBigImage = null;
   }
}
