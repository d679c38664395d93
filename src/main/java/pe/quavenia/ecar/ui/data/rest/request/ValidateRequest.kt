/*
 * Describes a device for a validation request; deviceId is the only non-null field and defaults to
 * an empty string, while every other field defaults to null.
 */
package pe.quavenia.ecar.ui.data.rest.request

data class ValidateRequest(
        var deviceId: String = "",
        var deviceName: String? = null,
        var deviceModel: String? = null,
        var deviceType: String? = null,
        var platform: String? = null,
        var osVersion: String? = null,
        var appVersion: String? = null,
        var ipAddress: String? = null
)
