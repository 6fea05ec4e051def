/*
 * Describes one season entry of a compilation, and CompilationObjectInfo keeps these in its
 * seasons array. Every field is nullable and starts as null, so callers must handle null for each
 * value they read. Several fields carry an explicit snake_case jsonKey on @Value.
 */
package ru.valvonex.models.promo

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.ReleaseInfo
import ru.valvonex.processor.Value

class PromoCompilationSeason : BaseValue() {
    @Value
    @JvmField
    var description: String? = null

    @Value(jsonKey = "subscription_ids")
    @JvmField
    var subscriptionIds: IntArray? = null

    @Value
    @JvmField
    var hru: String? = null

    @Value
    @JvmField
    var fake: Boolean? = null

    @Value
    @JvmField
    var title: String? = null

    @Value(jsonKey = "episode_count")
    @JvmField
    var episodeCount: Int? = null

    @Value
    @JvmField
    var number: Int? = null

    /**
     * Stored as a Long, unlike the Int counters around it.
     */
    @Value(jsonKey = "season_release_date")
    @JvmField
    var seasonReleaseDate: Long? = null

    @Value(jsonKey = "max_episode")
    @JvmField
    var maxEpisode: Int? = null

    /**
     * Paired with maxEpisode; both are nullable on their own, so a range can be only half known.
     */
    @Value(jsonKey = "min_episode")
    @JvmField
    var minEpisode: Int? = null

    @Value
    @JvmField
    var seasonId: Int? = null

    @Value(jsonKey = "used_to_be_paid")
    @JvmField
    var usedToBePaid: Boolean? = null

    @Value(jsonKey = "content_paid_types")
    @JvmField
    var contentPaidTypes: Array<ContentPaidType>? = null

    @Value
    @JvmField
    var purchasable: Boolean? = null

    @Value(jsonKey = "ivi_release_info")
    @JvmField
    var iviReleaseInfo: ReleaseInfo? = null
}
