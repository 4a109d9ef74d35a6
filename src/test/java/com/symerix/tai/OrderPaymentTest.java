/*
 * Tests the order detail screen and the payment screen it opens, against a backend whose clock and
 * VA lifetime the tests can set. Each test creates orders through `orders`, opens a detail via
 * `OrderDetailActivity.launch`, and uses `pay` to drive Next and the channel picker. That yields
 * the payment screen's intent, which `play` then starts. Most checks join the texts of many views
 * with `texts`, or their visibility with `shown`, so one `assertEquals` covers a whole card.
 * `resetBackend` puts back the clock and VA lifetime after each test, because the expired-VA test
 * changes both.
 */
package com.symerix.tai;

import static com.symerix.tai.OrderListTest.orders;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.symerix.tai.tai_bean.RepayBean;
import com.symerix.tai.tai_ui.tai_order.OrderDetailActivity;
import com.symerix.tai.tai_ui.tai_order.OrderPlayActivity;

import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Order detail and the payment screen it leads to (repayment and extension). */
public class OrderPaymentTest extends BackendCase {

    @After
    public void resetBackend() {
        // Restored after every test so that a shifted clock or a day-long VA lifetime never leaks
        // into a later test.
        backend.clock = Clock.systemDefaultZone();
        backend.paySeconds = 60;
    }

    /**
     * Joins with "|" so that one comparison covers several views, and a failure shows every value
     * side by side.
     */
    private static String texts(TextView... views) {
        return Arrays.stream(views).map(v -> v.getText().toString()).collect(Collectors.joining("|"));
    }

    private static String shown(View... views) {
        // Gives "1" only for VISIBLE; both INVISIBLE and GONE give "0". For example, "110" means
        // the first two views show and the third does not.
        return Arrays.stream(views).map(v -> v.getVisibility() == View.VISIBLE ? "1" : "0").collect(Collectors.joining());
    }

    /** Which of the collapsed, plain, overdue and extension cards show, as 1 and 0. */
    private static String cards(OrderPlayActivity p) {
        // The order is collapsed, plain, overdue, extension. So "0100" means only the plain
        // expanded card shows, and "1000" means only the collapsed one does.
        return shown(p.clLoanPayDefault, p.clLoanPayOpen, p.clLoanPayOverOpen, p.clLoanPayRolloverOpen);
    }

    private static int res(View v) {
        // Reads the resource id that Robolectric recorded when the drawable was inflated. It uses
        // the image of an ImageView, and the background of any other view.
        return shadowOf(v instanceof ImageView ? ((ImageView) v).getDrawable() : v.getBackground()).getCreatedFromResId();
    }

    private static String day(Instant t) {
        // Formats the date in the system default zone, in the ISO yyyy-MM-dd form of LocalDate,
        // and compares it with the screen's date fields.
        return LocalDate.ofInstant(t, ZoneId.systemDefault()).toString();
    }

    /** A tap on the view, once the last tap's debouncing has passed. */
    private static void click(Activity a, int id) {
        // Running all pending main-looper tasks first lets the previous tap's debounce expire;
        // without this a quick second tap could be ignored.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    /** Opens an order's detail through OrderDetailActivity.launch; waits for it to load unless told not to. */
    private static OrderDetailActivity detail(String applyId, boolean load) {
        // A plain host activity, so that the start request from launch is recorded by its shadow
        // instead of being run.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        OrderDetailActivity.launch(caller, applyId);
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), started.getComponent().getClassName());
        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class, started).setup().get();
        // A non-empty loan name is the signal that the detail request has been answered and bound.
        if (load) until(() -> d.tvLoanName.length() > 0);
        return d;
    }

    private static void pick(String option) {
        // The picker opens after a request returns, so the code waits until a dialog exists and is
        // showing.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        int index = Arrays.asList(shadowOf(picker).getItems()).indexOf(option);
        // The option is the failure message, so a missing channel label is named in the report.
        assertTrue(option, index >= 0);
        shadowOf(picker).clickOnItem(index);
    }

    /** Next on the detail (on its extension layout if asked) -> channel picker -> the payment screen's intent. */
    private static Intent pay(OrderDetailActivity d, boolean extension, String bank) {
        if (extension) {
            click(d, R.id.btn_open);
            // The extension layout fills its totals only after the open tap, so Next is pressed
            // once they are present.
            until(() -> d.tvLoanAllMoneyTwo.length() > 0);
        }
        click(d, extension ? R.id.btn_next_two : R.id.btn_next);
        pick(bank);
        // Picking a channel asks the backend for a repay plan before the payment screen starts, so
        // the code waits for the started intent.
        until(() -> shadowOf(d).peekNextStartedActivity() != null);
        Intent intent = shadowOf(d).getNextStartedActivity();
        assertEquals(OrderPlayActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static OrderPlayActivity play(Intent intent) {
        return Robolectric.buildActivity(OrderPlayActivity.class, intent).setup().get();
    }

    @Test
    public void detailShowsEachStateAndClosesOnAnUnknownOrder() {
        // Orders are created relative to this instant, fifteen days back; the dates asserted below
        // are computed from it.
        Instant base = Instant.now().minus(Duration.ofDays(15));
        Map<String, String> ids = orders("085780800012", base);
        synchronized (backend) { // the stand-in answers nothing meanwhile: the detail has not loaded
            // With no answer yet, Next has no data to act on, and the screen shows its error toast
            // instead of moving on.
            detail(ids.get("TAI21"), false).btnNext.performClick();
        }
        assertEquals("Urutannya tidak normal, silakan keluar dan coba lagi", ShadowToast.getTextOfLatestToast());

        OrderDetailActivity d = detail(ids.get("TAI21"), true);
        // The total is principal plus the three fee rows: 2.500.000 + 18.375 + 250.000 + 0 =
        // 2.768.375. The due date is base + 30 s + 21 days.
        assertEquals("Detail Pinjaman|Pinjam Aman|Rp 2.500.000|21 Hari|Rp 18.375|Rp 250.000|Rp 0|"
                + day(base.plusSeconds(30).plus(Duration.ofDays(21))) + "|2.768.375|Dalam Pengembalian", texts(d.tv_title_title,
                d.tvLoanName, d.tvMoneyCycle, d.tvLoanRecycle, d.tvLoanMoneyRates, d.tvLoanAdministration, d.tvLoanDelay,
                d.tvLoanDate, d.tvLoanAllMoney, d.tvState));
        assertEquals(d.getColor(R.color.color_139C9F), d.tvLoanAllMoney.getCurrentTextColor());
        assertEquals(R.mipmap.ic_state_return, res(d.ivIconState));
        assertEquals(R.mipmap.bg_orange_card, res(d.clCloseBg));
        // While unpaid, Next and the extension button show and the repay date is hidden.
        assertEquals("110", shown(d.btnNext, d.btnOpen, d.tvRepayDate));

        d = detail(ids.get("TAI14"), true);
        assertEquals("Rp 20.000|2.231.200|Sudah Telat ", texts(d.tvLoanDelay, d.tvLoanAllMoney, d.tvState));
        assertEquals(d.getColor(R.color.color_FF6512), d.tvLoanAllMoney.getCurrentTextColor());
        assertEquals(R.mipmap.ic_state_over, res(d.ivIconState));
        assertEquals(R.mipmap.bg_red_card, res(d.clCloseBg));
        assertEquals("110", shown(d.btnNext, d.btnOpen, d.tvRepayDate));

        d = detail(ids.get("TAI07"), true);
        assertEquals("1.655.250|Sudah Dikembalikan|" + day(base.plusSeconds(120)), texts(d.tvLoanAllMoney, d.tvState, d.tvRepayDate));
        assertEquals(R.mipmap.ic_state_repaid, res(d.ivIconState));
        assertEquals(R.mipmap.bg_green_card, res(d.clCloseBg));
        // For a repaid order only the repay date shows, here base + 120 s.
        assertEquals("001", shown(d.btnNext, d.btnOpen, d.tvRepayDate));

        // load is false because this detail never fills in; the screen finishes itself after
        // showing its toast.
        OrderDetailActivity unknown = detail("999999", false);
        until(unknown::isFinishing);
        assertEquals("Pesanan tidak normal, silakan keluar dan coba lagi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nextLeadsToThePaymentScreenWithItsVaCardsAndInstructions() {
        Map<String, String> ids = orders("085780800014", Instant.now().minus(Duration.ofDays(15)));
        Intent intent = pay(detail(ids.get("TAI21"), true), false, "BNI");
        // The repay plan that the detail passed on; the screen's VA fields are checked against it.
        RepayBean va = (RepayBean) intent.getSerializableExtra("repayBean");
        OrderPlayActivity p = play(intent);
        assertEquals("Pinjam Aman|Dalam Pengembalian|Pembayaran kembali|Rp 2.768.375|" + va.vaNumber + "|BNI|" + va.expired,
                texts(p.tvLoanNameDefault, p.tvStateDefault, p.tvPayAllMoneyHintDefault, p.tvPayAllMoneyDefault, p.tvBankVACode,
                        p.tvBankVABank, p.tvBankVADate));
        assertTrue(va.vaNumber.startsWith("8808"));
        // Expanding and then collapsing should switch between the collapsed card and the plain
        // card.
        click(p, R.id.tv_pay_open);
        assertEquals("0100", cards(p));
        assertEquals("Rp 2.500.000|Rp 250.000|Rp 2.768.375", texts(p.tvPayNumOpen, p.tvPayServiceOpen, p.tvPayAllMoneyOpen));
        click(p, R.id.tv_pay_close_open);
        assertEquals("1000", cards(p));

        // instructions: title, label and steps name one method of the highlighted tab's list
        method(p, "TH", "ATM BNI", "Masukkan kartu ATM BNI dan PIN Anda");
        // Switching tabs selects the first method of that tab's list.
        click(p, R.id.kh_click);
        method(p, "KH", "ATM Bank Lain", "Masukkan kartu ATM dan PIN Anda");
        // The bottom chooser picks a method within the highlighted tab.
        click(p, R.id.tv_bank_v_a_bottom_chose_bank_bottom_click);
        pick("Internet Banking Bank Lain");
        method(p, "KH", "Internet Banking Bank Lain", "Masuk ke internet banking Anda");
        click(p, R.id.th_click);
        method(p, "TH", "Mobile Banking BNI", "Buka aplikasi mobile banking BNI");

        // another channel: a new repay plan on it, bound into the panel
        click(p, R.id.re_check_click);
        pick("MANDIRI");
        // The new plan arrives asynchronously, so the code waits for the new VA number before
        // checking the bank.
        until(() -> texts(p.tvBankVACode).startsWith("89608"));
        assertEquals("MANDIRI", texts(p.tvBankVABank));
        method(p, "TH", "Mobile Banking MANDIRI", "Buka aplikasi mobile banking MANDIRI");

        // a plan with no payment methods: the screen asks for another choice
        va.process = new ArrayList<>();
        play(intent.putExtra("repayBean", va));
        assertEquals("Pilih kembali metode pembayaran", ShadowToast.getTextOfLatestToast());
    }

    /** The highlighted tab, and the method that the instructions' title, chooser label and steps all name. */
    private static void method(OrderPlayActivity p, String tab, String method, String firstStep) {
        boolean th = tab.equals("TH");
        // The tabs carry "1" or "0" as their tag to mark which one is highlighted.
        assertEquals(th ? "1|0" : "0|1", p.tvTh.getTag() + "|" + p.tvKh.getTag());
        assertEquals(p.getColor(R.color.color_tab_checked), (th ? p.tvTh : p.tvKh).getCurrentTextColor());
        assertEquals("Cara Pembayaran-" + method + "|" + method, texts(p.tvBankVABottomTitle, p.tvBankVABottomChose));
        // The steps are numbered from "1." and separated by newlines, so only the first step is
        // matched.
        assertTrue(texts(p.tvBankVABottomPayMethod).startsWith("1." + firstStep + "\n"));
    }

    @Test
    public void overdueAndExtensionPaymentsShowTheirOwnCard() {
        Map<String, String> ids = orders("085780800016", Instant.now().minus(Duration.ofDays(15)));
        OrderPlayActivity p = play(pay(detail(ids.get("TAI14"), true), false, "BCA"));
        // An overdue total is drawn in the same orange as on the detail screen.
        assertEquals(p.getColor(R.color.color_FF6512), p.tvPayAllMoneyDefault.getCurrentTextColor());
        click(p, R.id.iv_pay_open);
        assertEquals("0010", cards(p));
        assertEquals("Sudah Telat|Rp 2.000.000|Rp 200.000|Rp 20.000|Rp 2.231.200", texts(p.tvStateOverOpen,
                p.tvPayNumOverOpen, p.tvPayServiceOverOpen, p.tvLoanOverInterestRolloverOverOpen, p.tvPayAllMoneyOverOpen));

        // extension of the repaying loan: 5% extension fee, 10% service fee, no overdue fee
        OrderDetailActivity d = detail(ids.get("TAI21"), true);
        Intent intent = pay(d, true, "BCA");
        // After the open tap the extension layout replaces the plain one.
        assertEquals("01", shown(d.llClose, d.llOpen));
        // The extension total is 125.000 (5% of 2.500.000) + 250.000 + 0 = 375.000.
        assertEquals("2.500.000|Rp 125.000|Rp 250.000|Rp 0|375.000", texts(d.tvMoneyCycleTwo, d.tvLoanMoneyRatesTwo,
                d.tvLoanAdministrationTwo, d.tvLoanDelayTwo, d.tvLoanAllMoneyTwo));
        p = play(intent);
        assertEquals("Total Pembayaran|Rp 375.000", texts(p.tvPayAllMoneyHintDefault, p.tvPayAllMoneyDefault));
        click(p, R.id.tv_pay_open);
        assertEquals("0001", cards(p));
        assertEquals("Dalam Pengembalian|Rp 125.000|Rp 250.000|Rp 0|Rp 375.000", texts(p.tvStateRolloverOpen,
                p.tvPayOverRolloverOpen, p.tvPayServiceRolloverOpen, p.tvLoanOverInterestRolloverOpen, p.tvPayAllMoneyRolloverOpen));

        // extension of the overdue loan: the same card and rows, with its overdue fee
        p = play(pay(detail(ids.get("TAI14"), true), true, "BRI"));
        click(p, R.id.tv_pay_open);
        assertEquals("0001", cards(p));
        // This is 5% of 2.000.000 = 100.000; adding 200.000 and the 20.000 overdue fee gives
        // 320.000.
        assertEquals("Sudah Telat|Rp 100.000|Rp 200.000|Rp 20.000|Rp 320.000", texts(p.tvStateRolloverOpen,
                p.tvPayOverRolloverOpen, p.tvPayServiceRolloverOpen, p.tvLoanOverInterestRolloverOpen, p.tvPayAllMoneyRolloverOpen));
    }

    @Test
    public void expiredVaRaisesTheOverlayUntilTheScreenStopsAndANewVaClearsIt() {
        Map<String, String> ids = orders("085780800022", Instant.now().minus(Duration.ofDays(15)));
        // the VA is issued on the stand-in's clock a day minus 5 s back, so it expires 5 s from now; none is paid
        backend.paySeconds = 86_400;
        backend.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofSeconds(5 - 86_400));
        Intent intent = pay(detail(ids.get("TAI21"), true), false, "BCA");
        // A first screen is built and then destroyed before the VA expires. Its overlay, kept
        // below, shows whether the countdown stops along with the screen.
        ActivityController<OrderPlayActivity> closed = Robolectric.buildActivity(OrderPlayActivity.class, intent).setup();
        View closedOverlay = closed.get().clBankVAReferenceVa;
        closed.pause().stop().destroy();
        OrderPlayActivity p = play(intent);
        assertEquals(View.INVISIBLE, p.clBankVAReferenceVa.getVisibility());
        // Each pass moves the looper's clock by one second, so the countdown ticks until the VA's
        // expiry passes and the overlay shows.
        until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return p.clBankVAReferenceVa.getVisibility() == View.VISIBLE;
        });
        assertEquals(View.INVISIBLE, closedOverlay.getVisibility());

        // tapping the overlay asks for a new VA on the same channel
        backend.clock = Clock.systemDefaultZone();
        String oldVa = texts(p.tvBankVACode), oldExpiry = texts(p.tvBankVADate);
        p.clBankVAReferenceVa.performClick();
        until(() -> !texts(p.tvBankVACode).equals(oldVa));
        assertTrue(texts(p.tvBankVACode).startsWith("39358"));
        // The two expiry strings are compared as strings; the new one must sort after the old.
        assertTrue(texts(p.tvBankVADate).compareTo(oldExpiry) > 0);
        // Two more seconds pass, and the overlay must stay hidden because the new VA is still
        // valid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.INVISIBLE, p.clBankVAReferenceVa.getVisibility());
    }
}
