/*
 * Converts DownloadableContent objects between a binary Parcel, Jackson JSON input and in-memory
 * copies, and gives them value equality and hashing. The parcel path is symmetric: write emits
 * every property in one fixed sequence and the parcel read consumes that same sequence, so the two
 * must always be edited together. JSON arrives one field at a time through the name-dispatching
 * read, which stores recognized keys and reports any other key as unhandled. clone, equals and
 * hashCode walk the same property set, and each handles primitives, strings, nested objects and
 * arrays in its own consistent way.
 */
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
import ru.valvonex.models.Property
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.subscription.SubscriptionName
import ru.valvonex.models.content.AdditionalDataInfo
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.ContentShield
import ru.valvonex.models.content.DescriptorLocalization
import ru.valvonex.models.content.DownloadableContent
import ru.valvonex.models.content.ExtraProperties
import ru.valvonex.models.content.Image
import ru.valvonex.models.content.Rating
import ru.valvonex.models.content.ReleaseInfo
import ru.valvonex.models.content.SeasonExtraInfo
import ru.valvonex.models.content.Subtitle
import ru.valvonex.models.promo.PromoImage

/**
 * Holds no state of its own, so one instance can serve any number of objects. Each method receives
 * its target as Any or BaseValue and casts it to DownloadableContent, which throws
 * ClassCastException for any other type.
 */
class DownloadableContentObjectMap : ObjectMap<DownloadableContent> {
    /**
     * Fills an existing object from the parcel by reading values in exactly the order write
     * produced them. The parcel holds no field names. Reading one value too many, too few or of
     * the wrong kind therefore shifts every later property onto the wrong bytes. Primitives and
     * strings come straight from the parcel. Nested objects and arrays go through Serializer,
     * which is given the class to rebuild.
     */
    public override fun read(`object`: Any, parcel: Parcel) {
        val `object`: DownloadableContent = `object` as DownloadableContent
        val map = Serializer.VERSION_MIGRATION_MAP
        // Each tech_ flag pair is read plain flag first and _all flag second, mirroring the pairs
        // in write.
        `object`.tech_3d_available = parcel.readBoolean()
        `object`.tech_3d_available_all = parcel.readBoolean()
        // Nested array: Serializer rebuilds each element as AdditionalDataInfo, the same class
        // write passes for this slot.
        `object`.additional_data = Serializer.readArray(parcel, AdditionalDataInfo::class.java)
        `object`.allow_download = parcel.readBoolean()
        `object`.badgeName = parcel.readString()
        `object`.best_watch_before = parcel.readString()
        // Int arrays use a dedicated reader rather than readArray, pairing with writeIntArray at
        // the same position in write.
        `object`.categories = Serializer.readIntArray(parcel)
        // Enum values are rebuilt against ContentPaidType, pairing with writeEnumArray on the
        // write side.
        `object`.content_paid_types = Serializer.readEnumArray(parcel, ContentPaidType::class.java)
        `object`.country = parcel.readInt()
        `object`.description = parcel.readString()
        `object`.drmOnly = parcel.readBoolean()
        `object`.duration = parcel.readString()
        `object`.duration_minutes = parcel.readInt()
        `object`.tech_dv_available = parcel.readBoolean()
        `object`.tech_dv_available_all = parcel.readBoolean()
        `object`.episode_count = parcel.readInt()
        // Single nested object, read with Serializer.read and its class and paired with
        // Serializer.write in write.
        `object`.extra_properties = Serializer.read(parcel, ExtraProperties::class.java)
        `object`.fake = parcel.readBoolean()
        `object`.tech_full_hd_available = parcel.readBoolean()
        `object`.tech_full_hd_available_all = parcel.readBoolean()
        `object`.genres = Serializer.readIntArray(parcel)
        `object`.tech_5_1_available = parcel.readBoolean()
        `object`.has_awards = parcel.readBoolean()
        `object`.has_creators = parcel.readBoolean()
        `object`.has_reviews = parcel.readBoolean()
        `object`.tech_hd_available = parcel.readBoolean()
        `object`.tech_hd_available_all = parcel.readBoolean()
        `object`.tech_hdr_available = parcel.readBoolean()
        `object`.tech_hdr_available_all = parcel.readBoolean()
        `object`.tech_hdr_plus_available = parcel.readBoolean()
        `object`.tech_hdr_plus_available_all = parcel.readBoolean()
        `object`.hru = parcel.readString()
        `object`.id = parcel.readInt()
        // Ratings travel as floats. imdb_rating, ivi_rating_10 and kp_rating each pair with
        // writeFloat at the same position.
        `object`.imdb_rating = parcel.readFloat()
        `object`.ivi_pseudo_release_date = parcel.readString()
        `object`.ivi_rating_10 = parcel.readFloat()
        `object`.ivi_release_date = parcel.readString()
        `object`.ivi_release_info = Serializer.read(parcel, ReleaseInfo::class.java)
        `object`.kind = parcel.readInt()
        `object`.kp_rating = parcel.readFloat()
        `object`.localizations = Serializer.readArray(parcel, DescriptorLocalization::class.java)
        // Image arrays fill four separate slots: poster_originals, preview, thumb_originals and
        // title_image. They share one element class, so swapping two of them here would still read
        // without error but would put images into the wrong property.
        `object`.poster_originals = Serializer.readArray(parcel, Image::class.java)
        `object`.preorderable = parcel.readBoolean()
        `object`.preview = Serializer.readArray(parcel, Image::class.java)
        `object`.productOptions = Serializer.read(parcel, ProductOptions::class.java)
        `object`.promo_images = Serializer.readArray(parcel, PromoImage::class.java)
        `object`.properties = Serializer.readArray(parcel, Property::class.java)
        `object`.purchased_seasons_count = parcel.readInt()
        `object`.rating = Serializer.read(parcel, Rating::class.java)
        `object`.replicas = Serializer.readIntArray(parcel)
        // Array of ProductOptions, separate from the single productOptions object read a few steps
        // earlier. The two slots use different Serializer calls and must not be confused.
        `object`.replicasProductOptions = Serializer.readArray(parcel, ProductOptions::class.java)
        `object`.restrict = parcel.readInt()
        `object`.seasons = Serializer.readArray(parcel, SeasonExtraInfo::class.java)
        `object`.share_link = parcel.readString()
        `object`.shields = Serializer.readArray(parcel, ContentShield::class.java)
        `object`.short_description = parcel.readString()
        `object`.subscription_names = Serializer.readArray(parcel, SubscriptionName::class.java)
        `object`.subtitles = Serializer.readArray(parcel, Subtitle::class.java)
        `object`.synopsis = parcel.readString()
        `object`.synopsisId = parcel.readInt()
        `object`.thumb_originals = Serializer.readArray(parcel, Image::class.java)
        `object`.title = parcel.readString()
        `object`.title_image = Serializer.readArray(parcel, Image::class.java)
        `object`.tech_uhd_available = parcel.readBoolean()
        `object`.tech_uhd_available_all = parcel.readBoolean()
        `object`.unavailable_on_current_subsite = parcel.readBoolean()
        `object`.used_to_be_paid = parcel.readBoolean()
        `object`.year = parcel.readInt()
        // Last value in the layout; it must stay the final read to match the end of write.
        `object`.years = Serializer.readIntArray(parcel)
    }

    /**
     * Handles one JSON field of an object, with jp on that field's value and node passed on to the
     * nested object and array readers. Returns true when fieldName is a known key and the value
     * was stored, and false for any other key so the caller can deal with it. Keys are wire names,
     * which often differ from the Kotlin property names. For example, "thumbs" fills
     * thumb_originals and "has_5_1" fills tech_5_1_available.
     */
    public override fun read(
        fieldName: String,
        `object`: Any,
        jp: JsonParser,
        node: JsonNode,
    ): Boolean {
        val `object`: DownloadableContent = `object` as DownloadableContent
        // Each branch assigns one property and returns true at once. The order of branches
        // therefore does not matter, and a key that appears twice in the input overwrites the
        // earlier value.
        when (fieldName) {
            "hdr10_available_all" -> {
                // Wire keys for the tech_ flags differ from the property names. hdr10_* fills
                // tech_hdr_*, hdr10plus_* fills tech_hdr_plus_* and fullhd_* fills tech_full_hd_*.
                // 3d_*, dv_*, hd_* and uhd_* keep their names but gain the tech_ prefix.
                `object`.tech_hdr_available_all = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "duration" -> {
                // getValueAsString returns the text of a JSON string and the textual form of a
                // number or boolean, so 120 becomes "120". It returns null for JSON null or for an
                // array or object. The same call serves every plain string property below.
                `object`.duration = jp.valueAsString
                return true
            }

            "share_link" -> {
                `object`.share_link = jp.valueAsString
                return true
            }

            "description" -> {
                `object`.description = jp.valueAsString
                return true
            }

            "hdr10plus_available" -> {
                `object`.tech_hdr_plus_available = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "fullhd_available" -> {
                `object`.tech_full_hd_available = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "best_watch_before" -> {
                `object`.best_watch_before = jp.valueAsString
                return true
            }

            "extra_properties" -> {
                // Nested object: readObject receives the parser, the node and the target class.
                // Its result replaces any earlier value of extra_properties.
                `object`.extra_properties =
                    JacksonJsoner.readObject(jp, node, ExtraProperties::class.java)
                return true
            }

            "ivi_release_date" -> {
                `object`.ivi_release_date = jp.valueAsString
                return true
            }

            "ivi_release_info" -> {
                `object`.ivi_release_info =
                    JacksonJsoner.readObject(jp, node, ReleaseInfo::class.java)
                return true
            }

            "episode_count" -> {
                // Integer properties go through tryParseInteger instead of reading the token
                // directly. The same helper serves id, kind, year, country, restrict, synopsis_id
                // and the other int keys.
                `object`.episode_count = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "subscription_names" -> {
                // Arrays of nested records use readArray with the element class and the node, as
                // for the other object arrays below.
                `object`.subscription_names =
                    JacksonJsoner.readArray(jp, node, SubscriptionName::class.java)
                return true
            }

            "productOptions" -> {
                // The key is spelled camelCase productOptions, unlike the snake_case keys around
                // it. Input must use this exact spelling to match.
                `object`.productOptions =
                    JacksonJsoner.readObject(jp, node, ProductOptions::class.java)
                return true
            }

            "genres" -> {
                // Int arrays are read from the parser alone; unlike readArray, no node or class is
                // passed.
                `object`.genres = JacksonJsoner.readIntArray(jp)
                return true
            }

            "has_creators" -> {
                `object`.has_creators = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "hd_available" -> {
                `object`.tech_hd_available = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "uhd_available" -> {
                `object`.tech_uhd_available = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "rating" -> {
                `object`.rating = JacksonJsoner.readObject(jp, node, Rating::class.java)
                return true
            }

            "properties" -> {
                `object`.properties = JacksonJsoner.readArray(jp, node, Property::class.java)
                return true
            }

            "dv_available_all" -> {
                `object`.tech_dv_available_all = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "thumbs" -> {
                // Wire key thumbs fills thumb_originals.
                `object`.thumb_originals = JacksonJsoner.readArray(jp, node, Image::class.java)
                return true
            }

            "unavailable_on_current_subsite" -> {
                `object`.unavailable_on_current_subsite = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "hdr10_available" -> {
                `object`.tech_hdr_available = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "kp_rating" -> {
                // Float ratings go through tryParseFloat, the same helper used for imdb_rating and
                // ivi_rating_10.
                `object`.kp_rating = JacksonJsoner.tryParseFloat(jp)
                return true
            }

            "ivi_pseudo_release_date" -> {
                `object`.ivi_pseudo_release_date = jp.valueAsString
                return true
            }

            "uhd_available_all" -> {
                `object`.tech_uhd_available_all = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "drm_only" -> {
                // drm_only on the wire fills drmOnly in the object.
                `object`.drmOnly = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "replicas" -> {
                `object`.replicas = JacksonJsoner.readIntArray(jp)
                return true
            }

            "posters" -> {
                // Wire key posters fills poster_originals.
                `object`.poster_originals = JacksonJsoner.readArray(jp, node, Image::class.java)
                return true
            }

            "allow_download" -> {
                `object`.allow_download = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "restrict" -> {
                `object`.restrict = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "preview" -> {
                `object`.preview = JacksonJsoner.readArray(jp, node, Image::class.java)
                return true
            }

            "hdr10plus_available_all" -> {
                `object`.tech_hdr_plus_available_all = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "short_description" -> {
                `object`.short_description = jp.valueAsString
                return true
            }

            "content_paid_types" -> {
                // Enum arrays take the parser and the enum class but no node, like readIntArray.
                `object`.content_paid_types =
                    JacksonJsoner.readEnumArray(jp, ContentPaidType::class.java)
                return true
            }

            "preorderable" -> {
                `object`.preorderable = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "additional_data" -> {
                `object`.additional_data =
                    JacksonJsoner.readArray(jp, node, AdditionalDataInfo::class.java)
                return true
            }

            "purchased_seasons_count" -> {
                `object`.purchased_seasons_count = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "hd_available_all" -> {
                `object`.tech_hd_available_all = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "id" -> {
                `object`.id = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "hru" -> {
                `object`.hru = jp.valueAsString
                return true
            }

            "fake" -> {
                `object`.fake = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "kind" -> {
                `object`.kind = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "year" -> {
                `object`.year = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "title" -> {
                `object`.title = jp.valueAsString
                return true
            }

            "years" -> {
                `object`.years = JacksonJsoner.readIntArray(jp)
                return true
            }

            "synopsis_id" -> {
                // synopsis_id on the wire fills synopsisId in the object.
                `object`.synopsisId = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "replicasProductOptions" -> {
                // Another camelCase key, like productOptions. It fills the array property, not the
                // single productOptions object.
                `object`.replicasProductOptions =
                    JacksonJsoner.readArray(jp, node, ProductOptions::class.java)
                return true
            }

            "promo_images" -> {
                `object`.promo_images = JacksonJsoner.readArray(jp, node, PromoImage::class.java)
                return true
            }

            "duration_minutes" -> {
                `object`.duration_minutes = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "dv_available" -> {
                `object`.tech_dv_available = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "subtitles" -> {
                `object`.subtitles = JacksonJsoner.readArray(jp, node, Subtitle::class.java)
                return true
            }

            "localizations" -> {
                `object`.localizations =
                    JacksonJsoner.readArray(jp, node, DescriptorLocalization::class.java)
                return true
            }

            "has_5_1" -> {
                // has_5_1 on the wire fills tech_5_1_available.
                `object`.tech_5_1_available = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "ivi_rating_10" -> {
                `object`.ivi_rating_10 = JacksonJsoner.tryParseFloat(jp)
                return true
            }

            "3d_available" -> {
                `object`.tech_3d_available = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "imdb_rating" -> {
                `object`.imdb_rating = JacksonJsoner.tryParseFloat(jp)
                return true
            }

            "title_image" -> {
                `object`.title_image = JacksonJsoner.readArray(jp, node, Image::class.java)
                return true
            }

            "country" -> {
                `object`.country = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "fullhd_available_all" -> {
                `object`.tech_full_hd_available_all = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "badge_name" -> {
                // badge_name on the wire fills badgeName in the object.
                `object`.badgeName = jp.valueAsString
                return true
            }

            "3d_available_all" -> {
                `object`.tech_3d_available_all = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "categories" -> {
                `object`.categories = JacksonJsoner.readIntArray(jp)
                return true
            }

            "used_to_be_paid" -> {
                `object`.used_to_be_paid = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "has_awards" -> {
                `object`.has_awards = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "synopsis" -> {
                `object`.synopsis = jp.valueAsString
                return true
            }

            "seasons" -> {
                `object`.seasons = JacksonJsoner.readArray(jp, node, SeasonExtraInfo::class.java)
                return true
            }

            "has_reviews" -> {
                `object`.has_reviews = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "shields" -> {
                `object`.shields = JacksonJsoner.readArray(jp, node, ContentShield::class.java)
                return true
            }

            else -> return false
        }
    }

    /**
     * Builds a fresh DownloadableContent and copies every property into it. Primitives and strings
     * are assigned directly. The four int arrays are copied with Arrays.copyOf. Object arrays and
     * nested objects go through Copier with their class, and the results are cast back to the
     * property types. The source object is only read, never changed.
     */
    public override fun clone(`object`: Any): Any? {
        val `object`: DownloadableContent = `object` as DownloadableContent
        val out: DownloadableContent = DownloadableContent()
        out.tech_3d_available = `object`.tech_3d_available
        out.tech_3d_available_all = `object`.tech_3d_available_all
        // cloneArray's result is cast to the nullable array type, so a null result passes the cast
        // without an exception.
        out.additional_data = Copier.cloneArray(
            `object`.additional_data,
            AdditionalDataInfo::class.java
        ) as Array<AdditionalDataInfo>?
        out.allow_download = `object`.allow_download
        // Strings are assigned directly; being immutable, they need no copy.
        out.badgeName = `object`.badgeName
        out.best_watch_before = `object`.best_watch_before
        // ints is reused for the four int arrays: categories, genres, replicas and years. Each
        // gets its own copy. For example, categories [3, 7] becomes a new two-element array, so
        // later changes to out.categories leave the source untouched. A null array stays null.
        var ints: IntArray? = `object`.categories
        out.categories = if (ints == null) null else Arrays.copyOf(ints, ints.size)
        out.content_paid_types = Copier.cloneArray(
            `object`.content_paid_types,
            ContentPaidType::class.java
        ) as Array<ContentPaidType>?
        out.country = `object`.country
        out.description = `object`.description
        out.drmOnly = `object`.drmOnly
        out.duration = `object`.duration
        out.duration_minutes = `object`.duration_minutes
        out.tech_dv_available = `object`.tech_dv_available
        out.tech_dv_available_all = `object`.tech_dv_available_all
        out.episode_count = `object`.episode_count
        // Copier.cloneObject takes the class first and the value second, the reverse of
        // cloneArray's argument order.
        out.extra_properties =
            Copier.cloneObject(ExtraProperties::class.java, `object`.extra_properties) as ExtraProperties?

        out.fake = `object`.fake
        out.tech_full_hd_available = `object`.tech_full_hd_available
        out.tech_full_hd_available_all = `object`.tech_full_hd_available_all
        // Same null-preserving copy as for categories, applied to genres.
        ints = `object`.genres
        out.genres = if (ints == null) null else Arrays.copyOf(ints, ints.size)
        out.tech_5_1_available = `object`.tech_5_1_available
        out.has_awards = `object`.has_awards
        out.has_creators = `object`.has_creators
        out.has_reviews = `object`.has_reviews
        out.tech_hd_available = `object`.tech_hd_available
        out.tech_hd_available_all = `object`.tech_hd_available_all
        out.tech_hdr_available = `object`.tech_hdr_available
        out.tech_hdr_available_all = `object`.tech_hdr_available_all
        out.tech_hdr_plus_available = `object`.tech_hdr_plus_available
        out.tech_hdr_plus_available_all = `object`.tech_hdr_plus_available_all
        out.hru = `object`.hru
        out.id = `object`.id
        out.imdb_rating = `object`.imdb_rating
        out.ivi_pseudo_release_date = `object`.ivi_pseudo_release_date
        out.ivi_rating_10 = `object`.ivi_rating_10
        out.ivi_release_date = `object`.ivi_release_date
        out.ivi_release_info =
            Copier.cloneObject(ReleaseInfo::class.java, `object`.ivi_release_info) as ReleaseInfo?
        out.kind = `object`.kind
        out.kp_rating = `object`.kp_rating
        out.localizations = Copier.cloneArray(
            `object`.localizations,
            DescriptorLocalization::class.java
        ) as Array<DescriptorLocalization>?
        out.poster_originals =
            Copier.cloneArray(`object`.poster_originals, Image::class.java) as Array<Image>?
        out.preorderable = `object`.preorderable
        out.preview = Copier.cloneArray(`object`.preview, Image::class.java) as Array<Image>?
        out.productOptions =
            Copier.cloneObject(ProductOptions::class.java, `object`.productOptions) as ProductOptions?
        out.promo_images =
            Copier.cloneArray(`object`.promo_images, PromoImage::class.java) as Array<PromoImage>?
        out.properties = Copier.cloneArray(`object`.properties, Property::class.java) as Array<Property>?
        out.purchased_seasons_count = `object`.purchased_seasons_count
        out.rating = Copier.cloneObject(Rating::class.java, `object`.rating) as Rating?
        ints = `object`.replicas
        out.replicas = if (ints == null) null else Arrays.copyOf(ints, ints.size)
        out.replicasProductOptions = Copier.cloneArray(
            `object`.replicasProductOptions,
            ProductOptions::class.java
        ) as Array<ProductOptions>?
        out.restrict =
            Copier.cloneObject(Int::class.javaObjectType, `object`.restrict) as Int?
        out.seasons =
            Copier.cloneArray(`object`.seasons, SeasonExtraInfo::class.java) as Array<SeasonExtraInfo>?
        out.share_link = `object`.share_link
        out.shields =
            Copier.cloneArray(`object`.shields, ContentShield::class.java) as Array<ContentShield>?
        out.short_description = `object`.short_description
        out.subscription_names = Copier.cloneArray(
            `object`.subscription_names,
            SubscriptionName::class.java
        ) as Array<SubscriptionName>?
        out.subtitles =
            Copier.cloneArray(`object`.subtitles, Subtitle::class.java) as Array<Subtitle>?
        out.synopsis = `object`.synopsis
        // synopsisId goes through cloneObject with the boxed Int class (javaObjectType), as
        // restrict does, and is cast back to Int?.
        out.synopsisId =
            Copier.cloneObject(Int::class.javaObjectType, `object`.synopsisId) as Int?
        out.thumb_originals =
            Copier.cloneArray(`object`.thumb_originals, Image::class.java) as Array<Image>?
        out.title = `object`.title
        out.title_image =
            Copier.cloneArray(`object`.title_image, Image::class.java) as Array<Image>?
        out.tech_uhd_available = `object`.tech_uhd_available
        out.tech_uhd_available_all = `object`.tech_uhd_available_all
        out.unavailable_on_current_subsite = `object`.unavailable_on_current_subsite
        out.used_to_be_paid = `object`.used_to_be_paid
        out.year = `object`.year
        // Last use of ints: years gets its own copy, or null if the source has none.
        ints = `object`.years
        out.years = if (ints == null) null else Arrays.copyOf(ints, ints.size)
        // Returns the new object; the source keeps every array it had.
        return out
    }

    /**
     * Returns a new instance holding DownloadableContent's default values. Both read methods
     * assign into an existing object, so a target like this must exist before either is called.
     */
    public override fun create(): Any {
        return DownloadableContent()
    }

    /**
     * Returns size null slots in an array typed for DownloadableContent and viewed as Array<Any?>.
     * Storing any other type into it throws ArrayStoreException at run time. A negative size
     * throws NegativeArraySizeException.
     */
    public override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<DownloadableContent?>(size) as Array<Any?>
    }

    /**
     * Compares every property of two DownloadableContent values. Primitives, strings and nested
     * objects use ==, which for objects calls their equals and treats two nulls as equal. Arrays
     * use Arrays.equals, which requires the same length and compares elements pairwise with
     * equals, without descending into arrays nested inside elements. The && chain stops at the
     * first mismatch. Both arguments are cast, so both must be DownloadableContent.
     */
    public override fun equals(`object`: BaseValue, aObject: Any): Boolean {
        val `object`: DownloadableContent = `object` as DownloadableContent
        val aObject: DownloadableContent = aObject as DownloadableContent
        // Terms follow the parcel order, so a new property can be added here at the same position
        // it takes in read and write.
        return `object`.tech_3d_available == aObject.tech_3d_available
                && `object`.tech_3d_available_all == aObject.tech_3d_available_all
                && Arrays.equals(
            `object`.additional_data,
            aObject.additional_data
        )
                && `object`.allow_download == aObject.allow_download
                && `object`.badgeName == aObject.badgeName
                && `object`.best_watch_before == aObject.best_watch_before
                && Arrays.equals(`object`.categories, aObject.categories)
                && Arrays.equals(
            `object`.content_paid_types,
            aObject.content_paid_types
        )
                && `object`.country == aObject.country
                && `object`.description == aObject.description
                && `object`.drmOnly == aObject.drmOnly
                && `object`.duration == aObject.duration
                && `object`.duration_minutes == aObject.duration_minutes
                && `object`.tech_dv_available == aObject.tech_dv_available
                && `object`.tech_dv_available_all == aObject.tech_dv_available_all
                && `object`.episode_count == aObject.episode_count
                && `object`.extra_properties == aObject.extra_properties
                && `object`.fake == aObject.fake
                && `object`.tech_full_hd_available == aObject.tech_full_hd_available
                && `object`.tech_full_hd_available_all == aObject.tech_full_hd_available_all
                && Arrays.equals(`object`.genres, aObject.genres)
                && `object`.tech_5_1_available == aObject.tech_5_1_available
                && `object`.has_awards == aObject.has_awards
                && `object`.has_creators == aObject.has_creators
                && `object`.has_reviews == aObject.has_reviews
                && `object`.tech_hd_available == aObject.tech_hd_available
                && `object`.tech_hd_available_all == aObject.tech_hd_available_all
                && `object`.tech_hdr_available == aObject.tech_hdr_available
                && `object`.tech_hdr_available_all == aObject.tech_hdr_available_all
                && `object`.tech_hdr_plus_available == aObject.tech_hdr_plus_available
                && `object`.tech_hdr_plus_available_all == aObject.tech_hdr_plus_available_all
                && `object`.hru == aObject.hru
                && `object`.id == aObject.id
                && `object`.imdb_rating == aObject.imdb_rating
                && `object`.ivi_pseudo_release_date == aObject.ivi_pseudo_release_date
                && `object`.ivi_rating_10 == aObject.ivi_rating_10
                && `object`.ivi_release_date == aObject.ivi_release_date
                && `object`.ivi_release_info == aObject.ivi_release_info
                && `object`.kind == aObject.kind
                && `object`.kp_rating == aObject.kp_rating
                && Arrays.equals(
            `object`.localizations,
            aObject.localizations
        )
                && Arrays.equals(
            `object`.poster_originals,
            aObject.poster_originals
        )
                && `object`.preorderable == aObject.preorderable
                && Arrays.equals(
            `object`.preview,
            aObject.preview
        )
                && `object`.productOptions == aObject.productOptions
                && Arrays.equals(
            `object`.promo_images,
            aObject.promo_images
        )
                && Arrays.equals(
            `object`.properties,
            aObject.properties
        )
                && `object`.purchased_seasons_count == aObject.purchased_seasons_count
                && `object`.rating == aObject.rating
                && Arrays.equals(`object`.replicas, aObject.replicas)
                && Arrays.equals(
            `object`.replicasProductOptions,
            aObject.replicasProductOptions
        )
                && `object`.restrict == aObject.restrict
                && Arrays.equals(
            `object`.seasons,
            aObject.seasons
        )
                && `object`.share_link == aObject.share_link
                && Arrays.equals(
            `object`.shields,
            aObject.shields
        )
                && `object`.short_description == aObject.short_description
                && Arrays.equals(
            `object`.subscription_names,
            aObject.subscription_names
        )
                && Arrays.equals(
            `object`.subtitles,
            aObject.subtitles
        )
                && `object`.synopsis == aObject.synopsis
                && `object`.synopsisId == aObject.synopsisId
                && Arrays.equals(
            `object`.thumb_originals,
            aObject.thumb_originals
        )
                && `object`.title == aObject.title
                && Arrays.equals(
            `object`.title_image,
            aObject.title_image
        )
                && `object`.tech_uhd_available == aObject.tech_uhd_available
                && `object`.tech_uhd_available_all == aObject.tech_uhd_available_all
                && `object`.unavailable_on_current_subsite == aObject.unavailable_on_current_subsite
                && `object`.used_to_be_paid == aObject.used_to_be_paid
                && `object`.year == aObject.year
                && Arrays.equals(`object`.years, aObject.years)
    }

    /**
     * Returns a fixed version number for this mapping. Neither parcel method in this class reads
     * or writes it.
     */
    public override fun getCurrentVersion(): Int {
        return 1356429312
    }

    /**
     * Lists the JSON field names for this content as one comma-separated string, nested ones
     * included. A segment such as ivi_release_info.date_interval_max-date_interval_min names its
     * parent path before the last dot and, after it, sibling keys joined by hyphens: here, two
     * keys under ivi_release_info. Top-level names are the wire keys handled by the JSON read,
     * such as thumbs and posters, not the property names. Keep both lists in step.
     */
    public override fun getFieldsParameter(): String {
        return "3d_available,3d_available_all,allow_download,badge_name,best_watch_before,categories,content_paid_types,country,description,drm_only,dv_available,dv_available_all,episode_count,fake,fullhd_available,fullhd_available_all,genres,has_5_1,has_awards,has_creators,has_reviews,hd_available,hd_available_all,hdr10_available,hdr10_available_all,hdr10plus_available,hdr10plus_available_all,hru,id,imdb_rating,ivi_pseudo_release_date,ivi_rating_10,ivi_release_date,kind,kp_rating,preorderable,replicas,restrict,share_link,short_description,synopsis,synopsis_id,title,uhd_available,uhd_available_all,unavailable_on_current_subsite,used_to_be_paid,year,years,additional_data.additional_data_id-data_type-date_insert-is_paid-priority-title-use_for_background,additional_data.localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted,additional_data.localizations.localization_type.description-id-short_title-title,additional_data.localizations.localization_type.lang.id-name-selfname-title,additional_data.localizations.markers.finish-start-type,additional_data.localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title,additional_data.localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url,additional_data.localizations.storyboard.content_format-height-id-url-width,additional_data.localizations.subtitles.available-comment-force-id-restricted-url,additional_data.localizations.subtitles.localization_type.description-id-short_title-title,additional_data.localizations.subtitles.localization_type.lang.id-name-selfname-title,additional_data.localizations.subtitles.subtitle_type.description-id-short_title-title,additional_data.localizations.subtitles.subtitle_type.lang.id-name-selfname-title,additional_data.preview.content_format-id-url,extra_properties.creative_background_left-creative_background_right-creative_logo-fading_series-fading_series_creative_description-fading_series_creative_title-fading_thumbnail_overlay-future_avod-future_est-future_svod-soon_ivi,ivi_release_info.date_interval_max-date_interval_min,localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted,localizations.localization_type.description-id-short_title-title,localizations.localization_type.lang.id-name-selfname-title,localizations.markers.finish-start-type,localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title,localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url,localizations.storyboard.content_format-height-id-url-width,localizations.subtitles.available-comment-force-id-restricted-url,localizations.subtitles.localization_type.description-id-short_title-title,localizations.subtitles.localization_type.lang.id-name-selfname-title,localizations.subtitles.subtitle_type.description-id-short_title-title,localizations.subtitles.subtitle_type.lang.id-name-selfname-title,posters.content_format-id-path-type-url,preview.content_format-id-path-type-url,promo_images.content_format-id-url,properties.property-property_id-value-value_id,rating.ready.actors-director-main-pretty-story-votes,seasons.allow_download-content_paid_types-downloadable-episode_count-fake-isDrmOnly-max_episode-min_episode-number-purchasable-purchased-season_id-title-used_to_be_paid,seasons.ivi_release_info.date_interval_max-date_interval_min,shields.color-ds_style-icon-id-name-place-short_name-type,subscription_names.brand-id-name-style,subtitles.available-comment-force-id-restricted-url,subtitles.localization_type.description-id-short_title-title,subtitles.localization_type.lang.id-name-selfname-title,subtitles.subtitle_type.description-id-short_title-title,subtitles.subtitle_type.lang.id-name-selfname-title,thumbs.content_format-id-path-type-url,title_image.content_format-id-path-type-url"
    }

    /**
     * Combines the properties compared by equals, in the same order, using the step result = 31 *
     * result + h. Values that equals accepts therefore get the same hash. Booleans add 1231 for
     * true and 1237 for false. Null strings and objects add 0, and arrays use Arrays.hashCode. Int
     * arithmetic wraps on overflow without error.
     */
    public override fun hashCode(`object`: BaseValue): Int {
        val `object`: DownloadableContent = `object` as DownloadableContent
        var result = 1
        // Worked start: result 1 with tech_3d_available true gives 31 * 1 + 1231 = 1262.
        // tech_3d_available_all false then gives 31 * 1262 + 1237 = 40359.
        result = 31 * result + (if (`object`.tech_3d_available) 1231 else 1237)
        result = 31 * result + (if (`object`.tech_3d_available_all) 1231 else 1237)
        // Arrays.hashCode matches Arrays.equals used in equals: it works element by element and
        // gives 0 for a null array.
        result = 31 * result + Arrays.hashCode(`object`.additional_data)
        result = 31 * result + (if (`object`.allow_download) 1231 else 1237)
        // Nullable strings add 0 when null and otherwise their String.hashCode.
        result = 31 * result + (`object`.badgeName?.hashCode() ?: 0)
        result = 31 * result + (`object`.best_watch_before?.hashCode() ?: 0)
        result = 31 * result + Arrays.hashCode(`object`.categories)
        result = 31 * result + Arrays.hashCode(`object`.content_paid_types)
        // Int properties such as country add their value unchanged.
        result = 31 * result + `object`.country
        result = 31 * result + (`object`.description?.hashCode() ?: 0)
        result = 31 * result + (if (`object`.drmOnly) 1231 else 1237)
        result = 31 * result + (`object`.duration?.hashCode() ?: 0)
        result = 31 * result + `object`.duration_minutes
        result = 31 * result + (if (`object`.tech_dv_available) 1231 else 1237)
        result = 31 * result + (if (`object`.tech_dv_available_all) 1231 else 1237)
        result = 31 * result + `object`.episode_count
        result =
            31 * result + (`object`.extra_properties?.hashCode() ?: 0)
        result = 31 * result + (if (`object`.fake) 1231 else 1237)
        result = 31 * result + (if (`object`.tech_full_hd_available) 1231 else 1237)
        result = 31 * result + (if (`object`.tech_full_hd_available_all) 1231 else 1237)
        result = 31 * result + Arrays.hashCode(`object`.genres)
        result = 31 * result + (if (`object`.tech_5_1_available) 1231 else 1237)
        result = 31 * result + (if (`object`.has_awards) 1231 else 1237)
        result = 31 * result + (if (`object`.has_creators) 1231 else 1237)
        result = 31 * result + (if (`object`.has_reviews) 1231 else 1237)
        result = 31 * result + (if (`object`.tech_hd_available) 1231 else 1237)
        result = 31 * result + (if (`object`.tech_hd_available_all) 1231 else 1237)
        result = 31 * result + (if (`object`.tech_hdr_available) 1231 else 1237)
        result = 31 * result + (if (`object`.tech_hdr_available_all) 1231 else 1237)
        result = 31 * result + (if (`object`.tech_hdr_plus_available) 1231 else 1237)
        result = 31 * result + (if (`object`.tech_hdr_plus_available_all) 1231 else 1237)
        result = 31 * result + (`object`.hru?.hashCode() ?: 0)
        result = 31 * result + `object`.id
        // ratings are truncated to int before hashing
        result = 31 * result + `object`.imdb_rating.toInt()
        result =
            31 * result + (`object`.ivi_pseudo_release_date?.hashCode() ?: 0)
        // Same truncation as imdb_rating. Ratings 7.2 and 7.9 both add 7, so they collide, but
        // equal floats always add the same int, which keeps the hash consistent with equals.
        result = 31 * result + `object`.ivi_rating_10.toInt()
        result = 31 * result + (`object`.ivi_release_date?.hashCode() ?: 0)
        result = 31 * result + (`object`.ivi_release_info?.hashCode() ?: 0)
        result = 31 * result + `object`.kind
        result = 31 * result + `object`.kp_rating.toInt()
        result = 31 * result + Arrays.hashCode(`object`.localizations)
        result = 31 * result + Arrays.hashCode(`object`.poster_originals)
        result = 31 * result + (if (`object`.preorderable) 1231 else 1237)
        result = 31 * result + Arrays.hashCode(`object`.preview)
        result = 31 * result + (`object`.productOptions?.hashCode() ?: 0)
        result = 31 * result + Arrays.hashCode(`object`.promo_images)
        result = 31 * result + Arrays.hashCode(`object`.properties)
        result = 31 * result + `object`.purchased_seasons_count
        result = 31 * result + (`object`.rating?.hashCode() ?: 0)
        result = 31 * result + Arrays.hashCode(`object`.replicas)
        result = 31 * result + Arrays.hashCode(`object`.replicasProductOptions)
        // restrict and synopsisId add 0 through the elvis fallback, like the nullable objects.
        result = 31 * result + (`object`.restrict ?: 0)
        result = 31 * result + Arrays.hashCode(`object`.seasons)
        result = 31 * result + (`object`.share_link?.hashCode() ?: 0)
        result = 31 * result + Arrays.hashCode(`object`.shields)
        result = 31 * result + (`object`.short_description?.hashCode() ?: 0)
        result = 31 * result + Arrays.hashCode(`object`.subscription_names)
        result = 31 * result + Arrays.hashCode(`object`.subtitles)
        result = 31 * result + (`object`.synopsis?.hashCode() ?: 0)
        result = 31 * result + (`object`.synopsisId ?: 0)
        result = 31 * result + Arrays.hashCode(`object`.thumb_originals)
        result = 31 * result + (`object`.title?.hashCode() ?: 0)
        result = 31 * result + Arrays.hashCode(`object`.title_image)
        result = 31 * result + (if (`object`.tech_uhd_available) 1231 else 1237)
        result = 31 * result + (if (`object`.tech_uhd_available_all) 1231 else 1237)
        result = 31 * result + (if (`object`.unavailable_on_current_subsite) 1231 else 1237)
        result = 31 * result + (if (`object`.used_to_be_paid) 1231 else 1237)
        result = 31 * result + `object`.year
        result = 31 * result + Arrays.hashCode(`object`.years)
        // The result depends only on property values, never on object identity.
        return result
    }

    /**
     * Emits every property into the parcel in the fixed order the parcel read consumes. No names
     * or counts are written for the object's own properties, so the layout is defined entirely by
     * this sequence. Any property added here must be read back at the same position in read, or
     * every value after it will be misread.
     */
    public override fun write(`object`: Any, parcel: Parcel) {
        val `object`: DownloadableContent = `object` as DownloadableContent
        val map = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(`object`.tech_3d_available)
        parcel.writeBoolean(`object`.tech_3d_available_all)
        // Arrays and nested objects are written through Serializer with their element class, the
        // same class the matching read passes.
        Serializer.writeArray(parcel, `object`.additional_data, AdditionalDataInfo::class.java)
        parcel.writeBoolean(`object`.allow_download)
        parcel.writeString(`object`.badgeName)
        parcel.writeString(`object`.best_watch_before)
        Serializer.writeIntArray(parcel, `object`.categories)
        Serializer.writeEnumArray(parcel, `object`.content_paid_types)
        parcel.writeInt(`object`.country)
        parcel.writeString(`object`.description)
        parcel.writeBoolean(`object`.drmOnly)
        parcel.writeString(`object`.duration)
        parcel.writeInt(`object`.duration_minutes)
        parcel.writeBoolean(`object`.tech_dv_available)
        parcel.writeBoolean(`object`.tech_dv_available_all)
        parcel.writeInt(`object`.episode_count)
        // Single nested object, paired with Serializer.read at the same position.
        Serializer.write(parcel, `object`.extra_properties, ExtraProperties::class.java)
        parcel.writeBoolean(`object`.fake)
        parcel.writeBoolean(`object`.tech_full_hd_available)
        parcel.writeBoolean(`object`.tech_full_hd_available_all)
        Serializer.writeIntArray(parcel, `object`.genres)
        parcel.writeBoolean(`object`.tech_5_1_available)
        parcel.writeBoolean(`object`.has_awards)
        parcel.writeBoolean(`object`.has_creators)
        parcel.writeBoolean(`object`.has_reviews)
        parcel.writeBoolean(`object`.tech_hd_available)
        parcel.writeBoolean(`object`.tech_hd_available_all)
        parcel.writeBoolean(`object`.tech_hdr_available)
        parcel.writeBoolean(`object`.tech_hdr_available_all)
        parcel.writeBoolean(`object`.tech_hdr_plus_available)
        parcel.writeBoolean(`object`.tech_hdr_plus_available_all)
        parcel.writeString(`object`.hru)
        parcel.writeInt(`object`.id)
        parcel.writeFloat(`object`.imdb_rating)
        parcel.writeString(`object`.ivi_pseudo_release_date)
        parcel.writeFloat(`object`.ivi_rating_10)
        parcel.writeString(`object`.ivi_release_date)
        Serializer.write(parcel, `object`.ivi_release_info, ReleaseInfo::class.java)
        parcel.writeInt(`object`.kind)
        parcel.writeFloat(`object`.kp_rating)
        Serializer.writeArray(parcel, `object`.localizations, DescriptorLocalization::class.java)
        Serializer.writeArray(parcel, `object`.poster_originals, Image::class.java)
        parcel.writeBoolean(`object`.preorderable)
        Serializer.writeArray(parcel, `object`.preview, Image::class.java)
        Serializer.write(parcel, `object`.productOptions, ProductOptions::class.java)
        Serializer.writeArray(parcel, `object`.promo_images, PromoImage::class.java)
        Serializer.writeArray(parcel, `object`.properties, Property::class.java)
        parcel.writeInt(`object`.purchased_seasons_count)
        Serializer.write(parcel, `object`.rating, Rating::class.java)
        Serializer.writeIntArray(parcel, `object`.replicas)
        Serializer.writeArray(parcel, `object`.replicasProductOptions, ProductOptions::class.java)
        // restrict is written as a plain int at this position, and read takes it back with
        // readInt.
        parcel.writeInt(`object`.restrict)
        Serializer.writeArray(parcel, `object`.seasons, SeasonExtraInfo::class.java)
        parcel.writeString(`object`.share_link)
        Serializer.writeArray(parcel, `object`.shields, ContentShield::class.java)
        parcel.writeString(`object`.short_description)
        Serializer.writeArray(parcel, `object`.subscription_names, SubscriptionName::class.java)
        Serializer.writeArray(parcel, `object`.subtitles, Subtitle::class.java)
        parcel.writeString(`object`.synopsis)
        // synopsisId is also written as a plain int and read back with readInt.
        parcel.writeInt(`object`.synopsisId)
        Serializer.writeArray(parcel, `object`.thumb_originals, Image::class.java)
        parcel.writeString(`object`.title)
        Serializer.writeArray(parcel, `object`.title_image, Image::class.java)
        parcel.writeBoolean(`object`.tech_uhd_available)
        parcel.writeBoolean(`object`.tech_uhd_available_all)
        parcel.writeBoolean(`object`.unavailable_on_current_subsite)
        parcel.writeBoolean(`object`.used_to_be_paid)
        parcel.writeInt(`object`.year)
        // Final value written. Anything appended after it must also be appended at the end of
        // read.
        Serializer.writeIntArray(parcel, `object`.years)
    }
}
