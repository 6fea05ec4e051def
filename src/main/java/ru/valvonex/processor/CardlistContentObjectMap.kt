/*
 * Converts CardlistContent between a binary Parcel and streamed JSON, and provides cloning,
 * equality and hashing for it. write puts each field into the parcel in one fixed order.
 * read(parcel) pulls the fields back in that same order into an instance that create() supplies,
 * so the two lists must stay in lockstep. The JSON read handles one field name at a time, takes
 * the parser's current value and reports whether it used the name. clone, equals and hashCode walk
 * the same fields: int arrays are duplicated with copyOf, nested values go through Copier, arrays
 * are compared by content and every field is folded into a 31-based hash.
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
import ru.valvonex.models.content.CardlistContent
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
 * Holds no state of its own, so one instance can serve any number of CardlistContent objects. Each
 * method that takes an object first casts it to CardlistContent with as, which throws
 * ClassCastException for any other type before anything is read or written.
 */
class CardlistContentObjectMap : ObjectMap<CardlistContent> {

    /**
     * Fills an instance that already exists instead of building one, so it is paired with
     * create(). Each call on the parcel consumes the next value in the stream and no field names
     * are stored. The order below must therefore match write field for field: swapping two
     * readBoolean calls silently exchanges those flags, and one read inserted out of place shifts
     * every later field onto the wrong data.
     */
    override fun read(_object: Any, parcel: Parcel)  {
        val _result = _object as CardlistContent
        // The stream opens with the two 3D flags, matching the first two writeBoolean calls in
        // write.
        _result.tech_3d_available = parcel.readBoolean()
        _result.tech_3d_available_all = parcel.readBoolean()
        // Arrays of objects go to Serializer with their element class, and the result is cast to a
        // nullable array type, so the field accepts a null if Serializer returns one.
        _result.additional_data = Serializer.readArray(parcel, AdditionalDataInfo::class.java) as Array<AdditionalDataInfo>?
        _result.allow_download = parcel.readBoolean()
        // Stored in badgeName here but carried under the JSON key badge_name in the other read
        // method.
        _result.badgeName = parcel.readString()
        _result.best_watch_before = parcel.readString()
        // Int arrays use a dedicated Serializer call with no class argument, mirroring
        // writeIntArray at the same position in write.
        _result.categories = Serializer.readIntArray(parcel)
        // Enum arrays have their own reader that takes the enum class, paired with writeEnumArray
        // in write.
        _result.content_paid_types = Serializer.readEnumArray(parcel, ContentPaidType::class.java) as Array<ContentPaidType>?
        _result.country = parcel.readInt()
        _result.description = parcel.readString()
        _result.drmOnly = parcel.readBoolean()
        // duration is a string, while duration_minutes on the next line is an int. Both are
        // written and read, so removing either one from only one side would misalign the stream.
        _result.duration = parcel.readString()
        _result.duration_minutes = parcel.readInt()
        _result.tech_dv_available = parcel.readBoolean()
        _result.tech_dv_available_all = parcel.readBoolean()
        _result.episode_count = parcel.readInt()
        // A single nested object is read with Serializer.read and its class, paired with
        // Serializer.write at the same position in write.
        _result.extra_properties = Serializer.read(parcel, ExtraProperties::class.java) as ExtraProperties?
        _result.fake = parcel.readBoolean()
        _result.tech_full_hd_available = parcel.readBoolean()
        _result.tech_full_hd_available_all = parcel.readBoolean()
        _result.genres = Serializer.readIntArray(parcel)
        // The 5.1 flag is written and read in this position, between genres and has_awards, even
        // though its JSON key is has_5_1.
        _result.tech_5_1_available = parcel.readBoolean()
        _result.has_awards = parcel.readBoolean()
        _result.has_creators = parcel.readBoolean()
        _result.has_reviews = parcel.readBoolean()
        _result.tech_hd_available = parcel.readBoolean()
        _result.tech_hd_available_all = parcel.readBoolean()
        _result.tech_hdr_available = parcel.readBoolean()
        _result.tech_hdr_available_all = parcel.readBoolean()
        _result.tech_hdr_plus_available = parcel.readBoolean()
        _result.tech_hdr_plus_available_all = parcel.readBoolean()
        _result.hru = parcel.readString()
        _result.id = parcel.readInt()
        // imdb_rating, ivi_rating_10 and kp_rating are the only float fields, and each is read
        // with readFloat to match writeFloat in write.
        _result.imdb_rating = parcel.readFloat()
        _result.ivi_pseudo_release_date = parcel.readString()
        _result.ivi_rating_10 = parcel.readFloat()
        _result.ivi_release_date = parcel.readString()
        // ivi_release_info is a nested ReleaseInfo object and sits between two plain values,
        // ivi_release_date and kind, so it must keep this slot in both methods.
        _result.ivi_release_info = Serializer.read(parcel, ReleaseInfo::class.java) as ReleaseInfo?
        _result.kind = parcel.readInt()
        _result.kp_rating = parcel.readFloat()
        // localizations is the first of several object arrays read close together; each uses its
        // own element class, which must match the class passed to writeArray at the same slot.
        _result.localizations = Serializer.readArray(parcel, DescriptorLocalization::class.java) as Array<DescriptorLocalization>?
        _result.poster_originals = Serializer.readArray(parcel, Image::class.java) as Array<Image>?
        _result.preorderable = parcel.readBoolean()
        // preview, poster_originals, thumb_originals and title_image all hold Image arrays. The
        // stream cannot tell them apart by type, so only their positions keep them from being
        // swapped.
        _result.preview = Serializer.readArray(parcel, Image::class.java) as Array<Image>?
        _result.productOptions = Serializer.read(parcel, ProductOptions::class.java) as ProductOptions?
        _result.promo_images = Serializer.readArray(parcel, PromoImage::class.java) as Array<PromoImage>?
        _result.properties = Serializer.readArray(parcel, Property::class.java) as Array<Property>?
        _result.purchased_seasons_count = parcel.readInt()
        // rating is a single nested object, unlike the float rating fields read earlier.
        _result.rating = Serializer.read(parcel, Rating::class.java) as Rating?
        _result.replicas = Serializer.readIntArray(parcel)
        // Unlike productOptions, which is one nested object, replicasProductOptions is an array of
        // ProductOptions, so it is read with readArray.
        _result.replicasProductOptions = Serializer.readArray(parcel, ProductOptions::class.java) as Array<ProductOptions>?
        _result.restrict = parcel.readInt()
        _result.seasons = Serializer.readArray(parcel, SeasonExtraInfo::class.java) as Array<SeasonExtraInfo>?
        _result.share_link = parcel.readString()
        _result.shields = Serializer.readArray(parcel, ContentShield::class.java) as Array<ContentShield>?
        _result.short_description = parcel.readString()
        _result.subscription_names = Serializer.readArray(parcel, SubscriptionName::class.java) as Array<SubscriptionName>?
        _result.subtitles = Serializer.readArray(parcel, Subtitle::class.java) as Array<Subtitle>?
        _result.synopsis = parcel.readString()
        // synopsisId is read as a plain int here, although clone treats it through Copier with the
        // boxed Int class.
        _result.synopsisId = parcel.readInt()
        // thumb_originals is another Image array; its JSON key is thumbs.
        _result.thumb_originals = Serializer.readArray(parcel, Image::class.java) as Array<Image>?
        _result.title = parcel.readString()
        _result.title_image = Serializer.readArray(parcel, Image::class.java) as Array<Image>?
        _result.tech_uhd_available = parcel.readBoolean()
        _result.tech_uhd_available_all = parcel.readBoolean()
        // The last four flags come in the order tech_uhd_available, tech_uhd_available_all,
        // unavailable_on_current_subsite and used_to_be_paid, matching the writeBoolean calls near
        // the end of write.
        _result.unavailable_on_current_subsite = parcel.readBoolean()
        _result.used_to_be_paid = parcel.readBoolean()
        // mWatchTime is written and read as an int by position; in JSON it arrives under
        // watch_time.
        _result.mWatchTime = parcel.readInt()
        _result.year = parcel.readInt()
        // years is the last value in the stream, and write also ends with writeIntArray for years.
        // A new field needs the same slot in both methods.
        _result.years = Serializer.readIntArray(parcel)
    }

    /**
     * Handles one JSON field. For a name it knows, it stores the parser's current value in the
     * matching property and returns true. For any other name it falls through to false and leaves
     * the object untouched. Each name matches at most one branch, so the order of the branches has
     * no effect on the result.
     */
    override fun read(fieldName: String, _object: Any, parser: JsonParser, _node: JsonNode): Boolean {
        val _result = _object as CardlistContent
        // The cases match the JSON spelling of the key exactly and are case-sensitive, and several
        // differ from the property names (thumbs, posters, watch_time, badge_name, drm_only,
        // synopsis_id, has_5_1). Renaming a Kotlin property therefore does not change which key
        // fills it.
        when (fieldName) {
            "hdr10_available_all" -> {
                // The JSON key hdr10_available_all fills tech_hdr_available_all; the tech_ prefix
                // and the hdr spelling exist only on the Kotlin side.
                _result.tech_hdr_available_all = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "duration" -> {
                // Strings take parser.valueAsString directly. In Jackson this gives the text of a
                // string token, the textual form of a number or boolean, and null for JSON null or
                // for an object or array token.
                _result.duration = parser.valueAsString
                return true
            }

            "share_link" -> {
                _result.share_link = parser.valueAsString
                return true
            }

            "description" -> {
                _result.description = parser.valueAsString
                return true
            }

            "hdr10plus_available" -> {
                // hdr10plus_available is stored in tech_hdr_plus_available, the flag written right
                // after the two hdr fields in write.
                _result.tech_hdr_plus_available = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "fullhd_available" -> {
                _result.tech_full_hd_available = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "best_watch_before" -> {
                _result.best_watch_before = parser.valueAsString
                return true
            }

            "extra_properties" -> {
                // Nested objects go through JacksonJsoner.readObject with both the parser and
                // _node plus the target class, while scalar fields need only the parser.
                _result.extra_properties = JacksonJsoner.readObject(parser, _node, ExtraProperties::class.java)
                return true
            }

            "ivi_release_date" -> {
                _result.ivi_release_date = parser.valueAsString
                return true
            }

            "ivi_release_info" -> {
                _result.ivi_release_info = JacksonJsoner.readObject(parser, _node, ReleaseInfo::class.java)
                return true
            }

            "episode_count" -> {
                // Int fields use JacksonJsoner.tryParseInteger, and the value returned is assigned
                // unchanged.
                _result.episode_count = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "subscription_names" -> {
                // Object arrays use JacksonJsoner.readArray with the parser, _node and the element
                // class, the same shape as readObject.
                _result.subscription_names = JacksonJsoner.readArray(parser, _node, SubscriptionName::class.java)
                return true
            }

            "productOptions" -> {
                // The key productOptions is matched in camelCase, unlike most keys here; a
                // snake_case spelling would not match this branch and would fall through to false.
                _result.productOptions = JacksonJsoner.readObject(parser, _node, ProductOptions::class.java)
                return true
            }

            "genres" -> {
                // Int arrays use readIntArray with only the parser; genres, replicas, years and
                // categories all go through this call.
                _result.genres = JacksonJsoner.readIntArray(parser)
                return true
            }

            "has_creators" -> {
                _result.has_creators = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "hd_available" -> {
                _result.tech_hd_available = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "uhd_available" -> {
                _result.tech_uhd_available = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "rating" -> {
                _result.rating = JacksonJsoner.readObject(parser, _node, Rating::class.java)
                return true
            }

            "properties" -> {
                _result.properties = JacksonJsoner.readArray(parser, _node, Property::class.java)
                return true
            }

            "dv_available_all" -> {
                _result.tech_dv_available_all = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "thumbs" -> {
                // The key thumbs fills thumb_originals, and posters further down fills
                // poster_originals; getFieldsParameter also uses the short JSON names.
                _result.thumb_originals = JacksonJsoner.readArray(parser, _node, Image::class.java)
                return true
            }

            "unavailable_on_current_subsite" -> {
                _result.unavailable_on_current_subsite = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "hdr10_available" -> {
                _result.tech_hdr_available = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "kp_rating" -> {
                // Float fields use JacksonJsoner.tryParseFloat; kp_rating, ivi_rating_10 and
                // imdb_rating are the three handled this way.
                _result.kp_rating = JacksonJsoner.tryParseFloat(parser)
                return true
            }

            "ivi_pseudo_release_date" -> {
                _result.ivi_pseudo_release_date = parser.valueAsString
                return true
            }

            "uhd_available_all" -> {
                _result.tech_uhd_available_all = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "drm_only" -> {
                // The snake_case key drm_only maps to the camelCase property drmOnly.
                _result.drmOnly = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "replicas" -> {
                _result.replicas = JacksonJsoner.readIntArray(parser)
                return true
            }

            "posters" -> {
                // posters fills poster_originals with Image elements, the same element class used
                // for thumbs, preview and title_image.
                _result.poster_originals = JacksonJsoner.readArray(parser, _node, Image::class.java)
                return true
            }

            "allow_download" -> {
                _result.allow_download = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "restrict" -> {
                _result.restrict = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "preview" -> {
                _result.preview = JacksonJsoner.readArray(parser, _node, Image::class.java)
                return true
            }

            "hdr10plus_available_all" -> {
                _result.tech_hdr_plus_available_all = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "short_description" -> {
                _result.short_description = parser.valueAsString
                return true
            }

            "content_paid_types" -> {
                // Enum arrays use readEnumArray with the enum class but, unlike readArray, without
                // _node.
                _result.content_paid_types = JacksonJsoner.readEnumArray(parser, ContentPaidType::class.java)
                return true
            }

            "preorderable" -> {
                _result.preorderable = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "additional_data" -> {
                _result.additional_data = JacksonJsoner.readArray(parser, _node, AdditionalDataInfo::class.java)
                return true
            }

            "watch_time" -> {
                // watch_time is stored in mWatchTime, the name used in write, read(parcel), clone,
                // equals and hashCode.
                _result.mWatchTime = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "purchased_seasons_count" -> {
                _result.purchased_seasons_count = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "hd_available_all" -> {
                _result.tech_hd_available_all = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "id" -> {
                _result.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "hru" -> {
                _result.hru = parser.valueAsString
                return true
            }

            "fake" -> {
                _result.fake = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "kind" -> {
                _result.kind = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "year" -> {
                _result.year = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "title" -> {
                _result.title = parser.valueAsString
                return true
            }

            "years" -> {
                _result.years = JacksonJsoner.readIntArray(parser)
                return true
            }

            "synopsis_id" -> {
                // synopsis_id maps to synopsisId, and its value goes through tryParseInteger like
                // the other int keys.
                _result.synopsisId = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "replicasProductOptions" -> {
                // Matched in camelCase exactly as written, like productOptions; this key is an
                // array, so it uses readArray rather than readObject.
                _result.replicasProductOptions = JacksonJsoner.readArray(parser, _node, ProductOptions::class.java)
                return true
            }

            "promo_images" -> {
                _result.promo_images = JacksonJsoner.readArray(parser, _node, PromoImage::class.java)
                return true
            }

            "duration_minutes" -> {
                _result.duration_minutes = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "dv_available" -> {
                _result.tech_dv_available = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "subtitles" -> {
                _result.subtitles = JacksonJsoner.readArray(parser, _node, Subtitle::class.java)
                return true
            }

            "localizations" -> {
                _result.localizations = JacksonJsoner.readArray(parser, _node, DescriptorLocalization::class.java)
                return true
            }

            "has_5_1" -> {
                // has_5_1 fills tech_5_1_available; the Kotlin name carries the tech_ prefix
                // shared by the other picture and sound flags.
                _result.tech_5_1_available = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "ivi_rating_10" -> {
                _result.ivi_rating_10 = JacksonJsoner.tryParseFloat(parser)
                return true
            }

            "3d_available" -> {
                // 3d_available begins with a digit. That is allowed as a JSON key and as a string
                // case, but a Kotlin identifier cannot start with a digit, so the property is
                // named tech_3d_available.
                _result.tech_3d_available = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "imdb_rating" -> {
                _result.imdb_rating = JacksonJsoner.tryParseFloat(parser)
                return true
            }

            "title_image" -> {
                _result.title_image = JacksonJsoner.readArray(parser, _node, Image::class.java)
                return true
            }

            "country" -> {
                _result.country = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "fullhd_available_all" -> {
                _result.tech_full_hd_available_all = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "badge_name" -> {
                // badge_name maps to badgeName.
                _result.badgeName = parser.valueAsString
                return true
            }

            "3d_available_all" -> {
                _result.tech_3d_available_all = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "categories" -> {
                _result.categories = JacksonJsoner.readIntArray(parser)
                return true
            }

            "used_to_be_paid" -> {
                _result.used_to_be_paid = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "has_awards" -> {
                _result.has_awards = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "synopsis" -> {
                _result.synopsis = parser.valueAsString
                return true
            }

            "seasons" -> {
                _result.seasons = JacksonJsoner.readArray(parser, _node, SeasonExtraInfo::class.java)
                return true
            }

            "has_reviews" -> {
                _result.has_reviews = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "shields" -> {
                _result.shields = JacksonJsoner.readArray(parser, _node, ContentShield::class.java)
                return true
            }

        }
        // Reached for any key without a branch. Nothing has been assigned, and false tells the
        // caller the key was not consumed here.
        return false
    }

    /**
     * Builds a new CardlistContent and assigns every field from the source. Strings, booleans,
     * ints and floats are assigned directly; sharing a String is harmless because Kotlin strings
     * are immutable. Int arrays get their own copy, and nested objects and object arrays are
     * passed to Copier with their class.
     */
    override fun clone(_object: Any): Any {
        // A bare as-expression: after this line _object is smart-cast to CardlistContent for the
        // rest of the method. A wrong type throws here, before any new object is built.
        _object as CardlistContent
        // Starts from a default instance, so a field left out below would keep its default value
        // instead of the source's.
        val obj = CardlistContent()
        obj.tech_3d_available = _object.tech_3d_available
        obj.tech_3d_available_all = _object.tech_3d_available_all
        // Copier.cloneArray takes the array first and the element class second. Its result is cast
        // to the nullable typed array, so a null source array can stay null.
        obj.additional_data = Copier.cloneArray(_object.additional_data, AdditionalDataInfo::class.java) as Array<AdditionalDataInfo>?
        obj.allow_download = _object.allow_download
        obj.badgeName = _object.badgeName
        obj.best_watch_before = _object.best_watch_before
        // ?.copyOf() keeps null as null and otherwise gives a separate array with the same length
        // and values, for example [3, 7] becomes a new [3, 7]. Changing one object's categories
        // afterwards does not affect the other.
        obj.categories = _object.categories?.copyOf()
        // The enum array goes through Copier.cloneArray with the enum class, like the other object
        // arrays.
        obj.content_paid_types = Copier.cloneArray(_object.content_paid_types, ContentPaidType::class.java) as Array<ContentPaidType>?
        obj.country = _object.country
        obj.description = _object.description
        obj.drmOnly = _object.drmOnly
        obj.duration = _object.duration
        obj.duration_minutes = _object.duration_minutes
        obj.tech_dv_available = _object.tech_dv_available
        obj.tech_dv_available_all = _object.tech_dv_available_all
        obj.episode_count = _object.episode_count
        // Copier.cloneObject takes the class first and the value second, the reverse of
        // cloneArray's argument order.
        obj.extra_properties = Copier.cloneObject(ExtraProperties::class.java, _object.extra_properties) as ExtraProperties?
        obj.fake = _object.fake
        obj.tech_full_hd_available = _object.tech_full_hd_available
        obj.tech_full_hd_available_all = _object.tech_full_hd_available_all
        // genres is duplicated with copyOf, the same as categories, replicas and years.
        obj.genres = _object.genres?.copyOf()
        obj.tech_5_1_available = _object.tech_5_1_available
        obj.has_awards = _object.has_awards
        obj.has_creators = _object.has_creators
        obj.has_reviews = _object.has_reviews
        obj.tech_hd_available = _object.tech_hd_available
        obj.tech_hd_available_all = _object.tech_hd_available_all
        obj.tech_hdr_available = _object.tech_hdr_available
        obj.tech_hdr_available_all = _object.tech_hdr_available_all
        obj.tech_hdr_plus_available = _object.tech_hdr_plus_available
        obj.tech_hdr_plus_available_all = _object.tech_hdr_plus_available_all
        obj.hru = _object.hru
        obj.id = _object.id
        obj.imdb_rating = _object.imdb_rating
        obj.ivi_pseudo_release_date = _object.ivi_pseudo_release_date
        obj.ivi_rating_10 = _object.ivi_rating_10
        obj.ivi_release_date = _object.ivi_release_date
        // ivi_release_info is a nested object, so it goes through cloneObject instead of being
        // assigned.
        obj.ivi_release_info = Copier.cloneObject(ReleaseInfo::class.java, _object.ivi_release_info) as ReleaseInfo?
        obj.kind = _object.kind
        obj.kp_rating = _object.kp_rating
        // localizations is an object array and goes through cloneArray, like the other object
        // arrays.
        obj.localizations = Copier.cloneArray(_object.localizations, DescriptorLocalization::class.java) as Array<DescriptorLocalization>?
        obj.poster_originals = Copier.cloneArray(_object.poster_originals, Image::class.java) as Array<Image>?
        obj.preorderable = _object.preorderable
        // preview goes through cloneArray with Image, the same element class used for
        // poster_originals, thumb_originals and title_image.
        obj.preview = Copier.cloneArray(_object.preview, Image::class.java) as Array<Image>?
        obj.productOptions = Copier.cloneObject(ProductOptions::class.java, _object.productOptions) as ProductOptions?
        obj.promo_images = Copier.cloneArray(_object.promo_images, PromoImage::class.java) as Array<PromoImage>?
        obj.properties = Copier.cloneArray(_object.properties, Property::class.java) as Array<Property>?
        obj.purchased_seasons_count = _object.purchased_seasons_count
        // rating is a nested object, so it goes through cloneObject instead of being assigned.
        obj.rating = Copier.cloneObject(Rating::class.java, _object.rating) as Rating?
        obj.replicas = _object.replicas?.copyOf()
        // replicasProductOptions goes through cloneArray, while productOptions a few lines up is
        // one object and goes through cloneObject.
        obj.replicasProductOptions = Copier.cloneArray(_object.replicasProductOptions, ProductOptions::class.java) as Array<ProductOptions>?
        obj.restrict = Copier.cloneObject(Int::class.javaObjectType, _object.restrict) as Int?
        obj.seasons = Copier.cloneArray(_object.seasons, SeasonExtraInfo::class.java) as Array<SeasonExtraInfo>?
        obj.share_link = _object.share_link
        obj.shields = Copier.cloneArray(_object.shields, ContentShield::class.java) as Array<ContentShield>?
        obj.short_description = _object.short_description
        obj.subscription_names = Copier.cloneArray(_object.subscription_names, SubscriptionName::class.java) as Array<SubscriptionName>?
        obj.subtitles = Copier.cloneArray(_object.subtitles, Subtitle::class.java) as Array<Subtitle>?
        obj.synopsis = _object.synopsis
        // synopsisId, like restrict a few lines above, is passed to Copier.cloneObject with the
        // boxed Int class instead of being assigned directly, and the result is cast to Int?.
        obj.synopsisId = Copier.cloneObject(Int::class.javaObjectType, _object.synopsisId) as Int?
        obj.thumb_originals = Copier.cloneArray(_object.thumb_originals, Image::class.java) as Array<Image>?
        obj.title = _object.title
        // title_image is the last object array copied.
        obj.title_image = Copier.cloneArray(_object.title_image, Image::class.java) as Array<Image>?
        obj.tech_uhd_available = _object.tech_uhd_available
        obj.tech_uhd_available_all = _object.tech_uhd_available_all
        obj.unavailable_on_current_subsite = _object.unavailable_on_current_subsite
        obj.used_to_be_paid = _object.used_to_be_paid
        // mWatchTime is a plain int and is assigned directly.
        obj.mWatchTime = _object.mWatchTime
        obj.year = _object.year
        // years gets its own array through copyOf.
        obj.years = _object.years?.copyOf()
        // The result is typed Any to satisfy the interface; callers receive a CardlistContent.
        return obj
    }

    /**
     * Returns a default instance with nothing filled in; read(parcel) needs such an instance to
     * fill in place.
     */
    override fun create(): Any {
        return CardlistContent()
    }

    /**
     * Returns one comma-separated string. It starts with the plain top-level JSON keys, then lists
     * nested data as entries made of a dotted path followed by field names joined with hyphens,
     * such as rating.ready.actors-director-main-pretty-story-votes. The keys use the JSON spelling
     * (thumbs, posters, watch_time), the same spelling the JSON read matches.
     */
    override fun getFieldsParameter(): String? = "3d_available,3d_available_all,allow_download,badge_name,best_watch_before,categories," +
                "content_paid_types,country,description,drm_only,dv_available,dv_available_all,episode_count," +
                "fake,fullhd_available,fullhd_available_all,genres,has_5_1,has_awards,has_creators,has_reviews," +
                "hd_available,hd_available_all,hdr10_available,hdr10_available_all,hdr10plus_available," +
                "hdr10plus_available_all,hru,id,imdb_rating,ivi_pseudo_release_date,ivi_rating_10,ivi_release_date,kind," +
                "kp_rating,preorderable,replicas,restrict,share_link,short_description,synopsis,synopsis_id,title," +
                "uhd_available,uhd_available_all,unavailable_on_current_subsite,used_to_be_paid,watch_time,year,years," +
                "additional_data.additional_data_id-data_type-date_insert-is_paid-priority-title-use_for_background," +
                "additional_data.localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted," +
                "additional_data.localizations.localization_type.description-id-short_title-title," +
                "additional_data.localizations.localization_type.lang.id-name-selfname-title," +
                "additional_data.localizations.markers.finish-start-type," +
                "additional_data.localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title," +
                "additional_data.localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url," +
                "additional_data.localizations.storyboard.content_format-height-id-url-width," +
                "additional_data.localizations.subtitles.available-comment-force-id-restricted-url," +
                "additional_data.localizations.subtitles.localization_type.description-id-short_title-title," +
                "additional_data.localizations.subtitles.localization_type.lang.id-name-selfname-title," +
                "additional_data.localizations.subtitles.subtitle_type.description-id-short_title-title," +
                "additional_data.localizations.subtitles.subtitle_type.lang.id-name-selfname-title," +
                "additional_data.preview.content_format-id-url," +
                "extra_properties.creative_background_left-creative_background_right-creative_logo-fading_series-fading_series_creative_description-fading_series_creative_title-fading_thumbnail_overlay-future_avod-future_est-future_svod-soon_ivi," +
                "ivi_release_info.date_interval_max-date_interval_min," +
                "localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted," +
                "localizations.localization_type.description-id-short_title-title," +
                "localizations.localization_type.lang.id-name-selfname-title," +
                "localizations.markers.finish-start-type," +
                "localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title," +
                "localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url," +
                "localizations.storyboard.content_format-height-id-url-width," +
                "localizations.subtitles.available-comment-force-id-restricted-url," +
                "localizations.subtitles.localization_type.description-id-short_title-title," +
                "localizations.subtitles.localization_type.lang.id-name-selfname-title," +
                "localizations.subtitles.subtitle_type.description-id-short_title-title," +
                "localizations.subtitles.subtitle_type.lang.id-name-selfname-title," +
                "posters.content_format-id-path-type-url," +
                "preview.content_format-id-path-type-url," +
                "promo_images.content_format-id-url," +
                "properties.property-property_id-value-value_id," +
                "rating.ready.actors-director-main-pretty-story-votes," +
                "seasons.allow_download-content_paid_types-downloadable-episode_count-fake-isDrmOnly-max_episode-min_episode-number-purchasable-purchased-season_id-title-used_to_be_paid," +
                "seasons.ivi_release_info.date_interval_max-date_interval_min," +
                "shields.color-ds_style-icon-id-name-place-short_name-type," +
                "subscription_names.brand-id-name-style," +
                "subtitles.available-comment-force-id-restricted-url," +
                "subtitles.localization_type.description-id-short_title-title," +
                "subtitles.localization_type.lang.id-name-selfname-title," +
                "subtitles.subtitle_type.description-id-short_title-title," +
                "subtitles.subtitle_type.lang.id-name-selfname-title," +
                "thumbs.content_format-id-path-type-url," +
                "title_image.content_format-id-path-type-url"

    /**
     * Returns a fixed Int literal; nothing in this class computes it or compares against it.
     */
    override fun getCurrentVersion(): Int = -1369639466

    /**
     * Returns an array of the requested size filled with nulls and typed for CardlistContent. Size
     * 0 gives an empty array, and a negative size throws NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<CardlistContent>(size)
    }

    /**
     * Writes every field in the fixed order that read(parcel) replays. The parcel carries no
     * names, so position alone identifies each value. How null is encoded for arrays and nested
     * objects is left to Serializer.
     */
    override fun write(_object: Any, parcel: Parcel)  {
        val _result = _object as CardlistContent
        // First value in the stream, read back by the first readBoolean in read(parcel).
        parcel.writeBoolean(_result.tech_3d_available)
        parcel.writeBoolean(_result.tech_3d_available_all)
        // writeArray takes the value before the class, and read(parcel) uses readArray with the
        // same class at this slot.
        Serializer.writeArray(parcel, _result.additional_data, AdditionalDataInfo::class.java)
        parcel.writeBoolean(_result.allow_download)
        parcel.writeString(_result.badgeName)
        parcel.writeString(_result.best_watch_before)
        // Int arrays use writeIntArray with no class argument.
        Serializer.writeIntArray(parcel, _result.categories)
        // writeEnumArray gets no class argument, while readEnumArray on the read side is given
        // ContentPaidType.
        Serializer.writeEnumArray(parcel, _result.content_paid_types)
        parcel.writeInt(_result.country)
        parcel.writeString(_result.description)
        parcel.writeBoolean(_result.drmOnly)
        parcel.writeString(_result.duration)
        parcel.writeInt(_result.duration_minutes)
        parcel.writeBoolean(_result.tech_dv_available)
        parcel.writeBoolean(_result.tech_dv_available_all)
        parcel.writeInt(_result.episode_count)
        // Single nested objects use Serializer.write with the value and class, paired with
        // Serializer.read at the same slot.
        Serializer.write(parcel, _result.extra_properties, ExtraProperties::class.java)
        parcel.writeBoolean(_result.fake)
        parcel.writeBoolean(_result.tech_full_hd_available)
        parcel.writeBoolean(_result.tech_full_hd_available_all)
        Serializer.writeIntArray(parcel, _result.genres)
        parcel.writeBoolean(_result.tech_5_1_available)
        parcel.writeBoolean(_result.has_awards)
        parcel.writeBoolean(_result.has_creators)
        parcel.writeBoolean(_result.has_reviews)
        parcel.writeBoolean(_result.tech_hd_available)
        parcel.writeBoolean(_result.tech_hd_available_all)
        parcel.writeBoolean(_result.tech_hdr_available)
        parcel.writeBoolean(_result.tech_hdr_available_all)
        parcel.writeBoolean(_result.tech_hdr_plus_available)
        parcel.writeBoolean(_result.tech_hdr_plus_available_all)
        parcel.writeString(_result.hru)
        parcel.writeInt(_result.id)
        // Floats are written with writeFloat, and read(parcel) reads each one back with readFloat.
        parcel.writeFloat(_result.imdb_rating)
        parcel.writeString(_result.ivi_pseudo_release_date)
        parcel.writeFloat(_result.ivi_rating_10)
        parcel.writeString(_result.ivi_release_date)
        Serializer.write(parcel, _result.ivi_release_info, ReleaseInfo::class.java)
        parcel.writeInt(_result.kind)
        parcel.writeFloat(_result.kp_rating)
        Serializer.writeArray(parcel, _result.localizations, DescriptorLocalization::class.java)
        Serializer.writeArray(parcel, _result.poster_originals, Image::class.java)
        parcel.writeBoolean(_result.preorderable)
        Serializer.writeArray(parcel, _result.preview, Image::class.java)
        // productOptions is written as a single object; its array sibling replicasProductOptions
        // comes later, after replicas.
        Serializer.write(parcel, _result.productOptions, ProductOptions::class.java)
        Serializer.writeArray(parcel, _result.promo_images, PromoImage::class.java)
        Serializer.writeArray(parcel, _result.properties, Property::class.java)
        parcel.writeInt(_result.purchased_seasons_count)
        Serializer.write(parcel, _result.rating, Rating::class.java)
        Serializer.writeIntArray(parcel, _result.replicas)
        Serializer.writeArray(parcel, _result.replicasProductOptions, ProductOptions::class.java)
        // restrict is written as a plain int here, matching readInt in read(parcel).
        parcel.writeInt(_result.restrict)
        Serializer.writeArray(parcel, _result.seasons, SeasonExtraInfo::class.java)
        parcel.writeString(_result.share_link)
        Serializer.writeArray(parcel, _result.shields, ContentShield::class.java)
        parcel.writeString(_result.short_description)
        Serializer.writeArray(parcel, _result.subscription_names, SubscriptionName::class.java)
        Serializer.writeArray(parcel, _result.subtitles, Subtitle::class.java)
        parcel.writeString(_result.synopsis)
        // synopsisId is written with writeInt, in the slot between synopsis and thumb_originals.
        parcel.writeInt(_result.synopsisId)
        Serializer.writeArray(parcel, _result.thumb_originals, Image::class.java)
        parcel.writeString(_result.title)
        Serializer.writeArray(parcel, _result.title_image, Image::class.java)
        parcel.writeBoolean(_result.tech_uhd_available)
        parcel.writeBoolean(_result.tech_uhd_available_all)
        parcel.writeBoolean(_result.unavailable_on_current_subsite)
        parcel.writeBoolean(_result.used_to_be_paid)
        // mWatchTime is written as an int, just before year and years.
        parcel.writeInt(_result.mWatchTime)
        parcel.writeInt(_result.year)
        // Last value written; it must stay in step with the final readIntArray in read(parcel).
        Serializer.writeIntArray(parcel, _result.years)
    }

    /**
     * Returns true only when every field listed matches. Booleans and ints are compared directly.
     * Strings and single nested objects first check for the same reference and then use ==, which
     * calls equals and treats two nulls as equal. Arrays use contentEquals, which compares
     * elements pairwise with their equals; two null arrays match, but a null array and an empty
     * one do not.
     */
    override fun equals(_object: BaseValue, _other: Any): Boolean {
        val _result = _object as CardlistContent
        val _right = _other as CardlistContent
        // The && chain returns false at the first field that differs, so fields further down are
        // not looked at.
        return _result.tech_3d_available === _right.tech_3d_available
                && _result.tech_3d_available_all === _right.tech_3d_available_all
                && _result.additional_data.contentEquals(_right.additional_data)
                && _result.allow_download === _right.allow_download
                && (_result.badgeName === _right.badgeName || _result.badgeName == _right.badgeName)
                && (_result.best_watch_before === _right.best_watch_before || _result.best_watch_before == _right.best_watch_before)
                && _result.categories.contentEquals(_right.categories)
                && _result.content_paid_types.contentEquals(_right.content_paid_types)
                && _result.country === _right.country
                && (_result.description === _right.description || _result.description == _right.description)
                && _result.drmOnly === _right.drmOnly
                && (_result.duration === _right.duration || _result.duration == _right.duration)
                && _result.duration_minutes === _right.duration_minutes
                && _result.tech_dv_available === _right.tech_dv_available
                && _result.tech_dv_available_all === _right.tech_dv_available_all
                && _result.episode_count === _right.episode_count
                && (_result.extra_properties === _right.extra_properties || _result.extra_properties == _right.extra_properties)
                && _result.fake === _right.fake
                && _result.tech_full_hd_available === _right.tech_full_hd_available
                && _result.tech_full_hd_available_all === _right.tech_full_hd_available_all
                && _result.genres.contentEquals(_right.genres)
                && _result.tech_5_1_available === _right.tech_5_1_available
                && _result.has_awards === _right.has_awards
                && _result.has_creators === _right.has_creators
                && _result.has_reviews === _right.has_reviews
                && _result.tech_hd_available === _right.tech_hd_available
                && _result.tech_hd_available_all === _right.tech_hd_available_all
                && _result.tech_hdr_available === _right.tech_hdr_available
                && _result.tech_hdr_available_all === _right.tech_hdr_available_all
                && _result.tech_hdr_plus_available === _right.tech_hdr_plus_available
                && _result.tech_hdr_plus_available_all === _right.tech_hdr_plus_available_all
                && (_result.hru === _right.hru || _result.hru == _right.hru)
                && _result.id === _right.id
                && _result.imdb_rating == _right.imdb_rating
                && (_result.ivi_pseudo_release_date === _right.ivi_pseudo_release_date || _result.ivi_pseudo_release_date == _right.ivi_pseudo_release_date)
                && _result.ivi_rating_10 == _right.ivi_rating_10
                && (_result.ivi_release_date === _right.ivi_release_date || _result.ivi_release_date == _right.ivi_release_date)
                && (_result.ivi_release_info === _right.ivi_release_info || _result.ivi_release_info == _right.ivi_release_info)
                && _result.kind === _right.kind
                && _result.kp_rating == _right.kp_rating
                && _result.localizations.contentEquals(_right.localizations)
                && _result.poster_originals.contentEquals(_right.poster_originals)
                && _result.preorderable === _right.preorderable
                && _result.preview.contentEquals(_right.preview)
                && (_result.productOptions === _right.productOptions || _result.productOptions == _right.productOptions)
                && _result.promo_images.contentEquals(_right.promo_images)
                && _result.properties.contentEquals(_right.properties)
                && _result.purchased_seasons_count === _right.purchased_seasons_count
                && (_result.rating === _right.rating || _result.rating == _right.rating)
                && _result.replicas.contentEquals(_right.replicas)
                && _result.replicasProductOptions.contentEquals(_right.replicasProductOptions)
                && _result.restrict == _right.restrict
                && _result.seasons.contentEquals(_right.seasons)
                && (_result.share_link === _right.share_link || _result.share_link == _right.share_link)
                && _result.shields.contentEquals(_right.shields)
                && (_result.short_description === _right.short_description || _result.short_description == _right.short_description)
                && _result.subscription_names.contentEquals(_right.subscription_names)
                && _result.subtitles.contentEquals(_right.subtitles)
                && (_result.synopsis === _right.synopsis || _result.synopsis == _right.synopsis)
                && _result.synopsisId == _right.synopsisId
                && _result.thumb_originals.contentEquals(_right.thumb_originals)
                && (_result.title === _right.title || _result.title == _right.title)
                && _result.title_image.contentEquals(_right.title_image)
                && _result.tech_uhd_available === _right.tech_uhd_available
                && _result.tech_uhd_available_all === _right.tech_uhd_available_all
                && _result.unavailable_on_current_subsite === _right.unavailable_on_current_subsite
                && _result.used_to_be_paid === _right.used_to_be_paid
                && _result.mWatchTime === _right.mWatchTime
                && _result.year === _right.year
                && _result.years.contentEquals(_right.years)
    }

    /**
     * Folds the fields compared in equals into one Int: start at 1, then for each field multiply
     * the running value by 31 and add that field's hash. Booleans add 1231 for true and 1237 for
     * false, the values java.lang.Boolean.hashCode uses. Ints add themselves, strings and nested
     * objects add their hashCode or 0 for null, and arrays add contentHashCode, which is 0 for a
     * null array. Int arithmetic wraps on overflow without error.
     */
    override fun hashCode(_object: BaseValue): Int {
        val _result = _object as CardlistContent
        var _hashCode = 1
        // Worked example: starting from 1, a true flag gives 31 * 1 + 1231 = 1262, and a false
        // flag next gives 31 * 1262 + 1237 = 40359.
        _hashCode = 31 * _hashCode + if (_result.tech_3d_available) 1231 else 1237
        _hashCode = 31 * _hashCode + if (_result.tech_3d_available_all) 1231 else 1237
        // contentHashCode combines the element hashes, so two arrays that are equal by content
        // under contentEquals also give equal values here.
        _hashCode = 31 * _hashCode + _result.additional_data.contentHashCode()
        _hashCode = 31 * _hashCode + if (_result.allow_download) 1231 else 1237
        // The if/else null check here and the ?.hashCode() ?: 0 form used further down give the
        // same result: 0 for null, and the value's own hash otherwise.
        _hashCode = 31 * _hashCode + if (_result.badgeName == null) 0 else _result.badgeName.hashCode()
        _hashCode = 31 * _hashCode + if (_result.best_watch_before == null) 0 else _result.best_watch_before.hashCode()
        _hashCode = 31 * _hashCode + _result.categories.contentHashCode()
        _hashCode = 31 * _hashCode + _result.content_paid_types.contentHashCode()
        // country is an int and is added as it is, with no further hashing.
        _hashCode = 31 * _hashCode + _result.country
        _hashCode = 31 * _hashCode + if (_result.description == null) 0 else _result.description.hashCode()
        _hashCode = 31 * _hashCode + if (_result.drmOnly) 1231 else 1237
        _hashCode = 31 * _hashCode + if (_result.duration == null) 0 else _result.duration.hashCode()
        _hashCode = 31 * _hashCode + _result.duration_minutes
        _hashCode = 31 * _hashCode + if (_result.tech_dv_available) 1231 else 1237
        _hashCode = 31 * _hashCode + if (_result.tech_dv_available_all) 1231 else 1237
        _hashCode = 31 * _hashCode + _result.episode_count
        _hashCode = 31 * _hashCode + if (_result.extra_properties == null) 0 else _result.extra_properties.hashCode()
        _hashCode = 31 * _hashCode + if (_result.fake) 1231 else 1237
        _hashCode = 31 * _hashCode + if (_result.tech_full_hd_available) 1231 else 1237
        _hashCode = 31 * _hashCode + if (_result.tech_full_hd_available_all) 1231 else 1237
        _hashCode = 31 * _hashCode + _result.genres.contentHashCode()
        _hashCode = 31 * _hashCode + if (_result.tech_5_1_available) 1231 else 1237
        _hashCode = 31 * _hashCode + if (_result.has_awards) 1231 else 1237
        _hashCode = 31 * _hashCode + if (_result.has_creators) 1231 else 1237
        _hashCode = 31 * _hashCode + if (_result.has_reviews) 1231 else 1237
        _hashCode = 31 * _hashCode + if (_result.tech_hd_available) 1231 else 1237
        _hashCode = 31 * _hashCode + if (_result.tech_hd_available_all) 1231 else 1237
        _hashCode = 31 * _hashCode + if (_result.tech_hdr_available) 1231 else 1237
        _hashCode = 31 * _hashCode + if (_result.tech_hdr_available_all) 1231 else 1237
        _hashCode = 31 * _hashCode + if (_result.tech_hdr_plus_available) 1231 else 1237
        _hashCode = 31 * _hashCode + if (_result.tech_hdr_plus_available_all) 1231 else 1237
        // hru uses the ?: form; it yields the same number as the if/else lines.
        _hashCode = 31 * _hashCode + (_result.hru?.hashCode() ?: 0)
        _hashCode = 31 * _hashCode + _result.id
        // Floats are truncated with toInt, so 7.1 and 7.9 both add 7, and NaN adds 0. Equal floats
        // still give equal ints, which keeps the hash consistent with equals, though nearby values
        // collide.
        _hashCode = 31 * _hashCode + _result.imdb_rating.toInt()
        _hashCode = 31 * _hashCode + (_result.ivi_pseudo_release_date?.hashCode() ?: 0)
        _hashCode = 31 * _hashCode + _result.ivi_rating_10.toInt()
        _hashCode = 31 * _hashCode + (_result.ivi_release_date?.hashCode() ?: 0)
        _hashCode = 31 * _hashCode + (_result.ivi_release_info?.hashCode() ?: 0)
        _hashCode = 31 * _hashCode + _result.kind
        _hashCode = 31 * _hashCode + _result.kp_rating.toInt()
        _hashCode = 31 * _hashCode + _result.localizations.contentHashCode()
        _hashCode = 31 * _hashCode + _result.poster_originals.contentHashCode()
        _hashCode = 31 * _hashCode + if (_result.preorderable) 1231 else 1237
        _hashCode = 31 * _hashCode + _result.preview.contentHashCode()
        _hashCode = 31 * _hashCode + if (_result.productOptions == null) 0 else _result.productOptions.hashCode()
        _hashCode = 31 * _hashCode + _result.promo_images.contentHashCode()
        _hashCode = 31 * _hashCode + _result.properties.contentHashCode()
        _hashCode = 31 * _hashCode + _result.purchased_seasons_count
        _hashCode = 31 * _hashCode + if (_result.rating == null) 0 else _result.rating.hashCode()
        _hashCode = 31 * _hashCode + _result.replicas.contentHashCode()
        _hashCode = 31 * _hashCode + _result.replicasProductOptions.contentHashCode()
        // restrict and synopsisId call hashCode() instead of being added directly; for a non-null
        // Int the result is the value itself.
        _hashCode = 31 * _hashCode + _result.restrict.hashCode()
        _hashCode = 31 * _hashCode + _result.seasons.contentHashCode()
        _hashCode = 31 * _hashCode + if (_result.share_link == null) 0 else _result.share_link.hashCode()
        _hashCode = 31 * _hashCode + _result.shields.contentHashCode()
        _hashCode = 31 * _hashCode + if (_result.short_description == null) 0 else _result.short_description.hashCode()
        _hashCode = 31 * _hashCode + _result.subscription_names.contentHashCode()
        _hashCode = 31 * _hashCode + _result.subtitles.contentHashCode()
        _hashCode = 31 * _hashCode + if (_result.synopsis == null) 0 else _result.synopsis.hashCode()
        _hashCode = 31 * _hashCode + _result.synopsisId.hashCode()
        _hashCode = 31 * _hashCode + _result.thumb_originals.contentHashCode()
        _hashCode = 31 * _hashCode + if (_result.title == null) 0 else _result.title.hashCode()
        _hashCode = 31 * _hashCode + _result.title_image.contentHashCode()
        _hashCode = 31 * _hashCode + if (_result.tech_uhd_available) 1231 else 1237
        _hashCode = 31 * _hashCode + if (_result.tech_uhd_available_all) 1231 else 1237
        _hashCode = 31 * _hashCode + if (_result.unavailable_on_current_subsite) 1231 else 1237
        _hashCode = 31 * _hashCode + if (_result.used_to_be_paid) 1231 else 1237
        // mWatchTime and year are added as plain ints, like the other int fields.
        _hashCode = 31 * _hashCode + _result.mWatchTime
        _hashCode = 31 * _hashCode + _result.year
        // years is the last field folded in, matching the last comparison in equals.
        _hashCode = 31 * _hashCode + _result.years.contentHashCode()
        // Any field added to equals needs a matching line here, or equal objects could give
        // different hashes.
        return _hashCode
    }
}
