/*
 * Binds the timer popup layout, where a seek bar picks a duration in minutes and three buttons
 * fire close, set and stop events to the presenter. TimerState values come back through
 * subscribeToScreenStates, moving the seek bar and passing the state to setState. The seek
 * listener applies only positions 1..120, and a formatter turns the position into an
 * hours-and-minutes label. The formatter and the listener both read mLayoutBinding when they run,
 * so they work only after the view is inflated.
 */
package ru.valvonex.client.screensimpl.timerpopup

import io.reactivex.rxjava3.core.Observable

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screensimpl.timerpopup.event.CloseTimerEvent
import ru.valvonex.client.screensimpl.timerpopup.event.SetTimerEvent
import ru.valvonex.client.screensimpl.timerpopup.event.StopTimerEvent
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.TimerState
import ru.valvonex.screentimerpopup.R
import ru.valvonex.screentimerpopup.databinding.ScreenTimerPopupLayoutBinding
import ru.valvonex.uikit.seekbar.UiKitSeekBar

class TimerPopupScreen : BaseScreen<ScreenTimerPopupLayoutBinding>() {

    /**
     * The second argument is ignored. For 75 the label is hours(1) and the 15-minute plural joined
     * by a space, for 120 it is just hours(2), and for 0 or anything above 120 it is an empty
     * string.
     */
    private val mContentLabelFormatter: (Int, Int) -> String = { minutes, _ ->
        with (mLayoutBinding.root.resources) {
            // Local helper so every branch formats hours with the same plural resource, passing h
            // both as the quantity and as the format argument.
            fun hours(h: Int) = getQuantityString(R.plurals.hours, h, h)

            when {
                minutes in 1..59 -> getQuantityString(R.plurals.minutes, minutes, minutes)
                minutes == 60 -> hours(1)
                minutes in 61..119 -> {
                    val remainingMinutes = minutes - 60
                    "${hours(1)} ${getQuantityString(R.plurals.minutes, remainingMinutes, remainingMinutes)}"
                }
                minutes == 120 -> hours(2)
                else -> ""
            }
        }
    }

    /**
     * Only seeking and seek end react; seek start and key-down are ignored.
     */
    private val mSeekListener = object : UiKitSeekBar.OnSeekListener {
        override fun onSeekStart(seekBar: UiKitSeekBar, time: Int) {
            // do nothing
        }

        override fun onSeekKeyDown(seekBar: UiKitSeekBar, isForward: Boolean) {
            // do nothing
        }

        override fun onSeeking(seekBar: UiKitSeekBar, time: Int) {
            // Any drag enables the set button, even when the position falls outside the applied
            // range.
            mLayoutBinding.setTimerButton.isEnabled = true

            // Writing both currentPos and seekPos keeps the committed and displayed positions
            // equal. An out-of-range time such as 0 or 121 leaves the previous position in place.
            if (time in 1..120) { // only 1..120 minutes are applied
                seekBar.currentPos = time
                seekBar.seekPos = time
            }
        }

        override fun onSeekEnd(seekBar: UiKitSeekBar, time: Int) {
            if (time in 1..120) { // only 1..120 minutes are applied
                seekBar.currentPos = time
                seekBar.seekPos = time
            }
        }
    }

    override fun providePresenterClass(): Class<out BaseScreenPresenter<*>> = TimerPopupScreenPresenter::class.java

    override fun provideLayoutId(): Int = R.layout.screen_timer_popup_layout

    override fun blurBackgroundOverlayColorRes(): Int = R.color.box_mask

    override fun onViewInflated(binding: ScreenTimerPopupLayoutBinding, extras: ScreenTimerPopupLayoutBinding?) {
        with (binding) {
            closeButton.setOnClickListener { fireEvent(CloseTimerEvent()) }

            // currentPos is read at click time, so the event carries the last position set by the
            // listener or by an incoming state.
            setTimerButton.setOnClickListener { fireEvent(SetTimerEvent(setTimerSeekbar.currentPos)) }

            stopTimerButton.setOnClickListener { fireEvent(StopTimerEvent()) }

            with (setTimerSeekbar) {
                showTimeLabels = false
                showContentLabel = true
                maxPos = 120 + 1 // for special positions
                setOnSeekListener(mSeekListener)
                setContentLabelFormatter(mContentLabelFormatter)
                // Starts at 1, the smallest applied value, until the presenter's TimerState
                // arrives.
                currentPos = 1
            }
        }

    }

    override fun onViewDestroy(binding: ScreenTimerPopupLayoutBinding) {

    }

    /**
     * Only TimerState is handled. The seek bar is moved to the state's minutes first, then the
     * whole state is passed to setState.
     */
    override fun subscribeToScreenStates(screenStateSession:  RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<out ScreenState>> {
        return arrayOf(
                screenStateSession
                        .ofType(TimerState::class.java)
                        .doOnNext{
                            with (mLayoutBinding) {
                                setTimerSeekbar.currentPos = it.time
                                setState(it)
                            }
                        })
    }

    override fun onStart() {}

    override fun onStop(appShuttingDown: Boolean) {}

}
