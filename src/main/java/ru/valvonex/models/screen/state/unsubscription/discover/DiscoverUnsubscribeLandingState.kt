/*
 * Holds the mutable values for the discover variant of the unsubscribe landing: two button
 * captions and four optional content blocks. Every field starts null, so a block that is never
 * assigned stays absent.
 */
package ru.valvonex.models.screen.state.unsubscription.discover

import androidx.compose.runtime.Stable

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.unsubscription.recap.PopularInSvodBlock
import ru.valvonex.processor.Value

@Stable
class DiscoverUnsubscribeLandingState : ScreenState() {
    @Value
    var otherButtonCaption: String? = null

    @Value
    var primaryButtonCaption: String? = null

    /**
     * This field uses the recap package's PopularInSvodBlock type, not a type from the discover
     * package.
     */
    @Value
    var popularInSvodBlock: PopularInSvodBlock? = null

    @Value
    var favouriteInSvodBlock: FavouriteInSvodBlock? = null

    @Value
    var manyProfilesBlock: ManyProfilesBlock? = null

    @Value
    var downloadBlock: DownloadBlock? = null
}
