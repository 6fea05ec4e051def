/*
 * The classId fixes both the captured value's type and the result. With 0 it sets a Boolean state
 * to false, with 1 it returns an array's size, and with 2 it returns a pager's current page. Any
 * other id marks the presenter as errored and stops its playback info timer. The branches that
 * change state return Unit.
 */
package ru.valvonex.client.screensimpl.tvchannels

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import ru.valvonex.models.screen.state.TvChannelProgramDayState

class TvChannelScreenLambda23 : Function0<Any> {
    val captured: Any?
    val classId: Int
    constructor(captured: Any?, classId: Int) {
        this.captured = captured
        this.classId = classId
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (this.classId) {
            0 -> {
                (this.captured as MutableState<Boolean>).value = false
                return Unit
            }
            // Returns the number of program day entries in the captured array; an empty array
            // gives 0.
            1 -> return (this.captured as Array<TvChannelProgramDayState>).size
            2 -> return (this.captured as PagerState).currentPage
            else -> {
                val presenter = this.captured as TvChannelScreenPresenter
                // The error flag is set before the timer is switched off, so it is already true
                // when togglePlaybackInfoTimer(false) runs.
                presenter.wasError = true
                presenter.togglePlaybackInfoTimer(false)
                return Unit
            }
        }
    }
}
