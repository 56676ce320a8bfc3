/*
 * Hosts a WebView that loads a URL passed as an intent extra, showing a title extra in the header.
 * An integer mode extra changes the cache policy and what runs when a page finishes. start packs
 * the three extras, and onCreate binds views before loadContent reads them, configures the WebView
 * and loads the URL. Both the system back press and the back icon step back through WebView
 * history before leaving. http and https links stay inside the WebView, other schemes go to
 * outside apps, and downloads ending in .apk are handed to a view intent.
 */
package com.melrilin.punch.app.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrilin.punch.app.R;
import com.prirato.strategy.base.util.Logger;

import java.util.Timer;

public class CommonWebActivity extends BaseActivity {

    @BindView(R.id.common_web_nav_title_text)
    public TextView commonWebNavTitleText;
    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.back)
    public ImageView back;

    public WebSettings webSettings;
    public Timer timer;

    public String url;
    public String title;
    /**
     * Stays -1 when no mode extra is given; only the values 1, 2 and 9 change behaviour below.
     */
    public int mode = -1;


    /**
     * A mode of 1 or 2 turns off caching, and 9 hides a page element after each load; any other
     * value uses the defaults.
     */
    public static void start(Context context, String title,String url,int mode) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("param_title", title);
        intent.putExtra("param_url", url);
        intent.putExtra("param_mode", mode);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        ButterKnife.bind(this);
        loadContent();
    }

    @Override
    public void onBackPressed() {
        // The null check covers a WebView field cleared by unbind.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    public final void loadContent() {
        Intent params = getIntent();
        if (params != null) {
            title = params.getStringExtra("param_title");
            url = params.getStringExtra("param_url");
            mode = params.getIntExtra("param_mode", -1);
        }
        // configureWebView must run after the extras are read, because it branches on mode.
        configureWebView();
        commonWebNavTitleText.setText(title);
        // With an empty or missing title, the header text is hidden and the back icon is switched
        // to the back_ic drawable.
        if (TextUtils.isEmpty(title)) {
            commonWebNavTitleText.setVisibility(View.GONE);
            back.setImageDrawable(getResources().getDrawable(R.drawable.back_ic));
        }
        webView.loadUrl(url);
    }


    public final void configureWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // For mode 9, every finished page gets a script that hides the first element with
                // that class. If the page has no such element, indexing [0] gives undefined and
                // the script fails inside the page without affecting the app.
                if(mode==9){
                    Logger.log("onPageFinished -> "+url);
                    view.loadUrl("javascript:(function() { document.getElementsByClassName('form-wrapper-for-input-file')[0].style.display='none';})()");
                }
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView handle an empty URL itself.
                if (TextUtils.isEmpty(url)) {
                    return false;
                } else if (url.startsWith("http://") || url.startsWith("https://")) {
                    // Loads web links in this same WebView; returning true stops the default
                    // handling from loading them a second time.
                    view.loadUrl(url);
                    return true;
                } else {
                    // Non-web schemes are handed to other apps
                    try {
                        // Clearing component and selector makes the intent resolve only by action,
                        // data and the browsable category. If no app accepts it, the exception is
                        // caught and false lets the WebView try the URL itself.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }
            }
        });
        webSettings = webView.getSettings();

        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(true);
        // By default cached content is used even when stale. Modes 1 and 2 switch to LOAD_NO_CACHE
        // so every load goes to the network.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        if (mode == 2 || mode == 1) {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This setter exists only from API 21; it blocks http resources on https pages.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Received titles only reach super, so the header keeps the title from the extras.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        // The listener holds this activity as its context for launching the download intent.
        webView.setDownloadListener(new ApkDownloadListener(this));
    }

    public static class ApkDownloadListener implements DownloadListener {

        public final Context context;

        public ApkDownloadListener(Context context) {
            this.context = context;
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // The match is on the URL's ending and is case-sensitive. For example "x.apk?v=1" or
            // "X.APK" is ignored, and any other download is silently dropped.
            if (url.endsWith(".apk")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
        }
    }

    // ===================================================
    // UI Events Handler
    // ===================================================

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Mirrors onBackPressed but calls finish directly once there is no history.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
