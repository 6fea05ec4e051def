/*
 * Holds the screen, flow provider and changed flags of one ScreenContent call so that call can be
 * repeated unchanged.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.valvonex.client.arch.screen.BaseComposeScreen

// Restarts ScreenContent when its recompose scope is invalidated
internal class ScreenContentRecomposeBlock(
    private val screen: DeviceLimiterNewScreen,
    private val flowProvider: BaseComposeScreen.FlowProvider,
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        unsafeInt: Int
    ) {
        // The passed Int is unused; or 1 sets the force bit so that ScreenContent does not skip.
        screen.ScreenContent(
            flowProvider,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
