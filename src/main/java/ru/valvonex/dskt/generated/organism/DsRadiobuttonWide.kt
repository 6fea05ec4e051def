/*
 * Returns DsRadiobutton.Wide itself, without constructing anything, typed as Any.
 */
package ru.valvonex.dskt.generated.organism

internal object DsRadiobuttonWide : () -> Any {
    override fun invoke(): Any = DsRadiobutton.Wide
}
