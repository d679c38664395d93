/*
 * Carries device and login fields for a request; each property is a nullable var, so a caller can
 * overwrite any default.
 */
package pe.quavenia.ecar.ui.data.rest.request

/**
 * Only email, password and deviceToken start null; every other field has a fixed default.
 */
data class PlatformRequest(
        var appId: String? = "APPSUNARP",
        var appVersionDevice: String? = "2.0.9",
        var deviceId: String? = "08:38:E6:8B:49:43",
        var deviceLogged: String? = "Y",
        var deviceOs: String? = "Android",
        var deviceToken: String? = null,
        var deviceType: String? = "SMARTPHONE",
        var email: String? = null,
        var ipAddressDevice: String? = "192.168.1.15",
        var password: String? = null,
        var receiveNotifications:String? = "Y",
        var tipo: String? = "INGRESO"
)
