/*
 * Checks the start as a whole: the status bar look, the single loading dialog and the four startup
 * request bodies; the start with the backend stopped; and how link URLs from the backend route to
 * screens. index() hands the fragment a hand-built index answer with a single first-column URL, so
 * tvMore can be retried against each URL form without the server.
 */
package com.solvofen.zerorentsharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.google.gson.Gson;

import com.solvofen.zerorentsharing.activity.AttractInvestmentActivity;
import com.solvofen.zerorentsharing.activity.CategorySecondActivity;
import com.solvofen.zerorentsharing.activity.EmptyActivity;
import com.solvofen.zerorentsharing.activity.ProductDetailActivity;
import com.solvofen.zerorentsharing.bean.QueryIndexActionListBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The start with the backend up and down, the "more" link and link routing. */
public class HomeScreenTest extends HomeTabTestBase {

    @Test
    public void startSendsTheFourRequestsUnderOneLoadingDialog() {
        startApp();
        // The status bar is made transparent with the light-status-bar flag set, so its icons are
        // drawn dark.
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        assertNotEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ProgressDialog dialog = (ProgressDialog) loadingDialog();
        assertEquals("加载中..", shadowOf(dialog).getMessage().toString());
        // startApp has already waited for every section, so by now the dialog is closed.
        assertFalse(dialog.isShowing());
        assertEquals(json("{pageNumber:1,pageSize:99}"), backend.lastRequests.get("/category/queryCategoryCollectionPage"));
        // uid is empty because no one is logged in; stopBackend resets it after every test.
        assertEquals(json("{uid:'',channelId:'008'}"), backend.lastRequests.get("/coupon/queryCouponList"));
        assertEquals(json("{pageNum:1,pageSize:10}"), backend.lastRequests.get("/index/getIndexActionListByPage"));
        // Only the arrival of this request is checked; the backend records an empty body when none
        // is sent.
        assertNotNull(backend.lastRequests.get("/index/queryIndexOptimizationList"));
    }

    @Test
    public void backendDownClosesTheDialogAndLeavesTheLinksInert() {
        // The server is stopped before the activity is created, so every startup request fails.
        backend.close();
        launch();
        // The dialog must close on failure too, or waitUntil times out after 10 seconds.
        waitUntil(() -> !loadingDialog().isShowing());
        assertEquals(0, count(R.id.rvCategory));
        // With no index data, the more link and the left picture tile start nothing.
        tap(R.id.tvMore);
        tap(R.id.ivLeftImg);
        assertNull(nextStarted());
        // The scroll really moves, yet after settle() the latest dialog is the same object, so
        // reaching the bottom opened no new loading dialog.
        Dialog dialog = loadingDialog();
        scrollToBottom();
        assertTrue(view(R.id.mScrollView).getScrollY() > 0);
        settle();
        assertSame("no page request before the first tab page", dialog, loadingDialog());
    }

    @Test
    public void moreLinkOpensTheFirstColumnsCategory() {
        startApp();
        tap(R.id.tvMore);
        // categoryId is an int extra and id a String one; assertOpened compares the boxed values,
        // so the types must match.
        assertOpened(CategorySecondActivity.class, "categoryId", 34, "id", "12");
        // Each index() call replaces the first column, so the next tap on tvMore follows the new
        // URL: the itemId of a productDetail link becomes productId, and the classifyAgain form
        // opens EmptyActivity from here.
        index("/pages/productDetail/index?itemId=21");
        tap(R.id.tvMore);
        assertOpened(ProductDetailActivity.class, "productId", "21");
        index("/pages/classifyAgain/index?id=5");
        tap(R.id.tvMore);
        assertOpened(EmptyActivity.class);
    }

    private void index(String firstColumnUrl) {
        fragment().onGetIndexActionListByPageResult(new Gson().fromJson("{opeFirstColumnArrayList:{opeFirstColumnLists:[{url:'" + firstColumnUrl + "'}]}}", QueryIndexActionListBean.class));
    }

    @Test
    public void merchantsJoinAndClassifyAgainLinksOpenTheirScreens() {
        startApp();
        tapBanner(R.id.banner, 1);
        assertOpened(AttractInvestmentActivity.class);
        item(R.id.rvSelectGoodProduct, 1).performClick();
        assertOpened(CategorySecondActivity.class, "categoryId", 6, "id", "5");
    }

    @Test
    public void alipaysLinkOpensThePayAppOnlyWhenOneIsInstalled() {
        startApp();
        // Nothing on the device resolves the alipays link yet, so the tap starts nothing and shows
        // the not-installed toast instead.
        tapBanner(R.id.loginBanner, 1);
        assertNull(nextStarted());
        assertEquals("支付宝未安装，请安装后再次尝试！", ShadowToast.getTextOfLatestToast());

        Uri link = Uri.parse("alipays://platformapi/startapp");
        ResolveInfo payApp = new ResolveInfo();
        payApp.activityInfo = new ActivityInfo();
        payApp.activityInfo.packageName = "com.example.pay";
        payApp.activityInfo.name = "PayActivity";
        // Registers an activity for ACTION_VIEW on exactly this URI; the second tap then starts a
        // view intent that carries the link.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, link), payApp);
        tapBanner(R.id.loginBanner, 1);
        Intent started = nextStarted();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(link, started.getData());
    }
}
