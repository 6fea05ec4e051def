/*
 * Maps UserlistContent instances for a generic object-mapping layer. It creates empty instances
 * and arrays of them, and copies them field by field. It compares and hashes them over the same
 * set of properties, writes them to a sequential Parcel and reads them back, and fills them from
 * JSON one key at a time. write and read walk the properties in one fixed order, and that shared
 * order is the parcel layout. The JSON read takes each value from the parser's current position,
 * so the caller must have advanced onto the value for the key it passes.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays
import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Property
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.subscription.SubscriptionName
import ru.valvonex.models.content.AdditionalDataInfo
import ru.valvonex.models.content.Compilation
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.ContentShield
import ru.valvonex.models.content.DescriptorLocalization
import ru.valvonex.models.content.ExtraProperties
import ru.valvonex.models.content.Image
import ru.valvonex.models.content.Rating
import ru.valvonex.models.content.ReleaseInfo
import ru.valvonex.models.content.SeasonExtraInfo
import ru.valvonex.models.content.Subtitle
import ru.valvonex.models.content.UserlistContent
import ru.valvonex.models.promo.PromoImage

/**
 * Holds no fields, so one instance can serve any number of objects. Every method except the JSON
 * read casts its argument to a non-null UserlistContent, so passing null or another type throws
 * instead of returning a default.
 */
class UserlistContentObjectMap : ObjectMap<UserlistContent> {
    /**
     * Returns a fresh instance carrying whatever defaults the UserlistContent constructor sets.
     * read(o, parcel) and the JSON read then populate such an instance in place rather than
     * building their own.
     */
    override fun create(): Any { return UserlistContent() }

    /**
     * Builds a new UserlistContent and sets each property from the source, in the same order that
     * equals, hashCode, write and read use. Strings, booleans, ints and floats are assigned
     * directly. Int arrays get a new array of the same length and contents. Nested model objects
     * and object arrays are handed to Copier along with their class. A property added to
     * UserlistContent but not here keeps the constructor default in the copy.
     */
    override fun clone(o: Any?): Any {
        // The cast is to a non-null type, so a null or foreign argument throws here before any
        // copying starts.
        val obj = o as UserlistContent
        val result = UserlistContent()
        result.tech_3d_available = obj.tech_3d_available
        result.tech_3d_available_all = obj.tech_3d_available_all
        // The element class is passed alongside the array, as it is for every Copier.cloneArray
        // call below. The array is handed to Copier as is, with no null check in this method.
        result.additional_data = Copier.cloneArray<AdditionalDataInfo?>(obj.additional_data, AdditionalDataInfo::class.java)
        result.allow_download = obj.allow_download
        result.badgeName = obj.badgeName
        result.best_watch_before = obj.best_watch_before
        // Arrays.copyOf with the source length gives the clone its own int array with the same
        // values. Setting categories[0] on the copy leaves the source untouched, and a null source
        // stays null. genres, replicas and years are copied the same way.
        result.categories = if (obj.categories == null) null else Arrays.copyOf(obj.categories, obj.categories.size)
        // Each single nested object goes through Copier.cloneObject with its class. This applies
        // to compilation, extra_properties, ivi_release_info, productOptions and rating.
        result.compilation = Copier.cloneObject(Compilation::class.java, obj.compilation)
        result.compilation_title = obj.compilation_title
        result.content_paid_types = Copier.cloneArray<ContentPaidType?>(obj.content_paid_types, ContentPaidType::class.java)
        result.country = obj.country
        result.description = obj.description
        result.drmOnly = obj.drmOnly
        result.duration = obj.duration
        result.duration_minutes = obj.duration_minutes
        result.tech_dv_available = obj.tech_dv_available
        result.tech_dv_available_all = obj.tech_dv_available_all
        result.episode = obj.episode
        result.episode_count = obj.episode_count
        result.extra_properties = Copier.cloneObject(ExtraProperties::class.java, obj.extra_properties)
        result.fake = obj.fake
        result.tech_full_hd_available = obj.tech_full_hd_available
        result.tech_full_hd_available_all = obj.tech_full_hd_available_all
        result.genres = if (obj.genres == null) null else Arrays.copyOf(obj.genres, obj.genres.size)
        result.tech_5_1_available = obj.tech_5_1_available
        result.has_awards = obj.has_awards
        result.has_creators = obj.has_creators
        result.has_reviews = obj.has_reviews
        result.tech_hd_available = obj.tech_hd_available
        result.tech_hd_available_all = obj.tech_hd_available_all
        result.tech_hdr_available = obj.tech_hdr_available
        result.tech_hdr_available_all = obj.tech_hdr_available_all
        result.tech_hdr_plus_available = obj.tech_hdr_plus_available
        result.tech_hdr_plus_available_all = obj.tech_hdr_plus_available_all
        result.hru = obj.hru
        result.id = obj.id
        result.imdb_rating = obj.imdb_rating
        result.isVirtualSeason = obj.isVirtualSeason
        result.ivi_pseudo_release_date = obj.ivi_pseudo_release_date
        result.ivi_rating_10 = obj.ivi_rating_10
        result.ivi_release_date = obj.ivi_release_date
        result.ivi_release_info = Copier.cloneObject(ReleaseInfo::class.java, obj.ivi_release_info)
        result.kind = obj.kind
        result.kp_rating = obj.kp_rating
        result.localizations = Copier.cloneArray<DescriptorLocalization?>(obj.localizations, DescriptorLocalization::class.java)
        result.poster_originals = Copier.cloneArray<Image?>(obj.poster_originals, Image::class.java)
        result.preorderable = obj.preorderable
        result.preview = Copier.cloneArray<Image?>(obj.preview, Image::class.java)
        result.productOptions = Copier.cloneObject(ProductOptions::class.java, obj.productOptions)
        result.promo_images = Copier.cloneArray<PromoImage?>(obj.promo_images, PromoImage::class.java)
        result.properties = Copier.cloneArray<Property?>(obj.properties, Property::class.java)
        result.purchased_seasons_count = obj.purchased_seasons_count
        result.rating = Copier.cloneObject(Rating::class.java, obj.rating)
        result.replicas = if (obj.replicas == null) null else Arrays.copyOf(obj.replicas, obj.replicas.size)
        result.replicasProductOptions = Copier.cloneArray<ProductOptions?>(obj.replicasProductOptions, ProductOptions::class.java)
        // restrict is passed through Copier.cloneObject with the boxed Integer class, and
        // synopsisId is handled the same way below. equals and hashCode use Objects.equals and
        // Objects.hashCode for these two, and both of those accept null.
        result.restrict = Copier.cloneObject(Int::class.javaObjectType, obj.restrict)
        result.season = obj.season
        result.season_title = obj.season_title
        result.seasons = Copier.cloneArray<SeasonExtraInfo?>(obj.seasons, SeasonExtraInfo::class.java)
        result.share_link = obj.share_link
        result.shields = Copier.cloneArray<ContentShield?>(obj.shields, ContentShield::class.java)
        result.short_description = obj.short_description
        result.subscription_names = Copier.cloneArray<SubscriptionName?>(obj.subscription_names, SubscriptionName::class.java)
        result.subtitles = Copier.cloneArray<Subtitle?>(obj.subtitles, Subtitle::class.java)
        result.synopsis = obj.synopsis
        result.synopsisId = Copier.cloneObject(Int::class.javaObjectType, obj.synopsisId)
        result.thumb_originals = Copier.cloneArray<Image?>(obj.thumb_originals, Image::class.java)
        result.title = obj.title
        result.title_image = Copier.cloneArray<Image?>(obj.title_image, Image::class.java)
        result.tech_uhd_available = obj.tech_uhd_available
        result.tech_uhd_available_all = obj.tech_uhd_available_all
        result.unavailable_on_current_subsite = obj.unavailable_on_current_subsite
        result.used_to_be_paid = obj.used_to_be_paid
        result.watch_time = obj.watch_time
        result.year = obj.year
        result.years = if (obj.years == null) null else Arrays.copyOf(obj.years, obj.years.size)
        return result
    }

    /**
     * Compares two instances property by property and returns true only if every check holds. The
     * && chain stops at the first mismatch. Arrays use Arrays.equals: two nulls count as equal,
     * one null as unequal, and otherwise the lengths and each element are compared, using the
     * element's own equals for object arrays. Nested objects and strings use Kotlin ==, which is
     * null-safe and delegates to equals.
     */
    override fun equals(value: BaseValue?, o: Any?): Boolean {
        // value is declared as BaseValue? but is cast straight to UserlistContent. Both casts
        // throw on null or on any other type, so this method never answers false merely because
        // the types differ.
        val objA = value as UserlistContent
        val objB = o as UserlistContent
        // Every property checked here is also folded into hashCode, so two objects this method
        // calls equal get the same hash. A property added to one method must be added to the other
        // to keep that true.
        return (objA.tech_3d_available == objB.tech_3d_available
                && objA.tech_3d_available_all == objB.tech_3d_available_all
                && Arrays.equals(objA.additional_data, objB.additional_data)
                && objA.allow_download == objB.allow_download
                && objA.badgeName == objB.badgeName
                && objA.best_watch_before == objB.best_watch_before
                && Arrays.equals(objA.categories, objB.categories)
                && objA.compilation == objB.compilation
                && objA.compilation_title == objB.compilation_title
                && Arrays.equals(objA.content_paid_types, objB.content_paid_types)
                && objA.country == objB.country
                && objA.description == objB.description
                && objA.drmOnly == objB.drmOnly
                && objA.duration == objB.duration
                && objA.duration_minutes == objB.duration_minutes
                && objA.tech_dv_available == objB.tech_dv_available
                && objA.tech_dv_available_all == objB.tech_dv_available_all
                && objA.episode == objB.episode
                && objA.episode_count == objB.episode_count
                && objA.extra_properties == objB.extra_properties
                && objA.fake == objB.fake
                && objA.tech_full_hd_available == objB.tech_full_hd_available
                && objA.tech_full_hd_available_all == objB.tech_full_hd_available_all
                && Arrays.equals(objA.genres, objB.genres)
                && objA.tech_5_1_available == objB.tech_5_1_available
                && objA.has_awards == objB.has_awards
                && objA.has_creators == objB.has_creators
                && objA.has_reviews == objB.has_reviews
                && objA.tech_hd_available == objB.tech_hd_available
                && objA.tech_hd_available_all == objB.tech_hd_available_all
                && objA.tech_hdr_available == objB.tech_hdr_available
                && objA.tech_hdr_available_all == objB.tech_hdr_available_all
                && objA.tech_hdr_plus_available == objB.tech_hdr_plus_available
                && objA.tech_hdr_plus_available_all == objB.tech_hdr_plus_available_all
                && objA.hru == objB.hru
                && objA.id == objB.id
                && objA.imdb_rating == objB.imdb_rating
                && objA.isVirtualSeason == objB.isVirtualSeason
                && objA.ivi_pseudo_release_date == objB.ivi_pseudo_release_date
                && objA.ivi_rating_10 == objB.ivi_rating_10
                && objA.ivi_release_date == objB.ivi_release_date
                && objA.ivi_release_info == objB.ivi_release_info
                && objA.kind == objB.kind
                && objA.kp_rating == objB.kp_rating
                && Arrays.equals(objA.localizations, objB.localizations)
                && Arrays.equals(objA.poster_originals, objB.poster_originals)
                && objA.preorderable == objB.preorderable
                && Arrays.equals(objA.preview, objB.preview)
                && objA.productOptions == objB.productOptions
                && Arrays.equals(objA.promo_images, objB.promo_images)
                && Arrays.equals(objA.properties, objB.properties)
                && objA.purchased_seasons_count == objB.purchased_seasons_count
                && objA.rating == objB.rating
                && Arrays.equals(objA.replicas, objB.replicas)
                && Arrays.equals(objA.replicasProductOptions, objB.replicasProductOptions)
                && Objects.equals(objA.restrict, objB.restrict)
                && objA.season == objB.season
                && objA.season_title == objB.season_title
                && Arrays.equals(objA.seasons, objB.seasons)
                && objA.share_link == objB.share_link
                && Arrays.equals(objA.shields, objB.shields)
                && objA.short_description == objB.short_description
                && Arrays.equals(objA.subscription_names, objB.subscription_names)
                && Arrays.equals(objA.subtitles, objB.subtitles)
                && objA.synopsis == objB.synopsis
                && Objects.equals(objA.synopsisId, objB.synopsisId)
                && Arrays.equals(objA.thumb_originals, objB.thumb_originals)
                && objA.title == objB.title
                && Arrays.equals(objA.title_image, objB.title_image)
                && objA.tech_uhd_available == objB.tech_uhd_available
                && objA.tech_uhd_available_all == objB.tech_uhd_available_all
                && objA.unavailable_on_current_subsite == objB.unavailable_on_current_subsite
                && objA.used_to_be_paid == objB.used_to_be_paid
                && objA.watch_time == objB.watch_time
                && objA.year == objB.year
                && Arrays.equals(objA.years, objB.years))
    }

    /**
     * Folds every property into an Int with the 31-multiplier scheme, starting from 1. Because
     * each step multiplies the running value, the order of the terms matters. Booleans contribute
     * 1231 for true and 1237 for false, the same values java.lang.Boolean.hashCode uses. Int
     * properties add their raw value. Strings, nested objects and the two boxed ints use
     * Objects.hashCode, which gives 0 for null. Arrays use Arrays.hashCode, which also gives 0 for
     * null. Int overflow wraps silently, so the result can be negative.
     */
    override fun hashCode(value: BaseValue?): Int {
        val obj = value as UserlistContent
        // Worked example: with tech_3d_available and tech_3d_available_all both true, hash goes
        // from 1 to 31·1+1231 = 1262, then to 31·1262+1231 = 40353 after the first two steps.
        var hash = 1
        hash = 31 * hash + (if (obj.tech_3d_available) 1231 else 1237)
        hash = 31 * hash + (if (obj.tech_3d_available_all) 1231 else 1237)
        hash = 31 * hash + Arrays.hashCode(obj.additional_data)
        hash = 31 * hash + (if (obj.allow_download) 1231 else 1237)
        hash = 31 * hash + Objects.hashCode(obj.badgeName)
        hash = 31 * hash + Objects.hashCode(obj.best_watch_before)
        hash = 31 * hash + Arrays.hashCode(obj.categories)
        hash = 31 * hash + Objects.hashCode(obj.compilation)
        hash = 31 * hash + Objects.hashCode(obj.compilation_title)
        hash = 31 * hash + Arrays.hashCode(obj.content_paid_types)
        // Plain Int properties such as country, episode, id, kind and year are added unchanged.
        // This matches equals, which compares them by value.
        hash = 31 * hash + obj.country
        hash = 31 * hash + Objects.hashCode(obj.description)
        hash = 31 * hash + (if (obj.drmOnly) 1231 else 1237)
        hash = 31 * hash + Objects.hashCode(obj.duration)
        hash = 31 * hash + obj.duration_minutes
        hash = 31 * hash + (if (obj.tech_dv_available) 1231 else 1237)
        hash = 31 * hash + (if (obj.tech_dv_available_all) 1231 else 1237)
        hash = 31 * hash + obj.episode
        hash = 31 * hash + obj.episode_count
        hash = 31 * hash + Objects.hashCode(obj.extra_properties)
        hash = 31 * hash + (if (obj.fake) 1231 else 1237)
        hash = 31 * hash + (if (obj.tech_full_hd_available) 1231 else 1237)
        hash = 31 * hash + (if (obj.tech_full_hd_available_all) 1231 else 1237)
        hash = 31 * hash + Arrays.hashCode(obj.genres)
        hash = 31 * hash + (if (obj.tech_5_1_available) 1231 else 1237)
        hash = 31 * hash + (if (obj.has_awards) 1231 else 1237)
        hash = 31 * hash + (if (obj.has_creators) 1231 else 1237)
        hash = 31 * hash + (if (obj.has_reviews) 1231 else 1237)
        hash = 31 * hash + (if (obj.tech_hd_available) 1231 else 1237)
        hash = 31 * hash + (if (obj.tech_hd_available_all) 1231 else 1237)
        hash = 31 * hash + (if (obj.tech_hdr_available) 1231 else 1237)
        hash = 31 * hash + (if (obj.tech_hdr_available_all) 1231 else 1237)
        hash = 31 * hash + (if (obj.tech_hdr_plus_available) 1231 else 1237)
        hash = 31 * hash + (if (obj.tech_hdr_plus_available_all) 1231 else 1237)
        hash = 31 * hash + Objects.hashCode(obj.hru)
        hash = 31 * hash + obj.id
        // Float ratings are truncated with toInt before being added. An imdb_rating of 7.9 and one
        // of 7.2 both add 7, so they collide here even though equals tells them apart. Equal
        // ratings still truncate alike, so the equals and hashCode contract holds. ivi_rating_10
        // and kp_rating follow the same rule.
        hash = 31 * hash + obj.imdb_rating.toInt()
        hash = 31 * hash + (if (obj.isVirtualSeason) 1231 else 1237)
        hash = 31 * hash + Objects.hashCode(obj.ivi_pseudo_release_date)
        hash = 31 * hash + obj.ivi_rating_10.toInt()
        hash = 31 * hash + Objects.hashCode(obj.ivi_release_date)
        hash = 31 * hash + Objects.hashCode(obj.ivi_release_info)
        hash = 31 * hash + obj.kind
        hash = 31 * hash + obj.kp_rating.toInt()
        hash = 31 * hash + Arrays.hashCode(obj.localizations)
        hash = 31 * hash + Arrays.hashCode(obj.poster_originals)
        hash = 31 * hash + (if (obj.preorderable) 1231 else 1237)
        hash = 31 * hash + Arrays.hashCode(obj.preview)
        hash = 31 * hash + Objects.hashCode(obj.productOptions)
        hash = 31 * hash + Arrays.hashCode(obj.promo_images)
        hash = 31 * hash + Arrays.hashCode(obj.properties)
        hash = 31 * hash + obj.purchased_seasons_count
        hash = 31 * hash + Objects.hashCode(obj.rating)
        // Arrays.hashCode works from the array's contents, not its identity, so a clone with its
        // own copied replicas array hashes the same as the original.
        hash = 31 * hash + Arrays.hashCode(obj.replicas)
        hash = 31 * hash + Arrays.hashCode(obj.replicasProductOptions)
        hash = 31 * hash + Objects.hashCode(obj.restrict)
        hash = 31 * hash + obj.season
        hash = 31 * hash + Objects.hashCode(obj.season_title)
        hash = 31 * hash + Arrays.hashCode(obj.seasons)
        hash = 31 * hash + Objects.hashCode(obj.share_link)
        hash = 31 * hash + Arrays.hashCode(obj.shields)
        hash = 31 * hash + Objects.hashCode(obj.short_description)
        hash = 31 * hash + Arrays.hashCode(obj.subscription_names)
        hash = 31 * hash + Arrays.hashCode(obj.subtitles)
        hash = 31 * hash + Objects.hashCode(obj.synopsis)
        hash = 31 * hash + Objects.hashCode(obj.synopsisId)
        hash = 31 * hash + Arrays.hashCode(obj.thumb_originals)
        hash = 31 * hash + Objects.hashCode(obj.title)
        hash = 31 * hash + Arrays.hashCode(obj.title_image)
        hash = 31 * hash + (if (obj.tech_uhd_available) 1231 else 1237)
        hash = 31 * hash + (if (obj.tech_uhd_available_all) 1231 else 1237)
        hash = 31 * hash + (if (obj.unavailable_on_current_subsite) 1231 else 1237)
        hash = 31 * hash + (if (obj.used_to_be_paid) 1231 else 1237)
        hash = 31 * hash + obj.watch_time
        hash = 31 * hash + obj.year
        hash = 31 * hash + Arrays.hashCode(obj.years)
        return hash
    }

    /**
     * Returns a fixed constant that does not depend on any instance or property value.
     */
    override fun getCurrentVersion(): Int { return -1690015020 }
    /**
     * Comma-separated list of JSON field names. Plain entries such as 3d_available, has_5_1 and
     * synopsis_id match keys the JSON read handles. An entry with dots is a path into a nested
     * object or array, and the hyphens after the last dot join sibling sub-field names:
     * rating.ready.actors-director-main-pretty-story-votes stands for six fields under
     * rating.ready. Nested properties such as additional_data, compilation, localizations and
     * seasons appear only in this dotted form. The image arrays appear under their JSON names,
     * posters and thumbs.
     */
    override fun getFieldsParameter(): String { return "3d_available,3d_available_all,allow_download,badge_name,best_watch_before,categories,compilation_title,content_paid_types,country,description,drm_only,dv_available,dv_available_all,episode,episode_count,fake,fullhd_available,fullhd_available_all,genres,has_5_1,has_awards,has_creators,has_reviews,hd_available,hd_available_all,hdr10_available,hdr10_available_all,hdr10plus_available,hdr10plus_available_all,hru,id,imdb_rating,is_virtual_season,ivi_pseudo_release_date,ivi_rating_10,ivi_release_date,kind,kp_rating,preorderable,replicas,restrict,season,season_title,share_link,short_description,synopsis,synopsis_id,title,uhd_available,uhd_available_all,unavailable_on_current_subsite,used_to_be_paid,watch_time,year,years,additional_data.additional_data_id-data_type-date_insert-is_paid-priority-title-use_for_background,additional_data.localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted,additional_data.localizations.localization_type.description-id-short_title-title,additional_data.localizations.localization_type.lang.id-name-selfname-title,additional_data.localizations.markers.finish-start-type,additional_data.localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title,additional_data.localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url,additional_data.localizations.storyboard.content_format-height-id-url-width,additional_data.localizations.subtitles.available-comment-force-id-restricted-url,additional_data.localizations.subtitles.localization_type.description-id-short_title-title,additional_data.localizations.subtitles.localization_type.lang.id-name-selfname-title,additional_data.localizations.subtitles.subtitle_type.description-id-short_title-title,additional_data.localizations.subtitles.subtitle_type.lang.id-name-selfname-title,additional_data.preview.content_format-id-url,compilation.episode_count-hru-id-title,compilation.seasons.allow_download-content_paid_types-downloadable-episode_count-fake-isDrmOnly-max_episode-min_episode-number-purchasable-purchased-season_id-title-used_to_be_paid,compilation.seasons.ivi_release_info.date_interval_max-date_interval_min,extra_properties.creative_background_left-creative_background_right-creative_logo-fading_series-fading_series_creative_description-fading_series_creative_title-fading_thumbnail_overlay-future_avod-future_est-future_svod-soon_ivi,ivi_release_info.date_interval_max-date_interval_min,localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted,localizations.localization_type.description-id-short_title-title,localizations.localization_type.lang.id-name-selfname-title,localizations.markers.finish-start-type,localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title,localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url,localizations.storyboard.content_format-height-id-url-width,localizations.subtitles.available-comment-force-id-restricted-url,localizations.subtitles.localization_type.description-id-short_title-title,localizations.subtitles.localization_type.lang.id-name-selfname-title,localizations.subtitles.subtitle_type.description-id-short_title-title,localizations.subtitles.subtitle_type.lang.id-name-selfname-title,posters.content_format-id-path-type-url,preview.content_format-id-path-type-url,promo_images.content_format-id-url,properties.property-property_id-value-value_id,rating.ready.actors-director-main-pretty-story-votes,seasons.allow_download-content_paid_types-downloadable-episode_count-fake-isDrmOnly-max_episode-min_episode-number-purchasable-purchased-season_id-title-used_to_be_paid,seasons.ivi_release_info.date_interval_max-date_interval_min,shields.color-ds_style-icon-id-name-place-short_name-type,subscription_names.brand-id-name-style,subtitles.available-comment-force-id-restricted-url,subtitles.localization_type.description-id-short_title-title,subtitles.localization_type.lang.id-name-selfname-title,subtitles.subtitle_type.description-id-short_title-title,subtitles.subtitle_type.lang.id-name-selfname-title,thumbs.content_format-id-path-type-url,title_image.content_format-id-path-type-url" }

    /**
     * Appends every property to the parcel in a fixed order. read(o, parcel) must consume that
     * order exactly, with the same kind of value at each step, because the parcel holds values one
     * after another. Moving, adding or removing one call here without the same change in read
     * shifts every later property. Primitives and strings go straight to the parcel. Int arrays,
     * the enum array, nested objects and object arrays go through Serializer.
     */
    override fun write(o: Any?, parcel: Parcel) {
        val obj = o as UserlistContent
        // First value in the layout. read begins with readBoolean into the same property.
        parcel.writeBoolean(obj.tech_3d_available)
        parcel.writeBoolean(obj.tech_3d_available_all)
        // Serializer.writeArray receives the element class, and read pairs it with
        // Serializer.readArray using that same class. The pairing holds for every object array in
        // this method.
        Serializer.writeArray(parcel, obj.additional_data, AdditionalDataInfo::class.java)
        parcel.writeBoolean(obj.allow_download)
        parcel.writeString(obj.badgeName)
        parcel.writeString(obj.best_watch_before)
        // Int arrays use writeIntArray and come back through readIntArray. categories, genres,
        // replicas and years follow this path.
        Serializer.writeIntArray(parcel, obj.categories)
        // Single nested objects are written through Serializer.write with their class, and read
        // restores them through Serializer.read with the same class.
        Serializer.write(parcel, obj.compilation, Compilation::class.java)
        parcel.writeString(obj.compilation_title)
        // content_paid_types is the only enum array. It uses writeEnumArray, and read restores it
        // with readEnumArray, which is given the enum class ContentPaidType.
        Serializer.writeEnumArray(parcel, obj.content_paid_types)
        parcel.writeInt(obj.country)
        parcel.writeString(obj.description)
        parcel.writeBoolean(obj.drmOnly)
        parcel.writeString(obj.duration)
        parcel.writeInt(obj.duration_minutes)
        parcel.writeBoolean(obj.tech_dv_available)
        parcel.writeBoolean(obj.tech_dv_available_all)
        parcel.writeInt(obj.episode)
        parcel.writeInt(obj.episode_count)
        Serializer.write(parcel, obj.extra_properties, ExtraProperties::class.java)
        parcel.writeBoolean(obj.fake)
        parcel.writeBoolean(obj.tech_full_hd_available)
        parcel.writeBoolean(obj.tech_full_hd_available_all)
        Serializer.writeIntArray(parcel, obj.genres)
        parcel.writeBoolean(obj.tech_5_1_available)
        parcel.writeBoolean(obj.has_awards)
        parcel.writeBoolean(obj.has_creators)
        parcel.writeBoolean(obj.has_reviews)
        parcel.writeBoolean(obj.tech_hd_available)
        parcel.writeBoolean(obj.tech_hd_available_all)
        parcel.writeBoolean(obj.tech_hdr_available)
        parcel.writeBoolean(obj.tech_hdr_available_all)
        parcel.writeBoolean(obj.tech_hdr_plus_available)
        parcel.writeBoolean(obj.tech_hdr_plus_available_all)
        parcel.writeString(obj.hru)
        parcel.writeInt(obj.id)
        // Ratings are written as full floats, so they keep the fractional part that hashCode
        // drops.
        parcel.writeFloat(obj.imdb_rating)
        parcel.writeBoolean(obj.isVirtualSeason)
        parcel.writeString(obj.ivi_pseudo_release_date)
        parcel.writeFloat(obj.ivi_rating_10)
        parcel.writeString(obj.ivi_release_date)
        Serializer.write(parcel, obj.ivi_release_info, ReleaseInfo::class.java)
        parcel.writeInt(obj.kind)
        parcel.writeFloat(obj.kp_rating)
        Serializer.writeArray(parcel, obj.localizations, DescriptorLocalization::class.java)
        Serializer.writeArray(parcel, obj.poster_originals, Image::class.java)
        parcel.writeBoolean(obj.preorderable)
        Serializer.writeArray(parcel, obj.preview, Image::class.java)
        Serializer.write(parcel, obj.productOptions, ProductOptions::class.java)
        Serializer.writeArray(parcel, obj.promo_images, PromoImage::class.java)
        Serializer.writeArray(parcel, obj.properties, Property::class.java)
        parcel.writeInt(obj.purchased_seasons_count)
        Serializer.write(parcel, obj.rating, Rating::class.java)
        Serializer.writeIntArray(parcel, obj.replicas)
        Serializer.writeArray(parcel, obj.replicasProductOptions, ProductOptions::class.java)
        // restrict, and synopsisId further down, are written with writeInt and read back with
        // readInt at the matching position.
        parcel.writeInt(obj.restrict)
        parcel.writeInt(obj.season)
        parcel.writeString(obj.season_title)
        Serializer.writeArray(parcel, obj.seasons, SeasonExtraInfo::class.java)
        parcel.writeString(obj.share_link)
        Serializer.writeArray(parcel, obj.shields, ContentShield::class.java)
        parcel.writeString(obj.short_description)
        Serializer.writeArray(parcel, obj.subscription_names, SubscriptionName::class.java)
        Serializer.writeArray(parcel, obj.subtitles, Subtitle::class.java)
        parcel.writeString(obj.synopsis)
        parcel.writeInt(obj.synopsisId)
        Serializer.writeArray(parcel, obj.thumb_originals, Image::class.java)
        parcel.writeString(obj.title)
        Serializer.writeArray(parcel, obj.title_image, Image::class.java)
        parcel.writeBoolean(obj.tech_uhd_available)
        parcel.writeBoolean(obj.tech_uhd_available_all)
        parcel.writeBoolean(obj.unavailable_on_current_subsite)
        parcel.writeBoolean(obj.used_to_be_paid)
        parcel.writeInt(obj.watch_time)
        parcel.writeInt(obj.year)
        // Last value in the layout. read also ends on readIntArray for years, so a new property
        // must be appended after it in both methods.
        Serializer.writeIntArray(parcel, obj.years)
    }

    /**
     * Fills an existing instance, such as one from create(), from the parcel in the order write
     * used. Every property is assigned, so earlier values in obj are overwritten. The parcel must
     * have been produced by write with the same layout, or values land in the wrong properties.
     */
    override fun read(o: Any?, parcel: Parcel) {
        val obj = o as UserlistContent
        // Each read must match the kind of the write at the same position. Here readBoolean pairs
        // with writeBoolean for tech_3d_available. Reading an int where a boolean was written
        // would misalign every value after it.
        obj.tech_3d_available = parcel.readBoolean()
        obj.tech_3d_available_all = parcel.readBoolean()
        obj.additional_data = Serializer.readArray<AdditionalDataInfo?>(parcel, AdditionalDataInfo::class.java)
        obj.allow_download = parcel.readBoolean()
        obj.badgeName = parcel.readString()
        obj.best_watch_before = parcel.readString()
        obj.categories = Serializer.readIntArray(parcel)
        obj.compilation = Serializer.read(parcel, Compilation::class.java)
        obj.compilation_title = parcel.readString()
        // The enum class is passed so readEnumArray can rebuild ContentPaidType values.
        obj.content_paid_types = Serializer.readEnumArray<ContentPaidType?>(parcel, ContentPaidType::class.java)
        obj.country = parcel.readInt()
        obj.description = parcel.readString()
        obj.drmOnly = parcel.readBoolean()
        obj.duration = parcel.readString()
        obj.duration_minutes = parcel.readInt()
        obj.tech_dv_available = parcel.readBoolean()
        obj.tech_dv_available_all = parcel.readBoolean()
        obj.episode = parcel.readInt()
        obj.episode_count = parcel.readInt()
        obj.extra_properties = Serializer.read(parcel, ExtraProperties::class.java)
        obj.fake = parcel.readBoolean()
        obj.tech_full_hd_available = parcel.readBoolean()
        obj.tech_full_hd_available_all = parcel.readBoolean()
        obj.genres = Serializer.readIntArray(parcel)
        obj.tech_5_1_available = parcel.readBoolean()
        obj.has_awards = parcel.readBoolean()
        obj.has_creators = parcel.readBoolean()
        obj.has_reviews = parcel.readBoolean()
        obj.tech_hd_available = parcel.readBoolean()
        obj.tech_hd_available_all = parcel.readBoolean()
        obj.tech_hdr_available = parcel.readBoolean()
        obj.tech_hdr_available_all = parcel.readBoolean()
        obj.tech_hdr_plus_available = parcel.readBoolean()
        obj.tech_hdr_plus_available_all = parcel.readBoolean()
        obj.hru = parcel.readString()
        obj.id = parcel.readInt()
        // Float reads pair with writeFloat, restoring the rating with its fraction intact.
        obj.imdb_rating = parcel.readFloat()
        obj.isVirtualSeason = parcel.readBoolean()
        obj.ivi_pseudo_release_date = parcel.readString()
        obj.ivi_rating_10 = parcel.readFloat()
        obj.ivi_release_date = parcel.readString()
        obj.ivi_release_info = Serializer.read(parcel, ReleaseInfo::class.java)
        obj.kind = parcel.readInt()
        obj.kp_rating = parcel.readFloat()
        obj.localizations = Serializer.readArray<DescriptorLocalization?>(parcel, DescriptorLocalization::class.java)
        obj.poster_originals = Serializer.readArray<Image?>(parcel, Image::class.java)
        obj.preorderable = parcel.readBoolean()
        obj.preview = Serializer.readArray<Image?>(parcel, Image::class.java)
        obj.productOptions = Serializer.read(parcel, ProductOptions::class.java)
        obj.promo_images = Serializer.readArray<PromoImage?>(parcel, PromoImage::class.java)
        obj.properties = Serializer.readArray<Property?>(parcel, Property::class.java)
        obj.purchased_seasons_count = parcel.readInt()
        obj.rating = Serializer.read(parcel, Rating::class.java)
        obj.replicas = Serializer.readIntArray(parcel)
        obj.replicasProductOptions = Serializer.readArray<ProductOptions?>(parcel, ProductOptions::class.java)
        obj.restrict = parcel.readInt()
        obj.season = parcel.readInt()
        obj.season_title = parcel.readString()
        obj.seasons = Serializer.readArray<SeasonExtraInfo?>(parcel, SeasonExtraInfo::class.java)
        obj.share_link = parcel.readString()
        obj.shields = Serializer.readArray<ContentShield?>(parcel, ContentShield::class.java)
        obj.short_description = parcel.readString()
        obj.subscription_names = Serializer.readArray<SubscriptionName?>(parcel, SubscriptionName::class.java)
        obj.subtitles = Serializer.readArray<Subtitle?>(parcel, Subtitle::class.java)
        obj.synopsis = parcel.readString()
        obj.synopsisId = parcel.readInt()
        obj.thumb_originals = Serializer.readArray<Image?>(parcel, Image::class.java)
        obj.title = parcel.readString()
        obj.title_image = Serializer.readArray<Image?>(parcel, Image::class.java)
        obj.tech_uhd_available = parcel.readBoolean()
        obj.tech_uhd_available_all = parcel.readBoolean()
        obj.unavailable_on_current_subsite = parcel.readBoolean()
        obj.used_to_be_paid = parcel.readBoolean()
        obj.watch_time = parcel.readInt()
        obj.year = parcel.readInt()
        // Final read, matching the final writeIntArray in write.
        obj.years = Serializer.readIntArray(parcel)
    }

    /**
     * Returns an array of count slots typed as UserlistContent, all null and not filled with
     * instances. A negative count throws, as arrayOfNulls does.
     */
    override fun createArray(count: Int): Array<out Any?> { return arrayOfNulls<UserlistContent>(count) }

    /**
     * Handles one JSON key for obj. It matches the key against the known names, parses the current
     * value through JacksonJsoner or the parser, stores it and returns true. Any other key returns
     * false without touching obj. Several JSON names differ from the property they set: posters
     * sets poster_originals, thumbs sets thumb_originals, has_5_1 sets tech_5_1_available,
     * hdr10_available sets tech_hdr_available and drm_only sets drmOnly. A key seen twice keeps
     * the later value. Nested objects and arrays get objNode as well as the parser.
     */
    override fun read(key: String, o: Any?, jp: JsonParser?, objNode: JsonNode?): Boolean {
        // The cast is to a nullable type, so a null o passes it. Each known key then dereferences
        // obj with !! and throws, while an unknown key still returns false. String keys also apply
        // !! to jp.
        val obj = o as UserlistContent?
        when (key) {
            "3d_available" -> obj!!.tech_3d_available = JacksonJsoner.tryParseBoolean(jp)
            "3d_available_all" -> obj!!.tech_3d_available_all = JacksonJsoner.tryParseBoolean(jp)
            "additional_data" -> obj!!.additional_data = JacksonJsoner.readArray(jp, objNode, AdditionalDataInfo::class.java)
            "drm_only" -> obj!!.drmOnly = JacksonJsoner.tryParseBoolean(jp)
            "allow_download" -> obj!!.allow_download = JacksonJsoner.tryParseBoolean(jp)
            "badge_name" -> obj!!.badgeName = jp!!.valueAsString
            "best_watch_before" -> obj!!.best_watch_before = jp!!.valueAsString
            "categories" -> obj!!.categories = JacksonJsoner.readIntArray(jp)
            "compilation_title" -> obj!!.compilation_title = jp!!.valueAsString
            "compilation" -> obj!!.compilation = JacksonJsoner.readObject(jp, objNode, Compilation::class.java)
            "content_paid_types" -> obj!!.content_paid_types = JacksonJsoner.readEnumArray(jp, ContentPaidType::class.java)
            "country" -> obj!!.country = JacksonJsoner.tryParseInteger(jp)
            "description" -> obj!!.description = jp!!.valueAsString
            "duration_minutes" -> obj!!.duration_minutes = JacksonJsoner.tryParseInteger(jp)
            "duration" -> obj!!.duration = jp!!.valueAsString
            "dv_available" -> obj!!.tech_dv_available = JacksonJsoner.tryParseBoolean(jp)
            "dv_available_all" -> obj!!.tech_dv_available_all = JacksonJsoner.tryParseBoolean(jp)
            "episode_count" -> obj!!.episode_count = JacksonJsoner.tryParseInteger(jp)
            "episode" -> obj!!.episode = JacksonJsoner.tryParseInteger(jp)
            "extra_properties" -> obj!!.extra_properties = JacksonJsoner.readObject(jp, objNode, ExtraProperties::class.java)
            "fake" -> obj!!.fake = JacksonJsoner.tryParseBoolean(jp)
            "fullhd_available" -> obj!!.tech_full_hd_available = JacksonJsoner.tryParseBoolean(jp)
            "fullhd_available_all" -> obj!!.tech_full_hd_available_all = JacksonJsoner.tryParseBoolean(jp)
            "genres" -> obj!!.genres = JacksonJsoner.readIntArray(jp)
            "has_5_1" -> obj!!.tech_5_1_available = JacksonJsoner.tryParseBoolean(jp)
            "has_awards" -> obj!!.has_awards = JacksonJsoner.tryParseBoolean(jp)
            "has_creators" -> obj!!.has_creators = JacksonJsoner.tryParseBoolean(jp)
            "has_reviews" -> obj!!.has_reviews = JacksonJsoner.tryParseBoolean(jp)
            "hd_available" -> obj!!.tech_hd_available = JacksonJsoner.tryParseBoolean(jp)
            "hd_available_all" -> obj!!.tech_hd_available_all = JacksonJsoner.tryParseBoolean(jp)
            "hdr10_available" -> obj!!.tech_hdr_available = JacksonJsoner.tryParseBoolean(jp)
            "hdr10_available_all" -> obj!!.tech_hdr_available_all = JacksonJsoner.tryParseBoolean(jp)
            "hdr10plus_available" -> obj!!.tech_hdr_plus_available = JacksonJsoner.tryParseBoolean(jp)
            "hdr10plus_available_all" -> obj!!.tech_hdr_plus_available_all = JacksonJsoner.tryParseBoolean(jp)
            "hru" -> obj!!.hru = jp!!.valueAsString
            "id" -> obj!!.id = JacksonJsoner.tryParseInteger(jp)
            "imdb_rating" -> obj!!.imdb_rating = JacksonJsoner.tryParseFloat(jp)
            "is_virtual_season" -> obj!!.isVirtualSeason = JacksonJsoner.tryParseBoolean(jp)
            "ivi_pseudo_release_date" -> obj!!.ivi_pseudo_release_date = jp!!.valueAsString
            "ivi_rating_10" -> obj!!.ivi_rating_10 = JacksonJsoner.tryParseFloat(jp)
            "ivi_release_date" -> obj!!.ivi_release_date = jp!!.valueAsString
            "ivi_release_info" -> obj!!.ivi_release_info = JacksonJsoner.readObject(jp, objNode, ReleaseInfo::class.java)
            "kind" -> obj!!.kind = JacksonJsoner.tryParseInteger(jp)
            "kp_rating" -> obj!!.kp_rating = JacksonJsoner.tryParseFloat(jp)
            "localizations" -> obj!!.localizations = JacksonJsoner.readArray(jp, objNode, DescriptorLocalization::class.java)
            "posters" -> obj!!.poster_originals = JacksonJsoner.readArray(jp, objNode, Image::class.java)
            "preorderable" -> obj!!.preorderable = JacksonJsoner.tryParseBoolean(jp)
            "preview" -> obj!!.preview = JacksonJsoner.readArray(jp, objNode, Image::class.java)
            "productOptions" -> obj!!.productOptions = JacksonJsoner.readObject(jp, objNode, ProductOptions::class.java)
            "promo_images" -> obj!!.promo_images = JacksonJsoner.readArray(jp, objNode, PromoImage::class.java)
            "properties" -> obj!!.properties = JacksonJsoner.readArray(jp, objNode, Property::class.java)
            "purchased_seasons_count" -> obj!!.purchased_seasons_count = JacksonJsoner.tryParseInteger(jp)
            "rating" -> obj!!.rating = JacksonJsoner.readObject(jp, objNode, Rating::class.java)
            "replicas" -> obj!!.replicas = JacksonJsoner.readIntArray(jp)
            "replicasProductOptions" -> obj!!.replicasProductOptions = JacksonJsoner.readArray(jp, objNode, ProductOptions::class.java)
            "restrict" -> obj!!.restrict = JacksonJsoner.tryParseInteger(jp)
            "season" -> obj!!.season = JacksonJsoner.tryParseInteger(jp)
            "season_title" -> obj!!.season_title = jp!!.valueAsString
            "seasons" -> obj!!.seasons = JacksonJsoner.readArray(jp, objNode, SeasonExtraInfo::class.java)
            "share_link" -> obj!!.share_link = jp!!.valueAsString
            "shields" -> obj!!.shields = JacksonJsoner.readArray(jp, objNode, ContentShield::class.java)
            "short_description" -> obj!!.short_description = jp!!.valueAsString
            "subscription_names" -> obj!!.subscription_names = JacksonJsoner.readArray(jp, objNode, SubscriptionName::class.java)
            "subtitles" -> obj!!.subtitles = JacksonJsoner.readArray(jp, objNode, Subtitle::class.java)
            "synopsis" -> obj!!.synopsis = jp!!.valueAsString
            "synopsis_id" -> obj!!.synopsisId = JacksonJsoner.tryParseInteger(jp)
            "thumbs" -> obj!!.thumb_originals = JacksonJsoner.readArray(jp, objNode, Image::class.java)
            "title" -> obj!!.title = jp!!.valueAsString
            "title_image" -> obj!!.title_image = JacksonJsoner.readArray(jp, objNode, Image::class.java)
            "uhd_available" -> obj!!.tech_uhd_available = JacksonJsoner.tryParseBoolean(jp)
            "uhd_available_all" -> obj!!.tech_uhd_available_all = JacksonJsoner.tryParseBoolean(jp)
            "unavailable_on_current_subsite" -> obj!!.unavailable_on_current_subsite = JacksonJsoner.tryParseBoolean(jp)
            "used_to_be_paid" -> obj!!.used_to_be_paid = JacksonJsoner.tryParseBoolean(jp)
            "watch_time" -> obj!!.watch_time = JacksonJsoner.tryParseInteger(jp)
            "year" -> obj!!.year = JacksonJsoner.tryParseInteger(jp)
            "years" -> obj!!.years = JacksonJsoner.readIntArray(jp)
            else -> return false
        }
        // Reached only after one of the branches above matched and assigned its property.
        return true
    }

}
