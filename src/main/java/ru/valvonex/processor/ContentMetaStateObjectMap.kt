/*
 * Maps ContentMetaState between JSON and the Parcel form, and gives it clones, hashes and
 * equality. The state holds two nullable strings, meta and restriction, around an int
 * restrictDrawableRes. The Parcel methods use the order meta, restrictDrawableRes, restriction,
 * and hashCode and equals walk the fields in the same order.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.ContentMetaState

@StabilityInferred(parameters = 0)
class ContentMetaStateObjectMap(
) :ObjectMap<ContentMetaState> {
    override fun getCurrentVersion(): Int {
        return -581293130
    }

    /**
     * Strings are immutable and the int is a value, so field assignment is enough for an
     * independent copy.
     */
    override fun clone(obj: Any?): Any? {
        val value = obj as ContentMetaState
        val clone_ = ContentMetaState()
        clone_.meta = value.meta
        clone_.restrictDrawableRes = value.restrictDrawableRes
        clone_.restriction = value.restriction
        return clone_
    }

    override fun create(): Any {
        return ContentMetaState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ContentMetaState>(size)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * The strings come from Jackson's getValueAsString, which also turns a scalar such as a number
     * into text. The int goes through JacksonJsoner.tryParseInteger. Unknown keys return false.
     */
    override fun read(name: String, obj: Any?, parser: JsonParser, node: JsonNode?): Boolean {
        val out_ = obj as ContentMetaState
        return when (name) {
            "meta" -> { out_.meta = parser.valueAsString; true }
            "restrictDrawableRes" -> { out_.restrictDrawableRes = JacksonJsoner.tryParseInteger(parser); true }
            "restriction" -> { out_.restriction = parser.valueAsString; true }
            else -> false
        }
    }

    /**
     * The layout string, int, string is positional, so read and write must change together.
     */
    override fun read(obj: Any?, parcel: Parcel) {
        val out_ = obj as ContentMetaState
        out_.meta = parcel.readString()
        out_.restrictDrawableRes = parcel.readInt()
        out_.restriction = parcel.readString()
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val value = obj as ContentMetaState
        parcel.writeString(value.meta)
        parcel.writeInt(value.restrictDrawableRes)
        parcel.writeString(value.restriction)
    }

    /**
     * Objects.hashCode maps a null string to 0. For meta null, restrictDrawableRes 7 and
     * restriction null: 31, then 31*31+7 = 968, then 968*31 = 30008.
     */
    override fun hashCode(value: BaseValue): Int {
        value as ContentMetaState
        var result = 1
        result = result * 31 + Objects.hashCode(value.meta)
        result = result * 31 + value.restrictDrawableRes
        result = result * 31 + Objects.hashCode(value.restriction)
        return result
    }

    /**
     * Objects.equals treats two nulls as equal, and a null against a non-null as different.
     */
    override fun equals(value: BaseValue, obj: Any?): Boolean {
        value as ContentMetaState
        val other = obj as ContentMetaState
        if (!Objects.equals(value.meta, other.meta)) return false
        if (value.restrictDrawableRes != other.restrictDrawableRes) return false
        if (!Objects.equals(value.restriction, other.restriction)) return false
        return true
    }
}
