/*
 * Binds the selected-goods records to item_goods cells, writing each record's name into tvName and
 * loading its imgUrl with GlideEngine into ivImg.
 */
package com.solvofen.zerorentsharing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QuerySelectGoodProductListBean;
import com.solvofen.zerorentsharing.utils.GlideEngine;

import java.util.List;

public class SelectGoodPrductAdapter extends BaseQuickAdapter<QuerySelectGoodProductListBean.DataBean, BaseViewHolder> {

    public SelectGoodPrductAdapter(List<QuerySelectGoodProductListBean.DataBean> data) {
        super(R.layout.item_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuerySelectGoodProductListBean.DataBean item) {
        // DataBean adds nothing to WaterbannerBean, so name and imgUrl come from that shared
        // shape.
        helper.setText(R.id.tvName, item.getName());
        GlideEngine.createGlideEngine().loadImage(helper.itemView.getContext(), item.getImgUrl(), helper.getView(R.id.ivImg));
    }
}
