/*
 * Maps the Background content model, with its two nullable Strings path and type, between Parcel
 * and JSON, and provides copying, equality and hashing over both. getFieldsParameter returns the
 * comma-separated names of those two fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.Background

class BackgroundObjectMap : ObjectMap<Background> {
    override fun read(obj: Any?, parcel: Parcel) {
        val `object` = obj as Background
        // path is read before type because write emits them in that order, and the parcel holds
        // them by position.
        `object`.path = parcel.readString()
        `object`.type = parcel.readString()
    }

    override fun read(value: String?, obj: Any?, jp: JsonParser?, jn: JsonNode?): Boolean {
        val `object` = obj as Background
        when (value) {
            "path" -> {
                // valueAsString gives the current token's text. Through the safe call, a null
                // parser sets the field to null.
                `object`.path = jp?.valueAsString
            }
            "type" -> {
                `object`.type = jp?.valueAsString
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun clone(obj: Any?): Any {
        val `object` = obj as Background
        val result = Background()
        // Strings are immutable, so sharing the references gives an independent copy.
        result.path = `object`.path
        result.type = `object`.type
        return result
    }

    override fun create(): Any {
        return Background()
    }

    override fun createArray(obj: Int): Array<out Any?> {
        return arrayOfNulls<Background>(obj)
    }

    override fun equals(obj: BaseValue, rhs: Any?): Boolean {
        val `object` = obj as Background
        val rhsObject = rhs as Background
        return `object`.path == rhsObject.path && `object`.type == rhsObject.type
    }

    override fun getCurrentVersion(): Int {
        return -185892020
    }

    override fun getFieldsParameter(): String? {
        return "path,type"
    }

    override fun hashCode(obj: BaseValue): Int {
        val `object` = obj as Background
        var result = 1
        // Null strings hash to 0 through Kotlin's Any?.hashCode, so a Background with both fields
        // null hashes to (1 * 31 + 0) * 31 + 0 = 961.
        result = result * 31 + `object`.path.hashCode()
        result = result * 31 + `object`.type.hashCode()
        return result
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val `object` = obj as Background
        parcel.writeString(`object`.path)
        parcel.writeString(`object`.type)
    }

}
