/*
 * Loads content collections for the chat, filtered by age restriction when one is given. Each
 * emission of the version runner triggers a request for app collections. An empty or missing
 * answer falls back to the main collections.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.ContentRepository
import ru.valvonex.models.content.CollectionInfo

@BasePresenterScope
class ChatCollectionsInteractor @Inject constructor(val mRunner: VersionInfoProvider.Runner,
                                                    val mContentRepository: ContentRepository) :
        Interactor<List<CollectionInfo>, Int> {

    companion object

    public override fun doBusinessLogic(ageRestrictionId: Int): Observable<List<CollectionInfo>> {
        return mRunner.fromVersion()
                .flatMap { cache -> getCollections(ageRestrictionId) }
    }

    private fun getCollections(ageRestrictionId: Int): Observable<List<CollectionInfo>> {
        val params = ContentRepository.CollectionsParams()
        // Zero means no age restriction, so the filter is left unset in that case.
        if (ageRestrictionId != 0) {
            params.setAgeRestrictionId(ageRestrictionId)
        }
        return mContentRepository.getAppCollections(params).flatMap { collections ->
            if (collections.result != null && collections.result.size > 0) {
                Observable.just(collections.result)
            } else {
                mContentRepository.getMainCollections(null)
            }
        }
    }
}
