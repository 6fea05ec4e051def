/*
 * Wires live search navigation: on construction it registers one LiveSearchInputHandler per input
 * class with the base interactor. Each handler holds this instance to reach its navigator. The
 * integer passed with each class must match the handler branch that casts to that class.
 * FiltersButtonClickEvent gets 6, which falls through to the handler's filter-screen default.
 */
package ru.valvonex.client.screensimpl.screenlivesearch.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.FiltersButtonClickEvent
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.Person
import ru.valvonex.models.content.SearchResultSemanticQuery
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData
import ru.valvonex.models.tv.TvCast
import ru.valvonex.models.tv.TvChannel

@BasePresenterScope
class LiveSearchNavigationInteractor @Inject constructor(navigator: Navigator) : BaseNavigationInteractor(navigator) {

    init {
        // Registering in init puts every handler in place as soon as the constructor returns.
        registerInputHandler(CollectionInfo::class.java, LiveSearchInputHandler(this, 0))
        registerInputHandler(Person::class.java, LiveSearchInputHandler(this, 1))
        registerInputHandler(SearchResultSemanticQuery::class.java, LiveSearchInputHandler(this, 2))
        registerInputHandler(TvCast::class.java, LiveSearchInputHandler(this, 3))
        registerInputHandler(LongClickContentScreenInitData::class.java, LiveSearchInputHandler(this, 4))
        registerInputHandler(TvChannel::class.java, LiveSearchInputHandler(this, 5))
        registerInputHandler(FiltersButtonClickEvent::class.java, LiveSearchInputHandler(this, 6))
    }
}
