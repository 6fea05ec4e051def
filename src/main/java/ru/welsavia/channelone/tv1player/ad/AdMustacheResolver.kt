/*
 * Fills ad mustache placeholders in URLs and request parameters with runtime values. Each public
 * method rebuilds its substitution map from MustacheUtils, the current EPG program, the caller's
 * two random values and the constructor's session map. prepareUrl URL-encodes the values.
 * prepareParamsList inserts them raw, fills random mustaches through MustacheUtils and strips
 * unsupported ones.
 */
package ru.welsavia.channelone.tv1player.ad

import android.net.Uri
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.tracker.internal.model.MustacheUtils
import ru.welsavia.channelone.tv1player.tracker.internal.model.Mustache

class AdMustacheResolver(
    private val epgProvider: EpgProvider?,
    private val currentSessionMustaches: Map<String, String>
) {

    /**
     * Creates map - [Mustache] type to [String] that contain mustaches and values and accept from Ad Engine
     * Contains only mustaches have values in runtime
     */
    private fun initAdMustaches(
        randU32Int: String,
        prUInt: String
    ): Map<String, String> {
        val mutableMustachesMap = hashMapOf<Mustache, String>()

        mutableMustachesMap[Mustache.INSTANT_RAND_U32INT] = randU32Int
        mutableMustachesMap[Mustache.PR] = prUInt
        mutableMustachesMap[Mustache.ADFOX_EID3] = MustacheUtils.eid3
        // A null lpdid becomes an empty string, so its mustache is still replaced, only with
        // nothing.
        mutableMustachesMap[Mustache.LPD_ID] = MustacheUtils.lpdid ?: ""
        mutableMustachesMap[Mustache.SESSION_ID] = MustacheUtils.sessionId
        mutableMustachesMap[Mustache.UID] = MustacheUtils.userId
        mutableMustachesMap[Mustache.SDK_VERSION] = MustacheUtils.sdkVersion

        // Without a provider or a current program, the four contractor mustaches get no entry and
        // are left untouched by this map.
        epgProvider?.getCurrentProgram()?.let { program ->
            val contractorProjectId: String? = program.programIdContractor
            val contractorSeasonId: String? = program.seasonIdContractor
            // Category ids are joined by colons, so ids 12 and 7 give "12:7". An empty list gives
            // an empty string, which the check below skips.
            val contractorCategoryId: String? = program.categories?.joinToString(":") { category -> category.categoryIdInContractorEpg }
            val contractorEpisodeId: String? = program.episodes?.joinToString(":") { episode -> episode.num }
            if (!contractorProjectId.isNullOrEmpty())
                mutableMustachesMap[Mustache.CONTRACTOR_PROJECT_ID] = contractorProjectId
            if (!contractorSeasonId.isNullOrEmpty())
                mutableMustachesMap[Mustache.CONTRACTOR_SEASON_ID] = contractorSeasonId
            if (!contractorCategoryId.isNullOrEmpty())
                mutableMustachesMap[Mustache.CONTRACTOR_CATEGORY_ID] = contractorCategoryId
            if (!contractorEpisodeId.isNullOrEmpty())
                mutableMustachesMap[Mustache.CONTRACTOR_EPISODE_ID] = contractorEpisodeId
        }

        mutableMustachesMap[Mustache.MEMBERS_AGE] = MustacheUtils.ages
        mutableMustachesMap[Mustache.MEMBERS_GENDER] = MustacheUtils.genders

        // The session map is added last, so its values win over generated ones for any shared key.
        return mutableMustachesMap.mapKeys { it.key.mustacheKey }.plus(currentSessionMustaches)
    }

    /**
     * Some macros that aren't supported by Valvoro SDK for Android
     * So we should replace them with empty value
     */
    private fun initUnknownOrNoDataMustaches(url: String): String {
        // The key is used as a regular expression, so every match of its pattern is deleted, not
        // just one literal occurrence.
        return url.replace(Mustache.UNKNOWN_MUSTACHE.mustacheKey.toRegex(), "")
    }

    fun getParamsFormAdEngine(randomUInt: String, prUInt: String): Map<String, String> {
        val mapForAdEngine = initAdMustaches(randomUInt, prUInt)

        val stringMapForAdEngine = hashMapOf<String, String>()

        for ((key, value) in mapForAdEngine) {

            stringMapForAdEngine[key] = value
        }

        // Session values are added again, so they still take precedence in the returned copy.
        return stringMapForAdEngine + currentSessionMustaches
    }

    /**
     * Edits the caller's map in place and returns that same instance. Only values change, never
     * keys, so writing during iteration leaves the map's structure intact.
     */
    fun prepareParamsList(params: HashMap<String, String>, randomUInt: String, prUInt: String): HashMap<String, String> {

        for ((mustacheKey, mustacheValue) in initAdMustaches(randomUInt, prUInt)) {
            for (entry in params.entries) {
                params[entry.key] = entry.value.replace(mustacheKey, mustacheValue, ignoreCase = true)
            }
        }

        MustacheUtils.replaceRandomMustachesFromParams(params)

        for (entry in params.entries) {
            params[entry.key] = initUnknownOrNoDataMustaches(entry.value)
        }

        return params
    }

    fun prepareUrl(url: String, randomUInt: String, prUInt: String): String {

        var urlWithMustaches: String = url

        for ((mustacheKey, mustacheValue) in initAdMustaches(randomUInt, prUInt)) {
            // Keys match regardless of case, and each key is tried once, in the map's iteration
            // order.
            urlWithMustaches = urlWithMustaches.replace(mustacheKey, Uri.encode(mustacheValue), ignoreCase = true)
        }

        urlWithMustaches = MustacheUtils.replaceUniRandomMustaches(urlWithMustaches)

        return urlWithMustaches
    }

}
