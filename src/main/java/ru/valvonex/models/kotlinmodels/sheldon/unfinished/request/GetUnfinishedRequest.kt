/*
 * Describes a request for unfinished content: pagination, include and exclude filters of the same
 * filter type, and flags for upcoming episodes and new-episode counts.
 */
package ru.valvonex.models.kotlinmodels.sheldon.unfinished.request

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.common.Pagination
import ru.valvonex.processor.Value

class GetUnfinishedRequest : BaseValue() {
    @JvmField
    @Value
    var pagination: Pagination? = null
    @JvmField
    @Value(jsonKey = "show_upcoming_episode")
    var showUpcomingEpisode: Boolean? = null
    @JvmField
    @Value(jsonKey = "filters_include")
    var filtersInclude: UnfinishedFilters? = null
    @JvmField
    @Value(jsonKey = "filters_exclude")
    var filtersExclude: UnfinishedFilters? = null

    /**
     * This flag is non-null and false by default, unlike the nullable fields above.
     */
    @JvmField
    @Value(jsonKey = "show_new_episodes_count")
    var showNewEpisodesCount = false
}
