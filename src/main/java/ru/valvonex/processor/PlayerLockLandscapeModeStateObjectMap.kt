/*
 * Maps PlayerLockLandscapeModeState, whose only field is isLocked, to and from a Parcel and JSON,
 * and creates, copies, compares and hashes it. The Parcel read and write each handle that one
 * boolean. Adding a field means extending read, write, JSON read, clone, equals and hashCode
 * together.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.player.PlayerLockLandscapeModeState

@StabilityInferred(parameters = 0)
class PlayerLockLandscapeModeStateObjectMap : ObjectMap<PlayerLockLandscapeModeState> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 411999259
    }

    /**
     * Consumes exactly the one boolean that write emits.
     */
    override fun read(v: Any, p: Parcel) {
        v as PlayerLockLandscapeModeState
        val vs = Serializer.VERSION_MIGRATION_MAP
        v.isLocked = p.readBoolean()
    }

    override fun write(v: Any, p: Parcel) {
        v as PlayerLockLandscapeModeState
        val vs = Serializer.VERSION_MIGRATION_MAP
        p.writeBoolean(v.isLocked)
    }

    override fun read(
        name: String,
        v: Any,
        p: JsonParser,
        ctxt: JsonNode
    ): Boolean {
        v as PlayerLockLandscapeModeState
        // Only the name isLocked is recognised. Any other name returns false with v unchanged.
        if ("isLocked" == name) {
            v.isLocked = JacksonJsoner.tryParseBoolean(p)
            return true
        }
        return false
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PlayerLockLandscapeModeState>(size)
    }

    override fun create(): PlayerLockLandscapeModeState {
        return PlayerLockLandscapeModeState()
    }

    /**
     * Builds a new instance with isLocked copied, so nothing is shared with from.
     */
    override fun clone(from: Any): PlayerLockLandscapeModeState {
        from as PlayerLockLandscapeModeState
        val to = PlayerLockLandscapeModeState()
        to.isLocked = from.isLocked
        return to
    }

    override fun equals(v1: BaseValue, v2: Any): Boolean {
        v1 as PlayerLockLandscapeModeState
        val v = v2 as PlayerLockLandscapeModeState
        return v1.isLocked == v.isLocked
    }

    /**
     * Adds the Boolean hash value to 1*31, so a locked state gives 1262 and an unlocked one gives
     * 1268.
     */
    override fun hashCode(v: BaseValue): Int {
        v as PlayerLockLandscapeModeState
        return 31 + if (v.isLocked) 1231 else 1237
    }
}
