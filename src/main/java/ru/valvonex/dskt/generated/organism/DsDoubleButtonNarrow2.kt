/*
 * Each invocation calls DsDoubleButton.Narrow() afresh and returns the result as Any?.
 */
package ru.valvonex.dskt.generated.organism

internal object DsDoubleButtonNarrow2 : () -> Any? {
    override fun invoke(): Any? = DsDoubleButton.Narrow()
}
