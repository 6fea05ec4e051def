/*
 * Fills a column with a small centered handle bar followed by the story content, which is
 * delegated to the screen's StoryHolder along with the pager, gesture, width and quiz state.
 */
package ru.valvonex.client.screensimpl.supervpkquiz

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.models.screen.state.SuperVpkQuizState
import ru.valvonex.uikit.compose.alpha

@Composable
private fun ColumnScope.StoriesColumnContent(
    screen: SuperVpkQuizScreen,
    vpkState: State<SuperVpkQuizState>,
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
    gesturesEnabled: MutableState<Boolean>,
    storiesWidth: MutableState<Dp>,
) {
    // A 32 by 4 dp rounded pill, 8 dp above the stories, tinted at 48% alpha; align works here
    // only because the function extends ColumnScope.
    Box(
        modifier = Modifier
            .recomposeTrafficLight()
            .padding(bottom = 8.dp)
            .width(32.dp)
            .height(4.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(DsColor.sofia.color.alpha(0.48f))
            .align(Alignment.CenterHorizontally),
    )
    // Emitted after the handle, so the column stacks the stories below it; the gesture and width
    // holders go over as MutableState objects, so both sides share them.
    screen.StoryHolder(
        vpkState = vpkState,
        coroutineScope = coroutineScope,
        pagerState = pagerState,
        gesturesEnabled = gesturesEnabled,
        storiesWidth = storiesWidth,
    )
}
