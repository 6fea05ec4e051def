package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.modelrepository.flow.ContentInfoRepository

/**
 * One instance is shared within BasePresenterScope.
 */
@BasePresenterScope
class WatchTimeInteractor @Inject constructor(
    private val contentInfoRepository: ContentInfoRepository,
) {

}
