/*
 * Maps SuperVpkTimerState, whose only mapped property is the string timer, between a JSON key, a
 * single Parcel string, and in-memory equality, hashing and cloning.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SuperVpkTimerState

class SuperVpkTimerStateObjectMap : ObjectMap<SuperVpkTimerState> {
    override fun getCurrentVersion(): Int {
        return 366142910
    }

    override fun create(): Any {
        return SuperVpkTimerState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SuperVpkTimerState>(size)
    }

    override fun getFieldsParameter(): String? {
        // Gives no field list for this type, unlike the maps that return comma-separated keys.
        return null
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val `object` = obj as SuperVpkTimerState
        // Only the key timer is stored; any other name returns false and leaves the object
        // unchanged.
        when (name) {
            "timer" -> `object`.timer = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun write(obj: Any, parcel: Parcel) {
        val anObject = obj as SuperVpkTimerState
        parcel.writeString(anObject.timer)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val anObject = obj as SuperVpkTimerState
        anObject.timer = parcel.readString()
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        val object1 = value as SuperVpkTimerState
        val o2 = other as SuperVpkTimerState
        return object1.timer == o2.timer
    }

    override fun hashCode(value: BaseValue): Int {
        val `object` = value as SuperVpkTimerState
        var result: Int = 1
        // A null timer gives 31 * 1 + 0 = 31; otherwise the result is 31 plus the string's hash.
        result = 31 * result + (`object`.timer?.hashCode() ?: 0)
        return result
    }

    override fun clone(obj: Any): Any {
        val `object` = obj as SuperVpkTimerState
        val objectCopy = SuperVpkTimerState()
        // Sharing the same String reference is enough, since strings are immutable.
        objectCopy.timer = `object`.timer
        return objectCopy
    }
}
