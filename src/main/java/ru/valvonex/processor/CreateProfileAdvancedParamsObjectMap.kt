/*
 * Maps CreateProfileAdvancedParams, which holds a single isChild flag, for the mapping framework.
 * It creates instances and arrays, copies, compares, hashes and prints the object, and moves the
 * flag to and from a Parcel or a JSON stream. Every method casts its untyped argument to
 * CreateProfileAdvancedParams, so an object of another type throws ClassCastException. Copying,
 * the parcel and JSON all handle the flag as the boxed Boolean type.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.initdata.ChatInitData.CreateProfileAdvancedParams

public class CreateProfileAdvancedParamsObjectMap : ObjectMap<CreateProfileAdvancedParams> {
    public override fun clone(srcObj: Any): CreateProfileAdvancedParams {
        srcObj as CreateProfileAdvancedParams
        val obj = create()
        // Starts from a fresh instance from create() and copies the flag through Copier as a boxed
        // Boolean; no other field is set.
        obj.isChild = Copier.cloneObject(srcObj.isChild, Boolean::class.javaObjectType)
        return obj
    }

    public override fun create(): CreateProfileAdvancedParams {
        return CreateProfileAdvancedParams()
    }

    public override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<CreateProfileAdvancedParams>(size)
    }

    public override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as CreateProfileAdvancedParams
        obj2 as CreateProfileAdvancedParams
        return obj1.isChild == obj2.isChild
    }

    public override fun hashCode(obj: BaseValue): Int {
        obj as CreateProfileAdvancedParams
        var result = 1
        // This is 31 * 1 plus the flag's hash, so true gives 31 + 1231 = 1262 under Boolean's
        // standard hash, and objects that are equal by equals hash alike.
        result = 31 * result + obj.isChild.hashCode()
        return result
    }

    public override fun toString(obj: CreateProfileAdvancedParams): String {
        var result = StringBuilder(60)
        result.append("{ _class_=ru.valvonex.models.screen.initdata.ChatInitData.CreateProfileAdvancedParams")
        result.append(", isChild=")
        result.append(obj.isChild)
        result.append(" }")
        return result.toString()
    }

    public override fun write(obj: Any, parcel: Parcel) {
        obj as CreateProfileAdvancedParams
        // The parcel carries only this one value, so the parcel read below must read exactly one
        // boxed Boolean to stay aligned.
        Serializer.write(parcel, obj.isChild, Boolean::class.javaObjectType)
    }

    public override fun read(fieldName: String, objectWrapper: Any, jsonParser: JsonParser, rootSourceNode: JsonNode?): Boolean {
        objectWrapper as CreateProfileAdvancedParams
        // Only the name "isChild" returns true; any other name returns false and leaves the object
        // unchanged.
        when (fieldName) {
            "isChild" -> {
                objectWrapper.isChild = JacksonJsoner.readObject(jsonParser, rootSourceNode, Boolean::class.javaObjectType)
                return true
            }

        }
        return false
    }

    public override fun read(objectWrapper: Any, parcel: Parcel) {
        objectWrapper as CreateProfileAdvancedParams
        objectWrapper.isChild = Serializer.read(parcel, Boolean::class.javaObjectType)
    }

    public override fun getCurrentVersion(): Int {
            return 411999259
        }

    public override fun getFieldsParameter(): String? {
            return null
        }
}
