/*
 * Loads the creators of a content item and flattens them into one list of LocalPersonModel, each
 * person paired with the id of the pack it came from, after version info arrives.
 */
package ru.valvonex.client.tv.domain.usecase.detail

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.client.tv.presentation.model.common.LocalPersonModel
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.MovieDetailsRepository
import ru.valvonex.models.content.IContent

class GetContentCreatorsUseCase @Inject constructor(
    private val mMovieDetailsRepository: MovieDetailsRepository,
    private val mRunner: VersionInfoProvider.Runner,
) : UseCase<List<LocalPersonModel>, GetContentCreatorsUseCase.Params>() {
    class Params(val iContent: IContent) {
        companion object
    }

    override fun buildUseCaseObservable(params: Params?): Observable<List<LocalPersonModel>> {
        return mRunner.fromVersion()
            .flatMap {
                // Null packs and null persons are dropped, and order follows the packs, then the
                // persons within each pack. For example, pack A with two persons and pack B with
                // one give three models, A's two first. An empty response gives an empty list.
                mMovieDetailsRepository.getContentCreators(
                    it.first, params!!.iContent.id, params.iContent.isVideo,
                ).map { packs ->
                    packs.filterNotNull().flatMap { pack -> pack.persons.filterNotNull().map { person -> LocalPersonModel(person, pack.id) } }
                }
            }
    }
}
