/*
 * Moves LottotronImageData's dayCount and url through a Parcel, JSON fields and clones, and
 * compares and hashes it by those two fields. The Parcel write and read both handle dayCount
 * before url, and keeping that order on both sides is what makes a written stream readable.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.certificate.LottotronImageData

@StabilityInferred(parameters = 0)
class LottotronImageDataObjectMap : ObjectMap<LottotronImageData> {

    override fun create(): Any {
        return LottotronImageData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<LottotronImageData>(size) as Array<Any?>
    }

    override fun getCurrentVersion(): Int {
        return 983003944
    }

    override fun read(o: Any, `in`: Parcel) {
        val value = o as LottotronImageData
        value.dayCount = `in`.readInt()
        value.url = `in`.readString()
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun read(field: String, o: Any, parser: JsonParser, ctx: JsonNode): Boolean {
        val value = o as LottotronImageData
        // Each known name parses the current token into its field. Any other name returns false
        // with the object unchanged, so the caller sees it as not handled.
        when (field) {
            "dayCount" -> value.dayCount = JacksonJsoner.tryParseInteger(parser)
            "url" -> value.url = parser.valueAsString
            else -> return false
        }

        return true
    }

    override fun write(o: Any, out: Parcel) {
        val value = o as LottotronImageData
        out.writeInt(value.dayCount)
        out.writeString(value.url)
    }

    override fun clone(o: Any): Any {
        val original = o as LottotronImageData
        val value = LottotronImageData()
        // clone assigns both fields directly into a fresh instance, so url refers to the same
        // String as in the original.
        value.dayCount = original.dayCount
        value.url = original.url
        return value
    }

    override fun equals(
        value1: BaseValue,
        value2: Any
    ): Boolean {
        val m1 = value1 as LottotronImageData
        val m2 = value2 as LottotronImageData
        return m1.dayCount == m2.dayCount &&
                Objects.equals(m1.url, m2.url)
    }

    override fun hashCode(value: BaseValue): Int {
        val m = value as LottotronImageData
        // With dayCount 3 and url null this gives 31 + 3 = 34, then 31 * 34 + 0 = 1054.
        var result = 31 + m.dayCount
        result = 31 * result + Objects.hashCode(m.url)
        return result
    }
}
