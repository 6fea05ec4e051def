/*
 * Converts Promo objects between a positional binary Parcel form, JSON fields read through a
 * Jackson parser, and in-memory copies, and also supplies value equality and hashing for them.
 * write and read(o, parcel) must visit the same fields in the same order with the same kind of
 * call, because the parcel carries only values and no field names. read(fieldName, ...) takes one
 * JSON key at a time and fills one field. clone, equals and hashCode each walk the same nineteen
 * fields, and equals and hashCode both treat arrays by content, so equal objects hash alike.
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
import ru.valvonex.models.AdditionalData
import ru.valvonex.models.Control
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.PromoCatalogFilters
import ru.valvonex.models.content.UserlistContent
import ru.valvonex.models.promo.Promo
import ru.valvonex.models.promo.PromoImage
import ru.valvonex.models.promo.PromoObjectInfo

public class PromoObjectMap : ObjectMap<Promo> {
    override fun getCurrentVersion(): Int = 1747761770

    /**
     * The string lists fields as comma-separated groups. A bare name is a top-level field. A
     * dotted prefix such as object_info.additional_data. names a nested object, and the
     * hyphen-joined names after the last dot are that object's leaf fields, so
     * images.content_format-id-url stands for content_format, id and url inside images. The same
     * string is returned on every call.
     */
    override fun getFieldsParameter(): String =
        "autoplay,click_audit,description,id,link,object_id,px_audit,synopsis,title,type,images.content_format-id-url,main_action.action-caption-deeplink-groot_identifier-has_gradient-icon-type,main_action.action_params.action-auto-buy-certificate_key-code-compilation_id-content_id-e2e_auth-favourite_type-from_screen-genre-id-is_trial-mark_id-n_campaign-n_content-n_medium-n_source-one_click-ownership_type-page_id-paid_type-play-ps_key-purchasable-purchase_options-quality-rate-renew_period-resumeTime-rule_id-scenario_key-season-season_id-secret_activate-sort-start_at-subscription_id-svod_id-trailer-trailer_id-trim_paid_subscription-tvchannel_title-type-uid-url-url_open_method-webview-without_limitation,object_info.3d_available-3d_available_all-allow_download-badge_name-best_watch_before-categories-compilation_title-content_paid_types-country-description-drm_only-dv_available-dv_available_all-episode-episode_count-fake-fullhd_available-fullhd_available_all-genres-has_5_1-has_awards-has_creators-has_reviews-hd_available-hd_available_all-hdr10_available-hdr10_available_all-hdr10plus_available-hdr10plus_available_all-hru-id-imdb_rating-is_virtual_season-ivi_pseudo_release_date-ivi_rating_10-ivi_release_date-kind-kp_rating-preorderable-replicas-restrict-season-season_title-share_link-short_description-synopsis-synopsis_id-title-uhd_available-uhd_available_all-unavailable_on_current_subsite-used_to_be_paid-watch_time-year-years-abstract-background_color-catalog_count-purchasable-sort-age-category-gender-genre-meta_genre-paid_type-year_from-year_to,object_info.additional_data.additional_data_id-data_type-date_insert-is_paid-priority-title-use_for_background,object_info.additional_data.localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted,object_info.additional_data.localizations.localization_type.description-id-short_title-title,object_info.additional_data.localizations.localization_type.lang.id-name-selfname-title,object_info.additional_data.localizations.markers.finish-start-type,object_info.additional_data.localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title,object_info.additional_data.localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url,object_info.additional_data.localizations.storyboard.content_format-height-id-url-width,object_info.additional_data.localizations.subtitles.available-comment-force-id-restricted-url,object_info.additional_data.localizations.subtitles.localization_type.description-id-short_title-title,object_info.additional_data.localizations.subtitles.localization_type.lang.id-name-selfname-title,object_info.additional_data.localizations.subtitles.subtitle_type.description-id-short_title-title,object_info.additional_data.localizations.subtitles.subtitle_type.lang.id-name-selfname-title,object_info.additional_data.preview.content_format-id-url,object_info.compilation.episode_count-hru-id-title,object_info.compilation.seasons.allow_download-content_paid_types-downloadable-episode_count-fake-isDrmOnly-max_episode-min_episode-number-purchasable-purchased-season_id-title-used_to_be_paid,object_info.compilation.seasons.ivi_release_info.date_interval_max-date_interval_min,object_info.extra_properties.creative_background_left-creative_background_right-creative_logo-fading_series-fading_series_creative_description-fading_series_creative_title-fading_thumbnail_overlay-future_avod-future_est-future_svod-soon_ivi,object_info.ivi_release_info.date_interval_max-date_interval_min,object_info.localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted,object_info.localizations.localization_type.description-id-short_title-title,object_info.localizations.localization_type.lang.id-name-selfname-title,object_info.localizations.markers.finish-start-type,object_info.localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title,object_info.localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url,object_info.localizations.storyboard.content_format-height-id-url-width,object_info.localizations.subtitles.available-comment-force-id-restricted-url,object_info.localizations.subtitles.localization_type.description-id-short_title-title,object_info.localizations.subtitles.localization_type.lang.id-name-selfname-title,object_info.localizations.subtitles.subtitle_type.description-id-short_title-title,object_info.localizations.subtitles.subtitle_type.lang.id-name-selfname-title,object_info.posters.content_format-id-path-type-url,object_info.preview.content_format-id-path-type-url,object_info.promo_images.content_format-id-url,object_info.properties.property-property_id-value-value_id,object_info.rating.ready.actors-director-main-pretty-story-votes,object_info.seasons.allow_download-content_paid_types-downloadable-episode_count-fake-isDrmOnly-max_episode-min_episode-number-purchasable-purchased-season_id-title-used_to_be_paid,object_info.seasons.ivi_release_info.date_interval_max-date_interval_min,object_info.shields.color-ds_style-icon-id-name-place-short_name-type,object_info.subscription_names.brand-id-name-style,object_info.subtitles.available-comment-force-id-restricted-url,object_info.subtitles.localization_type.description-id-short_title-title,object_info.subtitles.localization_type.lang.id-name-selfname-title,object_info.subtitles.subtitle_type.description-id-short_title-title,object_info.subtitles.subtitle_type.lang.id-name-selfname-title,object_info.thumbs.content_format-id-path-type-url,object_info.title_image.content_format-id-path-type-url,object_info.branding.click_audit-id-link-px_audit,object_info.branding.files.content_format-url,object_info.images.content_format-id-path-type-url,object_info.poster.content_format-id-path-type-url,object_info.search_image.dominant_color-height-path-width"

    /**
     * Returns a new Promo holding its constructor defaults. The two read methods fill an object
     * like this field by field, and createArray makes arrays of the same type.
     */
    override fun create(): Any = Promo()

    /**
     * Restores a Promo by reading its nineteen fields strictly in the order write emits them. The
     * parcel has no field names, so adding, removing or reordering a line here without the same
     * change in write shifts every later value onto the wrong field or the wrong reader.
     */
    override fun read(o: Any, parcel: Parcel) {
        // The as cast throws ClassCastException if o is not a Promo, before anything is read from
        // the parcel.
        val promo = o as Promo
        // Nested objects are read through Serializer with their class. write passes the same class
        // at the same position, so both sides agree on the type stored at this slot.
        promo.additionalData = Serializer.read(parcel, AdditionalData::class.java)
        promo.autoplay = parcel.readBoolean()
        // String arrays use their own Serializer pair: readStringArray here and writeStringArray
        // at the matching position in write.
        promo.clickAudit = Serializer.readStringArray(parcel)
        promo.description = parcel.readString()
        // Ints, booleans and strings are read straight from the parcel. id, objectId,
        // seasonCompilationId and seasonNumber are four separate int slots and must stay in this
        // relative order on both sides.
        promo.id = parcel.readInt()
        promo.images = Serializer.readArray(parcel, PromoImage::class.java)
        promo.link = parcel.readString()
        promo.mainAction = Serializer.read(parcel, Control::class.java)
        promo.objectInfoCollectionInfo = Serializer.read(parcel, CollectionInfo::class.java)
        promo.objectInfoPromoCatalogFilters =
            Serializer.read(parcel, PromoCatalogFilters::class.java)
        promo.objectInfoUserListContent = Serializer.read(parcel, UserlistContent::class.java)
        promo.objectId = parcel.readInt()
        promo.objectInfo = Serializer.read(parcel, PromoObjectInfo::class.java)
        promo.pxAudit = Serializer.readStringArray(parcel)
        promo.seasonCompilationId = parcel.readInt()
        promo.seasonNumber = parcel.readInt()
        promo.synopsis = parcel.readString()
        promo.title = parcel.readString()
        promo.type = parcel.readString()
    }

    /**
     * Emits the same nineteen fields in the same order, with the same kind of call that read(o,
     * parcel) uses: primitives and strings go through parcel, and nested objects and arrays go
     * through Serializer.
     */
    override fun write(o: Any, parcel: Parcel) {
        val promo = o as Promo
        Serializer.write(parcel, promo.additionalData, AdditionalData::class.java)
        parcel.writeBoolean(promo.autoplay)
        Serializer.writeStringArray(parcel, promo.clickAudit)
        parcel.writeString(promo.description)
        parcel.writeInt(promo.id)
        // Object arrays pass their element class, PromoImage, which matches Serializer.readArray
        // in read.
        Serializer.writeArray(parcel, promo.images, PromoImage::class.java)
        parcel.writeString(promo.link)
        Serializer.write(parcel, promo.mainAction, Control::class.java)
        Serializer.write(parcel, promo.objectInfoCollectionInfo, CollectionInfo::class.java)
        Serializer.write(
            parcel,
            promo.objectInfoPromoCatalogFilters,
            PromoCatalogFilters::class.java
        )
        Serializer.write(parcel, promo.objectInfoUserListContent, UserlistContent::class.java)
        parcel.writeInt(promo.objectId)
        Serializer.write(parcel, promo.objectInfo, PromoObjectInfo::class.java)
        Serializer.writeStringArray(parcel, promo.pxAudit)
        parcel.writeInt(promo.seasonCompilationId)
        parcel.writeInt(promo.seasonNumber)
        parcel.writeString(promo.synopsis)
        parcel.writeString(promo.title)
        parcel.writeString(promo.type)
    }

    /**
     * Sets the one Promo field named by fieldName from the parser's current value and returns
     * true. If the name is not one of the nineteen keys listed here, it returns false and leaves
     * the object untouched.
     */
    override fun read(fieldName: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        val promo = o as Promo
        // Keys are matched exactly, case included, and spelled as written: some are snake_case,
        // such as object_id and main_action, and others are camelCase, such as seasonNumber and
        // additionalData. Scalars come from the parser's current value or from JacksonJsoner's
        // tryParse helpers. Nested objects and arrays are read through JacksonJsoner with the
        // parser, the node and the object or element class.
        when (fieldName) {
            "description" -> promo.description = parser.valueAsString
            "object_id" -> promo.objectId = JacksonJsoner.tryParseInteger(parser)
            "seasonNumber" -> promo.seasonNumber = JacksonJsoner.tryParseInteger(parser)
            "object_info" -> promo.objectInfo = JacksonJsoner.readObject(parser, node, PromoObjectInfo::class.java)
            "main_action" -> promo.mainAction = JacksonJsoner.readObject(parser, node, Control::class.java)
            "images" -> promo.images = JacksonJsoner.readArray(parser, node, PromoImage::class.java)
            "additionalData" -> promo.additionalData = JacksonJsoner.readObject(parser, node, AdditionalData::class.java)
            "objectInfoPromoCatalogFilters" -> promo.objectInfoPromoCatalogFilters = JacksonJsoner.readObject(parser, node, PromoCatalogFilters::class.java)
            "px_audit" -> promo.pxAudit = JacksonJsoner.readArray(parser, node, String::class.java)
            "objectInfoUserListContent" -> promo.objectInfoUserListContent = JacksonJsoner.readObject(parser, node, UserlistContent::class.java)
            "id" -> promo.id = JacksonJsoner.tryParseInteger(parser)
            "link" -> promo.link = parser.valueAsString
            "type" -> promo.type = parser.valueAsString
            "title" -> promo.title = parser.valueAsString
            "autoplay" -> promo.autoplay = JacksonJsoner.tryParseBoolean(parser)
            "seasonCompilationId" -> promo.seasonCompilationId = JacksonJsoner.tryParseInteger(parser)
            "click_audit" -> promo.clickAudit = JacksonJsoner.readArray(parser, node, String::class.java)
            "synopsis" -> promo.synopsis = parser.valueAsString
            "objectInfoCollectionInfo" -> promo.objectInfoCollectionInfo = JacksonJsoner.readObject(parser, node, CollectionInfo::class.java)
            else -> return false
        }
        // Reached for every matched key, telling the caller the field was consumed.
        return true
    }

    /**
     * Builds a new Promo field by field. Booleans, ints and strings are assigned directly, since
     * strings are immutable, while each nested object and array is handed to Copier with its
     * class.
     */
    override fun clone(`object`: Any): Any {
        val promo = `object` as Promo
        val clone = Promo()
        clone.additionalData = Copier.cloneObject(AdditionalData::class.java, promo.additionalData)
        clone.autoplay = promo.autoplay
        // Copier.cloneArray takes the array first and the class second, the reverse of
        // cloneObject's argument order.
        clone.clickAudit = Copier.cloneArray(promo.clickAudit, String::class.java)
        clone.description = promo.description
        clone.id = promo.id
        clone.images = Copier.cloneArray(promo.images, PromoImage::class.java)
        clone.link = promo.link
        clone.mainAction = Copier.cloneObject(Control::class.java, promo.mainAction)
        clone.objectInfoCollectionInfo =
            Copier.cloneObject(CollectionInfo::class.java, promo.objectInfoCollectionInfo)
        clone.objectInfoPromoCatalogFilters = Copier.cloneObject(
            PromoCatalogFilters::class.java,
            promo.objectInfoPromoCatalogFilters
        )
        clone.objectInfoUserListContent =
            Copier.cloneObject(UserlistContent::class.java, promo.objectInfoUserListContent)
        clone.objectId = promo.objectId
        clone.objectInfo = Copier.cloneObject(PromoObjectInfo::class.java, promo.objectInfo)
        clone.pxAudit =
            Copier.cloneArray(promo.pxAudit, String::class.java)
        clone.seasonCompilationId = promo.seasonCompilationId
        clone.seasonNumber = promo.seasonNumber
        clone.synopsis = promo.synopsis
        clone.title = promo.title
        clone.type = promo.type
        return clone
    }

    /**
     * Compares two Promo values over all nineteen fields and stops at the first difference. Both
     * arguments are cast with as, so a non-Promo on either side throws ClassCastException instead
     * of returning false.
     */
    override fun equals(base: BaseValue, value: Any): Boolean {
        val promo1 = base as Promo
        val promo2 = value as Promo
        // Nested objects are compared with ==, which handles null and otherwise defers to their
        // own equals. clickAudit, images and pxAudit use contentEquals, so two distinct arrays
        // with equal elements in the same order count as equal.
        return promo1.additionalData == promo2.additionalData
                && promo1.autoplay == promo2.autoplay
                && promo1.clickAudit contentEquals promo2.clickAudit
                && promo1.description == promo2.description
                && promo1.id == promo2.id
                && promo1.images contentEquals promo2.images
                && promo1.link == promo2.link
                && promo1.mainAction == promo2.mainAction
                && promo1.objectInfoCollectionInfo == promo2.objectInfoCollectionInfo
                && promo1.objectInfoPromoCatalogFilters == promo2.objectInfoPromoCatalogFilters
                && promo1.objectInfoUserListContent == promo2.objectInfoUserListContent
                && promo1.objectId == promo2.objectId
                && promo1.objectInfo == promo2.objectInfo
                && promo1.pxAudit contentEquals promo2.pxAudit
                && promo1.seasonCompilationId == promo2.seasonCompilationId
                && promo1.seasonNumber == promo2.seasonNumber
                && promo1.synopsis == promo2.synopsis
                && promo1.title == promo2.title
                && promo1.type == promo2.type
    }

    /**
     * Folds the same nineteen fields, in the same order as equals, into a 31-based rolling hash.
     * It uses contentHashCode wherever equals uses contentEquals, so any two Promo values that are
     * equal under equals get the same hash.
     */
    override fun hashCode(`object`: BaseValue): Int {
        val promo = `object` as Promo
        var hash = 1
        // Null references contribute 0. For example, with additionalData null the hash becomes 31
        // * 1 + 0 = 31, and autoplay true then gives 31 * 31 + 1231 = 2192.
        hash = 31 * hash + (promo.additionalData?.hashCode() ?: 0)
        // 1231 and 1237 are the values java.lang.Boolean.hashCode gives for true and false.
        hash = 31 * hash + (if (promo.autoplay) 1231 else 1237)
        hash = 31 * hash + promo.clickAudit.contentHashCode()
        hash = 31 * hash + (promo.description?.hashCode() ?: 0)
        // Int fields are added as they are. Kotlin Int arithmetic wraps on overflow, so after
        // enough steps the hash can be any Int, negative values included.
        hash = 31 * hash + promo.id
        hash = 31 * hash + promo.images.contentHashCode()
        hash = 31 * hash + (promo.link?.hashCode() ?: 0)
        hash = 31 * hash + (promo.mainAction?.hashCode() ?: 0)
        hash = 31 * hash + (promo.objectInfoCollectionInfo?.hashCode() ?: 0)
        hash = 31 * hash + (promo.objectInfoPromoCatalogFilters?.hashCode() ?: 0)
        hash = 31 * hash + (promo.objectInfoUserListContent?.hashCode() ?: 0)
        hash = 31 * hash + promo.objectId
        hash = 31 * hash + (promo.objectInfo?.hashCode() ?: 0)
        hash = 31 * hash + promo.pxAudit.contentHashCode()
        hash = 31 * hash + promo.seasonCompilationId
        hash = 31 * hash + promo.seasonNumber
        hash = 31 * hash + (promo.synopsis?.hashCode() ?: 0)
        hash = 31 * hash + (promo.title?.hashCode() ?: 0)
        hash = 31 * hash + (promo.type?.hashCode() ?: 0)
        return hash
    }

    /**
     * Returns an array of the given size with every slot null. Its runtime element type is Promo,
     * and the unchecked cast changes only the static type.
     */
    override fun createArray(size: Int): Array<out Any?> {
        @Suppress("UNCHECKED_CAST")
        return arrayOfNulls<Promo>(size) as Array<Any>
    }
}
