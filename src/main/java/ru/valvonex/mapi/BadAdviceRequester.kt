package ru.valvonex.mapi

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.mapi.request.MapiSimplePostRequest
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.model.api.RequestBuilder
import ru.valvonex.utils.Tracer

/**
 * Bad-advice requests for a single item. Each call takes the id as "id" and uses the video or
 * compilation path chosen by isVideo.
 */
object BadAdviceRequester {
    @JvmStatic
    fun addToBadAdviceList(appVersion: Int, contentId: Int, isVideo: Boolean): Observable<RequestResult<Boolean>> {
        val url = buildUrl(isVideo, "user_bad_advice/v7/add")
        val builder = RequestBuilder(url, Requester.getDefaultParamSetters(appVersion))
                .putParam("id", contentId)
        // Sent without the cache so a change is not answered by a stored response.
        return IviHttpRequester.getWithRxNoCache(MapiSimplePostRequest(builder))
    }

    @JvmStatic
    fun deleteFromBadAdviceList(appVersion: Int, contentId: Int, isVideo: Boolean): Observable<RequestResult<Boolean>> {
        val url = buildUrl(isVideo, "user_bad_advice/v7/delete")
        val builder = RequestBuilder(url, Requester.getDefaultParamSetters(appVersion))
                .putParam("id", contentId)
        return IviHttpRequester.getWithRxNoCache(MapiSimplePostRequest(builder))
    }

    @JvmStatic
    fun checkIsInBadAdvice(appVersion: Int, contentId: Int, isVideo: Boolean): Observable<RequestResult<Boolean>> {
        // The request is blocking. fromCallable defers it until subscription, and subscribeOn
        // moves it onto the IO scheduler.
        return Observable.fromCallable {
            val url = buildUrl(isVideo, "user_bad_advice/v7/check")
            val builder = RequestBuilder(url, Requester.getDefaultParamSetters(appVersion)).
                    putParam("id", contentId)
            val responseObject = IviHttpRequester.getResponseObject(IviHttpRequester.requestGetStream(builder), Boolean::class.javaObjectType ,null)
            // An empty or unparsable response becomes ServerAnswerError instead of an Rx error.
            if (responseObject != null) SuccessResult(responseObject)
            else ServerAnswerError()
        }.doOnError { Tracer.logCallStack("error inside checkIsInBadAdvice") }.subscribeOn(RxUtils.io())
    }

    /**
     * The same method path is shared by both kinds of content. Only the video or compilation
     * segment differs.
     */
    private fun buildUrl(isVideo: Boolean, method: String): String {
        if (isVideo) {
            return "https://api.videoplatform.example/mobileapi/video/$method"
        } else {
            return "https://api.videoplatform.example/mobileapi/compilation/$method"
        }
    }
}
