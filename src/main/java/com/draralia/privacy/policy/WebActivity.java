/*
 * Shows one legal page (user agreement, privacy policy or agreement list) in a WebView, picked by
 * the "tag" intent extra as an index into WebPageType. onCreate checks the index, builds the
 * views, parses the stored PrivacyConfig if there is one, then loadPageByType either loads a
 * configured URL directly or falls back to loadRemoteUrl. That fallback runs on background
 * threads: it fetches and stores an id, then fetchRemoteFile sends a conditional GET with the
 * saved ETag and rewrites the local copy on 200. Both 200 and 304 end in loadLocalPage, which
 * posts back to the main thread to drive the WebView. The back key and the nav button walk the
 * WebView history before closing.
 */
package com.draralia.privacy.policy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.prirato.strategy.base.helper.HttpClient;
import com.prirato.strategy.base.privacy.PrivacyConfig;
import com.prirato.strategy.base.util.PrivacyPrefs;
import com.prirato.strategy.base.web.AppIdProvider;
import com.prirato.strategy.base.web.AppIdStore;
import com.prirato.strategy.base.web.HttpResponse;
import com.prirato.strategy.base.web.WebPageType;

import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

public class WebActivity extends Activity {

  private WebView webView;
  private WebPageType pageType;
  private Context context;
  /**
   * Bound to the main looper so the worker threads in loadRemoteUrl and fetchRemoteFile can hand
   * WebView calls back to the UI thread.
   */
  private Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Raw "tag" extra; it is 0 when the extra is absent, so a missing extra shows the first
   * WebPageType.
   */
  private int pageIndex;
  /**
   * Null when no config is stored; every branch of loadPageByType checks for null before reading a
   * URL from it.
   */
  private PrivacyConfig harborConfig;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.web_activity_layout);
    context = this;
    Intent intent = getIntent();
    pageIndex = intent.getIntExtra("tag", 0);
    WebPageType[] pageTypes = WebPageType.values();
    // Only 0 to values().length - 1 passes; -1 or the length itself logs and closes the screen
    // instead of throwing ArrayIndexOutOfBoundsException.
    if (pageIndex < 0 || pageIndex >= pageTypes.length) {
      Log.e("WebActivity", "unknow index : " + pageIndex);
      finish();
      return;
    }
    pageType = pageTypes[pageIndex];
    Log.d("WebActivity", "Tag index is : " + pageIndex);
    // Must run after pageType is set, because initViews reads it for the title, and before
    // loadPageByType, which needs webView.
    initViews();
    // An empty stored string skips parsing and leaves harborConfig null, which sends every
    // URL-backed page type to loadRemoteUrl.
    if (!PrivacyPrefs.getConfig(context).isEmpty()) {
      harborConfig = PrivacyConfig.parse(PrivacyPrefs.getConfig(context));
    } else {
      Log.d("WebActivity", "SP getHarborDefaultConfig is Empty ");
    }
    loadPageByType();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (event.getAction() == KeyEvent.ACTION_DOWN) {
      if (keyCode == KeyEvent.KEYCODE_BACK) {
        // Back first steps through the WebView's own history; only with no history left does the
        // default handling close the activity.
        if (webView.canGoBack()) {
          webView.goBack();
          return true;
        } else {
          return super.onKeyDown(keyCode, event);
        }
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  private void initViews() {

    ImageView navBack = findViewById(R.id.nav_back);
    navBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (webView.canGoBack()) {
          webView.goBack();
        } else {
          finish();
        }
      }
    });
    webView = findViewById(R.id.webview);
    webView.getSettings().setAllowFileAccess(true);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        return super.shouldOverrideUrlLoading(webView, url);
      }
    });

    TextView title = findViewById(R.id.title);
    // The title comes from the page type, not from the loaded document.
    title.setText(pageType.getName());
  }

  private void loadLocalPage() {
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        Log.d("WebActivity", "local path is: " + pageType.getLocalPath(context));
        // The path is read when the runnable runs, after writeLocalFile may have replaced the
        // file.
        webView.loadUrl("file://" + pageType.getLocalPath(context));
      }
    });
  }

  private boolean isNetworkAvailable() {
    ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = manager.getActiveNetworkInfo();
    // Counts only an active network that is connected; no active network gives false.
    return networkInfo != null && networkInfo.isConnected();
  }

  private void loadRemoteUrl() {
    if (isNetworkAvailable()) {
      // Read on the calling thread; the id request and everything after it run on a new thread.
      final String idUrl = AppIdProvider.getIdUrl(context);
      new Thread(new Runnable() {
        @Override
        public void run() {
          try {
            HttpResponse response = HttpClient.get(idUrl, null, null);

            // The body is stored as the id before the page fetch, so fetchRemoteFile runs only
            // when this request succeeds; any failure is logged and nothing is loaded.
            AppIdStore.getInstance(context).saveId(response.body);
            fetchRemoteFile();
          } catch (Throwable e) {
            e.printStackTrace();
            Log.i("WebActivity", String.valueOf(e.getMessage()));
          }
        }
      }).start();
    } else {
      webView.loadUrl(pageType.getNetworkPath(context));
    }
  }

  private void loadPageByType() {
    // Each URL-backed type prefers its configured URL and falls back to loadRemoteUrl when the
    // config is missing or the URL is empty; TOP_UP_AGREEMENT loads nothing.
    switch (pageType) {
      case USER_AGREEMENT:
        if (harborConfig != null && !harborConfig.getUserAgreementUrl().isEmpty()) {
          Log.d("WebActivity", "User Agreement Url is : " + harborConfig.getUserAgreementUrl());
          webView.loadUrl(harborConfig.getUserAgreementUrl());
        } else {
          Log.e("WebActivity", "User Agreement Url is empty");
          loadRemoteUrl();
        }
        break;
      case TOP_UP_AGREEMENT:
        Log.e("WebActivity", "Top up agreement is not support");
        break;
      case PRIVACY_POLICY:
        if (harborConfig != null && !harborConfig.getPrivacyPolicyUrl().isEmpty()) {
          Log.d("WebActivity", "Privacy Url is : " + harborConfig.getPrivacyPolicyUrl());
          webView.loadUrl(harborConfig.getPrivacyPolicyUrl());
        } else {
          Log.e("WebActivity", "Privacy Url is empty");
          loadRemoteUrl();
        }
        break;
      case SERVICE_AGREEMENT:
        if (harborConfig != null && !harborConfig.getAgreementListUrl().isEmpty()) {
          Log.d("WebActivity", "Agreement List Url is : " + harborConfig.getAgreementListUrl());
          webView.loadUrl(harborConfig.getAgreementListUrl());
        } else {
          Log.e("WebActivity", "Agreement List Url is empty");
          loadRemoteUrl();
        }
        break;
      default:
        Log.e("WebActivity", "unknow index");
        break;
    }
  }

  private void fetchRemoteFile() {

    String etag = AppIdStore.getInstance(context).getETag(pageType);
    // With no saved ETag the literal "unknown" is sent rather than leaving the header out.
    final String ifNoneMatch = etag == null ? "unknown" : etag;

    Log.i("WebActivity","Local ETag : " + etag);
    final Map<String, String> headers = new HashMap<>();
    headers.put("If-None-Match", ifNoneMatch);

    new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          HttpResponse content = HttpClient.get(pageType.getNetworkPath(context), headers, null);
          int responseCode = content.code;
          String remoteEtag;
          try {
            // Any failure reading the first etag value, such as an absent header, is caught and
            // leaves remoteEtag null.
            remoteEtag = content.headers.get("etag").get(0);
          } catch (Throwable e) {
            remoteEtag = null;
          }

          Log.i("WebActivity","code : " + responseCode + ",etag :" + remoteEtag);
          // 304: the cached local copy is still current
          if (responseCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
            loadLocalPage();
          } else if (responseCode == HttpURLConnection.HTTP_OK) {
            // The file is written before the ETag is saved, so a failed write jumps to the outer
            // catch and the old ETag stays paired with the old file.
            writeLocalFile(content.body);

            // A response without an ETag keeps the previously saved one.
            if (remoteEtag != null)
              AppIdStore.getInstance(context).saveETag(pageType, remoteEtag);
            loadLocalPage();
          } else {
            // Any other status code leaves the WebView as it was.
            Log.i("WebActivity","Something bad happened, code :" + responseCode);
          }
        } catch (Throwable e) {
          e.printStackTrace();
          Log.i("WebActivity","fetchFileFromNetwork Exception :" + e.getMessage());
        }

      }
    }).start();

  }

  private void writeLocalFile(String page) throws Exception {

    // PrintWriter on a path creates or truncates the file, so each 200 replaces the whole local
    // copy.
    PrintWriter writer = new PrintWriter(pageType.getLocalPath(context));
    writer.write(page);
    writer.close();
  }

}
