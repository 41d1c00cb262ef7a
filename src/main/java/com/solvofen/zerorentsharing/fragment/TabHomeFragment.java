/*
 * Builds the home tab of the app and routes taps on it to other screens. initView sets up the
 * status bar and fires four presenter requests: categories, coupons, the index layout and the
 * selected-goods row. It then builds the banners, every RecyclerView adapter and the three image
 * slots. The TabHomeContract.View callbacks later swap response lists into those adapters, so
 * results must be delivered after initView returns. Banner, image and row taps go through
 * skipToAct, which picks a target screen from substrings of a jump URL. The tab product grid pages
 * through pageNum, totalPage, swipeLoadMore, tabId and type: tab clicks reset these fields and the
 * scroll listener advances them.
 */
package com.solvofen.zerorentsharing.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.activity.AttractInvestmentActivity;
import com.solvofen.zerorentsharing.activity.BannerActivity;
import com.solvofen.zerorentsharing.activity.CategorySecondActivity;
import com.solvofen.zerorentsharing.activity.EmptyActivity;
import com.solvofen.zerorentsharing.activity.GetCouponCenterActivity;
import com.solvofen.zerorentsharing.activity.LoginActivity;
import com.solvofen.zerorentsharing.activity.MineOrderListActivity;
import com.solvofen.zerorentsharing.activity.ProductDetailActivity;
import com.solvofen.zerorentsharing.activity.ProductListActivity;
import com.solvofen.zerorentsharing.activity.SearchActivity;
import com.solvofen.zerorentsharing.activity.TestBannerActivity;
import com.solvofen.zerorentsharing.adapter.BrandRecommendationAdapter;
import com.solvofen.zerorentsharing.adapter.CategoryMenuAdapter;
import com.solvofen.zerorentsharing.adapter.CategroyProductListAdapter;
import com.solvofen.zerorentsharing.adapter.FlashSaleAdapter;
import com.solvofen.zerorentsharing.adapter.HorizontalProductListAdapter;
import com.solvofen.zerorentsharing.adapter.HotRentExplodesAdapter;
import com.solvofen.zerorentsharing.adapter.LoginBannerAdapter;
import com.solvofen.zerorentsharing.adapter.MyBannerAdapter;
import com.solvofen.zerorentsharing.adapter.ProductCategoryTitleAdapter;
import com.solvofen.zerorentsharing.adapter.SecondHandMobileAdapter;
import com.solvofen.zerorentsharing.adapter.SelectGoodPrductAdapter;
import com.solvofen.zerorentsharing.application.MApplication;
import com.solvofen.zerorentsharing.base.mvp.BaseMvpFragment;
import com.solvofen.zerorentsharing.bean.GetCouponBean;
import com.solvofen.zerorentsharing.bean.QueryCategoryCollectionBean;
import com.solvofen.zerorentsharing.bean.QueryCouponListBean;
import com.solvofen.zerorentsharing.bean.QueryIndexActionListBean;
import com.solvofen.zerorentsharing.bean.QueryIndexTabProductListBean;
import com.solvofen.zerorentsharing.bean.QuerySelectGoodProductListBean;
import com.solvofen.zerorentsharing.contract.TabHomeContract;
import com.solvofen.zerorentsharing.model.TabHomeModel;
import com.solvofen.zerorentsharing.presenter.TabHomePresenter;
import com.solvofen.zerorentsharing.utils.ConstantUtils;
import com.solvofen.zerorentsharing.utils.GlideEngine;
import com.solvofen.zerorentsharing.utils.StatusBarUtil;
import com.solvofen.zerorentsharing.utils.StringUtils;
import com.solvofen.zerorentsharing.utils.ToastUtils;
import com.solvofen.zerorentsharing.widget.MyOnItemClickListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabHomeFragment extends BaseMvpFragment<TabHomeModel, TabHomePresenter> implements TabHomeContract.View {

    /**
     * Main carousel. Its pages come from mBannerList through bannerAdapter, and taps look the bean
     * up in mBannerList by position.
     */
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Second carousel, fed from loginBannerList through loginBannerAdapter.
     */
    @BindView(R.id.loginBanner)
    Banner loginBanner;

    @BindView(R.id.rvCategory)
    RecyclerView rvCategory;
    @BindView(R.id.rvHot)
    RecyclerView rvHotRentExplodes;
    @BindView(R.id.rvBrandRecommendation)
    RecyclerView rvBrandRecommendation;
    @BindView(R.id.rvFlashSale)
    RecyclerView rvFlashSale;
    @BindView(R.id.rvSecondHandMobile)
    RecyclerView rvSecondHandMobile;
    @BindView(R.id.rvCategoryTitle)
    RecyclerView rvCategoryTitle;
    @BindView(R.id.rvCategoryProduct)
    RecyclerView rvCategoryProduct;

    /**
     * Horizontal row of selected goods. Each tap goes to skipToAct with the item's jump URL.
     */
    @BindView(R.id.rvSelectGoodProduct)
    RecyclerView rvSelectGoodProduct;
    /**
     * Second copy of the tab strip, showing the same categoryTitleList as rvCategoryTitle.
     * isLocationForTop shows exactly one of the two strips at a time.
     */
    @BindView(R.id.rvCategoryTitleTop)
    RecyclerView rvCategoryTitleTop;
    @BindView(R.id.rvHorProduct)
    RecyclerView rvHorProduct;
    @BindView(R.id.ivLeftImg)
    ImageView ivLeftImg;
    @BindView(R.id.ivRightTopImg)
    ImageView ivRightTopImg;
    @BindView(R.id.ivRightBottomImg)
    ImageView ivRightBottomImg;
    @BindView(R.id.layoutSearch)
    LinearLayout layoutSearch;
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;

    /**
     * The three image slots in a fixed order (left, right top, right bottom). Slot i shows
     * waterBannerList entry i and opens that entry's link on tap.
     */
    private List<ImageView> imageViewList;


    /**
     * Replaced by the index response before bannerAdapter.updateData, so the banner click listener
     * indexes the same list the banner shows.
     */
    private List<QueryIndexActionListBean.BannerListBean> mBannerList = new ArrayList<>();
    private MyBannerAdapter bannerAdapter;
    private LoginBannerAdapter loginBannerAdapter;

    private List<QueryCategoryCollectionBean.DataBean.RecordsBean> categoryList = new ArrayList<>();
    private CategoryMenuAdapter menuAdapter;

    private List<QueryIndexActionListBean.OpeFirstColumnArrayListTpTwoBean.OpeFirstColumnListsBean> hotList = new ArrayList<>();
    private HotRentExplodesAdapter hotRentExplodesAdapter;

    private List<QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean> brandRecommendationList = new ArrayList<>();
    private BrandRecommendationAdapter brandRecommendationAdapter;

    private List<QueryIndexActionListBean.OpeFirstColumnArrayListTpThreeBean.OpeFirstColumnListsBean> secondHandMobileList = new ArrayList<>();
    private SecondHandMobileAdapter secondHandMobileAdapter;


    /**
     * Stays null until initRecycleView creates it. It is later replaced by at most the first two
     * coupons of a response.
     */
    private List<QueryCouponListBean.DataBean.CouponListBean> flashSaleList;
    private FlashSaleAdapter flashSaleAdapter;

    private List<QueryIndexActionListBean.TabListBean> categoryTitleList = new ArrayList<>();
    /**
     * initRecycleView replaces this adapter with a new one over the same categoryTitleList before
     * any data arrives.
     */
    private ProductCategoryTitleAdapter productCategoryTitleAdapter = new ProductCategoryTitleAdapter(categoryTitleList);
    private ProductCategoryTitleAdapter productCategoryTitleTopAdapter;

    /**
     * On a fresh tab load, position 0 holds a placeholder record that carries only an image
     * resource. The real products follow it.
     */
    private List<QueryIndexTabProductListBean.ProductsBean.RecordsBean> categoryProductList = new ArrayList<>();
    private CategroyProductListAdapter categroyProductListAdapter;

    private List<QuerySelectGoodProductListBean.DataBean> selectGoodProductList = new ArrayList<>();
    private SelectGoodPrductAdapter selectGoodPrductAdapter;

    /**
     * Raw water-banner list from the index response. Clicks on the three image slots read entries
     * 0, 1 and 2 of it.
     */
    private List<QueryIndexActionListBean.WaterbannerBean> waterBannerList;


    /**
     * 1-based page of tab products to request next. Set to 1 when a tab is switched and increased
     * by one when the scroll view reaches its bottom.
     */
    private int pageNum = 1;
    /**
     * Page count reported by the last tab product response. It is 0 before any response, which
     * blocks paging.
     */
    private int totalPage;
    /**
     * True when the pending tab product request is a next page to append. False when it is a fresh
     * load that replaces the grid.
     */
    private boolean swipeLoadMore;
    /**
     * Id of the selected tab, sent with each product request. Tab clicks compare against it so
     * that tapping the current tab does nothing.
     */
    private int tabId;
    /**
     * Type of the selected tab, copied from the same TabListBean as tabId and sent alongside it.
     */
    private int type;

    /**
     * Replaced by each index response. The login banner click listener indexes into it by
     * position.
     */
    private List<QueryIndexActionListBean.LoinBannerBean> loginBannerList = new ArrayList<>();

    /**
     * Holds every entry of the OpeFirstColumnArrayList column. brandRecommendationList holds only
     * the products of that column's first entry.
     */
    private List<QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean> horizontalProductList = new ArrayList<>();
    private HorizontalProductListAdapter horizontalProductListAdapter;

/**
 * Link of the first entry in the OpeFirstColumnArrayList column, used by the tvMore click. It
 * stays null until the index response arrives, and until then tvMore does nothing.
 */
private String daPaiTuiJianUrl;

    /**
     * Handles taps on the fixed header views, sending each one to a screen or to skipToAct by view
     * id.
     */
    @OnClick({R.id.tvMoreCoupon, R.id.tvMore, R.id.tvSearch, R.id.ivMember, R.id.ivLeftImg, R.id.ivRightTopImg, R.id.ivRightBottomImg})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvSearch:
            // The search tap always opens SearchActivity, with no login check.
            startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.ivMember:// test
                // Opens TestBannerActivity, with no login check.
                startActivity(new Intent(getActivity(),  TestBannerActivity.class));
                break;
            case R.id.tvMoreCoupon://领券中心
                // Not logged in: shows a login-required toast and opens LoginActivity. It returns
                // instead of breaking so the coupon center is not also opened.
                if (!MApplication.getInstance().isLogin()) {
                    ToastUtils.SingleToastUtil(getActivity(), "请先登录后再使用");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                // Reached only when logged in.
                startActivity(new Intent(getActivity(), GetCouponCenterActivity.class));
                break;
            case R.id.tvMore:
                // Null or empty until the index response gives the first column a URL. In that
                // case the tap is ignored.
                if (TextUtils.isEmpty(daPaiTuiJianUrl)) {
                    break;
                }
                // Expects a URL of the form "...id=12&tertiary=34&tertiaryIndex...": id is the
                // text between the first "id=" and the first "&" ("12"), and tertiary is the text
                // between "tertiary=" and "&tertiaryIndex" ("34"). tertiary goes through
                // Integer.valueOf, so it must be a decimal integer. Other links go through skipToAct.
                if (!daPaiTuiJianUrl.contains("tertiary=") || !daPaiTuiJianUrl.contains("&tertiaryIndex")) {
                    // A link without both tertiary markers gets the general routing with an empty
                    // banner name.
                    skipToAct(daPaiTuiJianUrl, "");
                    break;
                }
                String id = daPaiTuiJianUrl.substring(daPaiTuiJianUrl.indexOf("id=") + 3, daPaiTuiJianUrl.indexOf("&"));
                String tertiary = daPaiTuiJianUrl.substring(daPaiTuiJianUrl.indexOf("tertiary=") + 9, daPaiTuiJianUrl.indexOf("&tertiaryIndex"));
                // An empty id, as in "...id=&tertiary=34&tertiaryIndex", opens nothing.
                if (!StringUtils.isEmpty(id)) {
                    // categoryId is passed as an Integer parsed from tertiary, while id stays a
                    // String extra.
                    startActivity(new Intent(getActivity(), CategorySecondActivity.class).putExtra("categoryId", Integer.valueOf(tertiary)).putExtra("id", id));
                }
                break;
            case R.id.ivLeftImg:
                // Each slot acts only when the list is long enough. For example, with two water
                // banners the right-bottom tap does nothing.
                if (waterBannerList != null&&waterBannerList.size()>0) {
                    skipToAct(waterBannerList.get(0).getJumpUrl(),waterBannerList.get(0).getName());
                }
                break;
            case R.id.ivRightTopImg:
                // Second water banner entry: its jump URL and name go to skipToAct.
                if (waterBannerList != null&&waterBannerList.size()>1) {
                    skipToAct(waterBannerList.get(1).getJumpUrl(),waterBannerList.get(1).getName());
                }
                break;
            case R.id.ivRightBottomImg:
                // Third water banner entry. It needs a list size of at least 3.
                if (waterBannerList != null&&waterBannerList.size()>2) {
                    skipToAct(waterBannerList.get(2).getJumpUrl(),waterBannerList.get(2).getName());
                }
                break;
        }
    }

    /**
     * Runs the home setup in order. Requests go out first, and the adapters and image slots they
     * fill are built right after.
     */
    @Override
    protected void initView() {
        // Dark status-bar content over a transparent status bar, so the header draws behind it.
        StatusBarUtil.setDarkMode(getActivity());
        StatusBarUtil.setTransparentForWindow(getActivity());
        // All four requests are issued before initRecycleView creates the adapters their callbacks
        // call setNewData on.
        queryCategoryCollectionPage();
        queryCouponList();
        getIndexActionListByPage();
        querySelectGoodProductList();
        initBanner();
        initRecycleView();
        // imageViewList is filled last, and the index response loop indexes it to load the water
        // banner images.
        initImageView();
    }

    /**
     * Order matters: index 0, 1 and 2 match waterBannerList entries 0, 1 and 2 in the
     * image-loading loop.
     */
    private void initImageView() {
        imageViewList = new ArrayList<>();
        imageViewList.add(ivLeftImg);
        imageViewList.add(ivRightTopImg);
        imageViewList.add(ivRightBottomImg);
    }

    /**
     * Asks for page 1 with a page size of 99, so the whole category menu comes back in one
     * response.
     */
    private void queryCategoryCollectionPage() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", 1);
        map.put("pageSize", 99);
        presenter.queryCategoryCollectionPage(map);
    }

    /**
     * Sends an empty uid and the app's channel id. The reply arrives in onQueryCouponListResult.
     */
    private void queryCouponList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", "");
        map.put("channelId", ConstantUtils.channelId);
        presenter.queryCouponList(map);
    }

    /**
     * Requests the first page of the index layout with 10 entries. The reply fills banners,
     * columns, tabs and image slots.
     */
    private void getIndexActionListByPage() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", 10);
        presenter.getIndexActionListByPage(map);
    }


    /**
     * Builds the tab product request from the shared paging fields. Callers set pageNum, tabId,
     * type and swipeLoadMore before calling it.
     */
    private void queryIndexTabProductById() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        map.put("tabId", tabId);
        map.put("type", type);
        map.put("fetchType", "scroll");
        presenter.queryIndexTabProductById(map);
    }

    /**
     * Claims the coupon template couponId for the user in ConstantUtils (phone and UID).
     * onGetCouponResult shows the outcome.
     */
    private void getCoupon(int couponId) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", ConstantUtils.phone);
        map.put("templateId", couponId);
        map.put("uid", ConstantUtils.UID);
        presenter.getCoupon(map);

    }

    /**
     * Takes no parameters. The reply arrives in onQueryIndexOptimizationListResult.
     */
    private void querySelectGoodProductList() {
        presenter.queryIndexOptimizationList();
    }


    /**
     * Builds both carousels over their field lists and routes banner taps through skipToAct with
     * the banner's name.
     */
    private void initBanner() {
        bannerAdapter = new MyBannerAdapter(mBannerList, getActivity());
        // Gallery layout for the main banner, with a rectangle page indicator.
        banner.setBannerGalleryEffect(0, 205, 0, 0.95f);
        banner.setIndicator(new RectangleIndicator(getActivity()));
        banner.setAdapter(bannerAdapter);

        // 设置点击监听
        bannerAdapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {

                // Reads the bean from mBannerList by position rather than from the data argument,
                // so mBannerList must match what the adapter shows.
                QueryIndexActionListBean.BannerListBean bannerBean = mBannerList.get(position);
                if (bannerBean != null) {
                    skipToAct(bannerBean.getJumpUrl(), bannerBean.getBannerName());
                }
            }
        });


        // The login banner gets no indicator or gallery effect, only the adapter and click
        // routing.
        loginBannerAdapter = new LoginBannerAdapter(loginBannerList, getActivity());
        loginBanner.setAdapter(loginBannerAdapter);
        loginBannerAdapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Indexes the current loginBannerList, which each index response replaces.
                QueryIndexActionListBean.LoinBannerBean bannerBean = loginBannerList.get(position);
                if (bannerBean != null) {
                    skipToAct(bannerBean.getJumpUrl(), bannerBean.getBannerName());
                }
            }
        });

    }


    /**
     * Picks a destination from the first rule whose substring the URL contains, in the order
     * written. For example, ".../pages/productDetail/index?itemId=88" opens ProductDetailActivity
     * with what stringBehind returns for "itemId=". Only the topic-page branch uses bannerName.
     */
    private void skipToAct(String jumpUrl, String bannerName) {
        // A null or empty link does nothing, so entries without a URL are silent on tap.
        if (TextUtils.isEmpty(jumpUrl)) {
            return;
        }
        // Alipay scheme links are handed to the system as an ACTION_VIEW intent.
        if (jumpUrl.contains("alipays://")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(jumpUrl));
            // queryIntentActivities lists the activities that can handle the URI. An empty list
            // means nothing can open it, so a toast asks the user to install Alipay instead of
            // crashing on startActivity.
            boolean hasInstalled = !getActivity().getPackageManager().queryIntentActivities(intent, 0).isEmpty();
            if (hasInstalled) {
                startActivity(intent);
            } else {
                ToastUtils.SingleToastUtil(getActivity(), "支付宝未安装，请安装后再次尝试！");
            }
        } else if (jumpUrl.contains("/pages/productDetail/index?itemId=")) {
            // The product id is passed as a String extra named productId.
            String productId = StringUtils.stringBehind(jumpUrl, "itemId=");
            startActivity(new Intent(getActivity(), ProductDetailActivity.class).putExtra("productId", productId));
        } else if (jumpUrl.contains("/activity/activityTimeLimitTOPIC/index?id=")) {
            // Topic pages receive both the extracted id and the banner name.
            String bannerId = StringUtils.stringBehind(jumpUrl, "id=");
            startActivity(new Intent(getActivity(), BannerActivity.class).putExtra("bannerId", bannerId).putExtra("bannerName", bannerName));
        } else if (jumpUrl.contains("/activity/merchantsJoin/index")) {
            // Any link containing the merchants-join path opens AttractInvestmentActivity,
            // whatever its parameters.
            startActivity(new Intent(getActivity(), AttractInvestmentActivity.class));
        } else if (jumpUrl.contains("/pages/orderList/index?type=")) {
            // The type value in the link is not read. MineOrderListActivity opens with no extras.
            startActivity(new Intent(getActivity(), MineOrderListActivity.class));
        }else if (jumpUrl.contains("/pages/classifyAgain/index?id=") && jumpUrl.contains("tertiary=") && jumpUrl.contains("&tertiaryIndex")) {
            // Same parsing as the tvMore click. "...?id=12&tertiary=34&tertiaryIndex=0" gives id
            // "12" and categoryId 34. Links without tertiary open EmptyActivity. id must come
            // before the first "&".
            String id = jumpUrl.substring(jumpUrl.indexOf("id=") + 3, jumpUrl.indexOf("&"));
            String tertiary = jumpUrl.substring(jumpUrl.indexOf("tertiary=") + 9, jumpUrl.indexOf("&tertiaryIndex"));
            if (!StringUtils.isEmpty(id)) {
                startActivity(new Intent(getActivity(), CategorySecondActivity.class).putExtra("categoryId", Integer.valueOf(tertiary)).putExtra("id", id));
            }
        }
        else {
            // Any link that matches no rule, including a classifyAgain link without tertiary,
            // opens EmptyActivity.
            startActivity(new Intent(getActivity(), EmptyActivity.class));
        }


    }


    /**
     * Attaches a layout manager, an adapter over the current field list and click handling to each
     * RecyclerView, then installs the scroll listener. The response callbacks depend on every
     * adapter created here.
     */
    private void initRecycleView() {
        // The category menu is a 5-column vertical grid. For example, 12 categories fill two full
        // rows and two cells of a third.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5, RecyclerView.VERTICAL, false);
        rvCategory.setLayoutManager(gridLayoutManager);
        menuAdapter = new CategoryMenuAdapter(categoryList);
        rvCategory.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QueryCategoryCollectionBean.DataBean.RecordsBean categoryBean = (QueryCategoryCollectionBean.DataBean.RecordsBean) adapter.getItem(position);
                if (categoryBean != null) {
                    // Passes the category's jumpUrl as productName, its classification code as
                    // categoryId and intentType 2.
                    startActivity(new Intent(getActivity(), ProductListActivity.class).putExtra("productName", categoryBean.getJumpUrl()).putExtra("categoryId", categoryBean.getClassificationCode()).putExtra("intentType", 2));

                }
            }
        });

        LinearLayoutManager hotRentExplodeslayoutManager = new LinearLayoutManager(getActivity());
        hotRentExplodeslayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvHotRentExplodes.setLayoutManager(hotRentExplodeslayoutManager);
        hotRentExplodesAdapter = new HotRentExplodesAdapter(hotList);
        rvHotRentExplodes.setAdapter(hotRentExplodesAdapter);

        // Uses the adapter's own MyOnItemClickListener hook, and the item cast is a product DTO
        // whose product id opens the detail screen.
        hotRentExplodesAdapter.setOnItemClick(new MyOnItemClickListener() {
            @Override
            public void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
                QueryIndexActionListBean.OpeFirstColumnArrayListTpTwoBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean shopProductAddBean = (QueryIndexActionListBean.OpeFirstColumnArrayListTpTwoBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean) adapter.getItem(position);
                if (shopProductAddBean != null) {
                    startActivity(new Intent(getActivity(), ProductDetailActivity.class).putExtra("productId", shopProductAddBean.getProductId()));
                }
            }
        });

        LinearLayoutManager brandRecommendationlayoutManager = new LinearLayoutManager(getActivity());
        brandRecommendationlayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvBrandRecommendation.setLayoutManager(brandRecommendationlayoutManager);
        brandRecommendationAdapter = new BrandRecommendationAdapter(brandRecommendationList);
        rvBrandRecommendation.setAdapter(brandRecommendationAdapter);
        // Each tapped brand product opens ProductDetailActivity with its product id.
        brandRecommendationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean shopProductAddBean = (QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean) adapter.getItem(position);
                if (shopProductAddBean != null) {
                    startActivity(new Intent(getActivity(), ProductDetailActivity.class).putExtra("productId", shopProductAddBean.getProductId()));
                }
            }
        });


        // Creates the coupon list here, just before its adapter, so the adapter starts from an
        // empty list.
        flashSaleList = new ArrayList<>();
        LinearLayoutManager flashSalelayoutManager = new LinearLayoutManager(getActivity());
        flashSalelayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvFlashSale.setLayoutManager(flashSalelayoutManager);
        flashSaleAdapter = new FlashSaleAdapter(flashSaleList);
        rvFlashSale.setAdapter(flashSaleAdapter);
        // Child-view clicks inside a coupon row claim that coupon.
        flashSaleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same login gate as the coupon center: no request is sent when logged out.
                if (!MApplication.getInstance().isLogin()) {
                    ToastUtils.SingleToastUtil(getActivity(), "请先登录后再使用");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                QueryCouponListBean.DataBean.CouponListBean couponListBean = (QueryCouponListBean.DataBean.CouponListBean) adapter.getItem(position);

                if (couponListBean != null) {
                    // Sends the coupon's id as the templateId for getCoupon.
                    getCoupon(couponListBean.getId());
                }
            }
        });

        LinearLayoutManager mobilelayoutManager = new LinearLayoutManager(getActivity());
        mobilelayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvSecondHandMobile.setLayoutManager(mobilelayoutManager);
        secondHandMobileAdapter = new SecondHandMobileAdapter(secondHandMobileList);
        rvSecondHandMobile.setAdapter(secondHandMobileAdapter);
        // Second-hand rows open ProductDetailActivity for the tapped product's id.
        secondHandMobileAdapter.setOnItemClick(new MyOnItemClickListener() {
            @Override
            public void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
                QueryIndexActionListBean.OpeFirstColumnArrayListTpThreeBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean shopProductAddBean = (QueryIndexActionListBean.OpeFirstColumnArrayListTpThreeBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean) adapter.getItem(position);
                if (shopProductAddBean != null) {
                    startActivity(new Intent(getActivity(), ProductDetailActivity.class).putExtra("productId", shopProductAddBean.getProductId()));
                }
            }
        });


        LinearLayoutManager categoryTitlelayoutManager = new LinearLayoutManager(getActivity());
        categoryTitlelayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvCategoryTitle.setLayoutManager(categoryTitlelayoutManager);
        productCategoryTitleAdapter = new ProductCategoryTitleAdapter(categoryTitleList);
        rvCategoryTitle.setAdapter(productCategoryTitleAdapter);
        // Tapping a tab switches the grid to that tab. Reselecting the current tab is ignored
        // before anything changes.
        productCategoryTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QueryIndexActionListBean.TabListBean categoryTitleBean = (QueryIndexActionListBean.TabListBean) adapter.getItem(position);
                if (tabId == categoryTitleBean.getId()) {
                    return;
                }
                // Both strips share categoryTitleList, so the same position is highlighted in
                // each, whichever strip was tapped.
                productCategoryTitleAdapter.setClickPos(position);
                productCategoryTitleTopAdapter.setClickPos(position);
                if (categoryTitleBean != null) {
                    tabId = categoryTitleBean.getId();
                    type = categoryTitleBean.getType();
                    // Starts the new tab from page 1 with swipeLoadMore false, so the response
                    // replaces the grid instead of appending to it.
                    pageNum = 1;
                    swipeLoadMore = false;
                    queryIndexTabProductById();
                }
            }
        });


        LinearLayoutManager categoryTitleToplayoutManager = new LinearLayoutManager(getActivity());
        categoryTitleToplayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvCategoryTitleTop.setLayoutManager(categoryTitleToplayoutManager);
        productCategoryTitleTopAdapter = new ProductCategoryTitleAdapter(categoryTitleList);
        rvCategoryTitleTop.setAdapter(productCategoryTitleTopAdapter);
        // Same handling as the inline strip, so taps on the pinned copy select tabs the same way.
        productCategoryTitleTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QueryIndexActionListBean.TabListBean categoryTitleBean = (QueryIndexActionListBean.TabListBean) adapter.getItem(position);
                if (tabId == categoryTitleBean.getId()) {
                    return;
                }
                productCategoryTitleAdapter.setClickPos(position);
                productCategoryTitleTopAdapter.setClickPos(position);

                if (categoryTitleBean != null) {
                    tabId = categoryTitleBean.getId();
                    type = categoryTitleBean.getType();
                    pageNum = 1;
                    swipeLoadMore = false;
                    queryIndexTabProductById();
                }
            }
        });


        // Two-column staggered grid. Its nested scrolling is turned off so it scrolls with
        // mScrollView, whose listener does the paging.
        StaggeredGridLayoutManager categoryProductManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvCategoryProduct.setLayoutManager(categoryProductManager);
        rvCategoryProduct.setNestedScrollingEnabled(false);
        categroyProductListAdapter = new CategroyProductListAdapter(categoryProductList);
        rvCategoryProduct.setAdapter(categroyProductListAdapter);
        categroyProductListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is the placeholder image record added on each fresh load. It has no
                // item id, so taps on it are ignored.
                if (position == 0) {
                    return;
                }
                QueryIndexTabProductListBean.ProductsBean.RecordsBean productBean = (QueryIndexTabProductListBean.ProductsBean.RecordsBean) adapter.getItem(position);
                if (productBean != null) {
                    startActivity(new Intent(getActivity(), ProductDetailActivity.class).putExtra("productId", productBean.getItemId()));
                }
            }
        });


        LinearLayoutManager selectGoodlayoutManager = new LinearLayoutManager(getActivity());
        selectGoodlayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvSelectGoodProduct.setLayoutManager(selectGoodlayoutManager);
        selectGoodPrductAdapter = new SelectGoodPrductAdapter(selectGoodProductList);
        rvSelectGoodProduct.setAdapter(selectGoodPrductAdapter);
        selectGoodPrductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QuerySelectGoodProductListBean.DataBean data = (QuerySelectGoodProductListBean.DataBean) adapter.getItem(position);
                if (data != null) {
                    // Selected goods give their jump URL and an empty name to skipToAct.
                    skipToAct(data.getJumpUrl(), "");
                }
            }
        });


        LinearLayoutManager horizontalProductlayoutManager = new LinearLayoutManager(getActivity());
        horizontalProductlayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvHorProduct.setLayoutManager(horizontalProductlayoutManager);
        horizontalProductListAdapter = new HorizontalProductListAdapter(horizontalProductList);
        rvHorProduct.setAdapter(horizontalProductListAdapter);

        // A tap on a product inside a row opens that product's detail screen.
        horizontalProductListAdapter.setOnItemClick(new MyOnItemClickListener() {
            @Override
            public void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {

                QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean shopProductAddBean = (QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean) adapter.getItem(position);
                if (shopProductAddBean != null) {
                    startActivity(new Intent(getActivity(), ProductDetailActivity.class).putExtra("productId", shopProductAddBean.getProductId()));
                }
            }
        });


        // Child-view taps act on the whole column entry and follow its url through skipToAct.
        horizontalProductListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean bean = (QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean) adapter.getItem(position);
                if (bean != null) {
                    skipToAct(bean.getUrl(), "");
                }
            }
        });

        // Each scroll event first updates which tab strip is shown, then checks whether to load
        // the next page.
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                isLocationForTop();

                // totalPage stays 0 until the first tab product page arrives, so scrolling before
                // a tab is loaded never asks for a next page, nor past the empty page after the last.
                if (totalPage == 0 || pageNum > totalPage) {
                    return;
                }
                // 判断是否滚动到底部
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // 在此处执行分页加载等操作
                    pageNum = pageNum + 1;
                    swipeLoadMore = true;
                    queryIndexTabProductById();
                }
            }
        });

    }


    /**
     * Pins the tab strip by comparing the on-screen Y of the inline strip with that of the search
     * bar.
     */
    private void isLocationForTop() {
        // 列表顶部在屏幕上的坐标位置
        int[] rvLocation = new int[2];
        rvCategoryTitle.getLocationOnScreen(rvLocation);
        int rvTop = rvLocation[1];


        // search顶部在屏幕上的坐标位置
        int[] searchLocation = new int[2];
        layoutSearch.getLocationOnScreen(searchLocation);
        int searchTop = searchLocation[1];

        // rvTop - searchTop <= searchTop means rvTop <= 2 * searchTop. For example, with the
        // search bar at y=80, the pinned copy appears once the inline strip rises to y=160 or
        // above.
        if (rvTop - searchTop <= searchTop) {
            rvCategoryTitleTop.setVisibility(View.VISIBLE);
            rvCategoryTitle.setVisibility(View.GONE);
        } else {
            rvCategoryTitleTop.setVisibility(View.GONE);
            rvCategoryTitle.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Left empty: all setup happens in initView.
     */
    @Override
    protected void initStep() {
    }

    /**
     * Left empty: data requests are sent from initView.
     */
    @Override
    protected void initData() {

    }


    @Override
    protected TabHomePresenter initPresenter() {
        // The presenter gets the host activity and this fragment as its view for callbacks.
        return new TabHomePresenter(getActivity(), this);
    }

    @Override
    protected TabHomeModel initModule() {
        // Supplies the model that BaseMvpFragment pairs with the presenter.
        return new TabHomeModel();
    }

    @Override
    protected int setLayoutResourceID() {
        // Layout that the @BindView fields are looked up in.
        return R.layout.fragment_tab_home;
    }

    @Override
    public void onSuccess() {
        // Closes the loading dialog started by onStartLoading.
        stopIOSDialogLoading(getActivity());
    }


    @Override
    public void onStartLoading() {
        // Shows a loading dialog while a request is in flight.
        startIOSDialogLoading(getActivity(), "加载中..");
    }

    @Override
    public void onFail(Throwable e) {
        // Closes the loading dialog without showing any message for the error.
        stopIOSDialogLoading(getActivity());
    }

    @Override
    public void onQueryCategoryCollectionPageResult(QueryCategoryCollectionBean mResult) {
        // Reads the category page. When the records are empty the menu keeps showing its earlier
        // items.
        QueryCategoryCollectionBean.DataBean data = mResult.getData();
        if (data != null) {
            categoryList = data.getRecords();
            if (categoryList == null || categoryList.isEmpty()) {
                return;
            }
            menuAdapter.setNewData(categoryList);


        }
    }

    @Override
    public void onQueryCouponListResult(QueryCouponListBean mResult) {
        QueryCouponListBean.DataBean data = mResult.getData();
        if (data != null) {
            List<QueryCouponListBean.DataBean.CouponListBean> couponList = data.getCouponList();

            if (couponList == null || couponList.isEmpty()) {
                return;
            }
            // 最多只展示前2条
            if (couponList.size() <= 2) {
                flashSaleList = couponList;
            } else {
                flashSaleList = couponList.subList(0, 2);
            }
            flashSaleAdapter.setNewData(flashSaleList);
        }
    }

    @Override
    public void onGetIndexActionListByPageResult(QueryIndexActionListBean mResult) {
        if (mResult != null) {
            List<QueryIndexActionListBean.BannerListBean> bannerList = mResult.getBannerList();
            if (bannerList != null && !bannerList.isEmpty()) {
                // Assigned before updateData so banner taps index the list now on screen.
                mBannerList = bannerList;
                bannerAdapter.updateData(mBannerList);
            }

            QueryIndexActionListBean.OpeFirstColumnArrayListTpTwoBean opeFirstColumnArrayListTpTwo = mResult.getOpeFirstColumnArrayListTpTwo();
            if (opeFirstColumnArrayListTpTwo != null) {

                List<QueryIndexActionListBean.OpeFirstColumnArrayListTpTwoBean.OpeFirstColumnListsBean> opeFirstColumnListsBeans = opeFirstColumnArrayListTpTwo.getOpeFirstColumnLists();
                if (opeFirstColumnListsBeans != null && !opeFirstColumnListsBeans.isEmpty()) {

                    // The hot list is handed to its adapter as is, with no size limit.
                    hotList = opeFirstColumnListsBeans;
                    hotRentExplodesAdapter.setNewData(opeFirstColumnListsBeans);

                }
            }

            QueryIndexActionListBean.OpeFirstColumnArrayListBean opeFirstColumnArrayList = mResult.getOpeFirstColumnArrayList();
            if (opeFirstColumnArrayList != null) {


                List<QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean> opeFirstColumnListsBeans = opeFirstColumnArrayList.getOpeFirstColumnLists();
                if (opeFirstColumnListsBeans != null && !opeFirstColumnListsBeans.isEmpty()) {
                    // Only the first entry's url backs the tvMore link.
                    daPaiTuiJianUrl = opeFirstColumnListsBeans.get(0).getUrl();
                    QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean opeFirstColumnListsBean = opeFirstColumnListsBeans.get(0);
                    if (opeFirstColumnListsBean != null) {
                        List<QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean> shopProductAddReqDtosBeans = opeFirstColumnListsBean.getShopProductAddReqDtos();
                        if (shopProductAddReqDtosBeans != null) {
                            // 最多只展示前2条
                            if (shopProductAddReqDtosBeans.size() <= 2) {
                                brandRecommendationList = shopProductAddReqDtosBeans;
                            } else {
                                brandRecommendationList = shopProductAddReqDtosBeans.subList(0, 2);
                            }
                            brandRecommendationAdapter.setNewData(brandRecommendationList);
                        }

                    }

                    // The horizontal product list receives every entry of the column, including
                    // the first.
                    horizontalProductList = opeFirstColumnListsBeans;
                    horizontalProductListAdapter.setNewData(horizontalProductList);

                }
            }

            // The third column type fills the second-hand section, with no size limit.
            QueryIndexActionListBean.OpeFirstColumnArrayListTpThreeBean opeFirstColumnArrayListTpThree = mResult.getOpeFirstColumnArrayListTpThree();
            if (opeFirstColumnArrayListTpThree != null) {

                List<QueryIndexActionListBean.OpeFirstColumnArrayListTpThreeBean.OpeFirstColumnListsBean> opeFirstColumnListsBeans = opeFirstColumnArrayListTpThree.getOpeFirstColumnLists();
                if (opeFirstColumnListsBeans != null && !opeFirstColumnListsBeans.isEmpty()) {
                    secondHandMobileList = opeFirstColumnListsBeans;
                    secondHandMobileAdapter.setNewData(secondHandMobileList);
                }
            }


            // The first tab is selected by default and its products are requested. pageNum is 1
            // and swipeLoadMore is false here, so this first load replaces the grid.
            categoryTitleList = mResult.getTabList();
            if (categoryTitleList != null && !categoryTitleList.isEmpty()) {
                productCategoryTitleAdapter.setNewData(categoryTitleList);
                productCategoryTitleTopAdapter.setNewData(categoryTitleList);

                tabId = categoryTitleList.get(0).getId();
                type = categoryTitleList.get(0).getType();
                queryIndexTabProductById();
            }


            waterBannerList = mResult.getWaterbanner();
            if (waterBannerList != null && !waterBannerList.isEmpty()) {
                for (int i = 0; i < waterBannerList.size(); i++) {
                    // Image i loads into slot i of imageViewList, so at most three water banners
                    // are expected.
                    GlideEngine.createGlideEngine().loadImage(getActivity(), waterBannerList.get(i).getImgUrl(), imageViewList.get(i));
                }
            }

            // Login banners refresh only when present.
            loginBannerList = mResult.getLoinBanner();
            if (loginBannerList != null && !loginBannerList.isEmpty()) {
                loginBannerAdapter.updateData(loginBannerList);
            }

        }
    }

    @Override
    public void onQueryIndexTabProductListResult(QueryIndexTabProductListBean mResult) {
        QueryIndexTabProductListBean.ProductsBean products = mResult.getProducts();
        if (products != null) {

            // totalPage is taken from every response. The scroll listener uses it to wait for the
            // first page and to stop paging past the end.
            totalPage = products.getPages();
            List<QueryIndexTabProductListBean.ProductsBean.RecordsBean> records = products.getRecords();
            if (records == null || records.isEmpty()) {
                // An empty page on a fresh load clears the grid and shows the no-data empty view.
                // An empty page while loading more only shows a no-more-data toast.
                if (!swipeLoadMore) {
                    categoryProductList.clear();
                    categroyProductListAdapter.setNewData(categoryProductList);
                    categroyProductListAdapter.setEmptyView(getEmptyView("暂无数据"));
                } else {
                    ToastUtils.SingleToastUtil(getActivity(), "没有更多数据了哦~");
                }
                return;
            }

            if (swipeLoadMore) {
                // Appends in server order after the existing items, placeholder included.
                categoryProductList.addAll(categoryProductList.size(), records);
            } else {
                categoryProductList.clear();
                if (records == null || records.isEmpty()) {
                    return;
                }
                // The field now holds the response list itself, so the next load-more appends to
                // that list.
                categoryProductList = records;

                // Placeholder record with only img_product_1 set. The item click handler skips
                // position 0 for this reason.
                QueryIndexTabProductListBean.ProductsBean.RecordsBean recordsBean = new QueryIndexTabProductListBean.ProductsBean.RecordsBean();
                recordsBean.setImgTmp(R.mipmap.img_product_1);
                categoryProductList.add(0, recordsBean);
            }

            // Hands the list to the adapter, or shows the no-data empty view when the list is
            // empty.
            if (!categoryProductList.isEmpty()) {
                categroyProductListAdapter.setNewData(categoryProductList);
            } else {
                categoryProductList.clear();
                categroyProductListAdapter.setNewData(categoryProductList);
                categroyProductListAdapter.setEmptyView(getEmptyView("暂无数据"));
            }

        }
    }

    @Override
    public void onQueryIndexOptimizationListResult(QuerySelectGoodProductListBean mResult) {
        // An empty or null reply leaves the current selected goods on screen.
        List<QuerySelectGoodProductListBean.DataBean> data = mResult.getData();
        if (data == null || data.isEmpty()) {
            return;
        }
        selectGoodProductList = data;
        selectGoodPrductAdapter.setNewData(selectGoodProductList);
    }

    @Override
    public void onGetCouponResult(GetCouponBean mResult) {
        ToastUtils.SingleToastUtil(getActivity(), "领取成功");
    }
}
