/*
 * Maps PlayerVolumeState objects for the mapping layer. It creates and copies instances, compares
 * and hashes them by volume, and reads or writes the volume from JSON or a Parcel. Each method
 * first casts its argument to PlayerVolumeState, and a new instance starts with volume -1.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.player.PlayerVolumeState

@SuppressWarnings("all")
public class PlayerVolumeStateObjectMap : ObjectMap<PlayerVolumeState> {
    override fun clone(p0: Any): Any {
        val t0 = p0 as PlayerVolumeState
        val obj = PlayerVolumeState()
        obj.volume = t0.volume
        return obj
    }

    override fun create(): Any {
        return PlayerVolumeState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PlayerVolumeState>(size)
    }

    override fun equals(p0: BaseValue, p1: Any): Boolean {
        val t0 = p0 as PlayerVolumeState
        val t1 = p1 as PlayerVolumeState
        val t0f = t0.volume
        val t1f = t1.volume
        if (t0f != t1f) return false
        return true
    }

    override fun getCurrentVersion(): Int {
        return -2133280414
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(p0: BaseValue): Int {
        val t0 = p0 as PlayerVolumeState
        val t0f = t0.volume
        // The volume is added directly: 5 gives 36 and the -1 default gives 30.
        return 31 + t0f
    }

    /**
     * Only the volume key is used, parsed as an integer through JacksonJsoner; other keys return
     * false.
     */
    override fun read(key: String?, p0: Any, p: JsonParser, node: JsonNode): Boolean {
        val t0 = p0 as PlayerVolumeState
        return when(key) {
            "volume" -> {
                t0.volume = JacksonJsoner.tryParseInteger(p)
                return true
            }
            else -> false
        }
    }

    /**
     * The Parcel holds one int, written by write below, so the two methods must stay in step.
     */
    override fun read(p0: Any, _in: Parcel) {
        val t0 = p0 as PlayerVolumeState
        t0.volume = _in.readInt()
    }

    override fun write(p0: Any, _out: Parcel) {
        val t0 = p0 as PlayerVolumeState
        _out.writeInt(t0.volume)
    }
}
