/*
 * Keeps one process-wide network base and one debug helper in public static fields that the nested
 * Initializer reads and writes. setUp passes both to init, which rejects nulls and stores them,
 * and the getters then return them, throwing if read before anything was stored. getLoginView
 * casts the stored helper back to LoginView, so it expects the helper to have come in through
 * setUp.
 */
package app.debug;

import app.auth.FsdAuthToken;
import app.token.AuthToken;
import network.NetworkBase;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DebugHelperHolder {
    public static FeatureDebugHelper featureDebugHelper;

    public static NetworkBase<AuthToken> networkBase;
    public static final Initializer initializer = new Initializer(null);
    public static final DebugHelperHolder INSTANCE = new DebugHelperHolder();

    /**
     * FSDApp hands over its NetworkBase and its debug hooks once Koin is up.
     */
    public final void setUp(NetworkBase<FsdAuthToken> networkBase, LoginView loginView) {
        // The raw cast lets a NetworkBase<FsdAuthToken> go where NetworkBase<AuthToken> is
        // declared; generics are erased, so nothing is checked here at run time.
        initializer.init((NetworkBase) networkBase, loginView);
    }

    public final LoginView getLoginView() {
        // Throws ClassCastException if the stored helper is some other FeatureDebugHelper set
        // through setFeatureDebugHelper.
        return (LoginView) initializer.getFeatureDebugHelper();
    }

    public static final class Initializer {

        public Initializer() {
        }

        public Initializer(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final FeatureDebugHelper getFeatureDebugHelper() {
            FeatureDebugHelper obj = DebugHelperHolder.featureDebugHelper;
            if (obj != null) {
                return obj;
            }
            // That Kotlin helper always throws, so the return below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("featureDebugHelper");
            return null;
        }

        public final void setFeatureDebugHelper(FeatureDebugHelper featureDebugHelper) {
            Intrinsics.checkNotNullParameter(featureDebugHelper, "<set-?>");
            DebugHelperHolder.featureDebugHelper = featureDebugHelper;
        }

        public final FeatureDebugHelper create() {
            return getFeatureDebugHelper();
        }

        public final NetworkBase<AuthToken> getNetworkBase() {
            NetworkBase<AuthToken> networkBase = DebugHelperHolder.networkBase;
            if (networkBase != null) {
                return networkBase;
            }
            Intrinsics.throwUninitializedPropertyAccessException("networkBase");
            return null;
        }

        public final void setNetworkBase(NetworkBase<AuthToken> networkBase) {
            Intrinsics.checkNotNullParameter(networkBase, "<set-?>");
            DebugHelperHolder.networkBase = networkBase;
        }

        public final void init(NetworkBase<AuthToken> networkBase, FeatureDebugHelper featureDebugHelper) {
            // Both arguments are checked before either is stored, so a null one leaves the earlier
            // pair in place.
            Intrinsics.checkNotNullParameter(networkBase, "networkBase");
            Intrinsics.checkNotNullParameter(featureDebugHelper, "featureDebugHelper");
            DebugHelperHolder.initializer.setNetworkBase(networkBase);
            DebugHelperHolder.initializer.setFeatureDebugHelper(featureDebugHelper);
        }
    }
}
