/*
 * Shows the tab switcher above the infinity content when tabs are loaded and the list is not
 * empty. The tab list is the animated target, so the control fades when tabs appear, disappear or
 * change. A released click on a segment is passed to tabsState.handle as a ChangeTab action
 * carrying the list state and width.
 */
package ru.valvonex.client.screensimpl.infinity

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.models.screen.state.infinity.InfinityTabsState

@SuppressLint("UnusedContentLambdaTargetStateParameter")
@Composable
internal fun InfinityScreen.SegmentControls(tabsState: State<InfinityTabsState>, tabsLazyState: LazyListState, infinityWidth: Dp) {
    // Any state other than Success maps to null, as does a Success with an empty tab list, and
    // null draws nothing. fadeIn waits half the difference between VIDEO_DURATION_ANIM_MILLIS and
    // TABS_CHANGED_ANIM_MILLIS, while fadeOut lasts TABS_CHANGED_ANIM_MILLIS.
    AnimatedContent(
        targetState = (tabsState.value as? InfinityTabsState.Success)?.tabs.takeIf { it?.isNotEmpty() == true },
        modifier = Modifier.fillMaxWidth(),
        transitionSpec = {
            fadeIn(tween(delayMillis = (VIDEO_DURATION_ANIM_MILLIS - TABS_CHANGED_ANIM_MILLIS) / 2))
                .togetherWith(fadeOut(tween(durationMillis = TABS_CHANGED_ANIM_MILLIS)))
        }
    ) { tabs ->
        tabs ?: return@AnimatedContent

        // A tab without a titleId gets string id 0, and position is the tab's index in the list.
        GrootScaffold.SegmentControl(
            modifier = Modifier
                .fillMaxWidth()
                .height(SEGMENT_CONTROL_HEIGHT.dp),
            segments = tabs.mapIndexed { index, tab ->
                tab.value.toSegment(stringId = tab.titleId ?: 0, position = index)
            },
            onSegmentClick = { _, index, triggerId ->
                if (triggerId.isActionUp) {
                    // Runs only on release (isActionUp). index selects from the tabs captured by
                    // this animated content, which is the same list the segments were built from.
                    tabsState.handle(
                        action = InfinityTabsAction.ChangeTab(
                            tabValue = tabs[index].value,
                            lazyState = tabsLazyState,
                            infinityWidth = infinityWidth,
                        )
                    )
                }
            },
            isArrowsShown = false,
            startInset = LIST_ITEM_MARGIN_DP.dp,
            endInset = LIST_ITEM_MARGIN_DP.dp,
            arrowStart = 0.dp,
            arrowEnd = 0.dp,
        )
    }
}
