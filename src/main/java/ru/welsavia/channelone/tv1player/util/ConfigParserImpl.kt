/*
 * Downloads a remote config over HTTP on the IO dispatcher, stores a SHA-256 checksum of the raw
 * body on the given resolver, and decodes that body with Gson as a JSON-RPC result. Each outcome
 * maps to a ParserResult: an invalid URL, a thrown or non-2xx request, a missing body, or
 * undecodable JSON.
 */
package ru.welsavia.channelone.tv1player.util

import android.webkit.URLUtil
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import ru.welsavia.channelone.tv1player.api.model.JsonRpcResult
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver

class ConfigParserImpl(
    private val httpClient: OkHttpClient
) : ConfigParser {

    override suspend fun parse(
        remoteConfigUrl: String,
        apiMustacheResolver: ApiMustacheResolver
    ): ConfigParser.ParserResult = withContext(Dispatchers.IO) {
        // The URL is checked before any request is built, so an invalid URL never reaches the
        // network.
        if (!URLUtil.isValidUrl(remoteConfigUrl)) {
            return@withContext ConfigParser.ParserResult.IncorrectUrlError
        }
        val configResponseBodyString: String = try {
            val request: Request = Request.Builder()
                .url(remoteConfigUrl)
                .build()
            val response: Response = httpClient.newCall(request).execute()
            if (!response.isSuccessful) {
                response.close()
                return@withContext ConfigParser.ParserResult.NetworkError
            }
            response.body?.string() ?: return@withContext ConfigParser.ParserResult.ParserError
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext ConfigParser.ParserResult.NetworkError
        }
        // The checksum is taken from the raw text before decoding, so it is updated even when
        // decoding then fails.
        apiMustacheResolver.configCheckSum = StringUtils.sha256(configResponseBodyString)
        return@withContext try {
            val jsonRpcResponse = Gson().fromJson(configResponseBodyString, JsonRpcResult::class.java)
            ConfigParser.ParserResult.Finish(jsonRpcResponse)
        } catch (e: Exception) {
            ConfigParser.ParserResult.ParserError
        }
    }
}
