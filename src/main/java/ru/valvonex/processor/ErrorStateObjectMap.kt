/*
 * Converts ErrorState between a positional Parcel, JSON keyed by its camelCase property names, and
 * copies, and defines equality and hashing over errorTextResId, index and isError. Parcel read and
 * write both use the order int, int, boolean, so a change to one must be mirrored in the other.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue

class ErrorStateObjectMap : ObjectMap<ErrorState> {
    override fun create(): ErrorState {
        return ErrorState()
    }
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ErrorState>(size)
    }
    override fun getCurrentVersion(): Int {
        return -201733433
    }
    override fun getFieldsParameter(): String? {
        // Returns null, so no JSON key list is supplied for this type.
        return null
    }
    override fun read(obj: Any, parcel: Parcel) {
        obj as ErrorState
        obj.errorTextResId = parcel.readInt()
        obj.index = parcel.readInt()
        obj.isError = parcel.readBoolean()
    }
    /**
     * Handles only the three camelCase keys and returns false for any other key, leaving obj
     * unchanged.
     */
    override fun read(fieldKey: String, obj: Any, p: JsonParser, runtTimeType: JsonNode): Boolean {
        obj as ErrorState
        when (fieldKey) {
            "errorTextResId" -> obj.errorTextResId = JacksonJsoner.tryParseInteger(p)
            "index" -> obj.index = JacksonJsoner.tryParseInteger(p)
            "isError" -> obj.isError = JacksonJsoner.tryParseBoolean(p)
            else -> return false
        }
        return true
    }
    override fun write(obj: Any, parcel: Parcel) {
        obj as ErrorState
        parcel.writeInt(obj.errorTextResId)
        parcel.writeInt(obj.index)
        parcel.writeBoolean(obj.isError)
    }
    override fun clone(`object`: Any): ErrorState {
        `object` as ErrorState
        val result = ErrorState()
        result.errorTextResId = `object`.errorTextResId
        result.index = `object`.index
        result.isError = `object`.isError
        return result
    }
    override fun equals(baseValue: BaseValue?, baseValue1: Any?): Boolean {
        baseValue as ErrorState
        baseValue1 as ErrorState
        return baseValue.errorTextResId == baseValue1.errorTextResId &&
                baseValue.index == baseValue1.index &&
                baseValue.isError == baseValue1.isError
    }
    /**
     * Booleans add 1231 for true and 1237 for false. With errorTextResId 0, index 0 and isError
     * true, the steps give 31, then 961, then 961 * 31 + 1231 = 31022.
     */
    override fun hashCode(baseValue: BaseValue?): Int {
        baseValue as ErrorState
        var result = 1
        result = 31 * result + baseValue.errorTextResId
        result = 31 * result + baseValue.index
        result = 31 * result + (if (baseValue.isError) 1231 else 1237)
        return result
    }
}
