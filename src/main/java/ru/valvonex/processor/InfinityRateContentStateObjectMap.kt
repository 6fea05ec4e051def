/*
 * Describes InfinityRateContentState, a two-field object, to the mapping framework. Creation,
 * copying, equality, hashing, Parcel transfer and per-key JSON filling all cover posterUrl and
 * rate. Both Parcel methods take posterUrl before rate. equals and hashCode use the same two
 * fields, so equal states hash alike.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.infinity.InfinityRateContentState

@StabilityInferred(parameters = 0)
class InfinityRateContentStateObjectMap : ObjectMap<InfinityRateContentState> {
    public override fun getCurrentVersion(): Int {
        return -0x6b26496c
    }

    /**
     * posterUrl is an immutable String and rate is an Int, so direct assignment leaves the copy
     * independent of the source.
     */
    public override fun clone(o: Any): Any {
        val to = InfinityRateContentState()
        val from = o as InfinityRateContentState
        to.posterUrl = from.posterUrl
        to.rate = from.rate
        return to
    }

    public override fun create(): InfinityRateContentState {
        return InfinityRateContentState()
    }

    public override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<InfinityRateContentState>(size)
    }

    public override fun equals(value1: BaseValue, value2: Any): Boolean {
        val o1 = value1 as InfinityRateContentState
        val o2 = value2 as InfinityRateContentState
        // Objects.equals lets two null posterUrl values match, and rate compares by value.
        return Objects.equals(o1.posterUrl, o2.posterUrl) && o1.rate == o2.rate
    }

    public override fun read(o: Any, parcel: Parcel) {
        val to = o as InfinityRateContentState
        to.posterUrl = parcel.readString()
        to.rate = parcel.readInt()
    }

    public override fun write(o: Any, parcel: Parcel) {
        val from = o as InfinityRateContentState
        parcel.writeString(from.posterUrl)
        parcel.writeInt(from.rate)
    }

    /**
     * A null posterUrl contributes 0. With posterUrl null and rate 5, the result is 31 * (31 * 1 +
     * 0) + 5 = 966.
     */
    public override fun hashCode(value: BaseValue): Int {
        val o = value as InfinityRateContentState
        var result = 1
        result = 31 * result + Objects.hashCode(o.posterUrl)
        result = 31 * result + o.rate
        return result
    }

    /**
     * Returns null, since both JSON keys handled below are camelCase.
     */
    public override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Accepts only the exact keys posterUrl and rate; any other name returns false and leaves the
     * object unchanged.
     */
    public override fun read(
        _name: String,
        o: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        val value = o as InfinityRateContentState
        when (_name) {
            "posterUrl" -> value.posterUrl = parser.valueAsString
            "rate" -> value.rate = JacksonJsoner.tryParseInteger(parser)
            else -> return false
        }
        return true
    }
}
