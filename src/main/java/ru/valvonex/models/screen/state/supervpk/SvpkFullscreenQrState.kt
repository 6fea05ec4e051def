/*
 * Holds the strings for a full-screen Super VPK QR view: QR and phone URLs plus title, subtitle
 * and caption, all null by default.
 */
package ru.valvonex.models.screen.state.supervpk

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class SvpkFullscreenQrState : ScreenState() {
    @Value
    var qrUrl: String? = null

    @Value
    var phoneUrl: String? = null

    @Value
    var title: String? = null

    @Value
    var subtitle: String? = null

    @Value
    var caption: String? = null
}
