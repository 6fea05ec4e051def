/*
 * Maps a ZenvirenChatState holding a single isVisible flag to and from a Parcel and JSON, and
 * provides copying, equality and hashing over that flag. The parcel layout is that one boolean
 * alone, so write and read mirror each other directly.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.ZenvirenChatState

@StabilityInferred(parameters = 0)
class ZenvirenChatStateObjectMap : ObjectMap<ZenvirenChatState?> {
    override fun write(obj: Any, parcel: Parcel) {
        val obj = obj as ZenvirenChatState

        parcel.writeBoolean(obj.isVisible)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val obj = obj as ZenvirenChatState

        obj.isVisible = parcel.readBoolean()
    }

    /**
     * Only the key isVisible is handled. Any other name returns false and leaves obj unchanged,
     * leaving the key to the caller.
     */
    override fun read(name: String?, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val obj = obj as ZenvirenChatState

        return when (name) {
            "isVisible" -> {
                obj.isVisible = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            else -> false
        }
    }

    override fun clone(obj: Any): ZenvirenChatState? {
        val obj = obj as ZenvirenChatState

        return ZenvirenChatState().also {
            it.isVisible = obj.isVisible
        }
    }

    override fun create(): ZenvirenChatState {
        return ZenvirenChatState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ZenvirenChatState>(size)
    }

    /**
     * obj must be a non-null ZenvirenChatState; otherwise the cast throws instead of returning
     * false.
     */
    override fun equals(lhs: BaseValue, obj: Any?): Boolean {
        lhs as ZenvirenChatState
        obj as ZenvirenChatState

        return lhs.isVisible == obj.isVisible
    }

    override fun getCurrentVersion(): Int {
        return 411999259
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as ZenvirenChatState

        // Only two results are possible: 31*1+1231 = 1262 when visible and 31*1+1237 = 1268 when
        // hidden.
        var hash = 1 // seed
        hash = 31 * hash + if (obj.isVisible) 1231 else 1237
        return hash
    }
}
