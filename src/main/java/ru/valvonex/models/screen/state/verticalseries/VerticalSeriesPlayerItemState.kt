/*
 * Collects what the screen needs for one item of the vertical series player: two video references,
 * timing values in seconds, counters, display texts and flags. There is no constructor with
 * parameters, so fields are assigned one by one after creation. Every field starts at null, zero,
 * false, true or an empty string. The item's overlay is nested as its own
 * VerticalSeriesOverlayState, so the overlay texts travel with the item.
 */
package ru.valvonex.models.screen.state.verticalseries

import androidx.compose.runtime.Stable

import kotlin.jvm.JvmField

import ru.valvonex.models.content.Video
import ru.valvonex.models.content.Watermark
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
class VerticalSeriesPlayerItemState : ScreenState() {
    /**
     * videoToWatch and videoToShow are separate references that both start null, so either can be
     * absent independently of the other.
     */
    @Value @JvmField var videoToWatch: Video? = null
    @Value @JvmField var videoToShow: Video? = null
    @Value @JvmField var startProgressFromZero: Boolean = false
    @Value @JvmField var isPopular: Boolean = false
    @Value @JvmField var durationSec: Int = 0
    @Value @JvmField var startTimeSec: Int = 0
    @Value @JvmField var endTimeSec: Int = 0
    @Value @JvmField var isInFavorites: Boolean = false
    /**
     * The count is kept both as an Int and as numberOfViewsString, and nothing here keeps the two
     * in step.
     */
    @Value @JvmField var numberOfViews: Int = 0
    @Value @JvmField var watermark: Watermark? = null
    @Value @JvmField var titleImageWidthDp: Int = 0
    @Value @JvmField var titleImageHeightDp: Int = 0
    @Value @JvmField var episodeNumber: Int? = null
    @Value @JvmField var isTrailer: Boolean = false
    @Value @JvmField var needShowOverlay: Boolean = false
    @Value @JvmField var isStub: Boolean = false
    @Value @JvmField var isLastItem: Boolean = false
    @Value @JvmField var itemId: Int = 0
    @Value @JvmField var overlayState: VerticalSeriesOverlayState? = null
    @Value @JvmField var durationText: String? = ""
    @Value @JvmField var badgeBrand: String? = ""
    @Value @JvmField var badgeStyle: String? = ""
    @Value @JvmField var primaryMetaText: String? = ""
    @Value @JvmField var secondaryMetaText: String? = ""
    @Value @JvmField var synopsisText: String? = ""
    /**
     * Unlike the other flags, shouldShowSmokeWarningText, isHighlight and isShareButtonVisible
     * default to true, so they stay set unless explicitly cleared.
     */
    @Value @JvmField var shouldShowSmokeWarningText: Boolean = true
    @Value @JvmField var numberOfViewsString: String? = ""
    @Value @JvmField var isHighlight: Boolean = true
    @Value @JvmField var defaultPreviewUrl: String? = ""
    @Value @JvmField var title: String? = ""
    @Value @JvmField var titleImageUrl: String? = ""
    @Value @JvmField var isShareButtonVisible: Boolean = true
}
