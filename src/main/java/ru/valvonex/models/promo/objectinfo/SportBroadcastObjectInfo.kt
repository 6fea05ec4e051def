/*
 * Payload for a sport broadcast; it overrides only getTitleImage and getId, so duration, kind and
 * short description come from the ObjectInfo defaults.
 */
package ru.valvonex.models.promo.objectinfo

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.SimpleImageUrl
import ru.valvonex.models.content.ContentShield
import ru.valvonex.processor.Value

class SportBroadcastObjectInfo : BaseValue(), ObjectInfo {

    @Value
    @JvmField
    var id = 0

    /**
     * Its display text is held in name rather than title as in the other payloads, and no
     * interface method exposes it.
     */
    @Value
    @JvmField
    var name: String? = null

    @Value
    @JvmField
    var description: String? = null

    @Value(jsonKey = "title_image")
    @JvmField
    var titleImage: Array<SimpleImageUrl>? = null

    @Value
    @JvmField
    var shields: Array<ContentShield>? = null

    @Value(jsonKey = "object_type")
    @JvmField
    var objectType: String? = null

    override fun getTitleImage() = titleImage
    override fun getId() = id
}
