package ru.welsavia.channelone.tv1player.providers

import android.content.Context

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Url

import ru.welsavia.channelone.tv1player.api.entries.Lpdid
import ru.welsavia.channelone.tv1player.tracker.internal.model.MustacheUtils
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.await

/**
 * Provides persistent storage for Adfox ad system data.
 * Implements lazy loading pattern for Lpdid:
 * - Lpdid is fetched from Adfox API only when [updateLpdid] is called
 * - Once fetched, it is persisted in SharedPreferences
 * - Subsequent requests return the cached value
 */
public object AdFoxProvider {

    private const val PREFS_NAME = "adfox_prefs"
    private const val PREFS_KEY_LPDID = "lpdid"
    private const val RAND_PLACEHOLDER = "{{rand}}"

    public interface AdApi {
        @GET
        fun getLpdid(@Url url: String?): Call<Lpdid>?
    }

    internal fun buildLpdidRequestUrl(adfoxGetIdUrl: String): String {
        // Keeps the separator captured before "t=xml", so "a?t=xml&r={{RAND}}" becomes
        // "a?t=json&r=" followed by a random value. Every "{{rand}}" is replaced, in any letter
        // case.
        return Regex("([?|&])t=xml").replace(adfoxGetIdUrl, "$1t=json")
            .replace(RAND_PLACEHOLDER, MustacheUtils.randomU32Int, ignoreCase = true)
    }

    private fun getLpdidFromStorage(context: Context): String? {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getString(PREFS_KEY_LPDID, null)
    }

    internal fun putLpdidToStorage(context: Context, lpdid: String) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit()
            .putString(PREFS_KEY_LPDID, lpdid)
            .apply()
    }

    /**
     * Returns the lpdid if it was previously fetched and stored in persistent storage.
     * Does NOT wait for [updateLpdid] to finish - returns null if not yet fetched.
     */
    public fun getLpdid(context: Context): String? = getLpdidFromStorage(context)

    /**
     * Fetches lpdid from Adfox API and stores it in persistent storage.
     * If lpdid already exists, does nothing.
     */
    public suspend fun updateLpdid(
        context: Context,
        adfoxGetIdUrl: String?,
        httpClient: Retrofit,
    ) {
        // Once an lpdid is stored it is never fetched again, so this check runs before any switch
        // to the IO dispatcher.
        if (getLpdidFromStorage(context) != null) {
            return
        }

        withContext(Dispatchers.IO) {
            if (adfoxGetIdUrl.isNullOrEmpty()) {
                return@withContext
            }

            val api = httpClient.create(AdApi::class.java)
            try {
                // replace the "t=xml" query parameter with "t=json" and fill in the random placeholder
                val url: String = buildLpdidRequestUrl(adfoxGetIdUrl)
                // A null call, body or value stores nothing, so a later call tries again.
                val lpdid = api.getLpdid(url)?.await()?.value ?: return@withContext
                putLpdidToStorage(context, lpdid)
            } catch (e: Exception) {
                // Failures are only logged and not rethrown. Storage stays empty, so the next call
                // retries.
                Loggi.e("ADFOX_PROVIDER", e)
            }
        }
    }
}
