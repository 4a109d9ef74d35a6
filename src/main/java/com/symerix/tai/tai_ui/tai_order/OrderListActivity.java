/*
 * Shows the user's loan orders as five swipeable pages, each an OrderListFragment made from one
 * entry of TAB_TITLES, under a row of five tab labels that each have a count label. The page
 * index, the TAB_TITLES index, the order of the tab TextViews and the cases of selectTab all run
 * from 0 to 4 in the same order, so changing one means changing the others the same way.
 * setupViewPager builds the pages and opens the one named by the "tabIndex" extra.
 * loadTradeRecords then fetches the records once, only to fill the count labels. Tab clicks and
 * the page-change listener both keep currentTab and the tab backgrounds in step with the visible
 * page.
 */
package com.symerix.tai.tai_ui.tai_order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.belrovio.net.ApiCodeException;
import com.github.belrovio.net.HttpResultTransformer;
import com.github.belrovio.net.TipRequestSubscriber;
import com.symerix.tai.R;
import com.symerix.tai.tai_base.BaseActivity;
import com.symerix.tai.tai_bean.TradeRecordsListBean;

import java.util.ArrayList;

import unnamed.ApiService;
import unnamed.LogUtil;
import unnamed.NumberUtil;
import unnamed.StatsLogger;
import unnamed.TabFragmentAdapter;

/**
 * 订单列表
 */
public class OrderListActivity extends BaseActivity {

    /**所有*/
    @BindView(R.id.loan_all)
    public TextView loan_all;
    /**
     * Each *_hint view shows the count for the tab above it. loadTradeRecords fills it through
     * setHintText, which may also hide it.
     */
    @BindView(R.id.loan_all_hint)
    public TextView loan_all_hint;
    /**待审核*/
    @BindView(R.id.loan_check)
    public TextView loan_check;
    @BindView(R.id.loan_check_hint)
    public TextView loan_check_hint;
    /**还款中*/
    @BindView(R.id.loan_repay)
    public TextView loan_repay;
    @BindView(R.id.loan_repay_hint)
    public TextView loan_repay_hint;
    /**逾期*/
    @BindView(R.id.loan_over)
    public TextView loan_over;
    @BindView(R.id.loan_over_hint)
    public TextView loan_over_hint;
    /**已拒绝*/
    @BindView(R.id.loan_out)
    public TextView loan_out;
    @BindView(R.id.loan_out_hint)
    public TextView loan_out_hint;

    @BindView(R.id.title_title)
    public TextView title_title;
    @BindView(R.id.vp_loan)
    public ViewPager vp_loan;

    /**
     * Built in setupViewPager, holding the fragments in TAB_TITLES order.
     */
    public TabFragmentAdapter pagerAdapter;
    /**
     * These are the page titles and also the key each OrderListFragment switches on in loadOrders
     * to pick its status filter, so they must match the cases there exactly.
     */
    public static final String[] TAB_TITLES = new String[]{"Semua","Dalam Pemeriksaan","Dalam Pengembalian","Sudah Telat","Ditolak" };
    public ArrayList<Fragment> fragments;
    public int currentTab = 0; //当前被选中的是哪个，初始值为0是全部

    /**
     * checkId is passed along as the "tabIndex" extra: the page the list opens on.
     */
    public static void start(Context context,int checkId){
        Intent intent = new Intent();
        intent.setClass(context, OrderListActivity.class);
        intent.putExtra("tabIndex", checkId);
        context.startActivity(intent);
    }

    @OnClick({R.id.loan_return})
    public void returnClick(View view) {
        // OrderListActivity_ViewBinding wires this to R.id.loan_return, not an annotation
        // processed here; all it does is close the activity.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initData() {
        // The pages are created before the request is sent, so they do not wait on the network;
        // the response only touches the count labels.
        setupViewPager();
        loadTradeRecords();
    }

    @Override
    public void initView() {
        // Logs a StatsLogger event; OrderListFragment.initView logs the same event id.
        StatsLogger.logEvent("180uww");
        title_title.setText("Tagihan Saya");
        // Each tab label moves the pager to its index and highlights itself directly. The direct
        // selectTab call sets the highlight even when that page is already current and the pager
        // reports no page change.
        loan_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vp_loan.setCurrentItem(0);
                selectTab(0);
            }
        });

        loan_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vp_loan.setCurrentItem(1);
                selectTab(1);
            }
        });

        loan_repay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vp_loan.setCurrentItem(2);
                selectTab(2);
            }
        });

        loan_over.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vp_loan.setCurrentItem(3);
                selectTab(3);
            }
        });

        loan_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vp_loan.setCurrentItem(4);
                selectTab(4);
            }
        });

    }

    /**
     * Resets all five tabs to the plain color, then gives the tab at checkId the
     * loan_tab_bottom_shape drawable; a checkId outside 0 to 4 leaves every tab plain. Example:
     * selectTab(3) leaves only loan_over highlighted.
     */
    public final void selectTab(int checkId){
        loan_all.setBackgroundResource(R.color.color_tab_normal);
        loan_check.setBackgroundResource(R.color.color_tab_normal);
        loan_repay.setBackgroundResource(R.color.color_tab_normal);
        loan_over.setBackgroundResource(R.color.color_tab_normal);
        loan_out.setBackgroundResource(R.color.color_tab_normal);
        switch (checkId){
            case 0:
                loan_all.setBackgroundResource(R.drawable.loan_tab_bottom_shape);
                break;
            case 1:
                loan_check.setBackgroundResource(R.drawable.loan_tab_bottom_shape);
                break;
            case 2:
                loan_repay.setBackgroundResource(R.drawable.loan_tab_bottom_shape);
                break;
            case 3:
                loan_over.setBackgroundResource(R.drawable.loan_tab_bottom_shape);
                break;
            case 4:
                loan_out.setBackgroundResource(R.drawable.loan_tab_bottom_shape);
                break;
        }
    }

    public final void setupViewPager(){
        fragments = new ArrayList<>();
        // Creates one fragment per title, so fragments.get(i) shows TAB_TITLES[i].
        for (String s : TAB_TITLES) {
            OrderListFragment fragment = OrderListFragment.newInstance(s);
            fragments.add(fragment);
        }
        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(),fragments);
        pagerAdapter.setTitles(TAB_TITLES);
        // With a limit of five, every page stays alive once created, so swiping back neither
        // rebuilds it nor reloads its list.
        vp_loan.setOffscreenPageLimit(fragments.size());

        vp_loan.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Both swipes and setCurrentItem calls land here, which keeps currentTab and the
                // highlight matched to the visible page.
                currentTab = position;
                selectTab(currentTab);
                vp_loan.setCurrentItem(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The adapter must be set before the setCurrentItem below, because the pager ignores that
        // call while it has no adapter.
        vp_loan.setAdapter(pagerAdapter);
        // The page of the "tabIndex" extra (0 when absent) and its highlight are set directly
        // rather than through the page-change listener.
        currentTab = getIntent().getIntExtra("tabIndex", 0);
        vp_loan.setCurrentItem(currentTab);
        selectTab(currentTab);
    }

    public final void loadTradeRecords(){
        // Fetches the unfiltered record list with the same empty status that the "Semua" page
        // sends, only to count it; no page receives these records.
        addDisposable(ApiService.getInstance().getTradeRecords("")
                .compose(HttpResultTransformer.observableIoToMain())
                .subscribeWith(new TipRequestSubscriber<TradeRecordsListBean>() {
                    @Override
                    public void onSuccess(TradeRecordsListBean tradeRecordsListBean) {
                        LogUtil.log("TradeRecordsListBean" + tradeRecordsListBean.toString());

                        // The "Semua" count is the number of returned records, while the other
                        // four use counts the server reports. Example: three records with
                        // underReviewCount 1 give the texts "3" and "1".
                        setHintText(loan_all_hint,"" + tradeRecordsListBean.loanOrderRecords.size());
                        setHintText(loan_check_hint,"" + tradeRecordsListBean.underReviewCount);
                        setHintText(loan_repay_hint,"" + tradeRecordsListBean.repayCount);
                        setHintText(loan_over_hint,"" + tradeRecordsListBean.overdueCount);
                        setHintText(loan_out_hint,"" + tradeRecordsListBean.refuseCount);
                    }

                    @Override
                    public void onFailure(ApiCodeException e) {
                        // On failure no count label is changed.
                        LogUtil.log("onFailure" + e.getMessage());
                    }

                }));
    }

    public final void setHintText(TextView view,String text){
        // Shows the label with the text only when NumberUtil.compare(text, "0") returns 1. Any
        // other result sets GONE, so the label also gives up its space in the tab row.
        if (NumberUtil.compare(text,"0") == 1){
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        } else {
            view.setVisibility(View.GONE);
        }
    }

}
