/*
 * Maps Localization, made of two ints, the flag isUnavailable, three nullable strings and a
 * nullable MediaFile array, between a Parcel, JSON keys and copies, with matching equality and
 * hash. write and read(o, parcel) share one fixed field order, and the files array is delegated to
 * Serializer with MediaFile as its element class. The JSON reader matches one key at a time.
 * getFieldsParameter returns a comma-separated field list in which the nested fields of files
 * follow a dot and are joined by hyphens. isUnavailable is read from JSON but is not in that list.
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
import ru.valvonex.models.files.Localization
import ru.valvonex.models.files.MediaFile

class LocalizationObjectMap : ObjectMap<Localization> {
    override fun clone(o: Any): Any =
        Localization().apply {
            with(o as Localization) {
                this@apply.credits_begin_time = this@with.credits_begin_time
                // The cast keeps the copied array nullable, so a null result from cloneArray is
                // stored as null.
                this@apply.files = Copier.cloneArray(this@with.files, MediaFile::class.java) as Array<MediaFile>?
                this@apply.forced_subs_id = this@with.forced_subs_id
                this@apply.isUnavailable = this@with.isUnavailable
                this@apply.lang = this@with.lang
                this@apply.lang_short_name = this@with.lang_short_name
                this@apply.localization_title = this@with.localization_title
            }
        }

    override fun create(): Any = Localization()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<Localization>(size)

    /**
     * The ints and isUnavailable compare by value. files is compared with Arrays.equals, where
     * null matches only null and otherwise lengths and elements must match pairwise. The strings
     * use null-aware equals.
     */
    override fun equals(o1: BaseValue, o: Any): Boolean =
        o1.let {
            it as Localization
            o as Localization
            it.credits_begin_time == o.credits_begin_time &&
            Arrays.equals(it.files, o.files) &&
            it.forced_subs_id == o.forced_subs_id &&
            it.isUnavailable == o.isUnavailable &&
            it.lang?.equals(o.lang) ?: (o.lang == null) &&
            it.lang_short_name?.equals(o.lang_short_name) ?: (o.lang_short_name == null) &&
            it.localization_title?.equals(o.localization_title) ?: (o.localization_title == null)
        }

    override fun getCurrentVersion(): Int = -7275303

    override fun getFieldsParameter(): String? =
        "credits_begin_time,forced_subs_id,lang,lang_short_name,localization_title,files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url"

    /**
     * Int arithmetic wraps on overflow. With both ints 0, files null, isUnavailable false and all
     * strings null, the steps run 961, 29791, 924758, 28667498, 888692438 and then wrap to
     * 1779661802.
     */
    override fun hashCode(o: BaseValue): Int =
        o.let {
            it as Localization
            (
                (
                    (
                        (
                            (
                                (
                                    (it.credits_begin_time + 31) * 31 + Arrays.hashCode(
                                        it.files
                                    )
                                ) * 31 + it.forced_subs_id
                            ) * 31 + (if (it.isUnavailable) 1231 else 1237)
                        ) * 31 + (it.lang?.hashCode() ?: 0)
                    ) * 31 + (it.lang_short_name?.hashCode() ?: 0)
                ) * 31
            ) + (it.localization_title?.hashCode() ?: 0)
        }

    /**
     * This must follow write's order exactly: int, array, int, boolean, then three strings.
     */
    public override fun read(o: Any, parcel: Parcel) {
        o as Localization
        o.credits_begin_time = parcel.readInt()
        o.files = Serializer.readArray(parcel, MediaFile::class.java) as Array<MediaFile>?
        o.forced_subs_id = parcel.readInt()
        o.isUnavailable = parcel.readBoolean()
        o.lang = parcel.readString()
        o.lang_short_name = parcel.readString()
        o.localization_title = parcel.readString()
    }

    /**
     * Keys use the snake_case names from getFieldsParameter, plus isUnavailable. Numbers and
     * booleans go through JacksonJsoner's try-parse helpers, strings through valueAsString. Any
     * other key returns false.
     */
    override fun read(
        identifier: String,
        o: Any,
        parser: JsonParser,
        context: JsonNode
    ): Boolean {
        var result = true
        o as Localization
        when (identifier) {
            "localization_title" -> {
                o.localization_title = parser.valueAsString
            }
            "credits_begin_time" -> {
                o.credits_begin_time = JacksonJsoner.tryParseInteger(parser)
            }
            "lang_short_name" -> {
                o.lang_short_name = parser.valueAsString
            }
            "files" -> {
                o.files = JacksonJsoner.readArray(parser, context, MediaFile::class.java) as Array<MediaFile>?
            }
            "lang" -> {
                o.lang = parser.valueAsString
            }
            "isUnavailable" -> {
                o.isUnavailable = JacksonJsoner.tryParseBoolean(parser)
            }
            "forced_subs_id" -> {
                o.forced_subs_id = JacksonJsoner.tryParseInteger(parser)
            }
            else -> {
                result = false
            }
        }
        return result
    }

    /**
     * This is the wire order that read(o, parcel) consumes, so adding or moving a field means
     * changing both methods together.
     */
    public override fun write(o: Any, parcel: Parcel) {
        o as Localization
        parcel.writeInt(o.credits_begin_time)
        Serializer.writeArray(parcel, o.files, MediaFile::class.java)
        parcel.writeInt(o.forced_subs_id)
        parcel.writeBoolean(o.isUnavailable)
        parcel.writeString(o.lang)
        parcel.writeString(o.lang_short_name)
        parcel.writeString(o.localization_title)
    }
}
