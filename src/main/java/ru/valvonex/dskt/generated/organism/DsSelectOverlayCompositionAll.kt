/*
 * Returns a new map from lowercase names to the two select overlay compositions, typed only as
 * Any.
 */
package ru.valvonex.dskt.generated.organism

internal object DsSelectOverlayCompositionAll : () -> Any {
    override fun invoke(): Any {
        return mapOf(
            "postermultichoice" to DsSelectOverlay.Composition.PosterMultichoice,
            "avatar" to DsSelectOverlay.Composition.Avatar
        )
    }
}
