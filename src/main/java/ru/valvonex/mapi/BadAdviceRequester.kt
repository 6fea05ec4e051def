/*
 * Adds a video or compilation to the user's bad-advice list, removes it, or checks whether it is
 * there. The isVideo flag picks the endpoint family for each call. Add and delete build a request
 * with the default params and the content id, then go through the uncached Rx path. Check runs a
 * blocking GET when the stream is subscribed and turns the Boolean answer into a success or an
 * error result.
 */
package ru.valvonex.mapi

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import ru.valvonex.mapi.request.MapiSimplePostRequest
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.model.api.RequestBuilder
import ru.valvonex.utils.Tracer

object BadAdviceRequester {
    @JvmStatic
    fun addToBadAdviceList(appVersion: Int, contentId: Int, isVideo: Boolean): Observable<RequestResult<Boolean>> {
        val url = buildUrl(isVideo, "user_bad_advice/v7/add")
        val builder = RequestBuilder(url, Requester.getDefaultParamSetters(appVersion))
        builder.putParam(contentId, "id")
        return IviHttpRequester.getWithRxNoCache(MapiSimplePostRequest(builder))
    }

    @JvmStatic
    fun deleteFromBadAdviceList(appVersion: Int, contentId: Int, isVideo: Boolean): Observable<RequestResult<Boolean>> {
        val url = buildUrl(isVideo, "user_bad_advice/v7/delete")
        val builder = RequestBuilder(url, Requester.getDefaultParamSetters(appVersion))
        builder.putParam(contentId, "id")
        return IviHttpRequester.getWithRxNoCache(MapiSimplePostRequest(builder))
    }

    @JvmStatic
    fun checkIsInBadAdvice(appVersion: Int, contentId: Int, isVideo: Boolean): Observable<RequestResult<Boolean>> {
        // fromCallable delays the blocking request until subscription, and subscribeOn(io) moves
        // the stream read off the subscriber's thread.
        return Observable.fromCallable {
            val url = buildUrl(isVideo, "user_bad_advice/v7/check")
            val builder = RequestBuilder(url, Requester.getDefaultParamSetters(appVersion))
            builder.putParam(contentId, "id")
            val responseObject: Boolean? = IviHttpRequester.getResponseObject(
                IviHttpRequester.requestGetStream(builder, null), Boolean::class.javaObjectType, null, false, false)
            // A null answer becomes a ServerAnswerError instead of a success. The casts give both
            // branches the common RequestResult<Boolean> type.
            if (responseObject != null) SuccessResult(responseObject) as RequestResult<Boolean>
            else ServerAnswerError<Boolean>("empty bad advice answer") as RequestResult<Boolean>
        }.doOnError { Tracer.logCallStack("error inside checkIsInBadAdvice") }.subscribeOn(Schedulers.io())
    }

    /**
     * Appends the method path to the video base path when isVideo is true, otherwise to the
     * compilation base path. For example, "user_bad_advice/v7/check" with isVideo false goes to
     * the compilation base.
     */
    private fun buildUrl(isVideo: Boolean, method: String): String {
        if (isVideo) {
            return "https://api.videoplatform.example/mobileapi/video/$method"
        } else {
            return "https://api.videoplatform.example/mobileapi/compilation/$method"
        }
    }
}
