package alert.render

/**
 * Only deviceId is required; type, platform and app version fall back to fixed defaults.
 */
data class DeviceInfo(
    val deviceId: String,
    val deviceName: String?,  // User-visible device name
    val deviceModel: String?,  // Device model
    val deviceType: String? = "smartphone",
    val platform: String? = "android",
    val osVersion: String?,  // Android version
    val appVersion: String? = "4.3.1",
    val ipAddress: String?  // Current IP address
)
