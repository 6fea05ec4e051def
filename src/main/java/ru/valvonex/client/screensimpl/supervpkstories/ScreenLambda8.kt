/*
 * Restartable composable body that calls Screen on the captured SuperVpkStoriesScreen with the
 * three captured State holders, so the stories, timer and next-story values are read again on each
 * run.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags

import ru.valvonex.models.screen.state.SuperVpkNextStoryState
import ru.valvonex.models.screen.state.SuperVpkStoriesState
import ru.valvonex.models.screen.state.SuperVpkStoryTimerState

internal class ScreenLambda8 (private val `$tmp4_rcvr`: SuperVpkStoriesScreen, private val `$vpkState`: State<SuperVpkStoriesState>, private val `$timerState`: State<SuperVpkStoryTimerState>, private val `$storyState`: State<SuperVpkNextStoryState>, private val `$$changed`: Int) : (Composer, Int) -> Unit {
  override fun invoke(p1: Composer, p2: Int) {
    var `$composer`: Composer? = p1
    // ORing in bit 1 forces Screen to run rather than skip; the incoming p2 is not used.
    val `$force`: Int = updateChangedFlags(`$$changed` or 1)
    `$tmp4_rcvr`.Screen(`$vpkState`, `$timerState`, `$storyState`, `$composer`, `$force`)
  }
}
