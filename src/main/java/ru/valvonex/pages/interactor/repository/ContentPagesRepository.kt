/*
 * Loads a range of light collection items. It waits for the version provider to emit, then passes
 * the first component of that value, with the parameters, range, cache and load type, to
 * RequesterWithExtendParams.
 */
package ru.valvonex.pages.interactor.repository

import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.RequesterWithExtendParams
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.LightContent
import ru.valvonex.tools.cache.ICacheManager

internal class ContentPagesRepository(
    private val mVersionProvider: VersionInfoProvider.Runner,
    private val mCache: ICacheManager,
) : BasePagesBlockRepository<LightContent> {

    /**
     * Nothing is requested until fromVersion emits, and flatMap starts one inner request for each
     * value it emits.
     */
    override fun request(fromPosition: Int, toPosition: Int, extendParams: Map<String, String>, loadType: LoadType) = mVersionProvider.fromVersion().flatMap { data ->
        RequesterWithExtendParams.getLightCollectionItems(
            data.first,
            extendParams,
            fromPosition,
            toPosition,
            mCache,
            loadType,
        )
    }
}
