/*
 * Shows the login banner's slides with MyBannerAdapter's binding unchanged, since LoinBannerBean
 * extends BannerListBean.
 */
package com.solvofen.zerorentsharing.adapter;

import android.content.Context;

import com.solvofen.zerorentsharing.bean.QueryIndexActionListBean;

import java.util.List;

public class LoginBannerAdapter extends MyBannerAdapter {

    public LoginBannerAdapter(List<QueryIndexActionListBean.LoinBannerBean> datas, Context context) {
        super(datas, context);
    }
}
