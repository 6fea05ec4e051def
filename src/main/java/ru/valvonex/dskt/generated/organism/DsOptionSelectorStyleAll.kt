/*
 * Builds a new map on every call from token names to the six DsOptionSelector.Style objects,
 * returned as Any.
 */
package ru.valvonex.dskt.generated.organism

internal object DsOptionSelectorStyleAll : () -> Any {
    override fun invoke(): Any = mapOf("jognax" to DsOptionSelector.Style.Jognax, "huthy" to
            DsOptionSelector.Style.Huthy, "daulk" to DsOptionSelector.Style.Daulk, "zern" to DsOptionSelector.Style.Zern,
        "karn" to DsOptionSelector.Style.Karn, "zard" to DsOptionSelector.Style.Zard, )
}
