package ch.valneza.disco;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.browser.customtabs.CustomTabsService;
import androidx.core.content.FileProvider;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The start command (README "Start"): boots the app from the launcher that the manifest names,
 * against the backend stand-in (started here unless -Dbackend.url names a running one), lets it
 * settle, prints the texts that the screen shows and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    /** Starts the backend stand-in on a free port unless backend.url names one. */
    public static BackendServer startBackend() throws Exception {
        if (System.getProperty("backend.url") != null) return null;
        BackendServer backend = BackendServer.start(0, Paths.get("stubs/backend/data"));
        System.setProperty("backend.url", "http://127.0.0.1:" + backend.port());
        return backend;
    }

    /** Stops a backend that startBackend started, and forgets its address. */
    public static void stopBackend(BackendServer backend) {
        if (backend == null) return;
        backend.stop();
        System.clearProperty("backend.url");
    }

    /**
     * Launches the manifest's launcher and follows the activities it hands over to; returns the last.
     * Frames come with the clock while the start hands over, as on a device: the splash screen
     * cancels its draws, and unpaced frames would redraw it without end. After that they come at
     * once, as Robolectric's recreate of an activity (a night-mode switch) needs the new window's
     * first frame before it returns. An activity that finished on handing over is paused, stopped
     * and destroyed once the next one is set up, as the system ends it; the splash screen would
     * otherwise go on cancelling its draws. No browser here offers Custom Tabs. The host's
     * network reaches the internet, as a device's does: the app starts online.
     */
    public static Activity boot() throws Exception {
        forgetEarlierActivities();
        ShadowChoreographer.setPaused(true);
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<? extends Activity> controller = null;
        Activity activity = null;
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> next = Robolectric.buildActivity(type, intent).setup();
            if (controller != null && activity.isFinishing()) controller.pause().stop().destroy();
            controller = next;
            activity = next.get();
            intent = settle(activity, 80);
        }
        ShadowChoreographer.setPaused(false);
        return activity;
    }

    /**
     * Robolectric keeps the activities of earlier tests and starts alive in this process, where
     * AppCompat would recreate each of them on a night-mode switch; the app's new process has none.
     * FileProvider likewise keeps the folders of an earlier test's app, which has another data folder.
     */
    private static void forgetEarlierActivities() throws ReflectiveOperationException {
        Field lock = AppCompatDelegate.class.getDeclaredField("sActivityDelegatesLock");
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        lock.setAccessible(true);
        delegates.setAccessible(true);
        synchronized (lock.get(null)) {
            ((Collection<?>) delegates.get(null)).clear();
        }
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        synchronized (paths.get(null)) {
            ((Map<?, ?>) paths.get(null)).clear();
        }
    }

    /**
     * Runs the main looper, its clock along with the real one, while the background work (the
     * backend's answers) comes in, for the given tenths of a second; returns the activity that this
     * one hands over to, as soon as it does.
     */
    public static Intent settle(Activity activity, int tenths) throws InterruptedException {
        for (int i = 0; i < tenths; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(100);
        }
        return null;
    }

    /** The texts of the shown text views, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void start() throws Exception {
        BackendServer backend = startBackend();
        try {
            Activity activity = boot();
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
            texts(root).forEach(System.out::println);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screenshot: target/start.png");
        } finally {
            stopBackend(backend);
        }
    }
}
