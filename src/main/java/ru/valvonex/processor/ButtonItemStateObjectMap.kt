/*
 * Maps ButtonItemState, seven strings and primitives, through a Parcel, JSON, copying, equality
 * and hashing. No nested objects are involved, so every path reads or assigns fields directly
 * without Serializer or Copier. The JSON overload handles one key per call in any order, while the
 * Parcel form is fixed by the sequence in write.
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
import ru.valvonex.models.screen.state.contentcard.ButtonItemState

@StabilityInferred(parameters = 0)
class ButtonItemStateObjectMap : ObjectMap<ButtonItemState> {
    /**
     * Order must match write exactly: discountPrice, icon, iconName, isFuture, recomposeKey,
     * subtitle, title. A field added on one side only shifts every later read.
     */
    override fun read(v: Any, parcel: Parcel) {
        val value = v as ButtonItemState
        value.discountPrice = parcel.readString()
        value.icon = parcel.readInt()
        value.iconName = parcel.readString()
        value.isFuture = parcel.readBoolean()
        value.recomposeKey = parcel.readString()
        value.subtitle = parcel.readString()
        value.title = parcel.readString()
    }

    override fun write(v: Any, parcel: Parcel) {
        val value = v as ButtonItemState
        // Each write call must be paired with a read call of the same kind at the same position:
        // writeInt with readInt for icon, writeBoolean with readBoolean for isFuture, writeString
        // with readString for the rest.
        parcel.writeString(value.discountPrice)
        parcel.writeInt(value.icon)
        parcel.writeString(value.iconName)
        parcel.writeBoolean(value.isFuture)
        parcel.writeString(value.recomposeKey)
        parcel.writeString(value.subtitle)
        parcel.writeString(value.title)
    }

    override fun clone(v: Any): Any {
        val in_ = v as ButtonItemState
        // Every field is a string or a primitive, so plain assignment is enough and no Copier call
        // is needed; the result is a new ButtonItemState.
        val out = ButtonItemState()
        out.discountPrice = in_.discountPrice
        out.icon = in_.icon
        out.iconName = in_.iconName
        out.isFuture = in_.isFuture
        out.recomposeKey = in_.recomposeKey
        out.subtitle = in_.subtitle
        out.title = in_.title
        return out
    }

    override fun getCurrentVersion(): Int {
        return -2069146092
    }

    override fun equals(v: BaseValue, second: Any?): Boolean {
        val value = v as ButtonItemState
        val another = second as ButtonItemState
        // icon is boxed for Objects.equals while isFuture is compared with ==. The casts require
        // second to be a non-null ButtonItemState.
        return Objects.equals(value.discountPrice, another.discountPrice)
                && Objects.equals(value.icon, another.icon)
                && Objects.equals(value.iconName, another.iconName)
                && value.isFuture == another.isFuture
                && Objects.equals(value.recomposeKey, another.recomposeKey)
                && Objects.equals(value.subtitle, another.subtitle)
                && Objects.equals(value.title, another.title)
    }

    override fun hashCode(v: BaseValue): Int {
        val value = v as ButtonItemState
        // Same 31-multiplier scheme as the other maps.
        return ((((((Objects.hashCode(value.discountPrice) + 31) * 31 +
                value.icon) * 31 +
                Objects.hashCode(value.iconName)) * 31 +
                value.isFuture.hashCode()) * 31 +
                Objects.hashCode(value.recomposeKey)) * 31 +
                Objects.hashCode(value.subtitle)) * 31 +
                Objects.hashCode(value.title)
    }

    override fun create(): Any {
        return ButtonItemState()
    }

    override fun read(fieldName: String, v: Any, parser: JsonParser, node: JsonNode): Boolean {
        val value = v as ButtonItemState
        // Keys are matched exactly and case-sensitively. icon and isFuture go through the
        // JacksonJsoner tryParse helpers, while the string fields take parser.valueAsString
        // directly.
        when (fieldName) {
            "subtitle" -> {
                value.subtitle = parser.valueAsString
                return true
            }
            "iconName" -> {
                value.iconName = parser.valueAsString
                return true
            }
            "discountPrice" -> {
                value.discountPrice = parser.valueAsString
                return true
            }
            "icon" -> {
                value.icon = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "title" -> {
                value.title = parser.valueAsString
                return true
            }
            "isFuture" -> {
                value.isFuture = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "recomposeKey" -> {
                value.recomposeKey = parser.valueAsString
                return true
            }
        }
        // Unknown keys return false and leave value untouched.
        return false
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun createArray(length: Int): Array<out Any?> {
        // Every slot starts null until the caller fills it.
        return arrayOfNulls<ButtonItemState?>(length)
    }
}
