/*
 * Popup screen state with a title, subtitle and two button labels, all null by default, and a
 * visibility flag that starts true.
 */
package ru.valvonex.models.screen.state.audiocontents

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class AudioContentsPopupScreenState : ScreenState() {
    @Value var firstButton: String? = null
    @Value var secondButton: String? = null
    @Value var subtitle: String? = null
    @Value var title: String? = null
    @Value var isVisible = true
}
