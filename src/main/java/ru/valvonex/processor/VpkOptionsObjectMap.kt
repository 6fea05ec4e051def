/*
 * Maps VpkOptions, a correct flag and a text string, to and from a Parcel and JSON, with equality,
 * hashing and cloning. The parcel order is correct then text in both read and write. The flag may
 * be null, and equals and hashCode both handle that case.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.popupnotification.VpkOptions

class VpkOptionsObjectMap : ObjectMap<VpkOptions> {
    override fun create(): Any {
        return VpkOptions()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VpkOptions>(size)
    }

    override fun read(o: Any, parcel: Parcel) {
        val vpkOptions = o as VpkOptions
        // Flag before text, the same order write uses.
        vpkOptions.correct = parcel.readBoolean()
        vpkOptions.text = parcel.readString()
    }

    override fun write(o: Any, parcel: Parcel) {
        val vpkOptions = o as VpkOptions
        parcel.writeBoolean(vpkOptions.correct)
        parcel.writeString(vpkOptions.text)
    }

    override fun read(key: String, o: Any, parser: JsonParser, rootNode: JsonNode): Boolean {
        val vpkOptions = o as VpkOptions
        return when (key) {
            "correct" -> {
                // The flag goes through JacksonJsoner.tryParseBoolean, not through the string path
                // that text uses.
                vpkOptions.correct = JacksonJsoner.tryParseBoolean(parser)
                true
            }

            "text" -> {
                vpkOptions.text = parser.valueAsString
                true
            }

            else -> {
                false
            }
        }
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val vpkOptions = value as VpkOptions
        val vpkOptions2 = o as VpkOptions
        // Kotlin == on the flag treats two nulls as equal and treats null as different from either
        // boolean.
        return vpkOptions.correct == vpkOptions2.correct &&
                Objects.equals(vpkOptions.text, vpkOptions2.text)
    }

    override fun clone(o: Any): Any {
        val vpkOptions = o as VpkOptions
        val vpkOptions2 = VpkOptions()
        vpkOptions2.correct = vpkOptions.correct
        vpkOptions2.text = vpkOptions.text
        return vpkOptions2
    }

    override fun getCurrentVersion(): Int {
        return 1787471695
    }

    override fun getFieldsParameter(): String {
        return "correct,text"
    }

    override fun hashCode(value: BaseValue): Int {
        val vpkOptions = value as VpkOptions
        val correct = vpkOptions.correct
        // a missing value hashes as 0
        return Objects.hashCode(vpkOptions.text) + 31 * (31 + (if (correct != null) (if (correct) 1231 else 1237) else 0))
    }
}
