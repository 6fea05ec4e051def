/*
 * Carries one promo entry: identifiers, texts, images, a main action, a shield, a text colour,
 * linked content or compilation info, and audit string lists. Unlike the other models here, its
 * fields are constructor properties. Two lookups scan the image array for a fixed content format
 * to pick a phone or tablet poster.
 */
package ru.valvonex.models.infinity

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.ContentShield
import ru.valvonex.models.content.Image
import ru.valvonex.models.promo.PromoObjectInfo
import ru.valvonex.processor.Value

/**
 * Every parameter has a default, so the class can be built with no arguments; id alone defaults to
 * 0 instead of null.
 */
class InfinityPromoData(
    @JvmField @Value var id: Int = 0,
    @JvmField @Value(jsonKey = "object_id") var objectId: Int? = null,
    @JvmField @Value var type: String? = null,
    @JvmField @Value var images: Array<Image>?  = null,
    @JvmField @Value var title: String? = null,
    @JvmField @Value var description: String? = null,
    @JvmField @Value var synopsis: String? = null,
    @JvmField @Value(jsonKey = "share_link") var shareLink: String? = null,
    @JvmField @Value(jsonKey = "main_action") var mainAction: InfinityMainAction? = null,
    @JvmField @Value var shield: ContentShield? = null,
    @JvmField @Value(jsonKey = "text_color") var textColor: String? = null,

    @JvmField @Value var content: PromoObjectInfo? = null,

    @JvmField @Value var compilation: PromoObjectInfo? = null,

    /** Данные для аудита */
    @JvmField @Value(jsonKey = "px_audit") var pxAudit: Array<String>? = null,
    @JvmField @Value(jsonKey = "click_audit") var clickAudit: Array<String>? = null,

    /** Строки подписи */
    @JvmField @Value var metaText: Array<String>? = null,

    /** Данные для контекстного меню */
    @JvmField @Value var metaForContextMenu: String? = null,

    @JvmField @Value(jsonKey = "promo_id") var promoId: Int? = null,
) : BaseValue(), InfinityPostWrapper {
    /**
     * Walks images in order and returns the first whose content_format equals the phone promo
     * format exactly; it returns null when images is null or nothing matches.
     */
    fun getMobilePoster(): Image? {
        return images?.let { images ->
            for (image in images) {
                if (image.content_format == "MobilePromo-1920x2144") {
                    // return@let leaves the let block with the match, so the trailing null is
                    // reached only when the loop finds nothing.
                    return@let image
                }
            }
            null
        }
    }

    /**
     * Same scan as getMobilePoster but against the tablet format string; if several images share
     * it, the first one wins.
     */
    fun getTabletPoster(): Image? {
        return images?.let { images ->
            for (image in images) {
                if (image.content_format == "MobilePromo-3840x1660") {
                    return@let image
                }
            }
            null
        }
    }
}
