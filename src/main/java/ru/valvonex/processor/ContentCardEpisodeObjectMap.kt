/*
 * Converts ContentCardEpisode between Jackson JSON, a Parcel byte form and in-memory copies, and
 * supplies the equality and hash the ObjectMap interface asks for. JSON fills an instance one
 * field name at a time through read(s, o, parser, child), while nested objects and arrays go to
 * JacksonJsoner with their element class. write and read(o, parcel) must walk the same twenty
 * fields in the same order, here alphabetical by JSON name, and clone, equals and hashCode follow
 * that same list. Every method that takes an instance casts it to ContentCardEpisode, so any other
 * type fails with ClassCastException.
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
import ru.valvonex.models.SimpleImageUrl
import ru.valvonex.models.billing.subscription.SubscriptionName
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardLocalization
import ru.valvonex.models.content.ContentCardSubtitle
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.ReleaseInfo

class ContentCardEpisodeObjectMap : ObjectMap<ContentCardEpisode> {
    override fun getCurrentVersion(): Int {
        // Fixed literal returned as this map's version; it is not computed from the fields, so it
        // does not change by itself when the field list or the parcel layout changes.
        return -536478653
    }

    override fun getFieldsParameter(): String {
        // Comma-separated field list in which a plain name is a top-level field, a dotted path
        // reaches into a nested object, and names joined by hyphens are siblings at the end of one
        // path, so localizations.localization_type.lang.id-name-title names the id, name and title
        // that ContentCardLocalizationLangObjectMap reads. Nested fields handled in read(s, ...),
        // such as ivi_release_info and thumbs, appear only through their dotted paths.
        return "content_paid_types,description,drm_only,episode,fake,fullhd_available_all,has_5_1,hd_available_all,id,is_virtual_season,ivi_pseudo_release_date,localizations.duration,purchased,season,title,uhd_available_all," +
                "ivi_release_info.date_interval_max-date_interval_min," +
                "localizations.localization_type.lang.id-name-title," +
                "subscription_names.brand-id-name-style," +
                "subtitles.subtitle_type.lang.id-name-title," +
                "thumbs.background_img_type-height-type-url-width"
    }

    override fun create(): Any {
        return ContentCardEpisode()
    }

    override fun createArray(size: Int): Array<out Any?> {
        // Returns an array of the requested length with every slot null; a size of zero gives an
        // empty array and a negative size throws NegativeArraySizeException.
        return arrayOfNulls<ContentCardEpisode>(size)
    }

    /**
     * Sets the one field named by s from the parser's current value and returns true, while an
     * unknown name returns false and leaves the object unchanged. Scalars are read straight from
     * parser; ivi_release_info and the four object arrays also pass child to JacksonJsoner, and
     * content_paid_types is read as an enum array from the parser alone.
     */
    override fun read(s: String, o: Any, parser: JsonParser, child: JsonNode): Boolean {
        val `object` = o as ContentCardEpisode
        when (s) {
            "content_paid_types" -> `object`.content_paid_types =
                JacksonJsoner.readEnumArray(parser, ContentPaidType::class.java)

            "description" -> `object`.description = parser.valueAsString
            "drm_only" -> `object`.drm_only = JacksonJsoner.tryParseBoolean(parser)
            "episode" -> `object`.episode = JacksonJsoner.tryParseInteger(parser)
            "fake" -> `object`.fake = JacksonJsoner.tryParseBoolean(parser)
            "fullhd_available_all" -> `object`.fullhd_available_all = JacksonJsoner.tryParseBoolean(parser)
            "has_5_1" -> `object`.has_5_1 = JacksonJsoner.tryParseBoolean(parser)
            "hd_available_all" -> `object`.hd_available_all = JacksonJsoner.tryParseBoolean(parser)
            "id" -> `object`.id = JacksonJsoner.tryParseInteger(parser)
            "is_virtual_season" -> `object`.is_virtual_season = JacksonJsoner.tryParseBoolean(parser)
            "ivi_pseudo_release_date" -> `object`.ivi_pseudo_release_date = parser.valueAsString
            "ivi_release_info" -> `object`.ivi_release_info =
                JacksonJsoner.readObject(parser, child, ReleaseInfo::class.java)

            "localizations" -> `object`.localizations =
                JacksonJsoner.readArray(parser, child, ContentCardLocalization::class.java)

            "purchased" -> `object`.purchased = JacksonJsoner.tryParseBoolean(parser)
            "season" -> `object`.season = JacksonJsoner.tryParseInteger(parser)
            "subscription_names" -> `object`.subscription_names =
                JacksonJsoner.readArray(parser, child, SubscriptionName::class.java)

            "subtitles" -> `object`.subtitles =
                JacksonJsoner.readArray(parser, child, ContentCardSubtitle::class.java)

            "thumbs" -> `object`.thumbs = JacksonJsoner.readArray(parser, child, SimpleImageUrl::class.java)
            "title" -> `object`.title = parser.valueAsString
            "uhd_available_all" -> `object`.uhd_available_all = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    /**
     * Builds a new instance field by field: strings and primitives are assigned directly, and the
     * enum array, the four object arrays and ivi_release_info are passed through Copier with their
     * class. Copier.cloneObject takes the class first, while cloneArray takes it second.
     */
    override fun clone(o: Any): Any {
        val `object` = o as ContentCardEpisode
        val r = ContentCardEpisode()
        r.content_paid_types = Copier.cloneArray(`object`.content_paid_types, ContentPaidType::class.java)
        r.description = `object`.description
        r.drm_only = `object`.drm_only
        r.episode = `object`.episode
        r.fake = `object`.fake
        r.fullhd_available_all = `object`.fullhd_available_all
        r.has_5_1 = `object`.has_5_1
        r.hd_available_all = `object`.hd_available_all
        r.id = `object`.id
        r.is_virtual_season = `object`.is_virtual_season
        r.ivi_pseudo_release_date = `object`.ivi_pseudo_release_date
        r.ivi_release_info =
            Copier.cloneObject(ReleaseInfo::class.java, `object`.ivi_release_info)
        r.localizations = Copier.cloneArray(
            `object`.localizations,
            ContentCardLocalization::class.java
        )
        r.purchased = `object`.purchased
        r.season = `object`.season
        r.subscription_names = Copier.cloneArray(`object`.subscription_names, SubscriptionName::class.java)
        r.subtitles = Copier.cloneArray(`object`.subtitles, ContentCardSubtitle::class.java)
        r.thumbs = Copier.cloneArray(`object`.thumbs, SimpleImageUrl::class.java)
        r.title = `object`.title
        r.uhd_available_all = `object`.uhd_available_all
        return r
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val lhs = value as ContentCardEpisode
        val rhs = o as ContentCardEpisode
        // Arrays.equals compares the five arrays element by element and treats two nulls as equal;
        // every other field uses Kotlin ==, which is null-safe and calls equals, so
        // ivi_release_info is compared by ReleaseInfo's own equals. The && chain stops at the
        // first field that differs.
        return Arrays.equals(lhs.content_paid_types, rhs.content_paid_types) &&
                lhs.description == rhs.description &&
                lhs.drm_only == rhs.drm_only &&
                lhs.episode == rhs.episode &&
                lhs.fake == rhs.fake &&
                lhs.fullhd_available_all == rhs.fullhd_available_all &&
                lhs.has_5_1 == rhs.has_5_1 &&
                lhs.hd_available_all == rhs.hd_available_all &&
                lhs.id == rhs.id &&
                lhs.is_virtual_season == rhs.is_virtual_season &&
                lhs.ivi_pseudo_release_date == rhs.ivi_pseudo_release_date &&
                lhs.ivi_release_info == rhs.ivi_release_info &&
                Arrays.equals(lhs.localizations, rhs.localizations) &&
                lhs.purchased == rhs.purchased &&
                lhs.season == rhs.season &&
                Arrays.equals(lhs.subscription_names, rhs.subscription_names) &&
                Arrays.equals(lhs.subtitles, rhs.subtitles) &&
                Arrays.equals(lhs.thumbs, rhs.thumbs) &&
                lhs.title == rhs.title &&
                lhs.uhd_available_all == rhs.uhd_available_all
    }

    override fun hashCode(value: BaseValue): Int {
        val `object` = value as ContentCardEpisode
        // Uses the 31-multiplier pattern over the same fields, in the same order, that equals
        // compares, so equal episodes hash alike as long as the nested types keep equals and
        // hashCode consistent. Int arithmetic wraps on overflow without error. Example: an empty
        // content_paid_types array hashes to 1, so result starts at 32, while a null array hashes
        // to 0 and gives 31.
        var result = Arrays.hashCode(`object`.content_paid_types) + 31
        result = result * 31 + Objects.hashCode(`object`.description)
        // 1231 and 1237 are the values java.lang.Boolean.hashCode gives for true and false, and
        // they are used the same way for every Boolean field below.
        result = result * 31 + (if (`object`.drm_only) 1231 else 1237)
        // episode, id and season are added as raw Int values, which are their own hashes.
        result = result * 31 + `object`.episode
        result = result * 31 + (if (`object`.fake) 1231 else 1237)
        result = result * 31 + (if (`object`.fullhd_available_all) 1231 else 1237)
        result = result * 31 + (if (`object`.has_5_1) 1231 else 1237)
        result = result * 31 + (if (`object`.hd_available_all) 1231 else 1237)
        result = result * 31 + `object`.id
        result = result * 31 + (if (`object`.is_virtual_season) 1231 else 1237)
        result = result * 31 + Objects.hashCode(`object`.ivi_pseudo_release_date)
        result = result * 31 + Objects.hashCode(`object`.ivi_release_info)
        result = result * 31 + Arrays.hashCode(`object`.localizations)
        result = result * 31 + (if (`object`.purchased) 1231 else 1237)
        result = result * 31 + `object`.season
        result = result * 31 + Arrays.hashCode(`object`.subscription_names)
        result = result * 31 + Arrays.hashCode(`object`.subtitles)
        result = result * 31 + Arrays.hashCode(`object`.thumbs)
        result = result * 31 + Objects.hashCode(`object`.title)
        result = result * 31 + (if (`object`.uhd_available_all) 1231 else 1237)
        return result
    }

    /**
     * Writes the twenty fields in alphabetical order of their JSON names. read(o, parcel) must
     * consume exactly this order with the matching call for each field, so adding, removing or
     * reordering a field means changing both methods together. Nested values and arrays go through
     * Serializer with their class, and strings and primitives go straight to parcel.
     */
    override fun write(o: Any, parcel: Parcel) {
        val `object` = o as ContentCardEpisode
        Serializer.writeEnumArray(parcel, `object`.content_paid_types)
        parcel.writeString(`object`.description)
        parcel.writeBoolean(`object`.drm_only)
        parcel.writeInt(`object`.episode)
        parcel.writeBoolean(`object`.fake)
        parcel.writeBoolean(`object`.fullhd_available_all)
        parcel.writeBoolean(`object`.has_5_1)
        parcel.writeBoolean(`object`.hd_available_all)
        parcel.writeInt(`object`.id)
        parcel.writeBoolean(`object`.is_virtual_season)
        parcel.writeString(`object`.ivi_pseudo_release_date)
        Serializer.write(parcel, `object`.ivi_release_info, ReleaseInfo::class.java)
        Serializer.writeArray(parcel, `object`.localizations, ContentCardLocalization::class.java)
        parcel.writeBoolean(`object`.purchased)
        parcel.writeInt(`object`.season)
        Serializer.writeArray(parcel, `object`.subscription_names, SubscriptionName::class.java)
        Serializer.writeArray(parcel, `object`.subtitles, ContentCardSubtitle::class.java)
        Serializer.writeArray(parcel, `object`.thumbs, SimpleImageUrl::class.java)
        parcel.writeString(`object`.title)
        parcel.writeBoolean(`object`.uhd_available_all)
    }

    /**
     * Fills an existing instance from the parcel, and each step mirrors the write call at the same
     * position. A mismatch in type or order would shift every field read after it.
     */
    override fun read(o: Any, parcel: Parcel) {
        val `object` = o as ContentCardEpisode
        `object`.content_paid_types = Serializer.readEnumArray(parcel, ContentPaidType::class.java)
        `object`.description = parcel.readString()
        `object`.drm_only = parcel.readBoolean()
        `object`.episode = parcel.readInt()
        `object`.fake = parcel.readBoolean()
        `object`.fullhd_available_all = parcel.readBoolean()
        `object`.has_5_1 = parcel.readBoolean()
        `object`.hd_available_all = parcel.readBoolean()
        `object`.id = parcel.readInt()
        `object`.is_virtual_season = parcel.readBoolean()
        `object`.ivi_pseudo_release_date = parcel.readString()
        `object`.ivi_release_info = Serializer.read(parcel, ReleaseInfo::class.java)
        `object`.localizations = Serializer.readArray(parcel, ContentCardLocalization::class.java)
        `object`.purchased = parcel.readBoolean()
        `object`.season = parcel.readInt()
        `object`.subscription_names = Serializer.readArray(parcel, SubscriptionName::class.java)
        `object`.subtitles = Serializer.readArray(parcel, ContentCardSubtitle::class.java)
        `object`.thumbs = Serializer.readArray(parcel, SimpleImageUrl::class.java)
        `object`.title = parcel.readString()
        `object`.uhd_available_all = parcel.readBoolean()
    }
}
