package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.initdata.ChatInitData.CreateProfileParams

/**
 * Maps CreateProfileParams, a single primitive isChild flag written with writeBoolean.
 */
public class CreateProfileParamsObjectMap : ObjectMap<CreateProfileParams> {
    public override fun clone(srcObj: CreateProfileParams): CreateProfileParams {
        val obj = create()
        obj.isChild = srcObj.isChild
        return obj
    }

    public override fun create(): CreateProfileParams {
        return CreateProfileParams()
    }

    public override fun createArray(size: Int): Array<CreateProfileParams?> {
        return arrayOfNulls(size)
    }

    public override fun equals(obj1: CreateProfileParams, obj2: CreateProfileParams): Boolean {
        return obj1.isChild == obj2.isChild
    }

    public override fun hashCode(obj: CreateProfileParams): Int {
        var result = 1
        // Same values as Boolean.hashCode: true gives 31 + 1231 = 1262, false gives 31 + 1237 =
        // 1268.
        result = 31 * result + if (!obj.isChild) 1237 else 1231
        return result
    }

    public override fun toString(obj: CreateProfileParams): String {
        // The capacity is only a starting size; the builder grows if the text is longer.
        var result = StringBuilder(64)
        result.append("{ _class_=ru.valvonex.models.screen.initdata.ChatInitData.CreateProfileParams")
        result.append(", isChild=")
        result.append(obj.isChild)
        result.append(" }")
        return result.toString()
    }

    public override fun write(obj: CreateProfileParams, parcel: Parcel) {
        // One boolean is the whole parcel record, so read must take exactly one boolean back.
        Serializer.writeBoolean(parcel, obj.isChild)
    }

    public override fun read(fieldName: String, objectWrapper: CreateProfileParams, jsonParser: JsonParser, rootSourceNode: JsonNode?): Boolean {
        when (fieldName) {
            "isChild" -> {
                objectWrapper.isChild = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }

        }
        // Any field other than isChild is reported unconsumed.
        return false
    }

    public override fun read(objectWrapper: CreateProfileParams, parcel: Parcel) {
        objectWrapper.isChild = Serializer.readBoolean(parcel)
    }

    public override val currentVersion: Int
        get() {
            return 64711720
        }

    public override val fieldsParameter: String?
        get() {
            return null
        }
}
