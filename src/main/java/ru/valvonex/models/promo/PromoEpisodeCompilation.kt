/*
 * Holds the title, hru and id of the compilation an episode belongs to, as nested in
 * VideoObjectInfo.compilation.
 */
package ru.valvonex.models.promo

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class PromoEpisodeCompilation : BaseValue() {
    @Value
    @JvmField
    var title: String? = null

    @Value
    @JvmField
    var hru: String? = null

    @Value
    @JvmField
    var id: Int? = null
}
