/*
 * Maps a FileInfo to and from a Parcel and JSON, and supplies field-wise copy, hash and equality.
 * A FileInfo is a file record with texts, a category enum and several integer measures. The Parcel
 * read and write handle nine fields in alphabetical property order, and that order must match
 * between the two. The JSON read accepts snake_case keys for dominantColor and langId, and
 * getFieldsParameter returns exactly those two keys.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.louvre.FileCategory
import ru.valvonex.models.kotlinmodels.louvre.FileInfo

class FileInfoObjectMap : ObjectMap<FileInfo> {
    override fun create(): Any {
        return FileInfo()
    }

    override fun createArray(size: Int): Array<out Any?> {
        @Suppress("UNCHECKED_CAST")
        return arrayOfNulls<FileInfo>(size) as Array<Any?>
    }

    //---------read, write-----------//
    override fun read(o: Any, source: Parcel) {
        val value = o as FileInfo
        // Reads must stay in the same order as write below. Swapping two Int reads such as height
        // and id would not fail, but it would silently exchange their values.
        value.alias = source.readString()
        value.blurhash = source.readString()
        // The !! requires the parcel to hold a non-null category; a null one throws here.
        value.category = (Serializer.readEnum(source, FileCategory::class.java) as FileCategory?)!!
        value.dominantColor = source.readInt()
        value.height = source.readInt()
        value.id = source.readInt()
        value.langId = source.readInt()
        value.url = source.readString()
        value.width = source.readInt()
    }

    @Throws(java.io.IOException::class)
    override fun read(fieldName: String, o: Any, parser: JsonParser, node: JsonNode?): Boolean {
        val value = o as FileInfo
        when (fieldName) {
            "alias" -> {
                value.alias=parser.valueAsString
                return true
            }
            "blurhash" -> {
                value.blurhash=parser.valueAsString
                return true
            }
            "category" -> {
                // When readEnum yields null for the string, category keeps its prior value.
                value.category=JacksonJsoner.readEnum(
                    FileCategory::class.java,
                    parser.valueAsString
                ) as FileCategory? ?: value.category
                return true
            }
            "dominant_color" -> {
                value.dominantColor=JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "height" -> {
                value.height=JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "id" -> {
                value.id=JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "lang_id" -> {
                value.langId=JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "url" -> {
                value.url=parser.valueAsString
                return true
            }
            "width" -> {
                value.width=JacksonJsoner.tryParseInteger(parser)
                return true
            }
        }
        return false
    }

    override fun write(o: Any, dest: Parcel) {
        val value = o as FileInfo
        dest.writeString(value.alias)
        dest.writeString(value.blurhash)
        Serializer.writeEnum(dest, value.category)
        dest.writeInt(value.dominantColor)
        dest.writeInt(value.height)
        dest.writeInt(value.id)
        dest.writeInt(value.langId)
        dest.writeString(value.url)
        dest.writeInt(value.width)
    }

    //---------clone-----------//
    override fun clone(o: Any): Any {
        val src = o as FileInfo
        // Every field is assigned directly, so the copy shares its string and enum references with
        // src.
        val dst = FileInfo()
        dst.alias=src.alias
        dst.blurhash=src.blurhash
        dst.category=src.category
        dst.dominantColor=src.dominantColor
        dst.height=src.height
        dst.id=src.id
        dst.langId=src.langId
        dst.url=src.url
        dst.width=src.width
        return dst
    }

    //---------hash-----------//
    override fun hashCode(baseValue: BaseValue): Int {
        val value = baseValue as FileInfo
        var hash = 1
        // Strings and category go through Objects.hashCode, which gives 0 for null, while the five
        // Int fields add in as they are. The hash starts at 1 and each of the nine steps
        // multiplies by 31 before adding. With every field null or 0, the result is 31 to the
        // ninth power wrapped to an Int.
        hash = 31 * hash + Objects.hashCode(value.alias)
        hash = 31 * hash + Objects.hashCode(value.blurhash)
        hash = 31 * hash + Objects.hashCode(value.category)
        hash = 31 * hash + value.dominantColor
        hash = 31 * hash + value.height
        hash = 31 * hash + value.id
        hash = 31 * hash + value.langId
        hash = 31 * hash + Objects.hashCode(value.url)
        hash = 31 * hash + value.width
        return hash
    }

    //---------equals-----------//
    override fun equals(baseValue: BaseValue, o: Any): Boolean {
        // Compares the same nine fields as hashCode and stops at the first that differs, so equal
        // objects hash alike.
        val first = baseValue as FileInfo
        val second = o as FileInfo
        if (!Objects.equals(first.alias, second.alias))
            return false
        if (!Objects.equals(first.blurhash, second.blurhash))
            return false
        if (!Objects.equals(first.category, second.category))
            return false
        if (first.dominantColor != second.dominantColor)
            return false
        if (first.height != second.height)
            return false
        if (first.id != second.id)
            return false
        if (first.langId != second.langId)
            return false
        if (!Objects.equals(first.url, second.url))
            return false
        if (first.width != second.width)
            return false
        return true
    }

    override fun getCurrentVersion(): Int = 1810158259

    /**
     * Returned as one comma-separated string with no spaces.
     */
    override fun getFieldsParameter(): String? = "dominant_color,lang_id"
}
