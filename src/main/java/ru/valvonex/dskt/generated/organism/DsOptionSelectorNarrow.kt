/*
 * Returns a new DsOptionSelector.Narrow instance, typed Any, every time it is invoked.
 */
package ru.valvonex.dskt.generated.organism

internal object DsOptionSelectorNarrow : () -> Any {
    override fun invoke(): Any = DsOptionSelector.Narrow()
}
