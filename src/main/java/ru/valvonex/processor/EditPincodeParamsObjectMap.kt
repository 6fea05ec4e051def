/*
 * Maps EditPincodeParams, which holds a single pincode string, through the mapping layer. Copying,
 * equality, hashing and text all use pincode alone. The parcel stores it as one string, and both
 * the JSON reader and the parcel reader intern the value and turn a null into an empty string.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.initdata.ChatInitData.EditPincodeParams

class EditPincodeParamsObjectMap : ObjectMap<EditPincodeParams> {
    override fun getCurrentVersion(): Int = 366142910

    override fun getFieldsParameter(): String? = null

    override fun clone(src: Any): EditPincodeParams {
        src as EditPincodeParams
        val obj = create()
        // Strings are immutable, so the clone shares the same pincode reference without harm to
        // the source.
        obj.pincode = src.pincode
        return obj
    }

    override fun create() = EditPincodeParams()

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<EditPincodeParams>(count)

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as EditPincodeParams
        obj2 as EditPincodeParams
        return obj1.pincode == obj2.pincode
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as EditPincodeParams
        var result = 1
        // A null pincode contributes 0, giving 31; otherwise the result is the string's hash plus
        // 31.
        result = (obj.pincode?.hashCode() ?: 0) + 31 * result
        return result
    }

    override fun toString(obj: EditPincodeParams): String {
        var str = ""
        str = "$str{ _class_=ru.valvonex.models.screen.initdata.ChatInitData.EditPincodeParams,"
        str += " pincode="
        str += obj.pincode
        str += " }"
        return str
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as EditPincodeParams
        parcel.writeString(obj.pincode)
    }

    override fun read(fieldName: String, obj: Any, jp: JsonParser, parent: JsonNode?): Boolean {
        obj as EditPincodeParams
        when (fieldName) {
            "pincode" -> obj.pincode = (jp.valueAsString?.intern() ?: "")!!
            else -> return false
        }
        return true
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as EditPincodeParams
        // Same null-to-empty and intern handling as the JSON path, so both sources give matching
        // values.
        obj.pincode = (parcel.readString()?.intern() ?: "")!!
    }
}
