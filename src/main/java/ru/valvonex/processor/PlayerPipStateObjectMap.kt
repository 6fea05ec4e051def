/*
 * Maps a PlayerPipState to and from JSON and a Parcel, and gives it copy, hash and equality
 * operations, all built on its single canEnterPip flag.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.player.PlayerPipState

class PlayerPipStateObjectMap : ObjectMap<PlayerPipState> {
    override fun getCurrentVersion(): Int = 411999259

    override fun getFieldsParameter(): String? = null

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PlayerPipState>(size)

    override fun create(): PlayerPipState = PlayerPipState()

    /**
     * Called once per JSON key: only canEnterPip is consumed, and any other key returns false to
     * show it was not handled here. The obj argument must be a PlayerPipState or the cast fails.
     */
    override fun read(key: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        obj as PlayerPipState
        return when (key) {
            "canEnterPip" -> {
                obj.canEnterPip = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            else -> false
        }
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as PlayerPipState
        parcel.writeBoolean(obj.canEnterPip)
    }

    /**
     * Mirrors write, since the parcel holds just the one boolean.
     */
    override fun read(obj: Any, parcel: Parcel) {
        obj as PlayerPipState
        obj.canEnterPip = parcel.readBoolean()
    }

    override fun clone(obj: Any): PlayerPipState {
        obj as PlayerPipState
        val clonedObj = create()
        clonedObj.canEnterPip = obj.canEnterPip
        return clonedObj
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as PlayerPipState
        var result = 1
        // A true flag gives 31 * 1 + 1231 = 1262 and a false one gives 31 + 1237 = 1268, so the
        // two states hash differently.
        result = 31 * result + if (obj.canEnterPip) 1231 else 1237
        return result
    }

    override fun equals(obj1: BaseValue?, obj2: Any?): Boolean {
        obj1 as PlayerPipState
        obj2 as PlayerPipState
        return obj1.canEnterPip == obj2.canEnterPip
    }
}
