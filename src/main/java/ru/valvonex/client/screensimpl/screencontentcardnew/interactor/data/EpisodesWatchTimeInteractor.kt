/*
 * Carries the content repository and cache manager as public fields that extension functions can
 * reach; the class itself defines no methods.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.modelrepository.flow.ContentInfoRepository
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class EpisodesWatchTimeInteractor @Inject constructor(
    val contentInfoRepository: ContentInfoRepository,
    val cacheManager: ICacheManager,
) {
    companion object
}
