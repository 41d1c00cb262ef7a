/*
 * Draws the home tab titles in item_tab_title cells and marks the one at clickPos as selected, so
 * the layout can style it differently.
 */
package com.solvofen.zerorentsharing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryIndexActionListBean;

import java.util.List;

public class ProductCategoryTitleAdapter extends BaseQuickAdapter<QueryIndexActionListBean.TabListBean, BaseViewHolder> {

    /** The selected tab; the first one is loaded at once. */
    private int clickPos;

    public ProductCategoryTitleAdapter(List<QueryIndexActionListBean.TabListBean> data) {
        super(R.layout.item_tab_title, data);
    }

    public void setClickPos(int clickPos) {
        this.clickPos = clickPos;
        // Every cell is rebound, so the old tab loses its selected state as the new one gains it.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryIndexActionListBean.TabListBean item) {
        helper.setText(R.id.tvName, item.getName());
        helper.getView(R.id.tvName).setSelected(helper.getLayoutPosition() == clickPos);
    }
}
