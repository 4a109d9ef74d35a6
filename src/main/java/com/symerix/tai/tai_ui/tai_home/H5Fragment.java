/*
 * Hosts a WebView, built in code and added to ll_web, that shows the page at AppConfig.h5Url under
 * a title bar. The page reloads whenever the fragment resumes, is unhidden, or showAndReload is
 * called, and the view is hidden on stop or hide. A JsBridge exposed as jsbrid lets page script
 * set the back mode through onBackModeChanged. handleBack uses that mode to reload the start URL,
 * go back in history, or pass the press to backListener. onDestroy tears down the WebView and
 * deletes all web storage.
 */
package com.symerix.tai.tai_ui.tai_home;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symerix.tai.R;

import unnamed.AppConfig;
import unnamed.BackListener;
import unnamed.BaseFragment;
import unnamed.JsBridge;
import unnamed.StatsLogger;

/**
 * description: 基础网页的侧面，用于应用中显示HTML网页
 * Fragment_first_customer
 */

public class H5Fragment extends BaseFragment implements JsBridge.BackModeListener {

  /**
   * title must be set before initView to appear in the title bar; url is overwritten with
   * AppConfig.h5Url in initView.
   */
  public String title, url;
  public WebView webView;
  // 后退时是否加载URL
  public boolean backLoadsUrl = false;

  /**
   * Name under which the JsBridge is exposed to page script; it is read once in initWebView, so a
   * later change has no effect.
   */
  public String jsInterfaceName = "jsbrid";
  /**
   * Controls both the loading indicator in lazyLoad and the page-visit event in onPageFinished.
   */
  public boolean shouldTrack = true;

  public BackListener backListener;

  @BindView(R.id.tv_title_title)
  public TextView tv_title_title;
  @BindView(R.id.ll_web)
  public LinearLayout ll_web;
  // 加载进度视图
  @BindView(R.id.progress_layout)
  public ProgressBar progress_layout;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_first_customer;
  }

  @Override
  public void initView() {
    url = AppConfig.h5Url;
    tv_title_title.setText(title);
    initWebView();
  }

  @Override
  public void onBackModeChanged(String backMode) {
    // Only the exact string "1" keeps normal history navigation; any other value, empty included,
    // makes back reload the start URL, and a null backMode throws.
    if (backMode.equals("1")) {
      backLoadsUrl = false;
    } else {
      backLoadsUrl = true;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    destroyWebView();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Showing again reloads url but does not set the view visible here; onPageFinished makes it
    // visible once the page loads.
    if (hidden == false) {
      if (webView != null) {
        webView.loadUrl(url);
      }
    } else {
      if (webView != null) {
        webView.setVisibility(View.INVISIBLE);
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Every resume reloads the start URL, so any page the user moved to inside the WebView is
    // replaced on return.
    if (webView != null) {
      webView.setVisibility(View.VISIBLE);
    webView.loadUrl(url);}
  }

  @Override
  public void onStop() {
    super.onStop();
    if (webView != null) {
      webView.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void lazyLoad() {
    if(webView == null) {
      return;
    }
    // The indicator shown here is hidden in onPageFinished, onReceivedError or destroyWebView.
    if (shouldTrack) {
      showLoading();
    }
  }

  @OnClick(R.id.return_back)
  public void titleLeftClick(ImageView view){
    handleBack();
  }

  // 销毁 webview
  public final void destroyWebView() {
    // hideLoading runs before the null check, so the indicator is cleared even when no WebView
    // exists.
    hideLoading();
    if (webView == null) {
      return;
    }
    Log.e("Browser", "清理 webview");
    // The view is taken out of its parent before it is stopped and destroyed.
    ViewParent parent = webView.getParent();
    if (parent != null) {
      ((ViewGroup) parent).removeView(webView);
    }

    webView.stopLoading();
    webView.getSettings().setJavaScriptEnabled(false);
    webView.clearHistory();
    webView.clearFormData();
    webView.clearView();
    // WebStorage is shared by the process, so this clears JavaScript storage for every origin, not
    // only this page.
    WebStorage.getInstance().deleteAllData();
    webView.removeAllViews();
    webView.destroy();
    // Nulling the field lets initWebView build a new WebView, since it returns early while one
    // exists.
    webView = null;
  }

  public final void initWebView() {
    // Stops a second WebView from being added to ll_web.
    if (webView != null) {
      return;
    }
    Log.e("BrowserActivity", "初始化WebView");
    webView = new WebView(getContext());
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    ll_web.addView(webView, params);

    WebSettings settings = webView.getSettings();
    settings.setAllowFileAccess(true);
    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//设置布局适应方案
    settings.setSupportZoom(false); // 这将使缩放控件失效
    settings.setBuiltInZoomControls(false); // 显示缩放变量，默认值为false
    settings.setUseWideViewPort(true); // 启用广泛使用页面的ViewPort
    settings.setLoadWithOverviewMode(true);
    settings.setJavaScriptEnabled(true);
    settings.setDefaultTextEncodingName("utf-8"); // 设置编码类型
    settings.setLoadsImagesAutomatically(true); // 加载图像自动
    // The cache is bypassed, so each load fetches the page from the network.
    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    settings.setDomStorageEnabled(true);
    settings.setPluginState(WebSettings.PluginState.ON_DEMAND);

    JsBridge jsbridge = new JsBridge(getContext());
    jsbridge.setListener(this);
    // Registering this fragment as listener is what routes back-mode changes from page script to
    // onBackModeChanged.
    webView.addJavascriptInterface(jsbridge, jsInterfaceName);

    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // On API 21 and up, HTTP sub-resources inside an HTTPS page are blocked.
      settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    // Web contents debugging is turned on only in debug builds running API 19 or later.
    if (AppConfig.isDebug()) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        WebView.setWebContentsDebuggingEnabled(true);
      }
    }

    // 用于处理 进度 事件
    WebChromeClient chromeClient = new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
        if (view == null) {
          return;
        }
        progress_layout.setProgress(progress);
      }

      @Override
      public void onReceivedTitle(WebView view, final String title) {
        super.onReceivedTitle(view, title);
        // Title updates are ignored once destroyWebView has nulled the field.
        if (webView == null) {
          return;
        }
        Log.e("Browser", "webview title=" + title);
        // The page title replaces the bar text only if it is not a substring of the fragment's
        // url. A title that is just the address, or part of it, therefore leaves the existing
        // title in place.
        if (!url.contains(title)) {
          getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
              tv_title_title.setText(title);
            }
          });
        }
      }
    };
    webView.setWebChromeClient(chromeClient);

    // 这将接收处理WebView请求的客户
    WebViewClient webViewClient = new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // 加载完成
        if (view == null) {
          return;
        }
        Log.e("webview onPageFinished", url);
        hideLoading();
        // The progress bar is hidden when any page finishes and shown again in onPageStarted.
        progress_layout.setVisibility(View.GONE);
        if (view.getVisibility() != View.VISIBLE) {
          view.setVisibility(View.VISIBLE);
        }
        // When the start URL finishes, its history is cleared, so canGoBack is false on the start
        // page and handleBack falls through to backListener.
        if (H5Fragment.this.url.equals(url)) {
          view.clearHistory();
        }
        // 上报页面访问事件
        if(shouldTrack) {
          StatsLogger.logEvent("fq3ct1");
        }
        webView.setVisibility(View.VISIBLE);
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (view == null) {
          return;
        }
        // 显示进度视图
        progress_layout.setVisibility(View.VISIBLE);
      }

      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Errors only hide the loading indicator; the progress bar keeps its state until a page
        // finishes.
        hideLoading();
      }

      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any SSL error cancels the load instead of going on.
        handler.cancel(); // 取消（默认）不处理SSL错误
      }

      // 当点击链接时，在默认的WebView块中启动URL
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.e("Browser", "webview shouldOverrideUrlLoading：   " + url);
        try {
          // http and https links load in this same WebView and are reported as handled. Other
          // schemes go to the default, which returns false so the WebView handles them itself.
          if (url.startsWith("http:") || url.startsWith("https:")) {
            view.loadUrl(url);
            return true;
          }
          return super.shouldOverrideUrlLoading(view, url);
        } catch (Exception ex) {
          ex.printStackTrace();
          return false;
        }
      }
    };
    webView.setWebViewClient(webViewClient);
  }




  //******* 外部需要使用的方法 ***********//

  // 显示并重新加载网页
  public void showAndReload() {
    if (webView != null) {
      webView.setVisibility(View.VISIBLE);
      webView.loadUrl(url);
    }
  }

  // 首先处理本地后，处理JS返回按钮操作。
  public void handleBack() {
    // Needs a live webView, meaning initWebView has run and destroyWebView has not. When
    // backLoadsUrl is set, back reloads the start URL instead of stepping through history.
    if (backLoadsUrl) {
      webView.loadUrl(url);
      return;
    }
    if (webView.canGoBack()) {
      webView.goBack();
      return;
    }
    // The press is passed on, with false, only when neither reload nor history applies; with no
    // listener set, nothing happens.
    if (backListener != null) {
      backListener.onBack(false);
    }
  }

  // 后退侦听器
  public void setBackListener(BackListener listener) {
    backListener = listener;
  }
}
