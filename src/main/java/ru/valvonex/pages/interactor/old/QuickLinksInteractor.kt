/*
 * Loads collection info for quick links and appends each batch to the stored results through
 * addResult. Each emission is then replaced by toArrayNotNull(CollectionInfo::class.java), so the
 * value emitted is built by that call rather than being the batch just received.
 */
package ru.valvonex.pages.interactor.old

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.ContentInteractor
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.pages.repository.old.CollectionsRepository

@BasePresenterScope
class QuickLinksInteractor @Inject constructor(
    private val mRepository: CollectionsRepository
) : ContentInteractor<CollectionInfo, QuickLinksInteractor.Parameters>() {
    override fun doBusinessLogic(parameters: Parameters): Observable<Array<CollectionInfo>> {
        // Only zero falls back to 100; a negative limit passes through, so -1 gives an upper
        // argument of -2.
        val limit = if (parameters.limit != 0) parameters.limit else 100
        return mRepository.request(CollectionsRepository.Parameters(parameters.extendParams, 0, limit - 1))
            .map {
                val res = it.get() as Array<CollectionInfo>
                res
            }
            .doOnNext { addResult(it) }
            .map { toArrayNotNull(CollectionInfo::class.java) }
    }

    class Parameters(val limit: Int, val extendParams: MutableMap<String, String>)

    companion object
}
