/*
 * Loads a purchased season for a content item. The Runner's version info is obtained first, and
 * its first component plus the content id are passed to the movie details repository.
 */
package ru.valvonex.client.tv.domain.usecase.detail

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.MovieDetailsRepository
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.PurchasedSeason

class GetSeasonUseCase @Inject constructor(
    private val mRepository: MovieDetailsRepository,
    private val mRunner: VersionInfoProvider.Runner
):UseCase<PurchasedSeason, GetSeasonUseCase.Params>() {

    class Params(val content: IContent) {
        companion object
    }

    /**
     * Params is dereferenced with !! inside flatMap, so null arguments surface as a stream error
     * rather than at call time.
     */
    override fun buildUseCaseObservable(arguments: Params?): Observable<PurchasedSeason> {
        return mRunner.fromVersion()
            .flatMap { mRepository.getSeason(it.first, arguments!!.content.id) }
    }
}
