/*
 * Converts CompilationContent objects to and from two encodings and also gives the mapping layer
 * the value operations it asks of an ObjectMap. The binary path stores and restores every field by
 * position through a Parcel, and hands nested objects and arrays to Serializer. The JSON path
 * works one member at a time: the caller supplies a name, and the Jackson parser is positioned on
 * that member's value. getFieldsParameter lists the JSON names to request, clone builds a
 * field-by-field copy, and equals and hashCode cover the same fields so matched objects hash
 * alike. The class holds no fields, so no state carries over between calls.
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
import ru.valvonex.models.content.CompilationContent
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.ContentShield
import ru.valvonex.models.content.DescriptorLocalization
import ru.valvonex.models.content.ExtraProperties
import ru.valvonex.models.content.Image
import ru.valvonex.models.content.Rating
import ru.valvonex.models.content.ReleaseInfo
import ru.valvonex.models.content.SeasonExtraInfo
import ru.valvonex.models.content.Subtitle
import ru.valvonex.models.promo.PromoImage

/**
 * Because there are no instance fields, one instance can serve any number of objects. Each method
 * that receives an object casts it to CompilationContent with as, so any other type fails with a
 * ClassCastException before a field is touched.
 */
class CompilationContentObjectMap : ObjectMap<CompilationContent> {
    /**
     * Returns the same constant on every call. The binary layout in read and write is purely
     * positional, so a stored parcel is tied to the exact field sequence those two methods use in
     * this version.
     */
    override fun getCurrentVersion(): Int {
        return 1356429312
    }

    /**
     * Allocates an array of i null slots typed as CompilationContent. Zero gives an empty array,
     * and a negative i throws NegativeArraySizeException.
     */
    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<CompilationContent>(i)
    }

    /**
     * Returns a blank instance carrying whatever defaults the no-argument constructor sets, ready
     * for either read method to fill.
     */
    override fun create() = CompilationContent()

    /**
     * Restores the fields from a Parcel in exactly the order write stores them. The parcel carries
     * no field names, so each call simply takes the next value of the requested type. If you move,
     * add or drop a line here without making the same change in write, every later value lands on
     * the wrong field, for example a boolean flag being taken from where an int was stored.
     */
    @Suppress("SpellCheckingInspection")
    override fun read(obj: Any, parcel: Parcel) {
        val contentContent = obj as CompilationContent
        val map = Serializer.VERSION_MIGRATION_MAP
        // The first two values are the two 3D flags, which match the first two writeBoolean calls
        // in write.
        contentContent.tech_3d_available = parcel.readBoolean()
        contentContent.tech_3d_available_all = parcel.readBoolean()
        // Nested arrays go through Serializer together with their element class.
        // AdditionalDataInfo here must be the same class that writeArray receives at this
        // position.
        contentContent.additional_data = Serializer.readArray(parcel, AdditionalDataInfo::class.java)
        contentContent.allow_download = parcel.readBoolean()
        contentContent.badgeName = parcel.readString()
        contentContent.best_watch_before = parcel.readString()
        // Int arrays (categories, genres, replicas, years) use Serializer's int-array helper, and
        // each one pairs with a writeIntArray call at the same position in write.
        contentContent.categories = Serializer.readIntArray(parcel)
        // readEnumArray receives ContentPaidType so it knows which enum to produce, while the
        // matching writeEnumArray call takes only the array.
        contentContent.content_paid_types = Serializer.readEnumArray(parcel, ContentPaidType::class.java)
        contentContent.country = parcel.readInt()
        contentContent.description = parcel.readString()
        contentContent.drmOnly = parcel.readBoolean()
        contentContent.duration = parcel.readString()
        contentContent.duration_minutes = parcel.readInt()
        contentContent.tech_dv_available = parcel.readBoolean()
        contentContent.tech_dv_available_all = parcel.readBoolean()
        contentContent.episode_count = parcel.readInt()
        // A single nested object is read with Serializer.read and its class. It pairs with
        // Serializer.write, not with the array helpers, so the two must not be swapped.
        contentContent.extra_properties = Serializer.read(parcel, ExtraProperties::class.java)
        contentContent.fake = parcel.readBoolean()
        contentContent.tech_full_hd_available = parcel.readBoolean()
        contentContent.tech_full_hd_available_all = parcel.readBoolean()
        contentContent.genres = Serializer.readIntArray(parcel)
        contentContent.tech_5_1_available = parcel.readBoolean()
        contentContent.has_awards = parcel.readBoolean()
        contentContent.has_creators = parcel.readBoolean()
        contentContent.has_reviews = parcel.readBoolean()
        contentContent.tech_hd_available = parcel.readBoolean()
        contentContent.tech_hd_available_all = parcel.readBoolean()
        contentContent.tech_hdr_available = parcel.readBoolean()
        contentContent.tech_hdr_available_all = parcel.readBoolean()
        contentContent.tech_hdr_plus_available = parcel.readBoolean()
        contentContent.tech_hdr_plus_available_all = parcel.readBoolean()
        contentContent.hru = parcel.readString()
        contentContent.id = parcel.readInt()
        // The three float ratings are interleaved with strings here, and their order must match
        // the three writeFloat calls in write exactly.
        contentContent.imdb_rating = parcel.readFloat()
        contentContent.ivi_pseudo_release_date = parcel.readString()
        contentContent.ivi_rating_10 = parcel.readFloat()
        contentContent.ivi_release_date = parcel.readString()
        contentContent.ivi_release_info = Serializer.read(parcel, ReleaseInfo::class.java)
        contentContent.kind = parcel.readInt()
        contentContent.kp_rating = parcel.readFloat()
        contentContent.localizations = Serializer.readArray(parcel, DescriptorLocalization::class.java)
        // Four separate Image arrays are stored at four distinct positions: poster_originals,
        // preview, thumb_originals and title_image. They share an element type but not a slot, so
        // they cannot be merged or reordered.
        contentContent.poster_originals = Serializer.readArray(parcel, Image::class.java)
        contentContent.preorderable = parcel.readBoolean()
        contentContent.preview = Serializer.readArray(parcel, Image::class.java)
        // productOptions is one object, but replicasProductOptions further down is an array of the
        // same class. Each side reads and writes them with different helpers.
        contentContent.productOptions = Serializer.read(parcel, ProductOptions::class.java)
        contentContent.promo_images = Serializer.readArray(parcel, PromoImage::class.java)
        contentContent.properties = Serializer.readArray(parcel, Property::class.java)
        contentContent.purchased_seasons_count = parcel.readInt()
        contentContent.rating = Serializer.read(parcel, Rating::class.java)
        contentContent.replicas = Serializer.readIntArray(parcel)
        contentContent.replicasProductOptions = Serializer.readArray(parcel, ProductOptions::class.java)
        contentContent.restrict = parcel.readInt()
        contentContent.seasons = Serializer.readArray(parcel, SeasonExtraInfo::class.java)
        contentContent.share_link = parcel.readString()
        contentContent.shields = Serializer.readArray(parcel, ContentShield::class.java)
        contentContent.short_description = parcel.readString()
        contentContent.subscription_names = Serializer.readArray(parcel, SubscriptionName::class.java)
        contentContent.subtitles = Serializer.readArray(parcel, Subtitle::class.java)
        contentContent.synopsis = parcel.readString()
        contentContent.synopsisId = parcel.readInt()
        contentContent.thumb_originals = Serializer.readArray(parcel, Image::class.java)
        contentContent.title = parcel.readString()
        contentContent.title_image = Serializer.readArray(parcel, Image::class.java)
        contentContent.tech_uhd_available = parcel.readBoolean()
        contentContent.tech_uhd_available_all = parcel.readBoolean()
        contentContent.unavailable_on_current_subsite = parcel.readBoolean()
        contentContent.used_to_be_paid = parcel.readBoolean()
        contentContent.year = parcel.readInt()
        // years is the last value read, matching the final writeIntArray in write, so nothing
        // follows it in the parcel.
        contentContent.years = Serializer.readIntArray(parcel)
    }

    /**
     * Stores every field in the sequence read expects, one value per field with no names. The two
     * methods together form a single layout contract, so a change to one must be mirrored line for
     * line in the other.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val contentContent = obj as CompilationContent
        val map = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(contentContent.tech_3d_available)
        parcel.writeBoolean(contentContent.tech_3d_available_all)
        // Nested arrays and objects go to Serializer with the same element class that the
        // corresponding read call names.
        Serializer.writeArray(parcel, contentContent.additional_data, AdditionalDataInfo::class.java)
        parcel.writeBoolean(contentContent.allow_download)
        parcel.writeString(contentContent.badgeName)
        parcel.writeString(contentContent.best_watch_before)
        Serializer.writeIntArray(parcel, contentContent.categories)
        // Unlike readEnumArray, writeEnumArray is given no enum class.
        Serializer.writeEnumArray(parcel, contentContent.content_paid_types)
        parcel.writeInt(contentContent.country)
        parcel.writeString(contentContent.description)
        parcel.writeBoolean(contentContent.drmOnly)
        parcel.writeString(contentContent.duration)
        parcel.writeInt(contentContent.duration_minutes)
        parcel.writeBoolean(contentContent.tech_dv_available)
        parcel.writeBoolean(contentContent.tech_dv_available_all)
        parcel.writeInt(contentContent.episode_count)
        Serializer.write(parcel, contentContent.extra_properties, ExtraProperties::class.java)
        parcel.writeBoolean(contentContent.fake)
        parcel.writeBoolean(contentContent.tech_full_hd_available)
        parcel.writeBoolean(contentContent.tech_full_hd_available_all)
        Serializer.writeIntArray(parcel, contentContent.genres)
        parcel.writeBoolean(contentContent.tech_5_1_available)
        parcel.writeBoolean(contentContent.has_awards)
        parcel.writeBoolean(contentContent.has_creators)
        parcel.writeBoolean(contentContent.has_reviews)
        parcel.writeBoolean(contentContent.tech_hd_available)
        parcel.writeBoolean(contentContent.tech_hd_available_all)
        parcel.writeBoolean(contentContent.tech_hdr_available)
        parcel.writeBoolean(contentContent.tech_hdr_available_all)
        parcel.writeBoolean(contentContent.tech_hdr_plus_available)
        parcel.writeBoolean(contentContent.tech_hdr_plus_available_all)
        parcel.writeString(contentContent.hru)
        parcel.writeInt(contentContent.id)
        // Floats are written with writeFloat at the same three positions where read calls
        // readFloat.
        parcel.writeFloat(contentContent.imdb_rating)
        parcel.writeString(contentContent.ivi_pseudo_release_date)
        parcel.writeFloat(contentContent.ivi_rating_10)
        parcel.writeString(contentContent.ivi_release_date)
        Serializer.write(parcel, contentContent.ivi_release_info, ReleaseInfo::class.java)
        parcel.writeInt(contentContent.kind)
        parcel.writeFloat(contentContent.kp_rating)
        Serializer.writeArray(parcel, contentContent.localizations, DescriptorLocalization::class.java)
        Serializer.writeArray(parcel, contentContent.poster_originals, Image::class.java)
        parcel.writeBoolean(contentContent.preorderable)
        Serializer.writeArray(parcel, contentContent.preview, Image::class.java)
        // The single productOptions object and the replicasProductOptions array use different
        // Serializer calls, mirroring read.
        Serializer.write(parcel, contentContent.productOptions, ProductOptions::class.java)
        Serializer.writeArray(parcel, contentContent.promo_images, PromoImage::class.java)
        Serializer.writeArray(parcel, contentContent.properties, Property::class.java)
        parcel.writeInt(contentContent.purchased_seasons_count)
        Serializer.write(parcel, contentContent.rating, Rating::class.java)
        Serializer.writeIntArray(parcel, contentContent.replicas)
        Serializer.writeArray(parcel, contentContent.replicasProductOptions, ProductOptions::class.java)
        parcel.writeInt(contentContent.restrict)
        Serializer.writeArray(parcel, contentContent.seasons, SeasonExtraInfo::class.java)
        parcel.writeString(contentContent.share_link)
        Serializer.writeArray(parcel, contentContent.shields, ContentShield::class.java)
        parcel.writeString(contentContent.short_description)
        Serializer.writeArray(parcel, contentContent.subscription_names, SubscriptionName::class.java)
        Serializer.writeArray(parcel, contentContent.subtitles, Subtitle::class.java)
        parcel.writeString(contentContent.synopsis)
        parcel.writeInt(contentContent.synopsisId)
        Serializer.writeArray(parcel, contentContent.thumb_originals, Image::class.java)
        parcel.writeString(contentContent.title)
        Serializer.writeArray(parcel, contentContent.title_image, Image::class.java)
        parcel.writeBoolean(contentContent.tech_uhd_available)
        parcel.writeBoolean(contentContent.tech_uhd_available_all)
        parcel.writeBoolean(contentContent.unavailable_on_current_subsite)
        parcel.writeBoolean(contentContent.used_to_be_paid)
        parcel.writeInt(contentContent.year)
        // years closes the layout, and it is the last value read consumes too.
        Serializer.writeIntArray(parcel, contentContent.years)
    }

    /**
     * Returns one comma-separated list of field paths. Plain entries such as id or title are
     * top-level JSON names. Dotted entries walk into nested objects, and the last segment joins
     * sibling leaves with dashes, so rating.ready.actors-director-main-pretty-story-votes names
     * six leaves under rating.ready. The top-level names use JSON spellings, not property names:
     * posters and thumbs fill poster_originals and thumb_originals, and has_5_1 fills
     * tech_5_1_available.
     */
    override fun getFieldsParameter(): String {
        // Each top-level segment in this list has a branch in the JSON read below. productOptions
        // and replicasProductOptions also have branches there, though neither appears in this
        // list.
        return "3d_available,3d_available_all,allow_download,badge_name,best_watch_before,categories,content_paid_types,country,description,drm_only,dv_available,dv_available_all,episode_count,fake,fullhd_available,fullhd_available_all,genres,has_5_1,has_awards,has_creators,has_reviews,hd_available,hd_available_all,hdr10_available,hdr10_available_all,hdr10plus_available,hdr10plus_available_all,hru,id,imdb_rating,ivi_pseudo_release_date,ivi_rating_10,ivi_release_date,kind,kp_rating,preorderable,replicas,restrict,share_link,short_description,synopsis,synopsis_id,title,uhd_available,uhd_available_all,unavailable_on_current_subsite,used_to_be_paid,year,years,additional_data.additional_data_id-data_type-date_insert-is_paid-priority-title-use_for_background,additional_data.localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted,additional_data.localizations.localization_type.description-id-short_title-title,additional_data.localizations.localization_type.lang.id-name-selfname-title,additional_data.localizations.markers.finish-start-type,additional_data.localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title,additional_data.localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url,additional_data.localizations.storyboard.content_format-height-id-url-width,additional_data.localizations.subtitles.available-comment-force-id-restricted-url,additional_data.localizations.subtitles.localization_type.description-id-short_title-title,additional_data.localizations.subtitles.localization_type.lang.id-name-selfname-title,additional_data.localizations.subtitles.subtitle_type.description-id-short_title-title,additional_data.localizations.subtitles.subtitle_type.lang.id-name-selfname-title,additional_data.preview.content_format-id-url,extra_properties.creative_background_left-creative_background_right-creative_logo-fading_series-fading_series_creative_description-fading_series_creative_title-fading_thumbnail_overlay-future_avod-future_est-future_svod-soon_ivi,ivi_release_info.date_interval_max-date_interval_min,localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted,localizations.localization_type.description-id-short_title-title,localizations.localization_type.lang.id-name-selfname-title,localizations.markers.finish-start-type,localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title,localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url,localizations.storyboard.content_format-height-id-url-width,localizations.subtitles.available-comment-force-id-restricted-url,localizations.subtitles.localization_type.description-id-short_title-title,localizations.subtitles.localization_type.lang.id-name-selfname-title,localizations.subtitles.subtitle_type.description-id-short_title-title,localizations.subtitles.subtitle_type.lang.id-name-selfname-title,posters.content_format-id-path-type-url,preview.content_format-id-path-type-url,promo_images.content_format-id-url,properties.property-property_id-value-value_id,rating.ready.actors-director-main-pretty-story-votes,seasons.allow_download-content_paid_types-downloadable-episode_count-fake-isDrmOnly-max_episode-min_episode-number-purchasable-purchased-season_id-title-used_to_be_paid,seasons.ivi_release_info.date_interval_max-date_interval_min,shields.color-ds_style-icon-id-name-place-short_name-type,subscription_names.brand-id-name-style,subtitles.available-comment-force-id-restricted-url,subtitles.localization_type.description-id-short_title-title,subtitles.localization_type.lang.id-name-selfname-title,subtitles.subtitle_type.description-id-short_title-title,subtitles.subtitle_type.lang.id-name-selfname-title,thumbs.content_format-id-path-type-url,title_image.content_format-id-path-type-url"
    }

    /**
     * Handles one JSON member, reading its value from jp's current token, with node passed along
     * for nested reads. A recognised name stores the value in the matching property and returns
     * true. Any other name leaves the object unchanged and returns false. Branch order has no
     * effect, because when compares name to each exact, case-sensitive string and stops at the
     * first match.
     */
    override fun read(
        name: String, obj: Any, jp: JsonParser, node: JsonNode
    ): Boolean {
        val contentContent = obj as CompilationContent
        when (name) {
            "hdr10_available_all" -> {
                // The JSON name and the property name differ here: hdr10_available_all feeds
                // tech_hdr_available_all. The other hdr10, fullhd, uhd, dv and 3d flags are
                // renamed the same way, each gaining a tech_ prefix.
                contentContent.tech_hdr_available_all = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "duration" -> {
                // String properties take jp.valueAsString directly, so a JSON null stores null in
                // place of any earlier value.
                contentContent.duration = jp.valueAsString
                return true
            }

            "share_link" -> {
                contentContent.share_link = jp.valueAsString
                return true
            }

            "description" -> {
                contentContent.description = jp.valueAsString
                return true
            }

            "hdr10plus_available" -> {
                contentContent.tech_hdr_plus_available = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "fullhd_available" -> {
                contentContent.tech_full_hd_available = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "best_watch_before" -> {
                contentContent.best_watch_before = jp.valueAsString
                return true
            }

            "extra_properties" -> {
                // Nested objects take jp, node and the target class. The returned value replaces
                // the property as a whole, so nothing from an earlier value survives.
                contentContent.extra_properties = JacksonJsoner.readObject(jp, node, ExtraProperties::class.java)
                return true
            }

            "ivi_release_date" -> {
                contentContent.ivi_release_date = jp.valueAsString
                return true
            }

            "ivi_release_info" -> {
                contentContent.ivi_release_info = JacksonJsoner.readObject(jp, node, ReleaseInfo::class.java)
                return true
            }

            "episode_count" -> {
                // Int properties go through tryParseInteger, and the same pattern serves restrict,
                // id, kind, year, country and the counts.
                contentContent.episode_count = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "subscription_names" -> {
                // Arrays of model objects use readArray with the element class, and the result
                // replaces the whole array property.
                contentContent.subscription_names = JacksonJsoner.readArray(jp, node, SubscriptionName::class.java)
                return true
            }

            "productOptions" -> {
                // This key is camelCase in the JSON, unlike the snake_case names around it, so the
                // match must use exactly productOptions.
                contentContent.productOptions = JacksonJsoner.readObject(jp, node, ProductOptions::class.java)
                return true
            }

            "genres" -> {
                // Int arrays (genres, replicas, years, categories) are read with readIntArray,
                // which is given only the parser.
                contentContent.genres = JacksonJsoner.readIntArray(jp)
                return true
            }

            "has_creators" -> {
                contentContent.has_creators = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "hd_available" -> {
                contentContent.tech_hd_available = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "uhd_available" -> {
                contentContent.tech_uhd_available = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "rating" -> {
                contentContent.rating = JacksonJsoner.readObject(jp, node, Rating::class.java)
                return true
            }

            "properties" -> {
                contentContent.properties = JacksonJsoner.readArray(jp, node, Property::class.java)
                return true
            }

            "dv_available_all" -> {
                contentContent.tech_dv_available_all = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "thumbs" -> {
                // The JSON name thumbs fills thumb_originals. The property name is never used as a
                // key.
                contentContent.thumb_originals = JacksonJsoner.readArray(jp, node, Image::class.java)
                return true
            }

            "unavailable_on_current_subsite" -> {
                contentContent.unavailable_on_current_subsite = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "hdr10_available" -> {
                contentContent.tech_hdr_available = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "kp_rating" -> {
                // Float ratings go through tryParseFloat.
                contentContent.kp_rating = JacksonJsoner.tryParseFloat(jp)
                return true
            }

            "ivi_pseudo_release_date" -> {
                contentContent.ivi_pseudo_release_date = jp.valueAsString
                return true
            }

            "uhd_available_all" -> {
                contentContent.tech_uhd_available_all = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "drm_only" -> {
                contentContent.drmOnly = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "replicas" -> {
                contentContent.replicas = JacksonJsoner.readIntArray(jp)
                return true
            }

            "posters" -> {
                // The JSON name posters fills poster_originals.
                contentContent.poster_originals = JacksonJsoner.readArray(jp, node, Image::class.java)
                return true
            }

            "allow_download" -> {
                contentContent.allow_download = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "restrict" -> {
                contentContent.restrict = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "preview" -> {
                contentContent.preview = JacksonJsoner.readArray(jp, node, Image::class.java)
                return true
            }

            "hdr10plus_available_all" -> {
                contentContent.tech_hdr_plus_available_all = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "short_description" -> {
                contentContent.short_description = jp.valueAsString
                return true
            }

            "content_paid_types" -> {
                // readEnumArray is given ContentPaidType to produce the enum values, mirroring the
                // binary readEnumArray call.
                contentContent.content_paid_types = JacksonJsoner.readEnumArray(jp, ContentPaidType::class.java)
                return true
            }

            "preorderable" -> {
                contentContent.preorderable = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "additional_data" -> {
                contentContent.additional_data = JacksonJsoner.readArray(jp, node, AdditionalDataInfo::class.java)
                return true
            }

            "purchased_seasons_count" -> {
                contentContent.purchased_seasons_count = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "hd_available_all" -> {
                contentContent.tech_hd_available_all = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "id" -> {
                contentContent.id = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "hru" -> {
                contentContent.hru = jp.valueAsString
                return true
            }

            "fake" -> {
                contentContent.fake = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "kind" -> {
                contentContent.kind = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "year" -> {
                contentContent.year = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "title" -> {
                contentContent.title = jp.valueAsString
                return true
            }

            "years" -> {
                contentContent.years = JacksonJsoner.readIntArray(jp)
                return true
            }

            "synopsis_id" -> {
                // synopsis_id maps to the camelCase property synopsisId, in the same way drm_only
                // maps to drmOnly and badge_name maps to badgeName.
                contentContent.synopsisId = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "replicasProductOptions" -> {
                // replicasProductOptions is read as an array of ProductOptions, while the
                // productOptions key above gives a single object.
                contentContent.replicasProductOptions = JacksonJsoner.readArray(jp, node, ProductOptions::class.java)
                return true
            }

            "promo_images" -> {
                contentContent.promo_images = JacksonJsoner.readArray(jp, node, PromoImage::class.java)
                return true
            }

            "duration_minutes" -> {
                contentContent.duration_minutes = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "dv_available" -> {
                contentContent.tech_dv_available = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "subtitles" -> {
                contentContent.subtitles = JacksonJsoner.readArray(jp, node, Subtitle::class.java)
                return true
            }

            "localizations" -> {
                contentContent.localizations = JacksonJsoner.readArray(jp, node, DescriptorLocalization::class.java)
                return true
            }

            "has_5_1" -> {
                // has_5_1 fills tech_5_1_available, another case where the JSON name and the
                // property name do not match.
                contentContent.tech_5_1_available = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "ivi_rating_10" -> {
                contentContent.ivi_rating_10 = JacksonJsoner.tryParseFloat(jp)
                return true
            }

            "3d_available" -> {
                // The key starts with a digit, so it is matched only as this string and fills
                // tech_3d_available.
                contentContent.tech_3d_available = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "imdb_rating" -> {
                contentContent.imdb_rating = JacksonJsoner.tryParseFloat(jp)
                return true
            }

            "title_image" -> {
                contentContent.title_image = JacksonJsoner.readArray(jp, node, Image::class.java)
                return true
            }

            "country" -> {
                contentContent.country = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "fullhd_available_all" -> {
                contentContent.tech_full_hd_available_all = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "badge_name" -> {
                contentContent.badgeName = jp.valueAsString
                return true
            }

            "3d_available_all" -> {
                contentContent.tech_3d_available_all = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "categories" -> {
                contentContent.categories = JacksonJsoner.readIntArray(jp)
                return true
            }

            "used_to_be_paid" -> {
                contentContent.used_to_be_paid = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "has_awards" -> {
                contentContent.has_awards = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "synopsis" -> {
                contentContent.synopsis = jp.valueAsString
                return true
            }

            "seasons" -> {
                contentContent.seasons = JacksonJsoner.readArray(jp, node, SeasonExtraInfo::class.java)
                return true
            }

            "has_reviews" -> {
                contentContent.has_reviews = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "shields" -> {
                // shields is the last branch, and other keys come before it only by position in
                // the when, which does not affect matching.
                contentContent.shields = JacksonJsoner.readArray(jp, node, ContentShield::class.java)
                return true
            }
        }
        // Reached for any name without a branch, including a known name in a different case such
        // as Title. The object is left as it was.
        return false
    }

    /**
     * Builds a new CompilationContent and copies every field from the source. Primitives and
     * strings are assigned directly, which is enough for strings because they are immutable. Int
     * arrays get fresh copies through Arrays.copyOf, so edits to the clone's arrays do not reach
     * the source. Arrays and single objects of model types go through Copier with their class.
     */
    override fun clone(obj: Any): Any {
        val content = obj as CompilationContent
        // The name is backquoted because object is a Kotlin keyword.
        val `object` = CompilationContent()
        `object`.tech_3d_available = content.tech_3d_available
        `object`.tech_3d_available_all = content.tech_3d_available_all
        `object`.additional_data =
            Copier.cloneArray(content.additional_data, AdditionalDataInfo::class.java)
        `object`.allow_download = content.allow_download
        `object`.badgeName = content.badgeName
        `object`.best_watch_before = content.best_watch_before
        // Reading into a local val lets the null check smart-cast it. A null array stays null, and
        // for example [3, 7] becomes a new array [3, 7] of the same length.
        val categories = content.categories
        `object`.categories = if (categories == null) null else Arrays.copyOf(categories, categories.size)
        `object`.content_paid_types = Copier.cloneArray(content.content_paid_types, ContentPaidType::class.java)
        `object`.country = content.country
        `object`.description = content.description
        `object`.drmOnly = content.drmOnly
        `object`.duration = content.duration
        `object`.duration_minutes = content.duration_minutes
        `object`.tech_dv_available = content.tech_dv_available
        `object`.tech_dv_available_all = content.tech_dv_available_all
        `object`.episode_count = content.episode_count
        `object`.extra_properties = Copier.cloneObject(ExtraProperties::class.java, content.extra_properties)
        `object`.fake = content.fake
        `object`.tech_full_hd_available = content.tech_full_hd_available
        `object`.tech_full_hd_available_all = content.tech_full_hd_available_all
        // genres, replicas and years repeat the same null-safe Arrays.copyOf pattern as
        // categories.
        val genres = content.genres
        `object`.genres = if (genres == null) null else Arrays.copyOf(genres, genres.size)
        `object`.tech_5_1_available = content.tech_5_1_available
        `object`.has_awards = content.has_awards
        `object`.has_creators = content.has_creators
        `object`.has_reviews = content.has_reviews
        `object`.tech_hd_available = content.tech_hd_available
        `object`.tech_hd_available_all = content.tech_hd_available_all
        `object`.tech_hdr_available = content.tech_hdr_available
        `object`.tech_hdr_available_all = content.tech_hdr_available_all
        `object`.tech_hdr_plus_available = content.tech_hdr_plus_available
        `object`.tech_hdr_plus_available_all = content.tech_hdr_plus_available_all
        `object`.hru = content.hru
        `object`.id = content.id
        `object`.imdb_rating = content.imdb_rating
        `object`.ivi_pseudo_release_date = content.ivi_pseudo_release_date
        `object`.ivi_rating_10 = content.ivi_rating_10
        `object`.ivi_release_date = content.ivi_release_date
        `object`.ivi_release_info = Copier.cloneObject(ReleaseInfo::class.java, content.ivi_release_info)
        `object`.kind = content.kind
        `object`.kp_rating = content.kp_rating
        `object`.localizations =
            Copier.cloneArray(content.localizations, DescriptorLocalization::class.java)
        `object`.poster_originals = Copier.cloneArray(content.poster_originals, Image::class.java)
        `object`.preorderable = content.preorderable
        `object`.preview = Copier.cloneArray(content.preview, Image::class.java)
        `object`.productOptions = Copier.cloneObject(ProductOptions::class.java, content.productOptions)
        `object`.promo_images = Copier.cloneArray(content.promo_images, PromoImage::class.java)
        `object`.properties = Copier.cloneArray(content.properties, Property::class.java)
        `object`.purchased_seasons_count = content.purchased_seasons_count
        `object`.rating = Copier.cloneObject(Rating::class.java, content.rating)
        val replicas = content.replicas
        `object`.replicas = if (replicas == null) null else Arrays.copyOf(replicas, replicas.size)
        `object`.replicasProductOptions =
            Copier.cloneArray(content.replicasProductOptions, ProductOptions::class.java)
        `object`.restrict = Copier.cloneObject(Int::class.javaObjectType, content.restrict)
        `object`.seasons = Copier.cloneArray(content.seasons, SeasonExtraInfo::class.java)
        `object`.share_link = content.share_link
        `object`.shields = Copier.cloneArray(content.shields, ContentShield::class.java)
        `object`.short_description = content.short_description
        `object`.subscription_names =
            Copier.cloneArray(content.subscription_names, SubscriptionName::class.java)
        `object`.subtitles = Copier.cloneArray(content.subtitles, Subtitle::class.java)
        `object`.synopsis = content.synopsis
        `object`.synopsisId = Copier.cloneObject(Int::class.javaObjectType, content.synopsisId)
        `object`.thumb_originals = Copier.cloneArray(content.thumb_originals, Image::class.java)
        `object`.title = content.title
        `object`.title_image = Copier.cloneArray(content.title_image, Image::class.java)
        `object`.tech_uhd_available = content.tech_uhd_available
        `object`.tech_uhd_available_all = content.tech_uhd_available_all
        `object`.unavailable_on_current_subsite = content.unavailable_on_current_subsite
        `object`.used_to_be_paid = content.used_to_be_paid
        `object`.year = content.year
        val years = content.years
        `object`.years = if (years == null) null else Arrays.copyOf(years, years.size)
        // Returns the new instance, which shares no int array with the source.
        return `object`
    }

    /**
     * Returns true only when every field matches. Booleans, ints and floats are compared with ==.
     * Strings and single nested objects use Objects.equals, which treats two nulls as equal.
     * Arrays use Arrays.equals, which checks the length and then each element's equals in order,
     * and also treats two null arrays as equal. A null array never equals an empty one. The chain
     * stops at the first differing field.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        // The first argument arrives as BaseValue and is cast the same way as the second, so both
        // must be CompilationContent.
        val objectA = value as CompilationContent
        val objectB = obj as CompilationContent
        // Float ratings are compared with == on the exact values, so 7.5f matches only 7.5f, not
        // 7.49f.
        return objectA.tech_3d_available == objectB.tech_3d_available && objectA.tech_3d_available_all == objectB.tech_3d_available_all && Arrays.equals(
            objectA.additional_data,
            objectB.additional_data
        ) && objectA.allow_download == objectB.allow_download && Objects.equals(
            objectA.badgeName,
            objectB.badgeName
        ) && Objects.equals(objectA.best_watch_before, objectB.best_watch_before) && Arrays.equals(
            objectA.categories,
            objectB.categories
        ) && Arrays.equals(
            objectA.content_paid_types,
            objectB.content_paid_types
        ) && objectA.country == objectB.country && Objects.equals(
            objectA.description,
            objectB.description
        ) && objectA.drmOnly == objectB.drmOnly && Objects.equals(
            objectA.duration,
            objectB.duration
        ) && objectA.duration_minutes == objectB.duration_minutes && objectA.tech_dv_available == objectB.tech_dv_available && objectA.tech_dv_available_all == objectB.tech_dv_available_all && objectA.episode_count == objectB.episode_count && Objects.equals(
            objectA.extra_properties,
            objectB.extra_properties
        ) && objectA.fake == objectB.fake && objectA.tech_full_hd_available == objectB.tech_full_hd_available && objectA.tech_full_hd_available_all == objectB.tech_full_hd_available_all && Arrays.equals(
            objectA.genres,
            objectB.genres
        ) && objectA.tech_5_1_available == objectB.tech_5_1_available && objectA.has_awards == objectB.has_awards && objectA.has_creators == objectB.has_creators && objectA.has_reviews == objectB.has_reviews && objectA.tech_hd_available == objectB.tech_hd_available && objectA.tech_hd_available_all == objectB.tech_hd_available_all && objectA.tech_hdr_available == objectB.tech_hdr_available && objectA.tech_hdr_available_all == objectB.tech_hdr_available_all && objectA.tech_hdr_plus_available == objectB.tech_hdr_plus_available && objectA.tech_hdr_plus_available_all == objectB.tech_hdr_plus_available_all && Objects.equals(
            objectA.hru,
            objectB.hru
        ) && objectA.id == objectB.id && objectA.imdb_rating == objectB.imdb_rating && Objects.equals(
            objectA.ivi_pseudo_release_date,
            objectB.ivi_pseudo_release_date
        ) && objectA.ivi_rating_10 == objectB.ivi_rating_10 && Objects.equals(
            objectA.ivi_release_date,
            objectB.ivi_release_date
        ) && Objects.equals(objectA.ivi_release_info, objectB.ivi_release_info) && objectA.kind == objectB.kind && objectA.kp_rating == objectB.kp_rating && Arrays.equals(
            objectA.localizations, objectB.localizations
        ) && Arrays.equals(
            objectA.poster_originals, objectB.poster_originals
        ) && objectA.preorderable == objectB.preorderable && Arrays.equals(
            objectA.preview, objectB.preview
        ) && Objects.equals(objectA.productOptions, objectB.productOptions) && Arrays.equals(
            objectA.promo_images,
            objectB.promo_images
        ) && Arrays.equals(
            objectA.properties,
            objectB.properties
        ) && objectA.purchased_seasons_count == objectB.purchased_seasons_count && Objects.equals(
            objectA.rating,
            objectB.rating
        ) && Arrays.equals(
            objectA.replicas,
            objectB.replicas
        ) && Arrays.equals(
            objectA.replicasProductOptions,
            objectB.replicasProductOptions
        ) && Objects.equals(
            objectA.restrict,
            objectB.restrict
        ) && Arrays.equals(
            objectA.seasons,
            objectB.seasons
        ) && Objects.equals(objectA.share_link, objectB.share_link) && Arrays.equals(
            objectA.shields,
            objectB.shields
        ) && Objects.equals(objectA.short_description, objectB.short_description) && Arrays.equals(
            objectA.subscription_names,
            objectB.subscription_names
        ) && Arrays.equals(
            objectA.subtitles,
            objectB.subtitles
        ) && Objects.equals(objectA.synopsis, objectB.synopsis) && Objects.equals(
            objectA.synopsisId,
            objectB.synopsisId
        ) && Arrays.equals(
            objectA.thumb_originals, objectB.thumb_originals
        ) && Objects.equals(objectA.title, objectB.title) && Arrays.equals(
            objectA.title_image,
            objectB.title_image
        ) && objectA.tech_uhd_available == objectB.tech_uhd_available && objectA.tech_uhd_available_all == objectB.tech_uhd_available_all && objectA.unavailable_on_current_subsite == objectB.unavailable_on_current_subsite && objectA.used_to_be_paid == objectB.used_to_be_paid && objectA.year == objectB.year && Arrays.equals(
            objectA.years,
            objectB.years
        )
    }

    /**
     * Mixes in every field that equals compares, using the 31 * result + h pattern, so the result
     * depends on field order. Int overflow wraps around without error. Booleans contribute 1231
     * for true and 1237 for false, the values Boolean.hashCode uses. Null strings, objects and
     * arrays contribute 0 through Objects.hashCode and Arrays.hashCode.
     */
    override fun hashCode(value: BaseValue): Int {
        val `object` = value as CompilationContent
        // The hash starts from 31 plus the first term. With tech_3d_available true that is 31 +
        // 1231 = 1262, and if tech_3d_available_all is false the next step gives 31 * 1262 + 1237
        // = 40359.
        var result =
            31 + (if (`object`.tech_3d_available) 1231 else 1237)
        result =
            31 * result + (if (`object`.tech_3d_available_all) 1231 else 1237)
        // Arrays.hashCode folds in each element's hashCode in order, so two arrays that
        // Arrays.equals accepts yield the same value.
        result =
            31 * result + Arrays.hashCode(`object`.additional_data)
        result =
            31 * result + (if (`object`.allow_download) 1231 else 1237)
        result = 31 * result + Objects.hashCode(`object`.badgeName)
        result = 31 * result + Objects.hashCode(`object`.best_watch_before)
        result =
            31 * result + Arrays.hashCode(`object`.categories)
        result =
            31 * result + Arrays.hashCode(`object`.content_paid_types)
        // Int fields are added as they are; for example, country 5 adds 5 after the multiply by
        // 31.
        result = 31 * result + `object`.country
        result = 31 * result + Objects.hashCode(`object`.description)
        result =
            31 * result + (if (`object`.drmOnly) 1231 else 1237)
        result = 31 * result + Objects.hashCode(`object`.duration)
        result = 31 * result + `object`.duration_minutes
        result =
            31 * result + (if (`object`.tech_dv_available) 1231 else 1237)
        result =
            31 * result + (if (`object`.tech_dv_available_all) 1231 else 1237)
        result = 31 * result + `object`.episode_count
        result = 31 * result + Objects.hashCode(`object`.extra_properties)
        result =
            31 * result + (if (`object`.fake) 1231 else 1237)
        result =
            31 * result + (if (`object`.tech_full_hd_available) 1231 else 1237)
        result =
            31 * result + (if (`object`.tech_full_hd_available_all) 1231 else 1237)
        result = 31 * result + Arrays.hashCode(`object`.genres)
        result =
            31 * result + (if (`object`.tech_5_1_available) 1231 else 1237)
        result =
            31 * result + (if (`object`.has_awards) 1231 else 1237)
        result =
            31 * result + (if (`object`.has_creators) 1231 else 1237)
        result =
            31 * result + (if (`object`.has_reviews) 1231 else 1237)
        result =
            31 * result + (if (`object`.tech_hd_available) 1231 else 1237)
        result =
            31 * result + (if (`object`.tech_hd_available_all) 1231 else 1237)
        result =
            31 * result + (if (`object`.tech_hdr_available) 1231 else 1237)
        result =
            31 * result + (if (`object`.tech_hdr_available_all) 1231 else 1237)
        result =
            31 * result + (if (`object`.tech_hdr_plus_available) 1231 else 1237)
        result =
            31 * result + (if (`object`.tech_hdr_plus_available_all) 1231 else 1237)
        result = 31 * result + Objects.hashCode(`object`.hru)
        result = 31 * result + `object`.id
        // Float ratings enter truncated toward zero, so 7.9f and 7.2f both add 7. Equal floats
        // always truncate alike, so objects that equals accepts still hash the same.
        result =
            31 * result + `object`.imdb_rating.toInt()
        result =
            31 * result + Objects.hashCode(`object`.ivi_pseudo_release_date)
        result =
            31 * result + `object`.ivi_rating_10.toInt()
        result =
            31 * result + Objects.hashCode(`object`.ivi_release_date)
        result =
            31 * result + Objects.hashCode(`object`.ivi_release_info)
        result = 31 * result + `object`.kind
        result =
            31 * result + `object`.kp_rating.toInt()
        result =
            31 * result + Arrays.hashCode(`object`.localizations)
        result =
            31 * result + Arrays.hashCode(`object`.poster_originals)
        result =
            31 * result + (if (`object`.preorderable) 1231 else 1237)
        result =
            31 * result + Arrays.hashCode(`object`.preview)
        result =
            31 * result + Objects.hashCode(`object`.productOptions)
        result =
            31 * result + Arrays.hashCode(`object`.promo_images)
        result =
            31 * result + Arrays.hashCode(`object`.properties)
        result = 31 * result + `object`.purchased_seasons_count
        result = 31 * result + Objects.hashCode(`object`.rating)
        result =
            31 * result + Arrays.hashCode(`object`.replicas)
        result =
            31 * result + Arrays.hashCode(`object`.replicasProductOptions)
        result = 31 * result + Objects.hashCode(`object`.restrict)
        result =
            31 * result + Arrays.hashCode(`object`.seasons)
        result = 31 * result + Objects.hashCode(`object`.share_link)
        result =
            31 * result + Arrays.hashCode(`object`.shields)
        result = 31 * result + Objects.hashCode(`object`.short_description)
        result =
            31 * result + Arrays.hashCode(`object`.subscription_names)
        result =
            31 * result + Arrays.hashCode(`object`.subtitles)
        result = 31 * result + Objects.hashCode(`object`.synopsis)
        result = 31 * result + Objects.hashCode(`object`.synopsisId)
        result =
            31 * result + Arrays.hashCode(`object`.thumb_originals)
        result = 31 * result + Objects.hashCode(`object`.title)
        result =
            31 * result + Arrays.hashCode(`object`.title_image)
        result =
            31 * result + (if (`object`.tech_uhd_available) 1231 else 1237)
        result =
            31 * result + (if (`object`.tech_uhd_available_all) 1231 else 1237)
        result =
            31 * result + (if (`object`.unavailable_on_current_subsite) 1231 else 1237)
        result =
            31 * result + (if (`object`.used_to_be_paid) 1231 else 1237)
        result = 31 * result + `object`.year
        result =
            31 * result + Arrays.hashCode(`object`.years)
        // Returns the accumulated value, which is equal for any two objects that equals reports as
        // matching.
        return result
    }
}
