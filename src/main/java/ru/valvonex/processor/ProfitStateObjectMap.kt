/*
 * Maps the screen state ProfitState, which holds two profit strings, a percent integer and three
 * visibility flags, between objects, a Parcel and JSON. getFieldsParameter returns null, so unlike
 * mappings that name their fields it supplies no field list. clone makes a field-by-field copy,
 * and equals and hashCode cover the same six fields. write and read handle the fields in one fixed
 * order, so a Parcel written by one must be read back by the other in that order. The JSON read
 * instead picks a field by key, in any order.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.ProfitState

/**
 * Mapping for [ProfitState] instances.
 */
@StabilityInferred(parameters = 0)
class ProfitStateObjectMap : ObjectMap<ProfitState> {
    override fun getCurrentVersion(): Int {
        return -2074631703
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): ProfitState {
        return ProfitState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return kotlin.arrayOfNulls<ProfitState>(size)
    }

    override fun clone(value: Any): ProfitState {
        value as ProfitState
        val model = ProfitState()
        model.hdProfit = value.hdProfit
        model.isHdProfitVisible = value.isHdProfitVisible
        model.isPercentVisible = value.isPercentVisible
        model.isSdProfitVisible = value.isSdProfitVisible
        model.percent = value.percent
        model.sdProfit = value.sdProfit
        return model
    }

    /**
     * Both arguments must be non-null ProfitState values or the !! throws; the two strings compare
     * by value and the flags and percent compare directly.
     */
    override fun equals(lhs: BaseValue?, rhs: Any?): Boolean {
        lhs as ProfitState?
        return lhs!!.hdProfit == (rhs as ProfitState?)!!.hdProfit && lhs.isHdProfitVisible == rhs.isHdProfitVisible &&
                lhs.isPercentVisible == rhs.isPercentVisible && lhs.isSdProfitVisible == rhs.isSdProfitVisible &&
                lhs.percent == rhs.percent && lhs.sdProfit == rhs.sdProfit
    }

    override fun hashCode(value: BaseValue): Int {
        value as ProfitState
        var result = 31
        // Booleans hash as 1231 for true and 1237 for false. With a null hdProfit and all three
        // flags false, the value here is 31*(31*(31*31+1237)+1237)+1237 = 2151862.
        result = 31 * (31 * (31 * (result + (if ((value.hdProfit != null)) value.hdProfit.hashCode() else 0)) + (if ((value.isHdProfitVisible)) 1231 else 1237)) +
                (if ((value.isPercentVisible)) 1231 else 1237)) + (if ((value.isSdProfitVisible)) 1231 else 1237)
        // percent and then sdProfit are folded in with the same multiply-by-31 step, so reordering
        // fields changes the hash.
        result = value.percent + result * 31
        result = (if ((value.sdProfit != null)) value.sdProfit.hashCode() else 0) + result * 31
        return result
    }

    /**
     * The order of these writes is the Parcel layout. read must take the fields in exactly this
     * order, and a new field has to be added at the same position in both methods.
     */
    override fun write(value: Any, parcel: Parcel) {
        value as ProfitState
        parcel.writeString(value.hdProfit)
        parcel.writeBoolean(value.isHdProfitVisible)
        parcel.writeBoolean(value.isPercentVisible)
        parcel.writeBoolean(value.isSdProfitVisible)
        parcel.writeInt(value.percent)
        parcel.writeString(value.sdProfit)
    }

    override fun read(instance: Any, parcel: Parcel) {
        instance as ProfitState
        instance.hdProfit = parcel.readString()
        instance.isHdProfitVisible = parcel.readBoolean()
        instance.isPercentVisible = parcel.readBoolean()
        instance.isSdProfitVisible = parcel.readBoolean()
        instance.percent = parcel.readInt()
        instance.sdProfit = parcel.readString()
    }

    /**
     * Returns true when the key names one of the six fields and the parser's current value was
     * stored. Any other key, including null, returns false and leaves the instance unchanged.
     */
    override fun read(key: String?, instance: Any, parser: JsonParser, root: JsonNode?): Boolean {
        instance as ProfitState
        when (key) {
            "percent" -> {
                // Integer and boolean values go through JacksonJsoner helpers, while the two
                // string fields take parser.valueAsString directly.
                instance.percent = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "sdProfit" -> {
                instance.sdProfit = parser.valueAsString
                return true
            }

            "isSdProfitVisible" -> {
                instance.isSdProfitVisible = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "isHdProfitVisible" -> {
                instance.isHdProfitVisible = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "isPercentVisible" -> {
                instance.isPercentVisible = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "hdProfit" -> {
                instance.hdProfit = parser.valueAsString
                return true
            }
        }
        return false
    }
}
