/*
 * Maps TvChannelInitData, a channel id, an optional name and three flags, to and from Parcel and
 * JSON, and supplies field-based hashCode, equals and clone. Parcel read and write use the same
 * fixed order: channelId, channelName, hideNavigation, isPaid, isPopup. Because the three flags
 * are all booleans, a mismatch in their order between read and write would not fail but would
 * quietly move values between flags. getFieldsParameter returns null, and JSON names match the
 * Kotlin property names exactly.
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
import ru.valvonex.models.screen.initdata.TvChannelInitData

@StabilityInferred(parameters = 0)
class TvChannelInitDataObjectMap : ObjectMap<TvChannelInitData> {
    override fun getCurrentVersion(): Int {
        return -378495787
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun read(o: Any, parcel: Parcel) {
        val typedObj = o as TvChannelInitData
        // The !! turns a null readInt result into a NullPointerException.
        typedObj.channelId = parcel.readInt()!!
        typedObj.channelName = parcel.readString()
        // The three booleans follow the name in the same order write uses, so keep both methods
        // aligned when adding or moving a flag.
        typedObj.hideNavigation = parcel.readBoolean()
        typedObj.isPaid = parcel.readBoolean()
        typedObj.isPopup = parcel.readBoolean()
    }

    override fun write(o: Any, parcel: Parcel) {
        val typedObj = o as TvChannelInitData
        parcel.writeInt(typedObj.channelId)
        parcel.writeString(typedObj.channelName)
        parcel.writeBoolean(typedObj.hideNavigation)
        parcel.writeBoolean(typedObj.isPaid)
        parcel.writeBoolean(typedObj.isPopup)
    }

    override fun create(): Any {
        return TvChannelInitData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TvChannelInitData>(size) as Array<Any>
    }

    /**
     * Unknown names return false and leave the object unchanged, so a caller can skip or route
     * them elsewhere.
     */
    override fun read(name: String, o: Any, jp: JsonParser, node: JsonNode): Boolean {
        val typedObj = o as TvChannelInitData
        when (name) {
            "channelId" -> {
                typedObj.channelId = JacksonJsoner.tryParseInteger(jp)!!
                return true
            }

            "channelName" -> {
                typedObj.channelName = jp.valueAsString
                return true
            }

            "hideNavigation" -> {
                // tryParseBoolean is forced with !!, so a JSON value it returns null for throws
                // rather than defaulting to false.
                typedObj.hideNavigation = JacksonJsoner.tryParseBoolean(jp)!!
                return true
            }

            "isPaid" -> {
                typedObj.isPaid = JacksonJsoner.tryParseBoolean(jp)!!
                return true
            }

            "isPopup" -> {
                typedObj.isPopup = JacksonJsoner.tryParseBoolean(jp)!!
                return true
            }
        }
        return false
    }

    override fun hashCode(value: BaseValue): Int {
        val typedValue = value as TvChannelInitData
        var result = 1
        val prime = 31
        result = prime * result + typedValue.channelId
        result = prime * result + Objects.hashCode(typedValue.channelName)
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false. Example with
        // channelId 0, null name and all flags false: 31, then 961, then 961*31+1237 = 31028, then
        // 963105, then 29857492.
        result = prime * result + (if (typedValue.hideNavigation) 1231 else 1237)
        result = prime * result + (if (typedValue.isPaid) 1231 else 1237)
        result = prime * result + (if (typedValue.isPopup) 1231 else 1237)
        return result
    }

    /**
     * Checks run in field order and stop at the first mismatch; every field that hashCode mixes in
     * is also compared here, so equal objects hash alike.
     */
    override fun equals(value: BaseValue, o: Any): Boolean {
        val typedValue = value as TvChannelInitData
        val typedObj = o as TvChannelInitData
        if (typedValue.channelId != typedObj.channelId) {
            return false
        }
        if (!Objects.equals(typedValue.channelName, typedObj.channelName)) {
            return false
        }
        if (typedValue.hideNavigation != typedObj.hideNavigation) {
            return false
        }
        if (typedValue.isPaid != typedObj.isPaid) {
            return false
        }
        if (typedValue.isPopup != typedObj.isPopup) {
            return false
        }
        return true
    }

    override fun clone(o: Any): Any {
        val typedObj = o as TvChannelInitData
        // Every field is a primitive or a string, so plain assignment fills the clone.
        val cloned = TvChannelInitData()
        cloned.channelId = typedObj.channelId
        cloned.channelName = typedObj.channelName
        cloned.hideNavigation = typedObj.hideNavigation
        cloned.isPaid = typedObj.isPaid
        cloned.isPopup = typedObj.isPopup
        return cloned
    }
}
