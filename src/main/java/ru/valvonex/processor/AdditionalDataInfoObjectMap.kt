/*
 * Converts AdditionalDataInfo between JSON, a positional Parcel stream and in-memory copies. JSON
 * arrives one key at a time through read(name, ...), which sets the matching property, and nested
 * arrays and the single preview object are handed on to JacksonJsoner with the same knownParams.
 * The Parcel pair write and read(parcel) carry no field names, only an order and types. clone
 * passes arrays and preview to Copier, while equals and hashCode compare arrays by content through
 * java.util.Arrays.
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
import ru.valvonex.models.content.AdditionalDataInfo
import ru.valvonex.models.content.DescriptorLocalization
import ru.valvonex.models.content.Storyboard
import ru.valvonex.models.promo.PromoImage

/**
 * Maps AdditionalDataInfo to and from JSON and Parcel, and handles cloning and equality. All eleven
 * fields appear in write, read(parcel), clone, equals and hashCode, so a new field has to be added
 * to each of them.
 */
class AdditionalDataInfoObjectMap : ObjectMap<AdditionalDataInfo> {
    override fun getCurrentVersion(): Int {
        return -1855193612
    }

    /**
     * Comma-separated field paths: a dot descends into a nested object and hyphens join sibling
     * leaf fields, so "localizations.markers.finish-start-type" names finish, start and type under
     * localizations.markers. The top-level names are the same keys that read(name, ...) accepts.
     */
    override fun getFieldsParameter(): String? {
        return "additional_data_id,data_type,date_insert,duration,is_paid,priority,title,use_for_background,localizations.audio_type-available-comment-credits_begin_time-default_big_screen_quality_key-default_small_screen_quality_key-duration-restricted,localizations.localization_type.description-id-short_title-title,localizations.localization_type.lang.id-name-selfname-title,localizations.markers.finish-start-type,localizations.qualities.available-dynamic_range_type-is_3d-modification_title-quality-quality_key-resolution_group-resolution_title-restricted-size_in_bytes-title,localizations.qualities.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url,localizations.storyboard.content_format-height-id-url-width,localizations.subtitles.available-comment-force-id-restricted-url,localizations.subtitles.localization_type.description-id-short_title-title,localizations.subtitles.localization_type.lang.id-name-selfname-title,localizations.subtitles.subtitle_type.description-id-short_title-title,localizations.subtitles.subtitle_type.lang.id-name-selfname-title,files.content_format-height-id-url-width,preview.content_format-id-url"
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AdditionalDataInfo>(size)
    }

    override fun create(): AdditionalDataInfo {
        return AdditionalDataInfo()
    }

    /**
     * Handles one JSON key, with the parser on that key's value. It returns true for the eleven
     * known names and false for any other, leaving the object unchanged.
     */
    override fun read(
        name: String,
        `object`: Any,
        parser: JsonParser,
        knownParams: JsonNode?
    ): Boolean {
        `object` as AdditionalDataInfo
        when (name) {
            "additional_data_id" -> {
                `object`.additional_data_id = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "data_type" -> {
                // getValueAsString gives the text of a JSON number or boolean, and null for a JSON
                // null, object or array, so data_type can end up null.
                `object`.data_type = parser.valueAsString
                return true
            }
            "date_insert" -> {
                `object`.date_insert = parser.valueAsString
                return true
            }
            "duration" -> {
                // duration is kept as the parser's text here, while AdditionalData reads the same
                // key through tryParseInteger into an Int.
                `object`.duration = parser.valueAsString
                return true
            }
            "files" -> {
                `object`.files = JacksonJsoner.readArray(parser, knownParams, Storyboard::class.java)
                return true
            }
            "is_paid" -> {
                `object`.is_paid = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "localizations" -> {
                `object`.localizations = JacksonJsoner.readArray(parser, knownParams,
                        DescriptorLocalization::class.java)
                return true
            }
            "preview" -> {
                // preview is a single object, not an array, so it uses readObject, and write,
                // read(parcel) and clone use the single-object Serializer and Copier calls for it.
                `object`.preview = JacksonJsoner.readObject(parser, knownParams,
                        PromoImage::class.java)
                return true
            }
            "priority" -> {
                `object`.priority = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "title" -> {
                `object`.title = parser.valueAsString
                return true
            }
            "use_for_background" -> {
                `object`.use_for_background = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Fields go out in alphabetical order of their JSON names, with no tags. read(parcel) can
     * recover them only by reading the same types in the same sequence. Inserting or reordering a
     * field here without doing the same there shifts every later value.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as AdditionalDataInfo
        parcel.writeInt(`object`.additional_data_id)
        parcel.writeString(`object`.data_type)
        parcel.writeString(`object`.date_insert)
        parcel.writeString(`object`.duration)
        Serializer.writeArray(parcel, `object`.files, Storyboard::class.java)
        parcel.writeBoolean(`object`.is_paid)
        Serializer.writeArray(parcel, `object`.localizations, DescriptorLocalization::class.java)
        Serializer.write(parcel, `object`.preview, PromoImage::class.java)
        parcel.writeInt(`object`.priority)
        parcel.writeString(`object`.title)
        parcel.writeBoolean(`object`.use_for_background)
    }

    /**
     * Fills an existing object rather than creating one. A mismatch with write, such as swapping
     * the two boolean reads, puts values into the wrong fields without any error.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as AdditionalDataInfo
        `object`.additional_data_id = parcel.readInt()
        `object`.data_type = parcel.readString()
        `object`.date_insert = parcel.readString()
        `object`.duration = parcel.readString()
        `object`.files = Serializer.readArray(parcel, Storyboard::class.java)
        `object`.is_paid = parcel.readBoolean()
        `object`.localizations = Serializer.readArray(parcel, DescriptorLocalization::class.java)
        `object`.preview = Serializer.read(parcel, PromoImage::class.java)
        `object`.priority = parcel.readInt()
        `object`.title = parcel.readString()
        `object`.use_for_background = parcel.readBoolean()
    }

    /**
     * Strings and primitives are assigned directly, so the copy shares the string references. The
     * two arrays and preview go through Copier instead.
     */
    override fun clone(`object`: Any): AdditionalDataInfo {
        `object` as AdditionalDataInfo
        val result = AdditionalDataInfo()
        result.additional_data_id = `object`.additional_data_id
        result.data_type = `object`.data_type
        result.date_insert = `object`.date_insert
        result.duration = `object`.duration
        result.files = Copier.cloneArray(`object`.files, Storyboard::class.java)
        result.is_paid = `object`.is_paid
        result.localizations = Copier.cloneArray(`object`.localizations, DescriptorLocalization::class.java)
        result.preview = Copier.cloneObject(PromoImage::class.java, `object`.preview)
        result.priority = `object`.priority
        result.title = `object`.title
        result.use_for_background = `object`.use_for_background
        return result
    }

    /**
     * Arrays.equals compares elements with their own equals, treats two null arrays as equal, and
     * treats a null array and an empty one as different.
     */
    override fun equals(base: BaseValue, comparable: Any?): Boolean {
        base as AdditionalDataInfo
        val comparable = comparable as AdditionalDataInfo
        return base.additional_data_id == comparable.additional_data_id
                && Objects.equals(base.data_type, comparable.data_type)
                && Objects.equals(base.date_insert, comparable.date_insert)
                && Objects.equals(base.duration, comparable.duration)
                && Arrays.equals(base.files, comparable.files)
                && base.is_paid == comparable.is_paid
                && Arrays.equals(base.localizations, comparable.localizations)
                && Objects.equals(base.preview, comparable.preview)
                && base.priority == comparable.priority
                && Objects.equals(base.title, comparable.title)
                && base.use_for_background == comparable.use_for_background
    }

    /**
     * Folds each field into a running Int with multiplier 31, wrapping on overflow, in the same
     * order as equals. Booleans add 1231 for true and 1237 for false, as Boolean.hashCode does.
     * Example: from 1, additional_data_id 5 gives 36, then a null data_type adds
     * Objects.hashCode(null) = 0, giving 1116.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as AdditionalDataInfo
        var result: Int = 1
        result = 31 * result + `object`.additional_data_id
        result = 31 * result + Objects.hashCode(`object`.data_type)
        result = 31 * result + Objects.hashCode(`object`.date_insert)
        result = 31 * result + Objects.hashCode(`object`.duration)
        // Arrays.hashCode yields 0 for a null array and 1 for an empty one, in line with
        // Arrays.equals telling them apart.
        result = 31 * result + Arrays.hashCode(`object`.files)
        result = 31 * result + if (`object`.is_paid) 1231 else 1237
        result = 31 * result + Arrays.hashCode(`object`.localizations)
        result = 31 * result + Objects.hashCode(`object`.preview)
        result = 31 * result + `object`.priority
        result = 31 * result + Objects.hashCode(`object`.title)
        result = 31 * result + if (`object`.use_for_background) 1231 else 1237
        return result
    }
}
