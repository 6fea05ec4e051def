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
import ru.valvonex.models.promo.PromoEpisodeCompilation

/**
 * Maps PromoEpisodeCompilation to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class PromoEpisodeCompilationObjectMap : ObjectMap<PromoEpisodeCompilation> {
    override fun create(): Any = PromoEpisodeCompilation()

    override fun createArray(size: Int): Array<PromoEpisodeCompilation?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as PromoEpisodeCompilation
        val c = PromoEpisodeCompilation()
        // All three fields are assigned directly, so the copy shares their values. The strings
        // cannot be changed, so this does no harm.
        c.hru = o.hru
        c.id = o.id
        c.title = o.title
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as PromoEpisodeCompilation
        val other = obj as PromoEpisodeCompilation
        // Kotlin's == is null-safe, so two null ids or titles count as equal.
        return o.hru == other.hru
                && o.id == other.id
                && o.title == other.title
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as PromoEpisodeCompilation
        var result = 1
        // If all three fields are null, each step adds 0, so the result is 31 * 31 * 31 = 29791.
        result = result * 31 + Objects.hashCode(o.hru)
        result = result * 31 + Objects.hashCode(o.id)
        result = result * 31 + Objects.hashCode(o.title)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as PromoEpisodeCompilation
        parcel.writeString(o.hru)
        // id is written as a boxed Int, between the two strings, and read expects the same class
        // at that position.
        Serializer.write(parcel, o.id, Int::class.javaObjectType)
        parcel.writeString(o.title)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as PromoEpisodeCompilation
        o.hru = parcel.readString()
        // Reading must follow write's sequence of hru, then id, then title, or id would be decoded
        // from string bytes.
        o.id = Serializer.read(parcel, Int::class.javaObjectType)
        o.title = parcel.readString()
    }

    /**
     * An unknown key returns false and leaves the object untouched.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as PromoEpisodeCompilation
        when (name) {
            "hru" -> o.hru = parser.valueAsString
            "id" -> o.id = JacksonJsoner.tryParseInteger(parser)
            "title" -> o.title = parser.valueAsString
            else -> return false
        }
        return true
    }

    /**
     * Returns null because none of the three JSON keys contains an underscore.
     */
    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -1376191427
}
