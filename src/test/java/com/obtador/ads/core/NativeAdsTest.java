/*
 * Robolectric tests of native ads against a local BidServer, whose address reaches the code under
 * test through the "punch.bid.url" system property. Tests fetch a bid, check the request and the
 * parsed ad, register a view for impressions and clicks, and follow the result codes and tracker
 * hits the server records. Download ads are followed through FileProvider, the install intent and
 * the package-added broadcast. The fields hold what the callbacks deliver and are read only after
 * waitFor has let background work and the main looper run.
 */
package com.obtador.ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.core.content.FileProvider;
import com.melrilin.punch.app.R;
import com.obtador.ads.NathAdError;
import com.obtador.ads.widget.NathCustomVideoView;
import com.prirato.strategy.base.model.DownloadRequest;
import com.prirato.strategy.base.response.NativeAsset;
import com.prirato.strategy.base.server.BidServer;
import com.prirato.strategy.base.tracking.DownloadHandler;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {
    /**
     * The package the fake download ads carry; install() registers it on the device.
     */
    private static final String PKG = "com.example.game";
    private BidServer server;
    private Application app;
    private NativeAds.Data data;
    private NathAdError error;
    /**
     * Taken inside the fetch callback, so a test can check which media view was handed over at
     * delivery.
     */
    private View deliveredMedia;
    /**
     * Impression, click and hide events in the order the listeners saw them.
     */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new BidServer();
        System.setProperty("punch.bid.url", server.url());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
        // The URL property is global, so it is cleared after each test; tests that point it at
        // other paths rely on this.
        System.clearProperty("punch.bid.url");
    }

    /**
     * Polls up to 500 times, 10 ms apart (about five seconds), idling the main looper each time so
     * posted callbacks run; it fails with an assertion if the condition never holds.
     */
    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private void fetch(float floor) throws Exception {
        // Both results are cleared first, so a leftover result from an earlier fetch cannot end
        // the wait.
        data = null;
        error = null;
        new NativeAds(app, "place-1", "unit-1", floor).fetchData(new NativeAds.FetchCallback() {
            public void onFetchComplete(NativeAds.NativeAdData d) {
                data = (NativeAds.Data) d;
                deliveredMedia = d.getMediaView();
            }

            public void onFetchFailed(NathAdError e) {
                error = e;
            }
        }, System.currentTimeMillis());
        waitFor(() -> data != null || error != null);
        // A last idle runs main-thread work posted after the callback.
        ShadowLooper.idleMainLooper();
    }

    private Button show() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout frame = new FrameLayout(activity);
        Button button = new Button(activity);
        frame.addView(button, 100, 50);
        activity.setContentView(frame);
        // Registers the frame as the ad's container and the 100×50 button as its clickable view.
        data.registerViewForInteraction(frame, Collections.<View>singletonList(button), new InteractionListener() {
            public void onImpression() {
                seen.add("impression");
            }

            public void onClicked() {
                seen.add("click");
            }
        });
        ShadowLooper.idleMainLooper();
        return button;
    }

    /**
     * Presses at (10, 20) and releases at (12, 22). The server sees these points, with the view
     * size, in the click tracker URL.
     */
    private static void click(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 12, 22, 0));
    }

    /**
     * Sorts the list in place and returns it, so code order can be compared.
     */
    private static List<Integer> sorted(List<Integer> codes) {
        Collections.sort(codes);
        return codes;
    }

    /**
     * True once every given code is among those the server has received, in any order and with
     * repeats allowed.
     */
    private boolean reported(Integer... codes) {
        return server.codes().containsAll(Arrays.asList(codes));
    }

    @Test
    public void fetchSendsOneNativeImpAndParsesTheBid() throws Exception {
        fetch(1.5f);
        JSONObject request = server.requests.get(0);
        assertEquals("place-1", request.getJSONObject("app").getString("id"));
        JSONObject imp = request.getJSONArray("imp").getJSONObject(0);
        assertEquals("unit-1", imp.getString("tagid"));
        // The floor passed to NativeAds is sent as the imp's bidfloor and comes back as the ad's
        // price.
        assertEquals(1.5, imp.getDouble("bidfloor"), 0);
        assertEquals("Ad unit-1", data.getTitle());
        assertEquals("For " + app.getPackageName(), data.getDesc());
        assertEquals(server.url() + "/img/unit-1.jpg", data.getImageUrl());
        assertEquals(server.url() + "/icon/unit-1.png", data.getIconUrl());
        assertEquals(1, data.creativeType);
        assertEquals(1.5f, data.getPrice(), 0);
        // Code 310 is reported after a bid has been parsed.
        waitFor(() -> reported(310));
    }

    @Test
    public void fetchFailsOnNoBidBadBodyAndHttpError() throws Exception {
        // A floor of 20 gets no bid.
        fetch(20f);
        assertEquals("NO BID", error.message);
        // the tracker path answers 200 with an empty body
        System.setProperty("punch.bid.url", server.url() + "/track");
        // The tracker path answers 200 with an empty body, which cannot be parsed.
        fetch(1f);
        assertEquals("Parse Result Exception", error.message);
        System.setProperty("punch.bid.url", server.url() + "/none");
        fetch(1f);
        assertEquals(404, error.code);
        // On failure data stays null, because fetch cleared it and only a successful callback sets
        // it.
        assertNull(data);
    }

    @Test
    public void callToActionFollowsTheResponseActionType() throws Exception {
        NativeAds ads = new NativeAds(app, "p", "u", 0);
        DownloadRequest ad = new DownloadRequest();
        ad.app.packageName = PKG;
        // Without a native asset there is no ad data to build.
        assertNull(ads.parseJsonResponse(app, ad));
        ad.nativeAsset = new NativeAsset();
        assertEquals(app.getString(R.string.nath_ads_ads_know_more), ads.parseJsonResponse(app, ad).getCallToAction());
        // Action type 1 turns the default "know more" text into the direct-download text, and once
        // the package is installed it turns into the open text.
        ad.actionType = 1;
        assertEquals(app.getString(R.string.nath_ads_ads_download_direct), ads.parseJsonResponse(app, ad).getCallToAction());
        install();
        assertEquals(app.getString(R.string.nath_ads_ads_open_direct), ads.parseJsonResponse(app, ad).getCallToAction());
        // A call to action given in the response takes priority over all the derived texts.
        ad.callToAction = "Play";
        assertEquals("Play", ads.parseJsonResponse(app, ad).getCallToAction());
    }

    @Test
    public void impressionAndClickAreTrackedOnceAndClickOpensLandingPage() throws Exception {
        fetch(2f);
        Button button = show();
        // Idles three seconds of main-looper time so the impression check can fire.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Both clicks reach the listener, yet only one click tracker is sent.
        click(button);
        click(button);
        assertEquals(Arrays.asList("impression", "click", "click"), seen);
        waitFor(() -> reported(340, 350, 360) && server.hits.size() == 2);
        assertTrue(server.hits.containsAll(Arrays.asList("click?down=10,20&up=12,22&size=100x50",
                "imp?req=" + server.requests.get(0).getString("id"))));
        // The short sleep lets any late duplicate hit arrive, and the count still stays at 2.
        Thread.sleep(200);
        assertEquals(2, server.hits.size());
        assertEquals(Arrays.asList(310, 340, 350, 360), sorted(server.codes()));
        // The click also opens the ad's landing page.
        Intent landing = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse(server.url() + "/land/unit-1"), landing.getData());
    }

    @Test
    public void impressionOnlyWhenShownAndHideWhenGone() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(new View(activity), 10, 10);
        // The frame is invisible for its first two seconds, so no impression may be reported yet.
        frame.setVisibility(View.INVISIBLE);
        activity.setContentView(frame);
        new InteractionChecker(activity).registerForImpression(frame, new ImpressionListener() {
            public void onImpression(boolean success) {
                seen.add("shown " + success);
            }

            public void onHide() {
                seen.add("hidden");
            }
        });
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(seen.isEmpty());
        // Made visible, the frame is reported shown; when it is gone, a hide follows.
        frame.setVisibility(View.VISIBLE);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        frame.setVisibility(View.GONE);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("shown true", "hidden"), seen);
    }

    @Test
    public void videoAdBindsItsVideoAndAddsItsTrackers() throws Exception {
        // In video mode the server answers with a video creative.
        server.video = true;
        fetch(1f);
        assertEquals(NativeAds.NativeAdData.CREATIVE_TYPE_VIDEO, data.creativeType);
        NathCustomVideoView view = (NathCustomVideoView) data.getMediaView();
        // The video is bound before the ad is handed over.
        assertSame(view, deliveredMedia);
        // The video URI is set on the inner video view before the fetch callback runs.
        assertEquals(server.url() + "/video/unit-1.mp4", shadowOf(view.videoView).getVideoURIString());
        assertTrue(data.impressionTrackers.contains(server.url() + "/track/vimp"));
        assertTrue(data.clickTrackers.contains(server.url() + "/track/vclick"));
    }

    @Test
    public void downloadAdClickDownloadsInstallsAndOpensTheApp() throws Exception {
        server.video = true;
        server.actionType = 1;
        // The server serves a three-byte APK for the package.
        server.apps.put(PKG, new byte[] {1, 2, 3});
        // The download is opened through FileProvider, which needs a registered provider.
        allowInstall();
        fetch(1f);
        click(show());
        // Waits until the install intent for the finished APK has been started.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());
        // The APK is saved under the app's external "adxdownload" directory as the package name
        // plus ".apk".
        File apk = new File(app.getExternalFilesDir("adxdownload"), PKG + ".apk");
        assertEquals(3, Files.readAllBytes(apk.toPath()).length);
        install();
        // Installing the package and sending the package-added broadcast lets the code under test
        // report the install and open the app.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + PKG)));
        waitFor(() -> reported(440, 430, 460, 410, 420, 480) && server.hits.containsAll(
                Arrays.asList("start", "downloaded", "installed")));
        assertEquals(PKG, shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void downloadFailsAlreadyDownloadingAndInstallsAFileThere() throws Exception {
        allowInstall();
        // A package the server has no APK for, so this first download fails.
        DownloadRequest ad = new DownloadRequest();
        ad.info.packageName = "com.example.none";
        ad.info.downloadUrl = server.url() + "/apk/com.example.none";
        DownloadHandler.handleDirectDownload(app, ad);
        waitFor(() -> reported(440, 470));
        server.apps.put(PKG, new byte[] {1});
        ad.info.packageName = PKG;
        ad.info.downloadUrl = server.url() + "/apk/" + PKG;
        // A second call right after the first finds that package's download already under way.
        DownloadHandler.handleDirectDownload(app, ad);
        DownloadHandler.handleDirectDownload(app, ad);
        waitFor(() -> reported(450, 410));
        // Once the file has been downloaded, a further call finds it there and reports 400.
        DownloadHandler.handleDirectDownload(app, ad);
        waitFor(() -> reported(400));
        // Only two of the four calls started a download: the failing one and the first call for
        // the served package.
        assertEquals(2, Collections.frequency(server.codes(), 440));
    }

    private void allowInstall() throws Exception {
        // FileProvider keeps the roots of each authority, which were another test's directories
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Registers a FileProvider for the app's package plus the handler's suffix, with the path
        // rules from nath_ads_file_paths, so the saved APK can be shared with the installer.
        ProviderInfo provider = new ProviderInfo();
        provider.authority = app.getPackageName() + DownloadHandler.AUTHORITY_SUFFIX;
        provider.name = FileProvider.class.getName();
        provider.packageName = app.getPackageName();
        provider.metaData = new Bundle();
        provider.metaData.putInt("android.support.FILE_PROVIDER_PATHS", R.xml.nath_ads_file_paths);
        shadowOf(app.getPackageManager()).addOrUpdateProvider(provider);
    }

    /**
     * Registers the package together with a launcher activity, so the package counts as installed
     * and can be started by its launch intent.
     */
    private void install() {
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(PKG, PKG + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }
}
