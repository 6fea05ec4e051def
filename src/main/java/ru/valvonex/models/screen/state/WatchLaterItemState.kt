/*
 * Describes one watch-later entry, covering its texts, image, subscription badge, footer and text
 * badge, plus enabled and preloading flags, all null or false by default, on top of the functional
 * section item state.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable

import ru.valvonex.models.screen.PosterFooter
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.processor.Value

@Immutable
class WatchLaterItemState : FunctionalSectionItemScreenState() {
    @Value
    public final var title: String? = null
    @Value
    public final var isPreloading: Boolean = false
    @Value
    public final var imageUrl: String? = null
    @Value
    public final var details: String? = null
    @Value
    public final var isEnabled: Boolean = false
    /**
     * The only field here exposed as a JVM field; null means no restriction value was given.
     */
    @Value
    @JvmField
    public final var restrict: Int?= null

    @Value
    public final var badgeState: SubscriptionBadgeState? = null
    @Value
    public final var posterFooter: PosterFooter? = null
    @Value
    public final var subtitle: String? = null
    @Value
    public final var textBadge: TextBadge? = null
}
