/*
 * Converts the API restrictions response into RestrictionData. Each restriction model goes through
 * mapRestriction, which multiplies its timestamps by 1000 and strips null items from the country
 * and geo lists via normalizeStringList. A missing response or restriction list gives an empty
 * list, and a missing current timestamp becomes NOT_VALID_TIME_STAMP.
 */
package ru.welsavia.channelone.tv1player.player.model.mapper

import kotlin.jvm.JvmStatic

import ru.welsavia.channelone.tv1player.api.model.RestrictionApiModel
import ru.welsavia.channelone.tv1player.api.model.RestrictionsResult
import ru.welsavia.channelone.tv1player.player.model.Restriction
import ru.welsavia.channelone.tv1player.player.model.RestrictionData

object RestrictionDataMapper {
    /**
     * Used when the response or its currentTs is null.
     */
    private const val NOT_VALID_TIME_STAMP = -1L

    @JvmStatic
    fun mapApiResultToRestriction(restrictionApiResult: RestrictionsResult?): RestrictionData {
        val restrictions = mapRestrictions(restrictionApiResult)
        // Here the multiplication comes before toLong, whereas mapRestriction converts to Long
        // first and then multiplies.
        val currentTimeStamp = restrictionApiResult?.currentTs?.times(1_000)?.toLong() ?: NOT_VALID_TIME_STAMP
        return RestrictionData(restrictions, currentTimeStamp)
    }

    private fun mapRestriction(restriction: RestrictionApiModel?): Restriction {
        // A null entry still contributes an element, so the result keeps one Restriction per input
        // entry.
        if (restriction == null) {
            return Restriction.createEmptyRestrictionList()
        }
        // A missing begin or end becomes -1; e.g. a beginTs of 100 becomes 100000.
        val beforeWatchInterval = restriction.beginTs?.toLong()?.times(1_000) ?: -1L
        val afterWatchInterval = restriction.endTs?.toLong()?.times(1_000) ?: -1L
        val allowedCountries = normalizeStringList(restriction.allowedCountries)
        val allowedGeo = normalizeStringList(restriction.allowedGeo)
        val forbiddenCountries = normalizeStringList(restriction.forbiddenCountries)
        val forbiddenGeo = normalizeStringList(restriction.forbiddenGeo)
        // A missing flag counts as broadcasting not allowed.
        val broadcastingAllowed = restriction.broadcastingAllowed ?: false

        return Restriction(
            beginTs = beforeWatchInterval,
            endTs = afterWatchInterval,
            allowedCountries = allowedCountries,
            allowedGeo = allowedGeo,
            forbiddenCountries = forbiddenCountries,
            forbiddenGeo = forbiddenGeo,
            broadcastingAllowed = broadcastingAllowed
        )
    }

    private fun mapRestrictions(restrictionApiResult: RestrictionsResult?): List<Restriction> {
        val list = mutableListOf<Restriction>()
        restrictionApiResult?.restrictionApiModels?.forEach { value ->
            list.add(mapRestriction(value))
        }
        return list
    }

    // drops null entries; a missing list becomes an empty one
    private fun normalizeStringList(list: List<String?>?): List<String> {
        val result = mutableListOf<String>()
        list?.forEach {
            if (it == null) return@forEach
            result.add(it)
        }
        return result
    }
}
