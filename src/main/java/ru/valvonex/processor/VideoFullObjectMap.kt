/*
 * Converts VideoFull objects to and from JSON read through a Jackson parser, to and from a binary
 * Parcel, and into in-memory copies, and gives them value equality and hashing. JSON reading goes
 * one field name at a time: the caller passes a name and a parser positioned on its value, and
 * read stores that value in the matching property. The Parcel read and write must visit the same
 * 26 properties in the same order with the same encoding, because each value is read back only by
 * its position. equals and hashCode cover the same properties, so equal objects hash alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.content.ContentFormatsRequireSubscription
import ru.valvonex.models.content.PixelAudit
import ru.valvonex.models.content.Storyboard
import ru.valvonex.models.content.VideoFull
import ru.valvonex.models.content.Watermark
import ru.valvonex.models.files.Localization
import ru.valvonex.models.files.MediaFile
import ru.valvonex.models.files.SubtitlesFile

class VideoFullObjectMap : ObjectMap<VideoFull> {
    /**
     * Returns a comma-separated list of JSON field names to request. A plain name is a top-level
     * property. A nested group is a dotted path followed by its sub-fields joined with hyphens, so
     * pixelaudit.params.key-type-value asks for key, type and value of each params entry under
     * pixelaudit. Every name the JSON read below accepts appears here, either on its own or as a
     * path prefix. Keep the two in step when adding a property.
     */
    override fun getFieldsParameter(): String {
        return "allow_download,category_ids,compilation,compilation_id,copyright_overlay,credits_begin_time,duration,genry_ids,lang,lang_short_name,localization_title,max_pauserolls,midroll,percent_to_mark,sharing_disabled,title,tns_id,watchid,files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url,localizations.credits_begin_time-forced_subs_id-lang-lang_short_name-localization_title,localizations.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url,localizations_require_subscription.lang-lang_short_name-localization_title-selfname,pixelaudit.link-method-title,pixelaudit.params.key-type-value,storyboard.content_format-height-id-url-width,subtitles.content_format-description-id-is_adaptive-lang-lang_short_name-size_in_bytes-url,subtitles_require_subscription.lang-lang_short_name-localization_title-selfname,watermark.duration-position-scale_factor,watermark.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url"
    }

    /**
     * Returns a new VideoFull holding whatever default values its constructor sets.
     */
    override fun create(): VideoFull {
        return VideoFull()
    }

    /**
     * Builds a VideoFull-typed array of the given size with every slot null. A size of zero gives
     * an empty array, and a negative size throws NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VideoFull>(size)
    }

    /**
     * Copies a VideoFull property by property. Strings, numbers and booleans are assigned
     * directly. Int arrays get their own copy through clone(), so changing category_ids, genry_ids
     * or midroll on one object leaves the other untouched, and a null array stays null through the
     * safe call. Arrays of nested models and the single storyboard go through Copier, so how deep
     * those copies go depends on Copier. The argument must be a VideoFull, or the cast throws
     * ClassCastException.
     */
    override fun clone(`object`: Any): VideoFull {
        `object` as VideoFull
        val copy = VideoFull()
        copy.allow_download = `object`.allow_download
        copy.category_ids = `object`.category_ids?.clone()
        copy.compilation = `object`.compilation
        copy.compilation_id = `object`.compilation_id
        copy.copyright_overlay = `object`.copyright_overlay
        copy.credits_begin_time = `object`.credits_begin_time
        copy.duration = `object`.duration
        copy.files = Copier.cloneArray(`object`.files, MediaFile::class.java)
        copy.genry_ids = `object`.genry_ids?.clone()
        copy.lang = `object`.lang
        copy.lang_short_name = `object`.lang_short_name
        copy.localization_title = `object`.localization_title
        copy.localizations = Copier.cloneArray(`object`.localizations, Localization::class.java)
        copy.localizationsRequireSubscription = Copier.cloneArray(`object`.localizationsRequireSubscription, ContentFormatsRequireSubscription::class.java)
        copy.max_pauserolls = `object`.max_pauserolls
        copy.midroll = `object`.midroll?.clone()
        copy.percent_to_mark = `object`.percent_to_mark
        copy.pixelAudits = Copier.cloneArray(`object`.pixelAudits, PixelAudit::class.java)
        copy.sharing_disabled = `object`.sharing_disabled
        copy.storyboard = Copier.cloneObject(Storyboard::class.java, `object`.storyboard)
        copy.subtitles = Copier.cloneArray(`object`.subtitles, SubtitlesFile::class.java)
        copy.subtitlesRequireSubscription = Copier.cloneArray(`object`.subtitlesRequireSubscription, ContentFormatsRequireSubscription::class.java)
        copy.title = `object`.title
        copy.tns_id = `object`.tns_id
        copy.watchid = `object`.watchid
        // watermark holds an array of Watermark, so it goes through cloneArray like the other
        // model arrays, not through cloneObject like storyboard.
        copy.watermark = Copier.cloneArray(`object`.watermark, Watermark::class.java)
        return copy
    }

    /**
     * Returns a fixed constant; nothing in this class derives it from the properties.
     */
    override fun getCurrentVersion(): Int {
        return 1003165071
    }

    /**
     * Stores the value of the JSON field named s in the matching VideoFull property, reading it
     * from reader, which must already sit on that value. Scalars go through the tryParse helpers
     * or valueAsString. Int lists use readIntArray. Nested models use readArray or readObject,
     * with root passed along. Returns true when s is one of the names below. For any other name it
     * returns false without touching the object or reading from the parser.
     */
    override fun read(s: String, `object`: Any, reader: JsonParser, root: JsonNode?): Boolean {
        `object` as VideoFull
        when (s) {
            "allow_download" -> {
                `object`.allow_download = JacksonJsoner.tryParseBoolean(reader)
            }
            "category_ids" -> {
                `object`.category_ids = JacksonJsoner.readIntArray(reader)
            }
            "compilation" -> {
                // valueAsString gives the text of the current token, and a JSON null gives null,
                // so string properties may end up null.
                `object`.compilation = reader.valueAsString
            }
            "compilation_id" -> {
                `object`.compilation_id = JacksonJsoner.tryParseInteger(reader)
            }
            "copyright_overlay" -> {
                `object`.copyright_overlay = reader.valueAsString
            }
            "credits_begin_time" -> {
                `object`.credits_begin_time = JacksonJsoner.tryParseInteger(reader)
            }
            "duration" -> {
                `object`.duration = JacksonJsoner.tryParseInteger(reader)
            }
            "files" -> {
                `object`.files = JacksonJsoner.readArray(reader, root, MediaFile::class.java)
            }
            "genry_ids" -> {
                `object`.genry_ids = JacksonJsoner.readIntArray(reader)
            }
            "lang" -> {
                `object`.lang = reader.valueAsString
            }
            "lang_short_name" -> {
                `object`.lang_short_name = reader.valueAsString
            }
            "localization_title" -> {
                `object`.localization_title = reader.valueAsString
            }
            "localizations" -> {
                `object`.localizations = JacksonJsoner.readArray(reader, root, Localization::class.java)
            }
            "localizations_require_subscription" -> {
                // The JSON name is snake case while the property is camel case. The same pairing
                // holds for pixelaudit to pixelAudits and for subtitles_require_subscription to
                // subtitlesRequireSubscription.
                `object`.localizationsRequireSubscription = JacksonJsoner.readArray(reader, root, ContentFormatsRequireSubscription::class.java)
            }
            "max_pauserolls" -> {
                `object`.max_pauserolls = JacksonJsoner.tryParseInteger(reader)
            }
            "midroll" -> {
                `object`.midroll = JacksonJsoner.readIntArray(reader)
            }
            "percent_to_mark" -> {
                // percent_to_mark is the only float property. It is parsed with tryParseFloat here
                // and written with writeFloat in the parcel.
                `object`.percent_to_mark = JacksonJsoner.tryParseFloat(reader)
            }
            "pixelaudit" -> {
                `object`.pixelAudits = JacksonJsoner.readArray(reader, root, PixelAudit::class.java)
            }
            "sharing_disabled" -> {
                `object`.sharing_disabled = JacksonJsoner.tryParseBoolean(reader)
            }
            "storyboard" -> {
                // storyboard is a single object, so it uses readObject where the other model
                // properties use readArray.
                `object`.storyboard = JacksonJsoner.readObject(reader, root, Storyboard::class.java)
            }
            "subtitles" -> {
                `object`.subtitles = JacksonJsoner.readArray(reader, root, SubtitlesFile::class.java)
            }
            "subtitles_require_subscription" -> {
                `object`.subtitlesRequireSubscription = JacksonJsoner.readArray(reader, root, ContentFormatsRequireSubscription::class.java)
            }
            "title" -> {
                `object`.title = reader.valueAsString
            }
            "tns_id" -> {
                `object`.tns_id = reader.valueAsString
            }
            "watchid" -> {
                `object`.watchid = reader.valueAsString
            }
            "watermark" -> {
                `object`.watermark = JacksonJsoner.readArray(reader, root, Watermark::class.java)
            }
            else -> return false
        }
        return true
    }

    /**
     * Compares two VideoFull values property by property and stops at the first difference. Arrays
     * go through Arrays.equals, element by element, so two separate arrays with equal contents
     * match and two null arrays match. Strings and numbers use ==, which compares values and
     * handles null. storyboard also uses ==, which calls Storyboard's equals. other must be a
     * non-null VideoFull, or the cast throws. The grouping parentheses do not change the result,
     * since every term is joined by &&.
     */
    override fun equals(`object`: BaseValue, other: Any?): Boolean {
        `object` as VideoFull
        val objectVideoFull = other as VideoFull

        return (((`object`.allow_download == objectVideoFull.allow_download)
                && (Arrays.equals(`object`.category_ids, objectVideoFull.category_ids)))
                && ((`object`.compilation == objectVideoFull.compilation)
                && (`object`.compilation_id == objectVideoFull.compilation_id)))
                && ((`object`.copyright_overlay == objectVideoFull.copyright_overlay)
                && (`object`.credits_begin_time == objectVideoFull.credits_begin_time)
                && (`object`.duration == objectVideoFull.duration))
                && (Arrays.equals(`object`.files, objectVideoFull.files))
                && (Arrays.equals(`object`.genry_ids, objectVideoFull.genry_ids))
                && ((`object`.lang == objectVideoFull.lang)
                && (`object`.lang_short_name == objectVideoFull.lang_short_name))
                && ((`object`.localization_title == objectVideoFull.localization_title)
                && (Arrays.equals(`object`.localizations, objectVideoFull.localizations))
                && (Arrays.equals(`object`.localizationsRequireSubscription, objectVideoFull.localizationsRequireSubscription))
                && (`object`.max_pauserolls == objectVideoFull.max_pauserolls))
                && ((Arrays.equals(`object`.midroll, objectVideoFull.midroll))
                && (`object`.percent_to_mark == objectVideoFull.percent_to_mark))
                && (Arrays.equals(`object`.pixelAudits, objectVideoFull.pixelAudits))
                && ((`object`.sharing_disabled == objectVideoFull.sharing_disabled)
                && (`object`.storyboard == objectVideoFull.storyboard)
                && (Arrays.equals(`object`.subtitles, objectVideoFull.subtitles)))
                && (Arrays.equals(`object`.subtitlesRequireSubscription, objectVideoFull.subtitlesRequireSubscription))
                && ((`object`.title == objectVideoFull.title)
                && (`object`.tns_id == objectVideoFull.tns_id)
                && (`object`.watchid == objectVideoFull.watchid))
                && (Arrays.equals(`object`.watermark, objectVideoFull.watermark))
    }

    /**
     * Fills the properties from parcel in exactly the order write emits them. Booleans, ints, the
     * float and strings come straight from the parcel, while int arrays, model arrays and the
     * storyboard go through Serializer. Reading one property out of turn, or skipping one, would
     * misalign every value after it.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as VideoFull
        `object`.allow_download = parcel.readBoolean()
        `object`.category_ids = Serializer.readIntArray(parcel)
        `object`.compilation = parcel.readString()
        `object`.compilation_id = parcel.readInt().toInt()
        `object`.copyright_overlay = parcel.readString()
        `object`.credits_begin_time = parcel.readInt().toInt()
        `object`.duration = parcel.readInt().toInt()
        `object`.files = Serializer.readArray(parcel, MediaFile::class.java)
        `object`.genry_ids = Serializer.readIntArray(parcel)
        `object`.lang = parcel.readString()
        `object`.lang_short_name = parcel.readString()
        `object`.localization_title = parcel.readString()
        `object`.localizations = Serializer.readArray(parcel, Localization::class.java)
        `object`.localizationsRequireSubscription = Serializer.readArray(parcel, ContentFormatsRequireSubscription::class.java)
        `object`.max_pauserolls = parcel.readInt().toInt()
        `object`.midroll = Serializer.readIntArray(parcel)
        `object`.percent_to_mark = parcel.readFloat()
        `object`.pixelAudits = Serializer.readArray(parcel, PixelAudit::class.java)
        `object`.sharing_disabled = parcel.readBoolean()
        `object`.storyboard = Serializer.read(parcel, Storyboard::class.java)
        `object`.subtitles = Serializer.readArray(parcel, SubtitlesFile::class.java)
        `object`.subtitlesRequireSubscription = Serializer.readArray(parcel, ContentFormatsRequireSubscription::class.java)
        `object`.title = parcel.readString()
        `object`.tns_id = parcel.readString()
        `object`.watchid = parcel.readString()
        `object`.watermark = Serializer.readArray(parcel, Watermark::class.java)
    }

    /**
     * Writes the 26 properties in alphabetical order of property name, which is the order read
     * above expects. A new property needs the same position, and the matching encoding, in both
     * methods.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as VideoFull
        parcel.writeBoolean(`object`.allow_download)
        Serializer.writeIntArray(parcel, `object`.category_ids)
        parcel.writeString(`object`.compilation)
        parcel.writeInt(`object`.compilation_id)
        parcel.writeString(`object`.copyright_overlay)
        parcel.writeInt(`object`.credits_begin_time)
        parcel.writeInt(`object`.duration)
        Serializer.writeArray(parcel, `object`.files, MediaFile::class.java)
        Serializer.writeIntArray(parcel, `object`.genry_ids)
        parcel.writeString(`object`.lang)
        parcel.writeString(`object`.lang_short_name)
        parcel.writeString(`object`.localization_title)
        Serializer.writeArray(parcel, `object`.localizations, Localization::class.java)
        Serializer.writeArray(parcel, `object`.localizationsRequireSubscription, ContentFormatsRequireSubscription::class.java)
        parcel.writeInt(`object`.max_pauserolls)
        Serializer.writeIntArray(parcel, `object`.midroll)
        parcel.writeFloat(`object`.percent_to_mark)
        Serializer.writeArray(parcel, `object`.pixelAudits, PixelAudit::class.java)
        parcel.writeBoolean(`object`.sharing_disabled)
        Serializer.write(parcel, `object`.storyboard, Storyboard::class.java)
        Serializer.writeArray(parcel, `object`.subtitles, SubtitlesFile::class.java)
        Serializer.writeArray(parcel, `object`.subtitlesRequireSubscription, ContentFormatsRequireSubscription::class.java)
        parcel.writeString(`object`.title)
        parcel.writeString(`object`.tns_id)
        parcel.writeString(`object`.watchid)
        Serializer.writeArray(parcel, `object`.watermark, Watermark::class.java)
    }

    /**
     * Folds the same properties that equals compares into the usual chain: start at 1, then
     * multiply by 31 and add the next property, with Int overflow wrapping silently. Booleans add
     * 1231 for true and 1237 for false. Arrays add Arrays.hashCode of their contents, and nullable
     * references add Objects.hashCode, so a null array or string adds 0.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as VideoFull
        var hashCode = 1
        // With allow_download true, this step gives 1 * 31 + 1231 = 1262; with false, it gives
        // 1268.
        hashCode = (hashCode * 31) + (if (`object`.allow_download) 1231 else 1237)
        hashCode = 31 * hashCode + Arrays.hashCode(`object`.category_ids)
        hashCode = 31 * hashCode + Objects.hashCode(`object`.compilation)
        hashCode = 31 * hashCode + `object`.compilation_id
        hashCode = 31 * hashCode + Objects.hashCode(`object`.copyright_overlay)
        hashCode = 31 * hashCode + `object`.credits_begin_time
        hashCode = 31 * hashCode + `object`.duration
        hashCode = 31 * hashCode + Arrays.hashCode(`object`.files)
        hashCode = 31 * hashCode + Arrays.hashCode(`object`.genry_ids)
        hashCode = 31 * hashCode + Objects.hashCode(`object`.lang)
        hashCode = 31 * hashCode + Objects.hashCode(`object`.lang_short_name)
        hashCode = 31 * hashCode + Objects.hashCode(`object`.localization_title)
        hashCode = 31 * hashCode + Arrays.hashCode(`object`.localizations)
        hashCode = 31 * hashCode + Arrays.hashCode(`object`.localizationsRequireSubscription)
        hashCode = 31 * hashCode + `object`.max_pauserolls
        hashCode = 31 * hashCode + Arrays.hashCode(`object`.midroll)
        // The float is truncated to an Int, so 0.25 and 0.75 both add 0. Equal floats still hash
        // alike, which keeps hashCode consistent with equals.
        hashCode = 31 * hashCode + `object`.percent_to_mark.toInt()
        hashCode = 31 * hashCode + Arrays.hashCode(`object`.pixelAudits)
        hashCode = 31 * hashCode + (if (`object`.sharing_disabled) 1231 else 1237)
        hashCode = 31 * hashCode + Objects.hashCode(`object`.storyboard)
        hashCode = 31 * hashCode + Arrays.hashCode(`object`.subtitles)
        hashCode = 31 * hashCode + Arrays.hashCode(`object`.subtitlesRequireSubscription)
        hashCode = 31 * hashCode + Objects.hashCode(`object`.title)
        hashCode = 31 * hashCode + Objects.hashCode(`object`.tns_id)
        hashCode = 31 * hashCode + Objects.hashCode(`object`.watchid)
        // watermark is folded in by the return itself instead of another assignment, so it is the
        // last term of the chain.
        return (31 * hashCode) + Arrays.hashCode(`object`.watermark)
    }
}
