/*
 * Turns a person click into an Observable. If a creator model exists at the clicked position, it
 * reports the click through the person-click interactor and emits that model. Otherwise it emits
 * nothing and completes.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

import ru.valvonex.client.screens.event.PersonItemClickEvent
import ru.valvonex.client.screensimpl.fadedcontent.interactor.CreatorsRequestInteractor
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.PersonClickInteractor
import ru.valvonex.tools.Optional
import ru.valvonex.utils.CollectionUtils

internal class PersonItemClickFunction(private val presenter: FadingContentScreenPresenter ) : Function<Any, Any> {
    override fun apply(event: Any): Any {
        val clickEvent = event as PersonItemClickEvent
        // Starts as the empty observable, so a position with no model completes without emitting.
        var returnValue: Observable<*> = ObservableEmpty.INSTANCE
        // The model comes from CollectionUtils.get on the creators interactor's mContents. A null
        // result skips both the report and the emission.
        val model = Optional.of(CollectionUtils.get(clickEvent.position, presenter.mCreatorsRequestInteractor.mContents))
            .mValue as CreatorsRequestInteractor.PersonModel?
        if (model != null) {
            val position = clickEvent.position
            // The position is sent one-based: index 0 is reported as 1.
            presenter.mPersonClickInteractor.doBusinessLogic(
                PersonClickInteractor.Parameters(position + 1, model.person, presenter.content))
            returnValue = Observable.just(model)
        }
        return returnValue
    }
}
