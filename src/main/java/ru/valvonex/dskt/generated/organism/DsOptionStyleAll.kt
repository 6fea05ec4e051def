/*
 * Builds a fresh map on every call from token names to the six DsOption.Style objects, typed Any.
 */
package ru.valvonex.dskt.generated.organism

internal object DsOptionStyleAll : () -> Any {
    override fun invoke(): Any = mapOf("tritia" to DsOption.Style.Tritia, "claton" to DsOption.Style.Claton,
        "merne" to DsOption.Style.Merne, "boymon" to DsOption.Style.Boymon, "vane" to DsOption.Style.Vane,
        "vatas" to DsOption.Style.Vatas, )
}
