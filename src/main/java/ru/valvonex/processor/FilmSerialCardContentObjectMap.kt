/*
 * Converts FilmSerialCardContent to and from two formats and gives it value semantics. The first
 * format is a positional Parcel stream: write emits the fields and read(obj, parcel) consumes them
 * back in exactly the same order. The second is JSON, where read(key, obj, jp, node) is called per
 * key and fills the matching field. getFieldsParameter returns a field-selection string of JSON
 * key names and nested key paths, and equals, hashCode and clone compare, hash and copy the fields
 * one by one. Nested objects and object arrays go to Serializer, JacksonJsoner and Copier, while
 * primitives, strings and int arrays are handled inline.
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
import ru.valvonex.models.content.Background
import ru.valvonex.models.content.Branding
import ru.valvonex.models.content.Compilation
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.ContentShield
import ru.valvonex.models.content.DescriptorLocalization
import ru.valvonex.models.content.ExtraProperties
import ru.valvonex.models.content.FilmSerialCardContent
import ru.valvonex.models.content.Image
import ru.valvonex.models.content.Rating
import ru.valvonex.models.content.ReleaseInfo
import ru.valvonex.models.content.SeasonExtraInfo
import ru.valvonex.models.content.Subtitle
import ru.valvonex.models.promo.PromoImage

/**
 * The mapper holds no fields, so one instance can serve any number of cards. Each method that
 * receives an object casts it to FilmSerialCardContent, so an argument of another type throws
 * ClassCastException instead of being skipped.
 */
class FilmSerialCardContentObjectMap : ObjectMap<FilmSerialCardContent> {

    /**
     * Returns a blank instance carrying whatever defaults the FilmSerialCardContent constructor
     * sets; clone builds its copy from the same constructor before overwriting every field it
     * copies.
     */
    override fun create(): FilmSerialCardContent {
        return FilmSerialCardContent()
    }

    /**
     * Creates an array of i null slots typed as FilmSerialCardContent for a caller to fill. i = 0
     * gives an empty array, and a negative i throws NegativeArraySizeException.
     */
    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<FilmSerialCardContent>(i)
    }

    /**
     * Restores obj by position: no key or name is read, so each call consumes the next value in
     * the stream. The sequence of reads must stay identical, type for type, to the sequence of
     * writes in write. Inserting, removing or reordering a line here without the same change there
     * shifts every later field, for example making a readInt consume bytes that write emitted for
     * a Boolean.
     */
    override fun read(obj: Any, parcel: Parcel) {
        obj as FilmSerialCardContent
        // tech_3d_available is the first value write emits, so it must remain the first value read
        // here.
        obj.tech_3d_available = parcel.readBoolean()
        obj.tech_3d_available_all = parcel.readBoolean()
        obj.actors = parcel.readString()
        // Arrays of objects go through Serializer.readArray with the element class, which is the
        // only type information it receives. The class here must match the one passed to the
        // matching Serializer.writeArray call in write.
        obj.additional_data = Serializer.readArray(parcel, AdditionalDataInfo::class.java)
        obj.allow_download = parcel.readBoolean()
        // A single nested object uses Serializer.read with its class, paired with Serializer.write
        // and the same class at the same position in write.
        obj.background = Serializer.read(parcel, Background::class.java)
        obj.badgeName = parcel.readString()
        obj.best_watch_before = parcel.readString()
        obj.branding = Serializer.readArray(parcel, Branding::class.java)
        // categories, genres, replicas and years are primitive int arrays and use the dedicated
        // readIntArray/writeIntArray pair instead of readArray with a class.
        obj.categories = Serializer.readIntArray(parcel)
        obj.compilation = Serializer.read(parcel, Compilation::class.java)
        // The result of readEnumArray is cast to Array<ContentPaidType> to fit the field. On the
        // write side writeEnumArray receives no class, so the enum class is supplied only here.
        obj.content_paid_types =
            Serializer.readEnumArray(parcel, ContentPaidType::class.java) as Array<ContentPaidType>
        obj.country = parcel.readInt()
        obj.description = parcel.readString()
        obj.directors = parcel.readString()
        obj.drmOnly = parcel.readBoolean()
        obj.duration = parcel.readString()
        obj.duration_minutes = parcel.readInt()
        obj.tech_dv_available = parcel.readBoolean()
        obj.tech_dv_available_all = parcel.readBoolean()
        obj.episode = parcel.readInt()
        obj.episode_count = parcel.readInt()
        obj.episodeSortOrder = parcel.readString()
        obj.extra_properties = Serializer.read(parcel, ExtraProperties::class.java)
        // Boolean flags such as fake are read one by one with readBoolean; their relative order
        // among the surrounding Int and String reads matters just as much as for the object
        // fields.
        obj.fake = parcel.readBoolean()
        obj.tech_full_hd_available = parcel.readBoolean()
        obj.tech_full_hd_available_all = parcel.readBoolean()
        obj.genres = Serializer.readIntArray(parcel)
        obj.tech_5_1_available = parcel.readBoolean()
        obj.has_awards = parcel.readBoolean()
        obj.has_creators = parcel.readBoolean()
        obj.has_reviews = parcel.readBoolean()
        obj.has_upcoming_episodes = parcel.readBoolean()
        obj.tech_hd_available = parcel.readBoolean()
        obj.tech_hd_available_all = parcel.readBoolean()
        obj.tech_hdr_available = parcel.readBoolean()
        obj.tech_hdr_available_all = parcel.readBoolean()
        obj.tech_hdr_plus_available = parcel.readBoolean()
        obj.tech_hdr_plus_available_all = parcel.readBoolean()
        obj.hru = parcel.readString()
        obj.id = parcel.readInt()
        // imdb_rating, ivi_rating_10 and kp_rating are the only float fields, each read with
        // readFloat to mirror writeFloat in write.
        obj.imdb_rating = parcel.readFloat()
        obj.isInQueue = parcel.readBoolean()
        obj.is_mobile_package_available = parcel.readBoolean()
        obj.ivi_pseudo_release_date = parcel.readString()
        obj.ivi_rating_10 = parcel.readFloat()
        obj.ivi_release_date = parcel.readString()
        // ivi_release_info is a single ReleaseInfo object read with Serializer.read, unlike
        // seasons further down, which is an array read with readArray.
        obj.ivi_release_info = Serializer.read(parcel, ReleaseInfo::class.java)
        obj.kind = parcel.readInt()
        obj.kp_rating = parcel.readFloat()
        obj.localizations = Serializer.readArray(parcel, DescriptorLocalization::class.java)
        obj.poster_originals = Serializer.readArray(parcel, Image::class.java)
        obj.preorderable = parcel.readBoolean()
        obj.preview = Serializer.readArray(parcel, Image::class.java)
        // productOptions is one ProductOptions object, while replicasProductOptions below is an
        // array of the same class. The two calls differ only in read versus readArray.
        obj.productOptions = Serializer.read(parcel, ProductOptions::class.java)
        obj.promo_images = Serializer.readArray(parcel, PromoImage::class.java)
        obj.properties = Serializer.readArray(parcel, Property::class.java)
        obj.purchased_seasons_count = parcel.readInt()
        obj.rating = Serializer.read(parcel, Rating::class.java)
        obj.replicas = Serializer.readIntArray(parcel)
        obj.replicasProductOptions = Serializer.readArray(parcel, ProductOptions::class.java)
        obj.restrict = parcel.readInt()
        obj.season = parcel.readInt()
        obj.season_title = parcel.readString()
        obj.seasons = Serializer.readArray(parcel, SeasonExtraInfo::class.java)
        obj.share_link = parcel.readString()
        obj.shields = Serializer.readArray(parcel, ContentShield::class.java)
        obj.short_description = parcel.readString()
        obj.subscription_names = Serializer.readArray(parcel, SubscriptionName::class.java)
        obj.subtitles = Serializer.readArray(parcel, Subtitle::class.java)
        obj.synopsis = parcel.readString()
        obj.synopsisId = parcel.readInt()
        obj.thumb_originals = Serializer.readArray(parcel, Image::class.java)
        obj.title = parcel.readString()
        obj.title_image = Serializer.readArray(parcel, Image::class.java)
        obj.tech_uhd_available = parcel.readBoolean()
        obj.tech_uhd_available_all = parcel.readBoolean()
        obj.unavailable_on_current_subsite = parcel.readBoolean()
        obj.used_to_be_paid = parcel.readBoolean()
        obj.watch_time = parcel.readInt()
        obj.year = parcel.readInt()
        // years is the last value read, matching the final writeIntArray in write. Anything
        // appended to write must be appended here in the same position.
        obj.years = Serializer.readIntArray(parcel)
    }

    /**
     * Writes obj's fields into the parcel in a fixed order and adds no field names of its own, so
     * read(obj, parcel) can restore them only by consuming values in the identical sequence. Any
     * field added to the class must be written and read at the same position in both methods.
     */
    override fun write(obj: Any, parcel: Parcel) {
        obj as FilmSerialCardContent
        parcel.writeBoolean(obj.tech_3d_available)
        parcel.writeBoolean(obj.tech_3d_available_all)
        parcel.writeString(obj.actors)
        // Arrays and nested objects may be null here. How null is encoded is handled inside
        // Serializer, and read relies on the matching Serializer.readArray or Serializer.read call
        // to decode it.
        Serializer.writeArray(parcel, obj.additional_data, AdditionalDataInfo::class.java)
        parcel.writeBoolean(obj.allow_download)
        // background is written with its class, paired with Serializer.read(parcel,
        // Background::class.java) at the same position in read.
        Serializer.write(parcel, obj.background, Background::class.java)
        parcel.writeString(obj.badgeName)
        parcel.writeString(obj.best_watch_before)
        Serializer.writeArray(parcel, obj.branding, Branding::class.java)
        // Int arrays are written without a class argument, matching Serializer.readIntArray in
        // read.
        Serializer.writeIntArray(parcel, obj.categories)
        Serializer.write(parcel, obj.compilation, Compilation::class.java)
        // writeEnumArray takes no element class, unlike readEnumArray in read, which needs
        // ContentPaidType::class.java to rebuild the constants.
        Serializer.writeEnumArray(parcel, obj.content_paid_types)
        parcel.writeInt(obj.country)
        parcel.writeString(obj.description)
        parcel.writeString(obj.directors)
        parcel.writeBoolean(obj.drmOnly)
        parcel.writeString(obj.duration)
        parcel.writeInt(obj.duration_minutes)
        parcel.writeBoolean(obj.tech_dv_available)
        parcel.writeBoolean(obj.tech_dv_available_all)
        parcel.writeInt(obj.episode)
        parcel.writeInt(obj.episode_count)
        parcel.writeString(obj.episodeSortOrder)
        Serializer.write(parcel, obj.extra_properties, ExtraProperties::class.java)
        parcel.writeBoolean(obj.fake)
        parcel.writeBoolean(obj.tech_full_hd_available)
        parcel.writeBoolean(obj.tech_full_hd_available_all)
        Serializer.writeIntArray(parcel, obj.genres)
        parcel.writeBoolean(obj.tech_5_1_available)
        parcel.writeBoolean(obj.has_awards)
        parcel.writeBoolean(obj.has_creators)
        parcel.writeBoolean(obj.has_reviews)
        parcel.writeBoolean(obj.has_upcoming_episodes)
        parcel.writeBoolean(obj.tech_hd_available)
        parcel.writeBoolean(obj.tech_hd_available_all)
        parcel.writeBoolean(obj.tech_hdr_available)
        parcel.writeBoolean(obj.tech_hdr_available_all)
        parcel.writeBoolean(obj.tech_hdr_plus_available)
        parcel.writeBoolean(obj.tech_hdr_plus_available_all)
        parcel.writeString(obj.hru)
        parcel.writeInt(obj.id)
        // Floats are written with writeFloat, and read must use readFloat at the same position;
        // reading them as Int would consume the bytes with a different meaning.
        parcel.writeFloat(obj.imdb_rating)
        parcel.writeBoolean(obj.isInQueue)
        parcel.writeBoolean(obj.is_mobile_package_available)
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
        // years is the final value of the record. Keep it last here, or move the matching
        // readIntArray in read to the same new position.
        Serializer.writeIntArray(parcel, obj.years)
    }

    /**
     * Handles one JSON key per call. The caller passes the key name, the target card, the parser
     * positioned on that key's value, and node, which is forwarded only to readObject and
     * readArray for nested values. A recognised key sets exactly one field and returns true. Any
     * other key falls through the when and returns false, leaving obj unchanged. JSON key names do
     * not always match field names, and this when is where the two are paired.
     */
    override fun read(key: String, obj: Any, jp: JsonParser, node: JsonNode): Boolean {
        obj as FilmSerialCardContent
        when (key) {
            "3d_available" -> {
                // The JSON key 3d_available fills tech_3d_available. The dv_, fullhd_, hd_,
                // hdr10_, hdr10plus_ and uhd_ keys likewise land in fields with a tech_ prefix.
                // Booleans go through JacksonJsoner.tryParseBoolean using the parser alone.
                obj.tech_3d_available = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "3d_available_all" -> {
                obj.tech_3d_available_all = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "actors" -> {
                // String fields take jp.valueAsString directly with no helper. With Jackson this
                // yields null for a JSON null and the text form of other scalar values.
                obj.actors = jp.valueAsString
                return true
            }
            "additional_data" -> {
                // Nested object arrays pass both jp and node along with the element class, so
                // JacksonJsoner can build AdditionalDataInfo instances; no scalar key in this
                // method uses node.
                obj.additional_data = JacksonJsoner.readArray(jp, node, AdditionalDataInfo::class.java)
                return true
            }
            "allow_download" -> {
                obj.allow_download = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "background" -> {
                // A single nested object uses readObject with jp, node and the class, as
                // compilation, extra_properties, ivi_release_info, productOptions and rating do
                // below.
                obj.background = JacksonJsoner.readObject(jp, node, Background::class.java)
                return true
            }
            "badge_name" -> {
                // The snake_case key badge_name maps onto the camelCase field badgeName. drm_only,
                // episode_sort_order and synopsis_id follow the same pattern.
                obj.badgeName = jp.valueAsString
                return true
            }
            "best_watch_before" -> {
                obj.best_watch_before = jp.valueAsString
                return true
            }
            "branding" -> {
                obj.branding = JacksonJsoner.readArray(jp, node, Branding::class.java)
                return true
            }
            "categories" -> {
                // Int arrays are read from the parser alone, without node. The result replaces any
                // previous array rather than being merged into it.
                obj.categories = JacksonJsoner.readIntArray(jp)
                return true
            }
            "compilation" -> {
                obj.compilation = JacksonJsoner.readObject(jp, node, Compilation::class.java)
                return true
            }
            "content_paid_types" -> {
                // The enum class is the only type information passed for content_paid_types;
                // unlike the parcel path, no cast follows the call.
                obj.content_paid_types =
                    JacksonJsoner.readEnumArray(jp, ContentPaidType::class.java)
                return true
            }
            "country" -> {
                // Integer keys use tryParseInteger; country is kept as an Int in both the JSON and
                // the parcel path.
                obj.country = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "description" -> {
                obj.description = jp.valueAsString
                return true
            }
            "directors" -> {
                obj.directors = jp.valueAsString
                return true
            }
            "drm_only" -> {
                // drm_only fills drmOnly; equals, hashCode and clone refer to it under that field
                // name.
                obj.drmOnly = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "duration" -> {
                obj.duration = jp.valueAsString
                return true
            }
            "duration_minutes" -> {
                obj.duration_minutes = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "dv_available" -> {
                obj.tech_dv_available = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "dv_available_all" -> {
                obj.tech_dv_available_all = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "episode" -> {
                obj.episode = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "episode_count" -> {
                obj.episode_count = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "episode_sort_order" -> {
                obj.episodeSortOrder = jp.valueAsString
                return true
            }
            "extra_properties" -> {
                // extra_properties is read as one object; its sub-keys appear in
                // getFieldsParameter under the extra_properties. prefix.
                obj.extra_properties = JacksonJsoner.readObject(jp, node, ExtraProperties::class.java)
                return true
            }
            "fake" -> {
                obj.fake = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "fullhd_available" -> {
                obj.tech_full_hd_available = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "fullhd_available_all" -> {
                obj.tech_full_hd_available_all = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "genres" -> {
                // genres replaces the whole Int array; a key sent twice keeps only the second
                // array.
                obj.genres = JacksonJsoner.readIntArray(jp)
                return true
            }
            "has_5_1" -> {
                // has_5_1 is the one capability key whose JSON name does not end in _available,
                // yet it fills tech_5_1_available. No matching _all key exists.
                obj.tech_5_1_available = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "has_awards" -> {
                obj.has_awards = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "has_creators" -> {
                obj.has_creators = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "has_reviews" -> {
                obj.has_reviews = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "has_upcoming_episodes" -> {
                obj.has_upcoming_episodes = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "hd_available" -> {
                obj.tech_hd_available = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "hd_available_all" -> {
                obj.tech_hd_available_all = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "hdr10_available" -> {
                // hdr10_available fills tech_hdr_available and hdr10plus_available fills
                // tech_hdr_plus_available; the 10 appears only in the JSON key.
                obj.tech_hdr_available = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "hdr10_available_all" -> {
                obj.tech_hdr_available_all = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "hdr10plus_available" -> {
                obj.tech_hdr_plus_available = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "hdr10plus_available_all" -> {
                obj.tech_hdr_plus_available_all = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "hru" -> {
                obj.hru = jp.valueAsString
                return true
            }
            "id" -> {
                // id is parsed with tryParseInteger like the other Int fields; hashCode adds its
                // value directly.
                obj.id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "imdb_rating" -> {
                // Float keys use tryParseFloat. These same three fields are the ones hashCode
                // truncates with toInt.
                obj.imdb_rating = JacksonJsoner.tryParseFloat(jp)
                return true
            }
            "isInQueue" -> {
                // isInQueue is matched in camelCase, unlike most keys here, so a key spelled
                // is_in_queue would not match and the method would return false.
                obj.isInQueue = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "is_mobile_package_available" -> {
                obj.is_mobile_package_available = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "ivi_pseudo_release_date" -> {
                obj.ivi_pseudo_release_date = jp.valueAsString
                return true
            }
            "ivi_rating_10" -> {
                obj.ivi_rating_10 = JacksonJsoner.tryParseFloat(jp)
                return true
            }
            "ivi_release_date" -> {
                obj.ivi_release_date = jp.valueAsString
                return true
            }
            "ivi_release_info" -> {
                obj.ivi_release_info = JacksonJsoner.readObject(jp, node, ReleaseInfo::class.java)
                return true
            }
            "kind" -> {
                // kind is a plain Int; hashCode adds it directly, and clone copies it by
                // assignment.
                obj.kind = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "kp_rating" -> {
                obj.kp_rating = JacksonJsoner.tryParseFloat(jp)
                return true
            }
            "localizations" -> {
                obj.localizations = JacksonJsoner.readArray(jp, node, DescriptorLocalization::class.java)
                return true
            }
            "posters" -> {
                // The JSON key posters fills poster_originals, and thumbs further down fills
                // thumb_originals. Both, like preview and title_image, are arrays of Image.
                obj.poster_originals = JacksonJsoner.readArray(jp, node, Image::class.java)
                return true
            }
            "preorderable" -> {
                obj.preorderable = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "preview" -> {
                obj.preview = JacksonJsoner.readArray(jp, node, Image::class.java)
                return true
            }
            "productOptions" -> {
                // productOptions and replicasProductOptions are matched in camelCase and map to
                // fields of the same name.
                obj.productOptions = JacksonJsoner.readObject(jp, node, ProductOptions::class.java)
                return true
            }
            "promo_images" -> {
                obj.promo_images = JacksonJsoner.readArray(jp, node, PromoImage::class.java)
                return true
            }
            "properties" -> {
                obj.properties = JacksonJsoner.readArray(jp, node, Property::class.java)
                return true
            }
            "purchased_seasons_count" -> {
                obj.purchased_seasons_count = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "rating" -> {
                // rating is a single Rating object; its nested keys appear in getFieldsParameter
                // as rating.ready followed by hyphen-joined leaves.
                obj.rating = JacksonJsoner.readObject(jp, node, Rating::class.java)
                return true
            }
            "replicas" -> {
                obj.replicas = JacksonJsoner.readIntArray(jp)
                return true
            }
            "replicasProductOptions" -> {
                obj.replicasProductOptions =
                    JacksonJsoner.readArray(jp, node, ProductOptions::class.java)
                return true
            }
            "restrict" -> {
                obj.restrict = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "season" -> {
                obj.season = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "season_title" -> {
                obj.season_title = jp.valueAsString
                return true
            }
            "seasons" -> {
                // seasons is an array of SeasonExtraInfo, a different type from the
                // compilation.seasons entries that getFieldsParameter lists under compilation.
                obj.seasons = JacksonJsoner.readArray(jp, node, SeasonExtraInfo::class.java)
                return true
            }
            "share_link" -> {
                obj.share_link = jp.valueAsString
                return true
            }
            "shields" -> {
                obj.shields = JacksonJsoner.readArray(jp, node, ContentShield::class.java)
                return true
            }
            "short_description" -> {
                obj.short_description = jp.valueAsString
                return true
            }
            "subscription_names" -> {
                obj.subscription_names = JacksonJsoner.readArray(jp, node, SubscriptionName::class.java)
                return true
            }
            "subtitles" -> {
                obj.subtitles = JacksonJsoner.readArray(jp, node, Subtitle::class.java)
                return true
            }
            "synopsis" -> {
                obj.synopsis = jp.valueAsString
                return true
            }
            "synopsis_id" -> {
                // synopsis_id fills synopsisId, which hashCode and clone treat as a nullable Int.
                obj.synopsisId = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "thumbs" -> {
                obj.thumb_originals = JacksonJsoner.readArray(jp, node, Image::class.java)
                return true
            }
            "title" -> {
                // title is stored as the raw string value with no trimming or defaulting.
                obj.title = jp.valueAsString
                return true
            }
            "title_image" -> {
                obj.title_image = JacksonJsoner.readArray(jp, node, Image::class.java)
                return true
            }
            "uhd_available" -> {
                obj.tech_uhd_available = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "uhd_available_all" -> {
                obj.tech_uhd_available_all = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "unavailable_on_current_subsite" -> {
                obj.unavailable_on_current_subsite = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "used_to_be_paid" -> {
                obj.used_to_be_paid = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "watch_time" -> {
                obj.watch_time = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "year" -> {
                obj.year = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "years" -> {
                // years is the last branch; adding a key means adding a branch anywhere in this
                // when, since order here does not matter.
                obj.years = JacksonJsoner.readIntArray(jp)
                return true
            }
        }
        // Reached only when no branch matched, including a key that differs in case or spelling
        // from those above; obj is left untouched.
        return false
    }

    /**
     * Returns one comma-separated string of JSON key names. Top-level scalar keys come first, in
     * alphabetical order. Entries for nested values follow, also alphabetical, in the form
     * parent.child with the leaf keys joined by hyphens, for example
     * rating.ready.actors-director-main-pretty-story-votes. The names are JSON keys, not field
     * names, so posters and thumbs appear here rather than poster_originals and thumb_originals.
     */
    override fun getFieldsParameter(): String {
        // Only the last entry lacks a trailing comma, so a new entry added at the end needs a
        // comma on the line before it. The list and the keys in read do not fully coincide:
        // actors, directors, duration, duration_minutes, isInQueue, productOptions and
        // replicasProductOptions are parsed by read but are not named here.
        return "3d_available," +
                "3d_available_all," +
                "allow_download," +
                "badge_name," +
                "best_watch_before," +
                "categories," +
                "content_paid_types," +
                "country," +
                "description," +
                "drm_only," +
                "dv_available," +
                "dv_available_all," +
                "episode," +
                "episode_count," +
                "episode_sort_order," +
                "fake," +
                "fullhd_available," +
                "fullhd_available_all," +
                "genres," +
                "has_5_1," +
                "has_awards," +
                "has_creators," +
                "has_reviews," +
                "has_upcoming_episodes," +
                "hd_available," +
                "hd_available_all," +
                "hdr10_available," +
                "hdr10_available_all," +
                "hdr10plus_available," +
                "hdr10plus_available_all," +
                "hru," +
                "id," +
                "imdb_rating," +
                "is_mobile_package_available," +
                "ivi_pseudo_release_date," +
                "ivi_rating_10," +
                "ivi_release_date," +
                "kind," +
                "kp_rating," +
                "preorderable," +
                "replicas," +
                "restrict," +
                "season," +
                "season_title," +
                "share_link," +
                "short_description," +
                "synopsis," +
                "synopsis_id," +
                "title," +
                "uhd_available," +
                "uhd_available_all," +
                "unavailable_on_current_subsite," +
                "used_to_be_paid," +
                "watch_time," +
                "year," +
                "years," +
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
                "background.path-type," +
                "branding.click_audit-id-link-px_audit," +
                "branding.files.content_format-url," +
                "compilation.episode_count-hru-id-title," +
                "compilation.seasons.allow_download-content_paid_types-downloadable-episode_count-fake-isDrmOnly-max_episode-min_episode-number-purchasable-purchased-season_id-title-used_to_be_paid," +
                "compilation.seasons.ivi_release_info.date_interval_max-date_interval_min," +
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
    }

    /**
     * Returns a fixed constant. Nothing in this class derives it from the field list, so it stays
     * the same when fields change unless it is edited by hand.
     */
    override fun getCurrentVersion(): Int {
        return -1791420026
    }

    /**
     * Two cards are equal only when every compared field matches. Object and string fields use
     * Kotlin !=, which calls equals and treats two nulls as equal. Array fields use Arrays.equals,
     * which checks length and then each element's equals in order; a null array equals only
     * another null array. Float fields compare by IEEE rules, so a NaN rating is unequal to itself
     * and makes the two cards unequal.
     */
    override fun equals(va: BaseValue, vb: Any): Boolean {
        // Both arguments are cast, so anything other than a FilmSerialCardContent in va or vb
        // throws ClassCastException rather than returning false.
        val a = va as FilmSerialCardContent
        val b = vb as FilmSerialCardContent
        // The comparison is the negation of an OR chain. It stops at the first differing field and
        // returns false, and it returns true only when no comparison reports a difference. A field
        // added to hashCode must also be compared here, or two cards this method calls equal could
        // hash differently.
        return !(a.tech_3d_available != b.tech_3d_available || a.tech_3d_available_all != b.tech_3d_available_all ||
                a.actors != b.actors ||
                !Arrays.equals(a.additional_data, b.additional_data) || a.allow_download != b.allow_download ||
                a.background != b.background || a.badgeName != b.badgeName || a.best_watch_before != b.best_watch_before ||
                !Arrays.equals(a.branding, b.branding) || !Arrays.equals(a.categories, b.categories) || a.compilation != b.compilation ||
                !Arrays.equals(a.content_paid_types, b.content_paid_types) || a.country != b.country ||
                a.description != b.description || a.directors != b.directors || a.drmOnly != b.drmOnly ||
                a.duration != b.duration || a.duration_minutes != b.duration_minutes || a.tech_dv_available != b.tech_dv_available ||
                a.tech_dv_available_all != b.tech_dv_available_all || a.episode != b.episode || a.episode_count != b.episode_count || a.episodeSortOrder != b.episodeSortOrder || a.extra_properties != b.extra_properties ||
                a.fake != b.fake || a.tech_full_hd_available != b.tech_full_hd_available ||
                a.tech_full_hd_available_all != b.tech_full_hd_available_all ||
                !Arrays.equals(a.genres, b.genres) || a.tech_5_1_available != b.tech_5_1_available ||
                a.has_awards != b.has_awards || a.has_creators != b.has_creators || a.has_reviews != b.has_reviews ||
                a.has_upcoming_episodes != b.has_upcoming_episodes || a.tech_hd_available != b.tech_hd_available ||
                a.tech_hd_available_all != b.tech_hd_available_all || a.tech_hdr_available != b.tech_hdr_available ||
                a.tech_hdr_available_all != b.tech_hdr_available_all ||
                a.tech_hdr_plus_available != b.tech_hdr_plus_available ||
                a.tech_hdr_plus_available_all != b.tech_hdr_plus_available_all ||
                a.hru != b.hru || a.id != b.id || a.imdb_rating != b.imdb_rating || a.isInQueue != b.isInQueue || a.is_mobile_package_available != b.is_mobile_package_available || a.ivi_pseudo_release_date != b.ivi_pseudo_release_date ||
                a.ivi_rating_10 != b.ivi_rating_10 || a.ivi_release_date != b.ivi_release_date || a.ivi_release_info != b.ivi_release_info || a.kind != b.kind ||
                a.kp_rating != b.kp_rating || !Arrays.equals(a.localizations, b.localizations) || !Arrays.equals(a.poster_originals, b.poster_originals) ||
                a.preorderable != b.preorderable || !Arrays.equals(a.preview, b.preview) || a.productOptions != b.productOptions ||
                !Arrays.equals(a.promo_images, b.promo_images) ||
                !Arrays.equals(a.properties, b.properties) || a.purchased_seasons_count != b.purchased_seasons_count ||
                a.rating != b.rating ||
                !Arrays.equals(a.replicas, b.replicas) || !Arrays.equals(a.replicasProductOptions, b.replicasProductOptions) ||
                a.restrict != b.restrict || a.season != b.season || a.season_title != b.season_title ||
                !Arrays.equals(a.seasons, b.seasons) || a.share_link != b.share_link ||
                !Arrays.equals(a.shields, b.shields) || a.short_description != b.short_description ||
                !Arrays.equals(a.subscription_names, b.subscription_names) ||
                !Arrays.equals(a.subtitles, b.subtitles) || a.synopsis != b.synopsis ||
                a.synopsisId != b.synopsisId || !Arrays.equals(a.thumb_originals, b.thumb_originals) ||
                a.title != b.title || !Arrays.equals(a.title_image, b.title_image) ||
                a.tech_uhd_available != b.tech_uhd_available || a.tech_uhd_available_all != b.tech_uhd_available_all ||
                a.unavailable_on_current_subsite != b.unavailable_on_current_subsite ||
                a.used_to_be_paid != b.used_to_be_paid || a.watch_time != b.watch_time || a.year != b.year ||
                !Arrays.equals(a.years, b.years))
    }

    /**
     * Combines the fields in the same order as equals with the 31 * result + h pattern. It starts
     * from 31 + h of the first field, which is what a seed of 1 would give. Booleans contribute
     * 1231 for true and 1237 for false, the values Boolean.hashCode uses, and null references
     * contribute 0. Int arithmetic wraps silently on overflow, which only changes the hash value.
     */
    override fun hashCode(value: BaseValue): Int {
        val a = value as FilmSerialCardContent
        // Worked example: if tech_3d_available is true the seed is 31 + 1231 = 1262. If
        // tech_3d_available_all is then false, the next line gives 31 * 1262 + 1237 = 40359.
        var result = 31 + (if (a.tech_3d_available) 1231 else 1237)
        result = 31 * result + if (a.tech_3d_available_all) 1231 else 1237
        // Strings and nested objects add their own hashCode when non-null. The explicit null check
        // keeps a null field at 0 instead of letting the !! dereference throw.
        result = 31 * result + (if (a.actors != null) a.actors!!.hashCode() else 0)
        // Arrays use Arrays.hashCode, which folds element hashes in order. The same elements in a
        // different order usually hash differently, in line with Arrays.equals, which is also
        // order-sensitive.
        result = 31 * result + (if (a.additional_data != null) Arrays.hashCode(
            a.additional_data
        ) else 0)
        result = 31 * result + if (a.allow_download) 1231 else 1237
        // background, compilation, extra_properties and the other single nested objects add their
        // own hashCode, so equal objects must come from classes whose equals and hashCode agree.
        result = 31 * result + (if (a.background != null) a.background!!.hashCode() else 0)
        result = 31 * result + (if (a.badgeName != null) a.badgeName!!.hashCode() else 0)
        result = 31 * result + (if (a.best_watch_before != null) a.best_watch_before!!.hashCode() else 0)
        result = 31 * result + (if (a.branding != null) Arrays.hashCode(a.branding) else 0)
        result = 31 * result + (if (a.categories != null) Arrays.hashCode(a.categories) else 0)
        result = 31 * result + (if (a.compilation != null) a.compilation!!.hashCode() else 0)
        result = 31 * result + (if (a.content_paid_types != null) Arrays.hashCode(
            a.content_paid_types
        ) else 0)
        // Int fields such as country are added as their own value, since an Int's hash is the
        // number itself.
        result = 31 * result + a.country
        result = 31 * result + (if (a.description != null) a.description!!.hashCode() else 0)
        result = 31 * result + (if (a.directors != null) a.directors!!.hashCode() else 0)
        result = 31 * result + if (a.drmOnly) 1231 else 1237
        result = 31 * result + (if (a.duration != null) a.duration!!.hashCode() else 0)
        result = 31 * result + a.duration_minutes
        result = 31 * result + if (a.tech_dv_available) 1231 else 1237
        result = 31 * result + if (a.tech_dv_available_all) 1231 else 1237
        result = 31 * result + a.episode
        result = 31 * result + a.episode_count
        result = 31 * result + (if (a.episodeSortOrder != null) a.episodeSortOrder!!.hashCode() else 0)
        result = 31 * result + (if (a.extra_properties != null) a.extra_properties!!.hashCode() else 0)
        result = 31 * result + if (a.fake) 1231 else 1237
        result = 31 * result + if (a.tech_full_hd_available) 1231 else 1237
        result = 31 * result + if (a.tech_full_hd_available_all) 1231 else 1237
        result = 31 * result + (if (a.genres != null) Arrays.hashCode(a.genres) else 0)
        result = 31 * result + if (a.tech_5_1_available) 1231 else 1237
        result = 31 * result + if (a.has_awards) 1231 else 1237
        result = 31 * result + if (a.has_creators) 1231 else 1237
        result = 31 * result + if (a.has_reviews) 1231 else 1237
        result = 31 * result + if (a.has_upcoming_episodes) 1231 else 1237
        result = 31 * result + if (a.tech_hd_available) 1231 else 1237
        result = 31 * result + if (a.tech_hd_available_all) 1231 else 1237
        result = 31 * result + if (a.tech_hdr_available) 1231 else 1237
        result = 31 * result + if (a.tech_hdr_available_all) 1231 else 1237
        result = 31 * result + if (a.tech_hdr_plus_available) 1231 else 1237
        result = 31 * result + if (a.tech_hdr_plus_available_all) 1231 else 1237
        result = 31 * result + (if (a.hru != null) a.hru!!.hashCode() else 0)
        result = 31 * result + a.id
        // Floats are truncated with toInt, so ratings 7.2 and 7.9 both add 7. This stays
        // consistent with equals because equal floats always truncate to the same Int, 0.0 and
        // -0.0 both give 0, and NaN also truncates to 0.
        result = 31 * result + a.imdb_rating.toInt()
        result = 31 * result + if (a.isInQueue) 1231 else 1237
        result = 31 * result + if (a.is_mobile_package_available) 1231 else 1237
        result = 31 * result + (if (a.ivi_pseudo_release_date != null) a.ivi_pseudo_release_date!!.hashCode() else 0)
        result = 31 * result + a.ivi_rating_10.toInt()
        result = 31 * result + (if (a.ivi_release_date != null) a.ivi_release_date!!.hashCode() else 0)
        result = 31 * result + (if (a.ivi_release_info != null) a.ivi_release_info!!.hashCode() else 0)
        result = 31 * result + a.kind
        result = 31 * result + a.kp_rating.toInt()
        result = 31 * result + (if (a.localizations != null) Arrays.hashCode(
            a.localizations
        ) else 0)
        result = 31 * result + (if (a.poster_originals != null) Arrays.hashCode(
            a.poster_originals
        ) else 0)
        result = 31 * result + if (a.preorderable) 1231 else 1237
        result = 31 * result + (if (a.preview != null) Arrays.hashCode(a.preview) else 0)
        result = 31 * result + (if (a.productOptions != null) a.productOptions!!.hashCode() else 0)
        result = 31 * result + (if (a.promo_images != null) Arrays.hashCode(
            a.promo_images
        ) else 0)
        result = 31 * result + (if (a.properties != null) Arrays.hashCode(a.properties) else 0)
        result = 31 * result + a.purchased_seasons_count
        result = 31 * result + (if (a.rating != null) a.rating!!.hashCode() else 0)
        result = 31 * result + (if (a.replicas != null) Arrays.hashCode(a.replicas) else 0)
        result = 31 * result + (if (a.replicasProductOptions != null) Arrays.hashCode(
            a.replicasProductOptions
        ) else 0)
        // restrict and synopsisId are hashed with a safe call, so a null value adds 0 and a
        // non-null one adds the Int itself.
        result = 31 * result + (a.restrict?.hashCode() ?: 0)
        result = 31 * result + a.season
        result = 31 * result + (if (a.season_title != null) a.season_title!!.hashCode() else 0)
        result = 31 * result + (if (a.seasons != null) Arrays.hashCode(a.seasons) else 0)
        result = 31 * result + (if (a.share_link != null) a.share_link!!.hashCode() else 0)
        result = 31 * result + (if (a.shields != null) Arrays.hashCode(a.shields) else 0)
        result = 31 * result + (if (a.short_description != null) a.short_description!!.hashCode() else 0)
        result = 31 * result + (if (a.subscription_names != null) Arrays.hashCode(
            a.subscription_names
        ) else 0)
        result = 31 * result + (if (a.subtitles != null) Arrays.hashCode(a.subtitles) else 0)
        result = 31 * result + (if (a.synopsis != null) a.synopsis!!.hashCode() else 0)
        result = 31 * result + (a.synopsisId?.hashCode() ?: 0)
        result = 31 * result + (if (a.thumb_originals != null) Arrays.hashCode(a.thumb_originals) else 0)
        result = 31 * result + (if (a.title != null) a.title!!.hashCode() else 0)
        result = 31 * result + (if (a.title_image != null) Arrays.hashCode(a.title_image) else 0)
        result = 31 * result + if (a.tech_uhd_available) 1231 else 1237
        result = 31 * result + if (a.tech_uhd_available_all) 1231 else 1237
        result = 31 * result + if (a.unavailable_on_current_subsite) 1231 else 1237
        result = 31 * result + if (a.used_to_be_paid) 1231 else 1237
        result = 31 * result + a.watch_time
        result = 31 * result + a.year
        // years is folded in last, mirroring its place at the end of equals.
        result = 31 * result + (if (a.years != null) Arrays.hashCode(a.years) else 0)
        // The result depends only on field values, not on identity, so a clone hashes the same as
        // its source as long as the Copier copies compare equal to the originals.
        return result
    }

    /**
     * Builds a new FilmSerialCardContent and copies each field into it. Primitives and strings are
     * assigned directly, and int arrays get a fresh Arrays.copyOf so that changing an element in
     * the clone leaves the source untouched. Nested objects and object arrays are passed to
     * Copier.cloneObject or Copier.cloneArray with their class, so how deep those copies go is
     * decided by Copier.
     */
    override fun clone(obj: Any): FilmSerialCardContent {
        obj as FilmSerialCardContent
        val clone = FilmSerialCardContent()
        clone.tech_3d_available = obj.tech_3d_available
        clone.tech_3d_available_all = obj.tech_3d_available_all
        // actors and the other String fields share the same String instance with the source, which
        // cannot cause shared mutation because strings are immutable.
        clone.actors = obj.actors
        // Copier.cloneArray takes the source array first and the element class second, whereas
        // cloneObject below takes the class first; keep that argument order when adding fields.
        clone.additional_data =
            Copier.cloneArray<AdditionalDataInfo>(obj.additional_data, AdditionalDataInfo::class.java)
        clone.allow_download = obj.allow_download
        clone.background = Copier.cloneObject<Background>(Background::class.java, obj.background)
        clone.badgeName = obj.badgeName
        clone.best_watch_before = obj.best_watch_before
        clone.branding = Copier.cloneArray<Branding>(obj.branding, Branding::class.java)
        // A null int array stays null. Otherwise copyOf with the full size gives an independent
        // array of equal length and contents, for example [3, 5] becomes a new [3, 5].
        clone.categories = if (obj.categories == null) null else Arrays.copyOf(obj.categories!!, obj.categories!!.size)
        clone.compilation =
            Copier.cloneObject<Compilation>(Compilation::class.java, obj.compilation)
        // content_paid_types is an enum array but goes through Copier.cloneArray like the object
        // arrays. Enum constants are single instances, so element identity is unaffected.
        clone.content_paid_types =
            Copier.cloneArray<ContentPaidType>(obj.content_paid_types, ContentPaidType::class.java)
        clone.country = obj.country
        clone.description = obj.description
        clone.directors = obj.directors
        clone.drmOnly = obj.drmOnly
        clone.duration = obj.duration
        clone.duration_minutes = obj.duration_minutes
        clone.tech_dv_available = obj.tech_dv_available
        clone.tech_dv_available_all = obj.tech_dv_available_all
        clone.episode = obj.episode
        clone.episode_count = obj.episode_count
        clone.episodeSortOrder = obj.episodeSortOrder
        clone.extra_properties = Copier.cloneObject<ExtraProperties?>(
            ExtraProperties::class.java, obj.extra_properties
        )
        clone.fake = obj.fake
        clone.tech_full_hd_available = obj.tech_full_hd_available
        clone.tech_full_hd_available_all = obj.tech_full_hd_available_all
        clone.genres = if (obj.genres == null) null else Arrays.copyOf(obj.genres!!, obj.genres!!.size)
        clone.tech_5_1_available = obj.tech_5_1_available
        clone.has_awards = obj.has_awards
        clone.has_creators = obj.has_creators
        clone.has_reviews = obj.has_reviews
        clone.has_upcoming_episodes = obj.has_upcoming_episodes
        clone.tech_hd_available = obj.tech_hd_available
        clone.tech_hd_available_all = obj.tech_hd_available_all
        clone.tech_hdr_available = obj.tech_hdr_available
        clone.tech_hdr_available_all = obj.tech_hdr_available_all
        clone.tech_hdr_plus_available = obj.tech_hdr_plus_available
        clone.tech_hdr_plus_available_all = obj.tech_hdr_plus_available_all
        clone.hru = obj.hru
        clone.id = obj.id
        clone.imdb_rating = obj.imdb_rating
        clone.isInQueue = obj.isInQueue
        clone.is_mobile_package_available = obj.is_mobile_package_available
        clone.ivi_pseudo_release_date = obj.ivi_pseudo_release_date
        clone.ivi_rating_10 = obj.ivi_rating_10
        clone.ivi_release_date = obj.ivi_release_date
        // ivi_release_info is copied as a single object, unlike seasons further down, which is
        // copied as an array.
        clone.ivi_release_info =
            Copier.cloneObject<ReleaseInfo>(ReleaseInfo::class.java, obj.ivi_release_info)
        clone.kind = obj.kind
        clone.kp_rating = obj.kp_rating
        clone.localizations = Copier.cloneArray<DescriptorLocalization>(
            obj.localizations, DescriptorLocalization::class.java
        )
        clone.poster_originals =
            Copier.cloneArray<Image>(obj.poster_originals, Image::class.java)
        clone.preorderable = obj.preorderable
        clone.preview = Copier.cloneArray<Image>(obj.preview, Image::class.java)
        clone.productOptions =
            Copier.cloneObject<ProductOptions>(ProductOptions::class.java, obj.productOptions)
        clone.promo_images = Copier.cloneArray<PromoImage>(obj.promo_images, PromoImage::class.java)
        clone.properties = Copier.cloneArray<Property>(obj.properties, Property::class.java)
        clone.purchased_seasons_count = obj.purchased_seasons_count
        clone.rating = Copier.cloneObject<Rating>(Rating::class.java, obj.rating)
        // replicas gets the same null-preserving copyOf treatment as categories, genres and years,
        // the other three int arrays.
        clone.replicas = if (obj.replicas == null) null else Arrays.copyOf(obj.replicas!!, obj.replicas!!.size)
        clone.replicasProductOptions = Copier.cloneArray<ProductOptions>(
            obj.replicasProductOptions, ProductOptions::class.java
        )
        // restrict is copied through Copier.cloneObject with the boxed Integer class from
        // Int::class.javaObjectType, matching its nullable handling in hashCode; synopsisId below
        // is copied the same way.
        clone.restrict = Copier.cloneObject<Int>(Int::class.javaObjectType, obj.restrict)
        clone.season = obj.season
        clone.season_title = obj.season_title
        clone.seasons =
            Copier.cloneArray<SeasonExtraInfo>(obj.seasons, SeasonExtraInfo::class.java)
        clone.share_link = obj.share_link
        clone.shields = Copier.cloneArray<ContentShield>(obj.shields, ContentShield::class.java)
        clone.short_description = obj.short_description
        clone.subscription_names = Copier.cloneArray<SubscriptionName>(
            obj.subscription_names, SubscriptionName::class.java
        )
        clone.subtitles = Copier.cloneArray<Subtitle>(obj.subtitles, Subtitle::class.java)
        clone.synopsis = obj.synopsis
        clone.synopsisId = Copier.cloneObject<Int>(Int::class.javaObjectType, obj.synopsisId)
        clone.thumb_originals =
            Copier.cloneArray<Image>(obj.thumb_originals, Image::class.java)
        clone.title = obj.title
        // title_image, poster_originals, preview and thumb_originals are all Image arrays and are
        // each cloned separately, so the clone does not reuse the source's array objects through
        // this method.
        clone.title_image = Copier.cloneArray<Image>(obj.title_image, Image::class.java)
        clone.tech_uhd_available = obj.tech_uhd_available
        clone.tech_uhd_available_all = obj.tech_uhd_available_all
        clone.unavailable_on_current_subsite = obj.unavailable_on_current_subsite
        clone.used_to_be_paid = obj.used_to_be_paid
        clone.watch_time = obj.watch_time
        clone.year = obj.year
        // years is the last field copied, mirroring its place at the end of read, write, equals
        // and hashCode.
        clone.years = if (obj.years == null) null else Arrays.copyOf(obj.years!!, obj.years!!.size)
        // The returned clone shares no int arrays with obj. Whether it shares nested objects
        // depends on what Copier returns.
        return clone
    }
}
