/*
 * Shows category records in item_goods cells, with each record's name in tvName and its image,
 * fetched with GlideEngine, in ivImg.
 */
package com.solvofen.zerorentsharing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryCategoryCollectionBean;
import com.solvofen.zerorentsharing.utils.GlideEngine;

import java.util.List;

public class CategoryMenuAdapter extends BaseQuickAdapter<QueryCategoryCollectionBean.DataBean.RecordsBean, BaseViewHolder> {

    public CategoryMenuAdapter(List<QueryCategoryCollectionBean.DataBean.RecordsBean> data) {
        super(R.layout.item_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryCategoryCollectionBean.DataBean.RecordsBean item) {
        // Records inherit name and imgUrl from WaterbannerBean, so the same two fields feed every
        // named-image adapter.
        helper.setText(R.id.tvName, item.getName());
        GlideEngine.createGlideEngine().loadImage(helper.itemView.getContext(), item.getImgUrl(), helper.getView(R.id.ivImg));
    }
}
