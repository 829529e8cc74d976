package app.gateway.init;

import android.content.Context;

import rl.DeviceInformation;
import rl.MessageBuilder;

import app.gateway.session.GatewaySession;
import app.gateway.session.SocketIOMessagingService;

import wl.NetworkInfo;
import wl.NetworkUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the collaborators shared by the gateway. getReporter exposes the session built over the
 * message builder and network utilities.
 */
public class ServiceContainer implements ReporterProvider {

    public static final Factory FACTORY = new Factory(null);

    /**
     * Volatile so that a container published by one thread is seen by threads that read it without
     * taking the lock.
     */
    public static volatile ServiceContainer instance;
    public final DeviceInformation deviceInfo;
    public final MessageBuilder reporter;
    public final GatewaySession messageBuilder;
    public final NetworkInfo gson;

    public ServiceContainer(MessageBuilder reporter, DeviceInformation deviceInfo, GatewaySession messageBuilder, NetworkInfo gson) {
        this.deviceInfo = deviceInfo;
        this.reporter = reporter;
        this.messageBuilder = messageBuilder;
        this.gson = gson;
    }

    /**
     * The marker is ignored. This constructor only delegates.
     */
    public ServiceContainer(MessageBuilder reporter, DeviceInformation deviceInfo, GatewaySession messageBuilder, NetworkInfo gson, DefaultConstructorMarker marker) {
        this(reporter, deviceInfo, messageBuilder, gson);
    }

    @Override
    public GatewaySession getReporter() {
        return this.messageBuilder;
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public Factory() {

        }

        /**
         * Construction order follows the dependencies. Device info feeds the message builder, and
         * the message builder and network utilities both feed the session.
         */
        public final ServiceContainer create(Context context) {
            // Mask 2 makes the OS version default to the device's release, so the null version
            // passed here is never stored.
            DeviceInfoProvider deviceInfo = new DeviceInfoProvider(context,null,2, null);
            EventMessageBuilder reporter =  new EventMessageBuilder(context, deviceInfo);
            NetworkUtils gson = new NetworkUtils(context);
            SocketIOMessagingService messageBuilder = new SocketIOMessagingService(reporter, gson);
            return new ServiceContainer(reporter, deviceInfo, messageBuilder, gson, null);
        }

        /**
         * Only the first read is unlocked. Creation and publication of the new container run under
         * the Factory's lock.
         */
        public final ServiceContainer getInstance(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            ServiceContainer instance = ServiceContainer.getInstance();
            if (instance == null) {
                synchronized (this) {
                    instance = FACTORY.create(context);
                    ServiceContainer.setInstance(instance);
                }
            }
            return instance;
        }
    }

    public static final ServiceContainer getInstance() {
        return instance;
    }

    public static final void setInstance(ServiceContainer newInstance) {
        instance = newInstance;
    }
}
