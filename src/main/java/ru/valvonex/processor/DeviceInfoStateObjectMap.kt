/*
 * Maps DeviceInfoState, a string map plus a loading flag, to and from a Parcel and JSON, and gives
 * it value equality, hashing and copying. write and read(parcel) must keep the same order, map
 * first then flag, because the parcel holds bare values.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.HashMap
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.DeviceInfoState

/**
 * Object map for [DeviceInfoState]
 */
@StabilityInferred(parameters = 0)
class DeviceInfoStateObjectMap : ObjectMap<DeviceInfoState> {
    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -572324447

    override fun create(): Any = DeviceInfoState()

    override fun read(obj: Any, parcel: Parcel) {
        val currObject = obj as DeviceInfoState
        currObject.deviceInfo = Serializer.readStringMap(parcel)
        currObject.isLoading = parcel.readBoolean()
    }

    override fun read(fieldName: String, obj: Any, jp: JsonParser, rootNode: JsonNode?): Boolean {
        val currObject = obj as DeviceInfoState
        when (fieldName) {
            "deviceInfo" -> {
                currObject.deviceInfo = JacksonJsoner.readStringMap(jp)
                return true
            }

            "isLoading" -> {
                currObject.isLoading = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
        }
        return false
    }

    override fun write(obj: Any, parcel: Parcel) {
        val currObject = obj as DeviceInfoState
        Serializer.writeStringMap(parcel, currObject.deviceInfo)
        parcel.writeBoolean(currObject.isLoading)
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<DeviceInfoState>(size)

    override fun equals(value: BaseValue, other: Any): Boolean {
        val left = value as DeviceInfoState
        val right = other as DeviceInfoState
        // Map equality compares entries rather than identity, so a clone equals its source.
        return (left.deviceInfo == right.deviceInfo &&
                left.isLoading == right.isLoading)
    }

    /**
     * Example: an empty deviceInfo map hashes to 0 and false hashes to 1237, so the result is (31
     * * 1 + 0) * 31 + 1237 = 2198.
     */
    override fun hashCode(value: BaseValue): Int {
        val obj = value as DeviceInfoState
        var result = 1
        result = 31 * result + obj.deviceInfo.hashCode()
        result = 31 * result + obj.isLoading.hashCode()
        return result
    }

    override fun clone(source: Any): Any {
        val obj = source as DeviceInfoState
        val result = DeviceInfoState()
        // The copy gets its own HashMap, so adding or removing entries in the clone leaves the
        // source map untouched, while the keys and values themselves are shared.
        result.deviceInfo = HashMap(obj.deviceInfo)
        result.isLoading = obj.isLoading
        return result
    }
}
