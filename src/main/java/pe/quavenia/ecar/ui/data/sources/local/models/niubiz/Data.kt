/*
 * Holds one payment transaction's result as a flat set of text fields named in upper case, with no
 * logic of its own.
 */
package pe.quavenia.ecar.ui.data.sources.local.models.niubiz

/**
 * Every field is a nullable String that defaults to null, so an instance can be built from any
 * subset of values. Numbers such as AMOUNT and dates stay unparsed text, and readers must handle
 * null.
 */
data class Data(
    val CURRENCY: String? =null,
    val TRANSACTION_DATE: String? =null,
    val TERMINAL: String? =null,
    val ACTION_CODE: String? =null,
    val TRACE_NUMBER: String? =null,
    val ECI_DESCRIPTION: String? =null,
    val CARD_TYPE: String? =null,
    val ECI: String? =null,
    val SIGNATURE: String? =null,
    val CARD: String? =null,
    val CARD_TOKEN: String? =null,
    val BRAND: String? =null,
    val BRAND_HOST_DATE_TIME: String? =null,
    val BRAND_NAME: String? =null,
    val MERCHANT: String? =null,
    val STATUS: String? =null,
    val ADQUIRENTE: String? =null,
    val ACTION_DESCRIPTION: String? =null,
    val IDUNICO: String? =null,
    val AMOUNT: String? =null,
    val PROCESS_CODE: String? =null,
    val VAULT_BLOCK: String? =null,
    val TRANSACTION_ID: String? =null
)
