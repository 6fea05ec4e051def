/*
 * Maps PlayerLockScreenState, which holds a single isLocked flag, between a Parcel, JSON and
 * in-memory copies, and defines equality and hashing on that flag. It returns the same version
 * constant and hashing as the landscape lock mapping, but each mapping casts to its own type, so
 * the two are not interchangeable.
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
import ru.valvonex.models.screen.state.player.PlayerLockScreenState

@StabilityInferred(parameters = 0)
class PlayerLockScreenStateObjectMap : ObjectMap<PlayerLockScreenState> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 411999259
    }

    /**
     * Reads the one boolean written by write. An object of any other type fails at the cast with
     * ClassCastException.
     */
    override fun read(v: Any, p: Parcel) {
        v as PlayerLockScreenState
        val vs = Serializer.VERSION_MIGRATION_MAP
        v.isLocked = p.readBoolean()
    }

    override fun write(v: Any, p: Parcel) {
        v as PlayerLockScreenState
        val vs = Serializer.VERSION_MIGRATION_MAP
        p.writeBoolean(v.isLocked)
    }

    /**
     * Returns true only for isLocked.
     */
    override fun read(name: String, v: Any, p: JsonParser, ctxt: JsonNode): Boolean {
        v as PlayerLockScreenState
        if ("isLocked" == name) {
            v.isLocked = JacksonJsoner.tryParseBoolean(p)
            return true
        }
        return false
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PlayerLockScreenState>(size)
    }

    override fun create(): PlayerLockScreenState {
        return PlayerLockScreenState()
    }

    override fun clone(from: Any): PlayerLockScreenState {
        from as PlayerLockScreenState
        val to = PlayerLockScreenState()
        to.isLocked = from.isLocked
        return to
    }

    override fun equals(v1: BaseValue, v2: Any): Boolean {
        v1 as PlayerLockScreenState
        val v = v2 as PlayerLockScreenState
        return v1.isLocked == v.isLocked
    }

    /**
     * Yields 1262 when locked and 1268 when not, from 31 plus Boolean's hash values 1231 and 1237.
     */
    override fun hashCode(v: BaseValue): Int {
        v as PlayerLockScreenState
        return 31 + if (v.isLocked) 1231 else 1237
    }
}
