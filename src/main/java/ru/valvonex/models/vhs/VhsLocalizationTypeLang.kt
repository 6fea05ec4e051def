/*
 * The language of a localization type: an id plus title, name and selfname strings, all defaulting
 * to empty.
 */
package ru.valvonex.models.vhs

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class VhsLocalizationTypeLang: BaseValue() {

    @JvmField
    @Value
    var id = -1

    @JvmField
    @Value
    var title = ""

    @JvmField
    @Value
    var name = ""

    @JvmField
    @Value
    var selfname = ""
}
