/*
 * Payload for a compilation of seasons: shared metadata such as texts, posters, rating, genres and
 * categories, plus a seasons array of PromoCompilationSeason entries. It overrides all five
 * ObjectInfo methods and passes its own fields through. SeasonObjectInfo nests this class and
 * borrows its titleImage and shortDescription, so changes here also reach season promos.
 */
package ru.valvonex.models.promo.objectinfo

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.SimpleImageUrl
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.ContentShield
import ru.valvonex.models.content.ExtraProperties
import ru.valvonex.models.content.Image
import ru.valvonex.models.content.RatingInfo
import ru.valvonex.models.content.ReleaseInfo
import ru.valvonex.models.promo.PromoCompilationSeason
import ru.valvonex.processor.Value

class CompilationObjectInfo : BaseValue(), ObjectInfo {
    /**
     * Starts at 0, not null, so an unset id reads as 0.
     */
    @Value
    @JvmField
    var id: Int = 0

    @Value(jsonKey = "share_link")
    @JvmField
    var shareLink: String? = null

    @Value
    @JvmField
    var title: String? = null

    @Value(jsonKey = "title_image")
    @JvmField
    var titleImage: Array<SimpleImageUrl>? = null

    @Value
    @JvmField
    var hru: String? = null

    @Value(jsonKey = "ivi_release_info")
    @JvmField
    var iviReleaseInfo: ReleaseInfo? = null

    @Value
    @JvmField
    var country: Int? = null

    @Value
    @JvmField
    var rating: RatingInfo? = null

    @Value
    @JvmField
    var restrict: Int? = null

    @Value
    @JvmField
    var shields: Array<ContentShield>? = null

    /*
     * "для предзаказов, иначе - null"
     */
    @Value
    @JvmField
    var preorderable: Boolean? = null

    @Value
    @JvmField
    var posters: Array<Image>? = null

    @Value
    @JvmField
    var synopsis: String? = null

    /*
     * "одна информация на все сезоны"
     */
    @Value(jsonKey = "synopsis_id")
    @JvmField
    var synopsisId: Int? = null

    @Value
    @JvmField
    var description: String? = null

    /**
     * Returned by contentShortDescription here and, through the nested compilation, by
     * SeasonObjectInfo.
     */
    @Value(jsonKey = "short_description")
    @JvmField
    var shortDescription: String? = null

    @Value(jsonKey = "short_description_id")
    @JvmField
    var shortDescriptionId: Int? = null

    @Value
    @JvmField
    var duration: Int? = null

    @Value(jsonKey = "object_type")
    @JvmField
    var objectType: String? = null

    @Value(jsonKey = "content_paid_types")
    @JvmField
    var contentPaidTypes: Array<ContentPaidType>? = null

    @Value(jsonKey = "extra_properties")
    @JvmField
    var extraProperties: ExtraProperties? = null

    @Value(jsonKey = "hd_available_all")
    @JvmField
    var hdAvailableAll: Boolean? = null

    /**
     * Defaults to -1, matching the ObjectInfo fallback, so an unset kind reads the same as a
     * payload that does not override getKind.
     */
    @Value
    @JvmField
    var kind = -1

    /*
     * Одинаковое для всех сезонов
     */
    @Value
    @JvmField
    var categories: IntArray? = null

    /**
     * Одинаковое для всех сезонов
     */
    @Value
    @JvmField
    var genres: IntArray? = null

    /*
     * информация о сезонах, может быть списком связанных сезонов
     */
    @Value
    @JvmField
    var seasons: Array<PromoCompilationSeason>? = null

    override fun getTitleImage() = titleImage
    override fun getId() = id
    override fun getDuration() = duration
    override fun getKind() = kind
    override fun contentShortDescription() = shortDescription
}
