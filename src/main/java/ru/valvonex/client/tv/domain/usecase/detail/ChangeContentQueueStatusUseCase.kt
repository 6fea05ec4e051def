/*
 * Toggles a content item in the user's favorites, with isAdded giving the current state: true
 * removes the item and false adds it. Both branches wait for version info and pass the same
 * content id, video flag and fromQueue flag to the repository, then emit its Boolean result.
 */
package ru.valvonex.client.tv.domain.usecase.detail

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.MovieDetailsRepository

class ChangeContentQueueStatusUseCase @Inject constructor(
    private val mMovieDetailsRepository: MovieDetailsRepository,
    private val mRunner: VersionInfoProvider.Runner,
) : UseCase<Boolean, ChangeContentQueueStatusUseCase.Params>() {
    class Params(val contentId: Int, val isVideo: Boolean, val isAdded: Boolean, val fromQueue: Boolean) {
        companion object
    }

    override fun buildUseCaseObservable(params: Params?): Observable<Boolean> {
        // This is read before fromVersion is called, so a null Params throws when the observable
        // is built rather than inside the stream.
        val contentId = params!!.contentId
        return mRunner.fromVersion().flatMap {
            if (params.isAdded) {
                mMovieDetailsRepository.removeFromFavorite(
                    it.first,
                    contentId,
                    params.isVideo,
                    params.fromQueue,
                )
            }
            else {
                mMovieDetailsRepository.addToFavorite(
                    it.first,
                    contentId,
                    params.isVideo,
                    params.fromQueue,
                )
            }
        }
    }
}
