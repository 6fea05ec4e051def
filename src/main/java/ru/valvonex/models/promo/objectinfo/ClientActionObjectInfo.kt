/*
 * Payload for client actions in PromoInfo; it overrides only getTitleImage and getId, so duration,
 * kind and short description fall back to the ObjectInfo defaults of null, -1 and null.
 */
package ru.valvonex.models.promo.objectinfo

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.SimpleImageUrl
import ru.valvonex.models.content.ContentShield
import ru.valvonex.processor.Value

class ClientActionObjectInfo : BaseValue(), ObjectInfo {
    @Value
    @JvmField
    var title: String? = null

    @Value(jsonKey = "title_image")
    @JvmField
    var titleImage: Array<SimpleImageUrl>? = null

    @Value
    @JvmField
    var id = 0

    @Value(jsonKey = "shields")
    @JvmField
    var shields: Array<ContentShield>? = null

    override fun getTitleImage() = titleImage
    override fun getId() = id
}
