/*
 * Feeds banner slides to the banner library's image adapter and loads each slide's imgUrl through
 * GlideEngine into the holder's image view. It accepts a list of any BannerListBean subtype and
 * copies it into a new list.
 */
package com.solvofen.zerorentsharing.adapter;

import android.content.Context;

import com.solvofen.zerorentsharing.bean.QueryIndexActionListBean;
import com.solvofen.zerorentsharing.utils.GlideEngine;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.List;

public class MyBannerAdapter extends BannerImageAdapter<QueryIndexActionListBean.BannerListBean> {

    private final Context context;

    public MyBannerAdapter(List<? extends QueryIndexActionListBean.BannerListBean> datas, Context context) {
        // The copy turns a List<? extends BannerListBean> into the List<BannerListBean> the base
        // class needs, and later changes to the caller's list do not reach the banner.
        super(new ArrayList<>(datas));
        this.context = context;
    }

    /**
     * Replaces the slides and redraws the banner.
     */
    public void updateData(List<? extends QueryIndexActionListBean.BannerListBean> datas) {
        setDatas(new ArrayList<>(datas));
    }

    @Override
    public void onBindView(BannerImageHolder holder, QueryIndexActionListBean.BannerListBean data, int position, int size) {
        GlideEngine.createGlideEngine().loadImage(context, data.getImgUrl(), holder.imageView);
    }
}
