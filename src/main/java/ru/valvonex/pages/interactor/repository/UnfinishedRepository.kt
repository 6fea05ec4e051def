/*
 * Loads a block's unfinished content from the server and pushes each loaded result into a shared
 * items provider. The app version is resolved first. The requester is then called with the block's
 * include and exclude filters and its new-episodes flag. The response is mapped to an array
 * result. Any load type other than server-only produces an empty stream with no request.
 */
package ru.valvonex.pages.interactor.repository

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

import ru.valvonex.client.extensions.toUnfinishedFilters
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.error.NotInCacheError
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.kotlinmodels.sheldon.unfinished.response.UnfinishedContent
import ru.valvonex.models.pages.Block
import ru.valvonex.pages.interactor.ModernUnfinishedItemsProvider
import ru.valvonex.pivi.SheldonPiviRequester

class UnfinishedRepository(
    private val versionProvider: VersionInfoProvider.Runner,
    private val sheldonPiviRequester: SheldonPiviRequester,
    private val unfinishedItemsProvider: ModernUnfinishedItemsProvider,
    private val block: Block,
) : BasePagesBlockRepository<UnfinishedContent> {
    /**
     * The offset sent is one past the end position, so toPosition 19 requests from offset 20.
     */
    override fun request(start: Int, toPosition: Int, params: Map<String, String>, loadTypeId: LoadType): Observable<RequestResult<Array<UnfinishedContent>>?> {
        return when (loadTypeId) {
            LoadType.ONLY_FROM_SERVER -> {
                versionProvider.fromVersion().flatMap { versionData ->
                    sheldonPiviRequester.getUnfinishedRx(
                        appVersion = versionData.appVersion,
                        offset = toPosition + 1,
                        includeFilters = block.unfinishedRequestParams?.filtersInclude?.toUnfinishedFilters(),
                        excludeFilters = block.unfinishedRequestParams?.filtersExclude?.toUnfinishedFilters(),
                        showNewEpisodesCount = block.unfinishedRequestParams?.showNewEpisodesCount == true
                    )
                }.map {
                    // A missing response payload becomes an empty array, so downstream code gets
                    // an array rather than null.
                    Requester.getSameTypeRequestResult(
                        it,
                        it.get()?.unfinishedContent ?: emptyArray()
                    )
                }.doOnNext {
                    // Not-in-cache errors leave the provider's content and subject untouched.
                    if (it !is NotInCacheError<*>) {
                        unfinishedItemsProvider.apply {
                            content = it.get() ?: emptyArray()
                            // The current subject gets this content and is then replaced, so its
                            // subscribers see this emission, while later listeners attach to a
                            // fresh subject with no value yet.
                            contentSubject.onNext(content)
                            contentSubject = BehaviorSubject.create()
                            channelsUpdater
                        }
                    }
                }
            }
            else -> Observable.empty()
        }
    }
}
