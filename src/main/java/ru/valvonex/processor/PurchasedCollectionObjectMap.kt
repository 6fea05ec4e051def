/*
 * Converts PurchasedCollection objects to and from three forms: a positional binary Parcel stream,
 * JSON read one key at a time through Jackson, and in-memory copies with matching equality and
 * hashing. The Parcel pair, write and read(obj, parcel), handles the same properties in the same
 * fixed order and stores no names or tags, so a stream can only be read back correctly when both
 * methods line up field for field. JSON reading is driven by the caller, which passes each key
 * together with a parser positioned on its value. getFieldsParameter lists the keys and nested
 * sub-fields that this JSON reader understands. clone, equals and hashCode each go over the full
 * set of properties, so adding a property means touching every method here.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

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
import ru.valvonex.models.content.PurchasedCollection
import ru.valvonex.models.content.Rating
import ru.valvonex.models.content.ReleaseInfo
import ru.valvonex.models.content.SeasonExtraInfo
import ru.valvonex.models.content.Subtitle
import ru.valvonex.models.promo.PromoImage

/**
 * Implements the ObjectMap contract for PurchasedCollection. Every method takes its object as Any?
 * or BaseValue? and casts it with `as`, so passing null or an object of another class throws at
 * the cast instead of returning a default.
 */
class PurchasedCollectionObjectMap : ObjectMap<PurchasedCollection> {

    /**
     * Fills an existing PurchasedCollection from a Parcel by reading values strictly in the order
     * write emits them. Nothing in the stream marks where one field ends and the next begins, so
     * every read here must pair with the write at the same position: same kind (boolean, int,
     * float, string, array, nested object) and same place in the sequence.
     */
    override fun read(obj: Any?, parcel: Parcel?) {
        val collection = obj as PurchasedCollection
        // The `!!` makes a null parcel fail immediately with a NullPointerException. After this
        // check the compiler smart-casts parcel to non-null, so the later reads need no further
        // checks.
        collection.tech_3d_available = parcel!!.readBoolean()
        collection.tech_3d_available_all = parcel.readBoolean()
        // Arrays of nested model objects go through Serializer with the element class, so the
        // element type here must match the class passed to Serializer.writeArray for the same
        // field in write.
        collection.additional_data = Serializer.readArray(parcel, AdditionalDataInfo::class.java)
        collection.allow_download = parcel.readBoolean()
        collection.badgeName = parcel.readString()
        collection.best_watch_before = parcel.readString()
        // Integer lists such as categories, genres, replicas and years use the dedicated int-array
        // readers, matching Serializer.writeIntArray on the write side.
        collection.categories = Serializer.readIntArray(parcel)
        collection.compilation = Serializer.read(parcel, Compilation::class.java)
        collection.compilation_title = parcel.readString()
        // Enum arrays have their own reader that takes the enum class, and it pairs with
        // Serializer.writeEnumArray in write.
        collection.content_paid_types = Serializer.readEnumArray(parcel, ContentPaidType::class.java)
        collection.country = parcel.readInt()
        collection.description = parcel.readString()
        collection.drmOnly = parcel.readBoolean()
        collection.duration = parcel.readString()
        collection.duration_minutes = parcel.readInt()
        collection.tech_dv_available = parcel.readBoolean()
        collection.tech_dv_available_all = parcel.readBoolean()
        collection.episode = parcel.readInt()
        collection.episode_count = parcel.readInt()
        collection.extra_properties = Serializer.read(parcel, ExtraProperties::class.java)
        collection.fake = parcel.readBoolean()
        collection.tech_full_hd_available = parcel.readBoolean()
        collection.tech_full_hd_available_all = parcel.readBoolean()
        collection.genres = Serializer.readIntArray(parcel)
        collection.tech_5_1_available = parcel.readBoolean()
        collection.has_awards = parcel.readBoolean()
        collection.has_creators = parcel.readBoolean()
        collection.has_reviews = parcel.readBoolean()
        collection.tech_hd_available = parcel.readBoolean()
        collection.tech_hd_available_all = parcel.readBoolean()
        collection.tech_hdr_available = parcel.readBoolean()
        collection.tech_hdr_available_all = parcel.readBoolean()
        collection.tech_hdr_plus_available = parcel.readBoolean()
        collection.tech_hdr_plus_available_all = parcel.readBoolean()
        collection.hru = parcel.readString()
        collection.id = parcel.readInt()
        // Ratings are stored as floats. The three rating reads (imdb, ivi out of 10, kp) must stay
        // floats here and in write, because a four-byte float read in place of an int would leave
        // the values misaligned without raising an error.
        collection.imdb_rating = parcel.readFloat()
        collection.isVirtualSeason = parcel.readBoolean()
        collection.ivi_pseudo_release_date = parcel.readString()
        collection.ivi_rating_10 = parcel.readFloat()
        collection.ivi_release_date = parcel.readString()
        collection.ivi_release_info = Serializer.read(parcel, ReleaseInfo::class.java)
        collection.kind = parcel.readInt()
        collection.kp_rating = parcel.readFloat()
        collection.localizations = Serializer.readArray(parcel, DescriptorLocalization::class.java)
        // poster, poster_originals, preview, thumb_originals and title_image are all Image arrays.
        // Swapping two of their reads would not fail; it would quietly put the images into the
        // wrong property, so keep the order exactly as in write.
        collection.poster = Serializer.readArray(parcel, Image::class.java)
        collection.poster_originals = Serializer.readArray(parcel, Image::class.java)
        collection.preorderable = parcel.readBoolean()
        collection.preview = Serializer.readArray(parcel, Image::class.java)
        // A single nested object is read with Serializer.read and the class it should become. This
        // pairs with Serializer.write(parcel, value, class) at the same step in write.
        collection.productOptions = Serializer.read(parcel, ProductOptions::class.java)
        collection.promo_images = Serializer.readArray(parcel, PromoImage::class.java)
        collection.properties = Serializer.readArray(parcel, Property::class.java)
        collection.purchased_seasons_count = parcel.readInt()
        collection.rating = Serializer.read(parcel, Rating::class.java)
        collection.replicas = Serializer.readIntArray(parcel)
        collection.replicasProductOptions = Serializer.readArray(parcel, ProductOptions::class.java)
        collection.restrict = parcel.readInt()
        collection.season = parcel.readInt()
        collection.season_title = parcel.readString()
        collection.seasons = Serializer.readArray(parcel, SeasonExtraInfo::class.java)
        collection.share_link = parcel.readString()
        collection.shields = Serializer.readArray(parcel, ContentShield::class.java)
        collection.short_description = parcel.readString()
        collection.subscription_names = Serializer.readArray(parcel, SubscriptionName::class.java)
        collection.subtitles = Serializer.readArray(parcel, Subtitle::class.java)
        collection.synopsis = parcel.readString()
        collection.synopsisId = parcel.readInt()
        collection.thumb_originals = Serializer.readArray(parcel, Image::class.java)
        collection.title = parcel.readString()
        collection.title_image = Serializer.readArray(parcel, Image::class.java)
        collection.tech_uhd_available = parcel.readBoolean()
        collection.tech_uhd_available_all = parcel.readBoolean()
        collection.unavailable_on_current_subsite = parcel.readBoolean()
        collection.used_to_be_paid = parcel.readBoolean()
        collection.watch_time = parcel.readInt()
        collection.year = parcel.readInt()
        // years is the last value in the record. After this call the parcel is positioned just
        // past this collection, ready for whatever the caller reads next.
        collection.years = Serializer.readIntArray(parcel)
    }

    /**
     * Builds a new PurchasedCollection and copies every property into it. Primitives and strings
     * are assigned directly; since strings are immutable, sharing them is harmless. Int arrays are
     * duplicated with copyOf. Nested objects and object arrays go through Copier together with
     * their class. Changing an array on the copy therefore does not change the source's array.
     */
    override fun clone(fromObj: Any?): Any? {
        val purchasedCollection = fromObj as PurchasedCollection
        // Starts from a freshly constructed instance, so any property that clone does not assign
        // keeps its default value on the copy.
        val to = PurchasedCollection()
        to.tech_3d_available = purchasedCollection.tech_3d_available
        to.tech_3d_available_all = purchasedCollection.tech_3d_available_all
        // Copier.cloneArray gets the element class so it can build the copy's array and copy each
        // element according to that class.
        to.additional_data = Copier.cloneArray(purchasedCollection.additional_data,
            AdditionalDataInfo::class.java)
        to.allow_download = purchasedCollection.allow_download
        to.badgeName = purchasedCollection.badgeName
        to.best_watch_before = purchasedCollection.best_watch_before
        // The safe call keeps a null categories as null on the copy. Otherwise copyOf returns a
        // new array of the same length and contents, e.g. [3, 7] becomes a separate [3, 7].
        to.categories = purchasedCollection.categories?.copyOf()
        // Copier.cloneObject takes the class first and the value second, which is the opposite
        // argument order from cloneArray.
        to.compilation = Copier.cloneObject(Compilation::class.java, purchasedCollection.compilation)
        to.compilation_title = purchasedCollection.compilation_title
        to.content_paid_types = Copier.cloneArray(purchasedCollection.content_paid_types,
            ContentPaidType::class.java)
        to.country = purchasedCollection.country
        to.description = purchasedCollection.description
        to.drmOnly = purchasedCollection.drmOnly
        to.duration = purchasedCollection.duration
        to.duration_minutes = purchasedCollection.duration_minutes
        to.tech_dv_available = purchasedCollection.tech_dv_available
        to.tech_dv_available_all = purchasedCollection.tech_dv_available_all
        to.episode = purchasedCollection.episode
        to.episode_count = purchasedCollection.episode_count
        to.extra_properties = Copier.cloneObject(ExtraProperties::class.java,
            purchasedCollection.extra_properties)
        to.fake = purchasedCollection.fake
        to.tech_full_hd_available = purchasedCollection.tech_full_hd_available
        to.tech_full_hd_available_all = purchasedCollection.tech_full_hd_available_all
        // genres, replicas and years are duplicated the same way as categories: copyOf when
        // present, null stays null.
        to.genres = purchasedCollection.genres?.copyOf()
        to.tech_5_1_available = purchasedCollection.tech_5_1_available
        to.has_awards = purchasedCollection.has_awards
        to.has_creators = purchasedCollection.has_creators
        to.has_reviews = purchasedCollection.has_reviews
        to.tech_hd_available = purchasedCollection.tech_hd_available
        to.tech_hd_available_all = purchasedCollection.tech_hd_available_all
        to.tech_hdr_available = purchasedCollection.tech_hdr_available
        to.tech_hdr_available_all = purchasedCollection.tech_hdr_available_all
        to.tech_hdr_plus_available = purchasedCollection.tech_hdr_plus_available
        to.tech_hdr_plus_available_all = purchasedCollection.tech_hdr_plus_available_all
        to.hru = purchasedCollection.hru
        to.id = purchasedCollection.id
        to.imdb_rating = purchasedCollection.imdb_rating
        to.isVirtualSeason = purchasedCollection.isVirtualSeason
        to.ivi_pseudo_release_date = purchasedCollection.ivi_pseudo_release_date
        to.ivi_rating_10 = purchasedCollection.ivi_rating_10
        to.ivi_release_date = purchasedCollection.ivi_release_date
        to.ivi_release_info = Copier.cloneObject(ReleaseInfo::class.java,
            purchasedCollection.ivi_release_info)
        to.kind = purchasedCollection.kind
        to.kp_rating = purchasedCollection.kp_rating
        to.localizations = Copier.cloneArray(purchasedCollection.localizations, DescriptorLocalization::class.java)
        // Each Image array is cloned on its own, so poster and poster_originals on the copy never
        // share an array instance even when the source holds equal images.
        to.poster = Copier.cloneArray(purchasedCollection.poster, Image::class.java)
        to.poster_originals = Copier.cloneArray(purchasedCollection.poster_originals, Image::class.java)
        to.preorderable = purchasedCollection.preorderable
        to.preview = Copier.cloneArray(purchasedCollection.preview, Image::class.java)
        to.productOptions = Copier.cloneObject(ProductOptions::class.java,
            purchasedCollection.productOptions)
        to.promo_images = Copier.cloneArray(purchasedCollection.promo_images, PromoImage::class.java)
        to.properties = Copier.cloneArray(purchasedCollection.properties, Property::class.java)
        to.purchased_seasons_count = purchasedCollection.purchased_seasons_count
        // rating is a nested object, so it is copied through Copier instead of by assigning the
        // reference, as with the other nested objects.
        to.rating = Copier.cloneObject(Rating::class.java, purchasedCollection.rating)
        to.replicas = purchasedCollection.replicas?.copyOf()
        to.replicasProductOptions = Copier.cloneArray(purchasedCollection.replicasProductOptions,
            ProductOptions::class.java)
        to.restrict = Copier.cloneObject(Int::class.javaObjectType, purchasedCollection.restrict)
        to.season = purchasedCollection.season
        to.season_title = purchasedCollection.season_title
        to.seasons = Copier.cloneArray(purchasedCollection.seasons, SeasonExtraInfo::class.java)
        to.share_link = purchasedCollection.share_link
        to.shields = Copier.cloneArray(purchasedCollection.shields, ContentShield::class.java)
        to.short_description = purchasedCollection.short_description
        to.subscription_names = Copier.cloneArray(purchasedCollection.subscription_names,
            SubscriptionName::class.java)
        to.subtitles = Copier.cloneArray(purchasedCollection.subtitles, Subtitle::class.java)
        to.synopsis = purchasedCollection.synopsis
        to.synopsisId = Copier.cloneObject(Int::class.javaObjectType, purchasedCollection.synopsisId)
        to.thumb_originals = Copier.cloneArray(purchasedCollection.thumb_originals, Image::class.java)
        to.title = purchasedCollection.title
        to.title_image = Copier.cloneArray(purchasedCollection.title_image, Image::class.java)
        to.tech_uhd_available = purchasedCollection.tech_uhd_available
        to.tech_uhd_available_all = purchasedCollection.tech_uhd_available_all
        to.unavailable_on_current_subsite = purchasedCollection.unavailable_on_current_subsite
        to.used_to_be_paid = purchasedCollection.used_to_be_paid
        to.watch_time = purchasedCollection.watch_time
        to.year = purchasedCollection.year
        to.years = purchasedCollection.years?.copyOf()

        // The result is returned as Any? to fit the ObjectMap signature. Callers cast it back to
        // PurchasedCollection.
        return to
    }

    /**
     * Returns an empty PurchasedCollection. The Parcel read and the JSON read both fill a
     * passed-in object, so a new instance from here is the usual starting point before either of
     * them.
     */
    override fun create(): Any? {
        return PurchasedCollection()
    }

    /**
     * Creates a PurchasedCollection array of the requested length with every slot null. A size of
     * 0 gives an empty array, and a negative size throws NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PurchasedCollection>(size)
    }

    /**
     * Compares two collections property by property and stops at the first difference. Primitives
     * and strings use ==. Nested objects use Kotlin ==, which handles null and then calls equals.
     * Arrays use contentEquals, which compares elements pairwise, so two different array instances
     * holding equal elements in the same order count as equal. Both arguments are cast, so a null
     * or foreign-type argument throws rather than returning false.
     */
    override fun equals(value: BaseValue?, o: Any?): Boolean {
        val collection = value as PurchasedCollection
        val other = o as PurchasedCollection
        // The chain checks properties in the same order as hashCode. Every property compared here
        // must also feed into hashCode, and the reverse, so that equal collections always hash the
        // same.
        return collection.tech_3d_available == other.tech_3d_available
            && collection.tech_3d_available_all == other.tech_3d_available_all
            && collection.additional_data.contentEquals(other.additional_data)
            && collection.allow_download == other.allow_download
            && collection.badgeName == other.badgeName
            && collection.best_watch_before == other.best_watch_before
            && collection.categories.contentEquals(other.categories)
            && collection.compilation == other.compilation
            && collection.compilation_title == other.compilation_title
            && collection.content_paid_types.contentEquals(other.content_paid_types)
            && collection.country == other.country
            && collection.description == other.description
            && collection.drmOnly == other.drmOnly
            && collection.duration == other.duration
            && collection.duration_minutes == other.duration_minutes
            && collection.tech_dv_available == other.tech_dv_available
            && collection.tech_dv_available_all == other.tech_dv_available_all
            && collection.episode == other.episode
            && collection.episode_count == other.episode_count
            && collection.extra_properties == other.extra_properties
            && collection.fake == other.fake
            && collection.tech_full_hd_available == other.tech_full_hd_available
            && collection.tech_full_hd_available_all == other.tech_full_hd_available_all
            && collection.genres.contentEquals(other.genres)
            && collection.tech_5_1_available == other.tech_5_1_available
            && collection.has_awards == other.has_awards
            && collection.has_creators == other.has_creators
            && collection.has_reviews == other.has_reviews
            && collection.tech_hd_available == other.tech_hd_available
            && collection.tech_hd_available_all == other.tech_hd_available_all
            && collection.tech_hdr_available == other.tech_hdr_available
            && collection.tech_hdr_available_all == other.tech_hdr_available_all
            && collection.tech_hdr_plus_available == other.tech_hdr_plus_available
            && collection.tech_hdr_plus_available_all == other.tech_hdr_plus_available_all
            && collection.hru == other.hru
            && collection.id == other.id
            && collection.imdb_rating == other.imdb_rating
            && collection.isVirtualSeason == other.isVirtualSeason
            && collection.ivi_pseudo_release_date == other.ivi_pseudo_release_date
            && collection.ivi_rating_10 == other.ivi_rating_10
            && collection.ivi_release_date == other.ivi_release_date
            && collection.ivi_release_info == other.ivi_release_info
            && collection.kind == other.kind
            && collection.kp_rating == other.kp_rating
            && collection.localizations.contentEquals(other.localizations)
            && collection.poster.contentEquals(other.poster)
            && collection.poster_originals.contentEquals(other.poster_originals)
            && collection.preorderable == other.preorderable
            && collection.preview.contentEquals(other.preview)
            && collection.productOptions == other.productOptions
            && collection.promo_images.contentEquals(other.promo_images)
            && collection.properties.contentEquals(other.properties)
            && collection.purchased_seasons_count == other.purchased_seasons_count
            && collection.rating == other.rating
            && collection.replicas.contentEquals(other.replicas)
            && collection.replicasProductOptions.contentEquals(other.replicasProductOptions)
            && collection.restrict == other.restrict
            && collection.season == other.season
            && collection.season_title == other.season_title
            && collection.seasons.contentEquals(other.seasons)
            && collection.share_link == other.share_link
            && collection.shields.contentEquals(other.shields)
            && collection.short_description == other.short_description
            && collection.subscription_names.contentEquals(other.subscription_names)
            && collection.subtitles.contentEquals(other.subtitles)
            && collection.synopsis == other.synopsis
            && collection.synopsisId == other.synopsisId
            && collection.thumb_originals.contentEquals(other.thumb_originals)
            && collection.title == other.title
            && collection.title_image.contentEquals(other.title_image)
            && collection.tech_uhd_available == other.tech_uhd_available
            && collection.tech_uhd_available_all == other.tech_uhd_available_all
            && collection.unavailable_on_current_subsite == other.unavailable_on_current_subsite
            && collection.used_to_be_paid == other.used_to_be_paid
            && collection.watch_time == other.watch_time
            && collection.year == other.year
            && collection.years.contentEquals(other.years)
    }

    /**
     * Returns a fixed integer constant. Nothing in this class derives it from the field list, so
     * it does not change by itself when read and write are edited.
     */
    override fun getCurrentVersion(): Int {
        return 1929073947
    }

    /**
     * Lists the JSON keys this mapper understands as one comma-separated string. Top-level keys
     * are plain names such as id or title. A nested object or array is written as a dotted path
     * followed by its child keys joined with hyphens. For example,
     * ivi_release_info.date_interval_max-date_interval_min asks for two child fields of
     * ivi_release_info, and additional_data.localizations.markers.finish-start-type reaches three
     * levels down. The keys posters and thumbs are the JSON names that the JSON read stores into
     * poster_originals and thumb_originals.
     */
    override fun getFieldsParameter(): String {
        return "3d_available,3d_available_all,allow_download,badge_name,best_watch_before,categories,compilation_title,content_paid_types,country,description,drm_only,dv_available,dv_available_all,episode,episode_count,fake,fullhd_available,fullhd_available_all,genres,has_5_1,has_awards,has_creators,has_reviews,hd_available,hd_available_all,hdr10_available,hdr10_available_all,hdr10plus_available,hdr10plus_available_all,hru,id,imdb_rating,is_virtual_season,ivi_pseudo_release_date,ivi_rating_10,ivi_release_date,kind,kp_rating,preorderable,replicas,restrict,season,season_title,share_link,short_description,synopsis,synopsis_id,title,uhd_available,uhd_available_all,unavailable_on_current_subsite,used_to_be_paid,watch_time,year,years,additional_data.additional_data_id-data_type-date_insert-is_paid-priority-title-use_for_background,additional_data.localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted,additional_data.localizations.localization_type.description-id-short_title-title,additional_data.localizations.localization_type.lang.id-name-selfname-title,additional_data.localizations.markers.finish-start-type,additional_data.localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title,additional_data.localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url,additional_data.localizations.storyboard.content_format-height-id-url-width,additional_data.localizations.subtitles.available-comment-force-id-restricted-url,additional_data.localizations.subtitles.localization_type.description-id-short_title-title,additional_data.localizations.subtitles.localization_type.lang.id-name-selfname-title,additional_data.localizations.subtitles.subtitle_type.description-id-short_title-title,additional_data.localizations.subtitles.subtitle_type.lang.id-name-selfname-title,additional_data.preview.content_format-id-url,compilation.episode_count-hru-id-title,compilation.seasons.allow_download-content_paid_types-downloadable-episode_count-fake-isDrmOnly-max_episode-min_episode-number-purchasable-purchased-season_id-title-used_to_be_paid,compilation.seasons.ivi_release_info.date_interval_max-date_interval_min,extra_properties.creative_background_left-creative_background_right-creative_logo-fading_series-fading_series_creative_description-fading_series_creative_title-fading_thumbnail_overlay-future_avod-future_est-future_svod-soon_ivi,ivi_release_info.date_interval_max-date_interval_min,localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted,localizations.localization_type.description-id-short_title-title,localizations.localization_type.lang.id-name-selfname-title,localizations.markers.finish-start-type,localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title,localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url,localizations.storyboard.content_format-height-id-url-width,localizations.subtitles.available-comment-force-id-restricted-url,localizations.subtitles.localization_type.description-id-short_title-title,localizations.subtitles.localization_type.lang.id-name-selfname-title,localizations.subtitles.subtitle_type.description-id-short_title-title,localizations.subtitles.subtitle_type.lang.id-name-selfname-title,poster.content_format-id-path-type-url,posters.content_format-id-path-type-url,preview.content_format-id-path-type-url,promo_images.content_format-id-url,properties.property-property_id-value-value_id,rating.ready.actors-director-main-pretty-story-votes,seasons.allow_download-content_paid_types-downloadable-episode_count-fake-isDrmOnly-max_episode-min_episode-number-purchasable-purchased-season_id-title-used_to_be_paid,seasons.ivi_release_info.date_interval_max-date_interval_min,shields.color-ds_style-icon-id-name-place-short_name-type,subscription_names.brand-id-name-style,subtitles.available-comment-force-id-restricted-url,subtitles.localization_type.description-id-short_title-title,subtitles.localization_type.lang.id-name-selfname-title,subtitles.subtitle_type.description-id-short_title-title,subtitles.subtitle_type.lang.id-name-selfname-title,thumbs.content_format-id-path-type-url,title_image.content_format-id-path-type-url"
    }

    /**
     * Combines every property into one Int using the multiply-by-31-and-add pattern, in the same
     * order that equals compares them. Equal collections hash equally because each term is derived
     * only from values that equals also checks.
     */
    override fun hashCode(value: BaseValue?): Int {
        val collection = value as PurchasedCollection
        // Each step multiplies the running result by 31 before adding the next term. Int
        // arithmetic wraps silently on overflow, which is expected here and not an error.
        val prime = 31
        var result = 1
        // Booleans add 1231 for true and 1237 for false, the same values
        // java.lang.Boolean.hashCode uses. Starting from 1, a true tech_3d_available gives 1 * 31
        // + 1231 = 1262. A false tech_3d_available_all then gives 1262 * 31 + 1237 = 40359.
        result = result * prime + (if (collection.tech_3d_available) 1231 else 1237)
        result = result * prime + (if (collection.tech_3d_available_all) 1231 else 1237)
        // Object arrays add contentHashCode, which is built from the elements' own hash codes.
        // This matches the contentEquals used for the same property in equals.
        result = result * prime + collection.additional_data.contentHashCode()
        result = result * prime + (if (collection.allow_download) 1231 else 1237)
        // Objects.hashCode returns 0 for null and the value's hashCode otherwise, so nullable
        // strings and nested objects can be hashed without a null check.
        result = result * prime + Objects.hashCode(collection.badgeName)
        result = result * prime + Objects.hashCode(collection.best_watch_before)
        result = result * prime + collection.categories.contentHashCode()
        result = result * prime + Objects.hashCode(collection.compilation)
        result = result * prime + Objects.hashCode(collection.compilation_title)
        result = result * prime + collection.content_paid_types.contentHashCode()
        // Int properties such as country, id and year are added as they are. For example, adding a
        // country of 5 to a running 40359 gives 40359 * 31 + 5 = 1251134.
        result = result * prime + collection.country
        result = result * prime + Objects.hashCode(collection.description)
        result = result * prime + (if (collection.drmOnly) 1231 else 1237)
        result = result * prime + Objects.hashCode(collection.duration)
        result = result * prime + collection.duration_minutes
        result = result * prime + (if (collection.tech_dv_available) 1231 else 1237)
        result = result * prime + (if (collection.tech_dv_available_all) 1231 else 1237)
        result = result * prime + collection.episode
        result = result * prime + collection.episode_count
        result = result * prime + Objects.hashCode(collection.extra_properties)
        result = result * prime + (if (collection.fake) 1231 else 1237)
        result = result * prime + (if (collection.tech_full_hd_available) 1231 else 1237)
        result = result * prime + (if (collection.tech_full_hd_available_all) 1231 else 1237)
        result = result * prime + collection.genres.contentHashCode()
        result = result * prime + (if (collection.tech_5_1_available) 1231 else 1237)
        result = result * prime + (if (collection.has_awards) 1231 else 1237)
        result = result * prime + (if (collection.has_creators) 1231 else 1237)
        result = result * prime + (if (collection.has_reviews) 1231 else 1237)
        result = result * prime + (if (collection.tech_hd_available) 1231 else 1237)
        result = result * prime + (if (collection.tech_hd_available_all) 1231 else 1237)
        result = result * prime + (if (collection.tech_hdr_available) 1231 else 1237)
        result = result * prime + (if (collection.tech_hdr_available_all) 1231 else 1237)
        result = result * prime + (if (collection.tech_hdr_plus_available) 1231 else 1237)
        result = result * prime + (if (collection.tech_hdr_plus_available_all) 1231 else 1237)
        result = result * prime + Objects.hashCode(collection.hru)
        result = result * prime + collection.id
        // Float ratings are truncated to Int before being added, so 7.9 and 7.1 both add 7. Values
        // that equals treats as equal still always produce the same term, so the equality contract
        // holds even though close ratings collide.
        result = result * prime + collection.imdb_rating.toInt()
        result = result * prime + (if (collection.isVirtualSeason) 1231 else 1237)
        result = result * prime + Objects.hashCode(collection.ivi_pseudo_release_date)
        result = result * prime + collection.ivi_rating_10.toInt()
        result = result * prime + Objects.hashCode(collection.ivi_release_date)
        result = result * prime + Objects.hashCode(collection.ivi_release_info)
        result = result * prime + collection.kind
        result = result * prime + collection.kp_rating.toInt()
        result = result * prime + collection.localizations.contentHashCode()
        result = result * prime + collection.poster.contentHashCode()
        result = result * prime + collection.poster_originals.contentHashCode()
        result = result * prime + (if (collection.preorderable) 1231 else 1237)
        result = result * prime + collection.preview.contentHashCode()
        result = result * prime + Objects.hashCode(collection.productOptions)
        result = result * prime + collection.promo_images.contentHashCode()
        result = result * prime + collection.properties.contentHashCode()
        result = result * prime + collection.purchased_seasons_count
        result = result * prime + Objects.hashCode(collection.rating)
        result = result * prime + collection.replicas.contentHashCode()
        result = result * prime + collection.replicasProductOptions.contentHashCode()
        // restrict is hashed through Objects.hashCode, which boxes it first. For an Int, the boxed
        // hashCode equals the value itself, so the term is the same as adding it directly.
        result = result * prime + Objects.hashCode(collection.restrict)
        result = result * prime + collection.season
        result = result * prime + Objects.hashCode(collection.season_title)
        result = result * prime + collection.seasons.contentHashCode()
        result = result * prime + Objects.hashCode(collection.share_link)
        result = result * prime + collection.shields.contentHashCode()
        result = result * prime + Objects.hashCode(collection.short_description)
        result = result * prime + collection.subscription_names.contentHashCode()
        result = result * prime + collection.subtitles.contentHashCode()
        result = result * prime + Objects.hashCode(collection.synopsis)
        result = result * prime + Objects.hashCode(collection.synopsisId)
        result = result * prime + collection.thumb_originals.contentHashCode()
        result = result * prime + Objects.hashCode(collection.title)
        result = result * prime + collection.title_image.contentHashCode()
        result = result * prime + (if (collection.tech_uhd_available) 1231 else 1237)
        result = result * prime + (if (collection.tech_uhd_available_all) 1231 else 1237)
        result = result * prime + (if (collection.unavailable_on_current_subsite) 1231 else 1237)
        result = result * prime + (if (collection.used_to_be_paid) 1231 else 1237)
        result = result * prime + collection.watch_time
        result = result * prime + collection.year
        result = result * prime + collection.years.contentHashCode()
        // The final value is the accumulated result after the last array, years. It may be
        // negative after overflow.
        return result
    }

    /**
     * Handles one JSON key for a PurchasedCollection. It returns true when the key was recognized
     * and its value stored, and false for any other key so the caller can handle or skip it. The
     * caller positions jp on the value before calling. Most JSON keys differ from the property
     * names: for example 3d_available goes to tech_3d_available, has_5_1 to tech_5_1_available,
     * hdr10plus_available to tech_hdr_plus_available, posters to poster_originals and thumbs to
     * thumb_originals.
     */
    override fun read(name: String, obj: Any?, jp: JsonParser?, node: JsonNode?): Boolean {
        // The cast means obj must already be a PurchasedCollection, typically one obtained from
        // create. Keys arrive one at a time, so properties whose keys never appear keep the values
        // they already had.
        val collection = obj as PurchasedCollection
        // Scalar values are parsed through JacksonJsoner's tryParse helpers. String values are
        // read with jp!!.valueAsString, which throws on a null parser. Nested objects and arrays
        // get both jp and node plus the target class. A key that appears more than once overwrites
        // the earlier value, so the last occurrence wins.
        when (name) {
            "3d_available" -> collection.tech_3d_available = JacksonJsoner.tryParseBoolean(jp)
            "3d_available_all" -> collection.tech_3d_available_all = JacksonJsoner.tryParseBoolean(jp)
            "additional_data" -> collection.additional_data =
                JacksonJsoner.readArray(jp, node, AdditionalDataInfo::class.java)
            "allow_download" -> collection.allow_download = JacksonJsoner.tryParseBoolean(jp)
            "badge_name" -> collection.badgeName = jp!!.valueAsString
            "best_watch_before" -> collection.best_watch_before = jp!!.valueAsString
            "categories" -> collection.categories = JacksonJsoner.readIntArray(jp)
            "compilation" -> collection.compilation = JacksonJsoner.readObject(jp, node, Compilation::class.java)
            "compilation_title" -> collection.compilation_title = jp!!.valueAsString
            "content_paid_types" -> collection.content_paid_types =
                JacksonJsoner.readEnumArray(jp, ContentPaidType::class.java)
            "country" -> collection.country = JacksonJsoner.tryParseInteger(jp)
            "description" -> collection.description = jp!!.valueAsString
            "drm_only" -> collection.drmOnly = JacksonJsoner.tryParseBoolean(jp)
            "duration" -> collection.duration = jp!!.valueAsString
            "duration_minutes" -> collection.duration_minutes = JacksonJsoner.tryParseInteger(jp)
            "dv_available" -> collection.tech_dv_available = JacksonJsoner.tryParseBoolean(jp)
            "dv_available_all" -> collection.tech_dv_available_all = JacksonJsoner.tryParseBoolean(jp)
            "episode" -> collection.episode = JacksonJsoner.tryParseInteger(jp)
            "episode_count" -> collection.episode_count = JacksonJsoner.tryParseInteger(jp)
            "extra_properties" -> collection.extra_properties =
                JacksonJsoner.readObject(jp, node, ExtraProperties::class.java)
            "fake" -> collection.fake = JacksonJsoner.tryParseBoolean(jp)
            "fullhd_available" -> collection.tech_full_hd_available = JacksonJsoner.tryParseBoolean(jp)
            "fullhd_available_all" -> collection.tech_full_hd_available_all = JacksonJsoner.tryParseBoolean(jp)
            "genres" -> collection.genres = JacksonJsoner.readIntArray(jp)
            "has_5_1" -> collection.tech_5_1_available = JacksonJsoner.tryParseBoolean(jp)
            "has_awards" -> collection.has_awards = JacksonJsoner.tryParseBoolean(jp)
            "has_creators" -> collection.has_creators = JacksonJsoner.tryParseBoolean(jp)
            "has_reviews" -> collection.has_reviews = JacksonJsoner.tryParseBoolean(jp)
            "hd_available" -> collection.tech_hd_available = JacksonJsoner.tryParseBoolean(jp)
            "hd_available_all" -> collection.tech_hd_available_all = JacksonJsoner.tryParseBoolean(jp)
            "hdr10_available" -> collection.tech_hdr_available = JacksonJsoner.tryParseBoolean(jp)
            "hdr10_available_all" -> collection.tech_hdr_available_all = JacksonJsoner.tryParseBoolean(jp)
            "hdr10plus_available" -> collection.tech_hdr_plus_available = JacksonJsoner.tryParseBoolean(jp)
            "hdr10plus_available_all" -> collection.tech_hdr_plus_available_all = JacksonJsoner.tryParseBoolean(jp)
            "hru" -> collection.hru = jp!!.valueAsString
            "id" -> collection.id = JacksonJsoner.tryParseInteger(jp)
            "imdb_rating" -> collection.imdb_rating = JacksonJsoner.tryParseFloat(jp)
            "is_virtual_season" -> collection.isVirtualSeason = JacksonJsoner.tryParseBoolean(jp)
            "ivi_pseudo_release_date" -> collection.ivi_pseudo_release_date = jp!!.valueAsString
            "ivi_rating_10" -> collection.ivi_rating_10 = JacksonJsoner.tryParseFloat(jp)
            "ivi_release_date" -> collection.ivi_release_date = jp!!.valueAsString
            "ivi_release_info" -> collection.ivi_release_info =
                JacksonJsoner.readObject(jp, node, ReleaseInfo::class.java)
            "kind" -> collection.kind = JacksonJsoner.tryParseInteger(jp)
            "kp_rating" -> collection.kp_rating = JacksonJsoner.tryParseFloat(jp)
            "localizations" -> collection.localizations =
                JacksonJsoner.readArray(jp, node, DescriptorLocalization::class.java)
            "poster" -> collection.poster = JacksonJsoner.readArray(jp, node, Image::class.java)
            "posters" -> collection.poster_originals = JacksonJsoner.readArray(jp, node, Image::class.java)
            "preorderable" -> collection.preorderable = JacksonJsoner.tryParseBoolean(jp)
            "preview" -> collection.preview = JacksonJsoner.readArray(jp, node, Image::class.java)
            "productOptions" -> collection.productOptions =
                JacksonJsoner.readObject(jp, node, ProductOptions::class.java)
            "promo_images" -> collection.promo_images = JacksonJsoner.readArray(jp, node, PromoImage::class.java)
            "properties" -> collection.properties = JacksonJsoner.readArray(jp, node, Property::class.java)
            "purchased_seasons_count" -> collection.purchased_seasons_count = JacksonJsoner.tryParseInteger(jp)
            "rating" -> collection.rating = JacksonJsoner.readObject(jp, node, Rating::class.java)
            "replicas" -> collection.replicas = JacksonJsoner.readIntArray(jp)
            "replicasProductOptions" -> collection.replicasProductOptions =
                JacksonJsoner.readArray(jp, node, ProductOptions::class.java)
            "restrict" -> collection.restrict = JacksonJsoner.tryParseInteger(jp)
            "season" -> collection.season = JacksonJsoner.tryParseInteger(jp)
            "season_title" -> collection.season_title = jp!!.valueAsString
            "seasons" -> collection.seasons = JacksonJsoner.readArray(jp, node, SeasonExtraInfo::class.java)
            "share_link" -> collection.share_link = jp!!.valueAsString
            "shields" -> collection.shields = JacksonJsoner.readArray(jp, node, ContentShield::class.java)
            "short_description" -> collection.short_description = jp!!.valueAsString
            "subscription_names" -> collection.subscription_names =
                JacksonJsoner.readArray(jp, node, SubscriptionName::class.java)
            "subtitles" -> collection.subtitles = JacksonJsoner.readArray(jp, node, Subtitle::class.java)
            "synopsis" -> collection.synopsis = jp!!.valueAsString
            "synopsis_id" -> collection.synopsisId = JacksonJsoner.tryParseInteger(jp)
            "thumbs" -> collection.thumb_originals = JacksonJsoner.readArray(jp, node, Image::class.java)
            "title" -> collection.title = jp!!.valueAsString
            "title_image" -> collection.title_image = JacksonJsoner.readArray(jp, node, Image::class.java)
            "uhd_available" -> collection.tech_uhd_available = JacksonJsoner.tryParseBoolean(jp)
            "uhd_available_all" -> collection.tech_uhd_available_all = JacksonJsoner.tryParseBoolean(jp)
            "unavailable_on_current_subsite" -> collection.unavailable_on_current_subsite =
                JacksonJsoner.tryParseBoolean(jp)
            "used_to_be_paid" -> collection.used_to_be_paid = JacksonJsoner.tryParseBoolean(jp)
            "watch_time" -> collection.watch_time = JacksonJsoner.tryParseInteger(jp)
            "year" -> collection.year = JacksonJsoner.tryParseInteger(jp)
            "years" -> collection.years = JacksonJsoner.readIntArray(jp)
            else -> return false
        }
        // This return is reached only from a matched branch, because the else branch has already
        // returned false.
        return true
    }

    /**
     * Writes every property of the collection to the parcel in a fixed order with no field names.
     * read(obj, parcel) must consume values in exactly this order, so any property added, removed
     * or reordered here has to change in the same way there.
     */
    override fun write(obj: Any?, parcel: Parcel?) {
        val collection = obj as PurchasedCollection
        // As in read, `!!` rejects a null parcel up front, and the smart cast lets the remaining
        // writes use parcel directly.
        parcel!!.writeBoolean(collection.tech_3d_available)
        parcel.writeBoolean(collection.tech_3d_available_all)
        // Object arrays are handed to Serializer together with the element class, which read
        // passes back to Serializer.readArray for the same field.
        Serializer.writeArray(parcel, collection.additional_data, AdditionalDataInfo::class.java)
        parcel.writeBoolean(collection.allow_download)
        // Strings go through parcel.writeString, including nullable ones such as badgeName.
        // Whether a null string survives the trip depends on Parcel's own encoding, which read
        // mirrors with readString.
        parcel.writeString(collection.badgeName)
        parcel.writeString(collection.best_watch_before)
        Serializer.writeIntArray(parcel, collection.categories)
        // Nested single objects use Serializer.write with the value first and the class last,
        // paired with Serializer.read(parcel, class) at the same step in read.
        Serializer.write(parcel, collection.compilation, Compilation::class.java)
        parcel.writeString(collection.compilation_title)
        // Enum arrays are written without an enum class argument, while read passes
        // ContentPaidType::class.java to readEnumArray to rebuild the values.
        Serializer.writeEnumArray(parcel, collection.content_paid_types)
        parcel.writeInt(collection.country)
        parcel.writeString(collection.description)
        parcel.writeBoolean(collection.drmOnly)
        parcel.writeString(collection.duration)
        parcel.writeInt(collection.duration_minutes)
        parcel.writeBoolean(collection.tech_dv_available)
        parcel.writeBoolean(collection.tech_dv_available_all)
        parcel.writeInt(collection.episode)
        parcel.writeInt(collection.episode_count)
        Serializer.write(parcel, collection.extra_properties, ExtraProperties::class.java)
        parcel.writeBoolean(collection.fake)
        parcel.writeBoolean(collection.tech_full_hd_available)
        parcel.writeBoolean(collection.tech_full_hd_available_all)
        Serializer.writeIntArray(parcel, collection.genres)
        parcel.writeBoolean(collection.tech_5_1_available)
        parcel.writeBoolean(collection.has_awards)
        parcel.writeBoolean(collection.has_creators)
        parcel.writeBoolean(collection.has_reviews)
        parcel.writeBoolean(collection.tech_hd_available)
        parcel.writeBoolean(collection.tech_hd_available_all)
        parcel.writeBoolean(collection.tech_hdr_available)
        parcel.writeBoolean(collection.tech_hdr_available_all)
        parcel.writeBoolean(collection.tech_hdr_plus_available)
        parcel.writeBoolean(collection.tech_hdr_plus_available_all)
        parcel.writeString(collection.hru)
        parcel.writeInt(collection.id)
        // The ratings are written as floats at these positions, matching the readFloat calls in
        // read. Changing any of them to another width would shift every later field.
        parcel.writeFloat(collection.imdb_rating)
        parcel.writeBoolean(collection.isVirtualSeason)
        parcel.writeString(collection.ivi_pseudo_release_date)
        parcel.writeFloat(collection.ivi_rating_10)
        parcel.writeString(collection.ivi_release_date)
        Serializer.write(parcel, collection.ivi_release_info, ReleaseInfo::class.java)
        parcel.writeInt(collection.kind)
        parcel.writeFloat(collection.kp_rating)
        // The localization array sits between kp_rating and poster, the same slot that read gives
        // it.
        Serializer.writeArray(
            parcel,
            collection.localizations,
            DescriptorLocalization::class.java
        )
        Serializer.writeArray(parcel, collection.poster, Image::class.java)
        Serializer.writeArray(parcel, collection.poster_originals, Image::class.java)
        parcel.writeBoolean(collection.preorderable)
        Serializer.writeArray(parcel, collection.preview, Image::class.java)
        Serializer.write(parcel, collection.productOptions, ProductOptions::class.java)
        Serializer.writeArray(parcel, collection.promo_images, PromoImage::class.java)
        Serializer.writeArray(parcel, collection.properties, Property::class.java)
        parcel.writeInt(collection.purchased_seasons_count)
        Serializer.write(parcel, collection.rating, Rating::class.java)
        Serializer.writeIntArray(parcel, collection.replicas)
        Serializer.writeArray(parcel, collection.replicasProductOptions, ProductOptions::class.java)
        // restrict and season are plain ints here, matching the two readInt calls in read.
        parcel.writeInt(collection.restrict)
        parcel.writeInt(collection.season)
        parcel.writeString(collection.season_title)
        Serializer.writeArray(parcel, collection.seasons, SeasonExtraInfo::class.java)
        parcel.writeString(collection.share_link)
        Serializer.writeArray(parcel, collection.shields, ContentShield::class.java)
        parcel.writeString(collection.short_description)
        Serializer.writeArray(
            parcel,
            collection.subscription_names,
            SubscriptionName::class.java
        )
        Serializer.writeArray(parcel, collection.subtitles, Subtitle::class.java)
        parcel.writeString(collection.synopsis)
        // synopsisId is written as a plain int, matching readInt in read.
        parcel.writeInt(collection.synopsisId)
        Serializer.writeArray(parcel, collection.thumb_originals, Image::class.java)
        parcel.writeString(collection.title)
        Serializer.writeArray(parcel, collection.title_image, Image::class.java)
        parcel.writeBoolean(collection.tech_uhd_available)
        parcel.writeBoolean(collection.tech_uhd_available_all)
        parcel.writeBoolean(collection.unavailable_on_current_subsite)
        parcel.writeBoolean(collection.used_to_be_paid)
        parcel.writeInt(collection.watch_time)
        parcel.writeInt(collection.year)
        // years closes the record. A new property added after it in write must also be read after
        // years in read.
        Serializer.writeIntArray(parcel, collection.years)
    }
}
