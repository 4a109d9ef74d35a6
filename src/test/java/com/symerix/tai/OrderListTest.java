/*
 * Creates, through the API at fixed backend clock times, a user with five orders in different
 * states. It then checks OrderListActivity's tab highlight, count badges, per-tab pages,
 * pull-to-refresh and order cards. orders() moves the backend clock forward as it goes and leaves
 * it 15 days past its base, and the After method restores the clock and the payment delay because
 * the backend is shared by every test class. card() scrolls a page's list one position at a time,
 * so each holder is bound before its name is read.
 */
package com.symerix.tai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.symerix.tai.tai_ui.tai_order.OrderDetailActivity;
import com.symerix.tai.tai_ui.tai_order.OrderListActivity;
import com.symerix.tai.tai_ui.tai_order.OrderListAdapter;
import com.symerix.tai.tai_ui.tai_order.OrderListFragment;

import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import unnamed.ApiService;
import unnamed.UserSession;

/** The order list: tabs, counts, pages and the order cards. */
public class OrderListTest extends BackendCase {

    @After
    public void resetBackend() {
        // Shared backend state: the clock and payment delay go back to these values after each
        // test, so later tests start from them.
        backend.clock = Clock.systemDefaultZone();
        backend.paySeconds = 60;
    }

    /**
     * A new user (long flow) verified to 6010 with five orders, ids by product code, as the stand-in decides them at
     * base + 15 days, where its clock is left: TAI07 and TAI30 repaid ("8"), TAI14 overdue ("9"), TAI21 repaying ("7"),
     * TAI10 in review ("1").
     */
    static Map<String, String> orders(String mobile, Instant base) {
        // A fixed clock makes each order's state depend only on the times set below.
        backend.clock = Clock.fixed(base, ZoneId.systemDefault());
        login(mobile);
        verifyTo(6010);
        ApiService api = ApiService.getInstance();
        String userId = ok(api.getUserDetail()).userId;
        // Four applications at base; ids are then taken from the list for status "", keyed by
        // product code.
        for (int i = 0; i < 4; i++) ok(api.applyLoan(userId));
        Map<String, String> ids = new HashMap<>();
        for (var r : ok(api.getTradeRecords("")).loanOrderRecords) ids.put(r.productCode, r.applyId);
        // The repayments are made 60 seconds after base.
        backend.clock = Clock.fixed(base.plusSeconds(60), ZoneId.systemDefault());
        for (String paid : new String[]{"TAI07", "TAI30"}) ok(api.repayPlan(ok(api.getTradeOrderDetail(ids.get(paid))).repayPlanId, "VA_BCA"));
        // Set 15 days past base, where the statuses in the description hold; TAI10 is applied for
        // here.
        backend.clock = Clock.fixed(base.plus(Duration.ofDays(15)), ZoneId.systemDefault());
        ok(api.applyLoan(UserSession.getInstance().getToken(), "TAI10"));
        // The list for status "1" adds the id of the order just applied for.
        for (var r : ok(api.getTradeRecords("1")).loanOrderRecords) ids.put(r.productCode, r.applyId);
        return ids;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int background(View v) {
        // The resource id the background was inflated from, compared with drawable or color ids.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** The page's card of the named product, scrolled into view; the page must have loaded. */
    private static View card(OrderListFragment page, String name) {
        // The adapter is set only once the page's request has answered.
        until(() -> page.recyclerView.getAdapter() != null);
        for (int i = 0; i < page.recyclerView.getAdapter().getItemCount(); i++) {
            // Scrolling and idling gives position i a bound holder that can be read.
            page.recyclerView.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View v = page.recyclerView.findViewHolderForAdapterPosition(i).itemView;
            if (text(v, R.id.record_name).equals(name)) return v;
        }
        throw new AssertionError("no card " + name);
    }

    private static void assertTabs(OrderListActivity list, int tab) {
        assertEquals(tab, list.vp_loan.getCurrentItem());
        TextView[] tabs = {list.loan_all, list.loan_check, list.loan_repay, list.loan_over, list.loan_out};
        for (int i = 0; i < tabs.length; i++) {
            // The selected tab uses the shape drawable and the others a plain color.
            assertEquals("tab " + i, i == tab ? R.drawable.loan_tab_bottom_shape : R.color.color_tab_normal, background(tabs[i]));
        }
    }

    @Test
    public void listOpensOnItsTabWithCountsAndEachPageLoadsItsOwnStatusWhenShown() throws Exception {
        // A base 15 days back lands the backend clock near the present.
        orders("085780800002", Instant.now().minus(Duration.ofDays(15)));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // start puts the tab index into the intent; the list is then built from that started
        // intent.
        OrderListActivity.start(caller, 3);
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals("Tagihan Saya", list.title_title.getText().toString());
        assertTabs(list, 3);
        // Pages in tab order: all, in review, repaying, overdue, last tab.
        OrderListFragment[] pages = list.fragments.toArray(new OrderListFragment[0]);
        card(pages[3], "Dana Tunai");
        until(() -> list.loan_all_hint.getVisibility() == View.VISIBLE);
        TextView[] hints = {list.loan_all_hint, list.loan_check_hint, list.loan_repay_hint, list.loan_over_hint, list.loan_out_hint};
        // Badges for all, in review, repaying and overdue show 5, 1, 1 and 1; the last tab's badge
        // is GONE, written as null.
        String[] counts = {"5", "1", "1", "1", null};
        for (int i = 0; i < hints.length; i++) assertEquals(counts[i], hints[i].getVisibility() == View.GONE ? null : hints[i].getText().toString());

        // a page asks for its orders once shown: a tab tap moves the pager there
        assertNull(pages[2].recyclerView.getAdapter());
        // A tab tap moves the pager and the highlight.
        list.loan_repay.performClick();
        assertTabs(list, 2);
        card(pages[2], "Pinjam Aman");
        assertEquals(1, pages[2].recyclerView.getAdapter().getItemCount());

        // pulled down, the page reloads: the order in review has been approved meanwhile
        backend.clock = Clock.offset(backend.clock, Duration.ofMinutes(1));
        // Idle after moving the clock, before the pull starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The reload must show two repaying orders and end the refresh.
        pull(pages[2].swipeRefreshLayout);
        until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return pages[2].recyclerView.getAdapter().getItemCount() == 2 && !pages[2].swipeRefreshLayout.isRefreshing();
        });
        card(pages[2], "Dana Mini");

        // a swipe to the first page highlights its tab and loads all orders
        list.vp_loan.setCurrentItem(0);
        // Changing the page also moves the highlight to the first tab.
        assertTabs(list, 0);
        card(pages[0], "Dana Kilat");
        assertEquals(5, pages[0].recyclerView.getAdapter().getItemCount());

        // A failed refresh keeps the five orders already shown.
        pullOffline(pages[0].swipeRefreshLayout);
        assertEquals(5, pages[0].recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void cardsShowTheOrderAndItsStatusAndApplyAgain() {
        // The ids are used below to check the apply_id extra each detail screen gets.
        Map<String, String> ids = orders("085780800006", Instant.now().minus(Duration.ofDays(15)));
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        OrderListFragment all = (OrderListFragment) list.fragments.get(0);
        View repaid = card(all, "Dana Kilat");
        assertEquals("Rp 1.500.000", text(repaid, R.id.record_loan));
        // The time text must be 19 characters long.
        assertEquals(19, text(repaid, R.id.record_time).length());
        // The product icon loads asynchronously, so wait for it.
        until(() -> ((ImageView) repaid.findViewById(R.id.record_icon)).getDrawable() != null);
        // For each product: name, status caption, text color and background; only the repaid one
        // shows the button.
        Object[][] labels = {{"Dana Kilat", "Sudah Dikembalikan", "#11BF71", R.drawable.order_sudah_dikembalikan_bg},
                {"Dana Tunai", "Sudah Telat", "#FF5500", R.drawable.order_sudah_telat_bg},
                {"Pinjam Aman", "Dalam Pengembalian", "#00BADF", R.drawable.order_pengembalian_bg},
                {"Dana Mini", "Dalam Pemeriksaan", "#EFB200", R.drawable.order_pemeriksaan_bg}};
        for (Object[] l : labels) {
            View card = card(all, (String) l[0]);
            TextView label = card.findViewById(R.id.loan_status_title);
            assertEquals(l[1], label.getText().toString());
            assertEquals(Color.parseColor((String) l[2]), label.getCurrentTextColor());
            assertEquals(l[3], background(label));
            assertEquals(l[0].equals("Dana Kilat") ? View.VISIBLE : View.GONE, card.findViewById(R.id.record_button).getVisibility());
        }
        assertEquals("Pinjam Satu Lagi", text(repaid, R.id.record_button));
        // a card recycled for a double loan in another status shows its own caption
        OrderListAdapter adapter = (OrderListAdapter) all.recyclerView.getAdapter();
        // A new holder bound twice, first as repaid and then with status "7", checks that the
        // caption is rewritten for the new status.
        OrderListAdapter.RecordViewHolder holder = adapter.onCreateViewHolder(all.recyclerView, 0);
        int kilat = all.records.indexOf(all.records.stream().filter(r -> r.productName.equals("Dana Kilat")).findFirst().get());
        adapter.onBindViewHolder(holder, kilat);
        all.records.get(kilat).applyStatus = "7";
        adapter.onBindViewHolder(holder, kilat);
        assertEquals("Detail Pinjaman", holder.button.getText().toString());
        // Status "8" is restored so the steps below still see the order as repaid.
        all.records.get(kilat).applyStatus = "8";

        // only repaying, overdue and repaid orders open the detail
        card(all, "Dana Mini").performClick();
        // The order in review starts nothing.
        assertNull(shadowOf(list).getNextStartedActivity());
        for (String[] c : new String[][]{{"Dana Tunai", "TAI14"}, {"Pinjam Aman", "TAI21"}, {"Dana Kilat", "TAI07"}}) {
            card(all, c[0]).performClick();
            Intent detail = shadowOf(list).getNextStartedActivity();
            assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
            // Each detail receives the id that orders() recorded for the product.
            assertEquals(ids.get(c[1]), detail.getStringExtra("apply_id"));
        }

        // applying again is refused while an order of the product is open (here applied meanwhile elsewhere) ...
        ok(ApiService.getInstance().applyLoan(UserSession.getInstance().getToken(), "TAI07"));
        // This product now has an open order, so applying from the card is refused with a toast.
        card(all, "Dana Kilat").findViewById(R.id.record_button).performClick();
        until(() -> "Masih ada pinjaman aktif untuk produk ini".equals(ShadowToast.getTextOfLatestToast()));
        // ... and goes through for a product with none, the list reloading: 5 orders, the one applied elsewhere, the new one
        card(all, "Dana Plus").findViewById(R.id.record_button).performClick();
        // Seven orders after the reload: the first five, the one applied for directly and the new
        // one.
        until(() -> "Pengajuan Pinjaman Berhasil".equals(ShadowToast.getTextOfLatestToast()) && all.recyclerView.getAdapter().getItemCount() == 7);
    }
}
