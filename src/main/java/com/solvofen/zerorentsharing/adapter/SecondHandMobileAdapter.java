/*
 * Shows a list of column entries with HotRentExplodesAdapter's layout, nested product rows and
 * click forwarding, all unchanged.
 */
package com.solvofen.zerorentsharing.adapter;

import com.solvofen.zerorentsharing.bean.QueryIndexActionListBean;

import java.util.List;

public class SecondHandMobileAdapter extends HotRentExplodesAdapter {

    public SecondHandMobileAdapter(List<QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean> data) {
        super(data);
    }
}
