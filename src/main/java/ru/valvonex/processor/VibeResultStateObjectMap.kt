/*
 * Maps VibeResultState to and from a Parcel and JSON, and supplies create, clone, hash and
 * equality operations over its hasContent flag and its TaskStatusEnum status. The enum goes
 * through the Serializer helpers for parcels and through JacksonJsoner.readEnum for JSON. write
 * and read(obj, parcel) must keep the same field order. hashCode and equals use both fields.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.vibesearch.VibeResultState
import ru.valvonex.models.vibesearch.TaskStatusEnum

@StabilityInferred(parameters = 0)
class VibeResultStateObjectMap : ObjectMap<VibeResultState> {

    override fun getCurrentVersion(): Int = 1779715986

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as VibeResultState

        // Layout: the flag first, then the enum through Serializer.writeEnum. read(obj, parcel)
        // reads them back in that order with Serializer.readEnum.
        parcel.writeBoolean(obj.hasContent)
        Serializer.writeEnum(parcel, obj.taskStatus)
    }

    override fun read(key: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        obj as VibeResultState

        when (key) {
            "hasContent" -> {
                obj.hasContent = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "taskStatus" -> {
                // The JSON value is read as text and resolved against TaskStatusEnum, and the
                // result is cast to the nullable enum type before it is stored.
                obj.taskStatus = JacksonJsoner.readEnum(
                    TaskStatusEnum::class.java,
                    parser.valueAsString
                ) as TaskStatusEnum?
                return true
            }
        }

        return false
    }

    override fun clone(obj: Any): Any {
        obj as VibeResultState

        val newObj = VibeResultState()
        newObj.hasContent = obj.hasContent
        newObj.taskStatus = obj.taskStatus
        return newObj
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as VibeResultState

        obj.hasContent = parcel.readBoolean()
        // The cast to TaskStatusEnum? keeps a null status possible after a parcel round trip.
        obj.taskStatus = Serializer.readEnum(
            parcel,
            TaskStatusEnum::class.java
        ) as TaskStatusEnum?
    }

    override fun create(): Any {
        return VibeResultState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VibeResultState>(size)
    }

    override fun hashCode(value: BaseValue): Int {
        value as VibeResultState

        // Example with hasContent true and a null status: (31+1231)*31 = 39122, plus 0. A non-null
        // enum contributes its Object identity hash, so this value can differ between process
        // runs.
        val temp = if (value.hasContent) 1231 else 1237
        val result = (31 + temp) * 31
        return result + Objects.hashCode(value.taskStatus)
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        value as VibeResultState
        obj as VibeResultState

        return value.hasContent == obj.hasContent &&
                Objects.equals(value.taskStatus, obj.taskStatus)
    }
}
