/*
 * Fetches search presets. Once the injected runner yields version data, it asks the content
 * repository for presets using that data's first component and a count one below Params.limit,
 * then turns the returned collection into a List.
 */
package ru.valvonex.client.tv.domain.usecase.search

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.ContentRepository
import ru.valvonex.models.SearchPreset
import ru.valvonex.models.version.VersionData

@StabilityInferred(parameters = 0)
class SearchPresetsUseCase @Inject constructor(
    private val mContentRepository: ContentRepository,
    private val mRunner: VersionInfoProvider.Runner
) : UseCase<List<SearchPreset>, SearchPresetsUseCase.Params?>() {
    /**
     * A limit of 10 requests 9 presets, and a limit of 0 passes -1 unchanged. Null params fail the
     * stream through the !! once version data arrives.
     */
    override fun buildUseCaseObservable(params: Params?): Observable<List<SearchPreset>> {
        return mRunner.fromVersion()
            .flatMap { data: VersionData ->
                mContentRepository.searchPresets(
                    data.first,
                    params!!.limit - 1
                )
            }
            .map { it.toList() }
    }

    @StabilityInferred(parameters = 0)
    class Params(val limit: Int) {
        companion object
    }
}
