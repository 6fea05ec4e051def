/*
 * Fetches household socio-demographic data over HTTP and caches it in one private
 * SharedPreferences file. updateMediahillsData decides whether a fetch is due from the stored
 * recheck flag, the stored expiry and isStart. It then builds the URL through ApiMustacheResolver
 * and calls MediahillsApi with a bearer token. On a "success" status, saveMediahillsData stores
 * the expiry, the recheck flag, and the ages and genders as colon-joined strings. getAges and
 * getGenders read those strings back, with "" as the default.
 */
package ru.welsavia.channelone.tv1player.providers

import android.content.Context

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

import ru.welsavia.channelone.tv1player.api.entries.MediahillsResult
import ru.welsavia.channelone.tv1player.api.entries.MediahillsResult.SocioDemographic
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.TimeUtils
import ru.welsavia.channelone.tv1player.util.await

/**
 * Provides persistent storage for [MediahillsResult].
 * Infers expiry timestamp based on the data from the Mediahills API.
 */
public object MediahillsProvider {

    private const val MEDIAHILLS_PREFS_NAME = "mediahills_prefs"
    private const val EXPIRY_TIMESTAMP = "expiry_timestamp"
    private const val MEMBERS_AGE = "members_age"
    private const val MEMBERS_GENDER = "members_gender"
    private const val RECHECK_ON_CHANNEL_CHANGE = "recheck_on_channel_change"

    private const val BEARER = "Bearer"

    public interface MediahillsApi {
        @GET
        fun getMediahillsData(
            @Header("Authorization") token: String,
            @Url url: String?,
        ): Call<MediahillsResult>?
    }

    /**
     * Null entries and null ages are dropped before joining, so ages 35, null, 10 give "35:10"; an
     * empty or null list gives "".
     */
    private fun extractAges(socioDemographic: List<SocioDemographic?>?): String {
        if (socioDemographic == null) {
            return ""
        }
        return socioDemographic.mapNotNull { demographic -> demographic?.age }
            .joinToString(":")
    }

    private fun extractGenders(socioDemographic: List<SocioDemographic?>?): String {
        if (socioDemographic == null) {
            return ""
        }
        return socioDemographic.mapNotNull { demographic -> demographic?.gender }
            .joinToString(":")
    }

    private fun getExpiryTimestamp(context: Context): Long {
        val prefs = context.getSharedPreferences(MEDIAHILLS_PREFS_NAME, Context.MODE_PRIVATE)
        // With no stored expiry the default Long.MAX_VALUE makes the data never expire, so only
        // isStart or the recheck flag can trigger a fetch.
        return prefs.getLong(EXPIRY_TIMESTAMP, Long.MAX_VALUE)
    }

    private fun needToRecheck(context: Context): Boolean {
        val prefs = context.getSharedPreferences(MEDIAHILLS_PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getBoolean(RECHECK_ON_CHANNEL_CHANGE, false)
    }

    internal fun saveMediahillsData(context: Context, mediahillsResult: MediahillsResult) {
        val prefs = context.getSharedPreferences(MEDIAHILLS_PREFS_NAME, Context.MODE_PRIVATE)
        val edit = prefs.edit()
        // If parsing fails, the expiry key is left untouched, so any earlier stored expiry stays
        // in force.
        val expiryTimestamp = TimeUtils.stringToDate(
            mediahillsResult.expiryDate,
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            true,
        )?.time

        if (expiryTimestamp != null) {
            edit.putLong(EXPIRY_TIMESTAMP, expiryTimestamp)
        }
        // A missing recheck value overwrites any previous flag with false.
        edit.putBoolean(
            RECHECK_ON_CHANNEL_CHANGE,
            mediahillsResult.recheckOnChannelChange ?: false,
        )
        edit.putString(
            MEMBERS_GENDER,
            extractGenders(mediahillsResult.socioDemographics),
        )
        edit.putString(
            MEMBERS_AGE,
            extractAges(mediahillsResult.socioDemographics),
        )
        // apply writes to disk asynchronously, but the getters in this process already see the new
        // values.
        edit.apply()
    }

    public fun getAges(context: Context): String {
        val prefs = context.getSharedPreferences(MEDIAHILLS_PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getString(MEMBERS_AGE, "") ?: ""
    }

    public fun getGenders(context: Context): String {
        val prefs = context.getSharedPreferences(MEDIAHILLS_PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getString(MEMBERS_GENDER, "") ?: ""
    }

    /**
     * Fetches Mediahills data using the provided [mediahillsUrl] and [mediahillsToken].
     * Fetches fresh data on start, when a recheck is requested, or when the stored data
     * has expired; otherwise it does nothing.
     */
    public suspend fun updateMediahillsData(
        context: Context?,
        mediahillsUrl: String?,
        mediahillsToken: String?,
        isStart: Boolean = false,
        httpClient: Retrofit,
        apiMustacheResolver: ApiMustacheResolver,
        epgId: String,
    ) {
        val now = Date().time
        // A null context skips the update entirely.
        if (context == null) return
        // A fetch happens if any one of three holds: a recheck was requested, now has reached the
        // stored expiry, or this is a start call.
        if (!needToRecheck(context) && now < getExpiryTimestamp(context) && !isStart) {
            return
        }
        withContext(Dispatchers.IO) {
            if (mediahillsUrl.isNullOrEmpty() || mediahillsToken.isNullOrEmpty()) {
                return@withContext
            }
            // The epg id is set on the resolver right before the URL is built from mediahillsUrl.
            apiMustacheResolver.setEpgId(epgId)
            val url = apiMustacheResolver.createValidUrl(mediahillsUrl)
            val api = httpClient.create(MediahillsApi::class.java)

            try {
                // The header is "Bearer " plus the token; a null call or null body returns without
                // saving.
                val response = api.getMediahillsData(
                    "$BEARER $mediahillsToken",
                    url,
                )
                    ?.await()
                    ?: return@withContext
                // Any other status leaves the cached values, expiry and recheck flag unchanged.
                if (response.status == "success") {
                    saveMediahillsData(context, response)
                }
            } catch (e: Exception) {
                // Failures are logged and swallowed, so the caller returns normally with the old
                // cache.
                Loggi.e("MEDIAHILLS_PROVIDER", e)
            }
        }
    }
}
