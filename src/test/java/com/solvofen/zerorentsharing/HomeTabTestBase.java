/*
 * Shared setup for the home-tab tests: each test gets a new BackendServer on a free loopback port,
 * and its base URL reaches the app through a system property. startApp then builds MainActivity
 * and polls until every section has data. Network answers arrive asynchronously, so waitUntil
 * alternates short sleeps with draining the paused main looper until a condition holds, and
 * settle() runs the same loop for a fixed time. The remaining helpers find lists, items and banner
 * pages, tap them and check the Intent the activity started next.
 */
package com.solvofen.zerorentsharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solvofen.zerorentsharing.activity.MainActivity;
import com.solvofen.zerorentsharing.fragment.TabHomeFragment;
import com.solvofen.zerorentsharing.http.ApiService;
import com.solvofen.zerorentsharing.stubs.BackendServer;
import com.solvofen.zerorentsharing.utils.ConstantUtils;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/** Starts MainActivity, hosting the home tab, against the backend replacement in stubs/. */
@RunWith(RobolectricTestRunner.class)
public abstract class HomeTabTestBase {

    protected BackendServer backend;
    protected MainActivity activity;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer();
        // Set before launch() so ApiService can pick up this test's server; a server per test
        // keeps lastRequests and claims from carrying over between tests.
        System.setProperty(ApiService.BASE_URL_PROPERTY, backend.baseUrl());
    }

    @After
    public void stopBackend() {
        // Drains pending main-looper work before the server goes away.
        idle();
        backend.close();
        // These fields are static, so the values logIn sets would otherwise carry into the next
        // test's requests.
        ConstantUtils.phone = "";
        ConstantUtils.UID = "";
    }

    /** Starts the app and waits until every section has its answer. */
    protected void startApp() {
        launch();
        // The product is above 0 only when all three lists have items; more than 1 tab product
        // means a page arrived beyond the single item shown before it.
        waitUntil(() -> count(R.id.rvCategory) * count(R.id.rvFlashSale) * count(R.id.rvSelectGoodProduct) > 0
                && count(R.id.rvCategoryProduct) > 1);
    }

    protected void launch() {
        // setup() takes the activity through create, start, resume and visible, so views are laid
        // out and the fragment is attached.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** As the login screen would. */
    protected void logIn() {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean(ConstantUtils.isLogin, true).commit();
        ConstantUtils.phone = "13800000000";
        ConstantUtils.UID = "u1";
    }

    protected void waitUntil(BooleanSupplier condition) {
        // Polls every 10 ms (10_000_000 ns) for up to 10 s, idling the main looper after each
        // sleep so that posted results reach the views; the final idle flushes whatever the last
        // check left posted.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            LockSupport.parkNanos(10_000_000);
            idle();
        }
        idle();
    }

    protected void settle() {
        long end = System.currentTimeMillis() + 200;
        // Tests call this before asserting that something did not happen.
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Dialog loadingDialog() {
        // This is the latest dialog of any kind; tests rely on the loading dialog being the last
        // one shown.
        return ShadowDialog.getLatestDialog();
    }

    /** ButterKnife takes the next tap once the main looper has run. */
    protected void tap(int id) {
        view(id).performClick();
        idle();
    }

    protected <V extends View> V view(int id) {
        return activity.findViewById(id);
    }

    protected int count(int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) view(listId)).getAdapter();
        // Gives 0 while the list has no adapter yet.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    protected View item(RecyclerView list, int position) {
        // Works only for positions that are laid out; for any other position the holder is null
        // and the itemView read throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected View item(int listId, int position) {
        return item((RecyclerView) view(listId), position);
    }

    protected void tapNested(int listId, int entryPosition, int productPosition) {
        item((RecyclerView) item(listId, entryPosition).findViewById(R.id.rvProduct), productPosition).performClick();
    }

    protected void tapBanner(int bannerId, int slide) {
        Banner<?, ?> banner = view(bannerId);
        // Slide n sits at page n + 1, so slide 0 is page 1; jumping without smooth scroll and then
        // idling lays that page out before ViewPager2's inner RecyclerView, its child 0, is
        // searched.
        banner.setCurrentItem(slide + 1, false);
        idle();
        item((RecyclerView) banner.getViewPager2().getChildAt(0), slide + 1).performClick();
    }

    protected void scrollToBottom() {
        NestedScrollView scrollView = view(R.id.mScrollView);
        // The largest scroll is content height minus viewport height, e.g. 3000 − 1800 = 1200,
        // which reaches the bottom.
        scrollView.scrollTo(0, scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight());
        idle();
    }

    protected TabHomeFragment fragment() {
        return (TabHomeFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    protected static String text(View item) {
        return ((TextView) item.findViewById(R.id.tvName)).getText().toString();
    }

    protected Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The next started screen is this declared activity, with exactly these extras. */
    protected void assertOpened(Class<?> screen, Object... extras) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Resolution fails unless the activity is declared in the manifest.
        assertNotNull(activity.getPackageManager().resolveActivity(intent, 0));
        Bundle bundle = intent.getExtras();
        // extras holds name-value pairs, so ("categoryId", 34, "id", "12") expects exactly 2
        // extras; values compare with equals, so an int 34 never matches the String "34".
        assertEquals(extras.length / 2, bundle == null ? 0 : bundle.size());
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(extras[i + 1], bundle.get((String) extras[i]));
        }
    }

    protected static JsonObject json(String text) {
        // Gson parses leniently here, so test bodies can use unquoted names and single quotes;
        // JsonObject equality ignores key order.
        return new Gson().fromJson(text, JsonObject.class);
    }
}
