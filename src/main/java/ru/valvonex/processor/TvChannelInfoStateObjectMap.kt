/*
 * Maps TvChannelInfoState, a channel id with a possibly null name, to and from Parcel and JSON,
 * and gives it field-based hashCode, equals and clone. Parcel write and read both use the order
 * channelId then channelName, and that order must stay in step. getFieldsParameter returns null
 * here, unlike maps that list fields.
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
import ru.valvonex.models.screen.state.TvChannelInfoState

@StabilityInferred(parameters = 0)
class TvChannelInfoStateObjectMap : ObjectMap<TvChannelInfoState> {
    override fun getCurrentVersion(): Int {
        return 983003944
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun read(o: Any, parcel: Parcel) {
        val typedObj = o as TvChannelInfoState
        // readInt is forced with !!, so a null result throws NullPointerException.
        typedObj.channelId = parcel.readInt()!!
        typedObj.channelName = parcel.readString()
    }

    override fun write(o: Any, parcel: Parcel) {
        val typedObj = o as TvChannelInfoState
        parcel.writeInt(typedObj.channelId)
        parcel.writeString(typedObj.channelName)
    }

    override fun create(): Any {
        return TvChannelInfoState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TvChannelInfoState>(size) as Array<Any>
    }

    /**
     * Returns true only for the two known names; any other name returns false without touching the
     * object.
     */
    override fun read(name: String, o: Any, jp: JsonParser, node: JsonNode): Boolean {
        val typedObj = o as TvChannelInfoState
        when (name) {
            "channelId" -> {
                typedObj.channelId = JacksonJsoner.tryParseInteger(jp)!!
                return true
            }

            "channelName" -> {
                // Jackson's valueAsString yields null for a JSON null, so channelName can be null,
                // which hashCode and equals handle through Objects.
                typedObj.channelName = jp.valueAsString
                return true
            }
        }
        return false
    }

    override fun hashCode(value: BaseValue): Int {
        val typedValue = value as TvChannelInfoState
        var result = 1
        val prime = 31
        // Example: channelId 5 and a null channelName give 31*1+5 = 36, then 31*36+0 = 1116;
        // larger values wrap around in Int arithmetic.
        result = prime * result + typedValue.channelId
        result = prime * result + Objects.hashCode(typedValue.channelName)
        return result
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val typedValue = value as TvChannelInfoState
        val typedObj = o as TvChannelInfoState
        if (typedValue.channelId != typedObj.channelId) {
            return false
        }
        // Objects.equals treats two null names as equal and a null against a non-null as
        // different.
        if (!Objects.equals(typedValue.channelName, typedObj.channelName)) {
            return false
        }
        return true
    }

    override fun clone(o: Any): Any {
        val typedObj = o as TvChannelInfoState
        val cloned = TvChannelInfoState()
        cloned.channelId = typedObj.channelId
        // Strings are immutable, so sharing the reference still leaves the clone independent of
        // later reassignment on the source.
        cloned.channelName = typedObj.channelName
        return cloned
    }
}
