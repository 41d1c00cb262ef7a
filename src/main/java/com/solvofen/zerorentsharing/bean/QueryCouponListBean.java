/*
 * Gson shape of the coupon list answer, where data.couponList holds coupons with an int id and a
 * name. Any level stays null when the JSON leaves it out.
 */
package com.solvofen.zerorentsharing.bean;

import java.util.List;

public class QueryCouponListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CouponListBean> couponList;

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public static class CouponListBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
