/*
 * Shows one row per coupon offer with its title and code. The terms link opens a
 * DialogTermsAndCondition for that row's offer, and the apply button asks the host screen to
 * validate the code. The host is held as a BaseActivity, but the apply click casts it to
 * CouponActivity, so that click requires a CouponActivity host.
 */
package com.dalvedor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvedor.BaseActivity;
import com.dalvedor.CouponActivity;
import com.dalvedor.R;
import com.dalvedor.dialog.DialogTermsAndCondition;
import com.dalvedor.model.CouponModel;

import java.util.ArrayList;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.ViewHolder> {

    BaseActivity context;
    ArrayList<CouponModel.OfferData> coupons;

    public CouponAdapter(BaseActivity context, ArrayList<CouponModel.OfferData> coupons) {
        this.context = context;
        this.coupons = coupons;
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Declared final so that both click listeners capture this row's offer.
        final CouponModel.OfferData offer = coupons.get(position);
        holder.txtCouponCode.setText(offer.getCouponCode());
        holder.txtTitle.setText(offer.getTitle());

        // A fresh dialog is built on each tap, bound to the offer of the row as it was last bound.
        holder.txtTC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogTermsAndCondition(context, offer).show();
            }
        });

        // Calls CouponActivity.validateCoupon with true and this offer's code. A host of any other
        // BaseActivity type throws ClassCastException here.
        holder.txtApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CouponActivity) context).validateCoupon(true, offer.getCouponCode());
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_coupon, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView txtTitle;
        @BindView(R.id.tv_coupon_code)
        TextView txtCouponCode;
        @BindView(R.id.tv_t_and_c)
        TextView txtTC;
        @BindView(R.id.txt_apply)
        TextView txtApply;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
