/*
 * Lists coupons in item_coupon cells, showing each name and letting taps on the cell's tvGet view
 * reach the adapter's item-child click listener.
 */
package com.solvofen.zerorentsharing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryCouponListBean;

import java.util.List;

public class FlashSaleAdapter extends BaseQuickAdapter<QueryCouponListBean.DataBean.CouponListBean, BaseViewHolder> {

    public FlashSaleAdapter(List<QueryCouponListBean.DataBean.CouponListBean> data) {
        super(R.layout.item_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryCouponListBean.DataBean.CouponListBean item) {
        helper.setText(R.id.tvName, item.getName());
        // Without this registration, clicks on tvGet never reach that listener.
        helper.addOnClickListener(R.id.tvGet);
    }
}
