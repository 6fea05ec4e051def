/*
 * Loads the collections a content item belongs to. Once the runner emits version info, its first
 * element and the content id go to loadCollections, whose CollectionInfo results pass through
 * unchanged.
 */
package ru.valvonex.client.tv.domain.usecase.detail

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.MovieDetailsRepository
import ru.valvonex.models.content.CollectionInfo

class GetContentCollectionsUseCase @Inject constructor(
    private val mMovieDetailsRepository: MovieDetailsRepository,
    private val mRunner: VersionInfoProvider.Runner,
) : UseCase<CollectionInfo, GetContentCollectionsUseCase.Params>() {
    class Params(val contentId: Int) {
        companion object
    }

    override fun buildUseCaseObservable(params: Params?): Observable<CollectionInfo> {
        // The content id is read inside flatMap, so a null Params only fails when version info
        // arrives, and it surfaces as an error in the stream.
        return mRunner.fromVersion()
            .flatMap { mMovieDetailsRepository.loadCollections(it.first, params!!.contentId) }
    }
}
