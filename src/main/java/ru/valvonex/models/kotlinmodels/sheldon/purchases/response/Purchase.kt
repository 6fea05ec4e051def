/*
 * Describes one purchased item, which may be a video, compilation, season or collection. It also
 * carries price and time values as plain strings. The content property picks a single item in the
 * order video, compilation, season, collection, and id and title read from that pick. The kind
 * property applies its own checks and returns a numeric code.
 */
package ru.valvonex.models.kotlinmodels.sheldon.purchases.response

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.common.SheldonCollection
import ru.valvonex.models.kotlinmodels.sheldon.common.SheldonCompilation
import ru.valvonex.models.kotlinmodels.sheldon.common.SheldonContent
import ru.valvonex.models.kotlinmodels.sheldon.common.SheldonSeason
import ru.valvonex.models.kotlinmodels.sheldon.common.SheldonVideo
import ru.valvonex.processor.Value

class Purchase : BaseValue() {
    @Value
    @JvmField
    var collection: SheldonCollection? = null

    @Value
    @JvmField
    var compilation: SheldonCompilation? = null

    @Value(jsonKey = "finish_time")
    @JvmField
    var finishTime: String? = null

    @Value(jsonKey = "first_watch_time")
    @JvmField
    var firstWatchTime: String? = null

    @Value
    @JvmField
    var price: String? = null

    @Value(jsonKey = "purchase_time")
    @JvmField
    var purchaseTime: String? = null

    @Value
    @JvmField
    var season: SheldonSeason? = null

    @Value(jsonKey = "start_time")
    @JvmField
    var startTime: String? = null

    @Value
    @JvmField
    var video: SheldonVideo? = null

    /**
     * Returns the first non-null item in this order, so a video wins even when a compilation is
     * also set. It is null when all four are null.
     */
    val content: SheldonContent?
        get() = video ?: compilation ?: season ?: collection

    /**
     * Returns -1 when no content is set.
     */
    val id: Int
        get() = content?.getId() ?: -1

    // Numeric content type: 1 - video, 2 - compilation (also a season of one), 4 - collection
    val kind: Int
        get() = when {
            video != null -> 1
            // A season counts as kind 2 only when it has a compilation. A bare season falls to -1,
            // even though content and id still come from that season.
            compilation != null || season?.compilation != null -> 2
            collection != null -> 4
            else -> -1
        }

    /**
     * Returns an empty string rather than null when nothing is set or the title is missing.
     */
    val title: String
        get() = content?.getContentTitle().orEmpty()

    /**
     * True whenever a season is present, even if a video is also set.
     */
    val isSeason: Boolean
        get() = season != null

    val isCollection: Boolean
        get() = collection != null

    companion object
}
