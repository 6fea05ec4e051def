/*
 * Maps LongClickContentRateState, whose only data is the boolean isSuccess. Clone, equality and
 * hash all depend on that one flag. The parcel payload is that single boolean, written by write
 * and read back by read(value, parcel). The JSON reader accepts only the "isSuccess" field, and
 * its field list is null.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.HashMap

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.LongClickContentRateState

@StabilityInferred(parameters = 0)
class LongClickContentRateStateObjectMap : ObjectMap<LongClickContentRateState> {
    override fun getCurrentVersion() = 411999259

    override fun getFieldsParameter() = null

    override fun create() = LongClickContentRateState()

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<LongClickContentRateState>(length)

    override fun clone(value: Any): LongClickContentRateState {
        value as LongClickContentRateState
        val cloneValue = LongClickContentRateState()
        // The only field, so the copy is complete after this assignment.
        cloneValue.isSuccess = value.isSuccess
        return cloneValue
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        value as LongClickContentRateState
        other as LongClickContentRateState
        return value.isSuccess == other.isSuccess
    }

    override fun hashCode(value: BaseValue): Int {
        value as LongClickContentRateState
        var h = 1
        // 1231 and 1237 are the values java.lang.Boolean.hashCode uses for true and false. A true
        // flag gives 31+1231 = 1262 and a false flag gives 31+1237 = 1268.
        h = h * 31 + if (value.isSuccess) 1231 else 1237
        return h
    }

    override fun write(value: Any, parcel: Parcel) {
        value as LongClickContentRateState
        val readWriteVersion11454: Map<*, *> = Serializer.VERSION_MIGRATION_MAP
        // This single boolean is the entire parcel payload, read back by the readBoolean call in
        // read.
        parcel.writeBoolean(value.isSuccess)
    }

    override fun read(value: Any, parcel: Parcel) {
        value as LongClickContentRateState
        val readWriteVersion11454: Map<*, *> = Serializer.VERSION_MIGRATION_MAP
        value.isSuccess = parcel.readBoolean()
    }

    override fun read(
        fieldName: String,
        `object`: Any,
        parser: JsonParser,
        node: JsonNode): Boolean {
        `object` as LongClickContentRateState
        if (fieldName == "isSuccess") {
            // The flag comes from JacksonJsoner.tryParseBoolean on the current parser token rather
            // than from valueAsString, as for the string fields in the other maps.
            `object`.isSuccess = JacksonJsoner.tryParseBoolean(parser)
            return true
        }
        // Any name other than "isSuccess" lands here, and the object is not modified.
        return false
    }
}
