/*
 * Holds the header data for the quality-choice screen: a loading flag, and title, subtitle and
 * poster URL strings that are empty by default.
 */
package ru.valvonex.models.screen.state.choosecontentquality

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class ChooseContentQualityHeaderState : ScreenState() {
    @Value var isLoading = false
    @Value var title = ""
    @Value var subtitle = ""
    @Value var posterUrl = ""
}
