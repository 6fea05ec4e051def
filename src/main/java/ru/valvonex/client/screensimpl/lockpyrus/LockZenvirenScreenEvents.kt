package ru.valvonex.client.screensimpl.lockpyrus

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
internal object LockZenvirenScreenEvents {

    /**
     * Main button press; the presenter sends a rocket click, then calls openZenvirenShared.
     */
    @StabilityInferred(parameters = 0)
    internal class MainButtonClick : ScreenEvent()
}
