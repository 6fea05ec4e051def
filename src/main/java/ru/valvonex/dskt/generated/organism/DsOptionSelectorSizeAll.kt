/*
 * Builds a fresh map on every call from lowercase token names to the eleven DsOptionSelector.Size
 * objects; the result is typed Any, so callers must cast it before looking anything up.
 */
package ru.valvonex.dskt.generated.organism

internal object DsOptionSelectorSizeAll : () -> Any {
    override fun invoke(): Any = mapOf("olun" to DsOptionSelector.Size.Olun, "takril" to DsOptionSelector.Size.Takril,
        "podom" to DsOptionSelector.Size.Podom, "zelgan" to DsOptionSelector.Size.Zelgan,
        "criwint" to DsOptionSelector.Size.Criwint, "nilli" to DsOptionSelector.Size.Nilli,
        "adi" to DsOptionSelector.Size.Adi, "mudar" to DsOptionSelector.Size.Mudar,
        "agal" to DsOptionSelector.Size.Agal, "pyrran" to DsOptionSelector.Size.Pyrran,
        "morral" to DsOptionSelector.Size.Morral, )
}
