package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.initdata.ChatInitData

class CodeLoginParamsObjectMap : ObjectMap<ChatInitData.CodeLoginParams> {
    override fun getCurrentVersion(): Int {
        return 366142910
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): ChatInitData.CodeLoginParams {
        return ChatInitData.CodeLoginParams()
    }

    override fun createArray(count: Int): Array<ChatInitData.CodeLoginParams?> {
        return arrayOfNulls(count)
    }

    override fun equals(obj1: ChatInitData.CodeLoginParams, obj2: ChatInitData.CodeLoginParams): Boolean {
        return Objects.equals(obj1.code, obj2.code)
    }

    override fun hashCode(obj: ChatInitData.CodeLoginParams): Int {
        // A null code hashes to 0, so the result is 31. equals() likewise treats two null codes as
        // equal.
        return 31 + Objects.hashCode(obj.code)
    }

    override fun toString(obj: ChatInitData.CodeLoginParams): String {
        return "{ _class_=ru.valvonex.models.screen.initdata.ChatInitData.CodeLoginParams, code=" + obj.code + " }"
    }

    override fun clone(source: ChatInitData.CodeLoginParams): ChatInitData.CodeLoginParams {
        val result = create()
        result.code = source.code
        return result
    }

    override fun write(obj: ChatInitData.CodeLoginParams, parcel: Parcel) {
        parcel.writeString(obj.code)
    }

    override fun read(obj: ChatInitData.CodeLoginParams, parcel: Parcel) {
        obj.code = parcel.readString()?.intern()
    }

    override fun read(fieldName: String, obj: ChatInitData.CodeLoginParams, json: JsonParser, source: JsonNode?): Boolean {
        when (fieldName) {
            "code" -> {
                // Only "code" is consumed here. Any other name returns false so the caller can
                // handle it.
                obj.code = json.valueAsString?.intern()
                return true
            }
            else -> return false
        }
    }
}
