/*
 * Maps a FlowAllowedToStartPlaybackState, which holds a boolean permission and an integer index,
 * to and from parcels and JSON, and also copies, compares and hashes it. write puts the boolean
 * and then the int, and read takes them back in that same order, so changing the order on one side
 * alone would misread the parcel. JSON comes in one field at a time through read(fieldName, ...),
 * which knows only the two property names.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.FlowAllowedToStartPlaybackState

@StabilityInferred(parameters = 0)
class FlowAllowedToStartPlaybackStateObjectMap : ObjectMap<FlowAllowedToStartPlaybackState> {
    override fun read(`object`: Any, parcel: Parcel) {
        val value = `object` as FlowAllowedToStartPlaybackState
        Serializer.VERSION_MIGRATION_MAP
        // Must stay in step with write: the boolean first, then the index.
        value.allowedToStartPlayback = parcel.readBoolean()
        value.index = parcel.readInt()
    }

    override fun read(fieldName: String, `object`: Any, jp: JsonParser, node: JsonNode): Boolean {
        val value = `object` as FlowAllowedToStartPlaybackState
        when (fieldName) {
            "allowedToStartPlayback" -> {
                value.allowedToStartPlayback = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "index" -> {
                // JSON fields may arrive in any order, and each name sets only its own property.
                value.index = JacksonJsoner.tryParseInteger(jp)
                return true
            }
        }
        // Unknown names fall through to false, so the object keeps its previous values.
        return false
    }

    override fun clone(`object`: Any): Any {
        val oldObject = `object` as FlowAllowedToStartPlaybackState
        val object1 = FlowAllowedToStartPlaybackState()
        object1.allowedToStartPlayback = oldObject.allowedToStartPlayback
        object1.index = oldObject.index
        return object1
    }

    override fun create(): Any {
        return FlowAllowedToStartPlaybackState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<FlowAllowedToStartPlaybackState>(size)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun equals(`object`: BaseValue, obj: Any?): Boolean {
        val object1 = `object` as FlowAllowedToStartPlaybackState
        val object2 = obj as FlowAllowedToStartPlaybackState
        // Both fields must match, so two states with the same flag but different indexes are
        // unequal.
        return object1.allowedToStartPlayback == object2.allowedToStartPlayback && object1.index == object2.index
    }

    override fun hashCode(`object`: BaseValue): Int {
        val object1 = `object` as FlowAllowedToStartPlaybackState
        var result = 1
        result = 31 * result + if (object1.allowedToStartPlayback) 1231 else 1237
        // Fields are combined in order: true with index 5 gives 31 * 1262 + 5 = 39127. The index
        // is added as it is, and overflow wraps like any Int arithmetic.
        result = 31 * result + object1.index
        return result
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val value = `object` as FlowAllowedToStartPlaybackState
        val allowedToStartPlayback = value.allowedToStartPlayback
        val index = value.index
        Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(allowedToStartPlayback)
        parcel.writeInt(index)
    }

    override fun getCurrentVersion(): Int {
        return 592300401
    }
}
