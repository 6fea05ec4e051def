/*
 * Copies, compares, hashes and serializes ShowProfilesOnStartState, whose only mapped field is the
 * boolean isChecked. The Parcel form is that single boolean, written by write() and read back by
 * the Parcel read(). The JSON read() accepts only the name "isChecked". equals and hashCode both
 * depend on isChecked alone, so they stay consistent.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.ShowProfilesOnStartState

@StabilityInferred(parameters = 0)
class ShowProfilesOnStartStateObjectMap : ObjectMap<ShowProfilesOnStartState?> {
    override fun getCurrentVersion(): Int = 411999259

    override fun getFieldsParameter(): String? = null

    /**
     * A new instance receives isChecked; no other state is carried over by this map.
     */
    override fun clone(o: Any): Any {
        val obj = o as ShowProfilesOnStartState
        val copy = ShowProfilesOnStartState()
        copy.isChecked = obj.isChecked
        return copy
    }

    override fun create(): ShowProfilesOnStartState = ShowProfilesOnStartState()

    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<ShowProfilesOnStartState>(i)

    override fun equals(value: BaseValue, o: Any): Boolean {
        val thatValue = value as ShowProfilesOnStartState
        val that = o as ShowProfilesOnStartState
        return thatValue.isChecked == that.isChecked
    }

    override fun hashCode(value: BaseValue): Int {
        val value = value as ShowProfilesOnStartState
        // The result is 31 plus the Boolean.hashCode value, so true gives 1262 and false gives
        // 1268.
        return 31 + if (value.isChecked) 1231 else 1237
    }

    /**
     * Reads the one boolean that write() puts on the Parcel.
     */
    override fun read(o: Any, `in`: Parcel) {
        val o = o as ShowProfilesOnStartState
        val map = Serializer.VERSION_MIGRATION_MAP
        o.isChecked = `in`.readBoolean()
    }

    /**
     * Returns false for any other name, including null, and leaves o untouched. jsonNode is not
     * used.
     */
    override fun read(s: String?, o: Any, parser: JsonParser, jsonNode: JsonNode?): Boolean {
        val o = o as ShowProfilesOnStartState
        if (s == "isChecked") {
            o.isChecked = JacksonJsoner.tryParseBoolean(parser)
            return true
        }
        return false
    }

    /**
     * The Parcel layout is a single boolean, matching read() above.
     */
    override fun write(o: Any, out: Parcel) {
        val o = o as ShowProfilesOnStartState
        val map = Serializer.VERSION_MIGRATION_MAP
        out.writeBoolean(o.isChecked)
    }
}
