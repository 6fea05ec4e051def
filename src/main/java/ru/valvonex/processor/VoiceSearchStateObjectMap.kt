/*
 * Maps VoiceSearchState, which holds two flags, isAvailable and isPermissionGranted, between JSON
 * keys, a Parcel stream and in-memory copies. Equality and hashing cover both flags. The Parcel
 * form is two booleans, written and read in the same order.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.VoiceSearchState

@StabilityInferred(parameters = 0)
class VoiceSearchStateObjectMap : ObjectMap<VoiceSearchState> {
    /**
     * Sets the flag named by fieldName and returns true. Any other key returns false and leaves
     * the state unchanged.
     */
    override fun read(
        fieldName: String, `object`: Any, parser: JsonParser, jsonNode: JsonNode?
    ): Boolean {
        `object` as VoiceSearchState
        when (fieldName) {
            "isAvailable" -> {
                `object`.isAvailable = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "isPermissionGranted" -> {
                `object`.isPermissionGranted = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            else -> return false
        }
    }

    /**
     * isAvailable goes first and isPermissionGranted second. The two-argument read relies on that
     * order, so swapping one side alone would exchange the two flags.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as VoiceSearchState
        parcel.writeBoolean(`object`.isAvailable)
        parcel.writeBoolean(`object`.isPermissionGranted)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as VoiceSearchState
        `object`.isAvailable = parcel.readBoolean()
        `object`.isPermissionGranted = parcel.readBoolean()
    }

    override fun create(): Any {
        return VoiceSearchState()
    }

    override fun equals(`object`: BaseValue, value: Any): Boolean {
        `object` as VoiceSearchState
        value as VoiceSearchState
        return `object`.isAvailable == value.isAvailable && `object`.isPermissionGranted == value.isPermissionGranted
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 1523518634
    }

    /**
     * Both fields are primitives, so the copy shares nothing with the source.
     */
    override fun clone(`object`: Any): Any {
        `object` as VoiceSearchState
        val copy = VoiceSearchState()
        copy.isAvailable = `object`.isAvailable
        copy.isPermissionGranted = `object`.isPermissionGranted
        return copy
    }

    /**
     * With only two booleans there are just four possible hashes. For example, both true gives
     * 31*1+1231 = 1262, then 31*1262+1231 = 40353.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as VoiceSearchState
        val prime = 31
        var result = 1
        result = prime * result + (if ((`object`.isAvailable)) 1231 else 1237)
        result = prime * result + (if ((`object`.isPermissionGranted)) 1231 else 1237)
        return result
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VoiceSearchState>(size)
    }
}
