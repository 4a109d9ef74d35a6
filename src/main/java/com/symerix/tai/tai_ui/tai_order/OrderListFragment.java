/*
 * Shows one filtered list of loan order records, with pull-to-refresh, as one page of
 * OrderListActivity. The title argument set by newInstance picks the status filter in loadOrders,
 * which then calls requestRecords. A first load, from lazyLoad or after a successful reapply,
 * shows the loading view; a refresh does not, and instead ends the refresh animation. Each
 * successful response replaces the records list and installs a new OrderListAdapter. Its taps open
 * OrderDetailActivity with the record's applyId, or for status "8" reapply through confirmOrder.
 * The static lastRecords is shared by every instance and holds whichever response arrived last.
 */
package com.symerix.tai.tai_ui.tai_order;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.belrovio.net.ApiCodeException;
import com.github.belrovio.net.HttpResultTransformer;
import com.github.belrovio.net.TipRequestSubscriber;
import com.symerix.tai.R;
import com.symerix.tai.tai_bean.ConfirmBean;
import com.symerix.tai.tai_bean.TradeRecordsListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiService;
import unnamed.BaseFragment;
import unnamed.LogUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.StatsLogger;
import unnamed.ToastUtil;
import unnamed.UserSession;

/**
 * 交易记录页面的填充
 */
public class OrderListFragment extends BaseFragment {

    public static TradeRecordsListBean lastRecords;
    @BindView(R.id.order_list)
    public RecyclerView recyclerView;
    /**
     * The same list object is handed to each new adapter, so the adapter and the click handlers
     * below read the same data by position.
     */
    public List<TradeRecordsListBean.LoanOrderRecordsDTO> records = new ArrayList<>();
    public ArrayMap<String, String> params = new ArrayMap<>();
    @BindView(R.id.swipeRefreshLayout)
    public SmartRefreshLayout swipeRefreshLayout;

    public static OrderListFragment newInstance(String title) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        // loadOrders reads this back and needs one of the five TAB_TITLES strings; any other title
        // means no request is sent.
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void lazyLoad() {
        // Loads with first=true, so the loading view is shown; BaseFragment decides when lazyLoad
        // runs.
        loadOrders(true);
    }

    @Override
    public void initView() {
        StatsLogger.logEvent("180uww");
        // Load-more stays off, so the list is not paged; only pull-to-refresh reloads it.
        swipeRefreshLayout.setEnableLoadMore(false);
        swipeRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {}

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // first=false skips the loading view, and the refresh animation is ended by
                // onComplete or onFailure.
                loadOrders(false);
            }
        });
    }

    //再次申请借款
    public void confirmOrder(String userToken, String productCode) {
        addDisposable(ApiService.getInstance()
                .applyLoan(userToken, productCode)
                .compose(HttpResultTransformer.observableIoToMain())
                .subscribeWith(new TipRequestSubscriber<ConfirmBean>() {
                    @Override
                    public void onSuccess(ConfirmBean confirmBean) {
                        LogUtil.log("ConfirmBean" + confirmBean.toString());
                        try {
                            // Only the first order of the response is checked; an empty orders
                            // list throws here and is only printed, with no toast.
                            ConfirmBean.OrdersDTO ordersDTO = confirmBean.orders.get(0);
                            if (ordersDTO.status) {
                                StatsLogger.logEvent("i4w9dj");
                                // On success this page reloads with the loading view, so the new
                                // order appears.
                                loadOrders(true);
                                ToastUtil.show("Pengajuan Pinjaman Berhasil");
                            } else {
                                ToastUtil.show(ordersDTO.message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(ApiCodeException e) {
                        LogUtil.log("onFailure" + e.getMessage());
                    }
                }));
    }

    public final void loadOrders(boolean first) {
        // Example: the title "Sudah Telat" sends status "9", the same code that OrderListAdapter
        // shows in red as clickable; "Semua" sends an empty status, which the activity also uses
        // for its total.
        String title = getArguments().getString("title");
        switch (title) {
            case "Semua":
                requestRecords("", first);
                break;
            case "Dalam Pemeriksaan":
                requestRecords("1", first);
                break;
            case "Dalam Pengembalian":
                requestRecords("7", first);
                break;
            case "Sudah Telat":
                requestRecords("9", first);
                break;
            case "Ditolak":
                requestRecords("2", first);
                break;
        }
    }

    public final void requestRecords(String status, boolean first) {
        if (first) {
            //首次展示的时候展示加载中
            showLoading();
        }
        addDisposable(ApiService.getInstance()
                .getTradeRecords(status)
                .compose(HttpResultTransformer.observableIoToMain())
                .subscribeWith(new TipRequestSubscriber<TradeRecordsListBean>() {
                    @Override
                    public void onSuccess(TradeRecordsListBean tradeRecordsListBean) {
                        LogUtil.log("TradeRecordsListBean" + tradeRecordsListBean.toString());
                        try {
                            hideLoading();
                            lastRecords = tradeRecordsListBean;
                            // The list is cleared and refilled in place rather than replaced,
                            // because earlier adapters and the listeners below index this same
                            // list object.
                            records.clear();
                            records.addAll(tradeRecordsListBean.loanOrderRecords);
                            LogUtil.log(tradeRecordsListBean.loanOrderRecords.toString());

                            // A new layout manager and a new adapter are set on every success, so
                            // the list is redrawn from the top rather than keeping its scroll
                            // position.
                            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                            recyclerView.setLayoutManager(manager);

                            OrderListAdapter adapter = new OrderListAdapter(getActivity(), records);

                            recyclerView.setHasFixedSize(true);
                            recyclerView.setAdapter(adapter);
                            adapter.setListener(new OrderListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View v, int position) {
                                    // The record's applyId goes to OrderDetailActivity as the
                                    // "apply_id" extra; the button path below sends the same
                                    // extra.
                                    String applyId = records.get(position).applyId;
                                    Intent intent = new Intent();
                                    intent.setClass(getActivity(), OrderDetailActivity.class);
                                    intent.putExtra("apply_id", applyId);
                                    startActivity(intent);
                                }

                                @Override
                                public void onButtonClick(View v, int position, String productCode) {
                                    //如果点击的是再次申请，就直接申请，否则打开订单详情
                                    if (records.get(position).applyStatus.equals("8")) {
                                        StatsLogger.logEvent("xs1yxr");
                                        // The token is read from UserSession at tap time, and the
                                        // button's productCode names the product to apply for
                                        // again.
                                        confirmOrder(UserSession.getInstance().getToken(), productCode);
                                    } else {
                                        String applyId = records.get(position).applyId;
                                        Intent intent = new Intent();
                                        intent.setClass(getActivity(), OrderDetailActivity.class);
                                        intent.putExtra("apply_id", applyId);
                                        startActivity(intent);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Only a refresh has an animation to end; a first load hid its loading
                        // view in onSuccess.
                        if (!first) {
                            if (swipeRefreshLayout.isRefreshing()){
                                swipeRefreshLayout.finishRefresh();
                            }
                        }
                    }

                    @Override
                    public void onFailure(ApiCodeException e) {
                        // Leaves the loading view on failure; the list keeps its previous
                        // contents. A failed call gets no onComplete, so a refresh ends here.
                        hideLoading();
                        if (!first && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.finishRefresh();
                        }
                    }
                }));
    }

}
