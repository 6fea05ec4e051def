/*
 * Maps NextVideo objects between a binary Parcel, JSON keys, in-memory copies, and equality and
 * hashing, all over the same four fields: controls, objectInfo, timer and type. The Parcel methods
 * read and write those fields in one fixed order, and the nested Controls and Video values go
 * through Serializer in both directions. JSON reading fills one field for each key it recognises.
 * clone, equals and hashCode cover the same set, so a clone compares equal to its source. A new
 * field has to be added to every method, with the same Parcel position in read and write.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Controls
import ru.valvonex.models.content.NextVideo
import ru.valvonex.models.content.Video

/**
 * Every method takes its object as Any and casts it with as, so passing any other type throws
 * ClassCastException instead of returning a value.
 */
class NextVideoObjectMap : ObjectMap<NextVideo> {
    /**
     * Reads in exactly the order write emits: controls, objectInfo, timer, type. Reordering one
     * method alone would shift every later field and misread the stream.
     */
    override fun read(objectOut: Any, parcel: Parcel) {
        val video = objectOut as NextVideo
        // Controls and Video are nested objects encoded by Serializer with their class, so how
        // they appear in the Parcel, including a null value, is set by Serializer and must line up
        // with the Serializer.write calls in write.
        video.controls = Serializer.read(parcel, Controls::class.java)
        video.objectInfo = Serializer.read(parcel, Video::class.java)
        video.timer = parcel.readInt()
        video.type = parcel.readString()
    }

    /**
     * Called with one JSON key at a time while the parser sits on that key's value. Returns true
     * when the key was consumed, and false for any other key, leaving the object untouched.
     */
    override fun read(key: String, objectOut: Any, jp: JsonParser, parentNode: JsonNode): Boolean {
        val video = objectOut as NextVideo
        when (key) {
            "object_info" -> {
                // object_info and controls are nested JSON objects, so they are read whole through
                // JacksonJsoner with the parent node rather than taken as a scalar token.
                video.objectInfo = JacksonJsoner.readObject(jp, parentNode, Video::class.java)
                return true
            }

            "controls" -> {
                video.controls = JacksonJsoner.readObject(jp, parentNode, Controls::class.java)
                return true
            }

            "type" -> {
                // valueAsString gives the text of a scalar token and null for a JSON null, so type
                // can end up null.
                video.type = jp.valueAsString
                return true
            }

            "timer" -> {
                // timer is taken through JacksonJsoner.tryParseInteger rather than a direct int
                // read, so how strings or malformed numbers are handled is decided by that helper.
                video.timer = JacksonJsoner.tryParseInteger(jp)
                return true
            }
        }
        return false
    }

    /**
     * Builds a fresh NextVideo and passes the two nested objects through Copier.cloneObject with
     * their classes. timer and type are assigned directly, which shares nothing mutable because
     * one is an Int and the other a String.
     */
    override fun clone(objectIn: Any): Any {
        val video = objectIn as NextVideo
        val copy = NextVideo()
        copy.controls = Copier.cloneObject(Controls::class.java, video.controls)
        copy.objectInfo = Copier.cloneObject(Video::class.java, video.objectInfo)
        copy.timer = video.timer
        copy.type = video.type
        return copy
    }

    override fun create(): Any {
        return NextVideo()
    }

    /**
     * arrayOfNulls creates a NextVideo-typed array of the given length with every slot null. The
     * unchecked cast only widens the static type, so at runtime the array still accepts only
     * NextVideo elements.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<NextVideo>(length) as Array<Any?>
    }

    /**
     * Compares the same four fields that hashCode uses. Objects.equals treats two nulls as equal,
     * and timer is compared by value. Both arguments are cast, so a non-NextVideo argument throws
     * rather than returning false.
     */
    override fun equals(v1: BaseValue, o2: Any): Boolean {
        val video = v1 as NextVideo
        val other = o2 as NextVideo
        return java.util.Objects.equals(video.controls, other.controls) && java.util.Objects.equals(video.objectInfo, other.objectInfo) && video.timer == other.timer && java.util.Objects.equals(video.type, other.type)
    }

    override fun getCurrentVersion(): Int {
        return 1572870054
    }

    /**
     * The result is a comma-separated list. It starts with the top-level fields timer and type,
     * then has one entry for each nested path such as controls.cancel or
     * object_info.localizations.qualities, each followed by the hyphen-joined names of the fields
     * at that path.
     */
    override fun getFieldsParameter(): String {
        return "timer,type,controls.cancel.action-caption-deeplink-groot_identifier-has_gradient-icon-type,controls.cancel.action_params.action-auto-buy-certificate_key-code-compilation_id-content_id-e2e_auth-favourite_type-from_screen-genre-id-is_trial-mark_id-n_campaign-n_content-n_medium-n_source-one_click-ownership_type-page_id-paid_type-play-ps_key-purchasable-purchase_options-quality-rate-renew_period-resumeTime-rule_id-scenario_key-season-season_id-secret_activate-sort-start_at-subscription_id-svod_id-trailer-trailer_id-trim_paid_subscription-tvchannel_title-type-uid-url-url_open_method-webview-without_limitation,controls.main.action-caption-deeplink-groot_identifier-has_gradient-icon-type,controls.main.action_params.action-auto-buy-certificate_key-code-compilation_id-content_id-e2e_auth-favourite_type-from_screen-genre-id-is_trial-mark_id-n_campaign-n_content-n_medium-n_source-one_click-ownership_type-page_id-paid_type-play-ps_key-purchasable-purchase_options-quality-rate-renew_period-resumeTime-rule_id-scenario_key-season-season_id-secret_activate-sort-start_at-subscription_id-svod_id-trailer-trailer_id-trim_paid_subscription-tvchannel_title-type-uid-url-url_open_method-webview-without_limitation,object_info.3d_available-3d_available_all-allow_download-badge_name-best_watch_before-categories-content_paid_types-country-credits_begin_time-description-drm_only-dv_available-dv_available_all-episode-episode_count-fake-fullhd_available-fullhd_available_all-genres-has_5_1-has_awards-has_creators-has_reviews-hd_available-hd_available_all-hdr10_available-hdr10_available_all-hdr10plus_available-hdr10plus_available_all-hru-id-imdb_rating-is_virtual_season-ivi_pseudo_release_date-ivi_rating_10-ivi_release_date-kind-kp_rating-preorderable-purchased-replicas-restrict-season-season_title-share_link-short_description-synopsis-synopsis_id-title-uhd_available-uhd_available_all-unavailable_on_current_subsite-used_to_be_paid-watch_time-year-years,object_info.additional_data.additional_data_id-data_type-date_insert-is_paid-priority-title-use_for_background,object_info.additional_data.localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted,object_info.additional_data.localizations.localization_type.description-id-short_title-title,object_info.additional_data.localizations.localization_type.lang.id-name-selfname-title,object_info.additional_data.localizations.markers.finish-start-type,object_info.additional_data.localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title,object_info.additional_data.localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url,object_info.additional_data.localizations.storyboard.content_format-height-id-url-width,object_info.additional_data.localizations.subtitles.available-comment-force-id-restricted-url,object_info.additional_data.localizations.subtitles.localization_type.description-id-short_title-title,object_info.additional_data.localizations.subtitles.localization_type.lang.id-name-selfname-title,object_info.additional_data.localizations.subtitles.subtitle_type.description-id-short_title-title,object_info.additional_data.localizations.subtitles.subtitle_type.lang.id-name-selfname-title,object_info.additional_data.preview.content_format-id-url,object_info.compilation.episode_count-hru-id-title,object_info.compilation.seasons.allow_download-content_paid_types-downloadable-episode_count-fake-isDrmOnly-max_episode-min_episode-number-purchasable-purchased-season_id-title-used_to_be_paid,object_info.compilation.seasons.ivi_release_info.date_interval_max-date_interval_min,object_info.extra_properties.creative_background_left-creative_background_right-creative_logo-fading_series-fading_series_creative_description-fading_series_creative_title-fading_thumbnail_overlay-future_avod-future_est-future_svod-soon_ivi,object_info.ivi_release_info.date_interval_max-date_interval_min,object_info.localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted,object_info.localizations.localization_type.description-id-short_title-title,object_info.localizations.localization_type.lang.id-name-selfname-title,object_info.localizations.markers.finish-start-type,object_info.localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title,object_info.localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url,object_info.localizations.storyboard.content_format-height-id-url-width,object_info.localizations.subtitles.available-comment-force-id-restricted-url,object_info.localizations.subtitles.localization_type.description-id-short_title-title,object_info.localizations.subtitles.localization_type.lang.id-name-selfname-title,object_info.localizations.subtitles.subtitle_type.description-id-short_title-title,object_info.localizations.subtitles.subtitle_type.lang.id-name-selfname-title,object_info.posters.content_format-id-path-type-url,object_info.preview.content_format-id-path-type-url,object_info.promo_images.content_format-id-url,object_info.properties.property-property_id-value-value_id,object_info.rating.ready.actors-director-main-pretty-story-votes,object_info.seasons.allow_download-content_paid_types-downloadable-episode_count-fake-isDrmOnly-max_episode-min_episode-number-purchasable-purchased-season_id-title-used_to_be_paid,object_info.seasons.ivi_release_info.date_interval_max-date_interval_min,object_info.shields.color-ds_style-icon-id-name-place-short_name-type,object_info.subscription_names.brand-id-name-style,object_info.subtitles.available-comment-force-id-restricted-url,object_info.subtitles.localization_type.description-id-short_title-title,object_info.subtitles.localization_type.lang.id-name-selfname-title,object_info.subtitles.subtitle_type.description-id-short_title-title,object_info.subtitles.subtitle_type.lang.id-name-selfname-title,object_info.thumbs.content_format-id-path-type-url,object_info.title_image.content_format-id-path-type-url"
    }

    /**
     * Uses the usual 31-based accumulation from 1, with null fields adding 0, so objects equal
     * under equals hash alike. For example, all fields null and timer 0 step through 31, 961 and
     * 29791 to 923521.
     */
    override fun hashCode(value: BaseValue): Int {
        val video = value as NextVideo
        var result = 1
        result = 31 * result + (video.controls?.hashCode() ?: 0)
        result = 31 * result + (video.objectInfo?.hashCode() ?: 0)
        result = 31 * result + video.timer
        result = 31 * result + (video.type?.hashCode() ?: 0)
        return result
    }

    /**
     * Must mirror read field by field: controls and objectInfo through Serializer with their
     * classes, then timer as an int and type as a string.
     */
    override fun write(objectIn: Any, parcel: Parcel) {
        val video = objectIn as NextVideo
        Serializer.write(parcel, video.controls, Controls::class.java)
        Serializer.write(parcel, video.objectInfo, Video::class.java)
        parcel.writeInt(video.timer)
        parcel.writeString(video.type)
    }
}
