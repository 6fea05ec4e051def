/*
 * Loads the creators (PersonsPack) of one content item and keeps the latest result in data. Each
 * app version emitted by the version provider starts a persons request for the content id and
 * video flag. The shared cache goes along with each request, and each array that passes the result
 * filters is copied into data before it reaches the collector.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.FlowUtils.filterNotModifierResult
import ru.valvonex.mapi.FlowUtils.mapResultOrEmpty
import ru.valvonex.mapi.requester.RequesterContentCardFlow
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.PersonsPack
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class CreatorsRepository @Inject constructor(
    private val cache: ICacheManager,
    private val versionInfoProvider: VersionInfoProvider.Runner,
    private val requesterContentCardFlow: RequesterContentCardFlow,
) {

    // Last loaded creators
    @Volatile
    private var data: List<PersonsPack>? = null

    /**
     * flatMapMerge lets requests for successive versions run at the same time, so their results
     * can arrive out of order. The volatile data then holds whichever array passed onEach last.
     */
    fun request(params: ContentParams): Flow<Array<PersonsPack>> =
        versionInfoProvider.fromVersionFlow()
            .flatMapMerge { version ->
                requesterContentCardFlow.getPersonsByContentId(
                    appVersion = version.appVersion,
                    isVideoContent = params.isVideo,
                    cache = cache,
                    contentId = params.contentId
                )
            }
            .filterNotModifierResult()
            .mapResultOrEmpty<PersonsPack>()
            .onEach { data = it.toList() }
}
