/*
 * Carries the data for a full-screen Super VPK screen with video: title, subtitle parts, gradient
 * strings, separate horizontal and vertical image and video URLs, buttons, a finish type and
 * informer text.
 */
package ru.valvonex.models.screen.state.supervpk

import androidx.compose.runtime.Immutable
import ru.valvonex.models.Control
import ru.valvonex.models.SvpkFinishType
import ru.valvonex.models.popupnotification.VpkText
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class SuperVpkFullscreenWithVideoState : ScreenState() {
    @Value
    var isWeakDevice = false

    @Value
    var title: String? = null

    @Value
    var subtitle: Array<VpkText?>? = null

    @Value
    var gradient: Array<String?>? = null

    @Value
    var imageUrl: String? = null

    @Value
    var horizontalImageUrl: String? = null

    @Value
    var verticalImageUrl: String? = null

    @Value
    var horizontalVideoUrl: String? = null

    @Value
    var verticalVideoUrl: String? = null

    /**
     * Starts at 0, and nothing in this class derives it from subtitle.
     */
    @Value
    var subtitleSymbolLength = 0

    @Value
    var buttons: Array<Control?>? = null

    @Value
    var type: SvpkFinishType? = null

    @Value
    var canBeClosed = false

    @Value
    var informerTitle: String? = null

    @Value
    var informerSubtitle: String? = null

    /**
     * This flag is set independently of the two video URL fields, and this class does not keep
     * them in step.
     */
    @Value
    var hasVideoUrls = false
}
