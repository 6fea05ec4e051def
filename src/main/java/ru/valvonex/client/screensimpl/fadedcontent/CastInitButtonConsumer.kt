/*
 * Sets up a cast button. The cast UI helper initialises the event's button, which is then stored
 * on the cast interactor as its current button.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.fadedcontent.event.CastInitUiSdkButtonEvent

internal class CastInitButtonConsumer(
    private val presenter: FadingContentScreenPresenter,
) : Consumer<Any> {

    override fun accept(eventAny: Any) {
        val event = eventAny as CastInitUiSdkButtonEvent
        val castInteractor = presenter.mCastInteractor
        castInteractor.mCastUiSdkHelper.initCastButton(event.castButton)

        // While the interactor's subscription-state flag is false, the button is given an empty
        // custom-behaviour runnable.
        if (!castInteractor.mInitedCastButtonSubscriptionState) {
            event.castButton.setCustomBehaviourRunnable(Runnable { })
        }
        castInteractor.mCastButton = event.castButton
    }
}
