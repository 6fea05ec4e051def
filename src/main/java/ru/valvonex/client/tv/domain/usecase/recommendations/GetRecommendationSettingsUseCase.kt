/*
 * Fetches three recommendation settings for one content item and emits them together as a Result.
 * After fromVersion emits, its first component feeds three repository queries: favourite status,
 * rating and bad-advice status. Each query falls back to a default on error (false, an empty
 * ContentRatingData, false), so one failed query does not fail the whole stream.
 */
package ru.valvonex.client.tv.domain.usecase.recommendations

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.MovieDetailsRepository
import ru.valvonex.models.ContentRatingData

/**
 * Получение настроек рекомендаций для контента:
 * добавлен ли он в очередь, его рейтинг и отмечен ли он как неудачная рекомендация.
 * При ошибке запроса используется значение по умолчанию.
 */
class GetRecommendationSettingsUseCase @Inject constructor(
    private val mRunner: VersionInfoProvider.Runner,
    private val mMovieDetailRepository: MovieDetailsRepository,
) : UseCase<GetRecommendationSettingsUseCase.Result, GetRecommendationSettingsUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params?): Observable<Result> {
        return mRunner.fromVersion()
            .flatMap { (first) ->
                Observable.combineLatest(
                    mMovieDetailRepository
                        .checkIsFavourite(first, params!!.contentId, params.isVideo, !params.isFutureFake)
                        .onErrorReturnItem(false),
                    mMovieDetailRepository.getRating(first, params.contentId, params.isVideo)
                        .onErrorReturnItem(ContentRatingData()),
                    mMovieDetailRepository.checkIsBadAdvice(first, params.contentId, params.isVideo)
                        .onErrorReturnItem(false)
                ) { isInQueue, rating, isInBadAdvice -> Result(isInQueue, rating, isInBadAdvice) }
            }
    }

    data class Result(
        val isInQueue: Boolean,
        val contentRatingData: ContentRatingData,
        val isInBadAdvice: Boolean,
    )

    data class Params(
        val contentId: Int,
        val isVideo: Boolean,
        val isFutureFake: Boolean,
    )
}
