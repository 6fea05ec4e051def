/*
 * Maps VolumeState, which holds an integer level and a volumeChanged flag, between JSON keys, a
 * Parcel stream and in-memory copies. Equality and hashing cover both fields. The Parcel form is
 * the int followed by the boolean.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.client.screens.state.VolumeState
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue

@StabilityInferred(parameters = 0)
class VolumeStateObjectMap : ObjectMap<VolumeState> {
    /**
     * Handles only level and volumeChanged; any other key returns false and changes nothing.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, jsonNode: JsonNode?): Boolean {
        `object` as VolumeState
        when (fieldName) {
            "level" -> {
                `object`.level = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "volumeChanged" -> {
                `object`.volumeChanged = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            else -> return false
        }
    }

    /**
     * level must be written before volumeChanged, because the two-argument read takes an int first
     * and a boolean second.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as VolumeState
        parcel.writeInt(`object`.level)
        parcel.writeBoolean(`object`.volumeChanged)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as VolumeState
        `object`.level = parcel.readInt()
        `object`.volumeChanged = parcel.readBoolean()
    }

    /**
     * Returns a new VolumeState holding whatever defaults its constructor sets.
     */
    override fun create(): Any {
        return VolumeState()
    }

    override fun equals(`object`: BaseValue, value: Any): Boolean {
        `object` as VolumeState
        value as VolumeState
        return `object`.level == value.level && `object`.volumeChanged == value.volumeChanged
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -1940145167
    }

    override fun clone(`object`: Any): Any {
        `object` as VolumeState
        val copy = VolumeState()
        copy.level = `object`.level
        copy.volumeChanged = `object`.volumeChanged
        return copy
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as VolumeState
        val prime = 31
        var result = 1
        // Example: level 7 with volumeChanged false gives 31*1+7 = 38, then 31*38+1237 = 2415.
        result = prime * result + `object`.level
        result = prime * result + (if ((`object`.volumeChanged)) 1231 else 1237)
        return result
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VolumeState>(size)
    }
}
