/*
 * Builds a fresh map on every call from token names to the seven DsOption.Size objects, typed Any.
 */
package ru.valvonex.dskt.generated.organism

internal object DsOptionSizeAll : () -> Any {
    override fun invoke(): Any = mapOf("teli" to DsOption.Size.Teli, "rena" to DsOption.Size.Rena,
        "mitu" to DsOption.Size.Mitu, "stut" to DsOption.Size.Stut, "oron" to DsOption.Size.Oron,
        "plas" to DsOption.Size.Plas, "muta" to DsOption.Size.Muta, )
}
