/*
 * Builds the flow of content card data for one compilation: each app version from the version
 * provider feeds a card request, and the result then goes through the API error checks before it
 * reaches the caller.
 */
package ru.valvonex.client.screensimpl.seasonsandepisodespopup.repository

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
    val versionInfoProvider: VersionInfoProvider.Runner,
    val flowRequester: RequesterContentCardFlow,
    val cache: ICacheManager,
) {

    fun getCompilationInfo(compilationId: Int): Flow<ContentCardModel> {
        // with(FlowUtils) makes that object the receiver, so its member extensions such as
        // betterErrorStackTrace resolve in the chain below; flatMapConcat handles each version
        // emission in order.
        return with(FlowUtils) {
            versionInfoProvider
                .fromVersionFlow()
                .flatMapConcat { versionData -> flowRequester.getContentInfo(versionData.appVersion, compilationId, cache) }
                .betterErrorStackTrace()
                .throwApiExceptionIfServerError()
                .throwApiExceptionIfNoResult()
                .filterAndMapNotNull()
        }
    }
}
