/*
 * Fetches a FilmSerialCardContent for the given content by chaining the version lookup into the
 * repository's getContent call, so one request runs for each version emission.
 */
package ru.valvonex.client.tv.domain.usecase.detail

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.MovieDetailsRepository
import ru.valvonex.models.content.FilmSerialCardContent
import ru.valvonex.models.content.IContent

class GetContentUseCase @Inject constructor(
        private val mRepository: MovieDetailsRepository,
        private val mRunner: VersionInfoProvider.Runner
) : UseCase<FilmSerialCardContent, GetContentUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params?): Observable<FilmSerialCardContent> {
        // A null params fails with NullPointerException while the observable is being built,
        // before anything subscribes.
        params!!
        return mRunner.fromVersion()
            .flatMap {
                mRepository.getContent(
                    it.first,
                    params.content.id,
                    // kind 1 marks a video
                    params.content.kind == 1,
                    params.isNeedToLoadPurchaseOptions
                )
            }
    }

    /**
     * isNeedToLoadPurchaseOptions is passed unchanged as the last getContent argument.
     */
    class Params(val content: IContent, val isNeedToLoadPurchaseOptions: Boolean)
}
