/*
 * Converts InfinityFlowSingleItemState between a Parcel, JSON fields and in-memory copies, and
 * supplies its hash and equality. Reading and writing the parcel share one field order:
 * flowItemState, id, recomposeKey, viewType. The nested flowItemState goes through Serializer,
 * JacksonJsoner.readObject and Copier by class, while the scalar fields are handled directly.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.FlowItemState
import ru.valvonex.models.screen.state.infinity.InfinityFlowSingleItemState

class InfinityFlowSingleItemStateObjectMap : ObjectMap<InfinityFlowSingleItemState> {
    /**
     * Must match the order in write: the nested state first, then id, recomposeKey and viewType.
     */
    override fun read(o: Any?, parcel: Parcel) {
        val obj = o as InfinityFlowSingleItemState
        obj.flowItemState = Serializer.read(parcel, FlowItemState::class.java) as FlowItemState?
        obj.id = parcel.readInt()
        obj.recomposeKey = parcel.readString()
        obj.viewType = parcel.readInt()
    }

    /**
     * JSON keys here are the camelCase property names. A key outside these four returns false and
     * sets nothing.
     */
    override fun read(s: String, o: Any?, jp: JsonParser, jn: JsonNode): Boolean {
        val self = o as InfinityFlowSingleItemState
        when (s) {
            "id" -> {
                self.id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "recomposeKey" -> {
                // valueAsString gives the text of a scalar token, and null for a JSON null or a
                // structured value.
                self.recomposeKey = jp.valueAsString
                return true
            }
            "viewType" -> {
                self.viewType = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "flowItemState" -> {
                self.flowItemState = JacksonJsoner.readObject(jp, jn, FlowItemState::class.java) as FlowItemState?
                return true
            }
        }
        return false
    }

    /**
     * No field list is offered for this type.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Folds the nested state (0 if null), then id, recomposeKey and viewType, with multiplier 31.
     * Example: a null state, id 2, a recomposeKey hashing to 0 and viewType 1 give
     * ((31*31+2)*31+0)*31+1 = 925444.
     */
    override fun hashCode(value: BaseValue): Int {
        return (((31 + ((value as InfinityFlowSingleItemState).flowItemState?.hashCode()
            ?: 0)) * 31 +
                value.id) * 31 +
                value.recomposeKey.hashCode()) * 31 +
                value.viewType
    }

    override fun write(o: Any?, parcel: Parcel) {
        o as InfinityFlowSingleItemState
        Serializer.write(parcel, o.flowItemState, FlowItemState::class.java)
        parcel.writeInt(o.id)
        parcel.writeString(o.recomposeKey)
        parcel.writeInt(o.viewType)
    }

    override fun getCurrentVersion(): Int {
        return 961851026
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<InfinityFlowSingleItemState>(i)
    }

    /**
     * Only flowItemState passes through Copier; id, recomposeKey and viewType are assigned
     * straight from the source.
     */
    override fun clone(o: Any?): Any {
        val value = o as InfinityFlowSingleItemState
        val obj = InfinityFlowSingleItemState()
        obj.flowItemState = Copier.cloneObject(FlowItemState::class.java, value.flowItemState) as FlowItemState?
        obj.id = value.id
        obj.recomposeKey = value.recomposeKey
        obj.viewType = value.viewType
        return obj
    }

    override fun create(): Any {
        return InfinityFlowSingleItemState()
    }

    /**
     * Checks the same four fields as hashCode, so objects equal here also hash alike.
     */
    override fun equals(value: BaseValue, o: Any?): Boolean {
        o as InfinityFlowSingleItemState
        val self = value as InfinityFlowSingleItemState
        return self.flowItemState == o.flowItemState
                && self.id == o.id
                && self.recomposeKey == o.recomposeKey
                && self.viewType == o.viewType
    }
}
