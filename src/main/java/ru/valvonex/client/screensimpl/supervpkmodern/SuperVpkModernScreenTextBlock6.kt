/*
 * Wraps the screen's TextBlock as a (Composer, Int) function. It captures the state, icon style
 * and changed mask so that the call can be replayed with the same arguments. The force argument is
 * not read.
 */
package ru.valvonex.client.screensimpl.supervpkmodern

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags

import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.models.screen.state.SuperVpkState

/**
 * Re-runs [SuperVpkModernScreen.TextBlock] when its recompose scope is restarted.
 */
@Suppress("RemoveRedundantLambdaWrapper")
internal class SuperVpkModernScreenTextBlock6(
    private val screen: SuperVpkModernScreen,
    private val vpkState: State<SuperVpkState>,
    private val iconContainer: DsIconContainer.Style.BaseStyle,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Setting the lowest bit of the mask tells Compose to force the run, so the body is not
        // skipped.
        screen.TextBlock(
            vpkState,
            iconContainer,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
