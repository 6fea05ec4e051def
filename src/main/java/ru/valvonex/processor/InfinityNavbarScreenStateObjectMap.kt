/*
 * Handles InfinityNavbarScreenState, whose only field is the withNavbar flag, for parcel, JSON,
 * clone, hash and equality. Each operation reads, writes or compares that single boolean, so the
 * parcel holds exactly one value.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.infinity.InfinityNavbarScreenState

class InfinityNavbarScreenStateObjectMap : ObjectMap<InfinityNavbarScreenState> {
    override fun read(o: Any?, parcel: Parcel) {
        o as InfinityNavbarScreenState
        o.withNavbar = parcel.readBoolean()
    }

    /**
     * Only the key withNavbar is consumed; anything else returns false and leaves the state
     * unchanged.
     */
    override fun read(s: String, o: Any?, jp: JsonParser, jn: JsonNode): Boolean {
        val self = o as InfinityNavbarScreenState
        when (s) {
            "withNavbar" -> {
                self.withNavbar = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
        }
        return false
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(value: BaseValue): Int {
        // true gives 31 + 1231 = 1262 and false gives 31 + 1237 = 1268, so the two states never
        // share a hash.
        return 31 + if ((value as InfinityNavbarScreenState).withNavbar) 1231 else 1237
    }

    override fun write(o: Any?, parcel: Parcel) {
        o as InfinityNavbarScreenState
        parcel.writeBoolean(o.withNavbar)
    }

    /**
     * This constant is returned unchanged on every call and is not derived from the field.
     */
    override fun getCurrentVersion(): Int {
        return 411999259
    }

    /**
     * All slots of the returned array start null.
     */
    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<InfinityNavbarScreenState>(i)
    }

    override fun clone(o: Any?): Any {
        val value = o as InfinityNavbarScreenState
        val obj = InfinityNavbarScreenState()
        obj.withNavbar = value.withNavbar
        return obj
    }

    override fun create(): Any {
        return InfinityNavbarScreenState()
    }

    /**
     * Equality depends on withNavbar alone, matching hashCode.
     */
    override fun equals(value: BaseValue, o: Any?): Boolean {
        o as InfinityNavbarScreenState
        return (value as InfinityNavbarScreenState).withNavbar == o.withNavbar
    }
}
