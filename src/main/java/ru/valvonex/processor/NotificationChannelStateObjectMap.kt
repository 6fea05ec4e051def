/*
 * Maps NotificationChannelState, an int id plus three strings, to and from a positional Parcel
 * stream and JSON, and gives it value equality, hashing and copying. write and the Parcel read
 * share the order id, state, title, type, and the stream relies on that order. The JSON read
 * matches fields by name, and any unknown name returns false.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.NotificationChannelState

@StabilityInferred(parameters = 0)
class NotificationChannelStateObjectMap : ObjectMap<NotificationChannelState> {

    override fun create(): Any {
        return NotificationChannelState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<NotificationChannelState?>(size)
    }

    /**
     * The int comes first, then three strings; this must mirror write exactly, because the stream
     * carries no field names.
     */
    override fun read(obj: Any, source: Parcel) {
        obj as NotificationChannelState
        obj.id = source.readInt()

        obj.state = source.readString()

        obj.title = source.readString()

        obj.type = source.readString()
    }

    override fun write(obj: Any, dest: Parcel) {
        obj as NotificationChannelState
        dest.writeInt(obj.id)

        dest.writeString(obj.state)

        dest.writeString(obj.title)

        dest.writeString(obj.type)
    }

    override fun equals(one: BaseValue, another: Any): Boolean {
        one as NotificationChannelState
        another as NotificationChannelState
        return one.id == another.id && one.state == another.state && one.title == another.title && one.type == another.type
    }

    /**
     * id enters the hash as a plain int. Example: id 5 with all strings null gives 36, 1116,
     * 34596, then 1072476.
     */
    override fun hashCode(value: BaseValue): Int {
        var hash = 1
        value as NotificationChannelState
        hash = hash * 31 + value.id

        hash = hash * 31 + (if(value.state != null) value.state.hashCode() else 0)

        hash = hash * 31 + (if(value.title != null) value.title.hashCode() else 0)

        hash = hash * 31 + (if(value.type != null) value.type.hashCode() else 0)
        return hash
    }

    /**
     * Every field is an int or an immutable string, so plain assignment gives a copy that does not
     * share mutable state.
     */
    override fun clone(value: Any): Any {
        value as NotificationChannelState
        val obj = NotificationChannelState()
        obj.id = value.id
        obj.state = value.state
        obj.title = value.title
        obj.type = value.type
        return obj
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -348057624
    }

    /**
     * id is read with tryParseInteger, while state, title and type are taken through
     * valueAsString, so a JSON number in one of those fields arrives as its text.
     */
    override fun read(fieldName: String, obj: Any, parser: JsonParser, jn: JsonNode): Boolean {
        obj as NotificationChannelState
        when (fieldName) {
            "id" -> {
                obj.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "state" -> {
                obj.state = parser.valueAsString
                return true
            }

            "title" -> {
                obj.title = parser.valueAsString
                return true
            }

            "type" -> {
                obj.type = parser.valueAsString
                return true
            }

            else -> {
                return false
            }
        }
    }
}
