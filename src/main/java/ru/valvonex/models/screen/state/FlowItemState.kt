/*
 * Carries the display and playback data of one flow item in public @Value fields with no behaviour
 * of their own, so whoever fills it assigns each field directly. FlowPagerState keeps an array of
 * these, one per item.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Stable
import kotlin.jvm.JvmField
import ru.valvonex.models.content.Video
import ru.valvonex.models.content.Watermark
import ru.valvonex.processor.Value

@Stable
class FlowItemState: ScreenState() {
    @Value
    @JvmField
    var videoToWatch: Video? = null
    @Value
    @JvmField
    var videoToShow: Video? = null
    @Value
    @JvmField
    var subtitlesUrl : String? = null
    @Value
    @JvmField
    var numberOfViews: Int = 0
    @Value
    @JvmField
    var title: String? = ""
    @Value
    @JvmField
    var synopsisText: String? = ""
    /**
     * endTimeSec, startTimeSec and durationSec are independent; nothing here ties them together or
     * to durationText.
     */
    @Value
    @JvmField
    var endTimeSec: Int = 0
    @Value
    @JvmField
    var startTimeSec: Int = 0
    @Value
    @JvmField
    var durationSec: Int = 0
    @Value
    @JvmField
    var startProgressFromZero: Boolean = false
    @Value
    @JvmField
    var isPopular: Boolean = false
    @Value
    @JvmField
    var homerButtonTitle: String? = null
    @Value
    @JvmField
    var hasHomerButton: Boolean = false
    @Value
    @JvmField
    var markId: Int = 0
    @Value
    @JvmField
    var isInFavorites: Boolean = false
    @Value
    @JvmField
    var isStub: Boolean = false
    @Value
    @JvmField
    var watermark: Watermark? = null
    /**
     * Unlike the other flags this one starts true, so it holds unless a caller clears it.
     */
    @Value
    @JvmField
    var shouldShowSmokeWarningText: Boolean = true

    @Value
    @JvmField
    var videoUrl: String? = ""
    @Value
    @JvmField
    var licenseUrl: String? = ""
    @Value
    @JvmField
    var durationText: String? = ""
    @Value
    @JvmField
    var badgeBrand: String? = ""
    @Value
    @JvmField
    var badgeStyle: String? = ""
    @Value
    @JvmField
    var metaText: String? = ""
    @Value
    @JvmField
    var numberOfViewsString: String? = ""
    /**
     * Nullable and true by default, so readers meet three cases: true, false and null.
     */
    @Value
    @JvmField
    var isHighlight: Boolean? = true
    @Value
    @JvmField
    var previewKey: String? = ""
    @Value
    @JvmField
    var titleImageUrl: String? = ""
}
