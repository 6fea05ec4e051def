/*
 * Describes one favourites entry: texts, image URL, progress, two kinds of badge, block type, and
 * download status and key. Every field is nullable except progress and age rating.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable

import ru.valvonex.models.screen.FavouriteBlockType
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.processor.Value

@Immutable
class FavouriteItemState : SectionItemScreenState() {
    @Value var title: String? = null
    @Value var subtitle: String? = null
    @Value var details: String? = null
    @Value var imageUrl: String? = null
    /**
     * Starts at 0f, and no range is enforced here.
     */
    @Value var progress: Float = 0f
    @Value var badgeState: SubscriptionBadgeState? = null
    @Value var textBadge: TextBadge? = null
    @Value var type: FavouriteBlockType? = null
    @Value var downloadStatus: FavouriteDownloadState? = null
    @Value var downloadKey: String? = null
    /**
     * Defaults to -1 rather than null, so readers must treat -1 as an unset rating.
     */
    @Value var ageRating: Int = -1
}
