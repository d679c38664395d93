/*
 * Holds a flat set of named text values, such as card, amount, currency and status fields, with no
 * parsing or checks.
 */
package pe.quavenia.ecar.ui.data.sources.local.models.niubiz

/**
 * Every property is a nullable String defaulting to null, so an instance can be built from any
 * subset of values, or none; AMOUNT and dates stay text, and equality compares every property.
 */
data class DataMap(
    val TERMINAL: String? = null,
    val BRAND_ACTION_CODE: String? = null,
    val BRAND_HOST_DATE_TIME: String? = null,
    val TRACE_NUMBER: String? = null,
    val ECI_DESCRIPTION: String? = null,
    val CARD_TYPE: String? = null,
    val SIGNATURE: String? = null,
    val CARD: String? = null,
    val MERCHANT: String? = null,
    val STATUS: String? = null,
    val ACTION_DESCRIPTION: String? = null,
    val ID_UNICO: String? = null,
    val AMOUNT: String? = null,
    val BRAND_HOST_ID: String? = null,
    val AUTHORIZATION_CODE: String? = null,
    val CURRENCY: String? = null,
    val TRANSACTION_DATE: String? = null,
    val ACTION_CODE: String? = null,
    val CARD_TOKEN: String? = null,
    val ECI: String? = null,
    val BRAND: String? = null,
    val ADQUIRENTE: String? = null,
    val BRAND_NAME: String? = null,
    val PROCESS_CODE: String? = null,
    val VAULT_BLOCK: String? = null,
    val TRANSACTION_ID: String? = null,
)
