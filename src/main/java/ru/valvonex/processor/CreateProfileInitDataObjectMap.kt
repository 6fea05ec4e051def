/*
 * Maps CreateProfileInitData, which carries a ChatInitData.From enum value plus the hideNavigation
 * and isPopup flags, for the mapping framework. clone, equals, hashCode and toString all cover the
 * same three fields. write and the parcel read handle them in the fixed order from,
 * hideNavigation, isPopup. JSON input arrives one field name at a time, and each known name sets
 * exactly one field.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.initdata.CreateProfileInitData

public class CreateProfileInitDataObjectMap : ObjectMap<CreateProfileInitData> {
    public override fun clone(srcObj: Any): CreateProfileInitData {
        srcObj as CreateProfileInitData
        val obj = create()
        // Fields are assigned directly, so the copy shares the same enum constant instead of
        // cloning it.
        obj.from = srcObj.from
        obj.hideNavigation = srcObj.hideNavigation
        obj.isPopup = srcObj.isPopup
        return obj
    }

    public override fun create(): CreateProfileInitData {
        return CreateProfileInitData()
    }

    public override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<CreateProfileInitData>(size)
    }

    public override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as CreateProfileInitData
        obj2 as CreateProfileInitData
        // Compares all three fields; an argument of another type makes the cast above throw
        // ClassCastException.
        return obj1.from == obj2.from && obj1.hideNavigation == obj2.hideNavigation && obj1.isPopup == obj2.isPopup
    }

    public override fun hashCode(obj: BaseValue): Int {
        obj as CreateProfileInitData
        var result = 1
        result = 31 * result + obj.from.hashCode()
        result = 31 * result + obj.hideNavigation.hashCode()
        // isPopup uses Boolean's standard hash values, 1231 for true and 1237 for false, so with
        // an earlier result r, a true flag gives 31 * r + 1231.
        result = 31 * result + if (!obj.isPopup) 1237 else 1231
        return result
    }

    public override fun toString(obj: CreateProfileInitData): String {
        var result = StringBuilder(110)
        result.append("{ _class_=").append(CreateProfileInitData::class.java.getName())
        result.append(", from=")
        result.append(obj.from)
        result.append(", hideNavigation=")
        result.append(obj.hideNavigation)
        result.append(", isPopup=")
        result.append(obj.isPopup)
        result.append(" }")
        return result.toString()
    }

    public override fun write(obj: Any, parcel: Parcel) {
        obj as CreateProfileInitData
        // Parcel values carry no names, so this order must match the parcel read below exactly;
        // swapping the two flag writes on one side only would swap the flags on read.
        Serializer.writeEnum(parcel, obj.from)
        Serializer.writeBoolean(parcel, obj.hideNavigation)
        Serializer.writeBoolean(parcel, obj.isPopup)
    }

    public override fun read(fieldName: String, objectWrapper: Any, jsonParser: JsonParser, rootSourceNode: JsonNode?): Boolean {
        objectWrapper as CreateProfileInitData
        when (fieldName) {
            "from" -> {
                // JacksonJsoner.readEnum turns the current token's text into a ChatInitData.From
                // constant.
                objectWrapper.from = JacksonJsoner.readEnum(jsonParser.getValueAsString(), ChatInitData.From::class.java)
                return true
            }

            "hideNavigation" -> {
                objectWrapper.hideNavigation = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }

            "isPopup" -> {
                objectWrapper.isPopup = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }

        }
        // Unknown names fall through to false and leave the object untouched.
        return false
    }

    public override fun read(objectWrapper: Any, parcel: Parcel) {
        objectWrapper as CreateProfileInitData
        objectWrapper.from = Serializer.readEnum(parcel, ChatInitData.From::class.java)
        objectWrapper.hideNavigation = Serializer.readBoolean(parcel)
        objectWrapper.isPopup = Serializer.readBoolean(parcel)
    }

    public override fun getCurrentVersion(): Int {
            return 1410826157
        }

    public override fun getFieldsParameter(): String? {
            return null
        }
}
