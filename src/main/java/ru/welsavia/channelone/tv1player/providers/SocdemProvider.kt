/*
 * Fetches socio-demographic data for a channel from a remote API and caches it per EPG id in
 * preferences. The cached record is read back for its expiry time, its recheck flag and its
 * parameters. updateSocdemData fetches when the cached record asks for a recheck, when its expiry
 * has passed, when isStart is set, or when nothing is cached, because both readers then fall back
 * to values that force a request. The request runs on Dispatchers.IO with a Bearer token, and the
 * JSON "status" field chooses between caching and reporting, reporting only, or a warning.
 * Failures are logged and reported to the tracker rather than rethrown.
 */
package ru.welsavia.channelone.tv1player.providers

import android.content.Context

import com.google.gson.JsonObject

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

import ru.welsavia.channelone.tv1player.api.mappers.SocdemDataMapper
import ru.welsavia.channelone.tv1player.api.model.Socdem
import ru.welsavia.channelone.tv1player.api.model.SocioDemographic
import ru.welsavia.channelone.tv1player.tracker.internal.ValvoroStatisticTracker
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.PreferencesManager
import ru.welsavia.channelone.tv1player.util.StringUtils
import ru.welsavia.channelone.tv1player.util.await

object SocdemProvider {

    private const val TAG = "SOCDEM_PROVIDER"
    private const val STATUS = "status"
    private const val BEARER = "Bearer"

    /**
     * The record is stored in its toString form, and the readers parse it back with
     * StringUtils.toSocioDemographics, so the two formats must stay in step.
     */
    internal fun saveSocdemData(socioDemographic: SocioDemographic, epgId: String) {
        PreferencesManager.setSocdemData(epgId, socioDemographic.toString())
    }

    /**
     * Returns Long.MIN_VALUE when nothing is cached or parsing gives null, so any current time
     * counts as expired.
     */
    private fun getExpiryTimestamp(epgId: String) =
            PreferencesManager.getSocdemData(epgId)?.let { StringUtils.toSocioDemographics(it) }?.expiryDateTimestamp
                    ?: Long.MIN_VALUE

    /**
     * Defaults to true when no record exists, which forces a fetch.
     */
    private fun needToRecheck(epgId: String) =
            PreferencesManager.getSocdemData(epgId)?.let { StringUtils.toSocioDemographics(it) }?.recheckOnChannelChange
                    ?: true

    /**
     * Returns an empty map when no data is cached for this epgId.
     */
    fun getSocdemParamsByEpgId(epgId: String) = PreferencesManager.getSocdemData(epgId)
            ?.let { StringUtils.toSocioDemographics(it) }?.socdemProperties
            ?: mapOf()

    suspend fun updateSocdemData(
            context: Context?,
            socdem: Socdem,
            socdemApiUrl: String,
            isStart: Boolean = false,
            httpClient: Retrofit,
            apiMustacheResolver: ApiMustacheResolver,
            epgId: String,
            valvoroStatisticTracker: ValvoroStatisticTracker?,
    ) {
        // A null context means no request is made and no tracker event is sent.
        if (context == null) return
        val currentTimeStamp = Date().time
        // For example, with recheck false, expiry 1000, now 900 and isStart false, this is false
        // and the method returns; at now 1000 it fetches.
        val shouldReceiveSocdemData = needToRecheck(epgId) || currentTimeStamp >= getExpiryTimestamp(epgId) || isStart
        if (!shouldReceiveSocdemData) return

        withContext(Dispatchers.IO) {
            valvoroStatisticTracker?.socdemRequest()
            // Set before building the URL so the resolver holds this channel's epgId when
            // createValidUrl runs.
            apiMustacheResolver.epgId = epgId
            val validUrl = apiMustacheResolver.createValidUrl(socdemApiUrl)
            val socdemApi = httpClient.create(SocdemApi::class.java)
            try {
                val socdemJsonElement = socdemApi.getSocdemData(
                        "$BEARER ${socdem.token}",
                        validUrl
                ).await()
                // A null body or a missing status field falls to the else branch and logs "null".
                when (val status = socdemJsonElement?.get(STATUS)?.asString) {
                    Status.SUCCESS.value -> {
                        // Only success replaces the cache; no_info leaves any earlier record in
                        // place.
                        val socioDemographic = SocdemDataMapper.map(socdemJsonElement, socdem.socdemParamsMap)
                        saveSocdemData(socioDemographic, epgId)
                        // The tracker receives the whole raw response, Base64-encoded.
                        valvoroStatisticTracker?.setSocdemParams(StringUtils.base64Encode(socdemJsonElement.toString()))
                        valvoroStatisticTracker?.socdemLoad()
                    }
                    Status.NO_INFO.value -> {
                        valvoroStatisticTracker?.setSocdemParams(StringUtils.base64Encode(socdemJsonElement.toString()))
                        valvoroStatisticTracker?.socdemLoad()
                    }
                    else -> Loggi.w(
                            TAG,
                            "Unknown status from Socdem response: $status"
                    )
                }

            } catch (exception: Exception) {
                // Any exception from the try block ends here, so callers never see it.
                Loggi.e(TAG, "Error while fetching Socdem data: ${exception.message}")
                valvoroStatisticTracker?.socdemError(exception)
            }
        }
    }

    interface SocdemApi {
        @GET
        fun getSocdemData(
                @Header("Authorization")
                token: String?,
                @Url
                url: String?,
        ): Call<JsonObject>
    }

    /**
     * Each value must match the "status" string in the response exactly.
     */
    enum class Status(val value: String) {
        SUCCESS("success"),
        NO_INFO("no_info")
    }

}
