/*
 * Catalogue entry for a video or compilation that is mapped from response fields and exposed
 * through IReleaseInfoWrapper and IReleaseInfoHolder. The object serves as its own release info.
 * It turns its kind enum into an integer code and converts its string date bounds into timestamps
 * through DateUtils. It reports no seasons.
 */
package ru.valvonex.models.papirus.infinity

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.ContentShield
import ru.valvonex.models.content.IReleaseInfoHolder
import ru.valvonex.models.content.IReleaseInfoWrapper
import ru.valvonex.models.content.SeasonExtraInfo
import ru.valvonex.processor.Value
import ru.valvonex.utils.DateUtils

class InfinityCatalogueData : BaseValue(), IReleaseInfoWrapper, IReleaseInfoHolder {

    @Value
    @JvmField var id: Int? = null

    @Value
    @JvmField var title: String? = null

    @Value
    @JvmField var kind: InfinityCatalogueKind? = null

    @Value
    @JvmField var posters: Array<InfinityBaseImage>? = null

    @Value(jsonKey = "title_image")
    @JvmField var titleImage: Array<InfinityBaseImage>? = null

    @Value
    @JvmField var rating: Float? = null

    @Value(jsonKey = "share_link")
    @JvmField var shareLink: String? = null

    @Value
    @JvmField var shields: Array<ContentShield>? = null

    @Value
    @JvmField var genres: IntArray? = null

    @Value(jsonKey = "date_interval_max")
    @JvmField var dateIntervalMax: String? = null

    @Value(jsonKey = "date_interval_min")
    @JvmField var dateIntervalMin: String? = null

    @Value(jsonKey = "short_description")
    @JvmField var shortDescription: String? = null

    @Value
    @JvmField var synopsis: String? = null

    @Value(jsonKey = "seasons_count")
    @JvmField var seasonsCount: Int? = null

    @Value
    @JvmField var restrict: Int? = null

    /**
     * Returns the enum's numeric code, so VIDEO gives 1 and COMPILATION gives 2; a null kind
     * yields -1.
     */
    override fun getKind() = kind?.kind ?: -1
    override fun getReleaseInfo(): IReleaseInfoWrapper = this
    /**
     * Parses the short date string with DateUtils, then converts it to a timestamp; a null string
     * yields 0 and skips parsing. The same applies to the minimum bound below.
     */
    override fun getDateIntervalMax(): Long = dateIntervalMax?.let { DateUtils.getTimestamp(DateUtils.parseShortIviDate(it)) } ?: 0
    override fun getDateIntervalMin(): Long = dateIntervalMin?.let { DateUtils.getTimestamp(DateUtils.parseShortIviDate(it)) } ?: 0

    @Suppress("UNCHECKED_CAST")
    override fun getSeasons(): Array<IReleaseInfoHolder> = emptyArray<SeasonExtraInfo>() as Array<IReleaseInfoHolder>
}
