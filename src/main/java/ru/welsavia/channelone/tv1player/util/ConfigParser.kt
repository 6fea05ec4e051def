/*
 * Downloads the remote player config as text, records its SHA-256 checksum with the mustache
 * resolver, and decodes it into a JSON-RPC wrapped config. Failures come back as ParserResult
 * cases instead of thrown exceptions, so the caller branches on the sealed type.
 */
package ru.welsavia.channelone.tv1player.util

import android.webkit.URLUtil

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request

import ru.welsavia.channelone.tv1player.api.entries.RemoteConfig
import ru.welsavia.channelone.tv1player.api.model.Config
import ru.welsavia.channelone.tv1player.api.model.JsonRpcResult
import ru.welsavia.channelone.tv1player.util.StringUtils.sha256
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver

class ConfigParser(private val httpClient: OkHttpClient) {

    sealed class ParserResult {
        object IncorrectUrlError : ParserResult()
        object NetworkError : ParserResult()
        object ParserError : ParserResult()
        data class Finish(val config: JsonRpcResult<Config<RemoteConfig>>) : ParserResult()
    }

    suspend fun parse(
        remoteConfigUrl: String,
        apiMustacheResolver: ApiMustacheResolver
    ): ParserResult = withContext(Dispatchers.IO) {

        if (!URLUtil.isValidUrl(remoteConfigUrl)) {
            return@withContext ParserResult.IncorrectUrlError
        }

        val displayableForms: String
        try {
            val request = Request.Builder()
                .url(remoteConfigUrl)
                .build()
            val response = httpClient.newCall(request).execute()

            // A non-success status closes the response and gives NetworkError, and so does any
            // exception from the call or the body read. A null body gives ParserError.
            if (!response.isSuccessful) {
                response.close()
                return@withContext ParserResult.NetworkError
            }

            displayableForms = response.body?.string()
                ?: return@withContext ParserResult.ParserError
        } catch (e: Exception) {
            return@withContext ParserResult.NetworkError
        }

        // The checksum is set before decoding, so it is updated even when the text then fails to
        // parse.
        apiMustacheResolver.setConfigCheckSum(displayableForms.sha256())

        try {
            // The anonymous TypeToken keeps the nested generic types at runtime, which a plain
            // class argument would lose to erasure. Any Gson failure becomes ParserError.
            return@withContext ParserResult.Finish(
                Gson().fromJson<JsonRpcResult<Config<RemoteConfig>>>(
                    displayableForms,
                    object : TypeToken<JsonRpcResult<Config<RemoteConfig>>>() {}.type
                )
            )
        } catch (e: Exception) {
            return@withContext ParserResult.ParserError
        }
    }
}
