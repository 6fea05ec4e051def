/*
 * Describes a localization type by id, title, short title and description, plus a nested FlowLang
 * for its language; every field starts as null.
 */
package ru.valvonex.models.kotlinmodels.flow.response

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

/**
 * Data on content (or its part) localization type
 */
class FlowLocalizationType : BaseValue() {
    @Value @JvmField
    var description: String? = null

    @Value @JvmField
    var id: Int? = null

    @Value @JvmField
    var lang: FlowLang? = null

    @Value @JvmField
    var short_title: String? = null

    @Value @JvmField
    var title: String? = null
}
