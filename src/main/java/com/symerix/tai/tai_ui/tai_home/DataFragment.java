/*
 * Profile-data tab that shows four verification checkboxes ticked according to the user's verify
 * status. Each resume and each pull-to-refresh fetch the user detail, store it in UserSession, and
 * then set the checkboxes from the stored status. When UserSession reports the user as verified,
 * the center verify panel is hidden. Tapping any of the four verify areas fetches the detail again
 * and calls goVerify unless the status is 6010. The customer icon opens CustomerActivity.
 */
package com.symerix.tai.tai_ui.tai_home;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.belrovio.net.ApiCodeException;
import com.github.belrovio.net.HttpResultTransformer;
import com.github.belrovio.net.RequestSubscriber;
import com.github.belrovio.net.TipRequestSubscriber;
import com.symerix.tai.R;
import com.symerix.tai.tai_bean.UserDetailBean;
import com.symerix.tai.tai_ui.CustomerActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ApiService;
import unnamed.BaseFragment;
import unnamed.LogUtil;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ToastUtil;
import unnamed.UserSession;

/**
 * description 资料
 * Fragment_2_teacher
 */

public class DataFragment extends BaseFragment {

  @BindView(R.id.pager_Refresh_Layout) public SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.ver_idcard) public CheckBox ver_idcard;
  @BindView(R.id.ver_contacts) public CheckBox ver_contacts;
  @BindView(R.id.checkboxBank) public CheckBox check_ver_bank;
  @BindView(R.id.ver_face) public CheckBox ver_face;

  @OnClick(R.id.pic_customer)
  public void onClickCustomer(View view){
    CustomerActivity.start(getActivity());
  }

  /**
   * Four views share this handler and the view argument is not read, so every verify area acts the
   * same.
   */
  @OnClick({R.id.ver_left,R.id.parent_ver_center,R.id.parent_ver_right,R.id.parent_ver_left})
  public void onClickVerify(View view){
    addSubscription(ApiService.getInstance()
        .getUserDetail()
        .compose(HttpResultTransformer.observableIoToMain())
        .subscribeWith(new TipRequestSubscriber<UserDetailBean>() {
          @Override
          public void onSuccess(UserDetailBean data) {
            // 更新用户状态，认证标记
            UserSession.getInstance().saveUser(data);

              // The status is read after saveUser, so the freshly fetched value decides. With
              // 6010, the only status for which applyVerifyStatus ticks all four boxes, no
              // verification screen opens.
              if (UserSession.getInstance().getVerifyStatus() != 6010) {
                UserSession.getInstance().goVerify(getActivity());
              }
          }

          @Override
          public void onFailure(ApiCodeException e) {
          }
        }));
  }

  @Override
  public void onResume() {
    super.onResume();
    // Passing false means no loading indicator is shown. Because of that flag, onComplete only
    // finishes the refresh header if it is actually refreshing.
    loadUserData(false);
  }


  @Override
  public void initView() {
    // Load-more is turned off, so only onRefresh fires and the empty onLoadMore is never used.
    smartRefreshLayout.setEnableLoadMore(false);
    smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {}

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        loadUserData(false);
      }
    });
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_2_teacher;
  }

  @Override
  public void lazyLoad() {

  }


  /**
   * showLoading picks between the loading indicator and the pull-to-refresh header. Both callers
   * in this class pass false, but hideLoading is still called in onComplete either way.
   */
  public final void loadUserData(boolean showLoading) {

    if (showLoading) {
      showLoading();
    }
    addSubscription(ApiService.getInstance()
        .getUserDetail()
        .compose(HttpResultTransformer.observableIoToMain())
        .subscribeWith(new RequestSubscriber<UserDetailBean>() {

          @Override
          public void onComplete() {
            hideLoading();
            // With showLoading false, the header is finished only while it is animating. A call
            // from onResume usually finds the header idle and skips this step.
            if (!showLoading && smartRefreshLayout.isRefreshing()) {
              smartRefreshLayout.finishRefresh();
            }
          }

          @Override
          public void onSuccess(UserDetailBean data) {
            // 更新用户状态，认证标记
            UserSession.getInstance().saveUser(data);
            LogUtil.log("InformationFragment data=" + data.toString());
            // applyVerifyStatus reads the status saved just above, so saveUser must stay before
            // it.
            applyVerifyStatus();
            if (UserSession.getInstance().isVerified()) {
              // Only hides the panel; nothing in this class makes it visible again.
              rootView.findViewById(R.id.parent_ver_center).setVisibility(View.INVISIBLE);
            }
          }

          @Override
          public void onFailure(ApiCodeException e) {
            ToastUtil.show(e.getMessage());
          }
        }));
  }

  // Ticks the verification steps completed so far
  public final void applyVerifyStatus(){

    // Ticks accumulate with the status: 6002 ticks none, 6003 face, 6004 adds ID card, 6005 adds
    // contacts, and 6010 adds bank. Any other value matches no case and leaves the boxes as they
    // were.
    switch (UserSession.getInstance().getVerifyStatus()) {
      case 6002:
        ver_idcard.setChecked(false);
        ver_face.setChecked(false);
        ver_contacts.setChecked(false);
        check_ver_bank.setChecked(false);
        break;
      case 6003:
        ver_face.setChecked(true);
        ver_idcard.setChecked(false);
        ver_contacts.setChecked(false);
        check_ver_bank.setChecked(false);
        break;
      case 6004:
        ver_face.setChecked(true);
        ver_idcard.setChecked(true);
        ver_contacts.setChecked(false);
        check_ver_bank.setChecked(false);
        break;
      case 6005:
        ver_face.setChecked(true);
        ver_idcard.setChecked(true);
        ver_contacts.setChecked(true);
        check_ver_bank.setChecked(false);
        break;
      case 6010:
        ver_face.setChecked(true);
        ver_idcard.setChecked(true);
        ver_contacts.setChecked(true);
        check_ver_bank.setChecked(true);
        break;
    }
  }
}
