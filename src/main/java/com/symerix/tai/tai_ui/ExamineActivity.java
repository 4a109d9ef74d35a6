/*
 * Shows a screen whose title reads that review is in progress. returnClick, which the generated
 * binding attaches to the close control, finishes the activity.
 */
package com.symerix.tai.tai_ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.symerix.tai.R;
import com.symerix.tai.tai_base.BaseActivity;

public class ExamineActivity extends BaseActivity {
    public TextView statusText;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ExamineActivity.class));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_examine;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The status text reuses the tv_title view rather than a view of its own.
        statusText = findViewById(R.id.tv_title);
        statusText.setText("Sedang Ditinjau");
    }

    @OnClick
    public void returnClick(View view) {
        finish();
    }
}
