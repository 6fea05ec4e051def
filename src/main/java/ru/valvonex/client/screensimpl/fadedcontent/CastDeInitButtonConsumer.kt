/*
 * Tears down a cast button. The cast UI helper de-initialises the button carried by the event, and
 * then the cast interactor's stored button reference is cleared to null.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.fadedcontent.event.CastDeInitUiSdkButtonEvent

internal class CastDeInitButtonConsumer(
    private val presenter: FadingContentScreenPresenter,
) : Consumer<Any> {

    override fun accept(eventAny: Any) {
        val event = eventAny as CastDeInitUiSdkButtonEvent
        val castInteractor = presenter.mCastInteractor
        castInteractor.mCastUiSdkHelper.deInitCastButton(event.castButton)
        castInteractor.mCastButton = null
    }
}
