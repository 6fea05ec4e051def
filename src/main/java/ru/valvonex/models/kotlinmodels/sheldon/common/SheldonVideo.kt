/*
 * Describes a single video and adapts it to SheldonContent. Catalogue getters forward to
 * catalogueData, posters come from its own field, and duration and fake are read from this object.
 * Missing values fall back to -1, false, an empty title or null arrays, matching the other
 * SheldonContent types. kind, thumb, compilationData and the release date interval strings are
 * carried on the object but not used by these getters.
 */
package ru.valvonex.models.kotlinmodels.sheldon.common

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class SheldonVideo : BaseValue(), SheldonContent {
    @Value(jsonKey = "catalogue_data")
    @JvmField
    var catalogueData: BaseCatalogueData? = null

    @Value
    @JvmField
    var kind: ContentKind? = null

    @Value
    @JvmField
    var posters : Array<BaseImage>? = null

    @Value
    @JvmField
    var thumb : BaseImage? = null

    @Value(jsonKey = "compilation_data")
    @JvmField
    var compilationData: CompilationVideo? = null

    @Value
    @JvmField
    var duration: Int? = null

    @Value
    @JvmField
    var fake: Boolean? = null

    @Value(jsonKey = "ivi_release_date_interval_min")
    @JvmField
    var iviReleaseDateIntervalMin: String? = null

    @Value(jsonKey = "ivi_release_date_interval_max")
    @JvmField
    var iviReleaseDateIntervalMax: String? = null

    override fun getContentPosters() = posters

    override fun getContentTitle() = catalogueData?.title ?: ""

    /**
     * Divides with integer division, treating duration as seconds: 5399 gives 89 and 59 gives 0,
     * while a null duration returns -1 early through the elvis return.
     */
    override fun getDurationMinutes(): Int {
        return (duration ?: return -1) / 60
    }
    override fun getCountry(): Int = catalogueData?.country ?: -1
    override fun getId(): Int = catalogueData?.id ?: -1
    /**
     * A null fake counts as not fake.
     */
    override fun isFake(): Boolean = fake ?: false
    override fun getGenres(): IntArray? = catalogueData?.genres
    override fun getRestrict(): Int = catalogueData?.restrict ?: -1
    override fun getYears(): IntArray? = catalogueData?.years
    override fun isAudio(): Boolean = catalogueData?.isAudio ?: false
    override fun isVertical(): Boolean = catalogueData?.isVertical ?: false
}
