/*
 * Returns a newly constructed DsRadiobutton.Narrow on every invocation.
 */
package ru.valvonex.dskt.generated.organism

internal object DsRadiobuttonNarrow : () -> Any {
    override fun invoke(): Any = DsRadiobutton.Narrow()
}
