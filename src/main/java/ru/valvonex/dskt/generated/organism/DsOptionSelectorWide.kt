/*
 * Returns DsOptionSelector.Wide itself, typed Any, without the constructor call the narrow
 * supplier makes.
 */
package ru.valvonex.dskt.generated.organism

internal object DsOptionSelectorWide : () -> Any {
    override fun invoke(): Any = DsOptionSelector.Wide
}
