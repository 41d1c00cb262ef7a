/*
 * Gson shape of the category collection answer: data holds records, each a named image with a link
 * plus a classificationCode.
 */
package com.solvofen.zerorentsharing.bean;

import java.util.List;

public class QueryCategoryCollectionBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Reuses the name, imgUrl and jumpUrl fields of WaterbannerBean.
         */
        public static class RecordsBean extends QueryIndexActionListBean.WaterbannerBean {
            private String classificationCode;

            public String getClassificationCode() {
                return classificationCode;
            }
        }
    }
}
