/*
 * Binds each product of a home column entry to the item_goods layout, with its name in tvName and
 * its image, loaded through GlideEngine, in ivImg. HotRentExplodesAdapter builds one of these for
 * each column entry's nested horizontal list.
 */
package com.solvofen.zerorentsharing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryIndexActionListBean;
import com.solvofen.zerorentsharing.utils.GlideEngine;

import java.util.List;

public class BrandRecommendationAdapter extends BaseQuickAdapter<QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean, BaseViewHolder> {

    public BrandRecommendationAdapter(List<QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean> data) {
        // The layout must contain tvName and ivImg, which convert looks up.
        super(R.layout.item_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean item) {
        helper.setText(R.id.tvName, item.getProductName());
        GlideEngine.createGlideEngine().loadImage(helper.itemView.getContext(), item.getImgUrl(), helper.getView(R.id.ivImg));
    }
}
