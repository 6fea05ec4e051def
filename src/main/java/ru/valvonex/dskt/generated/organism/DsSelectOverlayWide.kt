/*
 * Returns DsSelectOverlay.Wide typed only as Any; unlike the narrow factory, it makes no
 * constructor call.
 */
package ru.valvonex.dskt.generated.organism

internal object DsSelectOverlayWide : () -> Any {
    override fun invoke(): Any {
        return DsSelectOverlay.Wide
    }
}
