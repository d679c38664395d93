package app.promotions

import androidx.annotation.StringRes

/**
 * The items of the promotions top banner: the promotion itself, or an error row whose texts come
 * from a message and a string resource.
 */
sealed class PromoTopContent {

    /** The top promotion, by its position in the banner. */
    data class PromoTop(val id: Int) : PromoTopContent()

    /** Error row: [text] in the title, [textId] (a string resource, 0 for none) below it. */
    data class PromoTopError(@JvmField val text: String?, @JvmField @StringRes val textId: Int) : PromoTopContent()
}
