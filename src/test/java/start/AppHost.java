package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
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

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;
import com.telmera.fsdapp.service.notifications.FSDMessagingService;

import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The host's part, as a device plays it, for the start command and the tests: the stand-in server
 * (stubs/server), the app object created from the manifest with a device fingerprint (so that
 * FSDApp.onCreate runs its full init), the launcher activity, and the activities the app starts.
 */
public final class AppHost {
    private static String serverUrl;
    private static Process server;
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    private AppHost() {
    }

    /**
     * A stand-in server with the data file's state, on a free loopback port (the last one stops);
     * its URL.
     */
    public static synchronized String server() throws Exception {
        if (server != null) {
            server.destroy();
            server.waitFor();
        }
        File log = File.createTempFile("fsd-server", ".log");
        server = new ProcessBuilder("node", "stubs/server/server.js", "--port", "0")
            .redirectErrorStream(true).redirectOutput(log).start();
        Process started = server;
        Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
        Pattern listening = Pattern.compile("listening on (\\S+)");
        for (int i = 0; i < 200 && server.isAlive(); i++) {
            Matcher m = listening.matcher(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8));
            if (m.find()) {
                serverUrl = m.group(1);
                return serverUrl;
            }
            Thread.sleep(50);
        }
        throw new IllegalStateException("stand-in server did not start: " + new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8));
    }

    /** The URL of the running stand-in server. */
    public static String serverUrl() {
        return serverUrl;
    }

    /** A request to the stand-in server (its test hooks); the response body. */
    public static String stub(String method, String path, String json) throws Exception {
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(serverUrl + path).openConnection();
        http.setRequestMethod(method);
        if (json != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            http.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()) {
            return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The app started on a device whose server setting points at a fresh stand-in server. */
    public static Application start() throws Exception {
        String url = server();
        Application app = app();
        useServer(app, url);
        return app;
    }

    /** From the launcher to the login screen: a new user skips the onboarding guide. */
    public static Activity loginScreen(Application app) throws Exception {
        launch(app);
        Activity onboarding = follow(app);
        onboarding.findViewById(guide.ViewIds.skip_slide).performClick();
        settle();
        return follow(app);
    }

    /** Logs in on the login screen as the user types it; the screen the app opens next, if any. */
    public static Activity logIn(Application app, String username, String password) throws Exception {
        Activity login = loginScreen(app);
        ((TextView) login.findViewById(loginlib.LoginIds.login_username_input)).setText(username);
        ((TextView) login.findViewById(loginlib.LoginIds.login_password_input)).setText(password);
        login.findViewById(loginlib.LoginIds.login_button).performClick();
        settle();
        Activity next = follow(app);
        return next == null ? login : next;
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
        forgetLastProcess();
        if (Boolean.getBoolean("fsd.log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        Application app = RuntimeEnvironment.getApplication();
        device(app);
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, app.getPackageName() + ".lifecycle-process");
        Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
        // Firebase issues the app its first push token when the app first starts.
        pushToken("fcm-" + java.util.UUID.randomUUID());
        return app;
    }

    /**
     * What a device has and Robolectric's defaults lack: a main process name, a device id, a
     * battery level and a validated network, without which WorkManager holds back work that needs a connection.
     */
    private static void device(Application app) {
        // The app's main process is named after its package; WorkManager schedules only there.
        ShadowApplication.setProcessName(app.getPackageName());
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1d0c0ffee0b0a7");
        app.getApplicationInfo().processName = app.getPackageName();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE))
            .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80);
    }

    /**
     * A new app process (on a new device) has no WorkManager (nor its network tracker), local
     * broadcast receivers, Firebase
     * app, process lifecycle observers, geofences or file-provider roots and has run no androidx.startup initializer yet; the test JVM keeps the
     * last test's in statics.
     */
    public static void forgetLastProcess() {
        try {
            for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
                forget(WorkManagerImpl.class, name);
            }
            forget(AppInitializer.class, "sInstance");
            forget(LocalBroadcastManager.class, "mInstance");
            androidx.work.impl.constraints.trackers.Trackers.setInstance(null);
            FirebaseApp.clearInstancesForTest();
            com.google.android.gms.location.GeofencingClient.reset();
            AttachmentSteps.forgetLastProcess();
            // The process lifecycle starts anew: no observers, no started activities.
            ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
            set(owner, "mRegistry", new LifecycleRegistry(owner));
            set(owner, "mStartedCounter", 0);
            set(owner, "mResumedCounter", 0);
            set(owner, "mPauseSent", true);
            set(owner, "mStopSent", true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void forget(Class<?> type, String field) throws ReflectiveOperationException {
        java.lang.reflect.Field declared = type.getDeclaredField(field);
        declared.setAccessible(true);
        declared.set(null, null);
    }

    private static void set(Object target, String field, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field declared = target.getClass().getDeclaredField(field);
        declared.setAccessible(true);
        declared.set(target, value);
    }

    /** Points the app at a server: the login library's server setting (environment.ServerSetting). */
    public static void useServer(Application app, String url) {
        app.getSharedPreferences("baseNetworkPref", Context.MODE_PRIVATE).edit().putString("api_server", url + "/").commit();
    }

    /**
     * What Play services' push channel does on a device when Firebase issues the app a token: hands
     * it to the app's messaging service.
     */
    public static void pushToken(String token) {
        Robolectric.setupService(FSDMessagingService.class).onNewToken(token);
    }

    /** A push message from the server, as Play services hands it to the app's messaging service. */
    public static void push(java.util.Map<String, String> data) throws InterruptedException {
        Robolectric.setupService(FSDMessagingService.class)
            .onMessageReceived(new RemoteMessage.Builder("fsd@fcm").setData(data).build());
        settle();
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
        opened.add(controller);
        settle();
        return controller.get();
    }

    /**
     * The user leaves the app: every screen it opened stops, and after the process lifecycle's
     * delay the app is in the background.
     */
    public static void leave() throws InterruptedException {
        for (ActivityController<? extends Activity> controller : opened) {
            controller.pause().stop();
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        settle();
    }

    /** The user presses Back on the top screen: it closes, and the screen under it is shown again; that screen. */
    public static Activity back() throws InterruptedException {
        ActivityController<? extends Activity> top = opened.remove(opened.size() - 1);
        top.get().onBackPressed();
        settle();
        top.pause().stop().destroy();
        ActivityController<? extends Activity> below = opened.get(opened.size() - 1);
        below.pause().stop().restart().resume();
        settle();
        return below.get();
    }

    /** The device with location allowed, standing at this place (its last known location). */
    public static void standAt(Application app, double latitude, double longitude) {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf((android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
            .setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, here);
    }

    /** The notifications the app has posted and not cancelled. */
    public static List<android.app.Notification> notifications(Application app) {
        return shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** What the app's own IsFeatureEnabledUseCase answers, run as the app runs it (off the main thread). */
    public static boolean featureEnabled(com.telmera.fsdapp.domain.featuretoggle.model.Feature feature) throws InterruptedException {
        app.featuretoggle.usecase.IsFeatureEnabledUseCase useCase = GlobalContext.INSTANCE.get().get(
            kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.featuretoggle.usecase.IsFeatureEnabledUseCase.class), null, null);
        java.util.concurrent.atomic.AtomicReference<Object> answer = new java.util.concurrent.atomic.AtomicReference<>();
        useCase.execute(feature, on -> {
            answer.set(on);
            return kotlin.Unit.INSTANCE;
        }, error -> {
            answer.set(error);
            return kotlin.Unit.INSTANCE;
        });
        settle();
        return (Boolean) answer.get();
    }

    /** The user comes back to the app: the last screen it opened starts again; that screen. */
    public static Activity comeBack() throws InterruptedException {
        ActivityController<? extends Activity> last = opened.get(opened.size() - 1);
        last.restart().resume();
        settle();
        return last.get();
    }

    /** The device turns: the last screen it opened is made again from its saved state; the new screen. */
    public static Activity turn() throws InterruptedException {
        ActivityController<? extends Activity> last = opened.get(opened.size() - 1);
        last.recreate();
        settle();
        return last.get();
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
        opened.clear();
        GlobalContext.INSTANCE.stopKoin();
        // The login library keeps its NetworkBase (token and environment) in a static field.
        app.network.NetworkProvider.setNetworkBase(null);
    }
}
