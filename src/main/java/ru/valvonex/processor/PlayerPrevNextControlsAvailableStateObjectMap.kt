/*
 * Maps PlayerPrevNextControlsAvailableState, which holds the two flags nextIsAvailable and
 * prevIsAvailable, between JSON, a Parcel and copies, and defines its hash and equality. JSON
 * fields are set by key as they are met, while the parcel stores the two booleans positionally,
 * next before prev, so write and read must keep that order. Equality and hashing both use the two
 * flags and nothing else, so objects equal here also hash alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.player.PlayerPrevNextControlsAvailableState

class PlayerPrevNextControlsAvailableStateObjectMap : ObjectMap<PlayerPrevNextControlsAvailableState> {
    override fun getCurrentVersion(): Int = 1523518634

    override fun getFieldsParameter(): String? = null

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PlayerPrevNextControlsAvailableState>(size)

    override fun create(): PlayerPrevNextControlsAvailableState = PlayerPrevNextControlsAvailableState()

    /**
     * Each known key consumes one boolean token and returns true. Any other key returns false
     * without changing obj.
     */
    override fun read(key: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        obj as PlayerPrevNextControlsAvailableState
        return when (key) {
            "nextIsAvailable" -> {
                obj.nextIsAvailable = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "prevIsAvailable" -> {
                obj.prevIsAvailable = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            else -> false
        }
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as PlayerPrevNextControlsAvailableState
        parcel.writeBoolean(obj.nextIsAvailable)
        parcel.writeBoolean(obj.prevIsAvailable)
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as PlayerPrevNextControlsAvailableState
        obj.nextIsAvailable = parcel.readBoolean()
        obj.prevIsAvailable = parcel.readBoolean()
    }

    /**
     * Builds a fresh instance through create() and copies both flags, so later changes to either
     * object do not affect the other.
     */
    override fun clone(obj: Any): PlayerPrevNextControlsAvailableState {
        obj as PlayerPrevNextControlsAvailableState
        val clonedObj = create()
        clonedObj.nextIsAvailable = obj.nextIsAvailable
        clonedObj.prevIsAvailable = obj.prevIsAvailable
        return clonedObj
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as PlayerPrevNextControlsAvailableState
        var result = 1
        result = 31 * result + if (obj.nextIsAvailable) 1231 else 1237
        // With both flags true the steps give 31 * 1 + 1231 = 1262, then 31 * 1262 + 1231 = 40353.
        result = 31 * result + if (obj.prevIsAvailable) 1231 else 1237
        return result
    }

    override fun equals(obj1: BaseValue?, obj2: Any?): Boolean {
        obj1 as PlayerPrevNextControlsAvailableState
        obj2 as PlayerPrevNextControlsAvailableState
        return obj1.nextIsAvailable == obj2.nextIsAvailable &&
                obj1.prevIsAvailable == obj2.prevIsAvailable;
    }
}
