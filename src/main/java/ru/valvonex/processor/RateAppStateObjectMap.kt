/*
 * Maps RateAppState's single int rate between the JSON key "rate", a Parcel and a new instance,
 * and compares and hashes by that value alone.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.RateAppState

class RateAppStateObjectMap : ObjectMap<RateAppState> {
    override fun create(): RateAppState {
        return RateAppState()
    }

    override fun createArray(count: Int): Array<out Any?> {
        return arrayOfNulls<RateAppState>(count)
    }

    override fun read(
        fieldName: String,
        obj: Any,
        json: JsonParser,
        source: JsonNode?
    ): Boolean {
        obj as RateAppState
        when (fieldName) {
            "rate" -> obj.rate = JacksonJsoner.tryParseInteger(json)
            else -> return false
        }
        return true
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as RateAppState
        obj.rate = parcel.readInt()
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as RateAppState
        // One int is the whole Parcel record, so the Parcel read consumes exactly one readInt in
        // return.
        parcel.writeInt(obj.rate)
    }

    override fun clone(source: Any): RateAppState {
        source as RateAppState
        val obj = create()
        obj.rate = source.rate
        return obj
    }


    override fun equals(value: BaseValue, obj: Any): Boolean {
        val a = value as RateAppState
        val b = obj as RateAppState
        return Objects.deepEquals(a.rate, b.rate)
    }
    override fun hashCode(obj: BaseValue): Int {
        obj as RateAppState
        // Objects.hashCode of a boxed Int is the number itself, so rate 5 hashes to 5 and rate 0
        // to 0, consistent with equals, which also compares only rate.
        return Objects.hashCode(obj.rate)
    }

    override fun getCurrentVersion(): Int {
        return 104431
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}
