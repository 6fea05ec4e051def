/*
 * Streams TV channel category arrays from the repository, comparing successive arrays element by
 * element so an unchanged list is not sent twice.
 */
package ru.valvonex.client.tv.domain.usecase.tvchannels

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.rx.TvChannelsRepository
import ru.valvonex.models.tv.TvCategory

class GetTvChannelsCategoriesUseCase @Inject constructor(private val mRepository: TvChannelsRepository) :
    UseCase<Array<TvCategory>, GetTvChannelsCategoriesUseCase.Params>() {

    class Params

    override fun buildUseCaseObservable(params: Params?): Observable<Array<TvCategory>> {
        // Params has no fields, yet a null value still throws here, so callers must pass an
        // instance.
        params!!
        // Drops an emission only when it has the same content as the previous one.
        return mRepository
            .getTvChannelsCategories()
            .distinctUntilChanged { a, b -> a.contentEquals(b) }
    }
}
