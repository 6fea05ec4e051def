/*
 * RxJava flatMap step that turns a loaded array of person models into a persons section
 * impression. It combines the array with the visible range, visibility flag and UI title captured
 * from the triggering event, plus the presenter's current content. It hands these to the
 * impression interactor and emits nothing itself.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.client.screensimpl.fadedcontent.event.PersonsItemsVisibleScreenEvent
import ru.valvonex.client.screensimpl.fadedcontent.interactor.CreatorsRequestInteractor
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.PersonsSectionImpressionInteractor

internal class PersonsModelsImpressionFunction(
    private val presenter: FadingContentScreenPresenter,
    private val visibleEvent: PersonsItemsVisibleScreenEvent,
) : Function<Array<CreatorsRequestInteractor.PersonModel>, Observable<Any>> {

    override fun apply(event: Array<CreatorsRequestInteractor.PersonModel>): Observable<Any> {
        presenter.mPersonsSectionImpressionInteractor.doBusinessLogic(
            PersonsSectionImpressionInteractor.Parameters(event,
                visibleEvent.fromPosition, visibleEvent.toPosition, visibleEvent.isVisible,
                visibleEvent.uiTitle, presenter.content))
        // Returning an empty Observable completes the inner stream without items, so the
        // impression call above is the only effect of this step.
        return Observable.empty()
    }
}
