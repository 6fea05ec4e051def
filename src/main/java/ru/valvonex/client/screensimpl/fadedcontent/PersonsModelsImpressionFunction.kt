package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

import ru.valvonex.client.screensimpl.fadedcontent.event.PersonsItemsVisibleScreenEvent
import ru.valvonex.client.screensimpl.fadedcontent.interactor.CreatorsRequestInteractor
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.PersonsSectionImpressionInteractor

/**
 * Sends the persons section impression for the visible range, once the creators have loaded.
 */
internal class PersonsModelsImpressionFunction(
    private val presenter: FadingContentScreenPresenter,
    private val visibleEvent: PersonsItemsVisibleScreenEvent,
) : Function<Any, Any> {

    override fun apply(eventAny: Any): Any {
        // This is an unchecked cast, so the upstream must emit an array of PersonModel.
        val event = eventAny as Array<CreatorsRequestInteractor.PersonModel>
        presenter.mPersonsSectionImpressionInteractor.doBusinessLogic(
            PersonsSectionImpressionInteractor.Parameters(event,
                visibleEvent.fromPosition, visibleEvent.toPosition, visibleEvent.isVisible,
                visibleEvent.uiTitle, presenter.content))
        // The empty observable makes flatMap emit nothing downstream. Only the impression side
        // effect remains.
        return ObservableEmpty.INSTANCE
    }
}
