/*
 * Exposes DsKnob.Narrow() as a no-argument function whose result is typed Any.
 */
package ru.valvonex.dskt.generated.organism

internal object DsKnobNarrow : () -> Any {
    override fun invoke(): Any = DsKnob.Narrow()
}
