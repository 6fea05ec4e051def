/*
 * Handles InfinityPlayStopState, which holds the isPlay flag and an itemId, for parcel, JSON,
 * clone, hash and equality. The parcel form is the boolean followed by the int, and read must
 * consume them in that order. Clone, equals and hashCode each cover both fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.infinity.InfinityPlayStopState

class InfinityPlayStopStateObjectMap : ObjectMap<InfinityPlayStopState> {
    /**
     * Reads the boolean first, then the int, mirroring write.
     */
    override fun read(o: Any?, parcel: Parcel) {
        o as InfinityPlayStopState
        o.isPlay = parcel.readBoolean()
        o.itemId = parcel.readInt()
    }

    /**
     * Matches isPlay and itemId exactly; other keys return false and leave the state unchanged.
     */
    override fun read(s: String, o: Any?, jp: JsonParser, jn: JsonNode): Boolean {
        val self = o as InfinityPlayStopState
        when (s) {
            "isPlay" -> {
                self.isPlay = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "itemId" -> {
                self.itemId = JacksonJsoner.tryParseInteger(jp)
                return true
            }
        }
        return false
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(value: BaseValue): Int {
        // isPlay true with itemId 5 gives 31 * (31 + 1231) + 5 = 39127. With isPlay false it gives
        // 31 * 1268 + 5 = 39313.
        return 31 * (31 + if ((value as InfinityPlayStopState).isPlay) 1231 else 1237) + value.itemId
    }

    override fun write(o: Any?, parcel: Parcel) {
        o as InfinityPlayStopState
        parcel.writeBoolean(o.isPlay)
        parcel.writeInt(o.itemId)
    }

    override fun getCurrentVersion(): Int {
        return 592300401
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<InfinityPlayStopState>(i)
    }

    /**
     * Both fields are plain values assigned onto a fresh instance.
     */
    override fun clone(o: Any?): Any {
        val value = o as InfinityPlayStopState
        val obj = InfinityPlayStopState()
        obj.isPlay = value.isPlay
        obj.itemId = value.itemId
        return obj
    }

    override fun create(): Any {
        return InfinityPlayStopState()
    }

    /**
     * Uses the same two fields as hashCode, so equal states share a hash. A null or other-typed o
     * throws from the cast.
     */
    override fun equals(value: BaseValue, o: Any?): Boolean {
        o as InfinityPlayStopState
        val self = value as InfinityPlayStopState
        return self.isPlay == o.isPlay && self.itemId == o.itemId
    }
}
