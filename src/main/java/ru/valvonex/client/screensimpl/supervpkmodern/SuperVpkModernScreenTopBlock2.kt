/*
 * Replays the screen's TopBlock with the captured state, icon style and changed mask. The force
 * argument passed to invoke is ignored.
 */
package ru.valvonex.client.screensimpl.supervpkmodern

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags

import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.models.screen.state.SuperVpkState

@Suppress("RemoveRedundantLambdaWrapper")
internal class SuperVpkModernScreenTopBlock2(
    private val screen: SuperVpkModernScreen,
    private val vpkState: State<SuperVpkState>,
    private val iconContainer: DsIconContainer.Style.BaseStyle,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Setting bit 0 of the mask forces the run, so the block is not skipped even though its
        // inputs match.
        screen.TopBlock(vpkState, iconContainer, composer, updateChangedFlags(changed or 1))
    }
}
