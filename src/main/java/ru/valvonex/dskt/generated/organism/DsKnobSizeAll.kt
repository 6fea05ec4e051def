/*
 * Supplies a lookup from lowercase string keys to DsKnob.Size members, typed only as Any, so
 * callers must cast it.
 */
package ru.valvonex.dskt.generated.organism

internal object DsKnobSizeAll : () -> Any {
    /**
     * Each invoke builds a new map, and the key order follows this list.
     */
    override fun invoke(): Any = mapOf(
        "teeth" to DsKnob.Size.Teeth,
        "oaf" to DsKnob.Size.Oaf,
        "shine" to DsKnob.Size.Shine,
        "sandy" to DsKnob.Size.Sandy,
        "yodel" to DsKnob.Size.Yodel,
        "pancake" to DsKnob.Size.Pancake,
        "meow" to DsKnob.Size.Meow,
    )
}
