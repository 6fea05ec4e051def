/*
 * Holds the arguments of one ScreenArranger call so Compose can repeat it with the same screen,
 * both state holders and changed flags.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import ru.valvonex.models.screen.state.DeviceLimiterState
import ru.valvonex.models.screen.state.DeviceLimiterSuccessState

// Restarts ScreenArranger when its recompose scope is invalidated
internal class ScreenArrangerRecomposeBlock(
    private val screen: DeviceLimiterNewScreen,
    private val limiterState: State<DeviceLimiterState>,
    private val successState: State<DeviceLimiterSuccessState>,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        unsafeInt: Int
    ) {
        // The Int that Compose passes is ignored; changed or 1 sets bit 0, which Compose reads as
        // forcing the body to run instead of skipping.
        screen.ScreenArranger(
            limiterState,
            successState,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
