/*
 * Converts a LastWatchedVideo between four forms: a binary Parcel stream, JSON values handed over
 * one key at a time by a Jackson parser, a fresh copy made field by field, and a value identity
 * built from equals and hashCode. The two Parcel methods are a strict pair: write emits the fields
 * in one fixed order and the Parcel read method takes them back in that same order, so both must
 * change together. The JSON read method is called once per key and reports whether it knew that
 * key. getFieldsParameter returns the JSON keys and nested paths as a single string. equals and
 * hashCode walk the same fields, so objects that compare equal also hash alike.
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
import ru.valvonex.models.content.LastWatchedVideo
import ru.valvonex.models.content.Rating
import ru.valvonex.models.content.ReleaseInfo
import ru.valvonex.models.content.SeasonExtraInfo
import ru.valvonex.models.content.Subtitle
import ru.valvonex.models.promo.PromoImage

/**
 * Holds no state of its own. Each method takes the object to act on as Any and casts it to
 * LastWatchedVideo, so passing any other type fails with ClassCastException at that cast.
 */
class LastWatchedVideoObjectMap : ObjectMap<LastWatchedVideo> {
    /**
     * Fills an existing object from the parcel. No read call names the field it wants, so each
     * call takes whatever value comes next. The order here must therefore match write exactly. For
     * example, write emits two booleans and then the additional_data array, and this method reads
     * two booleans and then that array. Swapping two lines in either method would put later values
     * into the wrong fields.
     */
    override fun read(o: Any, parcel: Parcel) {
        val video = o as LastWatchedVideo
        video.tech_3d_available = parcel.readBoolean()
        video.tech_3d_available_all = parcel.readBoolean()
        // Object arrays name their element class here, and it must be the same class that write
        // passes to Serializer.writeArray for this slot. The untyped result is then cast back to a
        // nullable array.
        video.additional_data = Serializer.readArray(parcel, AdditionalDataInfo::class.java) as Array<AdditionalDataInfo?>?
        video.allow_download = parcel.readBoolean()
        video.badgeName = parcel.readString()
        video.best_watch_before = parcel.readString()
        // Int arrays use the dedicated readIntArray rather than readArray, which pairs with
        // writeIntArray at the same slot in write.
        video.categories = Serializer.readIntArray(parcel)
        video.compilation = Serializer.read(parcel, Compilation::class.java) as Compilation?
        video.content_paid_types = Serializer.readEnumArray(parcel, ContentPaidType::class.java) as Array<ContentPaidType?>?
        video.country = parcel.readInt()
        video.credits_begin_time = parcel.readInt()
        video.description = parcel.readString()
        video.drmOnly = parcel.readBoolean()
        video.duration = parcel.readString()
        video.duration_minutes = parcel.readInt()
        // The tech_dv flags sit right after duration_minutes because the slots follow the JSON key
        // names in sorted order, and their keys are dv_available and dv_available_all.
        video.tech_dv_available = parcel.readBoolean()
        video.tech_dv_available_all = parcel.readBoolean()
        video.episode = parcel.readInt()
        video.episode_count = parcel.readInt()
        // A single nested object goes through Serializer.read with its class, and it matches
        // Serializer.write for extra_properties in write.
        video.extra_properties = Serializer.read(parcel, ExtraProperties::class.java) as ExtraProperties?
        video.fake = parcel.readBoolean()
        video.finished = parcel.readBoolean()
        video.tech_full_hd_available = parcel.readBoolean()
        video.tech_full_hd_available_all = parcel.readBoolean()
        video.genres = Serializer.readIntArray(parcel)
        // tech_5_1_available fills the slot of the JSON key has_5_1. That is why it falls between
        // genres and has_awards rather than next to the other tech_ flags.
        video.tech_5_1_available = parcel.readBoolean()
        video.has_awards = parcel.readBoolean()
        video.has_creators = parcel.readBoolean()
        video.has_reviews = parcel.readBoolean()
        video.tech_hd_available = parcel.readBoolean()
        video.tech_hd_available_all = parcel.readBoolean()
        video.tech_hdr_available = parcel.readBoolean()
        video.tech_hdr_available_all = parcel.readBoolean()
        video.tech_hdr_plus_available = parcel.readBoolean()
        video.tech_hdr_plus_available_all = parcel.readBoolean()
        video.hru = parcel.readString()
        // id comes in the middle of the stream because slots follow sorted JSON keys: hru, then
        // id, then imdb_rating.
        video.id = parcel.readInt()
        // This is one of three float slots, together with ivi_rating_10 and kp_rating. Each pairs
        // with writeFloat in write, so it must not be read as an int.
        video.imdb_rating = parcel.readFloat()
        video.isVirtualSeason = parcel.readBoolean()
        video.ivi_pseudo_release_date = parcel.readString()
        video.ivi_rating_10 = parcel.readFloat()
        video.ivi_release_date = parcel.readString()
        video.ivi_release_info = Serializer.read(parcel, ReleaseInfo::class.java) as ReleaseInfo?
        video.kind = parcel.readInt()
        video.kp_rating = parcel.readFloat()
        video.localizations = Serializer.readArray(parcel, DescriptorLocalization::class.java) as Array<DescriptorLocalization?>?
        video.poster_originals = Serializer.readArray(parcel, Image::class.java) as Array<Image?>?
        video.preorderable = parcel.readBoolean()
        video.preview = Serializer.readArray(parcel, Image::class.java) as Array<Image?>?
        video.productOptions = Serializer.read(parcel, ProductOptions::class.java) as ProductOptions?
        video.promo_images = Serializer.readArray(parcel, PromoImage::class.java) as Array<PromoImage?>?
        video.properties = Serializer.readArray(parcel, Property::class.java) as Array<Property?>?
        video.purchased = parcel.readBoolean()
        video.purchased_seasons_count = parcel.readInt()
        video.rating = Serializer.read(parcel, Rating::class.java) as Rating?
        video.replicas = Serializer.readIntArray(parcel)
        video.replicasProductOptions = Serializer.readArray(parcel, ProductOptions::class.java) as Array<ProductOptions?>?
        video.restrict = parcel.readInt()
        video.season = parcel.readInt()
        video.seasonId = parcel.readInt()
        video.season_title = parcel.readString()
        video.seasons = Serializer.readArray(parcel, SeasonExtraInfo::class.java) as Array<SeasonExtraInfo?>?
        video.share_link = parcel.readString()
        video.shields = Serializer.readArray(parcel, ContentShield::class.java) as Array<ContentShield?>?
        video.short_description = parcel.readString()
        video.subscription_names = Serializer.readArray(parcel, SubscriptionName::class.java) as Array<SubscriptionName?>?
        video.subtitles = Serializer.readArray(parcel, Subtitle::class.java) as Array<Subtitle?>?
        video.synopsis = parcel.readString()
        video.synopsisId = parcel.readInt()
        // thumb_originals follows synopsisId because its JSON key is thumbs, and that key sorts
        // after synopsis_id.
        video.thumb_originals = Serializer.readArray(parcel, Image::class.java) as Array<Image?>?
        video.title = parcel.readString()
        video.title_image = Serializer.readArray(parcel, Image::class.java) as Array<Image?>?
        video.tech_uhd_available = parcel.readBoolean()
        video.tech_uhd_available_all = parcel.readBoolean()
        video.unavailable_on_current_subsite = parcel.readBoolean()
        video.used_to_be_paid = parcel.readBoolean()
        video.watch_date = parcel.readString()
        video.watch_percent = parcel.readInt()
        video.watch_time = parcel.readInt()
        video.year = parcel.readInt()
        // This is the last value consumed, and it pairs with the final writeIntArray for years in
        // write. A slot added after it would need a matching write at the same position.
        video.years = Serializer.readIntArray(parcel)
    }

    /**
     * Handles a single JSON key: s is the key name, and the parser sits on that key's value. It
     * stores the value in the matching field and returns true, or returns false for any key not
     * listed, leaving the object unchanged. Matching is exact and case-sensitive, so "seasonId",
     * "productOptions" and "replicasProductOptions" must arrive in camel case, while every other
     * key is snake case.
     */
    override fun read(s: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        val video = o as LastWatchedVideo
        when (s) {
            "compilation" -> {
                // Object-valued keys go through JacksonJsoner.readObject, which takes both the
                // parser and the node. Plain scalar keys read only from the parser.
                video.compilation = JacksonJsoner.readObject(parser, node, Compilation::class.java) as Compilation?
                return true
            }
            "hdr10_available_all" -> {
                // Several JSON names differ from the field names. hdr10_available_all fills
                // tech_hdr_available_all, and the hdr10plus, fullhd, hd, uhd, dv and 3d keys
                // likewise fill their tech_ fields. Search by both names when tracing one of these
                // flags.
                video.tech_hdr_available_all = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "duration" -> {
                // getValueAsString returns the current token as text. A string comes back
                // unchanged, a number or boolean comes back as its text (so 95 becomes "95"), and
                // a JSON null or the start of an object or array gives null.
                video.duration = parser.getValueAsString()
                return true
            }
            "purchased" -> {
                video.purchased = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "share_link" -> {
                video.share_link = parser.getValueAsString()
                return true
            }
            "description" -> {
                video.description = parser.getValueAsString()
                return true
            }
            "hdr10plus_available" -> {
                video.tech_hdr_plus_available = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "fullhd_available" -> {
                video.tech_full_hd_available = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "best_watch_before" -> {
                video.best_watch_before = parser.getValueAsString()
                return true
            }
            "extra_properties" -> {
                video.extra_properties = JacksonJsoner.readObject(parser, node, ExtraProperties::class.java) as ExtraProperties?
                return true
            }
            "ivi_release_date" -> {
                video.ivi_release_date = parser.getValueAsString()
                return true
            }
            "ivi_release_info" -> {
                video.ivi_release_info = JacksonJsoner.readObject(parser, node, ReleaseInfo::class.java) as ReleaseInfo?
                return true
            }
            "episode" -> {
                // Integer keys go through JacksonJsoner.tryParseInteger rather than a Jackson
                // getter, so what a non-numeric value yields is decided there, not in this method.
                video.episode = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "is_virtual_season" -> {
                video.isVirtualSeason = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "episode_count" -> {
                video.episode_count = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "subscription_names" -> {
                // Object arrays pass the parser, the node and the element class to readArray. The
                // untyped result is cast to a nullable array of that class.
                video.subscription_names = JacksonJsoner.readArray(parser, node, SubscriptionName::class.java) as Array<SubscriptionName?>?
                return true
            }
            "productOptions" -> {
                video.productOptions = JacksonJsoner.readObject(parser, node, ProductOptions::class.java) as ProductOptions?
                return true
            }
            "genres" -> {
                // Int arrays take only the parser, with no node and no class, unlike the object
                // arrays above.
                video.genres = JacksonJsoner.readIntArray(parser)
                return true
            }
            "credits_begin_time" -> {
                video.credits_begin_time = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "has_creators" -> {
                video.has_creators = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "hd_available" -> {
                video.tech_hd_available = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "uhd_available" -> {
                video.tech_uhd_available = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "rating" -> {
                video.rating = JacksonJsoner.readObject(parser, node, Rating::class.java) as Rating?
                return true
            }
            "properties" -> {
                video.properties = JacksonJsoner.readArray(parser, node, Property::class.java) as Array<Property?>?
                return true
            }
            "dv_available_all" -> {
                video.tech_dv_available_all = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "season" -> {
                video.season = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "season_title" -> {
                video.season_title = parser.getValueAsString()
                return true
            }
            "thumbs" -> {
                // The JSON key "thumbs" fills thumb_originals, and "posters" further down fills
                // poster_originals. The Parcel, clone, equals and hashCode methods use only the
                // field names.
                video.thumb_originals = JacksonJsoner.readArray(parser, node, Image::class.java) as Array<Image?>?
                return true
            }
            "unavailable_on_current_subsite" -> {
                video.unavailable_on_current_subsite = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "hdr10_available" -> {
                video.tech_hdr_available = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "kp_rating" -> {
                // kp_rating, ivi_rating_10 and imdb_rating are the only keys parsed as floats.
                video.kp_rating = JacksonJsoner.tryParseFloat(parser)
                return true
            }
            "finished" -> {
                video.finished = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "ivi_pseudo_release_date" -> {
                video.ivi_pseudo_release_date = parser.getValueAsString()
                return true
            }
            "uhd_available_all" -> {
                video.tech_uhd_available_all = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "drm_only" -> {
                video.drmOnly = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "replicas" -> {
                video.replicas = JacksonJsoner.readIntArray(parser)
                return true
            }
            "posters" -> {
                video.poster_originals = JacksonJsoner.readArray(parser, node, Image::class.java) as Array<Image?>?
                return true
            }
            "allow_download" -> {
                video.allow_download = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "restrict" -> {
                video.restrict = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "preview" -> {
                video.preview = JacksonJsoner.readArray(parser, node, Image::class.java) as Array<Image?>?
                return true
            }
            "hdr10plus_available_all" -> {
                video.tech_hdr_plus_available_all = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "short_description" -> {
                video.short_description = parser.getValueAsString()
                return true
            }
            "content_paid_types" -> {
                // Enum arrays use readEnumArray, which takes the enum class but no node.
                video.content_paid_types = JacksonJsoner.readEnumArray(parser, ContentPaidType::class.java) as Array<ContentPaidType?>?
                return true
            }
            "preorderable" -> {
                video.preorderable = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "additional_data" -> {
                video.additional_data = JacksonJsoner.readArray(parser, node, AdditionalDataInfo::class.java) as Array<AdditionalDataInfo?>?
                return true
            }
            "watch_date" -> {
                video.watch_date = parser.getValueAsString()
                return true
            }
            "watch_time" -> {
                video.watch_time = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "purchased_seasons_count" -> {
                video.purchased_seasons_count = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "hd_available_all" -> {
                video.tech_hd_available_all = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "id" -> {
                video.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "hru" -> {
                video.hru = parser.getValueAsString()
                return true
            }
            "fake" -> {
                video.fake = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "kind" -> {
                video.kind = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "year" -> {
                video.year = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "title" -> {
                video.title = parser.getValueAsString()
                return true
            }
            "years" -> {
                video.years = JacksonJsoner.readIntArray(parser)
                return true
            }
            "synopsis_id" -> {
                // synopsis_id maps to synopsisId. In the same way, is_virtual_season, drm_only and
                // badge_name map to camel-case fields.
                video.synopsisId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "replicasProductOptions" -> {
                video.replicasProductOptions = JacksonJsoner.readArray(parser, node, ProductOptions::class.java) as Array<ProductOptions?>?
                return true
            }
            "promo_images" -> {
                video.promo_images = JacksonJsoner.readArray(parser, node, PromoImage::class.java) as Array<PromoImage?>?
                return true
            }
            "duration_minutes" -> {
                video.duration_minutes = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "dv_available" -> {
                video.tech_dv_available = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "subtitles" -> {
                video.subtitles = JacksonJsoner.readArray(parser, node, Subtitle::class.java) as Array<Subtitle?>?
                return true
            }
            "localizations" -> {
                video.localizations = JacksonJsoner.readArray(parser, node, DescriptorLocalization::class.java) as Array<DescriptorLocalization?>?
                return true
            }
            "has_5_1" -> {
                video.tech_5_1_available = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "ivi_rating_10" -> {
                video.ivi_rating_10 = JacksonJsoner.tryParseFloat(parser)
                return true
            }
            "3d_available" -> {
                video.tech_3d_available = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "imdb_rating" -> {
                video.imdb_rating = JacksonJsoner.tryParseFloat(parser)
                return true
            }
            "title_image" -> {
                video.title_image = JacksonJsoner.readArray(parser, node, Image::class.java) as Array<Image?>?
                return true
            }
            "seasonId" -> {
                video.seasonId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "country" -> {
                video.country = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "fullhd_available_all" -> {
                video.tech_full_hd_available_all = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "badge_name" -> {
                video.badgeName = parser.getValueAsString()
                return true
            }
            "3d_available_all" -> {
                video.tech_3d_available_all = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "categories" -> {
                video.categories = JacksonJsoner.readIntArray(parser)
                return true
            }
            "watch_percent" -> {
                video.watch_percent = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "used_to_be_paid" -> {
                video.used_to_be_paid = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "has_awards" -> {
                video.has_awards = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "synopsis" -> {
                video.synopsis = parser.getValueAsString()
                return true
            }
            "seasons" -> {
                video.seasons = JacksonJsoner.readArray(parser, node, SeasonExtraInfo::class.java) as Array<SeasonExtraInfo?>?
                return true
            }
            "has_reviews" -> {
                video.has_reviews = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "shields" -> {
                video.shields = JacksonJsoner.readArray(parser, node, ContentShield::class.java) as Array<ContentShield?>?
                return true
            }
        }
        // Reached only when no branch matched. Each branch returns true on its own, so a new
        // branch that leaves out its return would store the value and still fall through to false.
        return false
    }

    /**
     * Builds a new object and copies each field handled here. Primitives and strings are assigned
     * directly, and since strings are immutable, neither copy can change the other through them.
     * Int arrays get new storage through copyOf. Nested objects and object arrays go through
     * Copier.
     */
    override fun clone(o: Any): Any {
        val video = o as LastWatchedVideo
        // The copy starts from a default-constructed object. Each field this map handles is then
        // overwritten, so only fields outside this list keep their constructor defaults.
        val video1 = LastWatchedVideo()
        video1.tech_3d_available = video.tech_3d_available
        video1.tech_3d_available_all = video.tech_3d_available_all
        video1.additional_data = Copier.cloneArray(video.additional_data, AdditionalDataInfo::class.java) as Array<AdditionalDataInfo?>?
        video1.allow_download = video.allow_download
        video1.badgeName = video.badgeName
        video1.best_watch_before = video.best_watch_before
        // copyOf makes a new array of the same length. The ?. keeps a null array null instead of
        // producing an empty one, which matters because equals and hashCode treat the two
        // differently.
        video1.categories = video.categories?.copyOf()
        // cloneObject takes the class first and the value second, which is the reverse of
        // cloneArray's argument order just above.
        video1.compilation = Copier.cloneObject(Compilation::class.java, video.compilation) as Compilation?
        video1.content_paid_types = Copier.cloneArray(video.content_paid_types, ContentPaidType::class.java) as Array<ContentPaidType?>?
        video1.country = video.country
        video1.credits_begin_time = video.credits_begin_time
        video1.description = video.description
        video1.drmOnly = video.drmOnly
        video1.duration = video.duration
        video1.duration_minutes = video.duration_minutes
        video1.tech_dv_available = video.tech_dv_available
        video1.tech_dv_available_all = video.tech_dv_available_all
        video1.episode = video.episode
        video1.episode_count = video.episode_count
        video1.extra_properties = Copier.cloneObject(ExtraProperties::class.java, video.extra_properties) as ExtraProperties?
        video1.fake = video.fake
        video1.finished = video.finished
        video1.tech_full_hd_available = video.tech_full_hd_available
        video1.tech_full_hd_available_all = video.tech_full_hd_available_all
        video1.genres = video.genres?.copyOf()
        video1.tech_5_1_available = video.tech_5_1_available
        video1.has_awards = video.has_awards
        video1.has_creators = video.has_creators
        video1.has_reviews = video.has_reviews
        video1.tech_hd_available = video.tech_hd_available
        video1.tech_hd_available_all = video.tech_hd_available_all
        video1.tech_hdr_available = video.tech_hdr_available
        video1.tech_hdr_available_all = video.tech_hdr_available_all
        video1.tech_hdr_plus_available = video.tech_hdr_plus_available
        video1.tech_hdr_plus_available_all = video.tech_hdr_plus_available_all
        video1.hru = video.hru
        video1.id = video.id
        video1.imdb_rating = video.imdb_rating
        video1.isVirtualSeason = video.isVirtualSeason
        video1.ivi_pseudo_release_date = video.ivi_pseudo_release_date
        video1.ivi_rating_10 = video.ivi_rating_10
        video1.ivi_release_date = video.ivi_release_date
        video1.ivi_release_info = Copier.cloneObject(ReleaseInfo::class.java, video.ivi_release_info) as ReleaseInfo?
        video1.kind = video.kind
        video1.kp_rating = video.kp_rating
        video1.localizations = Copier.cloneArray(video.localizations, DescriptorLocalization::class.java) as Array<DescriptorLocalization?>?
        video1.poster_originals = Copier.cloneArray(video.poster_originals, Image::class.java) as Array<Image?>?
        video1.preorderable = video.preorderable
        video1.preview = Copier.cloneArray(video.preview, Image::class.java) as Array<Image?>?
        video1.productOptions = Copier.cloneObject(ProductOptions::class.java, video.productOptions) as ProductOptions?
        video1.promo_images = Copier.cloneArray(video.promo_images, PromoImage::class.java) as Array<PromoImage?>?
        video1.properties = Copier.cloneArray(video.properties, Property::class.java) as Array<Property?>?
        video1.purchased = video.purchased
        video1.purchased_seasons_count = video.purchased_seasons_count
        video1.rating = Copier.cloneObject(Rating::class.java, video.rating) as Rating?
        video1.replicas = video.replicas?.copyOf()
        video1.replicasProductOptions = Copier.cloneArray(video.replicasProductOptions, ProductOptions::class.java) as Array<ProductOptions?>?
        video1.restrict = Copier.cloneObject(Int::class.javaObjectType, video.restrict) as Int?
        video1.season = video.season
        video1.seasonId = video.seasonId
        video1.season_title = video.season_title
        video1.seasons = Copier.cloneArray(video.seasons, SeasonExtraInfo::class.java) as Array<SeasonExtraInfo?>?
        video1.share_link = video.share_link
        video1.shields = Copier.cloneArray(video.shields, ContentShield::class.java) as Array<ContentShield?>?
        video1.short_description = video.short_description
        video1.subscription_names = Copier.cloneArray(video.subscription_names, SubscriptionName::class.java) as Array<SubscriptionName?>?
        video1.subtitles = Copier.cloneArray(video.subtitles, Subtitle::class.java) as Array<Subtitle?>?
        video1.synopsis = video.synopsis
        video1.synopsisId = Copier.cloneObject(Int::class.javaObjectType, video.synopsisId) as Int?
        video1.thumb_originals = Copier.cloneArray(video.thumb_originals, Image::class.java) as Array<Image?>?
        video1.title = video.title
        video1.title_image = Copier.cloneArray(video.title_image, Image::class.java) as Array<Image?>?
        video1.tech_uhd_available = video.tech_uhd_available
        video1.tech_uhd_available_all = video.tech_uhd_available_all
        video1.unavailable_on_current_subsite = video.unavailable_on_current_subsite
        video1.used_to_be_paid = video.used_to_be_paid
        video1.watch_date = video.watch_date
        video1.watch_percent = video.watch_percent
        video1.watch_time = video.watch_time
        video1.year = video.year
        video1.years = video.years?.copyOf()
        return video1
    }

    /**
     * Sets no fields; the result keeps whatever values LastWatchedVideo's no-argument constructor
     * gives.
     */
    override fun create(): Any {
        return LastWatchedVideo()
    }

    /**
     * Returns an array of i null slots typed as LastWatchedVideo. A negative i throws
     * NegativeArraySizeException.
     */
    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<LastWatchedVideo>(i)
    }

    /**
     * Compares the two objects field by field, in the same sorted order as write, and stops at the
     * first mismatch because && short-circuits. Object fields use Objects.equals, so two nulls
     * match and a null never matches a non-null value. Arrays use Arrays.equals, which checks the
     * length and then each element in order with that element's equals. So [a, b] and [b, a]
     * differ, and a null array differs from an empty one.
     */
    override fun equals(value: BaseValue, o: Any): Boolean {
        val video = value as LastWatchedVideo
        val video1 = o as LastWatchedVideo
        // Float fields use ==, which compares the numbers, so 0.0 and -0.0 count as equal. Both
        // also truncate to 0 in hashCode, so this case still hashes alike.
        return video.tech_3d_available == video1.tech_3d_available
                && video.tech_3d_available_all == video1.tech_3d_available_all
                && Arrays.equals(video.additional_data, video1.additional_data)
                && video.allow_download == video1.allow_download && Objects.equals(video.badgeName, video1.badgeName)
                && Objects.equals(video.best_watch_before, video1.best_watch_before)
                && Arrays.equals(video.categories, video1.categories)
                && Objects.equals(video.compilation, video1.compilation)
                && Arrays.equals(video.content_paid_types, video1.content_paid_types) && video.country == video1.country
                && video.credits_begin_time == video1.credits_begin_time
                && Objects.equals(video.description, video1.description) && video.drmOnly == video1.drmOnly
                && Objects.equals(video.duration, video1.duration) && video.duration_minutes == video1.duration_minutes
                && video.tech_dv_available == video1.tech_dv_available
                && video.tech_dv_available_all == video1.tech_dv_available_all && video.episode == video1.episode
                && video.episode_count == video1.episode_count
                && Objects.equals(video.extra_properties, video1.extra_properties) && video.fake == video1.fake
                && video.finished == video1.finished && video.tech_full_hd_available == video1.tech_full_hd_available
                && video.tech_full_hd_available_all == video1.tech_full_hd_available_all
                && Arrays.equals(video.genres, video1.genres) && video.tech_5_1_available == video1.tech_5_1_available
                && video.has_awards == video1.has_awards && video.has_creators == video1.has_creators
                && video.has_reviews == video1.has_reviews && video.tech_hd_available == video1.tech_hd_available
                && video.tech_hd_available_all == video1.tech_hd_available_all
                && video.tech_hdr_available == video1.tech_hdr_available
                && video.tech_hdr_available_all == video1.tech_hdr_available_all
                && video.tech_hdr_plus_available == video1.tech_hdr_plus_available
                && video.tech_hdr_plus_available_all == video1.tech_hdr_plus_available_all
                && Objects.equals(video.hru, video1.hru) && video.id == video1.id
                && video.imdb_rating == video1.imdb_rating && video.isVirtualSeason == video1.isVirtualSeason
                && Objects.equals(video.ivi_pseudo_release_date, video1.ivi_pseudo_release_date)
                && video.ivi_rating_10 == video1.ivi_rating_10
                && Objects.equals(video.ivi_release_date, video1.ivi_release_date)
                && Objects.equals(video.ivi_release_info, video1.ivi_release_info) && video.kind == video1.kind
                && video.kp_rating == video1.kp_rating && Arrays.equals(video.localizations, video1.localizations)
                && Arrays.equals(video.poster_originals, video1.poster_originals)
                && video.preorderable == video1.preorderable && Arrays.equals(video.preview, video1.preview)
                && Objects.equals(video.productOptions, video1.productOptions)
                && Arrays.equals(video.promo_images, video1.promo_images)
                && Arrays.equals(video.properties, video1.properties) && video.purchased == video1.purchased
                && video.purchased_seasons_count == video1.purchased_seasons_count
                && Objects.equals(video.rating, video1.rating) && Arrays.equals(video.replicas, video1.replicas)
                && Arrays.equals(video.replicasProductOptions, video1.replicasProductOptions)
                && Objects.equals(video.restrict, video1.restrict) && video.season == video1.season
                && video.seasonId == video1.seasonId && Objects.equals(video.season_title, video1.season_title)
                && Arrays.equals(video.seasons, video1.seasons) && Objects.equals(video.share_link, video1.share_link)
                && Arrays.equals(video.shields, video1.shields)
                && Objects.equals(video.short_description, video1.short_description)
                && Arrays.equals(video.subscription_names, video1.subscription_names)
                && Arrays.equals(video.subtitles, video1.subtitles) && Objects.equals(video.synopsis, video1.synopsis)
                && Objects.equals(video.synopsisId, video1.synopsisId)
                && Arrays.equals(video.thumb_originals, video1.thumb_originals)
                && Objects.equals(video.title, video1.title) && Arrays.equals(video.title_image, video1.title_image)
                && video.tech_uhd_available == video1.tech_uhd_available
                && video.tech_uhd_available_all == video1.tech_uhd_available_all
                && video.unavailable_on_current_subsite == video1.unavailable_on_current_subsite
                && video.used_to_be_paid == video1.used_to_be_paid
                && Objects.equals(video.watch_date, video1.watch_date) && video.watch_percent == video1.watch_percent
                && video.watch_time == video1.watch_time && video.year == video1.year
                && Arrays.equals(video.years, video1.years)
    }

    /**
     * Returns a fixed literal. Nothing in this class computes or checks it, so changing the fields
     * handled here does not change it.
     */
    override fun getCurrentVersion(): Int {
        return 1252208626
    }

    /**
     * The string is comma-separated. Plain keys come first in sorted order, and each of them has a
     * branch in the JSON read method. After them come nested paths: dots lead into sub-objects,
     * and the last segment joins several leaf names with hyphens.
     */
    override fun getFieldsParameter(): String {
        // For example, "rating.ready.actors-director-main-pretty-story-votes" names six fields
        // under rating.ready, and "ivi_release_info.date_interval_max-date_interval_min" names two
        // fields under ivi_release_info.
        return "3d_available,3d_available_all,allow_download,badge_name,best_watch_before,categories,content_paid_types,country,credits_begin_time,description,drm_only,dv_available,dv_available_all,episode,episode_count,fake,fullhd_available,fullhd_available_all,genres,has_5_1,has_awards,has_creators,has_reviews,hd_available,hd_available_all,hdr10_available,hdr10_available_all,hdr10plus_available,hdr10plus_available_all,hru,id,imdb_rating,is_virtual_season,ivi_pseudo_release_date,ivi_rating_10,ivi_release_date,kind,kp_rating,preorderable,purchased,replicas,restrict,season,season_title,share_link,short_description,synopsis,synopsis_id,title,uhd_available,uhd_available_all,unavailable_on_current_subsite,used_to_be_paid,watch_date,watch_percent,watch_time,year,years,additional_data.additional_data_id-data_type-date_insert-is_paid-priority-title-use_for_background,additional_data.localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted,additional_data.localizations.localization_type.description-id-short_title-title,additional_data.localizations.localization_type.lang.id-name-selfname-title,additional_data.localizations.markers.finish-start-type,additional_data.localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title,additional_data.localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url,additional_data.localizations.storyboard.content_format-height-id-url-width,additional_data.localizations.subtitles.available-comment-force-id-restricted-url,additional_data.localizations.subtitles.localization_type.description-id-short_title-title,additional_data.localizations.subtitles.localization_type.lang.id-name-selfname-title,additional_data.localizations.subtitles.subtitle_type.description-id-short_title-title,additional_data.localizations.subtitles.subtitle_type.lang.id-name-selfname-title,additional_data.preview.content_format-id-url,compilation.episode_count-hru-id-title,compilation.seasons.allow_download-content_paid_types-downloadable-episode_count-fake-isDrmOnly-max_episode-min_episode-number-purchasable-purchased-season_id-title-used_to_be_paid,compilation.seasons.ivi_release_info.date_interval_max-date_interval_min,extra_properties.creative_background_left-creative_background_right-creative_logo-fading_series-fading_series_creative_description-fading_series_creative_title-fading_thumbnail_overlay-future_avod-future_est-future_svod-soon_ivi,ivi_release_info.date_interval_max-date_interval_min,localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted,localizations.localization_type.description-id-short_title-title,localizations.localization_type.lang.id-name-selfname-title,localizations.markers.finish-start-type,localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title,localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url,localizations.storyboard.content_format-height-id-url-width,localizations.subtitles.available-comment-force-id-restricted-url,localizations.subtitles.localization_type.description-id-short_title-title,localizations.subtitles.localization_type.lang.id-name-selfname-title,localizations.subtitles.subtitle_type.description-id-short_title-title,localizations.subtitles.subtitle_type.lang.id-name-selfname-title,posters.content_format-id-path-type-url,preview.content_format-id-path-type-url,promo_images.content_format-id-url,properties.property-property_id-value-value_id,rating.ready.actors-director-main-pretty-story-votes,seasons.allow_download-content_paid_types-downloadable-episode_count-fake-isDrmOnly-max_episode-min_episode-number-purchasable-purchased-season_id-title-used_to_be_paid,seasons.ivi_release_info.date_interval_max-date_interval_min,shields.color-ds_style-icon-id-name-place-short_name-type,subscription_names.brand-id-name-style,subtitles.available-comment-force-id-restricted-url,subtitles.localization_type.description-id-short_title-title,subtitles.localization_type.lang.id-name-selfname-title,subtitles.subtitle_type.description-id-short_title-title,subtitles.subtitle_type.lang.id-name-selfname-title,thumbs.content_format-id-path-type-url,title_image.content_format-id-path-type-url"
    }

    // Fields are combined in declaration order with the usual 31 multiplier; floats are truncated to int
    override fun hashCode(value: BaseValue): Int {
        // A null object field adds 0 through Objects.hashCode, and a null array adds 0 through
        // Arrays.hashCode. An empty array adds 1 instead, which agrees with equals treating null
        // and empty arrays as different.
        val video = value as LastWatchedVideo
        var result = 1
        // On the JVM, a true boolean contributes 1231 and a false one 1237. With both 3D flags
        // true, the first two steps give 1*31 + 1231 = 1262, then 1262*31 + 1231 = 40353.
        result = result * 31 + video.tech_3d_available.hashCode()
        result = result * 31 + video.tech_3d_available_all.hashCode()
        result = result * 31 + Arrays.hashCode(video.additional_data)
        result = result * 31 + video.allow_download.hashCode()
        result = result * 31 + Objects.hashCode(video.badgeName)
        result = result * 31 + Objects.hashCode(video.best_watch_before)
        result = result * 31 + Arrays.hashCode(video.categories)
        result = result * 31 + Objects.hashCode(video.compilation)
        result = result * 31 + Arrays.hashCode(video.content_paid_types)
        // Int fields add their raw value. When the running product goes past Int range it wraps
        // around silently rather than throwing.
        result = result * 31 + video.country
        result = result * 31 + video.credits_begin_time
        result = result * 31 + Objects.hashCode(video.description)
        result = result * 31 + video.drmOnly.hashCode()
        result = result * 31 + Objects.hashCode(video.duration)
        result = result * 31 + video.duration_minutes
        result = result * 31 + video.tech_dv_available.hashCode()
        result = result * 31 + video.tech_dv_available_all.hashCode()
        result = result * 31 + video.episode
        result = result * 31 + video.episode_count
        result = result * 31 + Objects.hashCode(video.extra_properties)
        result = result * 31 + video.fake.hashCode()
        result = result * 31 + video.finished.hashCode()
        result = result * 31 + video.tech_full_hd_available.hashCode()
        result = result * 31 + video.tech_full_hd_available_all.hashCode()
        result = result * 31 + Arrays.hashCode(video.genres)
        result = result * 31 + video.tech_5_1_available.hashCode()
        result = result * 31 + video.has_awards.hashCode()
        result = result * 31 + video.has_creators.hashCode()
        result = result * 31 + video.has_reviews.hashCode()
        result = result * 31 + video.tech_hd_available.hashCode()
        result = result * 31 + video.tech_hd_available_all.hashCode()
        result = result * 31 + video.tech_hdr_available.hashCode()
        result = result * 31 + video.tech_hdr_available_all.hashCode()
        result = result * 31 + video.tech_hdr_plus_available.hashCode()
        result = result * 31 + video.tech_hdr_plus_available_all.hashCode()
        result = result * 31 + Objects.hashCode(video.hru)
        result = result * 31 + video.id
        // Truncation toward zero means 7.9 and 7.2 both add 7, and -0.5 adds 0. Different ratings
        // can therefore collide, but values that compare equal in equals always add the same
        // amount.
        result = result * 31 + video.imdb_rating.toInt()
        result = result * 31 + video.isVirtualSeason.hashCode()
        result = result * 31 + Objects.hashCode(video.ivi_pseudo_release_date)
        result = result * 31 + video.ivi_rating_10.toInt()
        result = result * 31 + Objects.hashCode(video.ivi_release_date)
        result = result * 31 + Objects.hashCode(video.ivi_release_info)
        result = result * 31 + video.kind
        result = result * 31 + video.kp_rating.toInt()
        result = result * 31 + Arrays.hashCode(video.localizations)
        result = result * 31 + Arrays.hashCode(video.poster_originals)
        result = result * 31 + video.preorderable.hashCode()
        result = result * 31 + Arrays.hashCode(video.preview)
        result = result * 31 + Objects.hashCode(video.productOptions)
        result = result * 31 + Arrays.hashCode(video.promo_images)
        result = result * 31 + Arrays.hashCode(video.properties)
        result = result * 31 + video.purchased.hashCode()
        result = result * 31 + video.purchased_seasons_count
        result = result * 31 + Objects.hashCode(video.rating)
        result = result * 31 + Arrays.hashCode(video.replicas)
        result = result * 31 + Arrays.hashCode(video.replicasProductOptions)
        result = result * 31 + Objects.hashCode(video.restrict)
        result = result * 31 + video.season
        result = result * 31 + video.seasonId
        result = result * 31 + Objects.hashCode(video.season_title)
        result = result * 31 + Arrays.hashCode(video.seasons)
        result = result * 31 + Objects.hashCode(video.share_link)
        result = result * 31 + Arrays.hashCode(video.shields)
        result = result * 31 + Objects.hashCode(video.short_description)
        result = result * 31 + Arrays.hashCode(video.subscription_names)
        result = result * 31 + Arrays.hashCode(video.subtitles)
        result = result * 31 + Objects.hashCode(video.synopsis)
        result = result * 31 + Objects.hashCode(video.synopsisId)
        result = result * 31 + Arrays.hashCode(video.thumb_originals)
        result = result * 31 + Objects.hashCode(video.title)
        result = result * 31 + Arrays.hashCode(video.title_image)
        result = result * 31 + video.tech_uhd_available.hashCode()
        result = result * 31 + video.tech_uhd_available_all.hashCode()
        result = result * 31 + video.unavailable_on_current_subsite.hashCode()
        result = result * 31 + video.used_to_be_paid.hashCode()
        result = result * 31 + Objects.hashCode(video.watch_date)
        result = result * 31 + video.watch_percent
        result = result * 31 + video.watch_time
        result = result * 31 + video.year
        result = result * 31 + Arrays.hashCode(video.years)
        // A field hashed here must also be compared in equals. Otherwise, two objects that equals
        // treats as equal could still get different hashes.
        return result
    }

    /**
     * Emits the fields in the order of their sorted JSON keys. The Parcel read method must take
     * them back in exactly this order, using the matching kind of call at each slot; for example,
     * writeFloat for imdb_rating pairs with readFloat.
     */
    override fun write(o: Any, parcel: Parcel) {
        val video = o as LastWatchedVideo
        parcel.writeBoolean(video.tech_3d_available)
        parcel.writeBoolean(video.tech_3d_available_all)
        // Object arrays pass their element class here. The read side names the same class for this
        // slot, AdditionalDataInfo in this case.
        Serializer.writeArray(parcel, video.additional_data, AdditionalDataInfo::class.java)
        parcel.writeBoolean(video.allow_download)
        parcel.writeString(video.badgeName)
        parcel.writeString(video.best_watch_before)
        Serializer.writeIntArray(parcel, video.categories)
        Serializer.write(parcel, video.compilation, Compilation::class.java)
        // writeEnumArray takes no class argument, while the matching readEnumArray on the read
        // side names ContentPaidType::class.java.
        Serializer.writeEnumArray(parcel, video.content_paid_types)
        parcel.writeInt(video.country)
        parcel.writeInt(video.credits_begin_time)
        parcel.writeString(video.description)
        parcel.writeBoolean(video.drmOnly)
        parcel.writeString(video.duration)
        parcel.writeInt(video.duration_minutes)
        parcel.writeBoolean(video.tech_dv_available)
        parcel.writeBoolean(video.tech_dv_available_all)
        parcel.writeInt(video.episode)
        parcel.writeInt(video.episode_count)
        Serializer.write(parcel, video.extra_properties, ExtraProperties::class.java)
        parcel.writeBoolean(video.fake)
        parcel.writeBoolean(video.finished)
        parcel.writeBoolean(video.tech_full_hd_available)
        parcel.writeBoolean(video.tech_full_hd_available_all)
        Serializer.writeIntArray(parcel, video.genres)
        parcel.writeBoolean(video.tech_5_1_available)
        parcel.writeBoolean(video.has_awards)
        parcel.writeBoolean(video.has_creators)
        parcel.writeBoolean(video.has_reviews)
        parcel.writeBoolean(video.tech_hd_available)
        parcel.writeBoolean(video.tech_hd_available_all)
        parcel.writeBoolean(video.tech_hdr_available)
        parcel.writeBoolean(video.tech_hdr_available_all)
        parcel.writeBoolean(video.tech_hdr_plus_available)
        parcel.writeBoolean(video.tech_hdr_plus_available_all)
        parcel.writeString(video.hru)
        parcel.writeInt(video.id)
        // This is a float slot, as are ivi_rating_10 and kp_rating below. Writing any of them as
        // an int would break the pairing with readFloat.
        parcel.writeFloat(video.imdb_rating)
        parcel.writeBoolean(video.isVirtualSeason)
        parcel.writeString(video.ivi_pseudo_release_date)
        parcel.writeFloat(video.ivi_rating_10)
        parcel.writeString(video.ivi_release_date)
        Serializer.write(parcel, video.ivi_release_info, ReleaseInfo::class.java)
        parcel.writeInt(video.kind)
        parcel.writeFloat(video.kp_rating)
        Serializer.writeArray(parcel, video.localizations, DescriptorLocalization::class.java)
        Serializer.writeArray(parcel, video.poster_originals, Image::class.java)
        parcel.writeBoolean(video.preorderable)
        Serializer.writeArray(parcel, video.preview, Image::class.java)
        Serializer.write(parcel, video.productOptions, ProductOptions::class.java)
        Serializer.writeArray(parcel, video.promo_images, PromoImage::class.java)
        Serializer.writeArray(parcel, video.properties, Property::class.java)
        parcel.writeBoolean(video.purchased)
        parcel.writeInt(video.purchased_seasons_count)
        Serializer.write(parcel, video.rating, Rating::class.java)
        Serializer.writeIntArray(parcel, video.replicas)
        Serializer.writeArray(parcel, video.replicasProductOptions, ProductOptions::class.java)
        parcel.writeInt(video.restrict)
        parcel.writeInt(video.season)
        parcel.writeInt(video.seasonId)
        parcel.writeString(video.season_title)
        Serializer.writeArray(parcel, video.seasons, SeasonExtraInfo::class.java)
        parcel.writeString(video.share_link)
        Serializer.writeArray(parcel, video.shields, ContentShield::class.java)
        parcel.writeString(video.short_description)
        Serializer.writeArray(parcel, video.subscription_names, SubscriptionName::class.java)
        Serializer.writeArray(parcel, video.subtitles, Subtitle::class.java)
        parcel.writeString(video.synopsis)
        parcel.writeInt(video.synopsisId)
        Serializer.writeArray(parcel, video.thumb_originals, Image::class.java)
        parcel.writeString(video.title)
        Serializer.writeArray(parcel, video.title_image, Image::class.java)
        parcel.writeBoolean(video.tech_uhd_available)
        parcel.writeBoolean(video.tech_uhd_available_all)
        parcel.writeBoolean(video.unavailable_on_current_subsite)
        parcel.writeBoolean(video.used_to_be_paid)
        parcel.writeString(video.watch_date)
        parcel.writeInt(video.watch_percent)
        parcel.writeInt(video.watch_time)
        parcel.writeInt(video.year)
        // This is the last slot written, and it matches the final readIntArray for years. Anything
        // added after it needs a read at the same position.
        Serializer.writeIntArray(parcel, video.years)
    }
}
