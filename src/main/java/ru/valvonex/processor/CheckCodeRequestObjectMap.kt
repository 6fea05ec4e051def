/*
 * Maps the single code string of CheckCodeRequest between a Parcel, a JSON field, a copy, and
 * equality and hashing. Every method touches only that property, so the parcel holds just that one
 * string.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.CheckCodeRequest

class CheckCodeRequestObjectMap : ObjectMap<CheckCodeRequest> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun read(obj: Any, parcel: Parcel) {
        val modelObject = obj as CheckCodeRequest
        modelObject.code = parcel.readString()
    }

    override fun read(
        fieldName: String,
        obj: Any,
        parser: JsonParser,
        node: JsonNode?,
    ): Boolean {
        val modelObject = obj as CheckCodeRequest
        // Only the name code is recognised. Any other field returns false and leaves the object as
        // it was.
        return when (fieldName) {
            "code" -> {
                modelObject.code = parser.valueAsString
                true
            }
            else -> false
        }
    }

    override fun write(obj: Any, parcel: Parcel) {
        val modelObject = obj as CheckCodeRequest
        parcel.writeString(modelObject.code)
    }

    override fun clone(obj: Any): Any {
        val modelObject = obj as CheckCodeRequest
        val result = CheckCodeRequest()
        result.code = modelObject.code
        return result
    }

    override fun create(): Any = CheckCodeRequest()

    /**
     * The array keeps CheckCodeRequest as its runtime element type despite the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<CheckCodeRequest>(length) as Array<Any?>

    override fun getCurrentVersion(): Int = 366142910

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val left = value as CheckCodeRequest
        val right = obj as CheckCodeRequest
        return left.code == right.code
    }

    /**
     * With code null the result is 31 * 1 + 0 = 31. Otherwise it is 31 plus the string's hash, and
     * Int overflow wraps around.
     */
    override fun hashCode(value: BaseValue): Int {
        val modelObject = value as CheckCodeRequest
        var result = 1
        result = 31 * result + (modelObject.code?.hashCode() ?: 0)
        return result
    }
}
