/*
 * Shows a single web page inside a WebView that is created in code and placed into a layout
 * container, with a back button and a header title. Callers launch it through start(), which packs
 * the address and title into Intent extras. initView reads those extras and hands the address to
 * initWebView. initWebView configures the WebView settings, attaches clients that drive the
 * progress bar and the header, and loads the page. onDestroy detaches and destroys the WebView,
 * then clears the field so later code sees null.
 */
package com.symerix.tai.tai_ui.tai_web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.symerix.tai.R;
import com.symerix.tai.tai_base.BaseActivity;

import unnamed.ActivityHelper;
import unnamed.LogUtil;

public class WebViewActivity extends BaseActivity {

    public ImageView backButton;
    public TextView titleView;
    public WebView webView;
    public LinearLayout ll_webView;
    public ProgressBar progressBar;

    /**
     * Starts empty but is overwritten in initView by the "url" extra, which is null when the extra
     * is missing.
     */
    public String url = "";

    /**
     * When null or empty, the header falls back to the title reported by the loaded page (see
     * onReceivedTitle).
     */
    public String title;


    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initStatusBar() {
        ActivityHelper.setStatusBar(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.title_back);
        titleView = findViewById(R.id.title_view);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll_webView = findViewById(R.id.ll_web_view);
        progressBar = findViewById(R.id.webview_progress_bar);
        // The WebView is built with the activity as its context and added to ll_webView, which is
        // why onDestroy must remove it from that container before or after destroying it.
        webView = new WebView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ll_webView.addView(webView, params);
        // Both extras are read before initWebView runs, so url holds the caller's address by the
        // time it is loaded.
        if (getIntent() != null) {
            url = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");
            titleView.setText(title);
        }
        // Must run after progressBar is looked up, because initWebView makes the bar visible
        // first.
        initWebView(url, webView);
    }

    /**
     * The extra keys "url" and "title" must match the keys read in initView.
     */
    public static void start(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    /*============================================ webView ========================================================*/

    public final void initWebView(String url, WebView webView) {
        // The bar is shown here and hidden again in onPageFinished; nothing else makes it visible,
        // so later in-page navigations load without it.
        progressBar.setVisibility(View.VISIBLE);
        if (webView == null) return;
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setDomStorageEnabled(true);

        // 内容访问
        webSettings.setAllowContentAccess(true);

        // 设置支持缩放
        webSettings.setSupportZoom(true);
        // 设置不出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadsImagesAutomatically(true);

        // Safe Browsing settings exist only from API 26 (O), so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_NEVER_ALLOW stops an https page from loading http sub-resources; the
            // setting is available only from API 21.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // 支持自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // A wide viewport together with overview mode lays the page out at its declared viewport
        // width and then zooms out so it fits the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setAllowFileAccess(true);

        webView.setFitsSystemWindows(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (view == null) return;
                // newProgress runs from 0 to 100 and is copied straight onto the bar.
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (webView == null) return;
                // Only when the caller gave no title does the page's own title replace the header
                // text.
                if (TextUtils.isEmpty(WebViewActivity.this.title)){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            titleView.setText(title);
                        }
                    });

                }
            }
        });
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (view == null) return;
                LogUtil.log("webView 加载完成=", url);
                // Runs on every finished page load, including redirects and later navigations, so
                // the bar may hide before the final page appears.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                super.onPageStarted(view, pageUrl, favicon);
                if (view == null) return;
                // 记录的是最初加载的地址
                LogUtil.log("webview 开始URL=", url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url.startsWith("http:") || url.startsWith("https:") ) {
                        view.loadUrl(url);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                return true;
            }
        });
        // Starts loading the address taken from the Intent; the clients above must already be set
        // so that the first page reports progress and a title.
        webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.clearCache(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (ll_webView != null) {
                    ll_webView.removeView(webView);
                }
                webView.removeAllViews();
                webView.destroy();
            } else {
                webView.removeAllViews();
                webView.destroy();
                if (ll_webView != null) {
                    ll_webView.removeView(webView);
                }
            }
            // Clearing the field makes any later access see null instead of a destroyed WebView.
            webView = null;
        }
    }
}
