/*
 * Maps thirteen lowercase string keys to the DsTextBadge.Size objects, each key being the object
 * name in lower case.
 */
package ru.valvonex.dskt.generated.organism

internal object DsTextBadgeSizeAllInit : () -> Map<String, Any> {
    /**
     * If a key were listed twice, mapOf would keep only the last pair. The Any value type means
     * callers cast to read a Size.
     */
    override fun invoke(): Map<String, Any> = mapOf(
        "dadom" to DsTextBadge.Size.Dadom,
        "klemud" to DsTextBadge.Size.Klemud,
        "rupo" to DsTextBadge.Size.Rupo,
        "nokro" to DsTextBadge.Size.Nokro,
        "huxa" to DsTextBadge.Size.Huxa,
        "dobra" to DsTextBadge.Size.Dobra,
        "blasor" to DsTextBadge.Size.Blasor,
        "dokuta" to DsTextBadge.Size.Dokuta,
        "blupra" to DsTextBadge.Size.Blupra,
        "muxu" to DsTextBadge.Size.Muxu,
        "nuboo" to DsTextBadge.Size.Nuboo,
        "matra" to DsTextBadge.Size.Matra,
        "pogok" to DsTextBadge.Size.Pogok,
    )
}
