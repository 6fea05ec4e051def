/*
 * Maps AmountExceedActionState onto a Parcel and onto JSON fields, and provides copy, equality and
 * hashing for it; the state has eight flat fields made of strings, a long id and two enums. The
 * Parcel pair is positional: write emits values with no names or tags, and read takes them back by
 * count and type, so the two methods must change together. The JSON reader instead matches one
 * field name per call, so the order of JSON fields does not matter, and fields whose names never
 * arrive keep the values they already had.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.PsType
import ru.valvonex.models.screen.state.payment.AmountExceedActionState

@StabilityInferred(parameters = 0)
class AmountExceedActionStateObjectMap : ObjectMap<AmountExceedActionState> {
    /**
     * Eight fields in fixed order: bankKey, expiryDate, iconName, id, pictureName, psType, title, type. A new
     * field must take the same position here and in write.
     */
    override fun read(__obj: Any, parcel: Parcel) {
        val __obj_cast = __obj as AmountExceedActionState
        __obj_cast.bankKey = parcel.readString()
        __obj_cast.expiryDate = parcel.readString()
        __obj_cast.iconName = parcel.readString()
        // Read with readLong to match write's writeLong; reading it any other way would put every
        // field after it out of step.
        __obj_cast.id = parcel.readLong()
        __obj_cast.pictureName = parcel.readString()
        __obj_cast.psType = Serializer.readEnum(parcel, PsType::class.java)
        __obj_cast.title = parcel.readString()
        // type uses the nested enum AmountExceedActionState.Type, not PsType, although both enums
        // are read the same way.
        __obj_cast.type = Serializer.readEnum(parcel, AmountExceedActionState.Type::class.java)
    }

    override fun read(fieldName: String, __obj: Any, jp: JsonParser, currNode: JsonNode): Boolean {
        val __obj_cast = __obj as AmountExceedActionState
        when (fieldName) {
            "bankKey" -> {
                __obj_cast.bankKey = jp.valueAsString
                return true
            }
            "expiryDate" -> {
                __obj_cast.expiryDate = jp.valueAsString
                return true
            }
            "iconName" -> {
                __obj_cast.iconName = jp.valueAsString
                return true
            }
            "id" -> {
                // tryParseLong turns the current JSON token into the long id; how a non-numeric
                // token is treated is decided inside JacksonJsoner.
                __obj_cast.id = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "pictureName" -> {
                __obj_cast.pictureName = jp.valueAsString
                return true
            }
            "psType" -> {
                __obj_cast.psType = JacksonJsoner.readEnum(PsType::class.java, jp.valueAsString)
                return true
            }
            "title" -> {
                __obj_cast.title = jp.valueAsString
                return true
            }
            "type" -> {
                // Enum fields take the token as text and pass it, with the enum class, to readEnum
                // to get the constant.
                __obj_cast.type = JacksonJsoner.readEnum(AmountExceedActionState.Type::class.java, jp.valueAsString)
                return true
            }
        }
        return false
    }

    override fun clone(__obj: Any?): Any {
        val __obj_cast = __obj as AmountExceedActionState
        // Every field is a string, a long or an enum, so all eight are assigned directly and no
        // Copier call is needed.
        val clone = AmountExceedActionState()
        clone.bankKey = __obj_cast.bankKey
        clone.expiryDate = __obj_cast.expiryDate
        clone.iconName = __obj_cast.iconName
        clone.id = __obj_cast.id
        clone.pictureName = __obj_cast.pictureName
        clone.psType = __obj_cast.psType
        clone.title = __obj_cast.title
        clone.type = __obj_cast.type
        return clone
    }

    override fun create(): Any {
        return AmountExceedActionState()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AmountExceedActionState>(size) as Array<Any?>
    }

    override fun equals(__obj: BaseValue, other: Any): Boolean {
        val __obj_cast = __obj as AmountExceedActionState
        val other_cast = other as AmountExceedActionState
        // Two states are equal only when all eight fields match; no field is skipped, including
        // id.
        return ((__obj_cast.bankKey == other_cast.bankKey)
                && (__obj_cast.expiryDate == other_cast.expiryDate)
                && (__obj_cast.iconName == other_cast.iconName)
                && (__obj_cast.id == other_cast.id)
                && (__obj_cast.pictureName == other_cast.pictureName)
                && (__obj_cast.psType == other_cast.psType)
                && (__obj_cast.title == other_cast.title)
                && (__obj_cast.type == other_cast.type))
    }

    override fun getCurrentVersion(): Int {
        return 1191592551
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(__obj: BaseValue): Int {
        val __obj_cast = __obj as AmountExceedActionState
        var hash = 1
        hash = hash * 31 + __obj_cast.bankKey.hashCode()
        hash = hash * 31 + __obj_cast.expiryDate.hashCode()
        hash = hash * 31 + __obj_cast.iconName.hashCode()
        // toInt keeps the low 32 bits, so id 4294967297 contributes 1 here, the same as id 1.
        hash = hash * 31 + __obj_cast.id.toInt()
        hash = hash * 31 + __obj_cast.pictureName.hashCode()
        hash = hash * 31 + __obj_cast.psType.hashCode()
        hash = hash * 31 + __obj_cast.title.hashCode()
        hash = hash * 31 + __obj_cast.type.hashCode()
        return hash
    }

    /**
     * Values carry no field names, so an extra or missing write breaks decoding of everything
     * after it in read.
     */
    override fun write(__obj: Any, parcel: Parcel) {
        val __obj_cast = __obj as AmountExceedActionState
        parcel.writeString(__obj_cast.bankKey)
        parcel.writeString(__obj_cast.expiryDate)
        parcel.writeString(__obj_cast.iconName)
        parcel.writeLong(__obj_cast.id)
        parcel.writeString(__obj_cast.pictureName)
        Serializer.writeEnum(parcel, __obj_cast.psType)
        parcel.writeString(__obj_cast.title)
        Serializer.writeEnum(parcel, __obj_cast.type)
    }
}
