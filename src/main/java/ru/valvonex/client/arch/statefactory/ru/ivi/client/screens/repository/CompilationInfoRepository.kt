/*
 * Loads a compilation's ContentCardModel as a Flow. For each app version from VersionInfoProvider,
 * it requests the content info by compilation id and passes the cache manager along. It then wraps
 * the resulting flow in FlowUtils helpers and the two throwApiException checks before returning
 * it.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.requester.RequesterContentCardFlow
import ru.valvonex.mapi.throwApiExceptionIfNoResult
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class CompilationInfoRepository @Inject constructor(
    private val versionInfoProvider: VersionInfoProvider.Runner,
    private val flowRequester: RequesterContentCardFlow,
    private val cache: ICacheManager,
) {
    fun getCompilationInfo(compilationId: Int): Flow<ContentCardModel> {
        val contentInfo = versionInfoProvider.fromVersionFlow()
            .flatMapConcat { version ->
                flowRequester.getContentInfo(version.appVersion, compilationId, cache)
            }
        // The server-error and no-result checks are chained before filterAndMapNotNull, so each
        // check sees every emitted value before that filtering is applied.
        return FlowUtils.filterAndMapNotNull(
            FlowUtils.betterErrorStackTrace(contentInfo)
                .throwApiExceptionIfServerError()
                .throwApiExceptionIfNoResult()
        )
    }
}
