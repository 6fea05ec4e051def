/*
 * Maps LogcatDialogState between a Parcel, JSON fields and in-memory copies, and gives it value
 * equality and hashing. write and the Parcel read move the same three fields in the same order:
 * isOpened, then logSegments, then optionKey. That shared order is what lets each read what the
 * other wrote, so reordering only one side shifts every later field. The JSON read is called with
 * one field name at a time and fills only the matching property. clone, equals and hashCode each
 * cover the same three fields.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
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
import ru.valvonex.models.screen.state.developer.LogcatDialogState

@StabilityInferred(parameters = 0)
class LogcatDialogStateObjectMap : ObjectMap<LogcatDialogState> {

    override fun create(): Any {
        return LogcatDialogState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<LogcatDialogState>(size) as Array<Any?>
    }

    override fun getCurrentVersion(): Int {
        return 2000178587
    }

    override fun read(o: Any, `in`: Parcel) {
        val value = o as LogcatDialogState
        value.isOpened = `in`.readBoolean()
        value.logSegments = Serializer.readStringArray(`in`)
        value.optionKey = `in`.readString()
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun read(field: String, o: Any, parser: JsonParser, ctx: JsonNode): Boolean {
        val value = o as LogcatDialogState
        // A name not listed here returns false and leaves the object untouched. For logSegments, a
        // null array from the reader keeps the current value instead of clearing it.
        when (field) {
            "isOpened" -> value.isOpened = JacksonJsoner.tryParseBoolean(parser)
            "logSegments" -> value.logSegments = JacksonJsoner.readArray(
                    parser,
                    ctx,
                    String::class.java
                ) as Array<String>? ?: value.logSegments

            "optionKey" -> value.optionKey = parser.valueAsString
            else -> return false
        }

        return true
    }

    override fun write(o: Any, out: Parcel) {
        val value = o as LogcatDialogState
        out.writeBoolean(value.isOpened)
        Serializer.writeStringArray(out, value.logSegments)
        out.writeString(value.optionKey)
    }

    override fun clone(o: Any): Any {
        val original = o as LogcatDialogState
        val value = LogcatDialogState()
        value.isOpened = original.isOpened
        // If the array copy yields null, the field keeps the default of the new instance rather
        // than taking the source's null.
        value.logSegments = (Copier.cloneArray(original.logSegments, String::class.java) as Array<String>?) ?: value.logSegments
        value.optionKey = original.optionKey
        return value
    }

    override fun equals(
        value1: BaseValue,
        value2: Any
    ): Boolean {
        val m1 = value1 as LogcatDialogState
        val m2 = value2 as LogcatDialogState
        // Arrays.equals compares segments element by element, so two distinct arrays with equal
        // strings match, and two null arrays match too.
        return m1.isOpened == m2.isOpened &&
                Arrays.equals(m1.logSegments, m2.logSegments) &&
                Objects.equals(m1.optionKey, m2.optionKey)
    }

    override fun hashCode(value: BaseValue): Int {
        val m = value as LogcatDialogState
        // Booleans add 1231 for true and 1237 for false. Take isOpened true with both other fields
        // null: 31 + 1231 = 1262, then 31 * 1262 = 39122, then 31 * 39122 = 1212782.
        var result = 31 + if (m.isOpened) 1231 else 1237
        result = 31 * result + Arrays.hashCode(m.logSegments)
        result = 31 * result + Objects.hashCode(m.optionKey)
        return result
    }
}
