package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import ru.valvonex.models.screen.state.DeviceLimiterCloseState
import ru.valvonex.models.screen.state.DeviceLimiterState
import ru.valvonex.models.screen.state.DeviceLimiterSuccessState

// Recompose callback: runs the screen's Screen content again with the captured states.
internal class ScreenLambda(
    val receiver: DeviceLimiterScreen,
    val limiterState: State<DeviceLimiterState>,
    val successState: State<DeviceLimiterSuccessState>,
    val closeState: State<DeviceLimiterCloseState>,
    val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The captured flags are passed on with the lowest bit set, which Compose reads as a
        // forced recomposition; the incoming flags argument is not used.
        receiver.`Screen$1`(limiterState, successState, closeState, composer, updateChangedFlags(changed or 1))
    }
}
