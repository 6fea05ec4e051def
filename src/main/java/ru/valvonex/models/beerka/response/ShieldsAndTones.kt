/*
 * Holds the per-key payload of GetShieldsWithTonesResponse: nullable arrays of shields and tones
 * whose elements may themselves be null.
 */
package ru.valvonex.models.beerka.response

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ShieldsAndTones : BaseValue() {
    @Value
    @JvmField
    var shields: Array<BeerkaShield?>? = null

    @Value
    @JvmField
    var tones: Array<BeerkaTone?>? = null
}
