/*
 * Returns a new DsOption.Narrow instance, typed Any, every time it is invoked.
 */
package ru.valvonex.dskt.generated.organism

internal object DsOptionNarrow : () -> Any {
    override fun invoke(): Any = DsOption.Narrow()
}
