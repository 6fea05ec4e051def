/*
 * Replays a composable trailer control icon with the arguments it was first called with, when
 * Compose restarts it. Which of the two composables it replays depends on which constructor built
 * it.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks

import androidx.compose.foundation.text.selection.SelectionHandleIcon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class TrailerControlIconReplay : (Any?, Any?) -> Any? {
    val kind: Int
    val modifier: Modifier
    val action: Function0<*>
    val flag: Boolean
    val changedFlags: Int

    /**
     * The modifier-first order builds kind 1, which replays SelectionHandleIcon.
     */
    constructor(modifier: Modifier, action: Function0<*>, flag: Boolean, changedFlags: Int) {
        kind = 1
        this.modifier = modifier
        this.action = action
        this.flag = flag
        this.changedFlags = changedFlags
    }

    /**
     * The flag-first order builds kind 0, which replays PlayPause.
     */
    constructor(flag: Boolean, action: Function0<*>, modifier: Modifier, changedFlags: Int) {
        kind = 0
        this.flag = flag
        this.action = action
        this.modifier = modifier
        this.changedFlags = changedFlags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?): Any? {
        val composer = p0 as Composer
        when (kind) {
            0 -> {
                // ORing 1 into changedFlags sets the lowest bit, which Compose treats as a forced
                // recompose, before the flags are adjusted for the restart.
                PlayPause(
                    updateChangedFlags(changedFlags or 1),
                    composer,
                    modifier,
                    action as () -> Unit,
                    flag
                )
                return Unit
            }

            else -> {
                // Here the action is cast to a Boolean-returning function, unlike the
                // Unit-returning one passed to PlayPause.
                SelectionHandleIcon(
                    updateChangedFlags(changedFlags or 1),
                    composer,
                    modifier,
                    action as () -> Boolean,
                    flag
                )
                return Unit
            }
        }
    }
}
