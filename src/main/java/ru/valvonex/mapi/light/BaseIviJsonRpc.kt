/*
 * Requests advertisement lists over JSON-RPC and returns either an AdvList or null after an error
 * check. getAdvList gets its client from the open two-argument createClient, so a subclass
 * override changes every request. That method rewrites the URL through UrlReplacer, reuses the
 * OkHttp client from OkHttpHolder and attaches a JsonRpcRequestHandler that sets the User-Agent
 * and writes each exchange to AppLogger. The companion holds mutable process-wide state: the
 * shared instance, and the sUseGetOrder and sAdrOrderId pair that picks which remote method
 * getAdvList calls.
 */
package ru.valvonex.mapi.light

import android.os.Build
import androidx.annotation.RequiresApi
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.Response
import org.alexd.jsonrpc.JSONRPCClient
import org.alexd.jsonrpc.JSONRPCException
import org.alexd.jsonrpc.JSONRPCHttpClient
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.logging.AdditionalAdvParameters
import ru.valvonex.logging.L
import ru.valvonex.logging.applog.AppLogger
import ru.valvonex.mapi.Requester
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.models.AppLog
import ru.valvonex.models.IAdvDatabase
import ru.valvonex.models.adv.Adv
import ru.valvonex.models.adv.AdvBlockType
import ru.valvonex.models.adv.AdvList
import ru.valvonex.models.response.ErrorObject
import ru.valvonex.models.rpc.RpcAdvContext
import ru.valvonex.tools.OkHttpHolder
import ru.valvonex.tools.UrlReplacer
import ru.valvonex.utils.Assert

/**
 * StandardCharsets, used for UTF8 below, exists on Android only from API 19 (KitKat).
 */
@RequiresApi(api = Build.VERSION_CODES.KITKAT)
abstract class BaseIviJsonRpc {

    /**
     * Uses the same 10000 fallback timeout that getAdvList uses when its timeout is not positive.
     */
    fun createClient(url: String): JSONRPCClient {
        return createClient(url, 10000)
    }

    /**
     * Sends contentId, an advertising parameter object, the advType derived from blockType and
     * breakId; JSON-RPC, JSON and IO failures reach the caller as exceptions.
     */
    @Throws(JSONException::class, JSONRPCException::class, IOException::class)
    fun getAdvList(rpcAdvContext: RpcAdvContext, database: IAdvDatabase?,
                   contentId: Int, blockType: AdvBlockType?, timeout: Int, userAbBucket: String?,
                   isRemote: Boolean, breakId: String, peleParameters: String
    ): AdvList? {
        // The database must be non-null, although only the da.adv.get branch passes it on.
        Assert.assertNotNull(database)
        
        // A timeout of 0 or below falls back to 10000, so timeout 0 or -5 gives 10000 and 3000
        // stays 3000.
        val client = createClient(JSON_RPC_URL, if(timeout > 0) timeout else 10000)

        val method: String
        val adv: JSONArray?

        val advType = Adv.getAdvType(blockType)

        // While sUseGetOrder is set, the call sends sAdrOrderId and only the app version, and
        // ignores database, userAbBucket, subsite and peleParameters.
        if(sUseGetOrder) {
            method = "da.adv.get_order"
            adv = client.callJSONArray(method, contentId, sAdrOrderId,
                JSONObject().put("app_version", AppConfiguration.getAppVersion(rpcAdvContext.getAppVersion(isRemote))), advType, breakId)
        } else {
            method = "da.adv.get"
            // Both the app version and the subsite come from the context and depend on isRemote.
            val advParams = rpcAdvContext.createJson(database, userAbBucket, AppConfiguration.getAppVersion(rpcAdvContext.getAppVersion(isRemote)),
                                                     AppConfiguration.getSubsite(rpcAdvContext.getSubsiteId(isRemote)), peleParameters)
            // Runs after createJson and before the call, so the extra parameters are part of the
            // request.
            AdditionalAdvParameters.INSTANCE.fill(advParams)
            adv = client.callJSONArray(method, contentId, advParams, advType, breakId)
        }

        // A null array becomes an empty string, which does not start with "{error", so the AdvList
        // branch gets a null array.
        val answer = adv?.toString() ?: ""
        // Answers beginning with "{error" are read as an ErrorObject and passed to
        // Requester.checkErrors, and the method then returns null.
        return if (answer.startsWith("{error")) {
            Requester.checkErrors(JacksonJsoner.read(answer, ErrorObject::class.java), "da.adv.get")
            null
        } else {
            L.d("Advertisement requested..")
            L.d(answer)
            AdvList(blockType, adv)
        }
    }

    /**
     * Rewrites the URL before logging and asserting it. Each call builds a new JSON-RPC client
     * with its own interceptor and uses the same timeout for both the connection and the whole
     * call.
     */
    open fun createClient(inUrl: String, timeout: Int): JSONRPCClient {
        val url = UrlReplacer.applyUrlReplacement(inUrl)

        L.d("JSONRPC url: ", url)
        Assert.assertNotNull(url)

        return JSONRPCHttpClient.Builder()
            .httpClient(OkHttpHolder.sProvider.provide())
            .serviceUri(url)
            .interceptor(JsonRpcRequestHandler())
            .connectionTimeout(timeout)
            .callTimeout(timeout)
            .build()
    }

    // Writes every light server request with its timing and response body to the app log
    class JsonRpcRequestHandler : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // header() replaces any User-Agent already on the request instead of adding a second
            // one.
            val original = chain.request()
            val request = original.newBuilder()
                .header("User-Agent", "MovieAndroid")
                .build()

            // Only chain.proceed is timed, so reading the body below is not part of mResponseTime.
            val currentTime = System.currentTimeMillis()
            val response = chain.proceed(request)
            val requestTime = System.currentTimeMillis() - currentTime
            L.d("Request was executed in ", requestTime, " milliseconds")

            val log = AppLog()
            log.mRequestDate = currentTime
            log.mRequestType = "light_server"
            log.mHttpMethod = request.method
            log.mRequestUrl = request.url.toString()
            log.mParams = request.body.toString()
            log.mResponseCode = response.code
            with(response.body) {
                if(this != null) {
                    val source = source()
                    // Asks for the whole body so the source buffer holds all of it. Reading a
                    // clone leaves that buffer intact, so the caller can still consume the
                    // returned response.
                    source.request(Long.MAX_VALUE)
                    val buffer = source.buffer
                    // Uses the charset from the response Content-Type and falls back to UTF-8 when
                    // there is none.
                    val charset = contentType()?.charset(UTF8) ?: UTF8
                    log.mResponseMessage = buffer.clone().readString(charset)
                }
            }
            log.mResponseTime = requestTime
            AppLogger.getInstance().log(log)

            return response
        }
    }

    /**
     * All of these are plain static fields with no synchronization, and any caller can change
     * them.
     */
    companion object {
        const val JSON_RPC_URL = "https://api.videoservice.example/light/"
        @JvmField
        val UTF8: Charset = StandardCharsets.UTF_8

        @JvmField
        var instance: BaseIviJsonRpc? = null

        /**
         * Sent only in the da.adv.get_order call.
         */
        @JvmField
        var sAdrOrderId: Int = 0
        /**
         * Chooses between da.adv.get_order (true) and da.adv.get (false) on every getAdvList call.
         */
        @JvmField
        var sUseGetOrder: Boolean = false

        /**
         * Generic types are erased, so this cast checks nothing; a wrong T shows up as a
         * ClassCastException where the caller uses the result.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T> getInstance(tClsCastTo: Class<T>?): T? {
            return instance as T?
        }
    }
}
