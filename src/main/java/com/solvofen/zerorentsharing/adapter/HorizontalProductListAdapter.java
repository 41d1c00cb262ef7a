/*
 * Renders column entries the same way HotRentExplodesAdapter does, each with its nested product
 * row, and also reports taps on the entry's name as item-child clicks.
 */
package com.solvofen.zerorentsharing.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryIndexActionListBean;

import java.util.List;

/**
 * The column entries with their products; the entry's name is also its link (item-child click).
 */
public class HorizontalProductListAdapter extends HotRentExplodesAdapter {

    public HorizontalProductListAdapter(List<QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean item) {
        // The parent fills in the name and builds the nested product list, so only the click
        // registration is added here.
        super.convert(helper, item);
        helper.addOnClickListener(R.id.tvName);
    }
}
