/*
 * Describes the Super VPK results screen as a ScreenState whose constructor takes each field as an
 * optional named argument and copies it into a matching @Value property. Callers can build a state
 * in one call, for example SvpkResultsState(title = "Done", showVideo = true), which leaves the
 * other fields at their defaults. Every property is a var, so it can still be reassigned later.
 */
package ru.valvonex.models.screen.state.supervpk

import androidx.compose.runtime.Immutable
import ru.valvonex.models.Control
import ru.valvonex.models.SuperVpkCommunicationType
import ru.valvonex.models.SuperVpkImageType
import ru.valvonex.models.VpkBadge
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class SvpkResultsState(
    title: String? = null,
    subtitle: String? = null,
    texts: Array<String?>? = null,
    linkText: String? = null,
    bottomTitle: String? = null,
    bottomSubtitle: String? = null,
    buttons: Array<Control?>? = null,
    imageUrl: String? = null,
    imageType: SuperVpkImageType? = null,
    animationImageUrl: String? = null,
    showVideo: Boolean = false,
    noOfferBlock: Boolean = false,
    isSlow: Boolean = false,
    badge: VpkBadge? = null,
    underButtonsText: String? = null,
    communicationType: SuperVpkCommunicationType? = SuperVpkCommunicationType.RESULTING_SCREEN,
    posterItems: Array<String?>? = null
) : ScreenState() {
    /**
     * The constructor parameters are plain arguments, not val, so these properties are the only
     * place the values are kept.
     */
    @Value
    var title: String? = title

    @Value
    var subtitle: String? = subtitle

    @Value
    var texts: Array<String?>? = texts

    @Value
    var linkText: String? = linkText

    @Value
    var bottomTitle: String? = bottomTitle

    @Value
    var bottomSubtitle: String? = bottomSubtitle

    @Value
    var buttons: Array<Control?>? = buttons

    @Value
    var imageUrl: String? = imageUrl

    @Value
    var imageType: SuperVpkImageType? = imageType

    @Value
    var animationImageUrl: String? = animationImageUrl

    @Value
    var showVideo = showVideo

    @Value
    var noOfferBlock = noOfferBlock

    @Value
    var isSlow = isSlow

    @Value
    var badge: VpkBadge? = badge

    @Value
    var underButtonsText: String? = underButtonsText

    /**
     * This is the one nullable parameter with a non-null default: omitting it yields
     * RESULTING_SCREEN, while passing null explicitly stores null.
     */
    @Value
    var communicationType: SuperVpkCommunicationType? = communicationType

    @Value
    var posterItems: Array<String?>? = posterItems
}
