/*
 * Maps VerticalSeriesPipState, whose only field is the canEnterPip flag, to and from a parcel and
 * JSON, and provides equality, hashing and cloning for it.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPipState

class VerticalSeriesPipStateObjectMap : ObjectMap<VerticalSeriesPipState> {
    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = 411999259

    override fun equals(value1: BaseValue, value2: Any?): Boolean {
        val obj1 = value1 as VerticalSeriesPipState
        val obj2 = value2 as VerticalSeriesPipState

        if (obj1.canEnterPip != obj2.canEnterPip) return false

        return true
    }

    /**
     * Uses 1231 for true and 1237 for false, the same values java.lang.Boolean.hashCode uses.
     * Starting from 1, this gives 31 * 1 + 1231 = 1262 for true and 31 + 1237 = 1268 for false.
     */
    override fun hashCode(value: BaseValue): Int {
        var result = 1
        val obj = value as VerticalSeriesPipState

        result = 31 * result + if (obj.canEnterPip) 1231 else 1237

        return result
    }

    override fun create(): Any = VerticalSeriesPipState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<VerticalSeriesPipState>(size)

    /**
     * Must read exactly one boolean to match the single writeBoolean in write; otherwise later
     * reads from the same parcel fall out of step.
     */
    override fun read(o: Any, parcel: Parcel) {
        val vsps = o as VerticalSeriesPipState
        vsps.canEnterPip = parcel.readBoolean()

    }

    /**
     * Returns true only for the name canEnterPip. Every other name returns false without changing
     * the object.
     */
    override fun read(fieldName: String, o: Any, jp: JsonParser, jsonNode: JsonNode): Boolean {
        val vsps = o as VerticalSeriesPipState
        return when (fieldName) {
            "canEnterPip" -> {
                vsps.canEnterPip = JacksonJsoner.tryParseBoolean(jp)
                true
            }
            else -> false
        }
    }

    override fun write(o: Any, parcel: Parcel) {
        val vsps = o as VerticalSeriesPipState
        parcel.writeBoolean(vsps.canEnterPip)
    }

    override fun clone(o: Any?): Any {
        val from = o as VerticalSeriesPipState
        val to = VerticalSeriesPipState()

        to.canEnterPip = from.canEnterPip

        return to
    }
}
