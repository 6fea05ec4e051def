/*
 * Holds three flags for the download action (paid shield, disabled and hidden), and all three
 * start false.
 */
package ru.valvonex.models.screen.state.contentcard

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class DownloadActionItemState: ScreenState() {
    @Value var hasPaidShield = false
    @Value var isDisabled = false
    @Value var isHidden = false
}
