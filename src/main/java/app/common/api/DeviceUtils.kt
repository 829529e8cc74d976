package app.common.api

/**
 * Device values the gateway messages carry (app/common/DeviceInfoProvider).
 */
interface DeviceUtils {
    fun getBatteryLevel(): Int

    fun getScreenResolution(): String
}
