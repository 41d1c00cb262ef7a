/*
 * Checks every home section after startApp: that each list or banner shows what the backend
 * serves, and that a tap opens the right screen with the right extras. Sections whose rows hold a
 * nested product list are tapped through tapNested, banners through tapBanner, and the picture
 * tiles are checked through the Glide request stored in their tag. An entry's own link and its
 * products can lead to different ids, as the column list shows.
 */
package com.solvofen.zerorentsharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solvofen.zerorentsharing.activity.BannerActivity;
import com.solvofen.zerorentsharing.activity.EmptyActivity;
import com.solvofen.zerorentsharing.activity.MineOrderListActivity;
import com.solvofen.zerorentsharing.activity.ProductDetailActivity;
import com.solvofen.zerorentsharing.activity.ProductListActivity;
import com.solvofen.zerorentsharing.activity.SearchActivity;
import com.solvofen.zerorentsharing.activity.TestBannerActivity;
import com.solvofen.zerorentsharing.bean.QueryCategoryCollectionBean;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import org.junit.Test;

/** Each section shows the backend's data and routes its taps. */
public class SectionsTest extends HomeTabTestBase {

    @Test
    public void categoryGridOpensTheTappedCategorysProducts() {
        startApp();
        // A five-column grid of six categories; the second opens the product list with its name,
        // the String id C02 and the int intentType 2.
        assertEquals(5, ((GridLayoutManager) ((RecyclerView) view(R.id.rvCategory)).getLayoutManager()).getSpanCount());
        assertEquals(6, count(R.id.rvCategory));
        assertEquals("电脑", text(item(R.id.rvCategory, 1)));
        item(R.id.rvCategory, 1).performClick();
        assertOpened(ProductListActivity.class, "productName", "电脑", "categoryId", "C02", "intentType", 2);
    }

    @Test
    public void emptyOrMissingCategoryRecordsKeepTheGrid() {
        startApp();
        // Neither an empty records list nor a missing one replaces what is already shown, so the
        // grid keeps its six entries.
        fragment().onQueryCategoryCollectionPageResult(new Gson().fromJson("{data:{records:[]}}", QueryCategoryCollectionBean.class));
        fragment().onQueryCategoryCollectionPageResult(new Gson().fromJson("{data:{}}", QueryCategoryCollectionBean.class));
        idle();
        assertEquals(6, count(R.id.rvCategory));
    }

    @Test
    public void bothBannersShowTheIndexSlides() {
        startApp();
        Banner<?, ?> banner = view(R.id.banner);
        // getRealCount leaves out the extra looping pages, so 2 is the number of slides served.
        assertEquals(2, banner.getRealCount());
        assertTrue(banner.getIndicator() instanceof RectangleIndicator);
        tapBanner(R.id.banner, 0);
        // Slide 0 of the main banner opens BannerActivity with its id and name as String extras.
        assertOpened(BannerActivity.class, "bannerId", "7", "bannerName", "限时租");
        assertEquals(2, ((Banner<?, ?>) view(R.id.loginBanner)).getRealCount());
        // Slide 0 of the second banner opens the order list with no extras; its slide 1 is covered
        // in HomeScreenTest.
        tapBanner(R.id.loginBanner, 0);
        assertOpened(MineOrderListActivity.class);
    }

    @Test
    public void hotRentalsAndSecondHandPhonesOpenTheTappedProduct() {
        startApp();
        assertEquals(2, count(R.id.rvHot));
        // The second product of the second hot entry opens with its own id, P34.
        tapNested(R.id.rvHot, 1, 1);
        assertOpened(ProductDetailActivity.class, "productId", "P34");
        assertEquals(2, count(R.id.rvSecondHandMobile));
        // In the second-hand list, the first entry's second product opens as P42.
        tapNested(R.id.rvSecondHandMobile, 0, 1);
        assertOpened(ProductDetailActivity.class, "productId", "P42");
    }

    @Test
    public void brandRecommendationShowsTheFirstEntrysFirstTwoProducts() {
        startApp();
        // Only two products are shown; the first opens as P11.
        assertEquals(2, count(R.id.rvBrandRecommendation));
        assertEquals("小米 14", text(item(R.id.rvBrandRecommendation, 1)));
        item(R.id.rvBrandRecommendation, 0).performClick();
        assertOpened(ProductDetailActivity.class, "productId", "P11");
    }

    @Test
    public void columnListOpensProductsAndRoutesTheEntryLink() {
        startApp();
        assertEquals(2, count(R.id.rvHorProduct));
        tapNested(R.id.rvHorProduct, 1, 0);
        assertOpened(ProductDetailActivity.class, "productId", "P21");
        // Tapping the entry's name instead of one of its products follows the entry's link, whose
        // itemId gives productId "21" rather than a product's P-prefixed id.
        item(R.id.rvHorProduct, 1).findViewById(R.id.tvName).performClick();
        assertOpened(ProductDetailActivity.class, "productId", "21");
    }

    @Test
    public void pictureTilesLoadAndRouteTheirWaterbannerEntry() {
        startApp();
        int[] tiles = {R.id.ivLeftImg, R.id.ivRightTopImg, R.id.ivRightBottomImg};
        for (int i = 0; i < tiles.length; i++) {
            // Each tile's string form must hold model=<url>, in order w1 to w3.
            String request = String.valueOf(view(tiles[i]).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
            assertTrue(request, request.contains("model=https://img.example/w" + (i + 1) + ".png"));
        }
        // The three tiles route three different links: a product, EmptyActivity, and one that
        // starts nothing.
        tap(R.id.ivLeftImg);
        assertOpened(ProductDetailActivity.class, "productId", "88");
        tap(R.id.ivRightTopImg);
        assertOpened(EmptyActivity.class);
        tap(R.id.ivRightBottomImg);
        assertNull(nextStarted());
    }

    @Test
    public void selectedGoodsRouteTheirLink() {
        startApp();
        assertEquals(2, count(R.id.rvSelectGoodProduct));
        item(R.id.rvSelectGoodProduct, 0).performClick();
        // The first selected good's link opens product 51.
        assertOpened(ProductDetailActivity.class, "productId", "51");
    }

    @Test
    public void searchAndMemberIconOpenTheirScreens() {
        startApp();
        tap(R.id.tvSearch);
        assertOpened(SearchActivity.class);
        tap(R.id.ivMember);
        assertOpened(TestBannerActivity.class);
    }
}
