/*
 * Maps AdditionalVideoDescriptor objects four ways: to and from a binary Parcel stream (write and
 * read), into a deep copy (clone), through value comparison (hashCode and equals), and from JSON,
 * where read sets one property for each field name it recognizes. write and read visit the same
 * properties in the same fixed order, handing nested objects, object arrays, int arrays and enum
 * arrays to Serializer, so a parcel can only be decoded if both methods agree on that order. clone
 * hands nested values to Copier and duplicates int arrays directly. hashCode and equals cover one
 * shared set of properties in matching order. getFieldsParameter supplies a compact list of JSON
 * field names, and create and createArray supply empty instances for the reading methods to fill.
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
import ru.valvonex.models.content.AdditionalVideoDescriptor
import ru.valvonex.models.content.Compilation
import ru.valvonex.models.content.ContentInfo
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.ContentShield
import ru.valvonex.models.content.CookieSyncUrl
import ru.valvonex.models.content.DescriptorLocalization
import ru.valvonex.models.content.ExtraProperties
import ru.valvonex.models.content.Image
import ru.valvonex.models.content.PixelAudit
import ru.valvonex.models.content.Rating
import ru.valvonex.models.content.ReleaseInfo
import ru.valvonex.models.content.SeasonExtraInfo
import ru.valvonex.models.content.Subtitle
import ru.valvonex.models.content.Watermark
import ru.valvonex.models.pele.Pele
import ru.valvonex.models.promo.PromoImage

/**
 * Holds no fields, so one instance can serve any number of descriptors. Every method takes the
 * descriptor as an untyped argument and casts it first, so passing any other type fails with
 * ClassCastException before any work is done.
 */
class AdditionalVideoDescriptorObjectMap : ObjectMap<AdditionalVideoDescriptor> {
    /**
     * Returns one fixed constant on every call; nothing in this class derives it or reads it back.
     */
    override fun getCurrentVersion(): Int {
        return 1785206600
    }

    /**
     * The string is comma-separated. An entry without a dot names a top-level JSON field. A dotted
     * entry walks into nested objects, and hyphens join several leaf names under the same path.
     * For example, watermark.duration-position-scale_factor names duration, position and
     * scale_factor inside watermark. localizations.markers.finish-start-type names three fields
     * two levels down. Some names that the JSON read below accepts, such as content, duration,
     * finished and productOptions, are not listed here, so those properties are set only if the
     * payload carries them anyway.
     */
    override fun getFieldsParameter(): String {
        return "3d_available,3d_available_all,allow_download,badge_name,best_watch_before,categories,content_paid_types,country,credits_begin_time,description,drm_only,dv_available,dv_available_all,episode,episode_count,fake,fullhd_available,fullhd_available_all,genres,has_5_1,has_awards,has_creators,has_reviews,hd_available,hd_available_all,hdr10_available,hdr10_available_all,hdr10plus_available,hdr10plus_available_all,hru,id,imdb_rating,is_virtual_season,ivi_pseudo_release_date,ivi_rating_10,ivi_release_date,kind,kp_rating,pele.version,preorderable,purchased,replicas,restrict,season,season_title,share_link,short_description,skip_splash_screen,synopsis,synopsis_id,title,uhd_available,uhd_available_all,unavailable_on_current_subsite,used_to_be_paid,watch_time,watchid,year,years,additional_data.additional_data_id-data_type-date_insert-is_paid-priority-title-use_for_background,additional_data.localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted,additional_data.localizations.localization_type.description-id-short_title-title,additional_data.localizations.localization_type.lang.id-name-selfname-title,additional_data.localizations.markers.finish-start-type,additional_data.localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title,additional_data.localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url,additional_data.localizations.storyboard.content_format-height-id-url-width,additional_data.localizations.subtitles.available-comment-force-id-restricted-url,additional_data.localizations.subtitles.localization_type.description-id-short_title-title,additional_data.localizations.subtitles.localization_type.lang.id-name-selfname-title,additional_data.localizations.subtitles.subtitle_type.description-id-short_title-title,additional_data.localizations.subtitles.subtitle_type.lang.id-name-selfname-title,additional_data.preview.content_format-id-url,compilation.episode_count-hru-id-title,compilation.seasons.allow_download-content_paid_types-downloadable-episode_count-fake-isDrmOnly-max_episode-min_episode-number-purchasable-purchased-season_id-title-used_to_be_paid,compilation.seasons.ivi_release_info.date_interval_max-date_interval_min,cookie_sync_urls.title-ttl-url,extra_properties.creative_background_left-creative_background_right-creative_logo-fading_series-fading_series_creative_description-fading_series_creative_title-fading_thumbnail_overlay-future_avod-future_est-future_svod-soon_ivi,ivi_release_info.date_interval_max-date_interval_min,localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted,localizations.localization_type.description-id-short_title-title,localizations.localization_type.lang.id-name-selfname-title,localizations.markers.finish-start-type,localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title,localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url,localizations.storyboard.content_format-height-id-url-width,localizations.subtitles.available-comment-force-id-restricted-url,localizations.subtitles.localization_type.description-id-short_title-title,localizations.subtitles.localization_type.lang.id-name-selfname-title,localizations.subtitles.subtitle_type.description-id-short_title-title,localizations.subtitles.subtitle_type.lang.id-name-selfname-title,pele.playlist.break_id-break_length-break_type-time_offset,pele.playlist.tracking_events.break_end-break_start-error,pixelaudit.link-method-title,pixelaudit.params.key-type-value,posters.content_format-id-path-type-url,preview.content_format-id-path-type-url,promo_images.content_format-id-url,properties.property-property_id-value-value_id,rating.ready.actors-director-main-pretty-story-votes,seasons.allow_download-content_paid_types-downloadable-episode_count-fake-isDrmOnly-max_episode-min_episode-number-purchasable-purchased-season_id-title-used_to_be_paid,seasons.ivi_release_info.date_interval_max-date_interval_min,shields.color-ds_style-icon-id-name-place-short_name-type,subscription_names.brand-id-name-style,subtitles.available-comment-force-id-restricted-url,subtitles.localization_type.description-id-short_title-title,subtitles.localization_type.lang.id-name-selfname-title,subtitles.subtitle_type.description-id-short_title-title,subtitles.subtitle_type.lang.id-name-selfname-title,thumbs.content_format-id-path-type-url,title_image.content_format-id-path-type-url,watermark.duration-position-scale_factor,watermark.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url"
    }

    /**
     * Serializes every property into the parcel in a fixed sequence that read must mirror
     * one-to-one. Primitives and strings go straight to the parcel, while arrays and nested
     * objects go through Serializer along with their element or object class. Inserting, removing
     * or reordering a line here without the same change in read shifts every later value, so read
     * would assign data to the wrong properties.
     */
    override fun write(value: Any, parcel: Parcel) {
        // Smart cast: from here on value is typed as AdditionalVideoDescriptor, and any other type
        // throws ClassCastException before anything is written.
        value as AdditionalVideoDescriptor
        parcel.writeBoolean(value.tech_3d_available)
        parcel.writeBoolean(value.tech_3d_available_all)
        // Object arrays pass the element class so that the matching readArray call, given the same
        // class, rebuilds elements of that type.
        Serializer.writeArray(parcel, value.additional_data, AdditionalDataInfo::class.java)
        parcel.writeBoolean(value.allow_download)
        parcel.writeString(value.badgeName)
        parcel.writeString(value.best_watch_before)
        // Int arrays need no class argument. categories, genres, replicas and years all use this
        // form and are read back with Serializer.readIntArray.
        Serializer.writeIntArray(parcel, value.categories)
        // Single nested objects take a class token that must match the one passed to
        // Serializer.read for the same slot. compilation comes first and is followed by content.
        Serializer.write(parcel, value.compilation, Compilation::class.java)
        Serializer.write(parcel, value.content, ContentInfo::class.java)
        // Enum arrays are written without a class token here, but the read side needs
        // ContentPaidType::class.java to turn the stored entries back into constants.
        Serializer.writeEnumArray(parcel, value.content_paid_types)
        Serializer.writeArray(parcel, value.cookieSyncUrls, CookieSyncUrl::class.java)
        // Ints, floats, booleans and strings use the parcel's own typed calls. The reader must use
        // the same typed call at each position, because a value written with writeInt and read
        // with readBoolean would misalign everything after it.
        parcel.writeInt(value.country)
        parcel.writeInt(value.credits_begin_time)
        parcel.writeString(value.description)
        parcel.writeBoolean(value.drmOnly)
        parcel.writeString(value.duration)
        parcel.writeInt(value.duration_minutes)
        parcel.writeBoolean(value.tech_dv_available)
        parcel.writeBoolean(value.tech_dv_available_all)
        parcel.writeInt(value.episode)
        parcel.writeInt(value.episode_count)
        Serializer.write(parcel, value.extra_properties, ExtraProperties::class.java)
        parcel.writeBoolean(value.fake)
        parcel.writeBoolean(value.finished)
        parcel.writeBoolean(value.tech_full_hd_available)
        parcel.writeBoolean(value.tech_full_hd_available_all)
        Serializer.writeIntArray(parcel, value.genres)
        parcel.writeBoolean(value.tech_5_1_available)
        parcel.writeBoolean(value.has_awards)
        parcel.writeBoolean(value.has_creators)
        parcel.writeBoolean(value.has_reviews)
        parcel.writeBoolean(value.tech_hd_available)
        parcel.writeBoolean(value.tech_hd_available_all)
        parcel.writeBoolean(value.tech_hdr_available)
        parcel.writeBoolean(value.tech_hdr_available_all)
        parcel.writeBoolean(value.tech_hdr_plus_available)
        parcel.writeBoolean(value.tech_hdr_plus_available_all)
        parcel.writeString(value.hru)
        parcel.writeInt(value.id)
        // Ratings are written as floats, so read uses readFloat for imdb_rating, ivi_rating_10 and
        // kp_rating at the same positions.
        parcel.writeFloat(value.imdb_rating)
        parcel.writeBoolean(value.isVirtualSeason)
        parcel.writeString(value.ivi_pseudo_release_date)
        parcel.writeFloat(value.ivi_rating_10)
        parcel.writeString(value.ivi_release_date)
        Serializer.write(parcel, value.ivi_release_info, ReleaseInfo::class.java)
        parcel.writeInt(value.kind)
        parcel.writeFloat(value.kp_rating)
        Serializer.writeArray(parcel, value.localizations, DescriptorLocalization::class.java)
        Serializer.write(parcel, value.pele, Pele::class.java)
        Serializer.writeArray(parcel, value.pixelAudits, PixelAudit::class.java)
        Serializer.writeArray(parcel, value.poster_originals, Image::class.java)
        parcel.writeBoolean(value.preorderable)
        Serializer.writeArray(parcel, value.preview, Image::class.java)
        // productOptions is a single ProductOptions, while replicasProductOptions further down is
        // an array of them. That is why one slot uses write/read and the other uses
        // writeArray/readArray.
        Serializer.write(parcel, value.productOptions, ProductOptions::class.java)
        Serializer.writeArray(parcel, value.promo_images, PromoImage::class.java)
        Serializer.writeArray(parcel, value.properties, Property::class.java)
        parcel.writeBoolean(value.purchased)
        parcel.writeInt(value.purchased_seasons_count)
        Serializer.write(parcel, value.rating, Rating::class.java)
        Serializer.writeIntArray(parcel, value.replicas)
        Serializer.writeArray(parcel, value.replicasProductOptions, ProductOptions::class.java)
        parcel.writeInt(value.restrict)
        parcel.writeInt(value.season)
        parcel.writeInt(value.seasonId)
        parcel.writeString(value.season_title)
        Serializer.writeArray(parcel, value.seasons, SeasonExtraInfo::class.java)
        parcel.writeString(value.share_link)
        Serializer.writeArray(parcel, value.shields, ContentShield::class.java)
        parcel.writeString(value.short_description)
        parcel.writeBoolean(value.skipSplashScreen)
        Serializer.writeArray(parcel, value.subscription_names, SubscriptionName::class.java)
        Serializer.writeArray(parcel, value.subtitles, Subtitle::class.java)
        parcel.writeString(value.synopsis)
        parcel.writeInt(value.synopsisId)
        Serializer.writeArray(parcel, value.thumb_originals, Image::class.java)
        parcel.writeString(value.title)
        Serializer.writeArray(parcel, value.title_image, Image::class.java)
        parcel.writeBoolean(value.tech_uhd_available)
        parcel.writeBoolean(value.tech_uhd_available_all)
        parcel.writeBoolean(value.unavailable_on_current_subsite)
        parcel.writeBoolean(value.used_to_be_paid)
        parcel.writeInt(value.watch_time)
        parcel.writeString(value.watchid)
        Serializer.writeArray(parcel, value.watermark, Watermark::class.java)
        parcel.writeInt(value.year)
        // years is the last entry, so anything appended after it must also be appended at the end
        // of read.
        Serializer.writeIntArray(parcel, value.years)
    }

    /**
     * Fills an existing descriptor in place instead of creating one, and overwrites every property
     * listed here. It consumes exactly the sequence write produced, in the same order and with the
     * same typed calls.
     */
    override fun read(value: Any, parcel: Parcel) {
        value as AdditionalVideoDescriptor
        // The first two reads must be booleans because write begins with tech_3d_available and
        // tech_3d_available_all.
        value.tech_3d_available = parcel.readBoolean()
        value.tech_3d_available_all = parcel.readBoolean()
        // The class token decides which element type Serializer builds, so it has to equal the one
        // used in write for the same slot.
        value.additional_data = Serializer.readArray(parcel, AdditionalDataInfo::class.java)
        value.allow_download = parcel.readBoolean()
        value.badgeName = parcel.readString()
        value.best_watch_before = parcel.readString()
        value.categories = Serializer.readIntArray(parcel)
        value.compilation = Serializer.read(parcel, Compilation::class.java)
        value.content = Serializer.read(parcel, ContentInfo::class.java)
        // Unlike writeEnumArray, the read side needs the enum class to resolve the stored entries.
        value.content_paid_types = Serializer.readEnumArray(parcel, ContentPaidType::class.java)
        value.cookieSyncUrls = Serializer.readArray(parcel, CookieSyncUrl::class.java)
        value.country = parcel.readInt()
        value.credits_begin_time = parcel.readInt()
        value.description = parcel.readString()
        value.drmOnly = parcel.readBoolean()
        value.duration = parcel.readString()
        value.duration_minutes = parcel.readInt()
        value.tech_dv_available = parcel.readBoolean()
        value.tech_dv_available_all = parcel.readBoolean()
        value.episode = parcel.readInt()
        value.episode_count = parcel.readInt()
        value.extra_properties = Serializer.read(parcel, ExtraProperties::class.java)
        value.fake = parcel.readBoolean()
        value.finished = parcel.readBoolean()
        value.tech_full_hd_available = parcel.readBoolean()
        value.tech_full_hd_available_all = parcel.readBoolean()
        value.genres = Serializer.readIntArray(parcel)
        value.tech_5_1_available = parcel.readBoolean()
        value.has_awards = parcel.readBoolean()
        value.has_creators = parcel.readBoolean()
        value.has_reviews = parcel.readBoolean()
        value.tech_hd_available = parcel.readBoolean()
        value.tech_hd_available_all = parcel.readBoolean()
        value.tech_hdr_available = parcel.readBoolean()
        value.tech_hdr_available_all = parcel.readBoolean()
        value.tech_hdr_plus_available = parcel.readBoolean()
        value.tech_hdr_plus_available_all = parcel.readBoolean()
        value.hru = parcel.readString()
        value.id = parcel.readInt()
        value.imdb_rating = parcel.readFloat()
        value.isVirtualSeason = parcel.readBoolean()
        value.ivi_pseudo_release_date = parcel.readString()
        value.ivi_rating_10 = parcel.readFloat()
        value.ivi_release_date = parcel.readString()
        value.ivi_release_info = Serializer.read(parcel, ReleaseInfo::class.java)
        value.kind = parcel.readInt()
        value.kp_rating = parcel.readFloat()
        value.localizations = Serializer.readArray(parcel, DescriptorLocalization::class.java)
        value.pele = Serializer.read(parcel, Pele::class.java)
        value.pixelAudits = Serializer.readArray(parcel, PixelAudit::class.java)
        value.poster_originals = Serializer.readArray(parcel, Image::class.java)
        value.preorderable = parcel.readBoolean()
        value.preview = Serializer.readArray(parcel, Image::class.java)
        value.productOptions = Serializer.read(parcel, ProductOptions::class.java)
        value.promo_images = Serializer.readArray(parcel, PromoImage::class.java)
        value.properties = Serializer.readArray(parcel, Property::class.java)
        value.purchased = parcel.readBoolean()
        value.purchased_seasons_count = parcel.readInt()
        value.rating = Serializer.read(parcel, Rating::class.java)
        value.replicas = Serializer.readIntArray(parcel)
        value.replicasProductOptions = Serializer.readArray(parcel, ProductOptions::class.java)
        value.restrict = parcel.readInt()
        value.season = parcel.readInt()
        value.seasonId = parcel.readInt()
        value.season_title = parcel.readString()
        value.seasons = Serializer.readArray(parcel, SeasonExtraInfo::class.java)
        value.share_link = parcel.readString()
        value.shields = Serializer.readArray(parcel, ContentShield::class.java)
        value.short_description = parcel.readString()
        value.skipSplashScreen = parcel.readBoolean()
        value.subscription_names = Serializer.readArray(parcel, SubscriptionName::class.java)
        value.subtitles = Serializer.readArray(parcel, Subtitle::class.java)
        value.synopsis = parcel.readString()
        value.synopsisId = parcel.readInt()
        value.thumb_originals = Serializer.readArray(parcel, Image::class.java)
        value.title = parcel.readString()
        value.title_image = Serializer.readArray(parcel, Image::class.java)
        value.tech_uhd_available = parcel.readBoolean()
        value.tech_uhd_available_all = parcel.readBoolean()
        value.unavailable_on_current_subsite = parcel.readBoolean()
        value.used_to_be_paid = parcel.readBoolean()
        value.watch_time = parcel.readInt()
        value.watchid = parcel.readString()
        value.watermark = Serializer.readArray(parcel, Watermark::class.java)
        value.year = parcel.readInt()
        // years is read last, matching the final writeIntArray in write.
        value.years = Serializer.readIntArray(parcel)
    }

    /**
     * Builds a new descriptor whose arrays and nested objects are copies rather than the source's
     * references. Copier handles objects and object arrays, int arrays are duplicated with
     * Arrays.copyOf, and primitives and strings are assigned directly. JVM strings are immutable,
     * so sharing them cannot let a change in one copy reach the other. The source is read but
     * never modified.
     */
    override fun clone(source: Any): AdditionalVideoDescriptor {
        source as AdditionalVideoDescriptor
        // Any property not assigned below keeps the value the no-argument constructor gives it.
        val result = AdditionalVideoDescriptor()
        result.tech_3d_available = source.tech_3d_available
        result.tech_3d_available_all = source.tech_3d_available_all
        // The element class lets Copier.cloneArray build a result array of the right element type.
        result.additional_data = Copier.cloneArray(
            source.additional_data, AdditionalDataInfo::class.java
        )
        result.allow_download = source.allow_download
        result.badgeName = source.badgeName
        result.best_watch_before = source.best_watch_before
        // ?.let keeps a null array null. Otherwise Arrays.copyOf with the full size makes a
        // separate array of the same length and contents: [3, 7] becomes a new [3, 7], so later
        // writes to one array do not show in the other.
        result.categories = source.categories?.let { Arrays.copyOf(it, it.size) }
        // Copier.cloneObject takes the class first and the value second, the reverse of
        // cloneArray's argument order.
        result.compilation = Copier.cloneObject(Compilation::class.java, source.compilation)
        result.content = Copier.cloneObject(ContentInfo::class.java, source.content)
        // Enum arrays also go through Copier.cloneArray, with the enum class as the element type.
        result.content_paid_types = Copier.cloneArray(
            source.content_paid_types, ContentPaidType::class.java
        )
        result.cookieSyncUrls = Copier.cloneArray(source.cookieSyncUrls, CookieSyncUrl::class.java)
        result.country = source.country
        result.credits_begin_time = source.credits_begin_time
        result.description = source.description
        result.drmOnly = source.drmOnly
        result.duration = source.duration
        result.duration_minutes = source.duration_minutes
        result.tech_dv_available = source.tech_dv_available
        result.tech_dv_available_all = source.tech_dv_available_all
        result.episode = source.episode
        result.episode_count = source.episode_count
        // extra_properties, ivi_release_info, pele, productOptions and rating follow the same
        // cloneObject pattern as compilation and content.
        result.extra_properties = Copier.cloneObject(ExtraProperties::class.java, source.extra_properties)
        result.fake = source.fake
        result.finished = source.finished
        result.tech_full_hd_available = source.tech_full_hd_available
        result.tech_full_hd_available_all = source.tech_full_hd_available_all
        result.genres = source.genres?.let { Arrays.copyOf(it, it.size) }
        result.tech_5_1_available = source.tech_5_1_available
        result.has_awards = source.has_awards
        result.has_creators = source.has_creators
        result.has_reviews = source.has_reviews
        result.tech_hd_available = source.tech_hd_available
        result.tech_hd_available_all = source.tech_hd_available_all
        result.tech_hdr_available = source.tech_hdr_available
        result.tech_hdr_available_all = source.tech_hdr_available_all
        result.tech_hdr_plus_available = source.tech_hdr_plus_available
        result.tech_hdr_plus_available_all = source.tech_hdr_plus_available_all
        result.hru = source.hru
        result.id = source.id
        result.imdb_rating = source.imdb_rating
        result.isVirtualSeason = source.isVirtualSeason
        result.ivi_pseudo_release_date = source.ivi_pseudo_release_date
        result.ivi_rating_10 = source.ivi_rating_10
        result.ivi_release_date = source.ivi_release_date
        result.ivi_release_info = Copier.cloneObject(ReleaseInfo::class.java, source.ivi_release_info)
        result.kind = source.kind
        result.kp_rating = source.kp_rating
        result.localizations = Copier.cloneArray(
            source.localizations, DescriptorLocalization::class.java
        )
        result.pele = Copier.cloneObject(Pele::class.java, source.pele)
        result.pixelAudits = Copier.cloneArray(source.pixelAudits, PixelAudit::class.java)
        result.poster_originals = Copier.cloneArray(source.poster_originals, Image::class.java)
        result.preorderable = source.preorderable
        result.preview = Copier.cloneArray(source.preview, Image::class.java)
        result.productOptions = Copier.cloneObject(ProductOptions::class.java, source.productOptions)
        result.promo_images = Copier.cloneArray(source.promo_images, PromoImage::class.java)
        result.properties = Copier.cloneArray(source.properties, Property::class.java)
        result.purchased = source.purchased
        result.purchased_seasons_count = source.purchased_seasons_count
        result.rating = Copier.cloneObject(Rating::class.java, source.rating)
        result.replicas = source.replicas?.let { Arrays.copyOf(it, it.size) }
        result.replicasProductOptions = Copier.cloneArray(
            source.replicasProductOptions, ProductOptions::class.java
        )
        // restrict goes through Copier.cloneObject with Int::class.javaObjectType, which is
        // java.lang.Integer, so the value is handed over boxed. synopsisId below takes the same
        // path, while the other int properties are plain assignments.
        result.restrict = Copier.cloneObject(Int::class.javaObjectType, source.restrict)
        result.season = source.season
        result.seasonId = source.seasonId
        result.season_title = source.season_title
        result.seasons = Copier.cloneArray(source.seasons, SeasonExtraInfo::class.java)
        result.share_link = source.share_link
        result.shields = Copier.cloneArray(source.shields, ContentShield::class.java)
        result.short_description = source.short_description
        result.skipSplashScreen = source.skipSplashScreen
        result.subscription_names = Copier.cloneArray(
            source.subscription_names, SubscriptionName::class.java
        )
        result.subtitles = Copier.cloneArray(source.subtitles, Subtitle::class.java)
        result.synopsis = source.synopsis
        result.synopsisId = Copier.cloneObject(Int::class.javaObjectType, source.synopsisId)
        result.thumb_originals = Copier.cloneArray(source.thumb_originals, Image::class.java)
        result.title = source.title
        result.title_image = Copier.cloneArray(source.title_image, Image::class.java)
        result.tech_uhd_available = source.tech_uhd_available
        result.tech_uhd_available_all = source.tech_uhd_available_all
        result.unavailable_on_current_subsite = source.unavailable_on_current_subsite
        result.used_to_be_paid = source.used_to_be_paid
        result.watch_time = source.watch_time
        result.watchid = source.watchid
        result.watermark = Copier.cloneArray(source.watermark, Watermark::class.java)
        result.year = source.year
        // The last of the four int arrays, copied the same way as categories, genres and replicas.
        result.years = source.years?.let { Arrays.copyOf(it, it.size) }
        // Properties are assigned in the same order as write, so the two methods can be checked
        // line by line when a property is added.
        return result
    }

    /**
     * Returns a fresh default instance. Both read overloads fill an existing object instead of
     * creating one, and this method can supply it.
     */
    override fun create(): AdditionalVideoDescriptor {
        return AdditionalVideoDescriptor()
    }

    /**
     * The declared return type is Array<out Any?>, but the array is created as an
     * AdditionalVideoDescriptor array with every slot null. A size of 0 gives an empty array, and
     * a negative size throws NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AdditionalVideoDescriptor>(size)
    }

    /**
     * Combines every property that equals compares, using the usual multiply-by-31 scheme, so two
     * descriptors that equals accepts get the same hash. Booleans contribute 1231 for true and
     * 1237 for false, nullable strings and objects contribute 0 when null, and arrays use
     * Arrays.hashCode, which hashes contents rather than identity. Int overflow wraps around
     * silently, which does no harm to a hash.
     */
    override fun hashCode(value: BaseValue): Int {
        value as AdditionalVideoDescriptor
        var hash: Int
        // Starting with 31 + term is the same as 31 * 1 + term, the common seed of 1. Worked
        // example: with tech_3d_available true, this gives 31 + 1231 = 1262. If
        // tech_3d_available_all is false, the next line gives 31 * 1262 + 1237 = 40359. A null
        // additional_data then adds 0, giving 31 * 40359 = 1251129.
        hash = 31 + (if (value.tech_3d_available) 1231 else 1237)
        hash = 31 * hash + (if (value.tech_3d_available_all) 1231 else 1237)
        // Arrays.hashCode returns 0 for a null array and otherwise combines each element's own
        // hashCode, so the element classes decide how their contents affect the result.
        hash = 31 * hash + Arrays.hashCode(value.additional_data)
        hash = 31 * hash + (if (value.allow_download) 1231 else 1237)
        // ?: 0 gives a null string the same contribution Objects.hashCode would, so a null field
        // never throws here.
        hash = 31 * hash + (value.badgeName?.hashCode() ?: 0)
        hash = 31 * hash + (value.best_watch_before?.hashCode() ?: 0)
        hash = 31 * hash + Arrays.hashCode(value.categories)
        // Objects.hashCode returns 0 for null and the object's own hashCode otherwise.
        hash = 31 * hash + Objects.hashCode(value.compilation)
        hash = 31 * hash + Objects.hashCode(value.content)
        hash = 31 * hash + Arrays.hashCode(value.content_paid_types)
        hash = 31 * hash + Arrays.hashCode(value.cookieSyncUrls)
        hash = 31 * hash + value.country
        hash = 31 * hash + value.credits_begin_time
        hash = 31 * hash + (value.description?.hashCode() ?: 0)
        hash = 31 * hash + (if (value.drmOnly) 1231 else 1237)
        hash = 31 * hash + (value.duration?.hashCode() ?: 0)
        hash = 31 * hash + value.duration_minutes
        hash = 31 * hash + (if (value.tech_dv_available) 1231 else 1237)
        hash = 31 * hash + (if (value.tech_dv_available_all) 1231 else 1237)
        hash = 31 * hash + value.episode
        hash = 31 * hash + value.episode_count
        hash = 31 * hash + Objects.hashCode(value.extra_properties)
        hash = 31 * hash + (if (value.fake) 1231 else 1237)
        hash = 31 * hash + (if (value.finished) 1231 else 1237)
        hash = 31 * hash + (if (value.tech_full_hd_available) 1231 else 1237)
        hash = 31 * hash + (if (value.tech_full_hd_available_all) 1231 else 1237)
        hash = 31 * hash + Arrays.hashCode(value.genres)
        hash = 31 * hash + (if (value.tech_5_1_available) 1231 else 1237)
        hash = 31 * hash + (if (value.has_awards) 1231 else 1237)
        hash = 31 * hash + (if (value.has_creators) 1231 else 1237)
        hash = 31 * hash + (if (value.has_reviews) 1231 else 1237)
        hash = 31 * hash + (if (value.tech_hd_available) 1231 else 1237)
        hash = 31 * hash + (if (value.tech_hd_available_all) 1231 else 1237)
        hash = 31 * hash + (if (value.tech_hdr_available) 1231 else 1237)
        hash = 31 * hash + (if (value.tech_hdr_available_all) 1231 else 1237)
        hash = 31 * hash + (if (value.tech_hdr_plus_available) 1231 else 1237)
        hash = 31 * hash + (if (value.tech_hdr_plus_available_all) 1231 else 1237)
        hash = 31 * hash + (value.hru?.hashCode() ?: 0)
        hash = 31 * hash + value.id
        // Floats are truncated to Int before mixing, so ratings of 7.9 and 7.2 both add 7, and NaN
        // adds 0. Equal floats still give equal contributions, which is all that equals requires.
        hash = 31 * hash + value.imdb_rating.toInt()
        hash = 31 * hash + (if (value.isVirtualSeason) 1231 else 1237)
        hash = 31 * hash + (value.ivi_pseudo_release_date?.hashCode() ?: 0)
        hash = 31 * hash + value.ivi_rating_10.toInt()
        hash = 31 * hash + (value.ivi_release_date?.hashCode() ?: 0)
        hash = 31 * hash + Objects.hashCode(value.ivi_release_info)
        hash = 31 * hash + value.kind
        hash = 31 * hash + value.kp_rating.toInt()
        hash = 31 * hash + Arrays.hashCode(value.localizations)
        hash = 31 * hash + Objects.hashCode(value.pele)
        hash = 31 * hash + Arrays.hashCode(value.pixelAudits)
        hash = 31 * hash + Arrays.hashCode(value.poster_originals)
        hash = 31 * hash + (if (value.preorderable) 1231 else 1237)
        hash = 31 * hash + Arrays.hashCode(value.preview)
        hash = 31 * hash + Objects.hashCode(value.productOptions)
        hash = 31 * hash + Arrays.hashCode(value.promo_images)
        hash = 31 * hash + Arrays.hashCode(value.properties)
        hash = 31 * hash + (if (value.purchased) 1231 else 1237)
        hash = 31 * hash + value.purchased_seasons_count
        hash = 31 * hash + Objects.hashCode(value.rating)
        hash = 31 * hash + Arrays.hashCode(value.replicas)
        hash = 31 * hash + Arrays.hashCode(value.replicasProductOptions)
        // For restrict and synopsisId, Objects.hashCode boxes the value, and a boxed Integer
        // hashes to the int itself, so the contribution matches a plain int term.
        hash = 31 * hash + Objects.hashCode(value.restrict)
        hash = 31 * hash + value.season
        hash = 31 * hash + value.seasonId
        hash = 31 * hash + (value.season_title?.hashCode() ?: 0)
        hash = 31 * hash + Arrays.hashCode(value.seasons)
        hash = 31 * hash + (value.share_link?.hashCode() ?: 0)
        hash = 31 * hash + Arrays.hashCode(value.shields)
        hash = 31 * hash + (value.short_description?.hashCode() ?: 0)
        hash = 31 * hash + (if (value.skipSplashScreen) 1231 else 1237)
        hash = 31 * hash + Arrays.hashCode(value.subscription_names)
        hash = 31 * hash + Arrays.hashCode(value.subtitles)
        hash = 31 * hash + (value.synopsis?.hashCode() ?: 0)
        hash = 31 * hash + Objects.hashCode(value.synopsisId)
        hash = 31 * hash + Arrays.hashCode(value.thumb_originals)
        hash = 31 * hash + (value.title?.hashCode() ?: 0)
        hash = 31 * hash + Arrays.hashCode(value.title_image)
        hash = 31 * hash + (if (value.tech_uhd_available) 1231 else 1237)
        hash = 31 * hash + (if (value.tech_uhd_available_all) 1231 else 1237)
        hash = 31 * hash + (if (value.unavailable_on_current_subsite) 1231 else 1237)
        hash = 31 * hash + (if (value.used_to_be_paid) 1231 else 1237)
        hash = 31 * hash + value.watch_time
        hash = 31 * hash + (value.watchid?.hashCode() ?: 0)
        hash = 31 * hash + Arrays.hashCode(value.watermark)
        hash = 31 * hash + value.year
        hash = 31 * hash + Arrays.hashCode(value.years)
        // The order of the terms matters: swapping two lines changes the result for most inputs,
        // although equals is unaffected.
        return hash
    }

    /**
     * Compares every property in the same order as hashCode and stops at the first mismatch
     * because of &&. Strings and nested objects use Kotlin ==, which treats two nulls as equal and
     * otherwise calls equals. Arrays use Arrays.equals, which compares length and each element,
     * treats two nulls as equal, and treats a null array and an empty one as different.
     */
    override fun equals(a: BaseValue, b: Any): Boolean {
        // Both arguments must be descriptors; the cast on b throws ClassCastException for any
        // other type instead of returning false.
        a as AdditionalVideoDescriptor
        b as AdditionalVideoDescriptor
        // A property added to write, read and clone also needs a clause here and a term in
        // hashCode; otherwise two descriptors that differ only in that property are treated as
        // equal.
        return (a.tech_3d_available == b.tech_3d_available
                && a.tech_3d_available_all == b.tech_3d_available_all
                && Arrays.equals(a.additional_data, b.additional_data)
                && a.allow_download == b.allow_download
                && a.badgeName == b.badgeName
                && a.best_watch_before == b.best_watch_before
                && Arrays.equals(a.categories, b.categories)
                && a.compilation == b.compilation
                && a.content == b.content
                && Arrays.equals(a.content_paid_types, b.content_paid_types)
                && Arrays.equals(a.cookieSyncUrls, b.cookieSyncUrls)
                && a.country == b.country
                && a.credits_begin_time == b.credits_begin_time
                && a.description == b.description
                && a.drmOnly == b.drmOnly
                && a.duration == b.duration
                && a.duration_minutes == b.duration_minutes
                && a.tech_dv_available == b.tech_dv_available
                && a.tech_dv_available_all == b.tech_dv_available_all
                && a.episode == b.episode
                && a.episode_count == b.episode_count
                && a.extra_properties == b.extra_properties
                && a.fake == b.fake
                && a.finished == b.finished
                && a.tech_full_hd_available == b.tech_full_hd_available
                && a.tech_full_hd_available_all == b.tech_full_hd_available_all
                && Arrays.equals(a.genres, b.genres)
                && a.tech_5_1_available == b.tech_5_1_available
                && a.has_awards == b.has_awards
                && a.has_creators == b.has_creators
                && a.has_reviews == b.has_reviews
                && a.tech_hd_available == b.tech_hd_available
                && a.tech_hd_available_all == b.tech_hd_available_all
                && a.tech_hdr_available == b.tech_hdr_available
                && a.tech_hdr_available_all == b.tech_hdr_available_all
                && a.tech_hdr_plus_available == b.tech_hdr_plus_available
                && a.tech_hdr_plus_available_all == b.tech_hdr_plus_available_all
                && a.hru == b.hru
                && a.id == b.id
                && a.imdb_rating == b.imdb_rating
                && a.isVirtualSeason == b.isVirtualSeason
                && a.ivi_pseudo_release_date == b.ivi_pseudo_release_date
                && a.ivi_rating_10 == b.ivi_rating_10
                && a.ivi_release_date == b.ivi_release_date
                && a.ivi_release_info == b.ivi_release_info
                && a.kind == b.kind
                && a.kp_rating == b.kp_rating
                && Arrays.equals(a.localizations, b.localizations)
                && a.pele == b.pele
                && Arrays.equals(a.pixelAudits, b.pixelAudits)
                && Arrays.equals(a.poster_originals, b.poster_originals)
                && a.preorderable == b.preorderable
                && Arrays.equals(a.preview, b.preview)
                && a.productOptions == b.productOptions
                && Arrays.equals(a.promo_images, b.promo_images)
                && Arrays.equals(a.properties, b.properties)
                && a.purchased == b.purchased
                && a.purchased_seasons_count == b.purchased_seasons_count
                && a.rating == b.rating
                && Arrays.equals(a.replicas, b.replicas)
                && Arrays.equals(a.replicasProductOptions, b.replicasProductOptions)
                && a.restrict == b.restrict
                && a.season == b.season
                && a.seasonId == b.seasonId
                && a.season_title == b.season_title
                && Arrays.equals(a.seasons, b.seasons)
                && a.share_link == b.share_link
                && Arrays.equals(a.shields, b.shields)
                && a.short_description == b.short_description
                && a.skipSplashScreen == b.skipSplashScreen
                && Arrays.equals(a.subscription_names, b.subscription_names)
                && Arrays.equals(a.subtitles, b.subtitles)
                && a.synopsis == b.synopsis
                && a.synopsisId == b.synopsisId
                && Arrays.equals(a.thumb_originals, b.thumb_originals)
                && a.title == b.title
                && Arrays.equals(a.title_image, b.title_image)
                && a.tech_uhd_available == b.tech_uhd_available
                && a.tech_uhd_available_all == b.tech_uhd_available_all
                && a.unavailable_on_current_subsite == b.unavailable_on_current_subsite
                && a.used_to_be_paid == b.used_to_be_paid
                && a.watch_time == b.watch_time
                && a.watchid == b.watchid
                && Arrays.equals(a.watermark, b.watermark)
                && a.year == b.year
                && Arrays.equals(a.years, b.years))
    }

    /**
     * Applies one JSON field to value. The caller passes the field name, the parser at that
     * field's value, and a context node. The result is true when the name was recognized and the
     * property assigned, and false otherwise. Names are matched exactly and case-sensitively, and
     * are mostly snake_case names that differ from the Kotlin properties: posters fills
     * poster_originals and has_5_1 fills tech_5_1_available. A field seen twice simply overwrites
     * the earlier value.
     */
    override fun read(
        fieldName: String,
        value: Any,
        jp: JsonParser,
        context: JsonNode
    ): Boolean {
        // Same cast as in the other methods; any other type throws ClassCastException before the
        // name is examined.
        value as AdditionalVideoDescriptor
        // Each branch ends in return true, so nothing falls through, and only names missing from
        // every branch reach return false.
        when (fieldName) {
            "3d_available" -> {
                // Boolean, integer and float fields go through the JacksonJsoner.tryParse helpers,
                // which decide what is stored when the token has an unexpected type.
                value.tech_3d_available = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "3d_available_all" -> {
                value.tech_3d_available_all = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "additional_data" -> {
                // Arrays and nested objects are read with the context node and the target class so
                // that JacksonJsoner can build typed elements. The new array replaces any previous
                // one rather than appending to it.
                value.additional_data =
                    JacksonJsoner.readArray(jp, context, AdditionalDataInfo::class.java)
                return true
            }

            "allow_download" -> {
                value.allow_download = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "badge_name" -> {
                // Jackson's getValueAsString returns the text of a string token, the textual form
                // of other scalar tokens such as numbers or booleans, and null for a JSON null or
                // for the start of an object or array.
                value.badgeName = jp.valueAsString
                return true
            }

            "best_watch_before" -> {
                value.best_watch_before = jp.valueAsString
                return true
            }

            "categories" -> {
                // readIntArray takes only the parser, without the context node or a class, unlike
                // readArray.
                value.categories = JacksonJsoner.readIntArray(jp)
                return true
            }

            "compilation" -> {
                value.compilation =
                    JacksonJsoner.readObject(jp, context, Compilation::class.java)
                return true
            }

            "content" -> {
                value.content = JacksonJsoner.readObject(jp, context, ContentInfo::class.java)
                return true
            }

            "content_paid_types" -> {
                // Enum arrays need the enum class but no context node.
                value.content_paid_types = JacksonJsoner.readEnumArray(
                    jp, ContentPaidType::class.java
                )
                return true
            }

            "cookie_sync_urls" -> {
                value.cookieSyncUrls = JacksonJsoner.readArray(
                    jp, context, CookieSyncUrl::class.java
                )
                return true
            }

            "country" -> {
                value.country = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "credits_begin_time" -> {
                value.credits_begin_time = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "description" -> {
                value.description = jp.valueAsString
                return true
            }

            "drm_only" -> {
                value.drmOnly = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "duration" -> {
                value.duration = jp.valueAsString
                return true
            }

            "duration_minutes" -> {
                value.duration_minutes = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "dv_available" -> {
                value.tech_dv_available = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "dv_available_all" -> {
                value.tech_dv_available_all = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "episode" -> {
                value.episode = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "episode_count" -> {
                value.episode_count = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "extra_properties" -> {
                value.extra_properties = JacksonJsoner.readObject(
                    jp, context, ExtraProperties::class.java
                )
                return true
            }

            "fake" -> {
                value.fake = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "finished" -> {
                value.finished = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "fullhd_available" -> {
                value.tech_full_hd_available = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "fullhd_available_all" -> {
                value.tech_full_hd_available_all = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "genres" -> {
                value.genres = JacksonJsoner.readIntArray(jp)
                return true
            }

            "has_5_1" -> {
                value.tech_5_1_available = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "has_awards" -> {
                value.has_awards = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "has_creators" -> {
                value.has_creators = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "has_reviews" -> {
                value.has_reviews = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "hd_available" -> {
                value.tech_hd_available = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "hd_available_all" -> {
                value.tech_hd_available_all = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "hdr10_available" -> {
                value.tech_hdr_available = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "hdr10_available_all" -> {
                value.tech_hdr_available_all = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "hdr10plus_available" -> {
                value.tech_hdr_plus_available = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "hdr10plus_available_all" -> {
                value.tech_hdr_plus_available_all = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "hru" -> {
                value.hru = jp.valueAsString
                return true
            }

            "id" -> {
                value.id = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "imdb_rating" -> {
                // imdb_rating, ivi_rating_10 and kp_rating are the only fields parsed as floats,
                // matching the three writeFloat slots.
                value.imdb_rating = JacksonJsoner.tryParseFloat(jp)
                return true
            }

            "is_virtual_season" -> {
                value.isVirtualSeason = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "ivi_pseudo_release_date" -> {
                value.ivi_pseudo_release_date = jp.valueAsString
                return true
            }

            "ivi_rating_10" -> {
                value.ivi_rating_10 = JacksonJsoner.tryParseFloat(jp)
                return true
            }

            "ivi_release_date" -> {
                value.ivi_release_date = jp.valueAsString
                return true
            }

            "ivi_release_info" -> {
                value.ivi_release_info = JacksonJsoner.readObject(
                    jp, context, ReleaseInfo::class.java
                )
                return true
            }

            "kind" -> {
                value.kind = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "kp_rating" -> {
                value.kp_rating = JacksonJsoner.tryParseFloat(jp)
                return true
            }

            "localizations" -> {
                value.localizations = JacksonJsoner.readArray(
                    jp, context, DescriptorLocalization::class.java
                )
                return true
            }

            "pele" -> {
                value.pele = JacksonJsoner.readObject(jp, context, Pele::class.java)
                return true
            }

            "pixelaudit" -> {
                // The JSON name pixelaudit is singular and all lowercase while the property is
                // pixelAudits; renaming either side breaks the match.
                value.pixelAudits = JacksonJsoner.readArray(jp, context, PixelAudit::class.java)
                return true
            }

            "posters" -> {
                // posters, thumbs and title_image all fill Image arrays. posters maps to
                // poster_originals and thumbs maps to thumb_originals.
                value.poster_originals = JacksonJsoner.readArray(jp, context, Image::class.java)
                return true
            }

            "preorderable" -> {
                value.preorderable = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "preview" -> {
                value.preview = JacksonJsoner.readArray(jp, context, Image::class.java)
                return true
            }

            "productOptions" -> {
                // productOptions, replicasProductOptions and seasonId are matched in camelCase,
                // unlike the snake_case names around them, so the payload has to use exactly that
                // spelling.
                value.productOptions = JacksonJsoner.readObject(jp, context, ProductOptions::class.java)
                return true
            }

            "promo_images" -> {
                value.promo_images = JacksonJsoner.readArray(jp, context, PromoImage::class.java)
                return true
            }

            "properties" -> {
                value.properties = JacksonJsoner.readArray(jp, context, Property::class.java)
                return true
            }

            "purchased" -> {
                value.purchased = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "purchased_seasons_count" -> {
                value.purchased_seasons_count = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "rating" -> {
                value.rating = JacksonJsoner.readObject(jp, context, Rating::class.java)
                return true
            }

            "replicas" -> {
                value.replicas = JacksonJsoner.readIntArray(jp)
                return true
            }

            "replicasProductOptions" -> {
                // Produces an array of ProductOptions, unlike the single object read for
                // productOptions above.
                value.replicasProductOptions = JacksonJsoner.readArray(jp, context, ProductOptions::class.java)
                return true
            }

            "restrict" -> {
                // Parsed as a plain integer like its neighbours, even though clone and hashCode
                // handle restrict through boxed Integer helpers.
                value.restrict = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "season" -> {
                value.season = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "season_title" -> {
                value.season_title = jp.valueAsString
                return true
            }

            "seasonId" -> {
                // seasonId comes after season_title here although write and read put it before
                // season_title. Branch order in this when does not affect which branch matches,
                // since every name is distinct.
                value.seasonId = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "seasons" -> {
                value.seasons = JacksonJsoner.readArray(jp, context, SeasonExtraInfo::class.java)
                return true
            }

            "share_link" -> {
                value.share_link = jp.valueAsString
                return true
            }

            "shields" -> {
                value.shields = JacksonJsoner.readArray(jp, context, ContentShield::class.java)
                return true
            }

            "short_description" -> {
                value.short_description = jp.valueAsString
                return true
            }

            "skip_splash_screen" -> {
                value.skipSplashScreen = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "subscription_names" -> {
                value.subscription_names = JacksonJsoner.readArray(jp, context, SubscriptionName::class.java)
                return true
            }

            "subtitles" -> {
                value.subtitles = JacksonJsoner.readArray(jp, context, Subtitle::class.java)
                return true
            }

            "synopsis" -> {
                value.synopsis = jp.valueAsString
                return true
            }

            "synopsis_id" -> {
                value.synopsisId = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "thumbs" -> {
                value.thumb_originals = JacksonJsoner.readArray(jp, context, Image::class.java)
                return true
            }

            "title" -> {
                value.title = jp.valueAsString
                return true
            }

            "title_image" -> {
                value.title_image = JacksonJsoner.readArray(jp, context, Image::class.java)
                return true
            }

            "uhd_available" -> {
                value.tech_uhd_available = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "uhd_available_all" -> {
                value.tech_uhd_available_all = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "unavailable_on_current_subsite" -> {
                value.unavailable_on_current_subsite = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "used_to_be_paid" -> {
                value.used_to_be_paid = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "watch_time" -> {
                value.watch_time = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "watchid" -> {
                value.watchid = jp.valueAsString
                return true
            }

            "watermark" -> {
                value.watermark = JacksonJsoner.readArray(jp, context, Watermark::class.java)
                return true
            }

            "year" -> {
                value.year = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "years" -> {
                value.years = JacksonJsoner.readIntArray(jp)
                return true
            }
        }
        // Reached only for names that no branch matches, in which case value is left as it was.
        return false
    }
}
