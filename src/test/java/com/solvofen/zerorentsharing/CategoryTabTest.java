/*
 * Drives the home tab's category section through MainActivity against the local backend, checking
 * each body sent to the tab-products endpoint against page(), which builds the exact JSON the
 * fragment should send. lastTabRequest reads the backend's record of the latest such body, so
 * comparing its value or its identity shows what was sent and whether anything was sent at all.
 * selected binds a fresh holder to read a title's selected state. Product lists hold a placeholder
 * at position 0 ahead of the products, so counts run one above the products loaded.
 */
package com.solvofen.zerorentsharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.JsonObject;
import com.solvofen.zerorentsharing.activity.ProductDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The category tabs, their products, loading more and the pinned tab bar. */
public class CategoryTabTest extends HomeTabTestBase {

    private JsonObject page(int tabId, int type, int pageNum) {
        return json("{pageNum:" + pageNum + ",pageSize:10,tabId:" + tabId + ",type:" + type + ",fetchType:'scroll'}");
    }

    private JsonObject lastTabRequest() {
        return backend.lastRequests.get("/index/queryIndexTabProductById");
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private boolean selected(int titleBarId, int position) {
        RecyclerView bar = view(titleBarId);
        RecyclerView.Adapter adapter = bar.getAdapter();
        // A holder made and bound here shows what the adapter would draw at that position;
        // findViewHolderForAdapterPosition would find nothing in a bar that is GONE and so not
        // laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(bar, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView.findViewById(R.id.tvName).isSelected();
    }

    @Test
    public void firstTabLoadsAtOnceAndATapSwitchesBothBars() {
        startApp();
        // Both bars list the same three tabs, and page 1 of the first tab (tabId 1, type 1) was
        // already requested during startApp, without a tap.
        assertEquals(3, count(R.id.rvCategoryTitle));
        assertEquals(3, count(R.id.rvCategoryTitleTop));
        assertEquals(page(1, 1, 1), lastTabRequest());
        assertTrue(selected(R.id.rvCategoryTitle, 0));

        item(R.id.rvCategoryTitle, 1).performClick();
        waitUntil(() -> count(R.id.rvCategoryProduct) == 3);
        assertEquals(page(2, 2, 1), lastTabRequest());
        assertEquals("数码 1", text(item(R.id.rvCategoryProduct, 1)));
        for (int bar : new int[]{R.id.rvCategoryTitle, R.id.rvCategoryTitleTop}) {
            assertFalse(selected(bar, 0));
            assertTrue(selected(bar, 1));
        }

        // The backend stores a new JsonObject for every request, so assertSame after settle()
        // proves that tapping the tab already selected sent no new request.
        JsonObject lastSent = lastTabRequest();
        item(R.id.rvCategoryTitle, 1).performClick();
        settle();
        assertSame(lastSent, lastTabRequest());
    }

    @Test
    public void tabProductsShowThePlaceholderFirst() {
        startApp();
        RecyclerView products = view(R.id.rvCategoryProduct);
        assertEquals(2, ((StaggeredGridLayoutManager) products.getLayoutManager()).getSpanCount());
        // 11 = the placeholder at position 0 plus a first page of pageSize 10.
        assertEquals(11, count(R.id.rvCategoryProduct));
        ImageView placeholder = item(products, 0).findViewById(R.id.ivImg);
        assertEquals(R.mipmap.img_product_1, shadowOf(placeholder.getDrawable()).getCreatedFromResId());
        // The placeholder takes no tap: nothing is started.
        item(products, 0).performClick();
        assertNull(nextStarted());
        item(products, 1).performClick();
        assertOpened(ProductDetailActivity.class, "productId", "T101");
    }

    @Test
    public void bottomOfPageAppendsPagesUntilAnEmptyOne() {
        startApp();
        scrollToBottom();
        // 13 = 11 plus two more products from page 2, so this tab holds 12 products and the last
        // sits at position 12.
        waitUntil(() -> count(R.id.rvCategoryProduct) == 13);
        assertEquals(page(1, 1, 2), lastTabRequest());
        assertEquals("热门 12", text(item(R.id.rvCategoryProduct, 12)));

        scrollToBottom();
        // Page 3 comes back empty, so the count can't change; the wait is on the no-more-data
        // toast instead, and the list stays at 13.
        waitUntil(() -> "没有更多数据了哦~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(page(1, 1, 3), lastTabRequest());
        assertEquals(13, count(R.id.rvCategoryProduct));
    }

    @Test
    public void pinnedBarSwapsWithTheInlineBarBothWays() {
        startApp();
        scrollToBottom();
        // At the bottom the inline bar has scrolled away, so the pinned copy shows in its place
        // and the inline one is GONE; scrolling back to 0 reverses both.
        assertEquals(View.VISIBLE, view(R.id.rvCategoryTitleTop).getVisibility());
        assertEquals(View.GONE, view(R.id.rvCategoryTitle).getVisibility());
        view(R.id.mScrollView).scrollTo(0, 0);
        assertEquals(View.GONE, view(R.id.rvCategoryTitleTop).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.rvCategoryTitle).getVisibility());
    }

    @Test
    public void tabSwitchInThePinnedBarStartsAgainAtPageOneAndShowsAnEmptyTab() {
        startApp();
        scrollToBottom();
        waitUntil(() -> count(R.id.rvCategoryProduct) == 13);
        // After two pages of tab 1, a tap on the pinned bar's third tab asks for pageNum 1 again,
        // with tabId 3 and type 2.
        item(R.id.rvCategoryTitleTop, 2).performClick();
        waitUntil(() -> count(R.id.rvCategoryProduct) == 1);
        assertEquals(page(3, 2, 1), lastTabRequest());
        // The single item is the empty view, which the adapter wraps in a FrameLayout, so the text
        // is that container's child 0.
        TextView empty = (TextView) ((ViewGroup) item(R.id.rvCategoryProduct, 0)).getChildAt(0);
        assertEquals("暂无数据", empty.getText().toString());
    }
}
