/*
 * Calls DsSelectOverlay.Narrow() on every invocation and returns the result typed only as Any.
 */
package ru.valvonex.dskt.generated.organism

internal object DsSelectOverlayNarrow : () -> Any {
    override fun invoke(): Any {
        return DsSelectOverlay.Narrow()
    }
}
