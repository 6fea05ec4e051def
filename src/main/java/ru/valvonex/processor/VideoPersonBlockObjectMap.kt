/*
 * Converts VideoPersonBlock objects to and from JSON and a binary Parcel, makes copies of them,
 * and gives them value equality and hashing. A VideoPersonBlock holds an id, a title, a
 * description and a catalogue array of CardlistContent. It follows the same pattern as
 * VideoFullObjectMap: read takes one JSON field name at a time, the Parcel methods rely only on
 * matching order, and equals and hashCode cover the same four properties.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.VideoPersonBlock

class VideoPersonBlockObjectMap : ObjectMap<VideoPersonBlock> {
    /**
     * Requests description, id and title at the top level and everything else under catalogue.
     * Dotted paths reach nested groups and hyphens separate sibling fields, so
     * catalogue.rating.ready.actors-director-main-pretty-story-votes asks for six fields of the
     * ready rating. The nested names are not matched in this class, since read below handles only
     * the top-level names.
     */
    override fun getFieldsParameter(): String {
        return "description,id,title,catalogue.3d_available-3d_available_all-allow_download-badge_name-best_watch_before-categories-content_paid_types-country-description-drm_only-dv_available-dv_available_all-episode_count-fake-fullhd_available-fullhd_available_all-genres-has_5_1-has_awards-has_creators-has_reviews-hd_available-hd_available_all-hdr10_available-hdr10_available_all-hdr10plus_available-hdr10plus_available_all-hru-id-imdb_rating-ivi_pseudo_release_date-ivi_rating_10-ivi_release_date-kind-kp_rating-preorderable-replicas-restrict-share_link-short_description-synopsis-synopsis_id-title-uhd_available-uhd_available_all-unavailable_on_current_subsite-used_to_be_paid-watch_time-year-years,catalogue.additional_data.additional_data_id-data_type-date_insert-is_paid-priority-title-use_for_background,catalogue.additional_data.localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted,catalogue.additional_data.localizations.localization_type.description-id-short_title-title,catalogue.additional_data.localizations.localization_type.lang.id-name-selfname-title,catalogue.additional_data.localizations.markers.finish-start-type,catalogue.additional_data.localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title,catalogue.additional_data.localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url,catalogue.additional_data.localizations.storyboard.content_format-height-id-url-width,catalogue.additional_data.localizations.subtitles.available-comment-force-id-restricted-url,catalogue.additional_data.localizations.subtitles.localization_type.description-id-short_title-title,catalogue.additional_data.localizations.subtitles.localization_type.lang.id-name-selfname-title,catalogue.additional_data.localizations.subtitles.subtitle_type.description-id-short_title-title,catalogue.additional_data.localizations.subtitles.subtitle_type.lang.id-name-selfname-title,catalogue.additional_data.preview.content_format-id-url,catalogue.extra_properties.creative_background_left-creative_background_right-creative_logo-fading_series-fading_series_creative_description-fading_series_creative_title-fading_thumbnail_overlay-future_avod-future_est-future_svod-soon_ivi,catalogue.ivi_release_info.date_interval_max-date_interval_min,catalogue.localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted,catalogue.localizations.localization_type.description-id-short_title-title,catalogue.localizations.localization_type.lang.id-name-selfname-title,catalogue.localizations.markers.finish-start-type,catalogue.localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title,catalogue.localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url,catalogue.localizations.storyboard.content_format-height-id-url-width,catalogue.localizations.subtitles.available-comment-force-id-restricted-url,catalogue.localizations.subtitles.localization_type.description-id-short_title-title,catalogue.localizations.subtitles.localization_type.lang.id-name-selfname-title,catalogue.localizations.subtitles.subtitle_type.description-id-short_title-title,catalogue.localizations.subtitles.subtitle_type.lang.id-name-selfname-title,catalogue.posters.content_format-id-path-type-url,catalogue.preview.content_format-id-path-type-url,catalogue.promo_images.content_format-id-url,catalogue.properties.property-property_id-value-value_id,catalogue.rating.ready.actors-director-main-pretty-story-votes,catalogue.seasons.allow_download-content_paid_types-downloadable-episode_count-fake-isDrmOnly-max_episode-min_episode-number-purchasable-purchased-season_id-title-used_to_be_paid,catalogue.seasons.ivi_release_info.date_interval_max-date_interval_min,catalogue.shields.color-ds_style-icon-id-name-place-short_name-type,catalogue.subscription_names.brand-id-name-style,catalogue.subtitles.available-comment-force-id-restricted-url,catalogue.subtitles.localization_type.description-id-short_title-title,catalogue.subtitles.localization_type.lang.id-name-selfname-title,catalogue.subtitles.subtitle_type.description-id-short_title-title,catalogue.subtitles.subtitle_type.lang.id-name-selfname-title,catalogue.thumbs.content_format-id-path-type-url,catalogue.title_image.content_format-id-path-type-url"
    }

    override fun create(): VideoPersonBlock {
        return VideoPersonBlock()
    }

    /**
     * Returns a VideoPersonBlock-typed array of the given size with every slot null. A negative
     * size throws NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VideoPersonBlock>(size)
    }

    /**
     * Builds a new VideoPersonBlock. The catalogue array goes through Copier.cloneArray with
     * CardlistContent as its element type. description, id and title are assigned directly, which
     * is enough for strings and an Int. The argument must be a VideoPersonBlock, or the cast
     * throws.
     */
    override fun clone(`object`: Any): VideoPersonBlock {
        `object` as VideoPersonBlock
        val copy = VideoPersonBlock()
        copy.catalogue = Copier.cloneArray(`object`.catalogue, CardlistContent::class.java)
        copy.description = `object`.description
        copy.id = `object`.id
        copy.title = `object`.title
        return copy
    }

    /**
     * Returns a fixed constant that does not depend on the properties.
     */
    override fun getCurrentVersion(): Int {
        return 725584665
    }

    /**
     * Handles only the four top-level names. catalogue is parsed as an array of CardlistContent
     * with root passed along, id goes through tryParseInteger, and the two strings come from
     * valueAsString. For any other name it returns false without touching the object or the
     * parser, and it returns true once a value has been stored.
     */
    override fun read(s: String, `object`: Any, reader: JsonParser, root: JsonNode?): Boolean {
        `object` as VideoPersonBlock
        when (s) {
            "catalogue" -> `object`.catalogue = JacksonJsoner.readArray(reader, root, CardlistContent::class.java)
            "description" -> `object`.description = reader.valueAsString
            "id" -> `object`.id = JacksonJsoner.tryParseInteger(reader)
            "title" -> `object`.title = reader.valueAsString
            else -> return false
        }
        return true
    }

    /**
     * catalogue is compared with Arrays.equals, element by element through CardlistContent's
     * equals, and the other properties with ==. Evaluation stops at the first mismatch. other must
     * be a non-null VideoPersonBlock, or the cast throws.
     */
    override fun equals(`object`: BaseValue, other: Any?): Boolean {
        `object` as VideoPersonBlock
        val objectVideoPersonBlock = other as VideoPersonBlock

        return (Arrays.equals(`object`.catalogue, objectVideoPersonBlock.catalogue))
                && ((`object`.description == objectVideoPersonBlock.description)
                && (`object`.id == objectVideoPersonBlock.id)
                && (`object`.title == objectVideoPersonBlock.title))
    }

    /**
     * Reads catalogue, description, id and title in that order, the same order write uses.
     * Swapping two lines here without doing the same in write would misalign the values read back.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as VideoPersonBlock
        `object`.catalogue = Serializer.readArray(parcel, CardlistContent::class.java)
        `object`.description = parcel.readString()
        `object`.id = parcel.readInt().toInt()
        `object`.title = parcel.readString()
    }

    /**
     * Writes the four properties in alphabetical order of name, which is the order the parcel read
     * above expects.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as VideoPersonBlock
        Serializer.writeArray(parcel, `object`.catalogue, CardlistContent::class.java)
        parcel.writeString(`object`.description)
        parcel.writeInt(`object`.id)
        parcel.writeString(`object`.title)
    }

    /**
     * Starts at 1, then multiplies by 31 and adds each property in the order equals lists them. A
     * null catalogue, description or title adds 0. For example, with everything null and id 5, the
     * running value goes 31, 961, 29796 and then 923676.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as VideoPersonBlock
        var hashCode = 1
        hashCode = (31 * hashCode) + Arrays.hashCode(`object`.catalogue)
        hashCode = 31 * hashCode + Objects.hashCode(`object`.description)
        hashCode = 31 * hashCode + `object`.id
        return (31 * hashCode) + Objects.hashCode(`object`.title)
    }
}
