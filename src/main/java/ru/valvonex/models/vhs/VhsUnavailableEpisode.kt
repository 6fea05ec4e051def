/*
 * Mapped model of an unavailable episode whose @Value fields are filled by the BaseValue mapping
 * under their snake_case names.
 */
package ru.valvonex.models.vhs

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.ReleaseInfo
import ru.valvonex.processor.Value

class VhsUnavailableEpisode : BaseValue() {
    /**
     * Stays -1 when the payload has no id, so -1 means unset.
     */
    @JvmField
    @Value
    var id = -1

    @JvmField
    @Value
    var title: String? = null

    @JvmField
    @Value
    var orig_title: String? = null

    @JvmField
    @Value
    var synopsis: String? = null

    @JvmField
    @Value
    var short_description: String? = null

    /**
     * Starts as an empty array rather than null, so callers can iterate without a null check, as
     * with promo_images.
     */
    @JvmField
    @Value
    var posters = arrayOf<VhsPoster>()

    @JvmField
    @Value
    var promo_images = arrayOf<VhsImage>()

    @JvmField
    @Value
    var ivi_release_info: ReleaseInfo? = null

    @JvmField
    @Value
    var restrict: Int? = null

    /**
     * Also defaults to -1 when no kind is mapped.
     */
    @JvmField
    @Value
    var kind = -1

    @JvmField
    @Value
    var categories: IntArray? = null

    @JvmField
    @Value
    var badge_name: String? = null

    @JvmField
    @Value
    var video_info: VhsVideo? = null
}
