/*
 * Converts WatchHistoryContent objects between three forms: JSON delivered one key at a time
 * through a Jackson parser, a flat Parcel stream, and in-memory copies that are compared and
 * hashed property by property. The class holds no state of its own. Every method gets the target
 * object as a parameter and casts it, so one mapper instance can serve any number of objects. JSON
 * reading dispatches on the key name in any order. Parcel writing and reading walk one fixed
 * sequence of properties, and clone, equals and hashCode list the properties in that same
 * sequence. A new property on WatchHistoryContent needs a matching entry in each method, at the
 * same position in both parcel methods, or the forms stop agreeing.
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
import ru.valvonex.models.content.WatchHistoryContent
import ru.valvonex.models.promo.PromoImage

/**
 * Stateless mapper for WatchHistoryContent. The generic ObjectMap methods take Any, so each one
 * begins by casting to the concrete type. Passing an object of another class throws
 * ClassCastException before any property is touched.
 */
class WatchHistoryContentObjectMap : ObjectMap<WatchHistoryContent> {

    /**
     * Each call returns a new instance holding WatchHistoryContent's own default values. The
     * key-by-key JSON read below fills it in, and any key that never arrives keeps its default.
     */
    override fun create(): WatchHistoryContent = WatchHistoryContent()

    /**
     * Returns a typed array of the requested length with every slot null. Size 0 gives an empty
     * array, and a negative size throws NegativeArraySizeException. The runtime component type is
     * WatchHistoryContent, so storing an object of another class into it fails with
     * ArrayStoreException even though the declared type is Array<out Any?>.
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<WatchHistoryContent>(size)

    /**
     * Applies one JSON key to obj and reports whether the key was recognised. Scalar branches read
     * the parser's current token directly, so the parser must already sit on the value that
     * belongs to key. Only the nested object and array readers also receive node.
     */
    override fun read(key: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        // After this cast Kotlin smart-casts obj, so the branches below can assign
        // WatchHistoryContent properties without further casts.
        obj as WatchHistoryContent
        // Matching is exact and case-sensitive. Several JSON keys feed properties with different
        // names: posters goes to poster_originals, thumbs to thumb_originals, has_5_1 to
        // tech_5_1_available, and every key starting with a digit, such as 3d_available, gets a
        // tech_ prefix. String branches use Jackson's valueAsString, which yields null for a JSON
        // null and the text form for a number, so 42 becomes "42". Each matched branch returns
        // true at once.
        when (key) {
            "3d_available" -> { obj.tech_3d_available = JacksonJsoner.tryParseBoolean(parser); return true }
            "3d_available_all" -> { obj.tech_3d_available_all = JacksonJsoner.tryParseBoolean(parser); return true }
            "additional_data" -> { obj.additional_data = JacksonJsoner.readArray(parser, node, AdditionalDataInfo::class.java); return true }
            "allow_download" -> { obj.allow_download = JacksonJsoner.tryParseBoolean(parser); return true }
            "badge_name" -> { obj.badgeName = parser.valueAsString; return true }
            "best_watch_before" -> { obj.best_watch_before = parser.valueAsString; return true }
            "categories" -> { obj.categories = JacksonJsoner.readIntArray(parser); return true }
            "compilation" -> { obj.compilation = JacksonJsoner.readObject(parser, node, Compilation::class.java); return true }
            "compilation_title" -> { obj.compilation_title = parser.valueAsString; return true }
            "content_paid_types" -> { obj.content_paid_types = JacksonJsoner.readEnumArray(parser, ContentPaidType::class.java); return true }
            "country" -> { obj.country = JacksonJsoner.tryParseInteger(parser); return true }
            "description" -> { obj.description = parser.valueAsString; return true }
            "drm_only" -> { obj.drmOnly = JacksonJsoner.tryParseBoolean(parser); return true }
            "duration" -> { obj.duration = parser.valueAsString; return true }
            "duration_minutes" -> { obj.duration_minutes = JacksonJsoner.tryParseInteger(parser); return true }
            "dv_available" -> { obj.tech_dv_available = JacksonJsoner.tryParseBoolean(parser); return true }
            "dv_available_all" -> { obj.tech_dv_available_all = JacksonJsoner.tryParseBoolean(parser); return true }
            "episode" -> { obj.episode = JacksonJsoner.tryParseInteger(parser); return true }
            "episode_count" -> { obj.episode_count = JacksonJsoner.tryParseInteger(parser); return true }
            "extra_properties" -> { obj.extra_properties = JacksonJsoner.readObject(parser, node, ExtraProperties::class.java); return true }
            "fake" -> { obj.fake = JacksonJsoner.tryParseBoolean(parser); return true }
            "fullhd_available" -> { obj.tech_full_hd_available = JacksonJsoner.tryParseBoolean(parser); return true }
            "fullhd_available_all" -> { obj.tech_full_hd_available_all = JacksonJsoner.tryParseBoolean(parser); return true }
            "genres" -> { obj.genres = JacksonJsoner.readIntArray(parser); return true }
            "has_5_1" -> { obj.tech_5_1_available = JacksonJsoner.tryParseBoolean(parser); return true }
            "has_awards" -> { obj.has_awards = JacksonJsoner.tryParseBoolean(parser); return true }
            "has_creators" -> { obj.has_creators = JacksonJsoner.tryParseBoolean(parser); return true }
            "has_reviews" -> { obj.has_reviews = JacksonJsoner.tryParseBoolean(parser); return true }
            "hd_available" -> { obj.tech_hd_available = JacksonJsoner.tryParseBoolean(parser); return true }
            "hd_available_all" -> { obj.tech_hd_available_all = JacksonJsoner.tryParseBoolean(parser); return true }
            "hdr10_available" -> { obj.tech_hdr_available = JacksonJsoner.tryParseBoolean(parser); return true }
            "hdr10_available_all" -> { obj.tech_hdr_available_all = JacksonJsoner.tryParseBoolean(parser); return true }
            "hdr10plus_available" -> { obj.tech_hdr_plus_available = JacksonJsoner.tryParseBoolean(parser); return true }
            "hdr10plus_available_all" -> { obj.tech_hdr_plus_available_all = JacksonJsoner.tryParseBoolean(parser); return true }
            "hru" -> { obj.hru = parser.valueAsString; return true }
            "id" -> { obj.id = JacksonJsoner.tryParseInteger(parser); return true }
            "imdb_rating" -> { obj.imdb_rating = JacksonJsoner.tryParseFloat(parser); return true }
            "is_virtual_season" -> { obj.isVirtualSeason = JacksonJsoner.tryParseBoolean(parser); return true }
            "ivi_pseudo_release_date" -> { obj.ivi_pseudo_release_date = parser.valueAsString; return true }
            "ivi_rating_10" -> { obj.ivi_rating_10 = JacksonJsoner.tryParseFloat(parser); return true }
            "ivi_release_date" -> { obj.ivi_release_date = parser.valueAsString; return true }
            "ivi_release_info" -> { obj.ivi_release_info = JacksonJsoner.readObject(parser, node, ReleaseInfo::class.java); return true }
            "kind" -> { obj.kind = JacksonJsoner.tryParseInteger(parser); return true }
            "kp_rating" -> { obj.kp_rating = JacksonJsoner.tryParseFloat(parser); return true }
            "localizations" -> { obj.localizations = JacksonJsoner.readArray(parser, node, DescriptorLocalization::class.java); return true }
            "posters" -> { obj.poster_originals = JacksonJsoner.readArray(parser, node, Image::class.java); return true }
            "preorderable" -> { obj.preorderable = JacksonJsoner.tryParseBoolean(parser); return true }
            "preview" -> { obj.preview = JacksonJsoner.readArray(parser, node, Image::class.java); return true }
            "productOptions" -> { obj.productOptions = JacksonJsoner.readObject(parser, node, ProductOptions::class.java); return true }
            "promo_images" -> { obj.promo_images = JacksonJsoner.readArray(parser, node, PromoImage::class.java); return true }
            "properties" -> { obj.properties = JacksonJsoner.readArray(parser, node, Property::class.java); return true }
            "purchased_seasons_count" -> { obj.purchased_seasons_count = JacksonJsoner.tryParseInteger(parser); return true }
            "rating" -> { obj.rating = JacksonJsoner.readObject(parser, node, Rating::class.java); return true }
            "replicas" -> { obj.replicas = JacksonJsoner.readIntArray(parser); return true }
            "replicasProductOptions" -> { obj.replicasProductOptions = JacksonJsoner.readArray(parser, node, ProductOptions::class.java); return true }
            "restrict" -> { obj.restrict = JacksonJsoner.tryParseInteger(parser); return true }
            "season" -> { obj.season = JacksonJsoner.tryParseInteger(parser); return true }
            "season_title" -> { obj.season_title = parser.valueAsString; return true }
            "seasons" -> { obj.seasons = JacksonJsoner.readArray(parser, node, SeasonExtraInfo::class.java); return true }
            "share_link" -> { obj.share_link = parser.valueAsString; return true }
            "shields" -> { obj.shields = JacksonJsoner.readArray(parser, node, ContentShield::class.java); return true }
            "short_description" -> { obj.short_description = parser.valueAsString; return true }
            "subscription_names" -> { obj.subscription_names = JacksonJsoner.readArray(parser, node, SubscriptionName::class.java); return true }
            "subtitles" -> { obj.subtitles = JacksonJsoner.readArray(parser, node, Subtitle::class.java); return true }
            "synopsis" -> { obj.synopsis = parser.valueAsString; return true }
            "synopsis_id" -> { obj.synopsisId = JacksonJsoner.tryParseInteger(parser); return true }
            "thumbs" -> { obj.thumb_originals = JacksonJsoner.readArray(parser, node, Image::class.java); return true }
            "title" -> { obj.title = parser.valueAsString; return true }
            "title_image" -> { obj.title_image = JacksonJsoner.readArray(parser, node, Image::class.java); return true }
            "uhd_available" -> { obj.tech_uhd_available = JacksonJsoner.tryParseBoolean(parser); return true }
            "uhd_available_all" -> { obj.tech_uhd_available_all = JacksonJsoner.tryParseBoolean(parser); return true }
            "unavailable_on_current_subsite" -> { obj.unavailable_on_current_subsite = JacksonJsoner.tryParseBoolean(parser); return true }
            "used_to_be_paid" -> { obj.used_to_be_paid = JacksonJsoner.tryParseBoolean(parser); return true }
            "watch_date" -> { obj.watch_date = parser.valueAsString; return true }
            "watch_time" -> { obj.watch_time = JacksonJsoner.tryParseInteger(parser); return true }
            "year" -> { obj.year = JacksonJsoner.tryParseInteger(parser); return true }
            "years" -> { obj.years = JacksonJsoner.readIntArray(parser); return true }
        }
        // Reached only when no branch matched, for example "Title" or "poster", and obj is left
        // unchanged. The false result lets the caller tell that this key was not consumed here.
        return false
    }

    /**
     * A comma-separated list in two parts. First come plain top-level key names. Then come nested
     * groups, each written as a dotted path followed by dash-separated leaf names. For example,
     * rating.ready.actors-director-main-pretty-story-votes names six leaves under rating, then
     * ready. The same nested shape appears several times, for instance localizations both at the
     * top level and under additional_data, so a change to one nested type may need edits in more
     * than one group.
     */
    override fun getFieldsParameter(): String = "3d_available,3d_available_all,allow_download,badge_name,best_watch_before,categories,compilation_title,content_paid_types,country,description,drm_only,dv_available,dv_available_all,episode,episode_count,fake,fullhd_available,fullhd_available_all,genres,has_5_1,has_awards,has_creators,has_reviews,hd_available,hd_available_all,hdr10_available,hdr10_available_all,hdr10plus_available,hdr10plus_available_all,hru,id,imdb_rating,is_virtual_season,ivi_pseudo_release_date,ivi_rating_10,ivi_release_date,kind,kp_rating,preorderable,replicas,restrict,season,season_title,share_link,short_description,synopsis,synopsis_id,title,uhd_available,uhd_available_all,unavailable_on_current_subsite,used_to_be_paid,watch_date,watch_time,year,years,additional_data.additional_data_id-data_type-date_insert-is_paid-priority-title-use_for_background,additional_data.localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted,additional_data.localizations.localization_type.description-id-short_title-title,additional_data.localizations.localization_type.lang.id-name-selfname-title,additional_data.localizations.markers.finish-start-type,additional_data.localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title,additional_data.localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url,additional_data.localizations.storyboard.content_format-height-id-url-width,additional_data.localizations.subtitles.available-comment-force-id-restricted-url,additional_data.localizations.subtitles.localization_type.description-id-short_title-title,additional_data.localizations.subtitles.localization_type.lang.id-name-selfname-title,additional_data.localizations.subtitles.subtitle_type.description-id-short_title-title,additional_data.localizations.subtitles.subtitle_type.lang.id-name-selfname-title,additional_data.preview.content_format-id-url,compilation.episode_count-hru-id-title,compilation.seasons.allow_download-content_paid_types-downloadable-episode_count-fake-isDrmOnly-max_episode-min_episode-number-purchasable-purchased-season_id-title-used_to_be_paid,compilation.seasons.ivi_release_info.date_interval_max-date_interval_min,extra_properties.creative_background_left-creative_background_right-creative_logo-fading_series-fading_series_creative_description-fading_series_creative_title-fading_thumbnail_overlay-future_avod-future_est-future_svod-soon_ivi,ivi_release_info.date_interval_max-date_interval_min,localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted,localizations.localization_type.description-id-short_title-title,localizations.localization_type.lang.id-name-selfname-title,localizations.markers.finish-start-type,localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title,localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url,localizations.storyboard.content_format-height-id-url-width,localizations.subtitles.available-comment-force-id-restricted-url,localizations.subtitles.localization_type.description-id-short_title-title,localizations.subtitles.localization_type.lang.id-name-selfname-title,localizations.subtitles.subtitle_type.description-id-short_title-title,localizations.subtitles.subtitle_type.lang.id-name-selfname-title,posters.content_format-id-path-type-url,preview.content_format-id-path-type-url,promo_images.content_format-id-url,properties.property-property_id-value-value_id,rating.ready.actors-director-main-pretty-story-votes,seasons.allow_download-content_paid_types-downloadable-episode_count-fake-isDrmOnly-max_episode-min_episode-number-purchasable-purchased-season_id-title-used_to_be_paid,seasons.ivi_release_info.date_interval_max-date_interval_min,shields.color-ds_style-icon-id-name-place-short_name-type,subscription_names.brand-id-name-style,subtitles.available-comment-force-id-restricted-url,subtitles.localization_type.description-id-short_title-title,subtitles.localization_type.lang.id-name-selfname-title,subtitles.subtitle_type.description-id-short_title-title,subtitles.subtitle_type.lang.id-name-selfname-title,thumbs.content_format-id-path-type-url,title_image.content_format-id-path-type-url"

    /**
     * Returns the same fixed constant on every call. Nothing in this class reads or compares it.
     */
    override fun getCurrentVersion(): Int = -764349510

    /**
     * Builds a new instance and copies every listed property onto it. Primitives and strings are
     * assigned directly. Int arrays are copied with Arrays.copyOf, so editing the clone's array
     * leaves the source untouched. Nested objects and object arrays are handed to Copier along
     * with their class.
     */
    override fun clone(obj: Any): WatchHistoryContent {
        obj as WatchHistoryContent
        // Starts from a fresh default instance, so any property not assigned below keeps its
        // default instead of the source's value.
        val clone = WatchHistoryContent()
        // Booleans, ints and floats are values, so plain assignment already gives the clone its
        // own copy.
        clone.tech_3d_available = obj.tech_3d_available
        clone.tech_3d_available_all = obj.tech_3d_available_all
        // Copier.cloneArray takes the array first and the element class second. How far it copies
        // the elements is decided inside Copier.
        clone.additional_data = Copier.cloneArray(obj.additional_data, AdditionalDataInfo::class.java)
        clone.allow_download = obj.allow_download
        // Strings are immutable on the JVM, so sharing the reference does not let either object
        // change the other's text.
        clone.badgeName = obj.badgeName
        clone.best_watch_before = obj.best_watch_before
        // The safe call keeps a null array null instead of throwing. A non-null [3, 7] becomes a
        // separate array holding [3, 7] of the same length.
        clone.categories = obj.categories?.let { Arrays.copyOf(it, it.size) }
        // Copier.cloneObject takes its arguments in the opposite order to cloneArray: the class
        // comes first and the value second.
        clone.compilation = Copier.cloneObject(Compilation::class.java, obj.compilation)
        clone.compilation_title = obj.compilation_title
        // Enum arrays go through the same Copier path as other object arrays, with ContentPaidType
        // as the element class.
        clone.content_paid_types = Copier.cloneArray(obj.content_paid_types, ContentPaidType::class.java)
        clone.country = obj.country
        clone.description = obj.description
        clone.drmOnly = obj.drmOnly
        clone.duration = obj.duration
        clone.duration_minutes = obj.duration_minutes
        clone.tech_dv_available = obj.tech_dv_available
        clone.tech_dv_available_all = obj.tech_dv_available_all
        clone.episode = obj.episode
        clone.episode_count = obj.episode_count
        // Single nested objects such as extra_properties are cloned through Copier.cloneObject
        // with their own class.
        clone.extra_properties = Copier.cloneObject(ExtraProperties::class.java, obj.extra_properties)
        clone.fake = obj.fake
        clone.tech_full_hd_available = obj.tech_full_hd_available
        clone.tech_full_hd_available_all = obj.tech_full_hd_available_all
        // Same null-preserving copy as categories, applied to genres.
        clone.genres = obj.genres?.let { Arrays.copyOf(it, it.size) }
        clone.tech_5_1_available = obj.tech_5_1_available
        clone.has_awards = obj.has_awards
        clone.has_creators = obj.has_creators
        clone.has_reviews = obj.has_reviews
        clone.tech_hd_available = obj.tech_hd_available
        clone.tech_hd_available_all = obj.tech_hd_available_all
        clone.tech_hdr_available = obj.tech_hdr_available
        clone.tech_hdr_available_all = obj.tech_hdr_available_all
        clone.tech_hdr_plus_available = obj.tech_hdr_plus_available
        clone.tech_hdr_plus_available_all = obj.tech_hdr_plus_available_all
        clone.hru = obj.hru
        clone.id = obj.id
        clone.imdb_rating = obj.imdb_rating
        clone.isVirtualSeason = obj.isVirtualSeason
        clone.ivi_pseudo_release_date = obj.ivi_pseudo_release_date
        clone.ivi_rating_10 = obj.ivi_rating_10
        clone.ivi_release_date = obj.ivi_release_date
        // The release info object is cloned through Copier rather than shared, just like
        // compilation and extra_properties.
        clone.ivi_release_info = Copier.cloneObject(ReleaseInfo::class.java, obj.ivi_release_info)
        clone.kind = obj.kind
        clone.kp_rating = obj.kp_rating
        // The same element class is passed here as in read(key), write and the parcel read, so all
        // four handle localizations alike.
        clone.localizations = Copier.cloneArray(obj.localizations, DescriptorLocalization::class.java)
        // The property is named poster_originals, while its JSON key is posters.
        clone.poster_originals = Copier.cloneArray(obj.poster_originals, Image::class.java)
        clone.preorderable = obj.preorderable
        clone.preview = Copier.cloneArray(obj.preview, Image::class.java)
        clone.productOptions = Copier.cloneObject(ProductOptions::class.java, obj.productOptions)
        clone.promo_images = Copier.cloneArray(obj.promo_images, PromoImage::class.java)
        clone.properties = Copier.cloneArray(obj.properties, Property::class.java)
        clone.purchased_seasons_count = obj.purchased_seasons_count
        clone.rating = Copier.cloneObject(Rating::class.java, obj.rating)
        // replicas gets the same null-preserving Arrays.copyOf pattern as the other int arrays.
        clone.replicas = obj.replicas?.let { Arrays.copyOf(it, it.size) }
        // This is an array of ProductOptions, separate from the single productOptions object
        // cloned just above.
        clone.replicasProductOptions = Copier.cloneArray(obj.replicasProductOptions, ProductOptions::class.java)
        // Int::class.javaObjectType is java.lang.Integer, the boxed class, and not the primitive
        // int class. That boxed class is what Copier receives for restrict.
        clone.restrict = Copier.cloneObject(Int::class.javaObjectType, obj.restrict)
        clone.season = obj.season
        clone.season_title = obj.season_title
        clone.seasons = Copier.cloneArray(obj.seasons, SeasonExtraInfo::class.java)
        clone.share_link = obj.share_link
        clone.shields = Copier.cloneArray(obj.shields, ContentShield::class.java)
        clone.short_description = obj.short_description
        clone.subscription_names = Copier.cloneArray(obj.subscription_names, SubscriptionName::class.java)
        clone.subtitles = Copier.cloneArray(obj.subtitles, Subtitle::class.java)
        clone.synopsis = obj.synopsis
        // synopsisId is routed through Copier with the boxed Integer class, the same way as
        // restrict.
        clone.synopsisId = Copier.cloneObject(Int::class.javaObjectType, obj.synopsisId)
        clone.thumb_originals = Copier.cloneArray(obj.thumb_originals, Image::class.java)
        clone.title = obj.title
        clone.title_image = Copier.cloneArray(obj.title_image, Image::class.java)
        clone.tech_uhd_available = obj.tech_uhd_available
        clone.tech_uhd_available_all = obj.tech_uhd_available_all
        clone.unavailable_on_current_subsite = obj.unavailable_on_current_subsite
        clone.used_to_be_paid = obj.used_to_be_paid
        clone.watch_date = obj.watch_date
        clone.watch_time = obj.watch_time
        clone.year = obj.year
        // Last property copied. A property added to WatchHistoryContent must be added here as
        // well, or clones silently keep its default.
        clone.years = obj.years?.let { Arrays.copyOf(it, it.size) }
        return clone
    }

    /**
     * Two objects are equal when every listed property matches. The && chain stops at the first
     * mismatch, so the cheap boolean checks near the front can end the comparison early. Both
     * parameters are cast, and either one being another type throws ClassCastException instead of
     * returning false.
     */
    override fun equals(`val`: BaseValue, obj: Any): Boolean {
        // Casting `val` smart-casts it for the long expression below. other is a separate name so
        // that obj keeps its original type.
        `val` as WatchHistoryContent
        val other = obj as WatchHistoryContent
        // Objects.equals treats two nulls as equal and never calls equals on null. Arrays.equals
        // also treats two null arrays as equal, but a null array and an empty array are not equal,
        // and elements are compared with their own equals, position by position. Float ratings
        // compare by IEEE rules, so 0.0 equals -0.0. Every property tested here also feeds
        // hashCode, which keeps the two consistent.
        return `val`.tech_3d_available == other.tech_3d_available && `val`.tech_3d_available_all == other.tech_3d_available_all && Arrays.equals(`val`.additional_data, other.additional_data) && `val`.allow_download == other.allow_download && Objects.equals(`val`.badgeName, other.badgeName) && Objects.equals(`val`.best_watch_before, other.best_watch_before) && Arrays.equals(`val`.categories, other.categories) && Objects.equals(`val`.compilation, other.compilation) && Objects.equals(`val`.compilation_title, other.compilation_title) && Arrays.equals(`val`.content_paid_types, other.content_paid_types) && `val`.country == other.country && Objects.equals(`val`.description, other.description) && `val`.drmOnly == other.drmOnly && Objects.equals(`val`.duration, other.duration) && `val`.duration_minutes == other.duration_minutes && `val`.tech_dv_available == other.tech_dv_available && `val`.tech_dv_available_all == other.tech_dv_available_all && `val`.episode == other.episode && `val`.episode_count == other.episode_count && Objects.equals(`val`.extra_properties, other.extra_properties) && `val`.fake == other.fake && `val`.tech_full_hd_available == other.tech_full_hd_available && `val`.tech_full_hd_available_all == other.tech_full_hd_available_all && Arrays.equals(`val`.genres, other.genres) && `val`.tech_5_1_available == other.tech_5_1_available && `val`.has_awards == other.has_awards && `val`.has_creators == other.has_creators && `val`.has_reviews == other.has_reviews && `val`.tech_hd_available == other.tech_hd_available && `val`.tech_hd_available_all == other.tech_hd_available_all && `val`.tech_hdr_available == other.tech_hdr_available && `val`.tech_hdr_available_all == other.tech_hdr_available_all && `val`.tech_hdr_plus_available == other.tech_hdr_plus_available && `val`.tech_hdr_plus_available_all == other.tech_hdr_plus_available_all && Objects.equals(`val`.hru, other.hru) && `val`.id == other.id && `val`.imdb_rating == other.imdb_rating && `val`.isVirtualSeason == other.isVirtualSeason && Objects.equals(`val`.ivi_pseudo_release_date, other.ivi_pseudo_release_date) && `val`.ivi_rating_10 == other.ivi_rating_10 && Objects.equals(`val`.ivi_release_date, other.ivi_release_date) && Objects.equals(`val`.ivi_release_info, other.ivi_release_info) && `val`.kind == other.kind && `val`.kp_rating == other.kp_rating && Arrays.equals(`val`.localizations, other.localizations) && Arrays.equals(`val`.poster_originals, other.poster_originals) && `val`.preorderable == other.preorderable && Arrays.equals(`val`.preview, other.preview) && Objects.equals(`val`.productOptions, other.productOptions) && Arrays.equals(`val`.promo_images, other.promo_images) && Arrays.equals(`val`.properties, other.properties) && `val`.purchased_seasons_count == other.purchased_seasons_count && Objects.equals(`val`.rating, other.rating) && Arrays.equals(`val`.replicas, other.replicas) && Arrays.equals(`val`.replicasProductOptions, other.replicasProductOptions) && Objects.equals(`val`.restrict, other.restrict) && `val`.season == other.season && Objects.equals(`val`.season_title, other.season_title) && Arrays.equals(`val`.seasons, other.seasons) && Objects.equals(`val`.share_link, other.share_link) && Arrays.equals(`val`.shields, other.shields) && Objects.equals(`val`.short_description, other.short_description) && Arrays.equals(`val`.subscription_names, other.subscription_names) && Arrays.equals(`val`.subtitles, other.subtitles) && Objects.equals(`val`.synopsis, other.synopsis) && Objects.equals(`val`.synopsisId, other.synopsisId) && Arrays.equals(`val`.thumb_originals, other.thumb_originals) && Objects.equals(`val`.title, other.title) && Arrays.equals(`val`.title_image, other.title_image) && `val`.tech_uhd_available == other.tech_uhd_available && `val`.tech_uhd_available_all == other.tech_uhd_available_all && `val`.unavailable_on_current_subsite == other.unavailable_on_current_subsite && `val`.used_to_be_paid == other.used_to_be_paid && Objects.equals(`val`.watch_date, other.watch_date) && `val`.watch_time == other.watch_time && `val`.year == other.year && Arrays.equals(`val`.years, other.years)
    }

    /**
     * Folds every property into one Int with the usual multiply-by-31 pattern, in the same order
     * as equals. Because of that order, swapping two properties changes the result, so the
     * sequence must not be reshuffled.
     */
    override fun hashCode(`val`: BaseValue): Int {
        // The cast gives typed access to the properties. A non-WatchHistoryContent value throws
        // ClassCastException.
        `val` as WatchHistoryContent
        // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses. Writing 31 + x here equals 31 * 1 + x, so the running seed is 1. For example, if
        // tech_3d_available is true this gives 1262. If tech_3d_available_all is then false, the
        // next line gives 31 * 1262 + 1237 = 40359.
        var result = 31 + if (`val`.tech_3d_available) 1231 else 1237
        result = 31 * result + if (`val`.tech_3d_available_all) 1231 else 1237
        // Arrays.hashCode returns 0 for a null array and 1 for an empty one. This matches equals,
        // which also tells null apart from empty.
        result = 31 * result + Arrays.hashCode(`val`.additional_data)
        result = 31 * result + if (`val`.allow_download) 1231 else 1237
        // Objects.hashCode returns 0 for null and otherwise the value's own hashCode, so a null
        // string property adds nothing beyond the multiply.
        result = 31 * result + Objects.hashCode(`val`.badgeName)
        result = 31 * result + Objects.hashCode(`val`.best_watch_before)
        // For int arrays, Arrays.hashCode depends on the values and their order, so [1, 2] and [2,
        // 1] hash differently, just as Arrays.equals treats them as different.
        result = 31 * result + Arrays.hashCode(`val`.categories)
        result = 31 * result + Objects.hashCode(`val`.compilation)
        result = 31 * result + Objects.hashCode(`val`.compilation_title)
        result = 31 * result + Arrays.hashCode(`val`.content_paid_types)
        // Integer.hashCode of an int is the int itself, so a country value of 5 adds exactly 5.
        result = 31 * result + Integer.hashCode(`val`.country)
        result = 31 * result + Objects.hashCode(`val`.description)
        result = 31 * result + if (`val`.drmOnly) 1231 else 1237
        result = 31 * result + Objects.hashCode(`val`.duration)
        result = 31 * result + Integer.hashCode(`val`.duration_minutes)
        result = 31 * result + if (`val`.tech_dv_available) 1231 else 1237
        result = 31 * result + if (`val`.tech_dv_available_all) 1231 else 1237
        result = 31 * result + Integer.hashCode(`val`.episode)
        result = 31 * result + Integer.hashCode(`val`.episode_count)
        result = 31 * result + Objects.hashCode(`val`.extra_properties)
        result = 31 * result + if (`val`.fake) 1231 else 1237
        result = 31 * result + if (`val`.tech_full_hd_available) 1231 else 1237
        result = 31 * result + if (`val`.tech_full_hd_available_all) 1231 else 1237
        result = 31 * result + Arrays.hashCode(`val`.genres)
        result = 31 * result + if (`val`.tech_5_1_available) 1231 else 1237
        result = 31 * result + if (`val`.has_awards) 1231 else 1237
        result = 31 * result + if (`val`.has_creators) 1231 else 1237
        result = 31 * result + if (`val`.has_reviews) 1231 else 1237
        result = 31 * result + if (`val`.tech_hd_available) 1231 else 1237
        result = 31 * result + if (`val`.tech_hd_available_all) 1231 else 1237
        result = 31 * result + if (`val`.tech_hdr_available) 1231 else 1237
        result = 31 * result + if (`val`.tech_hdr_available_all) 1231 else 1237
        result = 31 * result + if (`val`.tech_hdr_plus_available) 1231 else 1237
        result = 31 * result + if (`val`.tech_hdr_plus_available_all) 1231 else 1237
        result = 31 * result + Objects.hashCode(`val`.hru)
        result = 31 * result + Integer.hashCode(`val`.id)
        // Float ratings are truncated toward zero before being added, so 7.9 and 7.2 both add 7,
        // and -0.5 adds 0. Equal floats always truncate to the same int, so objects that equals
        // accepts still hash alike, even though more ratings collide.
        result = 31 * result + `val`.imdb_rating.toInt()
        result = 31 * result + if (`val`.isVirtualSeason) 1231 else 1237
        result = 31 * result + Objects.hashCode(`val`.ivi_pseudo_release_date)
        // Same truncation as imdb_rating: a value of 8.4 contributes 8.
        result = 31 * result + `val`.ivi_rating_10.toInt()
        result = 31 * result + Objects.hashCode(`val`.ivi_release_date)
        result = 31 * result + Objects.hashCode(`val`.ivi_release_info)
        result = 31 * result + Integer.hashCode(`val`.kind)
        result = 31 * result + `val`.kp_rating.toInt()
        result = 31 * result + Arrays.hashCode(`val`.localizations)
        result = 31 * result + Arrays.hashCode(`val`.poster_originals)
        result = 31 * result + if (`val`.preorderable) 1231 else 1237
        result = 31 * result + Arrays.hashCode(`val`.preview)
        result = 31 * result + Objects.hashCode(`val`.productOptions)
        result = 31 * result + Arrays.hashCode(`val`.promo_images)
        result = 31 * result + Arrays.hashCode(`val`.properties)
        result = 31 * result + Integer.hashCode(`val`.purchased_seasons_count)
        result = 31 * result + Objects.hashCode(`val`.rating)
        result = 31 * result + Arrays.hashCode(`val`.replicas)
        result = 31 * result + Arrays.hashCode(`val`.replicasProductOptions)
        // restrict is hashed with Objects.hashCode, matching the Objects.equals test that equals
        // uses for it.
        result = 31 * result + Objects.hashCode(`val`.restrict)
        result = 31 * result + Integer.hashCode(`val`.season)
        result = 31 * result + Objects.hashCode(`val`.season_title)
        result = 31 * result + Arrays.hashCode(`val`.seasons)
        result = 31 * result + Objects.hashCode(`val`.share_link)
        result = 31 * result + Arrays.hashCode(`val`.shields)
        result = 31 * result + Objects.hashCode(`val`.short_description)
        result = 31 * result + Arrays.hashCode(`val`.subscription_names)
        result = 31 * result + Arrays.hashCode(`val`.subtitles)
        result = 31 * result + Objects.hashCode(`val`.synopsis)
        // synopsisId is hashed with Objects.hashCode, matching its Objects.equals comparison in
        // equals.
        result = 31 * result + Objects.hashCode(`val`.synopsisId)
        result = 31 * result + Arrays.hashCode(`val`.thumb_originals)
        result = 31 * result + Objects.hashCode(`val`.title)
        result = 31 * result + Arrays.hashCode(`val`.title_image)
        result = 31 * result + if (`val`.tech_uhd_available) 1231 else 1237
        result = 31 * result + if (`val`.tech_uhd_available_all) 1231 else 1237
        result = 31 * result + if (`val`.unavailable_on_current_subsite) 1231 else 1237
        result = 31 * result + if (`val`.used_to_be_paid) 1231 else 1237
        result = 31 * result + Objects.hashCode(`val`.watch_date)
        result = 31 * result + Integer.hashCode(`val`.watch_time)
        result = 31 * result + Integer.hashCode(`val`.year)
        // Last property folded in. Overflow along the way wraps around silently under Int
        // arithmetic, which is expected for a hash.
        result = 31 * result + Arrays.hashCode(`val`.years)
        // The result may be negative because of that wrap-around, and callers should not assume
        // otherwise.
        return result
    }

    /**
     * Writes the properties one after another with no key names or type tags. The parcel read
     * below can only decode the result by consuming exactly the same types in exactly the same
     * order.
     */
    override fun write(obj: Any, dest: Parcel) {
        // The cast fails with ClassCastException before anything is written, so a wrong type
        // leaves dest unchanged.
        obj as WatchHistoryContent
        // The first values in the stream are two booleans. The parcel read must begin with two
        // readBoolean calls to stay aligned.
        dest.writeBoolean(obj.tech_3d_available)
        dest.writeBoolean(obj.tech_3d_available_all)
        // Object arrays go through Serializer with their element class, and the parcel read passes
        // the same class to Serializer.readArray.
        Serializer.writeArray(dest, obj.additional_data, AdditionalDataInfo::class.java)
        dest.writeBoolean(obj.allow_download)
        // Plain strings are written directly to the Parcel. The reader pairs each one with
        // readString at the same position.
        dest.writeString(obj.badgeName)
        dest.writeString(obj.best_watch_before)
        // Int arrays use Serializer.writeIntArray, which is paired with Serializer.readIntArray
        // when reading.
        Serializer.writeIntArray(dest, obj.categories)
        // Single nested objects use Serializer.write with their class. The parcel read pairs each
        // one with Serializer.read and that same class.
        Serializer.write(dest, obj.compilation, Compilation::class.java)
        dest.writeString(obj.compilation_title)
        // Enum arrays have their own writer, which takes no element class. The reader, however,
        // must be given ContentPaidType.
        Serializer.writeEnumArray(dest, obj.content_paid_types)
        // country is written as a raw int. Its value in the stream is the same one JSON reading
        // stored with tryParseInteger.
        dest.writeInt(obj.country)
        dest.writeString(obj.description)
        dest.writeBoolean(obj.drmOnly)
        dest.writeString(obj.duration)
        dest.writeInt(obj.duration_minutes)
        dest.writeBoolean(obj.tech_dv_available)
        dest.writeBoolean(obj.tech_dv_available_all)
        dest.writeInt(obj.episode)
        dest.writeInt(obj.episode_count)
        Serializer.write(dest, obj.extra_properties, ExtraProperties::class.java)
        dest.writeBoolean(obj.fake)
        dest.writeBoolean(obj.tech_full_hd_available)
        dest.writeBoolean(obj.tech_full_hd_available_all)
        Serializer.writeIntArray(dest, obj.genres)
        dest.writeBoolean(obj.tech_5_1_available)
        dest.writeBoolean(obj.has_awards)
        dest.writeBoolean(obj.has_creators)
        dest.writeBoolean(obj.has_reviews)
        dest.writeBoolean(obj.tech_hd_available)
        dest.writeBoolean(obj.tech_hd_available_all)
        dest.writeBoolean(obj.tech_hdr_available)
        dest.writeBoolean(obj.tech_hdr_available_all)
        dest.writeBoolean(obj.tech_hdr_plus_available)
        dest.writeBoolean(obj.tech_hdr_plus_available_all)
        dest.writeString(obj.hru)
        dest.writeInt(obj.id)
        // Ratings are written as floats and read back with readFloat. Changing either side to
        // another width shifts every later value.
        dest.writeFloat(obj.imdb_rating)
        dest.writeBoolean(obj.isVirtualSeason)
        dest.writeString(obj.ivi_pseudo_release_date)
        dest.writeFloat(obj.ivi_rating_10)
        dest.writeString(obj.ivi_release_date)
        Serializer.write(dest, obj.ivi_release_info, ReleaseInfo::class.java)
        dest.writeInt(obj.kind)
        dest.writeFloat(obj.kp_rating)
        // localizations is written with the same DescriptorLocalization class that clone and JSON
        // reading use for it.
        Serializer.writeArray(dest, obj.localizations, DescriptorLocalization::class.java)
        Serializer.writeArray(dest, obj.poster_originals, Image::class.java)
        dest.writeBoolean(obj.preorderable)
        Serializer.writeArray(dest, obj.preview, Image::class.java)
        Serializer.write(dest, obj.productOptions, ProductOptions::class.java)
        Serializer.writeArray(dest, obj.promo_images, PromoImage::class.java)
        Serializer.writeArray(dest, obj.properties, Property::class.java)
        dest.writeInt(obj.purchased_seasons_count)
        Serializer.write(dest, obj.rating, Rating::class.java)
        Serializer.writeIntArray(dest, obj.replicas)
        Serializer.writeArray(dest, obj.replicasProductOptions, ProductOptions::class.java)
        // restrict is written as a plain int even though clone routes it through Copier as a boxed
        // Integer.
        dest.writeInt(obj.restrict)
        dest.writeInt(obj.season)
        dest.writeString(obj.season_title)
        Serializer.writeArray(dest, obj.seasons, SeasonExtraInfo::class.java)
        dest.writeString(obj.share_link)
        Serializer.writeArray(dest, obj.shields, ContentShield::class.java)
        dest.writeString(obj.short_description)
        Serializer.writeArray(dest, obj.subscription_names, SubscriptionName::class.java)
        Serializer.writeArray(dest, obj.subtitles, Subtitle::class.java)
        dest.writeString(obj.synopsis)
        // synopsisId is likewise written as a plain int, matching the readInt at the same position
        // in the parcel read.
        dest.writeInt(obj.synopsisId)
        Serializer.writeArray(dest, obj.thumb_originals, Image::class.java)
        dest.writeString(obj.title)
        Serializer.writeArray(dest, obj.title_image, Image::class.java)
        dest.writeBoolean(obj.tech_uhd_available)
        dest.writeBoolean(obj.tech_uhd_available_all)
        dest.writeBoolean(obj.unavailable_on_current_subsite)
        dest.writeBoolean(obj.used_to_be_paid)
        dest.writeString(obj.watch_date)
        dest.writeInt(obj.watch_time)
        dest.writeInt(obj.year)
        // Last value in the stream. Anything appended after it must also be read last in the
        // parcel read.
        Serializer.writeIntArray(dest, obj.years)
    }

    /**
     * Overwrites obj's properties from the stream, in the same order write produced them. Any
     * mismatch in order or type misaligns every later value. For example, reading a string where
     * write put a boolean would throw off all following properties without any error at that
     * point.
     */
    override fun read(obj: Any, `in`: Parcel) {
        // The cast happens before anything is consumed, so a wrong object type leaves the Parcel
        // position unchanged.
        obj as WatchHistoryContent
        // Mirrors the first writeBoolean. The two tech_3d flags come first, exactly as in write.
        obj.tech_3d_available = `in`.readBoolean()
        obj.tech_3d_available_all = `in`.readBoolean()
        // Uses the same AdditionalDataInfo class that write passed, so the element encoding lines
        // up.
        obj.additional_data = Serializer.readArray(`in`, AdditionalDataInfo::class.java)
        obj.allow_download = `in`.readBoolean()
        obj.badgeName = `in`.readString()
        obj.best_watch_before = `in`.readString()
        // Paired with the writeIntArray call for categories.
        obj.categories = Serializer.readIntArray(`in`)
        // Reads the nested compilation with the same class write used.
        obj.compilation = Serializer.read(`in`, Compilation::class.java)
        obj.compilation_title = `in`.readString()
        // The enum reader needs ContentPaidType to rebuild the values, even though the writer took
        // no class.
        obj.content_paid_types = Serializer.readEnumArray(`in`, ContentPaidType::class.java)
        // country comes back as the int written at the same position.
        obj.country = `in`.readInt()
        obj.description = `in`.readString()
        obj.drmOnly = `in`.readBoolean()
        obj.duration = `in`.readString()
        obj.duration_minutes = `in`.readInt()
        obj.tech_dv_available = `in`.readBoolean()
        obj.tech_dv_available_all = `in`.readBoolean()
        obj.episode = `in`.readInt()
        obj.episode_count = `in`.readInt()
        // Reads extra_properties as a single object, matching Serializer.write on the writing
        // side.
        obj.extra_properties = Serializer.read(`in`, ExtraProperties::class.java)
        obj.fake = `in`.readBoolean()
        obj.tech_full_hd_available = `in`.readBoolean()
        obj.tech_full_hd_available_all = `in`.readBoolean()
        // genres arrives through the same int-array codec as categories.
        obj.genres = Serializer.readIntArray(`in`)
        obj.tech_5_1_available = `in`.readBoolean()
        obj.has_awards = `in`.readBoolean()
        obj.has_creators = `in`.readBoolean()
        obj.has_reviews = `in`.readBoolean()
        obj.tech_hd_available = `in`.readBoolean()
        obj.tech_hd_available_all = `in`.readBoolean()
        obj.tech_hdr_available = `in`.readBoolean()
        obj.tech_hdr_available_all = `in`.readBoolean()
        obj.tech_hdr_plus_available = `in`.readBoolean()
        obj.tech_hdr_plus_available_all = `in`.readBoolean()
        obj.hru = `in`.readString()
        obj.id = `in`.readInt()
        // Ratings come back as floats, matching writeFloat.
        obj.imdb_rating = `in`.readFloat()
        obj.isVirtualSeason = `in`.readBoolean()
        obj.ivi_pseudo_release_date = `in`.readString()
        obj.ivi_rating_10 = `in`.readFloat()
        obj.ivi_release_date = `in`.readString()
        // Reads ReleaseInfo with the class write used for ivi_release_info.
        obj.ivi_release_info = Serializer.read(`in`, ReleaseInfo::class.java)
        obj.kind = `in`.readInt()
        obj.kp_rating = `in`.readFloat()
        obj.localizations = Serializer.readArray(`in`, DescriptorLocalization::class.java)
        // poster_originals is read at the slot write gave it, right after localizations.
        obj.poster_originals = Serializer.readArray(`in`, Image::class.java)
        obj.preorderable = `in`.readBoolean()
        obj.preview = Serializer.readArray(`in`, Image::class.java)
        // Single ProductOptions object. The array form of the same type is read separately a few
        // values later.
        obj.productOptions = Serializer.read(`in`, ProductOptions::class.java)
        obj.promo_images = Serializer.readArray(`in`, PromoImage::class.java)
        obj.properties = Serializer.readArray(`in`, Property::class.java)
        obj.purchased_seasons_count = `in`.readInt()
        obj.rating = Serializer.read(`in`, Rating::class.java)
        obj.replicas = Serializer.readIntArray(`in`)
        // Array of ProductOptions, read immediately after replicas as write placed it.
        obj.replicasProductOptions = Serializer.readArray(`in`, ProductOptions::class.java)
        // restrict is read back as the plain int that write stored.
        obj.restrict = `in`.readInt()
        obj.season = `in`.readInt()
        obj.season_title = `in`.readString()
        obj.seasons = Serializer.readArray(`in`, SeasonExtraInfo::class.java)
        obj.share_link = `in`.readString()
        obj.shields = Serializer.readArray(`in`, ContentShield::class.java)
        obj.short_description = `in`.readString()
        obj.subscription_names = Serializer.readArray(`in`, SubscriptionName::class.java)
        obj.subtitles = Serializer.readArray(`in`, Subtitle::class.java)
        obj.synopsis = `in`.readString()
        // synopsisId comes back as a plain int, mirroring writeInt.
        obj.synopsisId = `in`.readInt()
        obj.thumb_originals = Serializer.readArray(`in`, Image::class.java)
        obj.title = `in`.readString()
        // title_image is read after title, keeping pace with the writer.
        obj.title_image = Serializer.readArray(`in`, Image::class.java)
        obj.tech_uhd_available = `in`.readBoolean()
        obj.tech_uhd_available_all = `in`.readBoolean()
        obj.unavailable_on_current_subsite = `in`.readBoolean()
        obj.used_to_be_paid = `in`.readBoolean()
        // watch_date is read as a string. watch_time follows as an int, exactly as write emitted
        // them.
        obj.watch_date = `in`.readString()
        obj.watch_time = `in`.readInt()
        obj.year = `in`.readInt()
        // Final read, matching the last write. After this call the Parcel position sits just past
        // this object's data.
        obj.years = Serializer.readIntArray(`in`)
    }

}
