/*
 * Maps CreateProfileParams, which holds a single isChild flag, for the mapping framework. The flag
 * is copied, compared, hashed and printed directly. It is written to and read from a Parcel as one
 * boolean, and it is set from JSON only when the field name is "isChild".
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.initdata.ChatInitData.CreateProfileParams

public class CreateProfileParamsObjectMap : ObjectMap<CreateProfileParams> {
    public override fun clone(srcObj: Any): CreateProfileParams {
        srcObj as CreateProfileParams
        val obj = create()
        // A plain assignment is enough because the only field is a flag.
        obj.isChild = srcObj.isChild
        return obj
    }

    public override fun create(): CreateProfileParams {
        return CreateProfileParams()
    }

    public override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<CreateProfileParams>(size)
    }

    public override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as CreateProfileParams
        obj2 as CreateProfileParams
        return obj1.isChild == obj2.isChild
    }

    public override fun hashCode(obj: BaseValue): Int {
        obj as CreateProfileParams
        var result = 1
        // 31 * 1 plus 1231 for true or 1237 for false gives 1262 or 1268, which matches Boolean's
        // standard hash.
        result = 31 * result + if (!obj.isChild) 1237 else 1231
        return result
    }

    public override fun toString(obj: CreateProfileParams): String {
        var result = StringBuilder(64)
        // The class name is a fixed literal, so renaming or moving the class leaves this text
        // unchanged.
        result.append("{ _class_=ru.valvonex.models.screen.initdata.ChatInitData.CreateProfileParams")
        result.append(", isChild=")
        result.append(obj.isChild)
        result.append(" }")
        return result.toString()
    }

    public override fun write(obj: Any, parcel: Parcel) {
        obj as CreateProfileParams
        // One boolean makes up the whole parcel payload, so the parcel read below must take
        // exactly one.
        Serializer.writeBoolean(parcel, obj.isChild)
    }

    public override fun read(fieldName: String, objectWrapper: Any, jsonParser: JsonParser, rootSourceNode: JsonNode?): Boolean {
        objectWrapper as CreateProfileParams
        when (fieldName) {
            "isChild" -> {
                objectWrapper.isChild = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }

        }
        // Any other field name returns false without changing the object.
        return false
    }

    public override fun read(objectWrapper: Any, parcel: Parcel) {
        objectWrapper as CreateProfileParams
        objectWrapper.isChild = Serializer.readBoolean(parcel)
    }

    public override fun getCurrentVersion(): Int {
            return 64711720
        }

    public override fun getFieldsParameter(): String? {
            return null
        }
}
