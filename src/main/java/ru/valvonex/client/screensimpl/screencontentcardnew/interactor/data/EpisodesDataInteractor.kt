/*
 * Holds the content repository and the content params holder as public fields, so the load
 * extension can request episode batches for the current content; the class has no behavior of its
 * own.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.modelrepository.flow.ContentInfoRepository

@BasePresenterScope
class EpisodesDataInteractor @Inject constructor(
    val contentInfoRepository: ContentInfoRepository,
    val contentParamsHolder: ContentParamsHolder,
) {
    companion object
}
