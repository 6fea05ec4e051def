/*
 * Maps TableLandingAdvantageState, which has eight fields: six strings, an int id and a paywall
 * flag. write emits them in alphabetical order of property name, and the Parcel read consumes them
 * in that same order, so moving a line in only one of the two shifts every later value into the
 * wrong field. The JSON read sets one property for each recognised camelCase name. clone assigns
 * fields directly, while equals and hashCode both walk all eight fields so that equal objects get
 * equal hashes.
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
import ru.valvonex.models.screen.state.landing.TableLandingAdvantageState

@StabilityInferred(parameters = 0)
class TableLandingAdvantageStateObjectMap : ObjectMap<TableLandingAdvantageState> {
    /**
     * Order: icon, iconColor, id, paywall, subtitle, title, withSubscription, withoutSubscription.
     * This is identical to write.
     */
    public override fun read(`object`: Any, parcel: Parcel) {
        val obj = `object` as TableLandingAdvantageState
        obj.icon = parcel.readString()
        obj.iconColor = parcel.readString()
        obj.id = parcel.readInt()
        obj.paywall = parcel.readBoolean()
        obj.subtitle = parcel.readString()
        obj.title = parcel.readString()
        obj.withSubscription = parcel.readString()
        obj.withoutSubscription = parcel.readString()
    }

    /**
     * Each recognised name consumes the current value and returns true. Strings come from
     * valueAsString, while id and paywall go through the JacksonJsoner parse helpers. Unknown
     * names return false without any change.
     */
    public override fun read(name: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        val obj = `object` as TableLandingAdvantageState
        when (name) {
            "icon" -> {
                obj.icon = parser.valueAsString
                return true
            }
            "subtitle" -> {
                obj.subtitle = parser.valueAsString
                return true
            }
            "title" -> {
                obj.title = parser.valueAsString
                return true
            }
            "iconColor" -> {
                obj.iconColor = parser.valueAsString
                return true
            }
            "id" -> {
                obj.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "withSubscription" -> {
                obj.withSubscription = parser.valueAsString
                return true
            }
            "paywall" -> {
                obj.paywall = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "withoutSubscription" -> {
                obj.withoutSubscription = parser.valueAsString
                return true
            }
            else -> return false
        }
    }

    /**
     * Every field is a string, an int or a boolean, so each is copied by plain assignment, and the
     * strings are shared with the origin.
     */
    public override fun clone(origin: Any): Any {
        val obj = TableLandingAdvantageState()
        val originObj = origin as TableLandingAdvantageState
        obj.icon = originObj.icon
        obj.iconColor = originObj.iconColor
        obj.id = originObj.id
        obj.paywall = originObj.paywall
        obj.subtitle = originObj.subtitle
        obj.title = originObj.title
        obj.withSubscription = originObj.withSubscription
        obj.withoutSubscription = originObj.withoutSubscription
        return obj
    }

    public override fun create(): Any {
        return TableLandingAdvantageState()
    }

    public override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<TableLandingAdvantageState>(length)
    }

    /**
     * The strings are compared with Objects.equals, so a null matches only null. id and paywall
     * are compared with ==.
     */
    public override fun equals(value: BaseValue, `object`: Any): Boolean {
        val value = value as TableLandingAdvantageState
        val obj = `object` as TableLandingAdvantageState
        return Objects.equals(value.icon, obj.icon) && Objects.equals(value.iconColor, obj.iconColor) && value.id == obj.id && value.paywall == obj.paywall && Objects.equals(value.subtitle, obj.subtitle) && Objects.equals(value.title, obj.title) && Objects.equals(value.withSubscription, obj.withSubscription) && Objects.equals(value.withoutSubscription, obj.withoutSubscription)
    }

    public override fun getCurrentVersion(): Int {
        return 849231793
    }

    public override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * paywall adds 1231 when true and 1237 when false. Example with icon and iconColor null, id 0
     * and paywall false: the result goes 31, 961, 29791, then 29791*31+1237 = 924758. The four
     * remaining strings keep multiplying by 31, and Int wraparound is expected.
     */
    public override fun hashCode(value: BaseValue): Int {
        val value = value as TableLandingAdvantageState
        var result = 1
        result = 31 * result + Objects.hashCode(value.icon)
        result = 31 * result + Objects.hashCode(value.iconColor)
        result = 31 * result + value.id
        result = 31 * result + (if (value.paywall) 1231 else 1237)
        result = 31 * result + Objects.hashCode(value.subtitle)
        result = 31 * result + Objects.hashCode(value.title)
        result = 31 * result + Objects.hashCode(value.withSubscription)
        result = 31 * result + Objects.hashCode(value.withoutSubscription)
        return result
    }

    public override fun write(`object`: Any, parcel: Parcel) {
        val obj = `object` as TableLandingAdvantageState
        parcel.writeString(obj.icon)
        parcel.writeString(obj.iconColor)
        parcel.writeInt(obj.id)
        parcel.writeBoolean(obj.paywall)
        parcel.writeString(obj.subtitle)
        parcel.writeString(obj.title)
        parcel.writeString(obj.withSubscription)
        parcel.writeString(obj.withoutSubscription)
    }
}
