/*
 * Returns DsKnob.Wide as it is, calling nothing, typed as Any.
 */
package ru.valvonex.dskt.generated.organism

internal object DsKnobWide : () -> Any {
    override fun invoke(): Any = DsKnob.Wide
}
