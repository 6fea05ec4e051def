/*
 * Maps PlayerNoCacheState through its single boolean field noCache: clone, equals, hashCode,
 * Parcel write and read, and the JSON read keyed by name all deal with that one value. Each method
 * that takes an object casts it to PlayerNoCacheState first, so a null or another type fails at
 * the cast.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.mapping.value.BaseValue

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.PlayerNoCacheState

@StabilityInferred(parameters = 0)
class PlayerNoCacheStateObjectMap : ObjectMap<PlayerNoCacheState> {
    override fun getFieldsParameter(): String? = null
    override fun getCurrentVersion(): Int = 411999259
    override fun clone(fromObject: Any?): Any {
        val fromPlayerNoCacheState = fromObject as PlayerNoCacheState
        val toPlayerNoCacheState = PlayerNoCacheState()
        toPlayerNoCacheState.noCache = fromPlayerNoCacheState.noCache
        return toPlayerNoCacheState
    }

    override fun create(): Any = PlayerNoCacheState()
    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<PlayerNoCacheState>(i)
    override fun equals(fromObject: BaseValue?, fromObject1: Any?): Boolean {
        val playerNoCacheState = fromObject as PlayerNoCacheState
        val other = fromObject1 as PlayerNoCacheState
        return playerNoCacheState.noCache == other.noCache
    }

    override fun hashCode(fromObject: BaseValue?): Int {
        val playerNoCacheState = fromObject as PlayerNoCacheState
        var hash = 1
        // Always 1262 for true and 1268 for false, that is 31 plus 1231 or 1237.
        return hash * 31 + if (playerNoCacheState.noCache) 1231 else 1237
    }

    override fun read(fromObject: Any?, parcel: Parcel?) {
        val obj = fromObject as PlayerNoCacheState
        obj.noCache = parcel!!.readBoolean()
    }

    /**
     * A null key, allowed here, falls to else and returns false; only the exact key noCache sets
     * the field.
     */
    override fun read(key: String?, fromObject: Any?, jp: JsonParser?, json: JsonNode?): Boolean {
        val obj = fromObject as PlayerNoCacheState
        return when (key) {
            "noCache" -> {
                obj.noCache = JacksonJsoner.tryParseBoolean(jp)
                true
            }
            else -> false
        }
    }

    override fun write(fromObject: Any?, parcel: Parcel?) {
        val obj = fromObject as PlayerNoCacheState
        // parcel!! throws on a null parcel; the single boolean written here matches the single
        // boolean read(Parcel) takes back.
        parcel!!.writeBoolean(obj.noCache)
    }
}
