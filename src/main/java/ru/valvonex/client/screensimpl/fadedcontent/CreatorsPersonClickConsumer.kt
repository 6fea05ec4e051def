/*
 * Forwards a clicked creator's person model unchanged to the presenter's navigation interactor.
 * The incoming object must be a CreatorsRequestInteractor.PersonModel or the cast throws.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.fadedcontent.interactor.CreatorsRequestInteractor

class CreatorsPersonClickConsumer(
    private val presenter: FadingContentScreenPresenter,
) : Consumer<Any> {

    override fun accept(eventAny: Any) {
        val event = eventAny as CreatorsRequestInteractor.PersonModel
        presenter.mNavigationInteractor.doBusinessLogic(event)
    }
}
