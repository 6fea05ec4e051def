/*
 * Converts PlayerPlayPauseState between JSON fields, a Parcel and copies, and supplies the hash
 * and equality used when values are compared as BaseValue. JSON input is matched key by key, while
 * the parcel form is positional: write emits isPlaying then wasPausedByUser, and read must pull
 * them back in that same order. clone, hashCode and equals each cover both flags, so two states
 * match only when both flags agree.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.player.PlayerPlayPauseState

class PlayerPlayPauseStateObjectMap : ObjectMap<PlayerPlayPauseState> {
    override fun getCurrentVersion(): Int = 1523518634

    override fun getFieldsParameter(): String? = null

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PlayerPlayPauseState>(size)

    override fun create(): PlayerPlayPauseState = PlayerPlayPauseState()

    /**
     * Keys may arrive in any order. Each recognised key sets one flag and returns true, while an
     * unknown key leaves the object untouched and returns false.
     */
    override fun read(key: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        obj as PlayerPlayPauseState
        return when (key) {
            "isPlaying" -> {
                obj.isPlaying = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "wasPausedByUser" -> {
                obj.wasPausedByUser = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            else -> false
        }
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as PlayerPlayPauseState
        parcel.writeBoolean(obj.isPlaying)
        parcel.writeBoolean(obj.wasPausedByUser)
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as PlayerPlayPauseState
        obj.isPlaying = parcel.readBoolean()
        obj.wasPausedByUser = parcel.readBoolean()
    }

    override fun clone(obj: Any): PlayerPlayPauseState {
        obj as PlayerPlayPauseState
        val clonedObj = create()
        clonedObj.isPlaying = obj.isPlaying
        clonedObj.wasPausedByUser = obj.wasPausedByUser
        return clonedObj
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as PlayerPlayPauseState
        var result = 1
        // Worked example: isPlaying true and wasPausedByUser false give 31 * 1 + 1231 = 1262, then
        // 31 * 1262 + 1237 = 40359.
        result = 31 * result + if (obj.isPlaying) 1231 else 1237
        result = 31 * result + if (obj.wasPausedByUser) 1231 else 1237
        return result
    }

    override fun equals(obj1: BaseValue?, obj2: Any?): Boolean {
        obj1 as PlayerPlayPauseState
        obj2 as PlayerPlayPauseState
        return obj1.isPlaying == obj2.isPlaying &&
                obj1.wasPausedByUser == obj2.wasPausedByUser;
    }
}
