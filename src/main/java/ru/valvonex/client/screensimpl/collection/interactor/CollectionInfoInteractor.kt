package ru.valvonex.client.screensimpl.collection.interactor

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.collection.repository.CollectionInfoRepository
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.content.LightCollectionInfo

/**
 * Presenter-scoped interactor that takes an Int collection id and yields LightCollectionInfo
 * through the injected repository.
 */
@BasePresenterScope
@StabilityInferred(parameters = 0)
class CollectionInfoInteractor @Inject constructor(private val mRepository: CollectionInfoRepository)
    : Interactor<LightCollectionInfo, Int> {

    /**
     * The repository passes only successful answers on, so each one is unwrapped to its
     * collection info; a failed request emits nothing.
     */
    override fun doBusinessLogic(collectionId: Int): Observable<LightCollectionInfo> =
        mRepository.request(collectionId).map { result -> (result as SuccessResult<LightCollectionInfo>).mT }
}
