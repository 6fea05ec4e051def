/*
 * Describes a badge reached through BaseCatalogueData.shields. It records where the badge goes, as
 * a location and a list of places, along with its type, icon, color, style, full and short names,
 * and id, each null when absent.
 */
package ru.valvonex.models.kotlinmodels.sheldon.common

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class Shield : BaseValue() {
    @Value
    @JvmField
    var location: String? = null

    @Value
    @JvmField
    var place: Array<String>? = null

    @Value
    @JvmField
    var type: String? = null

    @Value
    @JvmField
    var icon: String? = null

    @Value
    @JvmField
    var color: String? = null

    @Value
    @JvmField
    var name: String? = null

    @Value(jsonKey = "ds_style")
    @JvmField
    var dsStyle: String? = null

    @Value(jsonKey = "short_name")
    @JvmField
    var shortName: String? = null

    @Value
    @JvmField
    var id: Int? = null
}
