/*
 * Gson model of the home index answer. It holds the main banner, the login banner, the waterbanner
 * images, the product tabs and three column lists. Gson fills each field from the JSON key with
 * the same name, so renaming a field leaves it null without any error. Column lists nest entries
 * and each entry nests its products, and the adapters read names and image URLs directly from
 * these getters.
 */
package com.solvofen.zerorentsharing.bean;

import java.util.List;

/**
 * The index sections. The three column lists share one shape, so the TpTwo and TpThree beans take
 * their nested classes from OpeFirstColumnArrayListBean, as the login banner does from the banner.
 */
public class QueryIndexActionListBean {

    /**
     * Main banner slides, bound by MyBannerAdapter.
     */
    private List<BannerListBean> bannerList;
    /**
     * Gson reads this list from the key loinBanner, which is the field's own name;
     * LoginBannerAdapter shows it.
     */
    private List<LoinBannerBean> loinBanner;
    private List<WaterbannerBean> waterbanner;
    /**
     * Titles shown by ProductCategoryTitleAdapter, each also carrying an int id and type.
     */
    private List<TabListBean> tabList;
    private OpeFirstColumnArrayListBean opeFirstColumnArrayList;
    /**
     * The TpTwo and TpThree subclasses add no fields, so any adapter written for
     * OpeFirstColumnListsBean can show entries from any of the three lists.
     */
    private OpeFirstColumnArrayListTpTwoBean opeFirstColumnArrayListTpTwo;
    private OpeFirstColumnArrayListTpThreeBean opeFirstColumnArrayListTpThree;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<LoinBannerBean> getLoinBanner() {
        return loinBanner;
    }

    public List<WaterbannerBean> getWaterbanner() {
        return waterbanner;
    }

    public List<TabListBean> getTabList() {
        return tabList;
    }

    public OpeFirstColumnArrayListBean getOpeFirstColumnArrayList() {
        return opeFirstColumnArrayList;
    }

    public OpeFirstColumnArrayListTpTwoBean getOpeFirstColumnArrayListTpTwo() {
        return opeFirstColumnArrayListTpTwo;
    }

    public OpeFirstColumnArrayListTpThreeBean getOpeFirstColumnArrayListTpThree() {
        return opeFirstColumnArrayListTpThree;
    }

    public static class BannerListBean {
        private String bannerName;
        private String imgUrl;
        private String jumpUrl;

        public String getBannerName() {
            return bannerName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }

    /**
     * Adds no fields, so Gson fills it from the same keys as BannerListBean and MyBannerAdapter
     * binds it unchanged.
     */
    public static class LoinBannerBean extends BannerListBean {
    }

    /** A named image with a link; category and selected-goods records have the same shape. */
    public static class WaterbannerBean {
        private String name;
        private String imgUrl;
        private String jumpUrl;

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }

    public static class TabListBean {
        private int id;
        private int type;
        private String name;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }

    public static class OpeFirstColumnArrayListBean {
        private List<OpeFirstColumnListsBean> opeFirstColumnLists;

        public List<OpeFirstColumnListsBean> getOpeFirstColumnLists() {
            return opeFirstColumnLists;
        }

        /**
         * One entry of a column: its name heads the row in HotRentExplodesAdapter, and its
         * products fill the nested horizontal list.
         */
        public static class OpeFirstColumnListsBean {
            private String name;
            private String url;
            private List<ShopProductAddReqDtosBean> shopProductAddReqDtos;

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            /**
             * Passed as is to BrandRecommendationAdapter for the entry's product row.
             */
            public List<ShopProductAddReqDtosBean> getShopProductAddReqDtos() {
                return shopProductAddReqDtos;
            }

            /**
             * A product inside a column entry; its name and image are what each nested cell shows.
             */
            public static class ShopProductAddReqDtosBean {
                private String productId;
                private String productName;
                private String imgUrl;

                public String getProductId() {
                    return productId;
                }

                public String getProductName() {
                    return productName;
                }

                public String getImgUrl() {
                    return imgUrl;
                }
            }
        }
    }

    public static class OpeFirstColumnArrayListTpTwoBean extends OpeFirstColumnArrayListBean {
    }

    public static class OpeFirstColumnArrayListTpThreeBean extends OpeFirstColumnArrayListBean {
    }
}
