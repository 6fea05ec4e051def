/*
 * Mutable state for the main block of a live stream screen: loading and blocking-error flags,
 * title image and text, series, translator, description, badge shields, countdown text, thumbnail,
 * and season and episode text. Three optional HomerButtonState slots hold the buttons.
 */
package ru.valvonex.models.screen.state.livestream

import androidx.compose.runtime.Stable
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
class LiveStreamMainBlockState : ScreenState() {
    @Value
    var isLoading: Boolean = false

    @Value
    var hasBlockingError: Boolean = false

    @Value
    var titleImageUrl: String = ""

    @Value
    var titleText: String = ""

    @Value
    var series: String = ""

    @Value
    var translator: String = ""

    @Value
    var description: String = ""

    @Value
    var shields: Array<TextBadge> = emptyArray()

    @Value
    var timeLeftToBroadcastText: String = ""

    @Value
    var thumbUrl: String = ""

    @Value
    var seasonAndEpisode: String = ""

    /**
     * The three key strings default to fixed, distinct values.
     */
    @Value
    var recomposeKey: String = "MainBlock"

    @Value
    var titleKey: String = "Title"

    @Value
    var shieldsKey: String = "Shields"

    @Value
    var mainButton: HomerButtonState? = null

    /**
     * Kept separate from mainButton, so a button can be assigned while this stays false.
     */
    @Value
    var canShowMainButton: Boolean = false

    @Value
    var firstButton: HomerButtonState? = null

    @Value
    var secondButton: HomerButtonState? = null

    /**
     * Both access flags start false.
     */
    @Value
    var streamHasAvod: Boolean = false

    @Value
    var userHasActiveSubscription: Boolean = false
}
