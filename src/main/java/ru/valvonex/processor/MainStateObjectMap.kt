/*
 * Maps MainState, three boolean flags and a versionInfo string, between JSON fields, a Parcel and
 * copies, and supplies equality and hashing over the same four values. The Parcel methods order
 * the fields hasTimer, isBeta, isTimerSet, versionInfo, independent of the JSON key order, and the
 * Parcel read must keep that order to line up with write.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.MainState

class MainStateObjectMap : ObjectMap<MainState> {
    override fun create(): MainState {
        return MainState()
    }

    override fun createArray(count: Int): Array<out Any?> {
        return arrayOfNulls<MainState>(count)
    }

    override fun read(fieldName: String, obj: Any, json: JsonParser, source: JsonNode?): Boolean {
        obj as MainState
        when (fieldName) {
            "isBeta" -> obj.isBeta = JacksonJsoner.tryParseBoolean(json)
            "hasTimer" -> obj.hasTimer = JacksonJsoner.tryParseBoolean(json)
            "versionInfo" -> obj.versionInfo = json.valueAsString?.intern()
            "isTimerSet" -> obj.isTimerSet = JacksonJsoner.tryParseBoolean(json)
            else -> return false
        }
        return true
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as MainState
        // The flags go through Serializer.readBoolean, which has to stay paired with the
        // Serializer.writeBoolean calls in write so each position lines up.
        obj.hasTimer = Serializer.readBoolean(parcel)
        obj.isBeta = Serializer.readBoolean(parcel)
        obj.isTimerSet = Serializer.readBoolean(parcel)
        obj.versionInfo = parcel.readString()?.intern()
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as MainState
        Serializer.writeBoolean(parcel, obj.hasTimer)
        Serializer.writeBoolean(parcel, obj.isBeta)
        Serializer.writeBoolean(parcel, obj.isTimerSet)
        parcel.writeString(obj.versionInfo)
    }

    override fun clone(source: Any): MainState {
        source as MainState
        val obj = create()
        obj.hasTimer = source.hasTimer
        obj.isBeta = source.isBeta
        obj.isTimerSet = source.isTimerSet
        obj.versionInfo = source.versionInfo
        return obj
    }


    override fun equals(value: BaseValue, obj: Any): Boolean {
        val a = value as MainState
        val b = obj as MainState
        return Objects.deepEquals(a.hasTimer, b.hasTimer) &&
            Objects.deepEquals(a.isBeta, b.isBeta) &&
            Objects.deepEquals(a.isTimerSet, b.isTimerSet) &&
            Objects.deepEquals(a.versionInfo, b.versionInfo)
    }
    override fun hashCode(obj: BaseValue): Int {
        obj as MainState
        // Booleans hash as 1231 for true and 1237 for false; with all three flags false and
        // versionInfo null the result is ((31 + 1237) * 31 + 1237) * 31 + 1237 = 1258132, then
        // 1258132 * 31 + 0 = 39002092.
        return Objects.hash(
            obj.hasTimer,
            obj.isBeta,
            obj.isTimerSet,
            obj.versionInfo
        )
    }

    override fun getCurrentVersion(): Int {
        return 907823906
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}
