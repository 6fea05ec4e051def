/*
 * Turns a search query and a result limit into an autocomplete request. It waits for version data
 * from the injected runner, then passes that data's first component, the limit and the query to
 * the content repository and emits the repository's results.
 */
package ru.valvonex.client.tv.domain.usecase.search

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.ContentRepository
import ru.valvonex.models.AutoCompleteResults
import ru.valvonex.models.version.VersionData

@StabilityInferred(parameters = 0)
class SearchAutoCompleteUseCase @Inject constructor(
    private val mContentRepository: ContentRepository,
    private val mRunner: VersionInfoProvider.Runner
) : UseCase<AutoCompleteResults, SearchAutoCompleteUseCase.Params?>() {
    /**
     * Params must be non-null. The !! runs inside flatMap only after version data arrives, so a
     * null reaches subscribers as an error in the stream.
     */
    override fun buildUseCaseObservable(params: Params?): Observable<AutoCompleteResults> {
        return mRunner.fromVersion()
            .flatMap { data: VersionData ->
                mContentRepository.searchAutoComplete(
                    data.first,
                    params!!.limit,
                    params.query
                )
            }
    }

    @StabilityInferred(parameters = 0)
    class Params(val query: String, val limit: Int) {
        companion object
    }
}
