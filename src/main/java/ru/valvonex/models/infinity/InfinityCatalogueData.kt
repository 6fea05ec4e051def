/*
 * Holds catalogue details for one content item or compilation, read from JSON, and exposes them
 * through IReleaseInfoWrapper and IReleaseInfoHolder. The two date strings are parsed on every
 * call rather than cached, and the kind enum is reduced to its integer code. The object returns
 * itself as its own release info and reports an empty season list, so callers of those interfaces
 * can treat a catalogue entry like other release records.
 */
package ru.valvonex.models.infinity

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.ContentShield
import ru.valvonex.models.content.IReleaseInfoHolder
import ru.valvonex.models.content.IReleaseInfoWrapper
import ru.valvonex.models.content.SeasonExtraInfo
import ru.valvonex.processor.Value
import ru.valvonex.utils.DateUtils

class InfinityCatalogueData : BaseValue(), IReleaseInfoWrapper, IReleaseInfoHolder {

    @JvmField
    @Value
    var id: Int? = null

    @JvmField
    @Value
    var title: String? = null

    @JvmField
    @Value
    var synopsis: String? = null

    @JvmField
    @Value(jsonKey = "share_link")
    var shareLink: String? = null

    @JvmField
    @Value
    var rating: Float? = null

    @JvmField
    @Value
    var restrict: Int? = null

    @JvmField
    @Value(jsonKey = "title_image")
    var titleImage: Array<InfinityBaseImage>? = null

    @JvmField
    @Value
    var genres: IntArray? = null

    @JvmField
    @Value
    var posters: Array<InfinityBaseImage>? = null

    @JvmField
    @Value(jsonKey = "date_interval_max")
    var dateIntervalMax: String? = null

    @JvmField
    @Value(jsonKey = "date_interval_min")
    var dateIntervalMin: String? = null

    @JvmField
    @Value(jsonKey = "seasons_count")
    var seasonsCount: Int? = null

    @JvmField
    @Value
    var shields: Array<ContentShield>? = null

    @JvmField
    @Value(jsonKey = "short_description")
    var shortDescription: String? = null

    @JvmField
    @Value
    var kind: InfinityCatalogueKind? = null

    /**
     * Parses the short date string and turns it into a timestamp; a null string yields 0.
     * getDateIntervalMin below does the same for the lower bound.
     */
    override fun getDateIntervalMax(): Long = dateIntervalMax?.let { DateUtils.getTimestamp(DateUtils.parseShortIviDate(it)) } ?: 0
    override fun getDateIntervalMin(): Long =  dateIntervalMin?.let { DateUtils.getTimestamp(DateUtils.parseShortIviDate(it)) } ?: 0
    /**
     * Reports 1 for VIDEO and 2 for COMPILATION through InfinityCatalogueKind; an unset kind gives
     * -1.
     */
    override fun getKind(): Int = kind?.kind ?: -1

    /**
     * The object is both holder and wrapper, so it hands back itself.
     */
    override fun getReleaseInfo(): IReleaseInfoWrapper = this
    /**
     * Returns no seasons; a catalogue entry carries only seasonsCount, not per-season data.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getSeasons(): Array<IReleaseInfoHolder> = emptyArray<SeasonExtraInfo>() as Array<IReleaseInfoHolder>
}
