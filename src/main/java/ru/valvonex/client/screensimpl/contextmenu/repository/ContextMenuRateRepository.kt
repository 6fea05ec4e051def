/*
 * Fetches content info for one item: the current app version feeds a getContentInfo request, and
 * the result flow passes through FlowUtils.filterAndMapNotNull before reaching callers.
 */
package ru.valvonex.client.screensimpl.contextmenu.repository

import javax.inject.Inject

import kotlinx.coroutines.flow.flatMapConcat

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class ContextMenuRateRepository @Inject constructor(
    private val versionInfoProvider: VersionInfoProvider.Runner,
    private val cache: ICacheManager,
    private val flowRequester: FlowRequester,
) {
    /**
     * flatMapConcat collects one version's request fully before starting the next, so results keep
     * the order of emitted versions. No request starts until the returned flow is collected.
     */
    fun getContentInfo(contentId: Int, isVideo: Boolean) =
        FlowUtils.filterAndMapNotNull(
            versionInfoProvider.fromVersionFlow().flatMapConcat { data ->
                flowRequester.getContentInfo(
                    data.appVersion,
                    contentId,
                    isVideo,
                    false,
                )
            }
        )
}
