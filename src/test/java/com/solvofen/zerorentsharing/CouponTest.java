/*
 * Exercises the flash-sale coupons' claim button and the coupon-centre link, both logged out and
 * logged in. logIn sets the login preference and the static phone and UID that the claim request
 * carries, and backend.claims and lastRequests show what reached the server. After an action that
 * must send nothing, settle() waits before the absence of a request is asserted, since a request
 * would arrive some time after the tap.
 */
package com.solvofen.zerorentsharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.solvofen.zerorentsharing.activity.GetCouponCenterActivity;
import com.solvofen.zerorentsharing.activity.LoginActivity;
import com.solvofen.zerorentsharing.bean.QueryCouponListBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Claiming a coupon and the coupon centre, both behind the login gate. */
public class CouponTest extends HomeTabTestBase {

    private void tapClaim(int position) {
        item(R.id.rvFlashSale, position).findViewById(R.id.tvGet).performClick();
    }

    @Test
    public void claimWhenLoggedOutAsksForLogin() {
        startApp();
        tapClaim(0);
        assertEquals("请先登录后再使用", ShadowToast.getTextOfLatestToast());
        assertOpened(LoginActivity.class);
        settle();
        assertNull(backend.lastRequests.get("/coupon/getCoupon"));
    }

    @Test
    public void claimWhenLoggedInSendsTheCouponAndUser() {
        startApp();
        assertEquals(2, count(R.id.rvFlashSale));
        logIn();
        tapClaim(1);
        waitUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // phone and uid are the values logIn set; templateId is the id of the coupon at position
        // 1.
        assertEquals(json("{phone:'13800000000',templateId:102,uid:'u1'}"), backend.claims.get(0));
        assertFalse(loadingDialog().isShowing());
    }

    @Test
    public void refusedClaimClosesTheDialogWithoutSuccess() {
        startApp();
        // Replaces the list with one coupon whose id 999 is held by no channel of the backend;
        // idle() lets the list redraw before it is counted.
        fragment().onQueryCouponListResult(new Gson().fromJson("{data:{couponList:[{id:999,name:'x'}]}}", QueryCouponListBean.class));
        idle();
        assertEquals(1, count(R.id.rvFlashSale));
        logIn();
        tapClaim(0);
        // The backend answers 400 for that id and records no claim; the dialog still closes, and
        // no toast is shown at all, neither success nor error.
        waitUntil(() -> backend.lastRequests.get("/coupon/getCoupon") != null && !loadingDialog().isShowing());
        settle();
        assertEquals(0, backend.claims.size());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void couponCentreNeedsLogin() {
        startApp();
        tap(R.id.tvMoreCoupon);
        assertEquals("请先登录后再使用", ShadowToast.getTextOfLatestToast());
        assertOpened(LoginActivity.class);
        // Once logged in, the same link opens the centre itself.
        logIn();
        tap(R.id.tvMoreCoupon);
        assertOpened(GetCouponCenterActivity.class);
    }
}
