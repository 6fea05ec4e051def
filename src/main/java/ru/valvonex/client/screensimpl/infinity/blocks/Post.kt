/*
 * Lays out one post item of an infinity block. It decides whether to show the location and how
 * much horizontal padding to use, then hands everything to PostBlock. The title, rating, subtitle,
 * badge, age and link States pass through untouched, and encount is always false here.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.valvonex.client.screensimpl.infinity.blocks.video.HorizontalVideoPlayerBlockConstants
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.models.papirus.infinity.InfinityPostWrapper
import ru.valvonex.models.screen.state.FlowItemState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState

/**
 * hRight defaults to a remembered empty string, so a caller that does not pass its own state still
 * gets one that survives recomposition.
 */
@Composable
fun Post(
    state: InfinityBlockState,
    wrapper: InfinityPostWrapper,
    settings: InfinityBlockSettings,
    blockIndex: Int,
    titleState: State<*>,
    constants: HorizontalVideoPlayerBlockConstants,
    flowItem: FlowItemState,
    index: Int,
    onClick: () -> Unit,
    ratingState: State<*>,
    subtitleState: State<*>,
    badgeState: State<*>,
    ageState: State<*>,
    linkState: State<*>,
    isActive: Boolean,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
    hideLocation: Boolean = false,
    hRight: MutableState<String> = remember { mutableStateOf("") },
    noSpacing: Boolean = false,
) {
    // Location is shown only on the active item, and never when hidden.
    val showLocation = isActive && !hideLocation
    // With noSpacing the post spans full width with no start/end padding.
    val padding = if (noSpacing) 0.dp else settings.spacingStartEnd
    // Padding is added after the caller's modifier, so it narrows PostBlock's content. For
    // example, a spacingStartEnd of 16.dp in a 360 dp slot leaves 328 dp for the post.
    val actualModifier = modifier.padding(horizontal = padding)
    // The flag that hides the location also mutes audio.
    PostBlock(
        index = index,
        blockIndex = blockIndex,
        modifier = actualModifier,
        dto = wrapper,
        flowItem = flowItem,
        block = state,
        showLocation = showLocation,
        shouldMuteAudio = hideLocation,
        encount = false,
        hRight = hRight,
        onClick = onClick,
        settings = settings,
        constants = constants,
        titleState = titleState,
        ratingState = ratingState,
        subtitleState = subtitleState,
        badgeState = badgeState,
        ageState = ageState,
        linkState = linkState,
    )
}
