/*
 * Drives the home screen: it fills three header text views from a cash-config request, shows a
 * shuffled, randomly sized slice of a configured list in a RecyclerView, and routes taps on the
 * apply button or on any list item through a user-detail request. initView must run before any
 * response arrives, since it looks up the views every callback writes to and registers
 * pull-to-refresh. lazyLoad starts both requests, while a pull-to-refresh repeats only the header
 * request. The apply path saves the fetched user into UserSession, then opens ExamineActivity,
 * calls the listener, or hands off to verification.
 */
package com.symerix.tai.tai_ui.tai_home;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.github.belrovio.net.ApiCodeException;
import com.github.belrovio.net.HttpResultTransformer;
import com.github.belrovio.net.TipRequestSubscriber;
import com.symerix.tai.R;
import com.symerix.tai.tai_bean.HomeBean;
import com.symerix.tai.tai_bean.HomeConfigBean;
import com.symerix.tai.tai_bean.UserDetailBean;
import com.symerix.tai.tai_ui.ExamineActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import unnamed.ApiService;
import unnamed.BaseFragment;
import unnamed.HomeAdapter;
import unnamed.HomeListener;
import unnamed.LogUtil;
import unnamed.MoneyUtil;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.UserSession;

public class MainFragment extends BaseFragment {

    /**
     * Set by the host through setListener; it is called only on the apply path, when the verify
     * status is 6010 and the is_gps preference is false.
     */
    private HomeListener listener;
    /**
     * Working copy of the list shown by the adapter; the same instance is cleared and refilled on
     * each list response.
     */
    private ArrayList<HomeConfigBean.ExtInfoJSONDTO.HomeListDTO> homeItems;
    private HomeAdapter adapter;
    private RecyclerView recyclerView;
    public TextView rateText, periodText;
    public AppCompatTextView amountText;
    private SmartRefreshLayout refreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @OnClick(R.id.homeApply)
    public void homeApply(View view) {
        loadUserDetail();
    }

    @Override
    public void lazyLoad() {
        // Passing false skips the loading view and lets onComplete end a running pull-to-refresh.
        loadHome(false);
        loadHomeList();
    }

    private void loadUserDetail() {
        addSubscription(ApiService.getInstance().getUserDetail().compose(HttpResultTransformer.observableIoToMain()).subscribeWith(new TipRequestSubscriber<UserDetailBean>() {
            @Override
            public void onSuccess(UserDetailBean data) {
                // The user is saved before the status check, so getVerifyStatus reads this
                // response rather than older data.
                UserSession.getInstance().saveUser(data);
                // Only code 6010 continues the apply flow. Any other code goes to goVerify
                // instead.
                if (UserSession.getInstance().getVerifyStatus() == 6010) {
                    // With status 6010, the stored is_gps flag (false when absent) chooses between
                    // ExamineActivity and the host listener.
                    if(ApiService.getPreferences().getBoolean("is_gps", false)){
                        ExamineActivity.start(getActivity());
                    }else {
                        listener.onHomeApply(true);
                    }
                }else {
                    UserSession.getInstance().goVerify(getActivity());
                }
            }

            @Override
            public void onFailure(ApiCodeException e) { }
        }));
    }

    /**
     * True shows the loading view up front. False is used for the first load and for
     * pull-to-refresh, and only then may a running refresh be finished.
     */
    private void loadHome(boolean showLoading) {
        if (showLoading){
            showLoading();
        }

        addSubscription(ApiService.getInstance().getHomeConfig().
                compose(HttpResultTransformer.observableIoToMain()).subscribeWith(new TipRequestSubscriber<HomeBean>() {
            @Override
            public void onSuccess(HomeBean data) {
                // 使用 toString 方法输出所有信息
                LogUtil.d("data=" + data.toString());
                List<HomeBean.CashConfigsDTO> cashConfigs = data.cashConfigs;
                // 使用 for 循环遍历
                for (HomeBean.CashConfigsDTO dto : cashConfigs) {
                    LogUtil.d("configKey=" +dto.configKey+ "configValue="+dto.configValue);
                    if (dto.configKey.equals("init_loan_amount")){
                        LogUtil.d(dto.configValue);
                        // Only the amount goes through MoneyUtil.format; period and rate are shown
                        // as the raw strings.
                        amountText.setText(MoneyUtil.format(dto.configValue));
                    }
                    if (dto.configKey.equals("borrow_money_period")){
                        LogUtil.d(dto.configValue);
                        periodText.setText(dto.configValue);
                    }
                    if (dto.configKey.equals("day_loan_rate")){
                        LogUtil.d(dto.configValue);
                        rateText.setText(dto.configValue);
                    }
                }
            }

            @Override
            public void onComplete() {
                hideLoading();
                // Finishing here stops the pull-to-refresh spinner once the header request
                // completes.
                if (!showLoading && refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
            }
            @Override
            public void onFailure(ApiCodeException e) {
                // A failed call gets no onComplete, so the loading view and a refresh end here.
                hideLoading();
                if (!showLoading && refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
            }
        }));
    }

    private void loadHomeList() {
        addSubscription(ApiService.getInstance().getHomeConfigByKey("homelist_loanexcess_page").
                compose(HttpResultTransformer.observableIoToMain()).subscribeWith(new TipRequestSubscriber<HomeConfigBean>() {
            @Override
            public void onSuccess(HomeConfigBean data) {
                hideLoading();
                // 使用 toString 方法输出所有信息
                LogUtil.d("data=" + data.toString());
                if (data.configKey.equals("homelist_loanexcess_page")){
                    List<HomeConfigBean.ExtInfoJSONDTO.HomeListDTO> listData = data.extInfoJSON.getHomeList();
                    Random random = new Random();
                    int num = random.nextInt(4) + 3; // 生成 3 到 6 之间的随机数
                    // Created once and then reused, since the adapter below is built around this
                    // same instance.
                    if (homeItems == null) {
                        homeItems = new ArrayList<>();
                    }
                    homeItems.clear();
                    // Keeps indexes 0 through num, so num + 1 items. With num = 3 the first four
                    // entries are kept, and a list shorter than that is kept whole.
                    for (int i = 0; i < listData.size(); i++) {
                        if (i <= num) {
                            homeItems.add(listData.get(i));
                        }
                    }
                    // 使用 Collections.shuffle() 方法将 homeItems 数组进行随机排序
                    Collections.shuffle(homeItems);
                    // 创建适配器对象
                    if (adapter == null) {
                        // The adapter and layout manager are set up only on the first response;
                        // later responses only refill homeItems and refresh.
                        adapter = new HomeAdapter(homeItems, getContext(), new HomeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(HomeConfigBean.ExtInfoJSONDTO.HomeListDTO item) {
                                // A tap ignores which item was chosen and runs the same apply
                                // check as the button.
                                loadUserDetail();
                            }
                        });
                        // 设置适配器
                        recyclerView.setAdapter(adapter);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    }
                    // The emptiness check uses the server list, not homeItems; an empty response
                    // shows the adapter's empty state.
                    if (listData.size()>0){
                        adapter.setData(homeItems);
                        // 通知 RecyclerView 刷新数据
                        adapter.refresh();
                    }else {
                        adapter.showEmpty();
                    }
                }

            }
            @Override
            public void onFailure(ApiCodeException e) {

            }
        }));
    }

    @Override
    public void initView() {
        // Views are looked up by hand here, because the binding class wires only the apply click.
        periodText = rootView.findViewById(R.id.periodText);
        rateText = rootView.findViewById(R.id.rateText);
        amountText = rootView.findViewById(R.id.amountText);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        refreshLayout = rootView.findViewById(R.id.smlView);
        // Load-more is disabled, so onLoadMore stays empty; pull-to-refresh reloads only the
        // header figures, not the list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) { loadHome(false); }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

        });
    }

    public void setListener(HomeListener listener) {
        this.listener = listener;
    }
}
