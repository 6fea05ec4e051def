/*
 * Maps ChatInitData.CodeLoginParams, a type with one string field code, for the mapping layer. It
 * creates instances and arrays, compares, hashes, prints and copies them, and moves code through a
 * Parcel or a JSON field. write and the Parcel read must stay in step, because the parcel holds
 * nothing but that one string.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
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

    override fun createArray(count: Int): Array<out Any?> {
        return arrayOfNulls<ChatInitData.CodeLoginParams>(count)
    }

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as ChatInitData.CodeLoginParams
        obj2 as ChatInitData.CodeLoginParams
        return Objects.equals(obj1.code, obj2.code)
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as ChatInitData.CodeLoginParams
        // Seeds with 31 and adds the hash of code; a null code hashes as 0, so the result is then
        // 31.
        return 31 + Objects.hashCode(obj.code)
    }

    override fun toString(obj: ChatInitData.CodeLoginParams): String {
        return "{ _class_=ru.valvonex.models.screen.initdata.ChatInitData.CodeLoginParams, code=" + obj.code + " }"
    }

    override fun clone(source: Any): ChatInitData.CodeLoginParams {
        source as ChatInitData.CodeLoginParams
        val result = create()
        // Strings are immutable, so sharing the reference is enough for a copy.
        result.code = source.code
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as ChatInitData.CodeLoginParams
        parcel.writeString(obj.code)
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as ChatInitData.CodeLoginParams
        // A null string read from the parcel becomes the empty string, so code is never left null
        // after a read; interning lets equal codes share one instance.
        obj.code = (parcel.readString()?.intern() ?: "")!!
    }

    override fun read(fieldName: String, obj: Any, json: JsonParser, source: JsonNode?): Boolean {
        obj as ChatInitData.CodeLoginParams
        when (fieldName) {
            "code" -> {
                // Uses the same null-to-empty rule as the parcel read, and returns true to report
                // that the field was consumed; any other name returns false.
                obj.code = (json.valueAsString?.intern() ?: "")!!
                return true
            }
            else -> return false
        }
    }
}
