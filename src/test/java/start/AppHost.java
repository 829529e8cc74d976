package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.provider.FirebaseInitProvider;

import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

/**
 * The host's part, as a device plays it, for the start command and the tests: the stand-in server
 * (stubs/server), the app object created from the manifest with a device fingerprint (so that
 * FSDApp.onCreate runs its full init), the launcher activity, and the activities the app starts.
 */
public final class AppHost {
    private static String serverUrl;

    private AppHost() {
    }

    /** The stand-in server, started once per test JVM on a free loopback port; its URL. */
    public static synchronized String server() throws Exception {
        if (serverUrl != null) {
            return serverUrl;
        }
        File log = File.createTempFile("fsd-server", ".log");
        Process process = new ProcessBuilder("node", "stubs/server/server.js", "--port", "0")
            .redirectErrorStream(true).redirectOutput(log).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        Pattern listening = Pattern.compile("listening on (\\S+)");
        for (int i = 0; i < 200 && process.isAlive(); i++) {
            Matcher m = listening.matcher(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8));
            if (m.find()) {
                serverUrl = m.group(1);
                return serverUrl;
            }
            Thread.sleep(50);
        }
        throw new IllegalStateException("stand-in server did not start: " + new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8));
    }

    /**
     * The app object, created as on a device: Robolectric's own fingerprint would make FSDApp skip
     * its init. Then the manifest's content providers, which Robolectric does not install: the
     * androidx.startup one (WorkManager), the process lifecycle one and Firebase's.
     */
    public static Application app() {
        // Retrofit picks its platform once, by java.vm.name: on a device (Dalvik) it delivers
        // enqueue callbacks on the main thread, as the app's screens expect; on a JVM on OkHttp's.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        ShadowBuild.setFingerprint("generic/sdk_phone64/emulator64:15/AP3A/1:user/release-keys");
        Application app = RuntimeEnvironment.getApplication();
        forgetWorkManager();
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, app.getPackageName() + ".lifecycle-process");
        Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
        return app;
    }

    /** A new app process has no WorkManager yet; the test JVM keeps the last test's in statics. */
    private static void forgetWorkManager() {
        try {
            for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
                java.lang.reflect.Field field = WorkManagerImpl.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Points the app at a server: the login library's server setting (environment.ServerSetting). */
    public static void useServer(Application app, String url) {
        app.getSharedPreferences("baseNetworkPref", Context.MODE_PRIVATE).edit().putString("api_server", url + "/").commit();
    }

    /** The launcher activity of the manifest, created, started and resumed. */
    public static Activity launch(Application app) throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(intent);
    }

    /** Opens the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller.get();
    }

    /** The next activity the app started since the last call, opened; null if none. */
    public static Activity follow(Application app) throws Exception {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : open(next);
    }

    /** Runs the main looper until the app's background work has reported back, at most a few seconds. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts shown in the activity's window, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Ends the app's Koin container, so that the next test's FSDApp can start it again. */
    public static void reset() {
        GlobalContext.INSTANCE.stopKoin();
        // The login library keeps its NetworkBase (token and environment) in a static field.
        app.network.NetworkProvider.setNetworkBase(null);
    }
}
