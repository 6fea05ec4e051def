/*
 * Maps CheckedItemsState, an int array of positions plus a count, between JSON, a Parcel and
 * copies, and supplies value equality and hashing over both fields. The JSON read matches fields
 * by name. The Parcel write and read move the array first and then the count, by position, so
 * their order must stay identical.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.CheckedItemsState

class CheckedItemsStateObjectMap : ObjectMap<CheckedItemsState?> {
    /**
     * Stores checkedPositions or countChecked and returns true. Any other name returns false and
     * leaves obj unchanged, and obj must be non-null.
     */
    override fun read(fieldName: String, obj: Any?, jp: JsonParser, oc: JsonNode): Boolean {
        obj as CheckedItemsState?
        when (fieldName) {
            "checkedPositions" -> {
                obj!!.checkedPositions = JacksonJsoner.readIntArray(jp)
                return true
            }

            "countChecked" -> {
                obj!!.countChecked = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            else -> return false
        }
    }

    override fun getFieldsParameter(): String? = null
    override fun getCurrentVersion(): Int = 1789604920

    override fun create(): CheckedItemsState {
        return CheckedItemsState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<CheckedItemsState>(size)
    }

    /**
     * Writes the array first and then the count; read(object, src) consumes them in this same
     * order.
     */
    override fun write(`object`: Any?, dest: Parcel?) {
        `object` as CheckedItemsState?
        Serializer.writeIntArray(dest, `object`!!.checkedPositions)
        dest!!.writeInt(`object`.countChecked)
    }

    override fun read(`object`: Any?, src: Parcel?) {
        `object` as CheckedItemsState?
        `object`!!.checkedPositions = Serializer.readIntArray(src)
        `object`.countChecked = src!!.readInt()
    }

    override fun clone(`object`: Any?): CheckedItemsState {
        `object` as CheckedItemsState?
        val clone = CheckedItemsState()
        // The array is cloned so that changing the copy's positions cannot reach the original.
        clone.checkedPositions =
            if (`object`!!.checkedPositions == null) null else `object`.checkedPositions!!.clone()
        clone.countChecked = `object`.countChecked
        return clone
    }

    override fun equals(left: BaseValue?, right: Any?): Boolean {
        left as CheckedItemsState?
        right as CheckedItemsState?
        return Arrays.equals(
            left!!.checkedPositions,
            right!!.checkedPositions
        ) && left.countChecked == right.countChecked
    }

    /**
     * Example: a null checkedPositions hashes to 0 under Arrays.hashCode, giving 31. A
     * countChecked of 2 then gives 31 * 31 + 2 = 963.
     */
    override fun hashCode(`object`: BaseValue?): Int {
        `object` as CheckedItemsState?
        var result = 31 + Arrays.hashCode(`object`!!.checkedPositions)
        result = 31 * result + `object`.countChecked
        return result
    }
}
