/*
 * Draws the stories column content: a small centered handle bar, then the screen's story holder.
 * The holder gets the stories state, timer state, scope and pager unchanged.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.models.screen.state.SuperVpkStoriesState
import ru.valvonex.models.screen.state.SuperVpkStoryTimerState
import ru.valvonex.uikit.compose.alpha

internal class SuperVpkStoriesStoryLayout(
    private val screen: SuperVpkStoriesScreen,
    private val vpkState: State<SuperVpkStoriesState>,
    private val timerState: State<SuperVpkStoryTimerState>,
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) = with(columnScope) {
        // Padding comes first, so the 8 dp gap sits below a 32 by 4 dp bar. Clipping before the
        // background rounds the fill, and 4 dp corners on a 4 dp-high bar give fully rounded ends.
        Box(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .width(32.dp)
                .height(4.dp)
                .clip(shape = RoundedCornerShape(4.dp))
                .background(DsColor.sofia.color.alpha(0.48f), RectangleShape)
                .align(Alignment.CenterHorizontally)
        )
        screen.StoryHolder(vpkState, timerState, coroutineScope, pagerState)
    }
}
