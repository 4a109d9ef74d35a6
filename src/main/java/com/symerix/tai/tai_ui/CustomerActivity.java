/*
 * Shows customer service contact details. initView sets the title, looks up the text views and
 * wires the close control. initData then requests the "customer" config list and fills the three
 * text views from the entries whose keys match. Both the success and failure callbacks hide the
 * loading indicator.
 */
package com.symerix.tai.tai_ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.belrovio.net.ApiCodeException;
import com.github.belrovio.net.TipRequestSubscriber;
import com.symerix.tai.R;
import com.symerix.tai.tai_base.BaseActivity;
import com.symerix.tai.tai_bean.GPSConfigBean;

import java.util.List;

import unnamed.ApiService;
import unnamed.StatsLogger;

/**
 * 客服
 */

public class CustomerActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.txt_customer)
    public TextView txt_customer;

    @BindView(R.id.txt_phone)
    public TextView txt_phone;

    @BindView(R.id.txt_date)
    public TextView txt_date;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer;
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CustomerActivity.class));
    }

    @Override
    public void initData() {
        // The subscriber's callbacks run when the config request completes; the list is read entry
        // by entry, with no fixed order assumed.
        request(ApiService.getInstance().getConfigList("customer"), new TipRequestSubscriber<List<GPSConfigBean>>() {
            @Override
            public void onSuccess(List<GPSConfigBean> bean) {
                hideLoading();
                // Keys other than the three cases fall through the switch untouched. A key that is
                // absent leaves its view showing whatever the layout already holds.
                for (GPSConfigBean data : bean) {
                    switch (data.configKey) {
                        case "customer_msn":
                            txt_customer.setText(data.configValue);
                            break;
                        case "customer_phone":
                            txt_phone.setText(data.configValue);
                            break;
                        case "customer_work_time":
                            txt_date.setText(data.configValue);
                            break;
                    }
                }
            }

            @Override
            public void onFailure(ApiCodeException e) {
                hideLoading();
            }
        });
    }

    @Override
    public void initView() {
        // Looks up the same ids that the generated binding assigns, filling the fields directly
        // from this activity's layout.
        tv_title = findViewById(R.id.tv_title);
        txt_customer = findViewById(R.id.txt_customer);
        txt_phone = findViewById(R.id.txt_phone);
        txt_date = findViewById(R.id.txt_date);
        tv_title.setText("Hubungi Customer Service");
        StatsLogger.logEvent("um074e");

        // Tapping the ll_close control finishes the activity through closePage.
        findViewById(R.id.ll_close).setOnClickListener(this::closePage);
    }

    private void closePage(View v) {
        finish();
    }
}
