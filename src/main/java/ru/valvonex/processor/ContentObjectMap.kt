/*
 * Converts a Content object to and from a flat binary Parcel, fills it from a JSON object one key
 * at a time, copies it, and compares and hashes it field by field. Each method that receives an
 * object casts it to Content and works only on that instance, because the class keeps no fields of
 * its own. The binary route is positional: write emits the fields in a fixed order and read(obj,
 * parcel) must consume them in exactly that order. Both read methods fill an existing instance in
 * place, such as one from create(). The Content fields are listed again in every route, so adding
 * or renaming a field means changing write, both read methods, clone, equals, hashCode and
 * getFieldsParameter together.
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
import ru.valvonex.models.billing.subscription.SubscriptionName
import ru.valvonex.models.content.AdditionalDataInfo
import ru.valvonex.models.content.Content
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
 * The overridden methods take Any or BaseValue and cast with as, so passing an object that is not
 * a Content throws ClassCastException at that cast instead of being ignored or returning false.
 */
class ContentObjectMap : ObjectMap<Content> {
    /**
     * Writes every Content field as one flat sequence with no names or tags. Booleans, ints,
     * floats and strings go straight to the parcel, while arrays and nested objects go through
     * Serializer. Only its position identifies a value, so the order of these statements is the
     * layout that read(obj, parcel) must mirror line for line.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val value = obj as Content
        // The two 3d flags take the first two slots. If a field is inserted anywhere in this list,
        // every later value shifts by one slot, and the reader would then, for example, take a
        // boolean from where it expects an int.
        parcel.writeBoolean(value.tech_3d_available)
        parcel.writeBoolean(value.tech_3d_available_all)
        // Object arrays pass their element class to Serializer.writeArray. The int-array and
        // enum-array writers take no class, and readArray on the other side gets the same element
        // class for the same slot.
        Serializer.writeArray(parcel, value.additional_data, AdditionalDataInfo::class.java)
        parcel.writeString(value.badgeName)
        parcel.writeString(value.best_watch_before)
        Serializer.writeIntArray(parcel, value.categories)
        // writeEnumArray takes no class here, but readEnumArray needs ContentPaidType::class.java
        // to rebuild the constants, so the reader carries the type information for this slot.
        Serializer.writeEnumArray(parcel, value.content_paid_types)
        parcel.writeInt(value.country)
        parcel.writeString(value.description)
        parcel.writeString(value.duration)
        // duration is a string and duration_minutes is an int in adjacent slots, so the reader
        // must keep readString and then readInt in this order.
        parcel.writeInt(value.duration_minutes)
        parcel.writeBoolean(value.tech_dv_available)
        parcel.writeBoolean(value.tech_dv_available_all)
        parcel.writeInt(value.episode_count)
        // A single nested object goes through Serializer.write rather than writeArray. The reader
        // must use the matching Serializer.read with the same class for this slot.
        Serializer.write(parcel, value.extra_properties, ExtraProperties::class.java)
        parcel.writeBoolean(value.fake)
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
        // Ratings are stored as floats at full precision. Only hashCode later narrows them to a
        // whole number.
        parcel.writeFloat(value.imdb_rating)
        parcel.writeString(value.ivi_pseudo_release_date)
        parcel.writeFloat(value.ivi_rating_10)
        parcel.writeString(value.ivi_release_date)
        Serializer.write(parcel, value.ivi_release_info, ReleaseInfo::class.java)
        parcel.writeInt(value.kind)
        parcel.writeFloat(value.kp_rating)
        Serializer.writeArray(parcel, value.localizations, DescriptorLocalization::class.java)
        // poster_originals, preview, thumb_originals and title_image all use Image as the element
        // class but sit in different slots. Swapping two of them in only one method would still
        // decode without error, yet their contents would be silently exchanged on read.
        Serializer.writeArray(parcel, value.poster_originals, Image::class.java)
        parcel.writeBoolean(value.preorderable)
        Serializer.writeArray(parcel, value.preview, Image::class.java)
        Serializer.writeArray(parcel, value.promo_images, PromoImage::class.java)
        Serializer.writeArray(parcel, value.properties, Property::class.java)
        parcel.writeInt(value.purchased_seasons_count)
        Serializer.write(parcel, value.rating, Rating::class.java)
        Serializer.writeIntArray(parcel, value.replicas)
        parcel.writeInt(value.restrict)
        Serializer.writeArray(parcel, value.seasons, SeasonExtraInfo::class.java)
        parcel.writeString(value.share_link)
        Serializer.writeArray(parcel, value.shields, ContentShield::class.java)
        parcel.writeString(value.short_description)
        Serializer.writeArray(parcel, value.subscription_names, SubscriptionName::class.java)
        Serializer.writeArray(parcel, value.subtitles, Subtitle::class.java)
        parcel.writeString(value.synopsis)
        // synopsis and synopsisId are written back to back, a string and then an int, and read
        // takes them as the same pair in the same order.
        parcel.writeInt(value.synopsisId)
        Serializer.writeArray(parcel, value.thumb_originals, Image::class.java)
        parcel.writeString(value.title)
        Serializer.writeArray(parcel, value.title_image, Image::class.java)
        parcel.writeBoolean(value.tech_uhd_available)
        parcel.writeBoolean(value.tech_uhd_available_all)
        parcel.writeBoolean(value.unavailable_on_current_subsite)
        parcel.writeBoolean(value.used_to_be_paid)
        parcel.writeInt(value.year)
        // This is the last slot of the layout, and read ends with the matching readIntArray for
        // years.
        Serializer.writeIntArray(parcel, value.years)
    }

    /**
     * Fills the given Content in place instead of returning a new one, so the caller supplies the
     * target. Each statement takes the next value in the order write produced it, and this method
     * makes no check of its own that the two stay aligned.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val value = obj as Content
        value.tech_3d_available = parcel.readBoolean()
        value.tech_3d_available_all = parcel.readBoolean()
        // The cast to a nullable array type passes a null from Serializer through unchanged.
        // Arrays are reified on the JVM, so a non-null result must really be an AdditionalDataInfo
        // array, or the cast throws ClassCastException.
        value.additional_data = Serializer.readArray(parcel, AdditionalDataInfo::class.java) as Array<AdditionalDataInfo>?
        value.badgeName = parcel.readString()
        value.best_watch_before = parcel.readString()
        value.categories = Serializer.readIntArray(parcel)
        // The enum class is passed only on this side because the reader must turn stored entries
        // back into ContentPaidType constants.
        value.content_paid_types = Serializer.readEnumArray(parcel, ContentPaidType::class.java) as Array<ContentPaidType>?
        value.country = parcel.readInt()
        value.description = parcel.readString()
        value.duration = parcel.readString()
        value.duration_minutes = parcel.readInt()
        value.tech_dv_available = parcel.readBoolean()
        value.tech_dv_available_all = parcel.readBoolean()
        value.episode_count = parcel.readInt()
        // An object written with Serializer.write is read back with Serializer.read and the same
        // class, and the nullable cast accepts a null result.
        value.extra_properties = Serializer.read(parcel, ExtraProperties::class.java) as ExtraProperties?
        value.fake = parcel.readBoolean()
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
        // id is read after hru and before imdb_rating, matching its slot in write. Its position
        // follows the layout, not its role as identifier.
        value.id = parcel.readInt()
        value.imdb_rating = parcel.readFloat()
        value.ivi_pseudo_release_date = parcel.readString()
        value.ivi_rating_10 = parcel.readFloat()
        value.ivi_release_date = parcel.readString()
        value.ivi_release_info = Serializer.read(parcel, ReleaseInfo::class.java) as ReleaseInfo?
        value.kind = parcel.readInt()
        value.kp_rating = parcel.readFloat()
        value.localizations = Serializer.readArray(parcel, DescriptorLocalization::class.java) as Array<DescriptorLocalization>?
        value.poster_originals = Serializer.readArray(parcel, Image::class.java) as Array<Image>?
        value.preorderable = parcel.readBoolean()
        value.preview = Serializer.readArray(parcel, Image::class.java) as Array<Image>?
        value.promo_images = Serializer.readArray(parcel, PromoImage::class.java) as Array<PromoImage>?
        value.properties = Serializer.readArray(parcel, Property::class.java) as Array<Property>?
        value.purchased_seasons_count = parcel.readInt()
        // rating comes back as a whole nested object through Serializer.read. The nested values
        // are restored by whatever handles Rating, not by this method.
        value.rating = Serializer.read(parcel, Rating::class.java) as Rating?
        value.replicas = Serializer.readIntArray(parcel)
        value.restrict = parcel.readInt()
        value.seasons = Serializer.readArray(parcel, SeasonExtraInfo::class.java) as Array<SeasonExtraInfo>?
        value.share_link = parcel.readString()
        value.shields = Serializer.readArray(parcel, ContentShield::class.java) as Array<ContentShield>?
        value.short_description = parcel.readString()
        value.subscription_names = Serializer.readArray(parcel, SubscriptionName::class.java) as Array<SubscriptionName>?
        value.subtitles = Serializer.readArray(parcel, Subtitle::class.java) as Array<Subtitle>?
        value.synopsis = parcel.readString()
        value.synopsisId = parcel.readInt()
        // thumb_originals returns in its write slot between synopsisId and title. In JSON this
        // field arrives under the key thumbs.
        value.thumb_originals = Serializer.readArray(parcel, Image::class.java) as Array<Image>?
        value.title = parcel.readString()
        value.title_image = Serializer.readArray(parcel, Image::class.java) as Array<Image>?
        value.tech_uhd_available = parcel.readBoolean()
        value.tech_uhd_available_all = parcel.readBoolean()
        value.unavailable_on_current_subsite = parcel.readBoolean()
        value.used_to_be_paid = parcel.readBoolean()
        value.year = parcel.readInt()
        // This is the final read. A field added to the end of write must be read here too, or its
        // bytes stay unread for whatever consumes the parcel next.
        value.years = Serializer.readIntArray(parcel)
    }

    /**
     * Handles one key of a Content JSON object. The parser must already be on that key's value,
     * because the scalar branches read the current token directly. A matching key stores the
     * parsed value and returns true. Any other key returns false and leaves obj untouched. Keys
     * are matched exactly, and several differ from the field names: for example, posters fills
     * poster_originals and has_5_1 fills tech_5_1_available.
     */
    override fun read(key: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val value = obj as Content
        when (key) {
            "3d_available" -> {
                // Booleans go through JacksonJsoner.tryParseBoolean, so the rule for tokens that
                // are not true or false lives there rather than in this branch.
                value.tech_3d_available = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "3d_available_all" -> {
                value.tech_3d_available_all = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "additional_data" -> {
                // Object arrays get both the parser and the node. The cast to a nullable array
                // type lets a null result through unchanged.
                value.additional_data = JacksonJsoner.readArray(parser, node, AdditionalDataInfo::class.java) as Array<AdditionalDataInfo>?
                return true
            }
            "posters" -> {
                // The key posters fills poster_originals. getFieldsParameter also spells it
                // posters, so a change to the key must be made in both places.
                value.poster_originals = JacksonJsoner.readArray(parser, node, Image::class.java) as Array<Image>?
                return true
            }
            "badge_name" -> {
                // Jackson's getValueAsString returns the text of a string token, the textual form
                // of a number or boolean token, and null for a JSON null, an object or an array.
                // badgeName can therefore become null here.
                value.badgeName = parser.getValueAsString()
                return true
            }
            "best_watch_before" -> {
                value.best_watch_before = parser.getValueAsString()
                return true
            }
            "categories" -> {
                // Int arrays are read with the parser alone, while object arrays and nested
                // objects also receive the node.
                value.categories = JacksonJsoner.readIntArray(parser)
                return true
            }
            "content_paid_types" -> {
                // The enum array needs ContentPaidType::class.java so that each JSON entry can be
                // matched to a constant inside JacksonJsoner.
                value.content_paid_types = JacksonJsoner.readEnumArray(parser, ContentPaidType::class.java) as Array<ContentPaidType>?
                return true
            }
            "country" -> {
                value.country = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "description" -> {
                value.description = parser.getValueAsString()
                return true
            }
            "duration" -> {
                value.duration = parser.getValueAsString()
                return true
            }
            "duration_minutes" -> {
                value.duration_minutes = JacksonJsoner.tryParseInteger(parser)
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
            "episode_count" -> {
                value.episode_count = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "extra_properties" -> {
                // A single nested object uses readObject, while lists use readArray. The JSON
                // shape for each key has to match the reader chosen here.
                value.extra_properties = JacksonJsoner.readObject(parser, node, ExtraProperties::class.java) as ExtraProperties?
                return true
            }
            "fake" -> {
                value.fake = JacksonJsoner.tryParseBoolean(parser)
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
                // has_5_1 is the one sound flag, and it fills tech_5_1_available. It has no _all
                // partner, unlike the video flags around it.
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
                // The JSON keys hdr10_available and hdr10plus_available keep the 10 that the field
                // names tech_hdr_available and tech_hdr_plus_available leave out. Each has its own
                // _all key as well.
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
                // Ratings are parsed as floats, which keeps decimals such as 7.9 that hashCode
                // later truncates to 7.
                value.imdb_rating = JacksonJsoner.tryParseFloat(parser)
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
                value.ivi_release_info = JacksonJsoner.readObject(parser, node, ReleaseInfo::class.java) as ReleaseInfo?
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
                // localizations is read as a DescriptorLocalization array. Its nested keys, such
                // as qualities and subtitles, appear under the localizations prefix in
                // getFieldsParameter.
                value.localizations = JacksonJsoner.readArray(parser, node, DescriptorLocalization::class.java) as Array<DescriptorLocalization>?
                return true
            }
            "preorderable" -> {
                value.preorderable = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "preview" -> {
                value.preview = JacksonJsoner.readArray(parser, node, Image::class.java) as Array<Image>?
                return true
            }
            "promo_images" -> {
                value.promo_images = JacksonJsoner.readArray(parser, node, PromoImage::class.java) as Array<PromoImage>?
                return true
            }
            "properties" -> {
                value.properties = JacksonJsoner.readArray(parser, node, Property::class.java) as Array<Property>?
                return true
            }
            "purchased_seasons_count" -> {
                value.purchased_seasons_count = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "rating" -> {
                value.rating = JacksonJsoner.readObject(parser, node, Rating::class.java) as Rating?
                return true
            }
            "replicas" -> {
                value.replicas = JacksonJsoner.readIntArray(parser)
                return true
            }
            "restrict" -> {
                value.restrict = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "seasons" -> {
                value.seasons = JacksonJsoner.readArray(parser, node, SeasonExtraInfo::class.java) as Array<SeasonExtraInfo>?
                return true
            }
            "share_link" -> {
                value.share_link = parser.getValueAsString()
                return true
            }
            "shields" -> {
                value.shields = JacksonJsoner.readArray(parser, node, ContentShield::class.java) as Array<ContentShield>?
                return true
            }
            "short_description" -> {
                value.short_description = parser.getValueAsString()
                return true
            }
            "subscription_names" -> {
                value.subscription_names = JacksonJsoner.readArray(parser, node, SubscriptionName::class.java) as Array<SubscriptionName>?
                return true
            }
            "subtitles" -> {
                value.subtitles = JacksonJsoner.readArray(parser, node, Subtitle::class.java) as Array<Subtitle>?
                return true
            }
            "synopsis" -> {
                value.synopsis = parser.getValueAsString()
                return true
            }
            "synopsis_id" -> {
                // The JSON key synopsis_id maps to the field synopsisId, just as badge_name maps
                // to badgeName.
                value.synopsisId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "thumbs" -> {
                // The key thumbs fills thumb_originals, and getFieldsParameter uses the same
                // thumbs spelling.
                value.thumb_originals = JacksonJsoner.readArray(parser, node, Image::class.java) as Array<Image>?
                return true
            }
            "title" -> {
                value.title = parser.getValueAsString()
                return true
            }
            "title_image" -> {
                value.title_image = JacksonJsoner.readArray(parser, node, Image::class.java) as Array<Image>?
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
            "year" -> {
                value.year = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "years" -> {
                // years is an int array, separate from the single integer year, and each has its
                // own exact key.
                value.years = JacksonJsoner.readIntArray(parser)
                return true
            }
            else -> {
                // Any key not listed above lands here, including one that differs only in case,
                // such as Title, and it reports false without changing obj.
                return false
            }
        }
    }

    /**
     * Builds a new Content and copies each field into it. Strings and numbers are assigned
     * directly, which is enough for values that cannot be changed in place. Int arrays get a fresh
     * copy through clone(). Object arrays and nested objects go through Copier with their class,
     * so how deeply those are copied is decided by Copier. The original is never modified.
     */
    override fun clone(obj: Any): Any {
        val original = obj as Content
        val clone = Content()
        clone.tech_3d_available = original.tech_3d_available
        clone.tech_3d_available_all = original.tech_3d_available_all
        clone.additional_data = Copier.cloneArray(original.additional_data, AdditionalDataInfo::class.java) as Array<AdditionalDataInfo>?
        clone.badgeName = original.badgeName
        clone.best_watch_before = original.best_watch_before
        // ?.clone() gives null for a null array and otherwise a new IntArray with the same values.
        // For example, [3, 7] becomes a separate [3, 7], so changing one leaves the other as it
        // was.
        clone.categories = original.categories?.clone()
        // The enum array goes through Copier.cloneArray like the model arrays, not through
        // ?.clone() like the int arrays.
        clone.content_paid_types = Copier.cloneArray(original.content_paid_types, ContentPaidType::class.java) as Array<ContentPaidType>?
        clone.country = original.country
        clone.description = original.description
        clone.duration = original.duration
        clone.duration_minutes = original.duration_minutes
        clone.tech_dv_available = original.tech_dv_available
        clone.tech_dv_available_all = original.tech_dv_available_all
        clone.episode_count = original.episode_count
        // Copier.cloneObject takes the class first and the value second, the reverse of
        // cloneArray, which takes the array first.
        clone.extra_properties = Copier.cloneObject(ExtraProperties::class.java, original.extra_properties) as ExtraProperties?
        clone.fake = original.fake
        clone.tech_full_hd_available = original.tech_full_hd_available
        clone.tech_full_hd_available_all = original.tech_full_hd_available_all
        clone.genres = original.genres?.clone()
        clone.tech_5_1_available = original.tech_5_1_available
        clone.has_awards = original.has_awards
        clone.has_creators = original.has_creators
        clone.has_reviews = original.has_reviews
        clone.tech_hd_available = original.tech_hd_available
        clone.tech_hd_available_all = original.tech_hd_available_all
        clone.tech_hdr_available = original.tech_hdr_available
        clone.tech_hdr_available_all = original.tech_hdr_available_all
        clone.tech_hdr_plus_available = original.tech_hdr_plus_available
        clone.tech_hdr_plus_available_all = original.tech_hdr_plus_available_all
        clone.hru = original.hru
        clone.id = original.id
        clone.imdb_rating = original.imdb_rating
        clone.ivi_pseudo_release_date = original.ivi_pseudo_release_date
        clone.ivi_rating_10 = original.ivi_rating_10
        clone.ivi_release_date = original.ivi_release_date
        clone.ivi_release_info = Copier.cloneObject(ReleaseInfo::class.java, original.ivi_release_info) as ReleaseInfo?
        clone.kind = original.kind
        clone.kp_rating = original.kp_rating
        clone.localizations = Copier.cloneArray(original.localizations, DescriptorLocalization::class.java) as Array<DescriptorLocalization>?
        clone.poster_originals = Copier.cloneArray(original.poster_originals, Image::class.java) as Array<Image>?
        clone.preorderable = original.preorderable
        clone.preview = Copier.cloneArray(original.preview, Image::class.java) as Array<Image>?
        clone.promo_images = Copier.cloneArray(original.promo_images, PromoImage::class.java) as Array<PromoImage>?
        clone.properties = Copier.cloneArray(original.properties, Property::class.java) as Array<Property>?
        clone.purchased_seasons_count = original.purchased_seasons_count
        clone.rating = Copier.cloneObject(Rating::class.java, original.rating) as Rating?
        clone.replicas = original.replicas?.clone()
        // Int::class.javaObjectType is java.lang.Integer, the boxed class, which is the runtime
        // class of a boxed Int value passed to cloneObject.
        clone.restrict = Copier.cloneObject(Int::class.javaObjectType, original.restrict) as Int?
        clone.seasons = Copier.cloneArray(original.seasons, SeasonExtraInfo::class.java) as Array<SeasonExtraInfo>?
        clone.share_link = original.share_link
        clone.shields = Copier.cloneArray(original.shields, ContentShield::class.java) as Array<ContentShield>?
        clone.short_description = original.short_description
        clone.subscription_names = Copier.cloneArray(original.subscription_names, SubscriptionName::class.java) as Array<SubscriptionName>?
        clone.subtitles = Copier.cloneArray(original.subtitles, Subtitle::class.java) as Array<Subtitle>?
        clone.synopsis = original.synopsis
        clone.synopsisId = Copier.cloneObject(Int::class.javaObjectType, original.synopsisId) as Int?
        clone.thumb_originals = Copier.cloneArray(original.thumb_originals, Image::class.java) as Array<Image>?
        clone.title = original.title
        clone.title_image = Copier.cloneArray(original.title_image, Image::class.java) as Array<Image>?
        clone.tech_uhd_available = original.tech_uhd_available
        clone.tech_uhd_available_all = original.tech_uhd_available_all
        clone.unavailable_on_current_subsite = original.unavailable_on_current_subsite
        clone.used_to_be_paid = original.used_to_be_paid
        clone.year = original.year
        clone.years = original.years?.clone()
        // Every field of the returned object has been assigned from the original, so reassigning a
        // field on the copy does not touch the original.
        return clone
    }

    /**
     * Returns a fixed comma-separated list of JSON key paths for Content. Top-level scalar keys
     * come first. Each later entry names its parent keys with dots and lists leaf keys joined by
     * hyphens. For example, rating.ready.actors-director-main-pretty-story-votes stands for six
     * keys under rating and then ready. Names use the JSON spelling that read(key, ...) accepts,
     * such as posters and thumbs, not the field names.
     */
    override fun getFieldsParameter(): String {
        return "3d_available,3d_available_all,badge_name,best_watch_before,categories,content_paid_types,country,description,dv_available,dv_available_all,episode_count,fake,fullhd_available,fullhd_available_all,genres,has_5_1,has_awards,has_creators,has_reviews,hd_available,hd_available_all,hdr10_available,hdr10_available_all,hdr10plus_available,hdr10plus_available_all,hru,id,imdb_rating,ivi_pseudo_release_date,ivi_rating_10,ivi_release_date,kind,kp_rating,preorderable,replicas,restrict,share_link,short_description,synopsis,synopsis_id,title,uhd_available,uhd_available_all,unavailable_on_current_subsite,used_to_be_paid,year,years,additional_data.additional_data_id-data_type-date_insert-is_paid-priority-title-use_for_background,additional_data.localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted,additional_data.localizations.localization_type.description-id-short_title-title,additional_data.localizations.localization_type.lang.id-name-selfname-title,additional_data.localizations.markers.finish-start-type,additional_data.localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title,additional_data.localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url,additional_data.localizations.storyboard.content_format-height-id-url-width,additional_data.localizations.subtitles.available-comment-force-id-restricted-url,additional_data.localizations.subtitles.localization_type.description-id-short_title-title,additional_data.localizations.subtitles.localization_type.lang.id-name-selfname-title,additional_data.localizations.subtitles.subtitle_type.description-id-short_title-title,additional_data.localizations.subtitles.subtitle_type.lang.id-name-selfname-title,additional_data.preview.content_format-id-url,extra_properties.creative_background_left-creative_background_right-creative_logo-fading_series-fading_series_creative_description-fading_series_creative_title-fading_thumbnail_overlay-future_avod-future_est-future_svod-soon_ivi,ivi_release_info.date_interval_max-date_interval_min,localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted,localizations.localization_type.description-id-short_title-title,localizations.localization_type.lang.id-name-selfname-title,localizations.markers.finish-start-type,localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title,localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url,localizations.storyboard.content_format-height-id-url-width,localizations.subtitles.available-comment-force-id-restricted-url,localizations.subtitles.localization_type.description-id-short_title-title,localizations.subtitles.localization_type.lang.id-name-selfname-title,localizations.subtitles.subtitle_type.description-id-short_title-title,localizations.subtitles.subtitle_type.lang.id-name-selfname-title,posters.content_format-id-path-type-url,preview.content_format-id-path-type-url,promo_images.content_format-id-url,properties.property-property_id-value-value_id,rating.ready.actors-director-main-pretty-story-votes,seasons.allow_download-content_paid_types-downloadable-episode_count-fake-isDrmOnly-max_episode-min_episode-number-purchasable-purchased-season_id-title-used_to_be_paid,seasons.ivi_release_info.date_interval_max-date_interval_min,shields.color-ds_style-icon-id-name-place-short_name-type,subscription_names.brand-id-name-style,subtitles.available-comment-force-id-restricted-url,subtitles.localization_type.description-id-short_title-title,subtitles.localization_type.lang.id-name-selfname-title,subtitles.subtitle_type.description-id-short_title-title,subtitles.subtitle_type.lang.id-name-selfname-title,thumbs.content_format-id-path-type-url,title_image.content_format-id-path-type-url"
    }

    /**
     * Returns a constant. Nothing in this class computes it from the field list or the parcel
     * layout.
     */
    override fun getCurrentVersion(): Int {
        return -461608936
    }

    /**
     * Gives a new Content with whatever defaults its constructor sets. This is the kind of target
     * that both read methods fill in place.
     */
    override fun create(): Any {
        return Content()
    }

    /**
     * Returns an array of the requested length with every slot null, and a negative size throws
     * NegativeArraySizeException. The runtime element type is Content, so storing any other type
     * in it throws ArrayStoreException.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<Content>(size)
    }

    /**
     * Returns true only if every field matches, and && stops at the first difference. Strings and
     * scalars use ==, which is null-safe and compares strings by text. Arrays use contentEquals:
     * two nulls are equal, null against an empty array is not, and elements are compared with
     * their own equals one level deep and in order. Nested objects such as rating rely on their
     * own classes' equals.
     */
    override fun equals(firstValue: BaseValue, secondValue: Any): Boolean {
        val first = firstValue as Content
        val second = secondValue as Content
        // Float ratings are compared exactly here. So 7.2 and 7.9 are unequal even though hashCode
        // gives both the same contribution, which keeps equal objects hashing alike.
        return (first.tech_3d_available == second.tech_3d_available
                && first.tech_3d_available_all == second.tech_3d_available_all
                && first.additional_data.contentEquals(second.additional_data)
                && first.badgeName == second.badgeName
                && first.best_watch_before == second.best_watch_before
                && first.categories.contentEquals(second.categories)
                && first.content_paid_types.contentEquals(second.content_paid_types)
                && first.country == second.country
                && first.description == second.description
                && first.duration == second.duration
                && first.duration_minutes == second.duration_minutes
                && first.tech_dv_available == second.tech_dv_available
                && first.tech_dv_available_all == second.tech_dv_available_all
                && first.episode_count == second.episode_count
                && first.extra_properties == second.extra_properties
                && first.fake == second.fake
                && first.tech_full_hd_available == second.tech_full_hd_available
                && first.tech_full_hd_available_all == second.tech_full_hd_available_all
                && first.genres.contentEquals(second.genres)
                && first.tech_5_1_available == second.tech_5_1_available
                && first.has_awards == second.has_awards
                && first.has_creators == second.has_creators
                && first.has_reviews == second.has_reviews
                && first.tech_hd_available == second.tech_hd_available
                && first.tech_hd_available_all == second.tech_hd_available_all
                && first.tech_hdr_available == second.tech_hdr_available
                && first.tech_hdr_available_all == second.tech_hdr_available_all
                && first.tech_hdr_plus_available == second.tech_hdr_plus_available
                && first.tech_hdr_plus_available_all == second.tech_hdr_plus_available_all
                && first.hru == second.hru
                && first.id == second.id
                && first.imdb_rating == second.imdb_rating
                && first.ivi_pseudo_release_date == second.ivi_pseudo_release_date
                && first.ivi_rating_10 == second.ivi_rating_10
                && first.ivi_release_date == second.ivi_release_date
                && first.ivi_release_info == second.ivi_release_info
                && first.kind == second.kind
                && first.kp_rating == second.kp_rating
                && first.localizations.contentEquals(second.localizations)
                && first.poster_originals.contentEquals(second.poster_originals)
                && first.preorderable == second.preorderable
                && first.preview.contentEquals(second.preview)
                && first.promo_images.contentEquals(second.promo_images)
                && first.properties.contentEquals(second.properties)
                && first.purchased_seasons_count == second.purchased_seasons_count
                && first.rating == second.rating
                && first.replicas.contentEquals(second.replicas)
                && first.restrict == second.restrict
                && first.seasons.contentEquals(second.seasons)
                && first.share_link == second.share_link
                && first.shields.contentEquals(second.shields)
                && first.short_description == second.short_description
                && first.subscription_names.contentEquals(second.subscription_names)
                && first.subtitles.contentEquals(second.subtitles)
                && first.synopsis == second.synopsis
                && first.synopsisId == second.synopsisId
                && first.thumb_originals.contentEquals(second.thumb_originals)
                && first.title == second.title
                && first.title_image.contentEquals(second.title_image)
                && first.tech_uhd_available == second.tech_uhd_available
                && first.tech_uhd_available_all == second.tech_uhd_available_all
                && first.unavailable_on_current_subsite == second.unavailable_on_current_subsite
                && first.used_to_be_paid == second.used_to_be_paid
                && first.year == second.year
                && first.years.contentEquals(second.years))
    }

    /**
     * Folds the fields into a running Int with the multiply-by-31 scheme, in the same field order
     * as equals. Any two objects that equals accepts therefore get the same hash. Null arrays add
     * 0 through contentHashCode and null objects add 0 through Objects.hashCode. Overflow wraps
     * silently, as Int arithmetic does.
     */
    override fun hashCode(baseValue: BaseValue): Int {
        val value = baseValue as Content
        // Ratings contribute only their integer part to the hash.
        var result: Int = 1
        // Worked start: result begins at 1. A true tech_3d_available hashes to 1231, giving 31 * 1
        // + 1231 = 1262, while false hashes to 1237 and gives 1268.
        result = 31 * result + value.tech_3d_available.hashCode()
        result = 31 * result + value.tech_3d_available_all.hashCode()
        // contentHashCode mixes the element hashes in order, so the same items in another order
        // usually give a different value. This matches the order-sensitive contentEquals.
        result = 31 * result + value.additional_data.contentHashCode()
        result = 31 * result + Objects.hashCode(value.badgeName)
        result = 31 * result + Objects.hashCode(value.best_watch_before)
        result = 31 * result + value.categories.contentHashCode()
        result = 31 * result + value.content_paid_types.contentHashCode()
        // An Int hashes to itself, so a country of 7 adds exactly 7 after the multiply.
        result = 31 * result + value.country.hashCode()
        result = 31 * result + Objects.hashCode(value.description)
        result = 31 * result + Objects.hashCode(value.duration)
        result = 31 * result + value.duration_minutes.hashCode()
        result = 31 * result + value.tech_dv_available.hashCode()
        result = 31 * result + value.tech_dv_available_all.hashCode()
        result = 31 * result + value.episode_count.hashCode()
        result = 31 * result + Objects.hashCode(value.extra_properties)
        result = 31 * result + value.fake.hashCode()
        result = 31 * result + value.tech_full_hd_available.hashCode()
        result = 31 * result + value.tech_full_hd_available_all.hashCode()
        result = 31 * result + value.genres.contentHashCode()
        result = 31 * result + value.tech_5_1_available.hashCode()
        result = 31 * result + value.has_awards.hashCode()
        result = 31 * result + value.has_creators.hashCode()
        result = 31 * result + value.has_reviews.hashCode()
        result = 31 * result + value.tech_hd_available.hashCode()
        result = 31 * result + value.tech_hd_available_all.hashCode()
        result = 31 * result + value.tech_hdr_available.hashCode()
        result = 31 * result + value.tech_hdr_available_all.hashCode()
        result = 31 * result + value.tech_hdr_plus_available.hashCode()
        result = 31 * result + value.tech_hdr_plus_available_all.hashCode()
        result = 31 * result + Objects.hashCode(value.hru)
        result = 31 * result + value.id.hashCode()
        // toInt truncates toward zero, so 7.9 adds 7 and -0.5 adds 0. NaN also converts to 0.
        result = 31 * result + value.imdb_rating.toInt()
        result = 31 * result + Objects.hashCode(value.ivi_pseudo_release_date)
        result = 31 * result + value.ivi_rating_10.toInt()
        result = 31 * result + Objects.hashCode(value.ivi_release_date)
        result = 31 * result + Objects.hashCode(value.ivi_release_info)
        result = 31 * result + value.kind.hashCode()
        result = 31 * result + value.kp_rating.toInt()
        result = 31 * result + value.localizations.contentHashCode()
        result = 31 * result + value.poster_originals.contentHashCode()
        result = 31 * result + value.preorderable.hashCode()
        result = 31 * result + value.preview.contentHashCode()
        result = 31 * result + value.promo_images.contentHashCode()
        result = 31 * result + value.properties.contentHashCode()
        result = 31 * result + value.purchased_seasons_count.hashCode()
        result = 31 * result + Objects.hashCode(value.rating)
        result = 31 * result + value.replicas.contentHashCode()
        // Objects.hashCode gives 0 for null and otherwise the value's own hash. For a boxed Int
        // that hash is the number itself, so a present restrict or synopsisId adds the same amount
        // as a plain Int would.
        result = 31 * result + Objects.hashCode(value.restrict)
        result = 31 * result + value.seasons.contentHashCode()
        result = 31 * result + Objects.hashCode(value.share_link)
        result = 31 * result + value.shields.contentHashCode()
        result = 31 * result + Objects.hashCode(value.short_description)
        result = 31 * result + value.subscription_names.contentHashCode()
        result = 31 * result + value.subtitles.contentHashCode()
        result = 31 * result + Objects.hashCode(value.synopsis)
        result = 31 * result + Objects.hashCode(value.synopsisId)
        result = 31 * result + value.thumb_originals.contentHashCode()
        result = 31 * result + Objects.hashCode(value.title)
        result = 31 * result + value.title_image.contentHashCode()
        result = 31 * result + value.tech_uhd_available.hashCode()
        result = 31 * result + value.tech_uhd_available_all.hashCode()
        result = 31 * result + value.unavailable_on_current_subsite.hashCode()
        result = 31 * result + value.used_to_be_paid.hashCode()
        result = 31 * result + value.year.hashCode()
        result = 31 * result + value.years.contentHashCode()
        // Reordering the lines above changes the resulting numbers, but equal objects still hash
        // alike as long as every field stays included.
        return result
    }
}
