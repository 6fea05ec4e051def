/*
 * Converts a PreviewFile, made up of an int index and two strings, url and localPath, between JSON
 * keys, a Parcel and a fresh copy, with matching equality and hashing. The JSON side sets one
 * field per recognised key. The parcel side writes and reads all three fields in one fixed order
 * that both directions must share.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.files.PreviewFile

class PreviewFileObjectMap : ObjectMap<PreviewFile> {
    /**
     * Each of the three known keys sets one field and returns true. Any other name returns false
     * and changes nothing.
     */
    override fun read(name: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        val file = `object` as PreviewFile
        when (name) {
            "index" -> {
                file.index = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "url" -> {
                file.url = parser.getValueAsString()
                return true
            }

            "localPath" -> {
                file.localPath = parser.getValueAsString()
                return true
            }
        }
        return false
    }

    /**
     * The order is index, localPath, url. read(object, parcel) must consume values in this same
     * order, unlike the JSON branches, whose order does not matter.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        val file = `object` as PreviewFile
        parcel.writeInt(file.index)
        parcel.writeString(file.localPath)
        parcel.writeString(file.url)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        val file = `object` as PreviewFile
        file.index = parcel.readInt()
        file.localPath = parcel.readString()
        file.url = parcel.readString()
    }

    /**
     * All three values are copied by assignment: an int and two immutable strings, so the clone
     * shares nothing that could change.
     */
    override fun clone(`object`: Any): Any {
        val file = `object` as PreviewFile
        val cloned = PreviewFile()
        cloned.index = file.index
        cloned.localPath = file.localPath
        cloned.url = file.url
        return cloned
    }

    /**
     * No field list is supplied for this type.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -314493790
    }

    override fun equals(value: BaseValue, `object`: Any): Boolean {
        val a = value as PreviewFile
        val b = `object` as PreviewFile
        return a.index == b.index &&
                java.util.Objects.equals(a.localPath, b.localPath) &&
                java.util.Objects.equals(a.url, b.url)
    }

    /**
     * Uses the same three fields as equals, folded with the multiply-by-31 scheme, so equal files
     * hash alike.
     */
    override fun hashCode(value: BaseValue): Int {
        val file = value as PreviewFile
        var result = 1
        result = 31 * result + file.index
        result = 31 * result + Objects.hashCode(file.localPath)
        result = 31 * result + Objects.hashCode(file.url)
        return result
    }

    override fun create(): Any {
        return PreviewFile()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PreviewFile>(size)
    }
}
