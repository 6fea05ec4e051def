package ru.valvonex.client.activity

import android.view.View
import ru.valvonex.client.screens.ScreenReplay
import ru.valvonex.utils.ThreadUtils

/**
 * Empty object with no members and no behavior of its own.
 */
object Replays

/**
 * Puts the replay controls (previous/next state, seek bar, state button) over [view]; the
 * activity does it when replays are turned on in the developer options.
 */
fun initReplays(view: View) {
    ThreadUtils.runOnUiThread(ReplaysLambda0(view, 0))
}

/**
 * Drops the replay controls' views when the activity goes away, so the replay keeps no view of a
 * destroyed activity.
 */
fun releaseReplays() {
    ScreenReplay.sSeekBar = null
    ScreenReplay.sStateButton = null
}
