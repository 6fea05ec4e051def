/*
 * Reacts to a change in the persons section's visible range. It requests the creators of the
 * current content and reports a persons section impression for each emitted array, firing the use
 * case keyed by the PersonModel class.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.fadedcontent.event.PersonsItemsVisibleScreenEvent
import ru.valvonex.client.screensimpl.fadedcontent.interactor.CreatorsRequestInteractor

internal class PersonsItemsVisibleConsumer(
    private val presenter: FadingContentScreenPresenter,
) : Consumer<Any> {

    override fun accept(eventAny: Any) {
        val event = eventAny as PersonsItemsVisibleScreenEvent
        // The flatMap stage returns an empty Observable, so this use case emits no items
        // downstream and exists for the impression side effect.
        presenter.fireUseCase(
            presenter.mCreatorsRequestInteractor.doBusinessLogic(presenter.content)
                .flatMap(PersonsModelsImpressionFunction(presenter, event)),
            CreatorsRequestInteractor.PersonModel::class.java
        )
    }
}
