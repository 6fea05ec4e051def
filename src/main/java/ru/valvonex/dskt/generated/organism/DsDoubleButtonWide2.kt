/*
 * Each invocation returns DsDoubleButton.Wide, typed as Any?.
 */
package ru.valvonex.dskt.generated.organism

internal object DsDoubleButtonWide2 : () -> Any? {
    override fun invoke(): Any? = DsDoubleButton.Wide
}
