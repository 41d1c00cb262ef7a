/*
 * Gson shape of a tab's product page: products carries an int pages and the records that
 * CategroyProductListAdapter shows.
 */
package com.solvofen.zerorentsharing.bean;

import java.util.List;

public class QueryIndexTabProductListBean {

    private ProductsBean products;

    public ProductsBean getProducts() {
        return products;
    }

    public static class ProductsBean {
        private int pages;
        private List<RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Records come from the JSON, but setImgTmp lets the app add local placeholder records to
         * the same list.
         */
        public static class RecordsBean {
            private String itemId;
            private String productName;
            private String imgUrl;
            /** A local image resource shown in place of a product; 0 for a product. */
            private int imgTmp;

            public String getItemId() {
                return itemId;
            }

            public String getProductName() {
                return productName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getImgTmp() {
                return imgTmp;
            }

            /**
             * Any nonzero value makes the adapter show the local image with a blank name.
             */
            public void setImgTmp(int imgTmp) {
                this.imgTmp = imgTmp;
            }
        }
    }
}
