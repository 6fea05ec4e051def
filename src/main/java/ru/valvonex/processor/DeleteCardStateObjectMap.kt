/*
 * Maps DeleteCardState, which holds a single isSuccess flag, for the mapping framework. Every
 * operation covers that one flag: copying, equality, hashing, printing, a one-boolean Parcel form,
 * and JSON input keyed by "isSuccess".
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.DeleteCardState

public class DeleteCardStateObjectMap : ObjectMap<DeleteCardState> {
    public override fun clone(srcObj: Any): DeleteCardState {
        srcObj as DeleteCardState
        val obj = create()
        obj.isSuccess = srcObj.isSuccess
        return obj
    }

    public override fun create(): DeleteCardState {
        return DeleteCardState()
    }

    public override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<DeleteCardState>(size)
    }

    public override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as DeleteCardState
        obj2 as DeleteCardState
        return obj1.isSuccess == obj2.isSuccess
    }

    public override fun hashCode(obj: BaseValue): Int {
        obj as DeleteCardState
        var result = 1
        // True hashes to 31 + 1231 = 1262 and false to 31 + 1237 = 1268, so states that are equal
        // by equals hash alike.
        result = 31 * result + if (!obj.isSuccess) 1237 else 1231
        return result
    }

    public override fun toString(obj: DeleteCardState): String {
        var result = StringBuilder(64)
        // The class name is read from the class at run time, so it follows renames.
        result.append("{ _class_=").append(DeleteCardState::class.java.getName())
        result.append(", isSuccess=")
        result.append(obj.isSuccess)
        result.append(" }")
        return result.toString()
    }

    public override fun write(obj: Any, parcel: Parcel) {
        obj as DeleteCardState
        // write and the parcel read below each handle exactly one boolean and must stay in step.
        Serializer.writeBoolean(parcel, obj.isSuccess)
    }

    public override fun read(fieldName: String, objectWrapper: Any, jsonParser: JsonParser, rootSourceNode: JsonNode?): Boolean {
        objectWrapper as DeleteCardState
        when (fieldName) {
            "isSuccess" -> {
                // JacksonJsoner.tryParseBoolean supplies the flag from the current token.
                objectWrapper.isSuccess = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }

        }
        // Other names return false, so the object is left as it was.
        return false
    }

    public override fun read(objectWrapper: Any, parcel: Parcel) {
        objectWrapper as DeleteCardState
        objectWrapper.isSuccess = Serializer.readBoolean(parcel)
    }

    public override fun getCurrentVersion(): Int {
            return 64711720
        }

    public override fun getFieldsParameter(): String? {
            return null
        }
}
