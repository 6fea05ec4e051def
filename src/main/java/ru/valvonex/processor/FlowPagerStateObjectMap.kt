/*
 * Maps FlowPagerState, whose single mapped field is the mFlowItemStates array, between a Parcel,
 * JSON, new instances, equality and hashing. Every element-level step goes to Serializer,
 * JacksonJsoner and Copier together with the FlowItemState class, so this map moves only the array
 * as a whole.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.FlowItemState
import ru.valvonex.models.screen.state.FlowPagerState

class FlowPagerStateObjectMap : ObjectMap<FlowPagerState?> {
    override fun read(`object`: Any?, parcel: Parcel) {
        // The object must be non-null; the array read here is the one write produced with the same
        // element class.
        val value: FlowPagerState? = `object` as FlowPagerState?
        value!!.mFlowItemStates =
            Serializer.readArray<FlowItemState>(parcel, FlowItemState::class.java)
    }

    override fun read(key: String?, `object`: Any?, jp: JsonParser?, item: JsonNode?): Boolean {
        val value = `object` as FlowPagerState
        return when (key) {
            "mFlowItemStates" -> {
                value.mFlowItemStates = JacksonJsoner.readArray(jp, item, FlowItemState::class.java)
                true
            }

            else -> false
        }
    }

    override fun clone(`object`: Any?): Any {
        val src = `object` as FlowPagerState
        val copy = FlowPagerState()
        copy.mFlowItemStates =
            Copier.cloneArray<FlowItemState>(src.mFlowItemStates, FlowItemState::class.java)
        return copy
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 1276609144
    }

    override fun create(): Any {
        return FlowPagerState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<FlowPagerState>(size)
    }

    override fun equals(value1: BaseValue?, value2: Any?): Boolean {
        val compare1 = value1 as FlowPagerState
        val compare2 = value2 as FlowPagerState
        // Arrays.equals handles null and compares elements with their own equals, so two null
        // arrays, or two arrays of equal states in the same order, match.
        return Arrays.equals(compare1.mFlowItemStates, compare2.mFlowItemStates)
    }

    override fun hashCode(value: BaseValue?): Int {
        val hash = value as FlowPagerState
        // A null array hashes to 0, giving 31; an empty array hashes to 1, giving 32.
        var result = 1
        result = 31 * result + Arrays.hashCode(hash.mFlowItemStates)
        return result
    }

    override fun write(`object`: Any?, parcel: Parcel) {
        val value = `object` as FlowPagerState
        Serializer.writeArray(parcel, value.mFlowItemStates, FlowItemState::class.java)
    }
}
