/*
 * Maps NotificationActionItemState, an icon name plus two flags, to and from a positional Parcel
 * stream and JSON, and gives it equality, hashing and cloning. write and the Parcel read share the
 * order iconName, isChecked, isInvisible, which the stream depends on. The JSON read sets one
 * field per recognised name.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.NotificationActionItemState

@StabilityInferred(parameters = 0)
class NotificationActionItemStateObjectMap : ObjectMap<NotificationActionItemState> {

    override fun create(): Any {
        return NotificationActionItemState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<NotificationActionItemState?>(size)
    }

    /**
     * Mirrors write: the two booleans follow the string, so a changed order on one side would read
     * string data as flags.
     */
    override fun read(obj: Any, source: Parcel) {
        obj as NotificationActionItemState
        obj.iconName = source.readString()

        obj.isChecked = source.readBoolean()

        obj.isInvisible = source.readBoolean()
    }

    override fun write(obj: Any, dest: Parcel) {
        obj as NotificationActionItemState
        dest.writeString(obj.iconName)

        dest.writeBoolean(obj.isChecked)

        dest.writeBoolean(obj.isInvisible)
    }

    override fun equals(one: BaseValue, another: Any): Boolean {
        one as NotificationActionItemState
        another as NotificationActionItemState
        return one.iconName == another.iconName && one.isChecked == another.isChecked && one.isInvisible == another.isInvisible
    }

    /**
     * Example: iconName null, isChecked true and isInvisible false gives 31, then 961 + 1231 =
     * 2192, then 67952 + 1237 = 69189.
     */
    override fun hashCode(value: BaseValue): Int {
        var hash = 1
        value as NotificationActionItemState

        hash = hash * 31 + (if(value.iconName != null) value.iconName.hashCode() else 0)

        hash = hash * 31 + (if(value.isChecked) 1231 else 1237)

        hash = hash * 31 + (if(value.isInvisible) 1231 else 1237)
        return hash
    }

    /**
     * All three fields are strings or booleans, so direct assignment leaves nothing mutable shared
     * with the source.
     */
    override fun clone(value: Any): Any {
        value as NotificationActionItemState
        val obj = NotificationActionItemState()
        obj.iconName = value.iconName
        obj.isChecked = value.isChecked
        obj.isInvisible = value.isInvisible
        return obj
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 256867548
    }

    /**
     * Flags go through JacksonJsoner.tryParseBoolean and the icon name through valueAsString;
     * false means the name was not one of these three fields.
     */
    override fun read(fieldName: String, obj: Any, parser: JsonParser, jn: JsonNode): Boolean {
        obj as NotificationActionItemState
        when (fieldName) {
            "isInvisible" -> {
                obj.isInvisible = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "iconName" -> {
                obj.iconName = parser.valueAsString
                return true
            }

            "isChecked" -> {
                obj.isChecked = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            else -> {
                return false
            }
        }
    }
}
