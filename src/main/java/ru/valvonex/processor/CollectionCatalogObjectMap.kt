/*
 * Maps CollectionCatalog, which holds a count, a CollectionCatalogMeta and a result array of
 * CardlistContent, between JSON, a Parcel, copies, equality and hashing. The nested meta and
 * result values go to JacksonJsoner, Serializer and Copier together with their classes. JSON
 * parsing runs one key at a time through read, which dispatches on the key's hash. The Parcel
 * write and read must touch count, meta and result in the same order. Equality and hashing both
 * look at the contents of result, so they agree with each other.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.CollectionCatalog
import ru.valvonex.models.CollectionCatalogMeta
import ru.valvonex.models.content.CardlistContent
import java.util.Objects

class CollectionCatalogObjectMap : ObjectMap<CollectionCatalog> {
    override fun getCurrentVersion() = 1335757253
    /**
     * Commas separate paths, dots step into nested objects and hyphens join sibling fields. For
     * example, meta.property_filters.id-title asks for id and title under meta's filters. All
     * paths but the first two start with result and describe the content cards down to
     * localizations, qualities, files and subtitles.
     */
    override fun getFieldsParameter() = "count,meta.property_filters.id-title,result.3d_available-3d_available_all-allow_download-badge_name-categories-content_paid_types-country-description-drm_only-dv_available-dv_available_all-episode_count-fake-fullhd_available-fullhd_available_all-genres-has_5_1-has_awards-has_creators-has_reviews-hd_available-hd_available_all-hdr10_available-hdr10_available_all-hdr10plus_available-hdr10plus_available_all-hru-id-imdb_rating-ivi_pseudo_release_date-ivi_rating_10-ivi_release_date-kind-kp_rating-preorderable-replicas-restrict-share_link-synopsis-title-uhd_available-uhd_available_all-unavailable_on_current_subsite-used_to_be_paid-watch_time-year-years,result.additional_data.additional_data_id-data_type-date_insert-is_paid-priority-title-use_for_background,result.additional_data.localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted,result.additional_data.localizations.localization_type.description-id-title,result.additional_data.localizations.localization_type.lang.id-name-selfname-title,result.additional_data.localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title,result.additional_data.localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-mdrm_asset_id-size_in_bytes-url,result.additional_data.localizations.skips.finish-start-type,result.additional_data.localizations.storyboard.content_format-height-id-url-width,result.additional_data.localizations.subtitles.available-comment-force-id-restricted-url,result.additional_data.localizations.subtitles.localization_type.description-id-title,result.additional_data.localizations.subtitles.localization_type.lang.id-name-selfname-title,result.additional_data.localizations.subtitles.subtitle_type.description-id-title,result.additional_data.localizations.subtitles.subtitle_type.lang.id-name-selfname-title,result.additional_data.preview.content_format-url,result.extra_properties.creative_background_left-creative_background_right-creative_logo-fading_series-fading_series_creative_description-fading_series_creative_title-fading_thumbnail_overlay-future_avod-future_est-future_svod-soon_ivi,result.ivi_release_info.date_interval_max-date_interval_min,result.localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted,result.localizations.localization_type.description-id-title,result.localizations.localization_type.lang.id-name-selfname-title,result.localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title,result.localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-mdrm_asset_id-size_in_bytes-url,result.localizations.skips.finish-start-type,result.localizations.storyboard.content_format-height-id-url-width,result.localizations.subtitles.available-comment-force-id-restricted-url,result.localizations.subtitles.localization_type.description-id-title,result.localizations.subtitles.localization_type.lang.id-name-selfname-title,result.localizations.subtitles.subtitle_type.description-id-title,result.localizations.subtitles.subtitle_type.lang.id-name-selfname-title,result.posters.content_format-path-url,result.preview.content_format-path-url,result.promo_images.content_format-url,result.properties.property-property_id-value-value_id,result.rating.ready.actors-director-main-pretty-story-votes,result.seasons.allow_download-content_paid_types-downloadable-episode_count-fake-max_episode-min_episode-number-purchasable-purchased-season_id-title-used_to_be_paid,result.seasons.ivi_release_info.date_interval_max-date_interval_min,result.shields.ds_style-id-short_name-type,result.subtitles.available-comment-force-id-restricted-url,result.subtitles.localization_type.description-id-title,result.subtitles.localization_type.lang.id-name-selfname-title,result.subtitles.subtitle_type.description-id-title,result.subtitles.subtitle_type.lang.id-name-selfname-title,result.thumbs.content_format-path-url"
    override fun create() = CollectionCatalog()
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<CollectionCatalog>(size)

    override fun read(fieldKey: String, `object`: Any, parser: JsonParser, _src: JsonNode?): Boolean {
        `object` as CollectionCatalog
        // Each label is the String hashCode of a key. Each branch also compares the text, so a
        // different key with the same hash falls through to false.
        when (fieldKey.hashCode()) {
            3347973 -> {
                if (fieldKey == "meta") {
                    `object`.meta = JacksonJsoner.readObject(parser, _src, CollectionCatalogMeta::class.java)
                    return true
                }
            }
            94851343 -> {
                if (fieldKey == "count") {
                    // count is read as a plain integer through tryParseInteger, not as a nested
                    // object.
                    `object`.count = JacksonJsoner.tryParseInteger(parser)
                    return true
                }
            }
            -934426595 -> {
                if (fieldKey == "result") {
                    // result is an array, so each element is read as a CardlistContent by its own
                    // mapping.
                    `object`.result = JacksonJsoner.readArray(parser, _src, CardlistContent::class.java)
                    return true
                }
            }
        }
        // Reached for unknown keys and for hash matches whose text differs.
        return false
    }

    /**
     * The order count, meta, result mirrors write below. Reordering only one side would feed one
     * field's bytes into another.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as CollectionCatalog
        // count travels as a bare int with no null marker, unlike meta and result, which go
        // through Serializer.
        `object`.count = parcel.readInt()
        `object`.meta = Serializer.read(parcel, CollectionCatalogMeta::class.java)
        `object`.result = Serializer.readArray(parcel, CardlistContent::class.java)
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as CollectionCatalog
        parcel.writeInt(`object`.count)
        Serializer.write(parcel, `object`.meta, CollectionCatalogMeta::class.java)
        Serializer.writeArray(parcel, `object`.result, CardlistContent::class.java)
    }

    override fun clone(src: Any): Any {
        src as CollectionCatalog
        return create().apply {
        count = src.count
        // meta and result go through Copier with their classes, while count, a plain value, is
        // assigned directly.
        meta = Copier.cloneObject(src.meta, CollectionCatalogMeta::class.java)
        result = Copier.cloneArray(src.result, CardlistContent::class.java)
    }
    }


    override fun equals(value: BaseValue, obj: Any): Boolean {
        val a = value as CollectionCatalog
        val b = obj as CollectionCatalog
        // deepEquals compares the CardlistContent arrays in result element by element, while meta
        // is compared through its own equals.
        return Objects.deepEquals(a.count, b.count) &&
            Objects.deepEquals(a.meta, b.meta) &&
            Objects.deepEquals(a.result, b.result)
    }
    override fun hashCode(`object`: BaseValue): Int {
        `object` as CollectionCatalog
        // result is hashed by contents, so equal arrays in different instances give the same hash,
        // which stays consistent with equals. Objects.hash then combines it with count and meta,
        // and the result depends on argument order.
        return Objects.hash(`object`.count, `object`.meta, `object`.result.contentHashCode())
    }
}
