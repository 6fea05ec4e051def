/*
 * Converts a PurchaseItem between Parcel, JSON and an independent copy, and supplies equality and
 * hashing over objectInfo, title and the purchases array. The JSON keys differ from the property
 * names: object_info fills objectInfo and object_title fills title. These same top-level names
 * head the field list returned by getFieldsParameter. objectInfo is typed Any and is passed to
 * Serializer, JacksonJsoner and Copier with Any::class.java. The file-wide unchecked-cast
 * suppression covers casting the untyped array results to the typed purchase array.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.PurchaseItem

class PurchaseItemObjectMap : ObjectMap<PurchaseItem> {
    /**
     * Reads objectInfo, then title, then purchases, the order write emits them; the two methods
     * must stay in step.
     */
    override fun read(o: Any?, parcel: Parcel) {
        val obj = o as PurchaseItem
        obj.objectInfo = Serializer.read(parcel, Any::class.java)
        obj.title = parcel.readString()
        obj.purchases = Serializer.readArray(parcel, IviPurchase::class.java) as Array<IviPurchase?>?
    }

    /**
     * Unknown keys return false so the caller can deal with them. object_info and purchases are
     * parsed as nested structures from the current node, and title is taken from the value's text.
     */
    override fun read(s: String?, o: Any?, parser: JsonParser, node: JsonNode): Boolean {
        val obj = o as PurchaseItem
        when (s) {
            "object_info" -> obj.objectInfo = JacksonJsoner.readObject(parser, node, Any::class.java)
            "object_title" -> obj.title = parser.valueAsString
            "purchases" -> obj.purchases = JacksonJsoner.readArray(parser, node, IviPurchase::class.java) as Array<IviPurchase?>?
            else -> return false
        }
        return true
    }

    /**
     * objectInfo and the purchases array are copied through Copier. title is shared, since strings
     * are immutable.
     */
    override fun clone(o: Any?): Any {
        val obj = o as PurchaseItem
        val c = PurchaseItem()
        c.objectInfo = Copier.cloneObject(Any::class.java, obj.objectInfo)
        c.title = obj.title
        c.purchases = Copier.cloneArray(obj.purchases, IviPurchase::class.java) as Array<IviPurchase?>?
        return c
    }

    /**
     * Returns a fixed field list made of comma-separated groups. Each group is a dotted path whose
     * last segment holds field names joined by hyphens. For example,
     * object_info.posters.content_format-id-path-type-url names five fields (content_format, id,
     * path, type, url) under object_info.posters. Likewise, purchases.payment_info.ps_icons.32-64
     * names the fields 32 and 64 under purchases.payment_info.ps_icons.
     */
    override fun getFieldsParameter(): String? {
        return "object_title,object_info.3d_available-3d_available_all-allow_download-badge_name-best_watch_before-categories-compilation_title-content_paid_types-country-description-drm_only-dv_available-dv_available_all-episode-episode_count-fake-fullhd_available-fullhd_available_all-genres-has_5_1-has_awards-has_creators-has_reviews-hd_available-hd_available_all-hdr10_available-hdr10_available_all-hdr10plus_available-hdr10plus_available_all-hru-id-imdb_rating-is_virtual_season-ivi_pseudo_release_date-ivi_rating_10-ivi_release_date-kind-kp_rating-preorderable-replicas-restrict-season-season_title-share_link-short_description-synopsis-synopsis_id-title-uhd_available-uhd_available_all-unavailable_on_current_subsite-used_to_be_paid-watch_time-year-years,object_info.additional_data.additional_data_id-data_type-date_insert-is_paid-priority-title-use_for_background,object_info.additional_data.localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted,object_info.additional_data.localizations.localization_type.description-id-short_title-title,object_info.additional_data.localizations.localization_type.lang.id-name-selfname-title,object_info.additional_data.localizations.markers.finish-start-type,object_info.additional_data.localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title,object_info.additional_data.localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url,object_info.additional_data.localizations.storyboard.content_format-height-id-url-width,object_info.additional_data.localizations.subtitles.available-comment-force-id-restricted-url,object_info.additional_data.localizations.subtitles.localization_type.description-id-short_title-title,object_info.additional_data.localizations.subtitles.localization_type.lang.id-name-selfname-title,object_info.additional_data.localizations.subtitles.subtitle_type.description-id-short_title-title,object_info.additional_data.localizations.subtitles.subtitle_type.lang.id-name-selfname-title,object_info.additional_data.preview.content_format-id-url,object_info.compilation.episode_count-hru-id-title,object_info.compilation.seasons.allow_download-content_paid_types-downloadable-episode_count-fake-isDrmOnly-max_episode-min_episode-number-purchasable-purchased-season_id-title-used_to_be_paid,object_info.compilation.seasons.ivi_release_info.date_interval_max-date_interval_min,object_info.extra_properties.creative_background_left-creative_background_right-creative_logo-fading_series-fading_series_creative_description-fading_series_creative_title-fading_thumbnail_overlay-future_avod-future_est-future_svod-soon_ivi,object_info.ivi_release_info.date_interval_max-date_interval_min,object_info.localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted,object_info.localizations.localization_type.description-id-short_title-title,object_info.localizations.localization_type.lang.id-name-selfname-title,object_info.localizations.markers.finish-start-type,object_info.localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title,object_info.localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url,object_info.localizations.storyboard.content_format-height-id-url-width,object_info.localizations.subtitles.available-comment-force-id-restricted-url,object_info.localizations.subtitles.localization_type.description-id-short_title-title,object_info.localizations.subtitles.localization_type.lang.id-name-selfname-title,object_info.localizations.subtitles.subtitle_type.description-id-short_title-title,object_info.localizations.subtitles.subtitle_type.lang.id-name-selfname-title,object_info.posters.content_format-id-path-type-url,object_info.preview.content_format-id-path-type-url,object_info.promo_images.content_format-id-url,object_info.properties.property-property_id-value-value_id,object_info.rating.ready.actors-director-main-pretty-story-votes,object_info.seasons.allow_download-content_paid_types-downloadable-episode_count-fake-isDrmOnly-max_episode-min_episode-number-purchasable-purchased-season_id-title-used_to_be_paid,object_info.seasons.ivi_release_info.date_interval_max-date_interval_min,object_info.shields.color-ds_style-icon-id-name-place-short_name-type,object_info.subscription_names.brand-id-name-style,object_info.subtitles.available-comment-force-id-restricted-url,object_info.subtitles.localization_type.description-id-short_title-title,object_info.subtitles.localization_type.lang.id-name-selfname-title,object_info.subtitles.subtitle_type.description-id-short_title-title,object_info.subtitles.subtitle_type.lang.id-name-selfname-title,object_info.thumbs.content_format-id-path-type-url,object_info.title_image.content_format-id-path-type-url,object_info.poster.content_format-id-path-type-url,purchases.current_subscription_attributes.affiliate_subscription-bundle_subscription-title,purchases.device_limit-downloadable-expired-finish_time-first_watch_time-id-is_confidence_period-is_overdue-is_preorder-is_trial_active-next_renewal_try_time-object_child_ids-object_id-object_title-object_type-options-ownership_type-product_id-purchase_time-renew_enabled-renew_period_seconds-renewal_id-renewal_initial_period-renewal_price-start_time-status-subscription_ids-trim_subscription_time-update_time-user_id,purchases.page_elements.element_type-text-text_type,purchases.payment_info.account_id-bank_key-currency-currency_symbol-expires-expiring-price-ps_display_name-ps_key-ps_method-ps_type-renewal_ps_key-renewal_ps_method-title-user_price,purchases.payment_info.ps_icons.32-64,purchases.previous_subscriptions.object_id-title"
    }

    override fun create(): Any {
        return PurchaseItem()
    }

    /**
     * The runtime element type stays PurchaseItem despite the cast to Array<Any?>, so storing
     * another type throws ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<PurchaseItem>(i) as Array<Any?>
    }

    /**
     * objectInfo is compared with its own equals, since it is typed Any. The purchases arrays are
     * compared element by element with Arrays.equals. A null argument throws NullPointerException
     * at !!.
     */
    override fun equals(value1: BaseValue?, value2: Any?): Boolean {
        val t1 = value1 as PurchaseItem?
        val t2 = value2 as PurchaseItem?
        return t1!!.objectInfo == t2!!.objectInfo && t1.title == t2.title && Arrays.equals(t1.purchases, t2.purchases)
    }

    override fun getCurrentVersion(): Int {
        return -298762140
    }

    /**
     * Hashes the same three fields as equals, counting a null objectInfo or title as 0. purchases
     * uses contentHashCode, which gives 0 for a null array and 1 for an empty one. For example,
     * null objectInfo, null title and an empty array give ((31 + 0) * 31 + 0) * 31 + 1 = 29792.
     */
    override fun hashCode(value: BaseValue?): Int {
        val t = value as PurchaseItem?
        var result = 31 + if (t!!.objectInfo == null) 0 else t.objectInfo.hashCode()
        result = 31 * result + if (t.title == null) 0 else t.title.hashCode()
        result = 31 * result + t.purchases.contentHashCode()
        return result
    }

    /**
     * Writes in the order read(o, parcel) expects. objectInfo is written with Any::class.java, so
     * Serializer gets no more specific class for it than read uses.
     */
    override fun write(o: Any?, parcel: Parcel) {
        val obj = o as PurchaseItem
        Serializer.write(parcel, obj.objectInfo, Any::class.java)
        parcel.writeString(obj.title)
        Serializer.writeArray(parcel, obj.purchases, IviPurchase::class.java)
    }
}
