/*
 * Payload for a single season that takes its title image and short description from the nested
 * compilation, not from fields of its own.
 */
package ru.valvonex.models.promo.objectinfo

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.SimpleImageUrl
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.processor.Value

class SeasonObjectInfo : BaseValue(), ObjectInfo {
    @Value
    @JvmField
    var id: Int = 0

    @Value
    @JvmField
    var title: String? = null

    @Value
    @JvmField
    var hru: String? = null

    @Value
    @JvmField
    var season: Int? = null

    @Value
    @JvmField
    var compilation: CompilationObjectInfo? = null

    /**
     * Kept apart from compilation; none of the overrides read it.
     */
    @Value(jsonKey = "compilation_id")
    @JvmField
    var compilationId: Int? = null

    @Value(jsonKey = "content_paid_types")
    @JvmField
    var contentPaidTypes: Array<ContentPaidType>? = null

    @Value
    @JvmField
    var purchasable: Boolean? = null

    @Value
    @JvmField
    var description: String? = null

    /**
     * Both return null when compilation is null, and getDuration and getKind keep the interface
     * defaults of null and -1.
     */
    override fun getTitleImage() = compilation?.titleImage
    override fun getId() = id
    override fun contentShortDescription() = compilation?.shortDescription
}
