/*
 * Ties the seek bar to the hiding of the controls. A seek start cancels the job held in the shared
 * reference. A seek end cancels it again, calls the callback with (true, false) and reports the
 * new position to the screen.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screens.view.contentcard.ContentCardSeekBar
import ru.valvonex.client.screensimpl.contentcard.event.TrailerSeekEvent

internal class TrailerSeekListener(
    private val currentHideControlsJob: AtomicReference<Job?>,
    private val showOrHideControls: (Boolean, Boolean) -> Unit,
    private val screen: ScreenLocals,
) : ContentCardSeekBar.OnSeekListener {
    override fun onSeekStart() {
        currentHideControlsJob.get()?.cancel()
    }

    override fun onSeekEnd(newPositionMillis: Int) {
        currentHideControlsJob.get()?.cancel()
        showOrHideControls(true, false)
        // The position in milliseconds is widened from Int to Long for the event.
        screen.event(TrailerSeekEvent(newPositionMillis.toLong()))
    }
}
