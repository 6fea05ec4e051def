/*
 * Composes the mini drama video area: it works out orientation, remembers two player flags and a
 * click callback, renders VideoPlayer filling the space, then composes a full-size gradient box
 * after it. Remembered values are read in a fixed order inside keyed replace groups, so the groups
 * must keep their order for each remembered slot to map to the same value across recompositions.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screensimpl.flow.CommonFlowConstants
import ru.valvonex.client.screensimpl.flow.VideoPlayer
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.withAlpha
import ru.valvonex.models.screen.state.FlowVideoSizeState
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.testTag

internal class MiniDramaPlayerContent(
    private val constants: CommonFlowConstants, private val itemIndex: Int,
    private val videoSizeState: State<FlowVideoSizeState>, private val screen: ScreenLocals
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(555846733)
            val isPortrait: Boolean
            // Only tablets read the orientation, comparing it with
            // Configuration.ORIENTATION_PORTRAIT (1); phones are always treated as portrait.
            if (isTabletMode(composer)) {
                composer.startReplaceGroup(-343842380)
                val portraitOrientation = composer.consume(LocalConfiguration).orientation == 1
                composer.endReplaceGroup()
                isPortrait = portraitOrientation
            } else {
                isPortrait = true
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(555848592)
            // The ready and started flags both start false, are created once and reused on later
            // recompositions, and are handed to VideoPlayer as MutableState.
            var readyValue = composer.rememberedValue()
            if (readyValue === Composer.Empty) {
                readyValue = mutableStateOf(false)
                composer.updateRememberedValue(readyValue)
            }
            val playerReadyState = readyValue as MutableState<Boolean>
            composer.endReplaceGroup()
            composer.startReplaceGroup(555851696)
            var startedValue = composer.rememberedValue()
            if (startedValue === Composer.Empty) {
                startedValue = mutableStateOf(false)
                composer.updateRememberedValue(startedValue)
            }
            val playerStartedState = startedValue as MutableState<Boolean>
            composer.endReplaceGroup()
            composer.startReplaceGroup(555853346)
            // The callback is recreated whenever the screen instance changes, so it does not keep
            // an older ScreenLocals; otherwise the stored one is reused.
            val screenChanged = composer.changedInstance(screen)
            var callback = composer.rememberedValue()
            if (screenChanged || callback === Composer.Empty) {
                callback = MiniDramaPlayerLambda(screen, 2)
                composer.updateRememberedValue(callback)
            }
            composer.endReplaceGroup()
            val playerModifier = Modifier.recomposeTrafficLight()
                .fillMaxSize()
                .testTag(screen.format("MiniDramaVideoPlayer"))
            VideoPlayer(constants, itemIndex, isPortrait, playerReadyState, videoSizeState, playerStartedState,
                callback as (Any?) -> Unit, playerModifier, composer, 199680)
            // Gradient shading the video towards the bottom
            val osaka = DsColor.osaka
            // Stops are fractions of the height: the top 30 percent takes the first stop and stays
            // at alpha 0, then alpha rises to 0.3 at 60 percent, 0.8 at 80 percent, and the plain
            // osaka colour at the bottom.
            val pairs = arrayOf(
                0.3f to osaka.withAlpha(0.0f),
                0.6f to osaka.withAlpha(0.3f),
                0.8f to osaka.withAlpha(0.8f),
                1.0f to osaka.color
            )
            // Composed after VideoPlayer; the brush is further scaled by alpha 0.72, so even the
            // bottom stop is drawn at no more than 72 percent opacity.
            Box(Modifier.recomposeTrafficLight()
                .fillMaxSize()
                .background(Brush.verticalGradient(*pairs), alpha = 0.72f), composer, 0)
        }
    }
}
