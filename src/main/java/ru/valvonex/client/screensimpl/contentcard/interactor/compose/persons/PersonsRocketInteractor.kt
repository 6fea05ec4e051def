package ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor

@BasePresenterScope
class PersonsRocketInteractor @Inject constructor(
    val mRocket: ContentCardRocketInteractor
) {
    /**
     * The map is concurrent, so it can be read and updated from different threads.
     */
    val mItemsVisibleRange = ConcurrentHashMap<Any, Any>()
}
