/*
 * Describes one item in a horizontal live-search row: texts, poster and poster-plate data,
 * progress, id, type, flags and a badge, all public @Value fields. isAudio() is the only
 * behaviour, and it just returns the isAudio field for callers that use a call instead of field
 * access.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmField
import ru.valvonex.models.AutoCompleteObjectType
import ru.valvonex.models.screen.PosterFooter
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.processor.Value

@Immutable
class LiveSearchHorizontalItemState: ScreenState() {
    @Value
    @JvmField
    var title: String? = null
    @Value
    @JvmField
    var textBadge: TextBadge? = null
    @Value
    @JvmField
    var subtitle: String? = null
    @Value
    @JvmField
    var posterUrl: String? = null
    @Value
    @JvmField
    var progress: Int = 0
    @Value
    @JvmField
    var id: Int = 0
    @Value
    @JvmField
    var type: AutoCompleteObjectType? = null
    @Value
    @JvmField
    var isGoingNow: Boolean = false
    @Value
    @JvmField
    var posterFooter: PosterFooter? = null
    @Value
    @JvmField
    var isPosterPlate: Boolean = false
    @Value
    @JvmField
    var posterPlateUrl: String? = null
    /**
     * An Int kept beside the String dsPosterPlateComposition; nothing here links the two.
     */
    @Value
    @JvmField
    var posterPlateComposition: Int = 0
    @Value
    @JvmField
    var posterPlateTextBadge: String? = null
    @Value
    @JvmField
    var isPreloading: Boolean = false
    @Value
    @JvmField
    var isModernContentItem: Boolean = false

    /** An audio item: its title takes two lines and its poster is the audio one. */
    @Value
    @JvmField
    var isAudio: Boolean = false

    /** isAudio in the call form the search blocks use. */
    fun isAudio(): Boolean = isAudio
    @Value
    @JvmField
    var badgeState: SubscriptionBadgeState? = null

    @Value
    @JvmField
    var dsPosterPlateComposition: String = ""

    /**
     * Starts at -1, unlike id and progress, which start at 0.
     */
    @Value
    @JvmField
    var ageRating: Int = -1
}
