package alert.render

/**
 * Only deviceId is required; type, platform and app version fall back to fixed defaults.
 */
data class DeviceInfo @JvmOverloads constructor(
    @JvmField val deviceId: String,
    @JvmField val deviceName: String?,  // User-visible device name
    @JvmField val deviceModel: String?,  // Device model
    @JvmField val deviceType: String? = "smartphone",
    @JvmField val platform: String? = "android",
    @JvmField val osVersion: String?,  // Android version
    @JvmField val appVersion: String? = "4.3.1",
    @JvmField val ipAddress: String?  // Current IP address
)
