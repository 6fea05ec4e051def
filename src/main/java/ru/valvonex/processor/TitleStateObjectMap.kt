/*
 * Converts TitleState, a gravity enum plus a title, to and from a binary Parcel and JSON, and
 * gives it clone, equals and hashCode over those two fields. The Parcel read takes the enum first
 * and then the string, matching write.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.screen.state.TitleState

@StabilityInferred(parameters = 0)
class TitleStateObjectMap : ru.valvonex.mapping.ObjectMap<TitleState> {
    override fun read(obj: Any, reader: ru.valvonex.mapping.Parcel) {
        obj as TitleState
        obj.gravity = ru.valvonex.mapping.Serializer.readEnum(reader, ru.valvonex.models.screen.TitleGravity::class.java)
        obj.title = reader.readString()
    }

    override fun getCurrentVersion(): Int {
        return 1438259609
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun write(obj: Any, writer: ru.valvonex.mapping.Parcel) {
        obj as TitleState
        ru.valvonex.mapping.Serializer.writeEnum(writer, obj.gravity)
        // The safe call passes a null title through as null and otherwise converts it to a String
        // for writeString.
        writer.writeString(obj.title?.toString())
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TitleState>(size) as Array<Any?>
    }

    override fun create(): Any {
        return TitleState()
    }

    /**
     * Only "gravity" and "title" are consumed and answered with true; any other key returns false
     * and leaves obj untouched.
     */
    override fun read(key: String, obj: Any, parser: com.fasterxml.jackson.core.JsonParser, node: com.fasterxml.jackson.databind.JsonNode): Boolean {
        obj as TitleState
        when (key) {
            "gravity" -> {
                obj.gravity = ru.valvonex.mapping.JacksonJsoner.readEnum(ru.valvonex.models.screen.TitleGravity::class.java, parser.valueAsString)
            }
            "title" -> {
                obj.title = parser.valueAsString
            }
            else -> return false
        }
        return true
    }

    override fun clone(obj: Any): Any? {
        obj as TitleState
        val t = TitleState()
        t.gravity = obj.gravity
        t.title = obj.title
        return t
    }

    override fun equals(value: ru.valvonex.mapping.value.BaseValue, other: Any): Boolean {
        value as TitleState
        other as TitleState
        return value.gravity === other.gravity &&
                value.title == other.title
    }

    override fun hashCode(value: ru.valvonex.mapping.value.BaseValue): Int {
        value as TitleState
        var result = 1
        result = 31 * result + value.gravity.hashCode()
        // Starting from 1, a gravity hash of 2 and a title hash of 5 give 31 * (31 + 2) + 5 =
        // 1028.
        result = 31 * result + value.title.hashCode()
        return result
    }
}
