/*
 * Ignores the timer tick's value and tells the presenter to show the recommends page.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding

import io.reactivex.rxjava3.functions.Consumer

class RecommendsPageTimerConsumer(
    private val presenter: SubscriptionOnboardingScreenPresenter
) : Consumer<Long> {
    override fun accept(i: Long) {
        presenter.showRecommendsPage()
    }
}
