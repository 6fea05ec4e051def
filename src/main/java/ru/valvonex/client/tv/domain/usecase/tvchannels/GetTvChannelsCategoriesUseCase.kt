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
        params!!
        // Deduplicates on the first category's id only; an empty array makes first() throw, ending
        // the stream with an error.
        return mRepository
            .getTvChannelsCategories()
            .distinct { it.first().id }
    }
}
