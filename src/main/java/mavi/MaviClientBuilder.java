package mavi;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * What MaviAPIClient needs for a request: the app (its id is the package name), the installed
 * version, the environment whose service to ask, and the listener, held weakly. The platform is
 * always Android. Built with ConfigBuilder.
 */
public final class MaviClientBuilder {
    private static final String PLATFORM = "android";

    private final Context context;
    private final WeakReference<MaviResponseListener> listenerRef;
    private final String versionId;
    private final String appId;
    private final String appVersion;
    private final String environment;

    private MaviClientBuilder(ConfigBuilder builder) {
        this.context = builder.context;
        this.listenerRef = new WeakReference<>(builder.listener);
        this.versionId = builder.versionId;
        this.appId = builder.packageName;
        this.appVersion = builder.appVersion;
        this.environment = builder.environment;
    }

    public Context context() {
        return context;
    }

    public WeakReference<MaviResponseListener> listenerRef() {
        return listenerRef;
    }

    public String appId() {
        return appId;
    }

    public String platform() {
        return PLATFORM;
    }

    public String appVersion() {
        return appVersion;
    }

    public String environment() {
        return environment;
    }

    public static final class ConfigBuilder {
        private Context context;
        private MaviResponseListener listener;
        private String versionId;
        private String packageName;
        private String appVersion;
        private String environment;

        public ConfigBuilder context(Context context) {
            this.context = context;
            return this;
        }

        /** The version of the service's API. */
        public ConfigBuilder versionId(String versionId) {
            this.versionId = versionId;
            return this;
        }

        public ConfigBuilder packageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public ConfigBuilder appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public ConfigBuilder listener(MaviResponseListener listener) {
            this.listener = listener;
            return this;
        }

        public ConfigBuilder environment(String environment) {
            this.environment = environment;
            return this;
        }

        public MaviClientBuilder build() {
            return new MaviClientBuilder(this);
        }
    }
}
