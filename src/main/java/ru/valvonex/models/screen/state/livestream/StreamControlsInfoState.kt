/*
 * Tracks overlay state on the stream. The watermark and the smoke warning each have a shown flag,
 * a remaining-seconds count and a may-show flag, and a further flag keeps player controls up.
 */
package ru.valvonex.models.screen.state.livestream

import androidx.compose.runtime.Stable
import kotlin.jvm.JvmField
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
class StreamControlsInfoState : ScreenState() {
    @Value @JvmField var isWatermarkShown: Boolean = false
    /**
     * Starts as null, unlike smokeWarningRemainSecondsToShow, which starts at 0.
     */
    @Value @JvmField var watermarkRemainSecondsToShow: Int? = null
    @Value @JvmField var canShowWatermark: Boolean = false

    @Value @JvmField var isSmokeWarningShown: Boolean = false
    @Value @JvmField var smokeWarningRemainSecondsToShow: Int = 0
    @Value @JvmField var canShowSmokeWarning: Boolean = false

    @Value @JvmField var keepPlayerControlsUp: Boolean = false
}
