/*
 * Maps FlowModalState, whose only mapped field is the showModalBackIcon flag, between a Parcel,
 * JSON, new instances, equality and hashing. write and read each move a single boolean, so the
 * parcel form is one value long.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.FlowModalState

class FlowModalStateObjectMap : ObjectMap<FlowModalState?> {
    /**
     * Must consume exactly what write produced for this object, which is one boolean.
     */
    override fun read(`object`: Any?, parcel: Parcel) {
        val value = `object` as FlowModalState
        value.showModalBackIcon = parcel.readBoolean()
    }

    /**
     * Returns true only for the showModalBackIcon key; any other key returns false and leaves the
     * object untouched.
     */
    override fun read(key: String?, `object`: Any?, jp: JsonParser?, item: JsonNode?): Boolean {
        val value = `object` as FlowModalState
        return when (key) {
            "showModalBackIcon" -> {
                value.showModalBackIcon = JacksonJsoner.tryParseBoolean(jp)
                true
            }

            else -> false
        }
    }

    override fun clone(`object`: Any?): Any {
        val src = `object` as FlowModalState
        val copy = FlowModalState()
        copy.showModalBackIcon = src.showModalBackIcon
        return copy
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 411999259
    }

    override fun create(): Any {
        return FlowModalState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<FlowModalState>(size)
    }

    override fun equals(value1: BaseValue?, value2: Any?): Boolean {
        val compare1 = value1 as FlowModalState
        val compare2 = value2 as FlowModalState
        // Equality depends on the flag alone.
        return compare1.showModalBackIcon == compare2.showModalBackIcon
    }

    override fun hashCode(value: BaseValue?): Int {
        val hash = value as FlowModalState
        var result = 1
        // 1231 and 1237 are the hash codes Java gives Boolean true and false, so true yields 31 +
        // 1231 = 1262 and false yields 1268.
        result = 31 * result + if (hash.showModalBackIcon) 1231 else 1237
        return result
    }

    override fun write(`object`: Any?, parcel: Parcel) {
        val value = `object` as FlowModalState
        parcel.writeBoolean(value.showModalBackIcon)
    }
}
