/*
 * Maps WatchLaterActionItemState to and from a Parcel and JSON, and gives it copy, equality and
 * hash operations through the ObjectMap contract. write() and the parcel read() must agree on
 * field order, while the JSON read() sets one field per named key. Only iconName, isChecked,
 * isInvisible and text travel through the parcel and JSON, while clone() and equals() also cover
 * icon.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.WatchLaterActionItemState

class WatchLaterActionItemStateObjectMap : ObjectMap<WatchLaterActionItemState?> {
    /**
     * Reads fields in the same order write() emits them: iconName, isChecked, isInvisible, text. If a
     * field is added or moved in only one of the two methods, every later value shifts.
     */
    override fun read(obj: Any?, parcel: Parcel) {
        val to = obj as WatchLaterActionItemState?
        to!!.iconName = parcel.readString()
        to.isChecked = parcel.readBoolean()
        to.isInvisible = parcel.readBoolean()
        to.text = parcel.readString()
    }

    /**
     * Returns false for a name it does not handle, before touching obj, so the caller learns the
     * key was not consumed. Any handled name needs a non-null obj, or to!! throws. Both flags go
     * through JacksonJsoner.tryParseBoolean, and both strings come from the parser's current value
     * as text.
     */
    override fun read(
        fieldName: String,
        obj: Any?,
        jp: JsonParser,
        node: JsonNode?
    ): Boolean {
        val to = obj as WatchLaterActionItemState?
        val ret = true
        when (fieldName) {
            "iconName" -> to!!.iconName = jp.valueAsString
            "isChecked" -> to!!.isChecked = JacksonJsoner.tryParseBoolean(jp)
            "isInvisible" -> to!!.isInvisible = JacksonJsoner.tryParseBoolean(jp)
            "text" -> to!!.text = jp.valueAsString
            else -> return false
        }
        return ret
    }

    /**
     * Builds a fresh WatchLaterActionItemState and sets each field by plain assignment, including
     * icon, which neither the parcel nor the JSON path carries. obj must be non-null.
     */
    override fun clone(obj: Any?): Any? {
        val from = obj as WatchLaterActionItemState?
        val to = WatchLaterActionItemState()
        to.iconName = from!!.iconName
        to.isChecked = from.isChecked
        to.isInvisible = from.isInvisible
        to.text = from.text
        to.icon = from.icon
        return to
    }

    override fun create(): Any? {
        return WatchLaterActionItemState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<WatchLaterActionItemState>(size)
    }

    /**
     * A null iconName on the first side matches only a null on the second. text and icon are
     * compared with Kotlin's ==, which is also null-aware. Both arguments must be non-null.
     */
    override fun equals(value: BaseValue?, in_other: Any?): Boolean {
        val first = value as WatchLaterActionItemState?
        val second = in_other as WatchLaterActionItemState?
        if (first!!.iconName == null) {
            if (second!!.iconName != null) {
                return false
            }
        } else {
            if (second!!.iconName != first.iconName) {
                return false
            }
        }
        if (first.isChecked != second.isChecked) {
            return false
        }
        if (first.isInvisible != second.isInvisible) {
            return false
        }
        return first.text == second.text && first.icon == second.icon
    }

    override fun getCurrentVersion(): Int {
        return 256867549
    }

    override fun getFieldsParameter(): String? {
        return null
    }


    /**
     * 1231 and 1237 are the Boolean.hashCode values for true and false. Example: iconName null,
     * isChecked true, isInvisible false gives (0+31)*31=961, then (961+1231)*31=67952, then
     * 67952+1237=69189; that sum times 31 plus the text's hash ends it.
     */
    override fun hashCode(value: BaseValue?): Int {
        val state = value as WatchLaterActionItemState?
        val prime = (Objects.hashCode(state!!.iconName) + 31) * 31
        val hashCode = (prime + if (state.isChecked) 1231 else 1237) * 31
        return (hashCode + if (state.isInvisible) 1231 else 1237) * 31 + state.text.hashCode()
    }

    /**
     * Emits the four fields in the order the parcel read() expects. icon is not written, so after
     * a parcel round trip icon keeps whatever value the receiving object already had.
     */
    override fun write(obj: Any?, parcel: Parcel) {
        val from = obj as WatchLaterActionItemState?
        parcel.writeString(from!!.iconName)
        parcel.writeBoolean(from.isChecked)
        parcel.writeBoolean(from.isInvisible)
        parcel.writeString(from.text)
    }
}
