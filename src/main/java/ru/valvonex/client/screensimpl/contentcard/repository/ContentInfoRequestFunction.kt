/*
 * Builds the content info request for the card described by ContentParams and sends it through
 * IviHttpRequester. The response is mapped to ContentCardModel and goes through the repository's
 * cache.
 */
package ru.valvonex.client.screensimpl.contentcard.repository

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.requester.RequesterContentCard
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.version.VersionData

internal class ContentInfoRequestFunction(
    private val parameters: ContentParams,
    private val repository: ContentCardInfoRepository,
) : Function<Any, Observable<RequestResult<ContentCardModel>>> {

    @Throws(Exception::class)
    override fun apply(versionData: Any): Observable<RequestResult<ContentCardModel>> {
        val versionInfo = (versionData as VersionData).first

        val contentId = parameters.contentId
        // The fields parameter is derived from ContentCardModel, so the requested fields follow
        // the same class the response is mapped into.
        val request =
            RequesterContentCard.mContentCardApi.getContentInfo(
                if (parameters.isVideo) "video" else "compilation",
                contentId,
                true,
                true,
                JacksonJsoner.getFieldsParameter(ContentCardModel::class.java),
                GeneralConstants.DevelopOptions.AdvReplacement.getAdrOrderId(),
                DefaultParams(versionInfo),
            )
        return IviHttpRequester.getWithRx(
            MapiRetrofitRequest(
                request,
                repository.mCache,
                ContentCardModel::class.java,
            ),
        )
    }
}
