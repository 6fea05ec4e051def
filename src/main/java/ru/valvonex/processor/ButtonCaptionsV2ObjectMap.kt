/*
 * Lets the mapping framework handle ButtonCaptionsV2. It creates instances and null-filled arrays,
 * moves the four fields through a Parcel, fills them from JSON one field name at a time, copies
 * them, and gives value-based hashing and equality. The Parcel stream carries no field names, so
 * read and write must visit condition, main, params and target in the same order. main and params
 * are nested objects, passed by class to Serializer, JacksonJsoner and Copier. condition and
 * target are plain strings handled directly.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.homerv2.ButtonCaptionV2
import ru.valvonex.models.homerv2.ButtonCaptionsParamsV2
import ru.valvonex.models.homerv2.ButtonCaptionsV2

class ButtonCaptionsV2ObjectMap : ObjectMap<ButtonCaptionsV2> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion() : Int {
        return 116721751
    }

    /**
     * The cast changes only the static type. The array still has element type ButtonCaptionsV2
     * with every slot null, so storing any other type into it fails at run time with
     * ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
       return arrayOfNulls<ButtonCaptionsV2>(size) as Array<Any?>
    }

    override fun create(): Any {
        return ButtonCaptionsV2()
    }

    override fun read(obj: Any?, parcel: Parcel) {
        // The cast is unchecked, so a null obj or one of another type throws instead of being
        // ignored.
        val value = obj as ButtonCaptionsV2
        // This order has to mirror write exactly. Swapping any two steps would hand one field's
        // bytes to another field.
        value.condition = parcel.readString()
        value.main = Serializer.read(parcel, ButtonCaptionV2::class.java) as ButtonCaptionV2?
        value.params = Serializer.read(parcel, ButtonCaptionsParamsV2::class.java) as ButtonCaptionsParamsV2?
        value.target = parcel.readString()
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val value = obj as ButtonCaptionsV2
        parcel.writeString(value.condition)
        Serializer.write(parcel, value.main, ButtonCaptionV2::class.java)
        Serializer.write(parcel, value.params, ButtonCaptionsParamsV2::class.java)
        parcel.writeString(value.target)
    }

    /**
     * Takes one JSON field name at a time. It returns true once the parser's current value has
     * been stored, and false for any name outside the four known ones, so the caller decides what
     * to do with that value.
     */
    override fun read(fieldName: String, obj: Any?, jp: JsonParser, ctxt: JsonNode): Boolean {
        val value = obj as ButtonCaptionsV2
        when (fieldName) {
            "params" -> {
                value.params = JacksonJsoner.readObject(jp, ctxt, ButtonCaptionsParamsV2::class.java) as ButtonCaptionsParamsV2?
                return true
            }
            "target" -> {
                // valueAsString gives the current scalar token as text, and null for a JSON null
                // or for a structure such as an object or array.
                value.target = jp.valueAsString
                return true
            }
            "condition" -> {
                value.condition = jp.valueAsString
                return true
            }
            "main" -> {
                value.main = JacksonJsoner.readObject(jp, ctxt, ButtonCaptionV2::class.java) as ButtonCaptionV2?
                return true
            }
        }
        return false
    }

    /**
     * The string fields are assigned across as they are. main and params go through
     * Copier.cloneObject with their class instead.
     */
    override fun clone(obj: Any?): Any {
        val value = obj as ButtonCaptionsV2
        val newObj = ButtonCaptionsV2()
        newObj.condition = value.condition
        newObj.main = Copier.cloneObject(ButtonCaptionV2::class.java, value.main) as ButtonCaptionV2?
        newObj.params = Copier.cloneObject(ButtonCaptionsParamsV2::class.java, value.params) as ButtonCaptionsParamsV2?
        newObj.target = value.target
        return newObj
    }

    /**
     * Folds the fields in declaration order with multiplier 31, counting null as 0, and overflow
     * simply wraps. Example: with all four fields null, 1 becomes 31, 961, 29791 and finally
     * 923521.
     */
    override fun hashCode(obj: BaseValue): Int {
        val value = obj as ButtonCaptionsV2
        var hash = 1
        hash = hash * 31 + (value.condition?.hashCode() ?: 0)
        hash = hash * 31 + (value.main?.hashCode() ?: 0)
        hash = hash * 31 + (value.params?.hashCode() ?: 0)
        hash = hash * 31 + (value.target?.hashCode() ?: 0)
        return hash
    }

    /**
     * For each field, === catches the same reference, including both being null, and == handles
     * the rest, so null against non-null is unequal. The cast of another throws if it is null or
     * not a ButtonCaptionsV2, rather than returning false.
     */
    override fun equals(obj: BaseValue, another: Any?): Boolean {
        val value = obj as ButtonCaptionsV2
        val anotherValue = another as ButtonCaptionsV2
        when {
            !(value.condition === anotherValue.condition || value.condition == anotherValue.condition) -> return false
            !(value.main === anotherValue.main || value.main == anotherValue.main) -> return false
            !(value.params === anotherValue.params || value.params == anotherValue.params) -> return false
            !(value.target === anotherValue.target || value.target == anotherValue.target) -> return false
        }
        return true
    }
}
