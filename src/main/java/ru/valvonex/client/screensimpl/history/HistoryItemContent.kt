/*
 * Composable content for one history row: a full-size, vertically centred Row holding a delete
 * checkbox followed by a broad poster block. The checkbox appears through
 * AnimatedVisibilityIfSupported only while delete mode is on, and it sends clicks to the same
 * handler as the poster. The poster's global positioning callback writes its measured height into
 * the shared swipeButtonHeight state, which the swipe delete button reads to size itself. A null
 * title, subtitle or details falls back to an empty string.
 */
package ru.valvonex.client.screensimpl.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.group.DsBroadPosterBlock
import ru.valvonex.models.screen.state.HistoryItemState
import ru.valvonex.tools.accessibility.DescribedInteractionHandler
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.ds.DsKitBroadPosterBlock

/**
 * position feeds both the checkbox and poster test tags, while imageUrl and screenWidth go only to
 * the poster block.
 */
internal class HistoryItemContent(
    private val isDeleteModeEnabled: Boolean,
    private val density: Density,
    private val item: HistoryItemState,
    private val position: Int,
    private val imageUrl: String,
    private val screenWidth: Float,
    private val onClick: DescribedInteractionHandler,
    private val isChecked: Boolean,
    private val swipeButtonHeight: MutableState<Dp>,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, `$changed`: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (`$changed` and 0x0000000B != 0x00000002 || !composer.skipping) {
            // The checkbox content goes through rememberComposableLambda, which keeps one lambda
            // instance across recompositions and swaps in the latest DeleteCheckBoxContent. On the
            // poster, the title is visible and the subtitle is hidden, and the label, duration and
            // quality texts are empty.
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    AnimatedVisibilityIfSupported(
                        visible = isDeleteModeEnabled,
                        enter = null,
                        exit = null,
                        label = null,
                        content = rememberComposableLambda(
                            778011720,
                            composer,
                            DeleteCheckBoxContent(
                                position,
                                isChecked,
                                item,
                                onClick
                            )
                        ),
                        composer = composer,
                        `$changed` = 24576,
                        `$dirty` = 14
                    )
                    val localUpdate = remember(density) {
                        // Remembered with density as its only key, so the updater keeps the
                        // swipeButtonHeight state it was first built with and is rebuilt only when
                        // density changes. It is attached through onGloballyPositioned, so each
                        // time the poster is placed, its pixel height is converted to Dp and
                        // stored in that state, which recomposes the swipe button at the new
                        // height.
                        SwipeButtonHeightUpdate(
                            swipeButtonHeight,
                            density
                        )
                    }
                    val modifier = Modifier
                        .onGloballyPositioned(localUpdate)
                        .background(DsColor.metz.color, RectangleShape)
                    DsKitBroadPosterBlock(
                        typeItem = DsBroadPosterBlock.Type.Poster(),
                        variant = DsBroadPosterBlock.Variant.Grax,
                        status = DsBroadPosterBlock.Status.Default,
                        title = item.title.orEmpty(),
                        isTitleVisible = true,
                        subtitle = item.subtitle.orEmpty(),
                        isSubtitleVisible = false,
                        labelText = "",
                        isDurationVisible = false,
                        duration = "",
                        isLabelVisible = true,
                        description = item.details.orEmpty(),
                        qualityText = "",
                        imageUrl = imageUrl,
                        imageAlpha = null,
                        colorFilter = null,
                        name = null,
                        isMandatoryContentDescription = false,
                        isClickable = false,
                        isFocusable = ("HistoryItem_${position}"),
                        modifier = modifier,
                        isFocused = false,
                        ignoreExplicitFocus = null,
                        backgroundScaleRatio = screenWidth.dp,
                        badgeConfig = null,
                        isMandatoryFocusable = true,
                        processUpAndDownKeys = null,
                        focusRequester = null,
                        isDisabled = false,
                        onClick = onClick,
                        onFocusChange = null,
                        onEnterPress = null,
                        composer = composer,
                        `$changed` = 920150454,
                        `$changed1` = 115040646,
                        `$changed2` = 196608,
                        `$changed3` = 0,
                        `$changed4` = 1566572544,
                        `$default` = 1
                    )
                }
            )
        } else {
            // The whole Row group, checkbox and poster alike, keeps its previous output.
            composer.skipToGroupEnd()
        }
    }
}
