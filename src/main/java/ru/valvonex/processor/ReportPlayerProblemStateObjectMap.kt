/*
 * Maps ReportPlayerProblemState between a Parcel, JSON and copies through the ObjectMap contract.
 * Its fields are the int buttonBackgroundGradientRes, the isFullscreen flag and an array of
 * PlayerProblemTabState. The array uses Serializer.readArray and writeArray for parcels,
 * JacksonJsoner.readArray for JSON and Copier.cloneArray for copies. Read and write share the
 * order int, boolean, array.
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
import ru.valvonex.models.screen.state.PlayerProblemTabState
import ru.valvonex.models.screen.state.ReportPlayerProblemState

class ReportPlayerProblemStateObjectMap : ObjectMap<ReportPlayerProblemState> {

    /**
     * The int must be read first because write puts it first; parcels carry no field names.
     */
    override fun read(parent: Any, parcel: Parcel) {
        (parent as ReportPlayerProblemState).apply {
            buttonBackgroundGradientRes = parcel.readInt()
            isFullscreen = parcel.readBoolean()
            tabStates = Serializer.readArray(parcel, PlayerProblemTabState::class.java)
        }
    }

    /**
     * The int field is parsed with JacksonJsoner.tryParseInteger, and any unknown key returns
     * false.
     */
    override fun read(
        key: String?,
        parent: Any?,
        p: JsonParser,
        codec: JsonNode
    ): Boolean = (parent as ReportPlayerProblemState).let { obj ->
        when (key) {
            "buttonBackgroundGradientRes" -> { obj.buttonBackgroundGradientRes = JacksonJsoner.tryParseInteger(p); true }
            "isFullscreen" -> { obj.isFullscreen = JacksonJsoner.tryParseBoolean(p); true }
            "tabStates" -> { obj.tabStates = JacksonJsoner.readArray(p, codec, PlayerProblemTabState::class.java); true }
            else -> false
        }
    }

    override fun clone(other: Any?): Any = (other as ReportPlayerProblemState).let { o ->
        ReportPlayerProblemState().also {
            it.buttonBackgroundGradientRes = o.buttonBackgroundGradientRes
            it.isFullscreen = o.isFullscreen
            // The array is copied through Copier.cloneArray instead of being assigned, so the new
            // state does not hold the original array reference.
            it.tabStates = Copier.cloneArray(o.tabStates, PlayerProblemTabState::class.java)
        }
    }

    override fun create() = ReportPlayerProblemState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ReportPlayerProblemState>(size)

    /**
     * The arrays are compared with contentEquals because == on arrays only checks whether both are
     * the same instance.
     */
    override fun equals(value1: BaseValue?, value2: Any?): Boolean =
        (value1 as ReportPlayerProblemState).let { v1 ->
            (value2 as ReportPlayerProblemState).let { v2 ->
                v1.buttonBackgroundGradientRes == v2.buttonBackgroundGradientRes && v1.isFullscreen == v2.isFullscreen && v1.tabStates.contentEquals(v2.tabStates)
            }
        }

    override fun getCurrentVersion() = 1181197959

    override fun getFieldsParameter(): String? = null

    /**
     * The int is added as it is. For res 0, isFullscreen false and a tabStates content hash h, the
     * result is ((31+0)*31+1237)*31+h = 68138+h. contentHashCode keeps the hash consistent with
     * the contentEquals check in equals.
     */
    override fun hashCode(value: BaseValue?): Int =
        (value as ReportPlayerProblemState).let {
            val prime = 31
            var result = prime + it.buttonBackgroundGradientRes
            result = result * prime + (if (it.isFullscreen) 1231 else 1237)
            result = result * prime + it.tabStates.contentHashCode()
            result
        }

    override fun write(parent: Any?, parcel: Parcel) {
        (parent as ReportPlayerProblemState).apply {
            parcel.writeInt(buttonBackgroundGradientRes)
            parcel.writeBoolean(isFullscreen)
            Serializer.writeArray(parcel, tabStates, PlayerProblemTabState::class.java)
        }
    }
}
