/*
 * Lists a tab's product records in item_goods cells. A normal record gets its remote image and its
 * name, while a record whose imgTmp is set gets a local drawable and blank text.
 */
package com.solvofen.zerorentsharing.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryIndexTabProductListBean;
import com.solvofen.zerorentsharing.utils.GlideEngine;

import java.util.List;

public class CategroyProductListAdapter extends BaseQuickAdapter<QueryIndexTabProductListBean.ProductsBean.RecordsBean, BaseViewHolder> {

    public CategroyProductListAdapter(List<QueryIndexTabProductListBean.ProductsBean.RecordsBean> data) {
        super(R.layout.item_goods, data);
    }

    /**
     * A record with imgTmp is the local placeholder image, not a product.
     */
    @Override
    protected void convert(BaseViewHolder helper, QueryIndexTabProductListBean.ProductsBean.RecordsBean item) {
        ImageView ivImg = helper.getView(R.id.ivImg);
        // Any nonzero imgTmp is used as a drawable resource id, and products keep the default 0.
        if (item.getImgTmp() != 0) {
            ivImg.setImageResource(item.getImgTmp());
            // Cells are recycled, so the name must be cleared here or an earlier product's name
            // would stay under the placeholder.
            helper.setText(R.id.tvName, "");
        } else {
            GlideEngine.createGlideEngine().loadImage(helper.itemView.getContext(), item.getImgUrl(), ivImg);
            helper.setText(R.id.tvName, item.getProductName());
        }
    }
}
