/*
 * Maps ContentFile, which holds a format string, an Int id, an adaptive flag, two Long sizes and a
 * url, for the ObjectMap operations. Parcel and JSON reading fill a blank instance from create.
 * equals and hashCode cover the same six properties, and clone copies each of them into a new
 * ContentFile.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.files.ContentFile

class ContentFileObjectMap : ObjectMap<ContentFile> {
    override fun getFieldsParameter(): String? {
        // Returns a comma-separated list of JSON key names unchanged.
        return "content_format,id,is_adaptive,size_in_bytes,url"
    }

    override fun getCurrentVersion(): Int {
        return 2085019879
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ContentFile>(size)
    }

    override fun create(): Any? {
        return ContentFile()
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val file = value as ContentFile
        val other = o as ContentFile
        // Strings are compared null-aware, so null equals only null, while the numbers and the
        // flag are compared directly; any mismatch makes the negated expression false.
        return !((if (file.content_format == null) other.content_format != null else file.content_format != other.content_format) || file.id != other.id || file.is_adaptive != other.is_adaptive || file.size != other.size || file.size_in_bytes != other.size_in_bytes || (if (file.url == null) other.url != null else file.url != other.url))
    }

    override fun clone(o: Any): Any {
        val file = o as ContentFile
        val copy = ContentFile()
        copy.content_format = file.content_format
        copy.id = file.id
        copy.is_adaptive = file.is_adaptive
        copy.size = file.size
        copy.size_in_bytes = file.size_in_bytes
        copy.url = file.url
        return copy
    }

    override fun hashCode(value: BaseValue): Int {
        val file = value as ContentFile
        val acc = (((31 + if (file.content_format == null) 0 else file.content_format!!.hashCode()) * 31 + file.id) * 31 + if (file.is_adaptive) 1231 else 1237) * 31
        // The Long sizes contribute only their low 32 bits through toInt(), so a size of
        // 4294967297 hashes the same as 1.
        val sizeHash = file.size.toInt()
        val sizeInBytesHash = file.size_in_bytes.toInt()
        val urlHash = if (file.url == null) 0 else file.url!!.hashCode()
        // Continues the times-31 chain over both sizes and the url, with a null url contributing
        // 0.
        return (((acc + sizeHash) * 31 + sizeInBytesHash) * 31) + urlHash
    }

    override fun read(o: Any, parcel: Parcel) {
        val file = o as ContentFile
        file.content_format = parcel.readString()
        file.id = parcel.readInt()
        file.is_adaptive = parcel.readBoolean()
        // Both sizes are read as Longs at the same position where write puts them; a mismatch with
        // write would shift every later value.
        file.size = parcel.readLong()
        file.size_in_bytes = parcel.readLong()
        file.url = parcel.readString()
    }

    override fun write(o: Any, parcel: Parcel) {
        val file = o as ContentFile
        parcel.writeString(file.content_format)
        parcel.writeInt(file.id)
        parcel.writeBoolean(file.is_adaptive)
        parcel.writeLong(file.size)
        parcel.writeLong(file.size_in_bytes)
        parcel.writeString(file.url)
    }

    override fun read(name: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        val file = o as ContentFile
        val handled: Boolean
        // size and size_in_bytes are parsed through tryParseLong and id through tryParseInteger;
        // unknown keys return false.
        when (name) {
            "content_format" -> file.content_format = parser.valueAsString
            "id" -> file.id = JacksonJsoner.tryParseInteger(parser)
            "is_adaptive" -> file.is_adaptive = JacksonJsoner.tryParseBoolean(parser)
            "size" -> file.size = JacksonJsoner.tryParseLong(parser)
            "size_in_bytes" -> file.size_in_bytes = JacksonJsoner.tryParseLong(parser)
            "url" -> file.url = parser.valueAsString
            else -> {
                handled = false
                return handled
            }
        }
        handled = true
        return handled
    }
}
