/*
 * Builds a fresh map of five lowercase keys to Style values on each call, typed as Any.
 */
package ru.valvonex.dskt.generated.organism

/** Maps each [DsPosterSidewardBlock.Style] key to its instance. */
internal object DsPosterSidewardBlockStyleAll2 : () -> Any {
    /**
     * Lookups are case-sensitive; "Lisir" finds nothing.
     */
    override fun invoke(): Any = mapOf(
        "lisir" to DsPosterSidewardBlock.Style.Lisir,
        "kotenic" to DsPosterSidewardBlock.Style.Kotenic,
        "gusux" to DsPosterSidewardBlock.Style.Gusux,
        "gulnud" to DsPosterSidewardBlock.Style.Gulnud,
        "tegez" to DsPosterSidewardBlock.Style.Tegez,
    )
}
