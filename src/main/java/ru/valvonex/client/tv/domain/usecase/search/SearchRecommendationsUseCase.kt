/*
 * Requests one batch of search recommendations. Once version data arrives from the runner, it
 * passes that data's first component, the params' extendsParams and the fixed LIMIT to the content
 * repository, and converts the result into a List.
 */
package ru.valvonex.client.tv.domain.usecase.search

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.client.tv.domain.usecase.pages.PagesUseCaseParams
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.ContentRepository
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.ISearchResultItem
import ru.valvonex.models.version.VersionData

@StabilityInferred(parameters = 0)
class SearchRecommendationsUseCase @Inject constructor(
    private val mContentRepository: ContentRepository,
    private val mRunner: VersionInfoProvider.Runner,
) : UseCase<List<ISearchResultItem?>?, PagesUseCaseParams?>() {
    override fun buildUseCaseObservable(params: PagesUseCaseParams?): Observable<List<ISearchResultItem?>?> {
        // Unlike the paged person search, no page state is kept here, so each subscription sends
        // the same request for given params. Null params fail the stream through the !! once
        // version data arrives.
        return mRunner.fromVersion().flatMap { data: VersionData ->
            mContentRepository.searchRecommendations(data.first, params!!.extendsParams, LIMIT)
        }.map { it.toList() }
    }

    private companion object {
        /** One batch of recommendations, as many as the pages' search recommendation block loads. */
        private const val LIMIT = 20
    }
}
