/*
 * Maps BackgroundMuteState and its one Boolean isMuted through Parcel, JSON, clone, equality and
 * hash. Each operation that handles fields touches only isMuted.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.BackgroundMuteState

class BackgroundMuteStateObjectMap : ObjectMap<BackgroundMuteState> {
    override fun read(obj: Any?, parcel: Parcel) {
        val `object` = obj as BackgroundMuteState
        // Mirrors write, which puts one Boolean into the parcel.
        `object`.isMuted = parcel.readBoolean()
    }

    override fun read(value: String?, obj: Any?, jp: JsonParser?, jn: JsonNode?): Boolean {
        val `object` = obj as BackgroundMuteState
        // An unknown or null key returns false and leaves isMuted unchanged.
        when (value) {
            "isMuted" -> {
                `object`.isMuted = JacksonJsoner.tryParseBoolean(jp)
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun clone(obj: Any?): Any {
        val `object` = obj as BackgroundMuteState
        val result = BackgroundMuteState()
        result.isMuted = `object`.isMuted
        return result
    }

    override fun create(): Any {
        return BackgroundMuteState()
    }

    override fun createArray(obj: Int): Array<out Any?> {
        // Returns an array of the requested length filled with nulls. A negative length makes
        // arrayOfNulls throw.
        return arrayOfNulls<BackgroundMuteState>(obj)
    }

    override fun equals(obj: BaseValue, rhs: Any?): Boolean {
        val `object` = obj as BackgroundMuteState
        val rhsObject = rhs as BackgroundMuteState
        // Only isMuted is compared, so two separate muted instances are equal.
        return `object`.isMuted == rhsObject.isMuted
    }

    override fun getCurrentVersion(): Int {
        return 411999259
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(obj: BaseValue): Int {
        val `object` = obj as BackgroundMuteState
        var result = 1
        // Follows the java.lang.Boolean.hashCode scheme: muted gives 31 + 1231 = 1262, unmuted
        // gives 31 + 1237 = 1268.
        result = result * 31 + if (`object`.isMuted) 1231 else 1237
        return result
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val `object` = obj as BackgroundMuteState
        parcel.writeBoolean(`object`.isMuted)
    }

}
