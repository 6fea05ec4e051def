/*
 * Loads recommendations for one content item by chaining the runner's version data into the
 * repository's request for that item's id and video flag, then turning each result into a List.
 */
package ru.valvonex.client.tv.domain.usecase.detail

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.MovieDetailsRepository
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.IContent

class GetContentRecommendationsUseCase @Inject constructor(
        private val mMovieDetailsRepository: MovieDetailsRepository,
        private val mRunner: VersionInfoProvider.Runner,
) : UseCase<List<CardlistContent>, GetContentRecommendationsUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params?): Observable<List<CardlistContent>> {
        params!!
        // The id and video flag are read once, when the observable is built, not again on each
        // subscription.
        val contentId = params.content.id
        val isVideo = params.content.isVideo
        return mRunner.fromVersion().flatMap {
            mMovieDetailsRepository.getRecommendations(it.first, contentId, isVideo)
                    .map { recommendations ->
                        recommendations.toList()
                    }
        }
    }

    class Params(
            val content: IContent,
    )
}
