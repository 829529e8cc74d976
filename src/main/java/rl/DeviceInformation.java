package rl;

/**
 * The device fields of the session start request (app/gateway/init/DeviceInfoProvider).
 */
public interface DeviceInformation {
    String getOsVersion();

    String getAndroidId();

    String getDeviceType();
}
