/*
 * Converts a Video model between four forms: JSON read one key at a time, a copied instance, a
 * flat Parcel stream, and value equality with a matching hash. For JSON, an instance from create()
 * is filled by repeated calls to read(fieldName, ...), one per key. write and read(Parcel) encode
 * and decode the properties in a single fixed sequence with no field tags, so any change to one
 * must be made identically in the other. clone, equals and hashCode each walk the properties one
 * by one. getFieldsParameter and getCurrentVersion only return constants.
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
import ru.valvonex.models.content.Video
import ru.valvonex.models.promo.PromoImage

/**
 * The class holds no state, so one instance can serve any number of Video values. Every method
 * starts by casting its Any or BaseValue argument to Video, and a value of any other type throws
 * ClassCastException at that cast.
 */
class VideoObjectMap : ObjectMap<Video> {
    /**
     * Returns a new Video holding whatever defaults its constructor sets. Neither read method
     * creates an instance itself; each fills one that it is given.
     */
    override fun create(): Any {
        return Video()
    }

    /**
     * Allocates a Video-typed array whose slots all start as null, so size 3 gives [null, null,
     * null]. Nothing in this class fills the slots.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<Video>(size)
    }

    /**
     * Handles one JSON key per call and converts the current token with a helper chosen by the
     * property's type. A matched branch stores the result on the Video and returns true. A key
     * with no branch falls through to else and returns false, leaving the Video unchanged. The
     * JSON key and the property name often differ (posters goes to poster_originals, synopsis_id
     * to synopsisId), so renaming a property does not change which key is accepted.
     */
    override fun read(fieldName: String, value: Any, parser: JsonParser, tree: JsonNode): Boolean {
        // After this cast, value is smart-cast to Video for the rest of the method. A non-Video
        // argument fails here, before any property is written.
        value as Video
        when (fieldName) {
            "3d_available" -> {
                // Every resolution, HDR, Dolby-style and 3D flag key is stored under a tech_
                // prefix, including keys such as 3d_available. Kotlin identifiers cannot begin
                // with a digit, so a bare 3d_available could not be used as a property name.
                value.tech_3d_available = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "3d_available_all" -> {
                value.tech_3d_available_all = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "additional_data" -> {
                // Keys holding arrays of objects pass both the streaming parser and the tree to
                // JacksonJsoner.readArray, along with the element class. The unchecked cast keeps
                // a null result as null.
                value.additional_data = JacksonJsoner.readArray(parser, tree, AdditionalDataInfo::class.java) as Array<AdditionalDataInfo>?
                return true
            }

            "allow_download" -> {
                value.allow_download = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "badge_name" -> {
                // String keys use Jackson's getValueAsString. It returns the text of a string
                // token and a text form of other scalars, and null for JSON null, objects and
                // arrays.
                value.badgeName = parser.getValueAsString()
                return true
            }

            "best_watch_before" -> {
                value.best_watch_before = parser.getValueAsString()
                return true
            }

            "categories" -> {
                // Integer-array keys (categories, genres, replicas, years) use readIntArray, which
                // takes only the parser and not the tree.
                value.categories = JacksonJsoner.readIntArray(parser)
                return true
            }

            "compilation" -> {
                // Single nested objects go through readObject with their class; compilation,
                // extra_properties, ivi_release_info, productOptions and rating all follow this
                // pattern.
                value.compilation = JacksonJsoner.readObject(parser, tree, Compilation::class.java) as Compilation?
                return true
            }

            "content_paid_types" -> {
                // The enum array is read with ContentPaidType as its element class.
                value.content_paid_types = JacksonJsoner.readEnumArray(parser, ContentPaidType::class.java) as Array<ContentPaidType>?
                return true
            }

            "country" -> {
                // Integer keys use tryParseInteger. The property is a plain Int, since hashCode
                // adds it without a null check.
                value.country = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "credits_begin_time" -> {
                value.credits_begin_time = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "description" -> {
                value.description = parser.getValueAsString()
                return true
            }

            "drm_only" -> {
                value.drmOnly = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "dv_available" -> {
                value.tech_dv_available = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "dv_available_all" -> {
                value.tech_dv_available_all = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "duration" -> {
                // duration is stored as text from the JSON value, independent of the numeric
                // duration_minutes key that follows.
                value.duration = parser.getValueAsString()
                return true
            }

            "duration_minutes" -> {
                value.duration_minutes = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "episode" -> {
                value.episode = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "episode_count" -> {
                value.episode_count = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "extra_properties" -> {
                value.extra_properties = JacksonJsoner.readObject(parser, tree, ExtraProperties::class.java) as ExtraProperties?
                return true
            }

            "fake" -> {
                value.fake = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "finished" -> {
                value.finished = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "fullhd_available" -> {
                value.tech_full_hd_available = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "fullhd_available_all" -> {
                value.tech_full_hd_available_all = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "genres" -> {
                value.genres = JacksonJsoner.readIntArray(parser)
                return true
            }

            "has_5_1" -> {
                value.tech_5_1_available = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "has_awards" -> {
                value.has_awards = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "has_creators" -> {
                value.has_creators = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "has_reviews" -> {
                value.has_reviews = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "hd_available" -> {
                value.tech_hd_available = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "hd_available_all" -> {
                value.tech_hd_available_all = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "hdr10_available" -> {
                value.tech_hdr_available = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "hdr10_available_all" -> {
                value.tech_hdr_available_all = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "hdr10plus_available" -> {
                value.tech_hdr_plus_available = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "hdr10plus_available_all" -> {
                value.tech_hdr_plus_available_all = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "hru" -> {
                value.hru = parser.getValueAsString()
                return true
            }

            "id" -> {
                value.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "imdb_rating" -> {
                // Rating keys (imdb_rating, ivi_rating_10, kp_rating) are parsed as Float. write
                // keeps full precision, while hashCode truncates them to whole numbers.
                value.imdb_rating = JacksonJsoner.tryParseFloat(parser)
                return true
            }

            "is_virtual_season" -> {
                // The snake_case key is_virtual_season maps to the camelCase property
                // isVirtualSeason. drm_only, badge_name and synopsis_id are renamed the same way.
                value.isVirtualSeason = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "ivi_pseudo_release_date" -> {
                value.ivi_pseudo_release_date = parser.getValueAsString()
                return true
            }

            "ivi_rating_10" -> {
                value.ivi_rating_10 = JacksonJsoner.tryParseFloat(parser)
                return true
            }

            "ivi_release_date" -> {
                value.ivi_release_date = parser.getValueAsString()
                return true
            }

            "ivi_release_info" -> {
                value.ivi_release_info = JacksonJsoner.readObject(parser, tree, ReleaseInfo::class.java) as ReleaseInfo?
                return true
            }

            "kind" -> {
                value.kind = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "kp_rating" -> {
                value.kp_rating = JacksonJsoner.tryParseFloat(parser)
                return true
            }

            "localizations" -> {
                value.localizations = JacksonJsoner.readArray(parser, tree, DescriptorLocalization::class.java) as Array<DescriptorLocalization>?
                return true
            }

            "posters" -> {
                // The posters key fills poster_originals and thumbs fills thumb_originals. Both,
                // like preview and title_image, are Image arrays.
                value.poster_originals = JacksonJsoner.readArray(parser, tree, Image::class.java) as Array<Image>?
                return true
            }

            "frozen_episode" -> {
                value.frozen_episode = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "preorder" -> {
                value.preorder = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "preorderable" -> {
                value.preorderable = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "pvod" -> {
                value.pvod = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "svod" -> {
                value.svod = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "preview" -> {
                value.preview = JacksonJsoner.readArray(parser, tree, Image::class.java) as Array<Image>?
                return true
            }

            "productOptions" -> {
                // Matching in when is exact string equality, so this camelCase key must arrive
                // exactly as productOptions. The same applies to seasonId and
                // replicasProductOptions.
                value.productOptions = JacksonJsoner.readObject(parser, tree, ProductOptions::class.java) as ProductOptions?
                return true
            }

            "promo_images" -> {
                value.promo_images = JacksonJsoner.readArray(parser, tree, PromoImage::class.java) as Array<PromoImage>?
                return true
            }

            "properties" -> {
                value.properties = JacksonJsoner.readArray(parser, tree, Property::class.java) as Array<Property>?
                return true
            }

            "purchased" -> {
                value.purchased = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "purchased_seasons_count" -> {
                value.purchased_seasons_count = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "rating" -> {
                value.rating = JacksonJsoner.readObject(parser, tree, Rating::class.java) as Rating?
                return true
            }

            "replicas" -> {
                value.replicas = JacksonJsoner.readIntArray(parser)
                return true
            }

            "replicasProductOptions" -> {
                // replicasProductOptions is read as an array of ProductOptions, whereas the
                // productOptions key above holds a single object.
                value.replicasProductOptions = JacksonJsoner.readArray(parser, tree, ProductOptions::class.java) as Array<ProductOptions>?
                return true
            }

            "restrict" -> {
                value.restrict = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "season" -> {
                value.season = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "season_title" -> {
                value.season_title = parser.getValueAsString()
                return true
            }

            "seasonId" -> {
                value.seasonId = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "seasons" -> {
                value.seasons = JacksonJsoner.readArray(parser, tree, SeasonExtraInfo::class.java) as Array<SeasonExtraInfo>?
                return true
            }

            "share_link" -> {
                value.share_link = parser.getValueAsString()
                return true
            }

            "short_description" -> {
                value.short_description = parser.getValueAsString()
                return true
            }

            "shields" -> {
                value.shields = JacksonJsoner.readArray(parser, tree, ContentShield::class.java) as Array<ContentShield>?
                return true
            }

            "subscription_names" -> {
                value.subscription_names = JacksonJsoner.readArray(parser, tree, SubscriptionName::class.java) as Array<SubscriptionName>?
                return true
            }

            "subtitles" -> {
                value.subtitles = JacksonJsoner.readArray(parser, tree, Subtitle::class.java) as Array<Subtitle>?
                return true
            }

            "synopsis_id" -> {
                // The key here is synopsis_id. The separate synopsis key below is a string and is
                // matched only by its own exact name.
                value.synopsisId = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "synopsis" -> {
                value.synopsis = parser.getValueAsString()
                return true
            }

            "thumbs" -> {
                value.thumb_originals = JacksonJsoner.readArray(parser, tree, Image::class.java) as Array<Image>?
                return true
            }

            "title" -> {
                value.title = parser.getValueAsString()
                return true
            }

            "title_image" -> {
                value.title_image = JacksonJsoner.readArray(parser, tree, Image::class.java) as Array<Image>?
                return true
            }

            "uhd_available" -> {
                value.tech_uhd_available = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "uhd_available_all" -> {
                value.tech_uhd_available_all = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "unavailable_on_current_subsite" -> {
                value.unavailable_on_current_subsite = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "used_to_be_paid" -> {
                value.used_to_be_paid = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "watch_time" -> {
                value.watch_time = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "year" -> {
                value.year = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "years" -> {
                // years is an int array, distinct from the scalar year above.
                value.years = JacksonJsoner.readIntArray(parser)
                return true
            }

            else -> {}
        }
        // This line is reached only when no branch matched, because every branch returns true on
        // its own.
        return false
    }

    /**
     * Builds a new Video and assigns each property from the source, which is never modified.
     * Booleans, Ints and Floats are copied by value. Strings are shared, which is harmless because
     * they are immutable. Int arrays get fresh copies. Object arrays and nested objects are passed
     * to Copier together with their class.
     */
    override fun clone(from: Any): Any {
        from as Video
        val to = Video()
        // Plain flag assignments like this carry the value directly; there is nothing to share
        // between the two instances.
        to.tech_3d_available = from.tech_3d_available
        to.tech_3d_available_all = from.tech_3d_available_all
        // Copier.cloneArray receives the source array and its element class. Its result is cast
        // back to the typed array, and a null result stays null.
        to.additional_data = Copier.cloneArray(from.additional_data, AdditionalDataInfo::class.java) as Array<AdditionalDataInfo>?
        to.allow_download = from.allow_download
        // The clone shares the same String reference as the source.
        to.badgeName = from.badgeName
        to.best_watch_before = from.best_watch_before
        // copyOf returns an independent array of the same length, so changing categories[0] on the
        // clone leaves the source untouched. A null array stays null. genres, replicas and years
        // are copied the same way.
        to.categories = if (from.categories == null) null else from.categories.copyOf()
        // Nested objects go through Copier.cloneObject, with the class passed first and the
        // possibly-null value second.
        to.compilation = Copier.cloneObject(Compilation::class.java, from.compilation) as Compilation?
        to.content_paid_types = Copier.cloneArray(from.content_paid_types, ContentPaidType::class.java) as Array<ContentPaidType>?
        to.country = from.country
        to.credits_begin_time = from.credits_begin_time
        to.description = from.description
        to.drmOnly = from.drmOnly
        to.duration = from.duration
        to.duration_minutes = from.duration_minutes
        to.tech_dv_available = from.tech_dv_available
        to.tech_dv_available_all = from.tech_dv_available_all
        to.episode = from.episode
        to.episode_count = from.episode_count
        to.extra_properties = Copier.cloneObject(ExtraProperties::class.java, from.extra_properties) as ExtraProperties?
        to.fake = from.fake
        to.finished = from.finished
        to.tech_full_hd_available = from.tech_full_hd_available
        to.tech_full_hd_available_all = from.tech_full_hd_available_all
        to.genres = if (from.genres == null) null else from.genres.copyOf()
        to.tech_5_1_available = from.tech_5_1_available
        to.has_awards = from.has_awards
        to.has_creators = from.has_creators
        to.has_reviews = from.has_reviews
        to.tech_hd_available = from.tech_hd_available
        to.tech_hd_available_all = from.tech_hd_available_all
        to.tech_hdr_available = from.tech_hdr_available
        to.tech_hdr_available_all = from.tech_hdr_available_all
        to.tech_hdr_plus_available = from.tech_hdr_plus_available
        to.tech_hdr_plus_available_all = from.tech_hdr_plus_available_all
        to.hru = from.hru
        to.id = from.id
        to.imdb_rating = from.imdb_rating
        to.isVirtualSeason = from.isVirtualSeason
        to.ivi_pseudo_release_date = from.ivi_pseudo_release_date
        to.ivi_rating_10 = from.ivi_rating_10
        to.ivi_release_date = from.ivi_release_date
        to.ivi_release_info = Copier.cloneObject(ReleaseInfo::class.java, from.ivi_release_info) as ReleaseInfo?
        to.kind = from.kind
        to.kp_rating = from.kp_rating
        to.localizations = Copier.cloneArray(from.localizations, DescriptorLocalization::class.java) as Array<DescriptorLocalization>?
        to.poster_originals = Copier.cloneArray(from.poster_originals, Image::class.java) as Array<Image>?
        to.preorderable = from.preorderable
        to.preview = Copier.cloneArray(from.preview, Image::class.java) as Array<Image>?
        to.productOptions = Copier.cloneObject(ProductOptions::class.java, from.productOptions) as ProductOptions?
        to.promo_images = Copier.cloneArray(from.promo_images, PromoImage::class.java) as Array<PromoImage>?
        to.properties = Copier.cloneArray(from.properties, Property::class.java) as Array<Property>?
        to.purchased = from.purchased
        to.purchased_seasons_count = from.purchased_seasons_count
        to.rating = Copier.cloneObject(Rating::class.java, from.rating) as Rating?
        to.replicas = if (from.replicas == null) null else from.replicas.copyOf()
        to.replicasProductOptions = Copier.cloneArray(from.replicasProductOptions, ProductOptions::class.java) as Array<ProductOptions>?
        to.restrict = Copier.cloneObject(Int::class.javaObjectType, from.restrict) as Int?
        to.season = from.season
        to.seasonId = from.seasonId
        to.season_title = from.season_title
        to.seasons = Copier.cloneArray(from.seasons, SeasonExtraInfo::class.java) as Array<SeasonExtraInfo>?
        to.share_link = from.share_link
        to.shields = Copier.cloneArray(from.shields, ContentShield::class.java) as Array<ContentShield>?
        to.short_description = from.short_description
        to.subscription_names = Copier.cloneArray(from.subscription_names, SubscriptionName::class.java) as Array<SubscriptionName>?
        to.subtitles = Copier.cloneArray(from.subtitles, Subtitle::class.java) as Array<Subtitle>?
        to.synopsis = from.synopsis
        to.synopsisId = Copier.cloneObject(Int::class.javaObjectType, from.synopsisId) as Int?
        to.thumb_originals = Copier.cloneArray(from.thumb_originals, Image::class.java) as Array<Image>?
        to.title = from.title
        to.title_image = Copier.cloneArray(from.title_image, Image::class.java) as Array<Image>?
        to.tech_uhd_available = from.tech_uhd_available
        to.tech_uhd_available_all = from.tech_uhd_available_all
        to.unavailable_on_current_subsite = from.unavailable_on_current_subsite
        to.used_to_be_paid = from.used_to_be_paid
        to.watch_time = from.watch_time
        to.year = from.year
        to.years = if (from.years == null) null else from.years.copyOf()
        // The returned copy is a separate Video and can be changed without affecting the source's
        // own fields.
        return to
    }

    /**
     * Appends every property to dest in one fixed sequence, with no names or tags. read(Parcel)
     * must consume exactly the same sequence with the same types. Adding, removing or moving a
     * single line here without the same change there shifts every later value. For example, a
     * Boolean would be decoded as the start of an array. Booleans, Ints, Floats and Strings use
     * Parcel's own writers; arrays, enum arrays and nested objects go through Serializer with
     * their class.
     */
    override fun write(value: Any, dest: Parcel) {
        value as Video
        // The sequence opens with two Booleans, followed by the additional_data array.
        // read(Parcel) opens with readBoolean, readBoolean, readArray in the same positions.
        dest.writeBoolean(value.tech_3d_available)
        dest.writeBoolean(value.tech_3d_available_all)
        Serializer.writeArray(dest, value.additional_data, AdditionalDataInfo::class.java)
        dest.writeBoolean(value.allow_download)
        dest.writeString(value.badgeName)
        dest.writeString(value.best_watch_before)
        // categories can be null, as the null check in clone shows. How a null array is encoded is
        // left to Serializer.writeIntArray, and the read side uses Serializer.readIntArray for
        // this same slot.
        Serializer.writeIntArray(dest, value.categories)
        Serializer.write(dest, value.compilation, Compilation::class.java)
        Serializer.writeEnumArray(dest, value.content_paid_types)
        dest.writeInt(value.country)
        dest.writeInt(value.credits_begin_time)
        dest.writeString(value.description)
        dest.writeBoolean(value.drmOnly)
        dest.writeString(value.duration)
        dest.writeInt(value.duration_minutes)
        dest.writeBoolean(value.tech_dv_available)
        dest.writeBoolean(value.tech_dv_available_all)
        dest.writeInt(value.episode)
        dest.writeInt(value.episode_count)
        Serializer.write(dest, value.extra_properties, ExtraProperties::class.java)
        dest.writeBoolean(value.fake)
        dest.writeBoolean(value.finished)
        dest.writeBoolean(value.tech_full_hd_available)
        dest.writeBoolean(value.tech_full_hd_available_all)
        Serializer.writeIntArray(dest, value.genres)
        dest.writeBoolean(value.tech_5_1_available)
        dest.writeBoolean(value.has_awards)
        dest.writeBoolean(value.has_creators)
        dest.writeBoolean(value.has_reviews)
        dest.writeBoolean(value.tech_hd_available)
        dest.writeBoolean(value.tech_hd_available_all)
        dest.writeBoolean(value.tech_hdr_available)
        dest.writeBoolean(value.tech_hdr_available_all)
        dest.writeBoolean(value.tech_hdr_plus_available)
        dest.writeBoolean(value.tech_hdr_plus_available_all)
        dest.writeString(value.hru)
        dest.writeInt(value.id)
        // Float ratings go out at full precision through writeFloat and come back through
        // readFloat at the same position.
        dest.writeFloat(value.imdb_rating)
        dest.writeBoolean(value.isVirtualSeason)
        dest.writeString(value.ivi_pseudo_release_date)
        dest.writeFloat(value.ivi_rating_10)
        dest.writeString(value.ivi_release_date)
        Serializer.write(dest, value.ivi_release_info, ReleaseInfo::class.java)
        dest.writeInt(value.kind)
        dest.writeFloat(value.kp_rating)
        Serializer.writeArray(dest, value.localizations, DescriptorLocalization::class.java)
        Serializer.writeArray(dest, value.poster_originals, Image::class.java)
        dest.writeBoolean(value.preorderable)
        Serializer.writeArray(dest, value.preview, Image::class.java)
        Serializer.write(dest, value.productOptions, ProductOptions::class.java)
        Serializer.writeArray(dest, value.promo_images, PromoImage::class.java)
        Serializer.writeArray(dest, value.properties, Property::class.java)
        dest.writeBoolean(value.purchased)
        dest.writeInt(value.purchased_seasons_count)
        Serializer.write(dest, value.rating, Rating::class.java)
        Serializer.writeIntArray(dest, value.replicas)
        Serializer.writeArray(dest, value.replicasProductOptions, ProductOptions::class.java)
        // restrict is written as a plain Int here, even though clone and hashCode treat it through
        // boxed-Integer helpers.
        dest.writeInt(value.restrict)
        dest.writeInt(value.season)
        dest.writeInt(value.seasonId)
        dest.writeString(value.season_title)
        Serializer.writeArray(dest, value.seasons, SeasonExtraInfo::class.java)
        dest.writeString(value.share_link)
        Serializer.writeArray(dest, value.shields, ContentShield::class.java)
        dest.writeString(value.short_description)
        Serializer.writeArray(dest, value.subscription_names, SubscriptionName::class.java)
        Serializer.writeArray(dest, value.subtitles, Subtitle::class.java)
        dest.writeString(value.synopsis)
        dest.writeInt(value.synopsisId)
        Serializer.writeArray(dest, value.thumb_originals, Image::class.java)
        dest.writeString(value.title)
        Serializer.writeArray(dest, value.title_image, Image::class.java)
        dest.writeBoolean(value.tech_uhd_available)
        dest.writeBoolean(value.tech_uhd_available_all)
        dest.writeBoolean(value.unavailable_on_current_subsite)
        dest.writeBoolean(value.used_to_be_paid)
        dest.writeInt(value.watch_time)
        dest.writeInt(value.year)
        // years is the final entry. read(Parcel) also ends with readIntArray for years, so both
        // sides stop at the same point.
        Serializer.writeIntArray(dest, value.years)
    }

    /**
     * Fills the Video passed as from (here it is the target, not a source) from the current
     * position of source. It must start where write began, and it must read the same sequence
     * write produced. Each line pairs with the write line at the same place in the sequence.
     */
    override fun read(from: Any, source: Parcel) {
        from as Video
        from.tech_3d_available = source.readBoolean()
        from.tech_3d_available_all = source.readBoolean()
        // additional_data sits third in the sequence, after two Booleans, mirroring the
        // Serializer.writeArray call that is third in write.
        from.additional_data = Serializer.readArray(source, AdditionalDataInfo::class.java) as Array<AdditionalDataInfo>?
        from.allow_download = source.readBoolean()
        from.badgeName = source.readString()
        from.best_watch_before = source.readString()
        from.categories = Serializer.readIntArray(source)
        from.compilation = Serializer.read(source, Compilation::class.java) as Compilation?
        from.content_paid_types = Serializer.readEnumArray(source, ContentPaidType::class.java) as Array<ContentPaidType>?
        from.country = source.readInt()
        from.credits_begin_time = source.readInt()
        from.description = source.readString()
        from.drmOnly = source.readBoolean()
        from.duration = source.readString()
        from.duration_minutes = source.readInt()
        from.tech_dv_available = source.readBoolean()
        from.tech_dv_available_all = source.readBoolean()
        from.episode = source.readInt()
        from.episode_count = source.readInt()
        from.extra_properties = Serializer.read(source, ExtraProperties::class.java) as ExtraProperties?
        from.fake = source.readBoolean()
        from.finished = source.readBoolean()
        from.tech_full_hd_available = source.readBoolean()
        from.tech_full_hd_available_all = source.readBoolean()
        // genres is read right after tech_full_hd_available_all, which is where writeIntArray put
        // it.
        from.genres = Serializer.readIntArray(source)
        from.tech_5_1_available = source.readBoolean()
        from.has_awards = source.readBoolean()
        from.has_creators = source.readBoolean()
        from.has_reviews = source.readBoolean()
        from.tech_hd_available = source.readBoolean()
        from.tech_hd_available_all = source.readBoolean()
        from.tech_hdr_available = source.readBoolean()
        from.tech_hdr_available_all = source.readBoolean()
        from.tech_hdr_plus_available = source.readBoolean()
        from.tech_hdr_plus_available_all = source.readBoolean()
        from.hru = source.readString()
        from.id = source.readInt()
        from.imdb_rating = source.readFloat()
        from.isVirtualSeason = source.readBoolean()
        from.ivi_pseudo_release_date = source.readString()
        from.ivi_rating_10 = source.readFloat()
        from.ivi_release_date = source.readString()
        from.ivi_release_info = Serializer.read(source, ReleaseInfo::class.java) as ReleaseInfo?
        from.kind = source.readInt()
        from.kp_rating = source.readFloat()
        from.localizations = Serializer.readArray(source, DescriptorLocalization::class.java) as Array<DescriptorLocalization>?
        from.poster_originals = Serializer.readArray(source, Image::class.java) as Array<Image>?
        from.preorderable = source.readBoolean()
        from.preview = Serializer.readArray(source, Image::class.java) as Array<Image>?
        from.productOptions = Serializer.read(source, ProductOptions::class.java) as ProductOptions?
        from.promo_images = Serializer.readArray(source, PromoImage::class.java) as Array<PromoImage>?
        from.properties = Serializer.readArray(source, Property::class.java) as Array<Property>?
        from.purchased = source.readBoolean()
        from.purchased_seasons_count = source.readInt()
        from.rating = Serializer.read(source, Rating::class.java) as Rating?
        from.replicas = Serializer.readIntArray(source)
        from.replicasProductOptions = Serializer.readArray(source, ProductOptions::class.java) as Array<ProductOptions>?
        from.restrict = source.readInt()
        from.season = source.readInt()
        from.seasonId = source.readInt()
        from.season_title = source.readString()
        from.seasons = Serializer.readArray(source, SeasonExtraInfo::class.java) as Array<SeasonExtraInfo>?
        from.share_link = source.readString()
        from.shields = Serializer.readArray(source, ContentShield::class.java) as Array<ContentShield>?
        from.short_description = source.readString()
        from.subscription_names = Serializer.readArray(source, SubscriptionName::class.java) as Array<SubscriptionName>?
        from.subtitles = Serializer.readArray(source, Subtitle::class.java) as Array<Subtitle>?
        from.synopsis = source.readString()
        // synopsisId is read as a plain Int, matching the writeInt placed between synopsis and
        // thumb_originals.
        from.synopsisId = source.readInt()
        from.thumb_originals = Serializer.readArray(source, Image::class.java) as Array<Image>?
        from.title = source.readString()
        from.title_image = Serializer.readArray(source, Image::class.java) as Array<Image>?
        from.tech_uhd_available = source.readBoolean()
        from.tech_uhd_available_all = source.readBoolean()
        from.unavailable_on_current_subsite = source.readBoolean()
        from.used_to_be_paid = source.readBoolean()
        from.watch_time = source.readInt()
        from.year = source.readInt()
        // The final read; any data after this belongs to whatever was written to the Parcel after
        // this Video.
        from.years = Serializer.readIntArray(source)
    }

    /**
     * Returns one fixed comma-separated string. A plain entry names a top-level key. A dotted
     * entry names a nested path, and its last segment joins several leaf names with hyphens. For
     * example, localizations.markers.finish-start-type names finish, start and type under
     * localizations.markers. Every plain entry, and the first segment of every dotted entry, has a
     * branch in read(fieldName, ...).
     */
    override fun getFieldsParameter(): String {
        return "3d_available,3d_available_all,allow_download,badge_name,best_watch_before,categories,content_paid_types,country,credits_begin_time,description,drm_only,dv_available,dv_available_all,episode,episode_count,fake,fullhd_available,fullhd_available_all,genres,has_5_1,has_awards,has_creators,has_reviews,hd_available,hd_available_all,hdr10_available,hdr10_available_all,hdr10plus_available,hdr10plus_available_all,hru,id,imdb_rating,is_virtual_season,ivi_pseudo_release_date,ivi_rating_10,ivi_release_date,kind,kp_rating,preorderable,purchased,replicas,restrict,season,season_title,share_link,short_description,synopsis,synopsis_id,title,uhd_available,uhd_available_all,unavailable_on_current_subsite,used_to_be_paid,watch_time,year,years,additional_data.additional_data_id-data_type-date_insert-is_paid-priority-title-use_for_background,additional_data.localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted,additional_data.localizations.localization_type.description-id-short_title-title,additional_data.localizations.localization_type.lang.id-name-selfname-title,additional_data.localizations.markers.finish-start-type,additional_data.localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title,additional_data.localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url,additional_data.localizations.storyboard.content_format-height-id-url-width,additional_data.localizations.subtitles.available-comment-force-id-restricted-url,additional_data.localizations.subtitles.localization_type.description-id-short_title-title,additional_data.localizations.subtitles.localization_type.lang.id-name-selfname-title,additional_data.localizations.subtitles.subtitle_type.description-id-short_title-title,additional_data.localizations.subtitles.subtitle_type.lang.id-name-selfname-title,additional_data.preview.content_format-id-url,compilation.episode_count-hru-id-title,compilation.seasons.allow_download-content_paid_types-downloadable-episode_count-fake-isDrmOnly-max_episode-min_episode-number-purchasable-purchased-season_id-title-used_to_be_paid,compilation.seasons.ivi_release_info.date_interval_max-date_interval_min,extra_properties.creative_background_left-creative_background_right-creative_logo-fading_series-fading_series_creative_description-fading_series_creative_title-fading_thumbnail_overlay-future_avod-future_est-future_svod-soon_ivi,ivi_release_info.date_interval_max-date_interval_min,localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted,localizations.localization_type.description-id-short_title-title,localizations.localization_type.lang.id-name-selfname-title,localizations.markers.finish-start-type,localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title,localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url,localizations.storyboard.content_format-height-id-url-width,localizations.subtitles.available-comment-force-id-restricted-url,localizations.subtitles.localization_type.description-id-short_title-title,localizations.subtitles.localization_type.lang.id-name-selfname-title,localizations.subtitles.subtitle_type.description-id-short_title-title,localizations.subtitles.subtitle_type.lang.id-name-selfname-title,posters.content_format-id-path-type-url,preview.content_format-id-path-type-url,promo_images.content_format-id-url,properties.property-property_id-value-value_id,rating.ready.actors-director-main-pretty-story-votes,seasons.allow_download-content_paid_types-downloadable-episode_count-fake-isDrmOnly-max_episode-min_episode-number-purchasable-purchased-season_id-title-used_to_be_paid,seasons.ivi_release_info.date_interval_max-date_interval_min,shields.color-ds_style-icon-id-name-place-short_name-type,subscription_names.brand-id-name-style,subtitles.available-comment-force-id-restricted-url,subtitles.localization_type.description-id-short_title-title,subtitles.localization_type.lang.id-name-selfname-title,subtitles.subtitle_type.description-id-short_title-title,subtitles.subtitle_type.lang.id-name-selfname-title,thumbs.content_format-id-path-type-url,title_image.content_format-id-path-type-url"
    }

    /**
     * Compares two Video values property by property and stops at the first difference, because
     * the checks are chained with &&. Arrays use java.util.Arrays.equals, which needs the same
     * length and equal elements and counts two nulls as equal. Nullable objects use
     * Objects.equals, and Booleans, Ints and Floats use ==. hashCode must combine the same
     * properties, so that values equal here also hash equally.
     */
    override fun equals(value1: BaseValue, value2: Any): Boolean {
        // Both arguments are cast, so a non-Video on either side throws ClassCastException instead
        // of returning false.
        value1 as Video
        value2 as Video
        return value1.tech_3d_available == value2.tech_3d_available && value1.tech_3d_available_all == value2.tech_3d_available_all && java.util.Arrays.equals(value1.additional_data, value2.additional_data) && value1.allow_download == value2.allow_download && java.util.Objects.equals(value1.badgeName, value2.badgeName) && java.util.Objects.equals(value1.best_watch_before, value2.best_watch_before) && java.util.Arrays.equals(value1.categories, value2.categories) && java.util.Objects.equals(value1.compilation, value2.compilation) && java.util.Arrays.equals(value1.content_paid_types, value2.content_paid_types) && value1.country == value2.country && value1.credits_begin_time == value2.credits_begin_time && java.util.Objects.equals(value1.description, value2.description) && value1.drmOnly == value2.drmOnly && java.util.Objects.equals(value1.duration, value2.duration) && value1.duration_minutes == value2.duration_minutes && value1.tech_dv_available == value2.tech_dv_available && value1.tech_dv_available_all == value2.tech_dv_available_all && value1.episode == value2.episode && value1.episode_count == value2.episode_count && java.util.Objects.equals(value1.extra_properties, value2.extra_properties) && value1.fake == value2.fake && value1.finished == value2.finished && value1.tech_full_hd_available == value2.tech_full_hd_available && value1.tech_full_hd_available_all == value2.tech_full_hd_available_all && java.util.Arrays.equals(value1.genres, value2.genres) && value1.tech_5_1_available == value2.tech_5_1_available && value1.has_awards == value2.has_awards && value1.has_creators == value2.has_creators && value1.has_reviews == value2.has_reviews && value1.tech_hd_available == value2.tech_hd_available && value1.tech_hd_available_all == value2.tech_hd_available_all && value1.tech_hdr_available == value2.tech_hdr_available && value1.tech_hdr_available_all == value2.tech_hdr_available_all && value1.tech_hdr_plus_available == value2.tech_hdr_plus_available && value1.tech_hdr_plus_available_all == value2.tech_hdr_plus_available_all && java.util.Objects.equals(value1.hru, value2.hru) && value1.id == value2.id && value1.imdb_rating == value2.imdb_rating && value1.isVirtualSeason == value2.isVirtualSeason && java.util.Objects.equals(value1.ivi_pseudo_release_date, value2.ivi_pseudo_release_date) && value1.ivi_rating_10 == value2.ivi_rating_10 && java.util.Objects.equals(value1.ivi_release_date, value2.ivi_release_date) && java.util.Objects.equals(value1.ivi_release_info, value2.ivi_release_info) && value1.kind == value2.kind && value1.kp_rating == value2.kp_rating && java.util.Arrays.equals(value1.localizations, value2.localizations) && java.util.Arrays.equals(value1.poster_originals, value2.poster_originals) && value1.preorderable == value2.preorderable && java.util.Arrays.equals(value1.preview, value2.preview) && java.util.Objects.equals(value1.productOptions, value2.productOptions) && java.util.Arrays.equals(value1.promo_images, value2.promo_images) && java.util.Arrays.equals(value1.properties, value2.properties) && value1.purchased == value2.purchased && value1.purchased_seasons_count == value2.purchased_seasons_count && java.util.Objects.equals(value1.rating, value2.rating) && java.util.Arrays.equals(value1.replicas, value2.replicas) && java.util.Arrays.equals(value1.replicasProductOptions, value2.replicasProductOptions) && java.util.Objects.equals(value1.restrict, value2.restrict) && value1.season == value2.season && value1.seasonId == value2.seasonId && java.util.Objects.equals(value1.season_title, value2.season_title) && java.util.Arrays.equals(value1.seasons, value2.seasons) && java.util.Objects.equals(value1.share_link, value2.share_link) && java.util.Arrays.equals(value1.shields, value2.shields) && java.util.Objects.equals(value1.short_description, value2.short_description) && java.util.Arrays.equals(value1.subscription_names, value2.subscription_names) && java.util.Arrays.equals(value1.subtitles, value2.subtitles) && java.util.Objects.equals(value1.synopsis, value2.synopsis) && java.util.Objects.equals(value1.synopsisId, value2.synopsisId) && java.util.Arrays.equals(value1.thumb_originals, value2.thumb_originals) && java.util.Objects.equals(value1.title, value2.title) && java.util.Arrays.equals(value1.title_image, value2.title_image) && value1.tech_uhd_available == value2.tech_uhd_available && value1.tech_uhd_available_all == value2.tech_uhd_available_all && value1.unavailable_on_current_subsite == value2.unavailable_on_current_subsite && value1.used_to_be_paid == value2.used_to_be_paid && value1.watch_time == value2.watch_time && value1.year == value2.year && java.util.Arrays.equals(value1.years, value2.years)
    }

    /**
     * Returns a hard-coded constant; nothing in this class computes or compares it.
     */
    override fun getCurrentVersion(): Int {
        return 324332210
    }

    /**
     * Combines the properties in the same order equals checks them, using the scheme of
     * java.util.Arrays.hashCode. It starts at 1, and each property does hash = 31 * hash + part.
     * Int arithmetic wraps on overflow without error.
     */
    override fun hashCode(value: BaseValue): Int {
        value as Video
        var hash = 1
        // A Boolean adds 1231 for true and 1237 for false, the same constants
        // java.lang.Boolean.hashCode uses. Starting from 1, tech_3d_available true gives 31*1+1231
        // = 1262. If tech_3d_available_all is false, the next step gives 31*1262+1237 = 40359.
        hash = 31 * hash + (if (value.tech_3d_available) 1231 else 1237)
        hash = 31 * hash + (if (value.tech_3d_available_all) 1231 else 1237)
        // Arrays.hashCode returns 0 for a null array. This matches Arrays.equals in equals, which
        // treats two null arrays as equal.
        hash = 31 * hash + java.util.Arrays.hashCode(value.additional_data)
        hash = 31 * hash + (if (value.allow_download) 1231 else 1237)
        // Objects.hashCode gives 0 for a null String or nested object, again in step with
        // Objects.equals.
        hash = 31 * hash + java.util.Objects.hashCode(value.badgeName)
        hash = 31 * hash + java.util.Objects.hashCode(value.best_watch_before)
        hash = 31 * hash + java.util.Arrays.hashCode(value.categories)
        hash = 31 * hash + java.util.Objects.hashCode(value.compilation)
        hash = 31 * hash + java.util.Arrays.hashCode(value.content_paid_types)
        // Int properties are added as they are, with no transformation.
        hash = 31 * hash + value.country
        hash = 31 * hash + value.credits_begin_time
        hash = 31 * hash + java.util.Objects.hashCode(value.description)
        hash = 31 * hash + (if (value.drmOnly) 1231 else 1237)
        hash = 31 * hash + java.util.Objects.hashCode(value.duration)
        hash = 31 * hash + value.duration_minutes
        hash = 31 * hash + (if (value.tech_dv_available) 1231 else 1237)
        hash = 31 * hash + (if (value.tech_dv_available_all) 1231 else 1237)
        hash = 31 * hash + value.episode
        hash = 31 * hash + value.episode_count
        hash = 31 * hash + java.util.Objects.hashCode(value.extra_properties)
        hash = 31 * hash + (if (value.fake) 1231 else 1237)
        hash = 31 * hash + (if (value.finished) 1231 else 1237)
        hash = 31 * hash + (if (value.tech_full_hd_available) 1231 else 1237)
        hash = 31 * hash + (if (value.tech_full_hd_available_all) 1231 else 1237)
        hash = 31 * hash + java.util.Arrays.hashCode(value.genres)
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
        hash = 31 * hash + java.util.Objects.hashCode(value.hru)
        hash = 31 * hash + value.id
        // toInt truncates toward zero, so imdb_rating values of 7.9 and 7.2 both add 7. Floats
        // that are equal under == always truncate to the same Int, so the hash stays consistent
        // with equals. The same holds for ivi_rating_10 and kp_rating.
        hash = 31 * hash + value.imdb_rating.toInt()
        hash = 31 * hash + (if (value.isVirtualSeason) 1231 else 1237)
        hash = 31 * hash + java.util.Objects.hashCode(value.ivi_pseudo_release_date)
        hash = 31 * hash + value.ivi_rating_10.toInt()
        hash = 31 * hash + java.util.Objects.hashCode(value.ivi_release_date)
        hash = 31 * hash + java.util.Objects.hashCode(value.ivi_release_info)
        hash = 31 * hash + value.kind
        hash = 31 * hash + value.kp_rating.toInt()
        hash = 31 * hash + java.util.Arrays.hashCode(value.localizations)
        hash = 31 * hash + java.util.Arrays.hashCode(value.poster_originals)
        hash = 31 * hash + (if (value.preorderable) 1231 else 1237)
        hash = 31 * hash + java.util.Arrays.hashCode(value.preview)
        hash = 31 * hash + java.util.Objects.hashCode(value.productOptions)
        hash = 31 * hash + java.util.Arrays.hashCode(value.promo_images)
        hash = 31 * hash + java.util.Arrays.hashCode(value.properties)
        hash = 31 * hash + (if (value.purchased) 1231 else 1237)
        hash = 31 * hash + value.purchased_seasons_count
        hash = 31 * hash + java.util.Objects.hashCode(value.rating)
        hash = 31 * hash + java.util.Arrays.hashCode(value.replicas)
        hash = 31 * hash + java.util.Arrays.hashCode(value.replicasProductOptions)
        // For an Int, Objects.hashCode equals the value itself, so restrict contributes the same
        // number as a direct addition would. synopsisId below works the same way.
        hash = 31 * hash + java.util.Objects.hashCode(value.restrict)
        hash = 31 * hash + value.season
        hash = 31 * hash + value.seasonId
        hash = 31 * hash + java.util.Objects.hashCode(value.season_title)
        hash = 31 * hash + java.util.Arrays.hashCode(value.seasons)
        hash = 31 * hash + java.util.Objects.hashCode(value.share_link)
        hash = 31 * hash + java.util.Arrays.hashCode(value.shields)
        hash = 31 * hash + java.util.Objects.hashCode(value.short_description)
        hash = 31 * hash + java.util.Arrays.hashCode(value.subscription_names)
        hash = 31 * hash + java.util.Arrays.hashCode(value.subtitles)
        hash = 31 * hash + java.util.Objects.hashCode(value.synopsis)
        hash = 31 * hash + java.util.Objects.hashCode(value.synopsisId)
        hash = 31 * hash + java.util.Arrays.hashCode(value.thumb_originals)
        hash = 31 * hash + java.util.Objects.hashCode(value.title)
        hash = 31 * hash + java.util.Arrays.hashCode(value.title_image)
        hash = 31 * hash + (if (value.tech_uhd_available) 1231 else 1237)
        hash = 31 * hash + (if (value.tech_uhd_available_all) 1231 else 1237)
        hash = 31 * hash + (if (value.unavailable_on_current_subsite) 1231 else 1237)
        hash = 31 * hash + (if (value.used_to_be_paid) 1231 else 1237)
        hash = 31 * hash + value.watch_time
        hash = 31 * hash + value.year
        // years is the last part combined, matching the final check in equals.
        hash = 31 * hash + java.util.Arrays.hashCode(value.years)
        // The accumulated value depends on the order of the steps, so reordering lines changes
        // every hash even when no property changes.
        return hash
    }
}
