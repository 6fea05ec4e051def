/*
 * Converts SubtitlesFile between a Parcel and JSON, copies it, and defines its equality and hash.
 * Eleven properties travel through the Parcel in alphabetical order. These are strings, an Int id,
 * two booleans, and the Long values size and size_in_bytes, each read and written with the
 * matching typed call. The JSON read method accepts all eleven property names as keys.
 * getFieldsParameter lists only eight of them.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.files.SubtitlesFile

class SubtitlesFileObjectMap : ObjectMap<SubtitlesFile> {

    override fun read(
        value: Any,
        parcel: Parcel
    ) {
        (value as SubtitlesFile).apply {
            // read must follow write exactly. Both size values use readLong, matching writeLong; a
            // mismatched width would misalign every value that follows.
            content_format = parcel.readString()
            description = parcel.readString()
            id = parcel.readInt()
            isUnavailable = parcel.readBoolean()
            is_adaptive = parcel.readBoolean()
            lang = parcel.readString()
            lang_short_name = parcel.readString()
            localPath = parcel.readString()
            size = parcel.readLong()
            size_in_bytes = parcel.readLong()
            url = parcel.readString()
        }
    }

    override fun read(
        fieldName: String,
        value: Any,
        jp: JsonParser,
        node: JsonNode
    ): Boolean {
        // JSON keys are the property names exactly as declared. That covers snake_case forms like
        // is_adaptive and lang_short_name as well as camelCase isUnavailable and localPath.
        when (fieldName) {
            "isUnavailable" -> {
                (value as SubtitlesFile).isUnavailable = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "is_adaptive" -> {
                (value as SubtitlesFile).is_adaptive = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "description" -> {
                (value as SubtitlesFile).description = jp.valueAsString
                return true
            }
            "size_in_bytes" -> {
                (value as SubtitlesFile).size_in_bytes = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "lang_short_name" -> {
                (value as SubtitlesFile).lang_short_name = jp.valueAsString
                return true
            }
            "localPath" -> {
                (value as SubtitlesFile).localPath = jp.valueAsString
                return true
            }
            "id" -> {
                (value as SubtitlesFile).id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "url" -> {
                (value as SubtitlesFile).url = jp.valueAsString
                return true
            }
            "lang" -> {
                (value as SubtitlesFile).lang = jp.valueAsString
                return true
            }
            "size" -> {
                (value as SubtitlesFile).size = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "content_format" -> {
                (value as SubtitlesFile).content_format = jp.valueAsString
                return true
            }
        }
        return false
    }

    override fun clone(`object`: Any): Any {
        // Every property is a string, number or boolean, so each is assigned directly with no
        // nested copying.
        val model = SubtitlesFile()
        (`object` as SubtitlesFile).apply {
            model.content_format = content_format
            model.description = description
            model.id = id
            model.isUnavailable = isUnavailable
            model.is_adaptive = is_adaptive
            model.lang = lang
            model.lang_short_name = lang_short_name
            model.localPath = localPath
            model.size = size
            model.size_in_bytes = size_in_bytes
            model.url = url
        }
        return model
    }

    override fun create(): Any {
        return SubtitlesFile()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SubtitlesFile>(size)
    }

    override fun equals(
        value1: BaseValue,
        value2: Any
    ): Boolean {
        // Compares all eleven properties, strings by content and numbers by value. A value2 of
        // another type raises ClassCastException.
        return (value1 as SubtitlesFile).content_format == (value2 as SubtitlesFile).content_format && value1.description == (value2 as SubtitlesFile).description && value1.id == (value2 as SubtitlesFile).id && value1.isUnavailable == (value2 as SubtitlesFile).isUnavailable && value1.is_adaptive == (value2 as SubtitlesFile).is_adaptive && value1.lang == (value2 as SubtitlesFile).lang && value1.lang_short_name == (value2 as SubtitlesFile).lang_short_name && value1.localPath == (value2 as SubtitlesFile).localPath && value1.size == (value2 as SubtitlesFile).size && value1.size_in_bytes == (value2 as SubtitlesFile).size_in_bytes && value1.url == (value2 as SubtitlesFile).url
    }

    override fun getCurrentVersion(): Int {
        return 1055308320
    }

    override fun getFieldsParameter(): String? {
        // The list leaves out isUnavailable, localPath and size, although the JSON read method
        // accepts all three.
        return "content_format,description,id,is_adaptive,lang,lang_short_name,size_in_bytes,url"
    }

    override fun hashCode(value: BaseValue): Int {
        // url is added outside the nested multiplications, which gives the same sum as adding it
        // last because addition commutes. Long values contribute only their low 32 bits through
        // toInt. For example, size 4294967297 adds 1, the same as size 1.
        return Objects.hashCode((value as SubtitlesFile).url) + 31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 + Objects.hashCode(
            value.content_format
        )) + Objects.hashCode(value.description)) + value.id) + (if (value.isUnavailable) 1231 else 1237)) + (if (value.is_adaptive) 1231 else 1237)) + Objects.hashCode(
            value.lang
        )) + Objects.hashCode(value.lang_short_name)) + Objects.hashCode(value.localPath)) + value.size.toInt()) + value.size_in_bytes.toInt())
    }

    override fun write(
        value: Any,
        parcel: Parcel
    ) {
        (value as SubtitlesFile).apply {
            parcel.writeString(content_format)
            parcel.writeString(description)
            // The Int id goes out with writeInt, paired with readInt in read.
            parcel.writeInt(id)
            parcel.writeBoolean(isUnavailable)
            parcel.writeBoolean(is_adaptive)
            parcel.writeString(lang)
            parcel.writeString(lang_short_name)
            parcel.writeString(localPath)
            // Both sizes are written as Long, keeping the full 64-bit value the hash truncates.
            parcel.writeLong(size)
            parcel.writeLong(size_in_bytes)
            parcel.writeString(url)
        }
    }
}
