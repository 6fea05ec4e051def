/*
 * Holds an optional title and sized graphic for a reminder button, both null until assigned.
 */
package ru.valvonex.models.screen.state.livestream

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.ScreenState

@StabilityInferred(parameters = 0)
class RemindButtonState : ScreenState() {
    @JvmField var title: String? = null
    @JvmField var soleaTypedItem: SoleaTypedItem.SizedGraphic? = null
}
