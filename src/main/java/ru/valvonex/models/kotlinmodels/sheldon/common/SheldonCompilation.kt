/*
 * Adapts a compilation to SheldonContent by forwarding most getters to catalogueData, while
 * posters come from its own field. When catalogueData, or a field inside it, is null, numbers fall
 * back to -1, flags to false and the title to an empty string, while arrays stay null. Duration is
 * always -1 and isFake is always false.
 */
package ru.valvonex.models.kotlinmodels.sheldon.common

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class SheldonCompilation : BaseValue(), SheldonContent {
    @Value(jsonKey = "catalogue_data")
    @JvmField
    var catalogueData: BaseCatalogueData? = null

    @Value
    @JvmField
    var posters : Array<BaseImage>? = null

    @Value
    @JvmField
    var seasons : IntArray? = null

    override fun getContentPosters() = posters

    override fun getContentTitle() = catalogueData?.title ?: ""

    override fun getDurationMinutes(): Int = -1
    /**
     * For example, catalogueData present with a null country gives -1, and a null catalogueData
     * also gives -1.
     */
    override fun getCountry(): Int = catalogueData?.country ?: -1
    override fun getId(): Int = catalogueData?.id ?: -1
    override fun isFake(): Boolean = false
    override fun getGenres(): IntArray? = catalogueData?.genres
    override fun getRestrict(): Int = catalogueData?.restrict ?: -1
    override fun getYears(): IntArray? = catalogueData?.years
    override fun isAudio(): Boolean = catalogueData?.isAudio ?: false
    override fun isVertical(): Boolean = catalogueData?.isVertical ?: false
}
