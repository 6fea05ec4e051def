/*
 * When the animation-end event arrives, puts the screen into a completable processing state. After
 * a one-second timer on the computation scheduler it shows the recommends page and emits an empty
 * ScreenState, registered with the presenter under AnimationEndEvent.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import ru.valvonex.client.screensimpl.screensubscriptiononboarding.event.AnimationEndEvent
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.ProcessingState

class AnimationEndConsumer(
    private val presenter: SubscriptionOnboardingScreenPresenter
) : Consumer<AnimationEndEvent> {
    override fun accept(event: AnimationEndEvent) {
        presenter.fireState(ProcessingState(/* isCompletable = */ true))
        // doOnNext runs on the thread where the timer emits, so showRecommendsPage is called from
        // a computation-scheduler thread.
        presenter.fireUseCase(
            Observable
                .timer(1L, TimeUnit.SECONDS, Schedulers.computation())
                .doOnNext(RecommendsPageTimerConsumer(presenter = presenter))
                .map(ScreenStateMapper),
            AnimationEndEvent::class.java
        )
    }
}
