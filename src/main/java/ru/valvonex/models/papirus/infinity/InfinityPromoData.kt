/*
 * Promo block data mapped from the response and exposed through InfinityPostWrapper. Most wrapper
 * methods return this object's own fields. kind, rating, restrict, previewUrl and the fallback
 * part of shortDescription read the content object instead, or compilation when content is null.
 * Poster images are chosen from images or posters by exact content_format strings.
 */
package ru.valvonex.models.papirus.infinity

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.ContentShield
import ru.valvonex.models.content.Image
import ru.valvonex.models.promo.PromoObjectInfo
import ru.valvonex.processor.Value

class InfinityPromoData : BaseValue(), InfinityPostWrapper {
    @Value
    @JvmField var id: Int = 0

    @Value(jsonKey = "promo_id")
    @JvmField var promoId: Int? = null

    @Value
    @JvmField var type: String? = null

    @Value
    @JvmField var title: String? = null

    @Value
    @JvmField var description: String? = null

    @Value
    @JvmField var synopsis: String? = null

    @Value
    @JvmField var images: Array<Image>? = null

    @Value(jsonKey = "click_audit")
    @JvmField var clickAudit: Array<String>? = null

    @Value(jsonKey = "px_audit")
    @JvmField var pxAudit: Array<String>? = null

    @Value(jsonKey = "main_action")
    @JvmField var mainAction: InfinityMainAction? = null

    @Value(jsonKey = "text_color")
    @JvmField var textColor: String? = null

    @Value(jsonKey = "object_id")
    @JvmField var objectId: Int? = null

    @Value
    @JvmField var compilation: PromoObjectInfo? = null

    @Value
    @JvmField var content: PromoObjectInfo? = null

    @Value
    @JvmField var collection: InfinityCollectionObjectInfo? = null

    @Value
    @JvmField var shield: ContentShield? = null

    @Value
    @JvmField
    var metaText: Array<String>? = null

    @Value
    @JvmField
    var metaForContextMenu: String? = null

    @Value(jsonKey = "share_link")
    @JvmField
    var shareLink: String? = null

    override fun contentShield() = shield
    /**
     * Each poster getter returns the first image whose format matches exactly; the result is null
     * if none match or if images is null.
     */
    val mobilePoster: Image? get() = images?.firstOrNull { it.content_format == "MobilePromo-1920x2144" }
    val tabletPoster: Image? get() = images?.firstOrNull { it.content_format == "MobilePromo-3840x1660" }
    /**
     * Uses content when present, otherwise compilation; with neither set, kind is 0.
     */
    override fun kind() = (content ?: compilation)?.kind ?: 0
    override fun metaForContextMenu() = this.metaForContextMenu
    override fun metaText() = this.metaText
    override fun objectId() = this.objectId
    override fun title() = this.title

    /**
     * Finds the poster in the required format on content, or on compilation, and appends the crop
     * size and then the quality to its url. With big set, that gives url + /1920x1080/ + ?q=60.
     * The result is null if there is no object, no matching poster or no url.
     */
    override fun previewUrl(big: Boolean): String? {
        return (content ?: compilation)?.let { objectInfo ->
            objectInfo.posters
                ?.find { it.content_format == getRequiredFormat() }
                ?.url
                ?.plus(getCropSize(big))
                ?.plus(getRequiredQuality())
        }
    }

    /**
     * Takes the main rating of content or compilation and returns null unless it is above 0, so a
     * rating of 0 reads as missing.
     */
    override fun rating() =
        (content ?: compilation)?.rating?.main
            ?.takeIf { it > 0 }

    override fun shareLink() = shareLink

    /**
     * Prefers this object's own synopsis unless it is null or blank, then falls back to the
     * object's short_description.
     */
    override fun shortDescription() = synopsis.takeIf { !it.isNullOrBlank() }
        ?: (content ?: compilation)?.short_description

    override fun restrict() = (content ?: compilation)?.restrict

    companion object {
        private fun getRequiredFormat() = "Posters-3840x2160"

        private fun getCropSize(big: Boolean) =
            if (big) "/1920x1080/" else "/960x540/"

        private fun getRequiredQuality() = "?q=60"
    }
}
