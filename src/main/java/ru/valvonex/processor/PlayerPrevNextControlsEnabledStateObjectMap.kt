/*
 * Maps the two flags of PlayerPrevNextControlsEnabledState, nextIsEnabled and prevIsEnabled,
 * between JSON keys, a positional Parcel layout and copies, and gives the type value-based hash
 * and equality. The parcel holds next first and prev second, and read must pull them back in that
 * order or the two flags swap. hashCode and equals both cover exactly these two flags.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.player.PlayerPrevNextControlsEnabledState

class PlayerPrevNextControlsEnabledStateObjectMap : ObjectMap<PlayerPrevNextControlsEnabledState> {
    override fun getCurrentVersion(): Int = 1523518634

    override fun getFieldsParameter(): String? = null

    override fun createArray(size: Int): Array<out Any?> =
        arrayOfNulls<PlayerPrevNextControlsEnabledState>(size)

    override fun create(): PlayerPrevNextControlsEnabledState = PlayerPrevNextControlsEnabledState()

    /**
     * A recognised key parses the current token as a boolean and returns true. An unrecognised key
     * returns false and leaves obj as it was.
     */
    override fun read(key: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        obj as PlayerPrevNextControlsEnabledState
        return when (key) {
            "nextIsEnabled" -> {
                obj.nextIsEnabled = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "prevIsEnabled" -> {
                obj.prevIsEnabled = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            else -> false
        }
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as PlayerPrevNextControlsEnabledState
        parcel.writeBoolean(obj.nextIsEnabled)
        parcel.writeBoolean(obj.prevIsEnabled)
    }

    /**
     * Fills obj in place from the parcel's current position, expecting the two booleans write
     * produced, next before prev.
     */
    override fun read(obj: Any, parcel: Parcel) {
        obj as PlayerPrevNextControlsEnabledState
        obj.nextIsEnabled = parcel.readBoolean()
        obj.prevIsEnabled = parcel.readBoolean()
    }

    override fun clone(obj: Any): PlayerPrevNextControlsEnabledState {
        obj as PlayerPrevNextControlsEnabledState
        val clonedObj = create()
        clonedObj.nextIsEnabled = obj.nextIsEnabled
        clonedObj.prevIsEnabled = obj.prevIsEnabled
        return clonedObj
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as PlayerPrevNextControlsEnabledState
        var result = 1
        result = 31 * result + if (obj.nextIsEnabled) 1231 else 1237
        // For nextIsEnabled false and prevIsEnabled true: 31 * 1 + 1237 = 1268, then 31 * 1268 +
        // 1231 = 40539.
        result = 31 * result + if (obj.prevIsEnabled) 1231 else 1237
        return result
    }

    override fun equals(obj1: BaseValue?, obj2: Any?): Boolean {
        obj1 as PlayerPrevNextControlsEnabledState
        obj2 as PlayerPrevNextControlsEnabledState
        return obj1.nextIsEnabled == obj2.nextIsEnabled &&
                obj1.prevIsEnabled == obj2.prevIsEnabled;
    }
}
