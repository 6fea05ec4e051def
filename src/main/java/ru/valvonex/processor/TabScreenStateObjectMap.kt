/*
 * Converts TabScreenState, made of an id, an active flag and a title, to and from a Parcel and
 * JSON, and copies, compares and hashes it. The Parcel read must take id, flag and title in the
 * same order that write emits them. The JSON names here are camelCase and equal the property
 * names.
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
import ru.valvonex.models.screen.state.TabScreenState

@StabilityInferred(parameters = 0)
class TabScreenStateObjectMap : ObjectMap<TabScreenState> {
    public override fun read(`object`: Any, parcel: Parcel) {
        val obj = `object` as TabScreenState
        obj.id = parcel.readInt()
        obj.isActive = parcel.readBoolean()
        obj.title = parcel.readString()
    }

    /**
     * Handles only "isActive", "id" and "title", each consuming the current value and returning
     * true. Any other name returns false and leaves the object unchanged.
     */
    public override fun read(name: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        val obj = `object` as TabScreenState
        when (name) {
            "isActive" -> {
                obj.isActive = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "id" -> {
                obj.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "title" -> {
                obj.title = parser.valueAsString
                return true
            }
            else -> return false
        }
    }

    /**
     * Three plain assignments make the copy. The title string is shared rather than copied.
     */
    public override fun clone(origin: Any): Any {
        val obj = TabScreenState()
        val originObj = origin as TabScreenState
        obj.id = originObj.id
        obj.isActive = originObj.isActive
        obj.title = originObj.title
        return obj
    }

    public override fun create(): Any {
        return TabScreenState()
    }

    public override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<TabScreenState>(length)
    }

    /**
     * id and isActive are compared with ==, while title uses Objects.equals so a null title equals
     * only null.
     */
    public override fun equals(value: BaseValue, `object`: Any): Boolean {
        val value = value as TabScreenState
        val obj = `object` as TabScreenState
        return value.id == obj.id && value.isActive == obj.isActive && Objects.equals(value.title, obj.title)
    }

    public override fun getCurrentVersion(): Int {
        return 2095784121
    }

    public override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Example with id 5, isActive true and a null title: 31*1+5 = 36, then 36*31+1231 = 2347, then
     * 2347*31+0 = 72757.
     */
    public override fun hashCode(value: BaseValue): Int {
        val value = value as TabScreenState
        var result = 1
        result = 31 * result + value.id
        result = 31 * result + (if (value.isActive) 1231 else 1237)
        result = 31 * result + Objects.hashCode(value.title)
        return result
    }

    public override fun write(`object`: Any, parcel: Parcel) {
        val obj = `object` as TabScreenState
        parcel.writeInt(obj.id)
        parcel.writeBoolean(obj.isActive)
        parcel.writeString(obj.title)
    }
}
