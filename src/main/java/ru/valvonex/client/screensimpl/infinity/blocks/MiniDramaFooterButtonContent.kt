/*
 * Draws the volume toggle button of the mini drama footer as composable content. It picks the
 * button size by device type, shows the given volume icon in white as an icon-only button, and
 * sets a test tag from the volume state. It also remembers a click callback that posts
 * FlowVolumeClickEvent to the screen.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.utils.SoleaItem

internal class MiniDramaFooterButtonContent(
    private val isTablet: Boolean, private val volumeIcon: SoleaTypedItem.SizedGraphic, private val screen: ScreenLocals,
    private val isVolumeOn: Boolean,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val size: DsButton.Size.BaseSize = if (isTablet) DsButton.Size.Ax else DsButton.Size.Pest
            val style = DsButton.Style.Akira
            val item = SoleaItem(volumeIcon, SoleaColors.white)
            val iconMode = DsButton.IconMode.OnlyIcon
            val modifier = Modifier.recomposeTrafficLight()
            // The tag follows isVolumeOn inverted: false gives MiniDramaVolumeOn and true gives
            // MiniDramaVolumeOff, which screen.format then turns into the final tag.
            val tag = screen.format(if (!isVolumeOn) "MiniDramaVolumeOn" else "MiniDramaVolumeOff")
            composer.startReplaceGroup(-1896548531)
            // The click callback is rebuilt only when the screen instance changes or nothing is
            // stored yet, so recompositions with the same screen hand DsKitButton the same lambda
            // object.
            val screenChanged = composer.changedInstance(screen)
            var onClick = composer.rememberedValue()
            if (screenChanged || onClick === Composer.Empty) {
                onClick = MiniDramaClickLambda(screen, 1)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            DsKitButton(onClick as () -> Unit, tag, modifier, null, null, item, false, null, false, iconMode, size,
                style, null, null, null, null, null, false, false, false, false, null, false, null, false, null,
                null, composer, 0, 390, 0, 2147476440)
        }
    }
}
