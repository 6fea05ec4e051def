/*
 * Maps LoginCodeConfirmationResult, which carries only the string device, to and from a Parcel and
 * JSON, and clones, compares and hashes it by that one field.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.loginbycode.LoginCodeConfirmationResult
import java.util.Objects

class LoginCodeConfirmationResultObjectMap : ObjectMap<LoginCodeConfirmationResult> {
    override fun getCurrentVersion(): Int {
        return 366142910
    }

    /**
     * Names the single field the JSON reader below handles.
     */
    override fun getFieldsParameter(): String? {
        return "device"
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<LoginCodeConfirmationResult>(size)
    }

    override fun create(): Any? {
        return LoginCodeConfirmationResult()
    }

    /**
     * parcel must be non-null. The one string read here is the one write stores.
     */
    override fun read(obj: Any?, parcel: Parcel?) {
        obj as LoginCodeConfirmationResult
        obj.device = parcel!!.readString()
    }

    /**
     * Only "device" is consumed and returns true. Any other name returns false and leaves obj as
     * it was.
     */
    override fun read(fieldName: String?, obj: Any?, jp: JsonParser?, root: JsonNode?): Boolean {
        obj as LoginCodeConfirmationResult
        when (fieldName) {
            "device" -> {
                obj.device = jp!!.valueAsString
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun write(obj: Any?, parcel: Parcel?) {
        obj as LoginCodeConfirmationResult
        parcel!!.writeString(obj.device)
    }

    /**
     * The copy shares the same device String reference.
     */
    override fun clone(obj: Any?): Any? {
        obj as LoginCodeConfirmationResult
        val result = LoginCodeConfirmationResult()
        result.device = obj.device

        return result
    }

    override fun equals(obj1: BaseValue?, obj2: Any?): Boolean {
        obj1 as LoginCodeConfirmationResult
        obj2 as LoginCodeConfirmationResult
        return Objects.equals(obj1.device, obj2.device)
    }

    /**
     * A null device hashes to 31, since the start value 1 is multiplied by 31 and 0 is added.
     */
    override fun hashCode(obj: BaseValue?): Int {
        var result = 1

        obj as LoginCodeConfirmationResult
        result = 31 * result + Objects.hashCode(obj.device)

        return result
    }
}
