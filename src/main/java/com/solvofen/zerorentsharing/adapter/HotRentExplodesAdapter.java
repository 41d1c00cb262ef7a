/*
 * Renders each column entry of the index as a title above a horizontal row of its products. Every
 * bind creates a fresh LinearLayoutManager and BrandRecommendationAdapter for the nested
 * RecyclerView. That inner adapter's item clicks go to the single listener held in onItemClick,
 * along with the inner adapter and the tapped position.
 */
package com.solvofen.zerorentsharing.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryIndexActionListBean;
import com.solvofen.zerorentsharing.widget.MyOnItemClickListener;

import java.util.List;

/**
 * Each column entry with its products in a nested list; taps on those products go to
 * setOnItemClick's listener together with the nested adapter.
 */
public class HotRentExplodesAdapter extends BaseQuickAdapter<QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean, BaseViewHolder> {

    /**
     * Shared by every row's inner adapter. When it is null, product taps are dropped.
     */
    private MyOnItemClickListener onItemClick;

    public HotRentExplodesAdapter(List<QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean> data) {
        super(R.layout.item_column, data);
    }

    public void setOnItemClick(MyOnItemClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean item) {
        helper.setText(R.id.tvName, item.getName());
        RecyclerView rvProduct = helper.getView(R.id.rvProduct);
        // Set on every bind because the holder's RecyclerView may be recycled from another entry;
        // the row is horizontal and not reversed.
        rvProduct.setLayoutManager(new LinearLayoutManager(rvProduct.getContext(), RecyclerView.HORIZONTAL, false));
        BrandRecommendationAdapter productAdapter = new BrandRecommendationAdapter(item.getShopProductAddReqDtos());
        productAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The field is read at click time, so a listener set after binding still receives
                // taps.
                if (onItemClick != null) {
                    onItemClick.onItemClickListener(adapter, view, position);
                }
            }
        });
        rvProduct.setAdapter(productAdapter);
    }
}
