/*
 * A BaseValue carrying an array of Anr items under the anrItems key, empty by default.
 */
package ru.valvonex.models.anr

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class AnrReport : BaseValue() {
    @Value(jsonKey = "anrItems")
    @JvmField
    var anrItems: Array<Anr> = emptyArray()
}
