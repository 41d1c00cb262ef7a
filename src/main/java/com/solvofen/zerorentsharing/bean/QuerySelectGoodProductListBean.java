/*
 * Wraps one list named data, whose items add no fields of their own to
 * QueryIndexActionListBean.WaterbannerBean.
 */
package com.solvofen.zerorentsharing.bean;

import java.util.List;

public class QuerySelectGoodProductListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends QueryIndexActionListBean.WaterbannerBean {
    }
}
