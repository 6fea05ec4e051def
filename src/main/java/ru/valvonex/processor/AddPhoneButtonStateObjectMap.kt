/*
 * Maps AddPhoneButtonState to and from a sequential Parcel and JSON, and gives it field-by-field
 * copying, equality and hashing. The parcel layout is three flags, the phone string, an int style
 * and a string style key, written and read in that same order with no tags. JSON fields are
 * matched by name one at a time. Each method first casts its argument to AddPhoneButtonState.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.AddPhoneButtonState

class AddPhoneButtonStateObjectMap : ObjectMap<AddPhoneButtonState> {
    override fun read(`object`: Any, defaultMediaFactory: Parcel) {
        val obj = `object` as AddPhoneButtonState
        val versionMigrationMap = Serializer.VERSION_MIGRATION_MAP
        // Order must mirror write: isConfirmed, isEnabled, isVisible, phone, sidenoteStyle,
        // sidenoteStyleKey. Reading in any other order shifts every following value.
        obj.isConfirmed = defaultMediaFactory.readBoolean()
        obj.isEnabled = defaultMediaFactory.readBoolean()
        obj.isVisible = defaultMediaFactory.readBoolean()
        obj.phone = defaultMediaFactory.readString()
        obj.sidenoteStyle = defaultMediaFactory.readInt()
        obj.sidenoteStyleKey = defaultMediaFactory.readString()
    }

    override fun read(field: String, `object`: Any, jp: JsonParser, root: JsonNode): Boolean {
        val obj = `object` as AddPhoneButtonState
        // Stores a known field and returns true; any other name returns false and leaves obj as it
        // was. phone and sidenoteStyleKey take valueAsString, so a JSON null stores null.
        // sidenoteStyle and sidenoteStyleKey are separate fields and are set independently.
        when (field) {
            "isVisible" -> obj.isVisible = JacksonJsoner.tryParseBoolean(jp)
            "phone" -> obj.phone = jp.valueAsString
            "sidenoteStyleKey" -> obj.sidenoteStyleKey = jp.valueAsString
            "isConfirmed" -> obj.isConfirmed = JacksonJsoner.tryParseBoolean(jp)
            "sidenoteStyle" -> obj.sidenoteStyle = JacksonJsoner.tryParseInteger(jp)
            "isEnabled" -> obj.isEnabled = JacksonJsoner.tryParseBoolean(jp)
            else -> return false
        }
        return true
    }

    override fun clone(obj: Any): Any {
        val value = obj as AddPhoneButtonState
        // A field-by-field copy. Both strings are shared by reference, which is enough because
        // Kotlin strings cannot change.
        val clonedObject = AddPhoneButtonState()
        clonedObject.isConfirmed = value.isConfirmed
        clonedObject.isEnabled = value.isEnabled
        clonedObject.isVisible = value.isVisible
        clonedObject.phone = value.phone
        clonedObject.sidenoteStyle = value.sidenoteStyle
        clonedObject.sidenoteStyleKey = value.sidenoteStyleKey
        return clonedObject
    }

    override fun create(): Any {
        return AddPhoneButtonState()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AddPhoneButtonState>(size) as Array<Any?>
    }

    override fun equals(`object`: BaseValue, defaultMediaFactory: Any): Boolean {
        val obj0 = `object` as AddPhoneButtonState
        val obj1 = defaultMediaFactory as AddPhoneButtonState
        // Covers the same six fields as hashCode, and Objects.equals treats two null strings as
        // equal.
        return (obj0.isConfirmed == obj1.isConfirmed
                && obj0.isEnabled == obj1.isEnabled
                && obj0.isVisible == obj1.isVisible
                && Objects.equals(obj0.phone, obj1.phone)
                && obj0.sidenoteStyle == obj1.sidenoteStyle
                && Objects.equals(obj0.sidenoteStyleKey, obj1.sidenoteStyleKey))
    }

    override fun getCurrentVersion(): Int {
        return 1054479651
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(`object`: BaseValue): Int {
        val obj = `object` as AddPhoneButtonState
        var result = 1
        // Worked example: with all three flags false, the result goes 1, 1268, 40545, 1258132.
        // Null strings then add 0, and sidenoteStyle adds its own value before each further
        // multiply by 31, wrapping on Int overflow.
        result = 31 * result + if (obj.isConfirmed) 1231 else 1237
        result = 31 * result + if (obj.isEnabled) 1231 else 1237
        result = 31 * result + if (obj.isVisible) 1231 else 1237
        result = 31 * result + (if (null == obj.phone) 0 else obj.phone.hashCode())
        result = 31 * result + obj.sidenoteStyle
        result = 31 * result + if (null == obj.sidenoteStyleKey) 0 else obj.sidenoteStyleKey.hashCode()
        return result
    }

    override fun write(`object`: Any, defaultMediaFactory: Parcel) {
        val obj = `object` as AddPhoneButtonState
        // Flags go first and the strings last, matching the order in which read consumes them. A
        // new field must go at the same position in both methods.
        val isConfirmed = obj.isConfirmed
        val versionMigrationMap = Serializer.VERSION_MIGRATION_MAP
        defaultMediaFactory.writeBoolean(isConfirmed)
        val isEnabled = obj.isEnabled
        defaultMediaFactory.writeBoolean(isEnabled)
        val isVisible = obj.isVisible
        defaultMediaFactory.writeBoolean(isVisible)
        defaultMediaFactory.writeString(obj.phone)
        defaultMediaFactory.writeInt(obj.sidenoteStyle)
        defaultMediaFactory.writeString(obj.sidenoteStyleKey)
    }
}
