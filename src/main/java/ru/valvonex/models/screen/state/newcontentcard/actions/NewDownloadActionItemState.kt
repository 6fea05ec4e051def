/*
 * State of the download action item: three independent flags, all false by default, for a paid
 * shield and for the disabled and hidden states.
 */
package ru.valvonex.models.screen.state.newcontentcard.actions

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class NewDownloadActionItemState : ScreenState() {

    @Value
    var hasPaidShield: Boolean = false

    @Value
    var isDisabled: Boolean = false

    @Value
    var isHidden: Boolean = false
}
