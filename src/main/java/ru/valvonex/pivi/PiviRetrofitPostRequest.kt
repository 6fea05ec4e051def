package ru.valvonex.pivi

import retrofit2.Call
import retrofit2.Response

import ru.valvonex.constants.GeneralConstants
import ru.valvonex.logging.L
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.request.RetrofitRequest
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ProtoParser
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.value.ResponseData
import ru.valvonex.models.kotlinmodels.PiviErrorObject
import ru.valvonex.models.response.ErrorObject
import ru.valvonex.utils.Assert

/**
 * Decodes a pivi POST response as JSON when the develop option or forceJson is set (unless
 * isProtobufResponse), and as protobuf otherwise. Nothing is ever cached.
 */
internal class PiviRetrofitPostRequest<Result : Any>(
    private val call: Call<ByteArray>,
    private val protoClass: Class<Result>,
    private val needToDecode: Boolean = true,
    private val forceJson: Boolean = false,
    /** When true the answer is decoded as protobuf even while the JSON develop option is on. */
    private val isProtobufResponse: Boolean = false,
    /**
     * Whether the caller asks for the request to be repeated on failure. This request type sends
     * once either way; the flag is kept with the request for the callers that pass it.
     */
    val isRetryEnabled: Boolean = false,
    /** When true, failures to read an error answer are not logged (the error is still reported). */
    private val noErrorLogging: Boolean = false,
    /**
     * Whether the caller asks for the answer to be cached. Pivi answers are never cached (see
     * saveToCache); the flag is kept with the request for the callers that pass it.
     */
    val activateCache: Boolean = false,
) : RetrofitRequest<Result>(call, null) {

    override val url: String
        get() = call.request().url.toString()

    override fun doRequest(container: RequestRetrier.MapiErrorContainer?): Result? {
        val responseData = getResponseData(container)
        ?: return null

        // The JSON path ignores needToDecode.
        val result: Result? = if (!isProtobufResponse && (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled || forceJson)) {
            (IviHttpRequester.getResponseObject(
                responseData,
                protoClass,
                container,
                false, false
            ) as Result?)
        } else {
            if (needToDecode) {
                val data = responseData.mData
                // An empty body yields a fresh instance instead of null. This requires protoClass
                // to have a no-argument constructor.
                if (data.isNotEmpty()) {
                    // protoClass is a proto model (a BaseValue) on this path.
                    val protoParserResult = ProtoParser.decode(data, protoClass as Class<out BaseValue>)
                    // A decode error is only logged, so the returned result may be null.
                    protoParserResult.error?.let { L.e(it) }
                    protoParserResult.result as Result?
                } else {
                    protoClass.newInstance()
                }
            } else {
                protoClass.newInstance()
            }
        }

        return result // may be null
    }

    override fun saveToCache(result: Result) {
        // no cache
    }


    override fun isCacheUseful(): Boolean = false

    override fun fromCache(): Result? = null

    override fun fromMemCache(): Result? = null

    override fun getErrorObject(container: RequestRetrier.MapiErrorContainer, response: Response<*>, call: Call<*>) {
        // 304 is reported as NOT_MODIFIED with the status code as its message.
        if (response.code() == 304) {
            container.onError(RequestRetrier.MapiError.NOT_MODIFIED, ErrorObject().apply {
                code = 304 //"not modified"
                message = code.toString()
            })
        } else {
            if (response.errorBody() != null) {
                val responseData: ResponseData
                if (!isProtobufResponse && (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled || forceJson)) {
                    // bytes() consumes the error body, so it is read only once here.
                    responseData = ResponseData((if (response.errorBody() != null) response.errorBody()!!.bytes() else response.body() as ByteArray?)!!,
                        call.request().url.toString())
                    var errorObject: ErrorObject? = null
                    try {
                        errorObject = JacksonJsoner.readError(responseData) as ErrorObject
                    } catch (t: Throwable) {
                        Assert.fail(t)
                    }
                    container.onError(RequestRetrier.MapiError.SERVER_RESPONSE_ERROR, ErrorObject().apply {
                        // Fields missing from the parsed error fall back to the HTTP status and a
                        // generic message.
                        code = errorObject?.code ?: response.code()
                        message = errorObject?.message ?: "Server does not respond"
                        user_message = errorObject?.user_message
                        title = errorObject?.title
                        details = errorObject?.details
                    })
                } else {
                    try {
                        val bodyBytes = response.errorBody()!!.bytes()
                        // Error bodies are protobuf unless JSON is forced.
                        val result = ProtoParser.decode(bodyBytes, PiviErrorObject::class.java)
                        result.error?.let { if (!noErrorLogging) L.e(it) }
                        val piviErrorObject = result.result as PiviErrorObject?
                        container.onError(RequestRetrier.MapiError.SERVER_RESPONSE_ERROR, ErrorObject().apply {
                            code = piviErrorObject?.code ?: response.code()
                            message = piviErrorObject?.message ?: "Server does not respond"
                            user_message = piviErrorObject?.user_message
                        })
                    } catch (t: Throwable) {
                        if (!noErrorLogging) L.e(t)
                        container.onError(RequestRetrier.MapiError.SERVER_RESPONSE_ERROR, ErrorObject().apply {
                            code = response.code()
                            message = runCatching { response.errorBody()?.string() }.getOrNull() ?: "Server does not respond"
                        })
                    }
                }
            } else {
                container.onError(RequestRetrier.MapiError.SERVER_RESPONSE_ERROR, ErrorObject().apply {
                    code = response.code()
                    message = response.errorBody()?.string() ?: "Server does not respond"
                })
            }
        }
    }
}
