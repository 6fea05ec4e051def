package ru.valvonex.client.screensimpl.screencollection.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screencollection.repository.CollectionInfoRepository
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.content.LightCollectionInfo

@BasePresenterScope
class CollectionInfoInteractor @Inject constructor(
    val mRepository: CollectionInfoRepository
) : Interactor<LightCollectionInfo, Int> {

    /**
     * The id goes to the repository unchanged; a server error is thrown as an ApiException and
     * the values of the results that carry one pass on, with no other logic here.
     */
    override fun doBusinessLogic(collectionId: Int): Observable<LightCollectionInfo> {
        return mRepository.request(collectionId).compose(RxUtils.unwrapRequestResult())
    }

}
