/*
 * Maps BufferingState's index and isBuffering between Parcel, JSON and copies, with equality and
 * hashing, and write and the Parcel read both keep the order index, then isBuffering.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue

@StabilityInferred(parameters = 0)
class BufferingStateObjectMap : ObjectMap<BufferingState?> {
    override fun clone(other: Any): BufferingState {
        val source = other as BufferingState

        val res = BufferingState()
        res.index = source.index
        res.isBuffering = source.isBuffering
        return res
    }

    override fun create(): BufferingState {
        return BufferingState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<BufferingState>(size)
    }

    override fun equals(
        _this: BaseValue?,
        _other: Any?
    ): Boolean {
        // Both arguments must be non-null, or the !! throws NullPointerException.
        val __this = _this as BufferingState?
        val __other = _other as BufferingState?
        return __this!!.index == __other!!.index &&
                __this.isBuffering == __other.isBuffering
    }

    override fun getCurrentVersion(): Int {
        return -1940145167
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Example: index 2 with isBuffering true gives i=31+2=33, then 31*33+1231 = 2254. With
     * isBuffering false the result would be 2260.
     */
    override fun hashCode(_obj: BaseValue?): Int {
        var i = 1
        i = 31 * i + (_obj as BufferingState?)!!.index
        return 31 * i + (if (_obj.isBuffering) 1231 else 1237)
    }

    /**
     * Reads index then isBuffering, the same order write uses. _dest must be non-null.
     */
    override fun read(_dest: Any?, parcel: Parcel) {
        _dest as BufferingState?
        _dest!!.index = parcel.readInt()
        _dest.isBuffering = parcel.readBoolean()
    }

    /**
     * Sets one field per call by name and returns false for any other name, leaving _dest
     * unchanged.
     */
    override fun read(
        name: String?,
        _dest: Any?,
        jp: JsonParser,
        root: JsonNode?
    ): Boolean {
        _dest as BufferingState?
        return when (name) {
            "isBuffering" -> {
                _dest!!.isBuffering = JacksonJsoner.tryParseBoolean(jp)
                true
            }

            "index" -> {
                _dest!!.index = JacksonJsoner.tryParseInteger(jp)
                true
            }

            else -> false
        }
    }

    override fun write(value: Any?, parcel: Parcel) {
        value as BufferingState?
        parcel.writeInt(value!!.index)
        parcel.writeBoolean(value.isBuffering)
    }
} // class BufferingStateObjectMap
