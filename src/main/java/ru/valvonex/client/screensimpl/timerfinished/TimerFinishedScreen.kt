/*
 * Shows the timer-finished layout over a background overlay tinted with a teal transparent color.
 * A tap on its unblock button becomes an UnblockTimerEvent, which TimerFinishedScreenPresenter
 * handles. The screen listens only for TimerState values from the session, and its destroy, start
 * and stop hooks do nothing.
 */
package ru.valvonex.client.screensimpl.timerfinished

import ru.valvonex.client.R

import androidx.databinding.ViewDataBinding

import io.reactivex.rxjava3.core.Observable

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screensimpl.timerfinished.event.UnblockTimerEvent
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.state.TimerState
import ru.valvonex.screentimerfinished.databinding.ScreenTimerFinishedLayoutBinding

class TimerFinishedScreen : BaseScreen<ScreenTimerFinishedLayoutBinding>() {

    override fun provideLayoutId() = R.layout.screen_timer_finished_layout

    override fun blurBackgroundOverlayColorRes() = R.color.teal_transparent

    override fun providePresenterClass(): Class<*> {
        return TimerFinishedScreenPresenter::class.java
    }

    /**
     * ofType lets only TimerState values through, so other states on the session never reach this
     * screen.
     */
    override fun subscribeToScreenStates(session: RxUtils.MultiSubject.MultiObservableSession<*>) = arrayOf<Observable<*>>(
            session.ofType(TimerState::class.java)
    )

    override fun onViewInflated(viewBinding: ScreenTimerFinishedLayoutBinding, baseViewBinding: ScreenTimerFinishedLayoutBinding?) {
        viewBinding.unblockTimerButton.setOnClickListener {
            // A new event is fired on every tap, so repeated taps each reach the presenter.
            fireEvent(UnblockTimerEvent())
        }
    }

    override fun onViewDestroy(viewBinding: ScreenTimerFinishedLayoutBinding) {
    }

    override fun onStart() {
    }

    override fun onStop(confChange: Boolean) {
    }
}
