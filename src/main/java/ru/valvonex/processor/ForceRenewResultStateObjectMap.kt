/*
 * Maps ForceRenewResultState, three strings plus an int icon, between a Parcel, JSON and fresh
 * copies. write and the parcel read use the same alphabetical field order with no keys, so a field
 * added to one must go into the other at the same position. equals, hashCode and clone all cover
 * the same four fields.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.ForceRenewResultState

@StabilityInferred(parameters = 0)
class ForceRenewResultStateObjectMap : ObjectMap<ForceRenewResultState> {

    override fun getCurrentVersion() = 347702632

    /**
     * Reading is strictly positional. The int for icon sits between strings, so reordering either
     * method misreads everything after it.
     */
    override fun read(receiver: Any, parcel: Parcel) {
        val r = receiver as ForceRenewResultState
        r.buttonCaption = parcel.readString()
        r.description = parcel.readString()
        r.icon = parcel.readInt()
        r.title = parcel.readString()
    }

    override fun write(receiver: Any, parcel: Parcel) {
        val r = receiver as ForceRenewResultState
        parcel.writeString(r.buttonCaption)
        parcel.writeString(r.description)
        parcel.writeInt(r.icon)
        parcel.writeString(r.title)
    }

    /**
     * icon is converted with JacksonJsoner.tryParseInteger and the strings are taken straight from
     * valueAsString. Any other key returns false.
     */
    override fun read(key: String, receiver: Any, jp: JsonParser, node: JsonNode?): Boolean {
        val r = receiver as ForceRenewResultState
        when (key) {
            "buttonCaption" -> r.buttonCaption = jp.valueAsString
            "description" -> r.description = jp.valueAsString
            "icon" -> r.icon = JacksonJsoner.tryParseInteger(jp)
            "title" -> r.title = jp.valueAsString
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = null

    /**
     * The int icon is added directly rather than hashed. With all three strings null, each string
     * contributes 0, so icon 7 runs 31, 961, 29798, 923738.
     */
    override fun hashCode(v: BaseValue): Int {
        val value = v as ForceRenewResultState
        var result = 31 + value.buttonCaption.hashCode()
        result = 31 * result + value.description.hashCode()
        result = 31 * result + value.icon
        result = 31 * result + value.title.hashCode()
        return result
    }

    override fun equals(v: BaseValue, o: Any): Boolean {
        val value = v as ForceRenewResultState
        val other = o as ForceRenewResultState
        return value.buttonCaption == other.buttonCaption
                && value.description == other.description
                && value.icon == other.icon
                && value.title == other.title
    }

    /**
     * Strings are assigned directly, so the clone shares them with the source, while the icon int
     * is copied by value.
     */
    override fun clone(from: Any): Any {
        val value = from as ForceRenewResultState
        val result = ForceRenewResultState()
        result.buttonCaption = value.buttonCaption
        result.description = value.description
        result.icon = value.icon
        result.title = value.title
        return result
    }

    override fun create(): Any = ForceRenewResultState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ForceRenewResultState>(size) as Array<Any?>
}
