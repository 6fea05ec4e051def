/*
 * Payload for collections; it overrides getTitleImage, getId and getKind, leaving duration and
 * short description at the null defaults.
 */
package ru.valvonex.models.promo.objectinfo

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.SimpleImageUrl
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.ContentShield
import ru.valvonex.processor.Value

class CollectionObjectInfo : BaseValue(), ObjectInfo {
    @Value
    @JvmField
    var id = 0

    @Value
    @JvmField
    var hru: String? = null

    @Value(jsonKey = "hru_canonical")
    @JvmField
    var hruCanonical: String? = null

    @Value
    @JvmField
    var title: String? = null

    @Value(jsonKey = "title_image")
    @JvmField
    var titleImage: Array<SimpleImageUrl>? = null

    @Value
    @JvmField
    var shields: Array<ContentShield>? = null

    @Value
    @JvmField
    var purchasable = false

    /**
     * Defaults to -1, the same value ObjectInfo.getKind returns when it is not overridden.
     */
    @Value
    @JvmField
    var kind = -1

    /**
     * Non-null and empty by default, unlike the nullable paid-type arrays of the other payloads.
     */
    @Value(jsonKey = "content_paid_types")
    @JvmField
    var contentPaidTypes: Array<ContentPaidType> = emptyArray()

    override fun getTitleImage() = titleImage
    override fun getId() = id
    override fun getKind() = kind
}
