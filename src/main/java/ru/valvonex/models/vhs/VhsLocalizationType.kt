/*
 * A localization type: id, full and short titles, a description and an optional language; the
 * strings default to empty.
 */
package ru.valvonex.models.vhs

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class VhsLocalizationType: BaseValue() {

    @JvmField
    @Value
    var id = -1

    @JvmField
    @Value
    var title = ""

    @JvmField
    @Value
    var short_title = ""

    @JvmField
    @Value
    var description = ""

    @JvmField
    @Value
    var lang: VhsLocalizationTypeLang? = null
}
