/*
 * Drives the whole app under Robolectric as a single test. Servers are started and their URLs
 * published as system properties before the application starts, then LauncherActivity is created
 * and the main looper runs in fixed steps of app time. screens holds every activity controller
 * built so far, and settle advances time, builds any activity the app started, destroys finished
 * ones and returns the screen now in front. Clicks look up views across all visible windows,
 * topmost first, and everything is printed to standard out.
 */
package com.melrilin.punch.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.core.report.DeviceInfoReporter;
import com.bytedance.sdk.openadsdk.core.report.SettingsStore;
import com.melrilin.punch.app.activity.LauncherActivity;
import com.prirato.strategy.base.ads.AttrManager;
import com.prirato.strategy.base.server.AttrServer;
import com.prirato.strategy.base.server.PolicyServer;
import com.prirato.strategy.base.server.ReportServer;
import com.prirato.strategy.base.util.Prefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host's part: starts the launcher under Robolectric and prints what each window shows (each
 * visible view's id name and text). -Drun.clicks=id,id... clicks views by id name in turn, each
 * followed by -Drun.seconds (default 1) of app time; a started screen is opened. -Drun.png=FILE
 * saves the top window as a PNG. The stand-in servers that the app's start reaches (stubs/) come up
 * on this machine first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    /**
     * run.seconds may be fractional: 0.5 gives a 500 ms step, while a non-number throws when the
     * test class is instantiated.
     */
    private final Duration step = Duration.ofMillis((long) (1000 * Double.parseDouble(System.getProperty("run.seconds", "1"))));

    /**
     * Every controller built, in order; settle scans the list to tear down finished screens.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /** Before the application is created, so that its own start reaches them too. */
    @BeforeClass
    public static void startServers() throws Exception {
        Map<String, String> pages = new HashMap<>();
        pages.put("privacy_policy.html", "<p>隐私政策</p>");
        pages.put("user_agreement.html", "<p>用户协议</p>");
        // The smallest config the policy server returns: one update time each for the privacy
        // policy and the agreements.
        String config = "{\"data\":{\"Privacy\":{\"UpdateTime\":1},\"Agreements\":{\"UpdateTime\":1}}}";
        // Nothing in this class stops these servers, so they stay up for the rest of the run.
        System.setProperty("punch.api.url", new PolicyServer(config, "punch_app", pages).url());
        System.setProperty("punch.attr.url", new AttrServer("1").url());
        System.setProperty("punch.report.url", new ReportServer("{\"ad_switch\":1}").url());
    }

    @Test
    public void run() throws Exception {
        // setup() takes the launcher through create, start, resume and visible, so it is on screen
        // before the first step.
        screens.add(Robolectric.buildActivity(LauncherActivity.class).setup());
        Activity activity = screens.get(0).get();
        activity = settle(activity);
        String clicks = System.getProperty("run.clicks", "");
        for (String id : clicks.split(",")) {
            // "".split(",") gives one empty entry, so an unset run.clicks, and doubled or trailing
            // commas, do nothing.
            if (id.isEmpty()) {
                continue;
            }
            // getIdentifier returns 0 for an unknown id name.
            int resId = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
            View view = null;
            List<View> roots = roots();
            // Searches from the last root, the highest window type once roots() has sorted them,
            // so a dialog's view wins over a view with the same id beneath it.
            for (int i = roots.size() - 1; i >= 0 && view == null; i--) {
                view = roots.get(i).findViewById(resId);
            }
            System.out.println("== click " + id + (view == null ? ": not on screen" : ""));
            if (view != null) {
                view.performClick();
            }
            // Each click is followed by one step of app time, and any screen it started is opened.
            activity = settle(activity);
        }
        // What the start's own requests to the stand-ins brought back.
        SettingsStore store = DeviceInfoReporter.getInstance(null).store;
        // Waits until attribution is on and the report's reply has filled the settings store, both
        // from requests the app's start made.
        TestUtil.await(() -> AttrManager.isAttrTrue() && store.settings.length() > 0);
        System.out.println("== attribution kept: " + Prefs.getString("key_get_attr", "")
                + "; device report answered: " + store.settings);
        List<View> roots = roots();
        for (View root : roots) {
            System.out.println("== window " + root.getClass().getSimpleName());
            print(root, "");
        }
        String png = System.getProperty("run.png");
        // Written only when run.png is set and at least one window is visible.
        if (png != null && !roots.isEmpty()) {
            // The screen: the activity's window, then each dialog over it, centred.
            View base = roots.get(0);
            // Sized to the first, lowest window; Math.max stops a zero-size view from making
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            for (View root : roots) {
                canvas.save();
                // Centres each window by half the size difference: a 1080-wide base with an
                // 800-wide dialog gives an x offset of 140, and the base itself gets 0.
                canvas.translate((base.getWidth() - root.getWidth()) / 2f, (base.getHeight() - root.getHeight()) / 2f);
                root.draw(canvas);
                canvas.restore();
            }
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== saved " + png);
        }
    }

    /** Runs the app for one step and opens the screen it started, if any. */
    private Activity settle(Activity current) {
        // idleFor runs the main looper's tasks that fall due within the step, advancing the clock
        // by the step.
        shadowOf(Looper.getMainLooper()).idleFor(step);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Loops because a newly opened screen may start another during its own step.
        while (next != null) {
            try {
                // The intent's explicit component names the class; an implicit intent has a null
                // component, so it lands in the catch and is printed and skipped.
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, next).setup();
                screens.add(screen);
                current = screen.get();
                System.out.println("== opened " + cls.getSimpleName());
            } catch (Exception e) {
                System.out.println("== could not open " + next + ": " + e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(step);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // A finished screen goes, as the host would destroy it.
        for (ActivityController<? extends Activity> screen : screens) {
            // isDestroyed keeps later calls from destroying the same controller a second time.
            if (screen.get().isFinishing() && !screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        return current;
    }

    @SuppressWarnings("unchecked")
    private static List<View> roots() throws Exception {
        // WindowManagerGlobal's private list holds the root view of every added window, dialogs
        // included.
        Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
        views.setAccessible(true);
        // Copied, so filtering and sorting leave the platform's own list alone.
        List<View> all = new ArrayList<>((List<View>) views.get(WindowManagerGlobal.getInstance()));
        // Drops roots that are hidden or no longer attached.
        all.removeIf(v -> v.getVisibility() != View.VISIBLE || !v.isAttachedToWindow());
        // Activity windows first, dialogs over them.
        all.sort((a, b) -> ((WindowManager.LayoutParams) a.getLayoutParams()).type
                - ((WindowManager.LayoutParams) b.getLayoutParams()).type);
        return all;
    }

    private static void print(View view, String indent) {
        // A hidden view ends the walk for its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                // An id that has no resource name behind it prints as its hex value.
                id = "#" + Integer.toHexString(view.getId());
            }
        }
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        // Views with neither an id nor text are not printed, but their children still are, one
        // indent level deeper.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " " + id)
                    + (text.isEmpty() ? "" : " \"" + text + "\""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
