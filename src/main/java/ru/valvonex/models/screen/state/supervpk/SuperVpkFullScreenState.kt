/*
 * Holds the content of a full-screen Super VPK view as a ScreenState subclass: text blocks,
 * bullets, button captions, tablet and mobile background URLs and a badge.
 */
package ru.valvonex.models.screen.state.supervpk

import ru.valvonex.models.VpkBadge
import ru.valvonex.models.popupnotification.VpkBullet
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class SuperVpkFullScreenState : ScreenState() {
    @Value
    var title: String? = null

    @Value
    var subtitle: String? = null

    @Value
    var texts: Array<String?>? = null

    @Value
    var bullets: Array<VpkBullet>? = null

    @Value
    var linkText: String? = null

    @Value
    var primaryButton: String? = null

    @Value
    var secondaryButton: String? = null

    @Value
    var buttonsBlockText: String? = null

    @Value
    var backgroundTabletUrl: String? = null

    @Value
    var backgroundMobileUrl: String? = null

    @Value
    var badge: VpkBadge? = null

    /**
     * Unlike the nullable fields above, this flag defaults to false rather than null.
     */
    @Value
    var hasCloseButton: Boolean = false
}
