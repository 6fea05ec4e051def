/*
 * Maps ShowAdultContentPlankState, which holds the two Boolean flags isChecked and isVisible, to
 * and from a Parcel and JSON, and gives it value-based copy, equality, hashing and a text form.
 * The Parcel write and read both go through Serializer's Boolean helpers in the same fixed order,
 * isChecked first. The JSON read sets one flag per call.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.ShowAdultContentPlankState

@kotlin.Suppress("RedundantVisibilityModifier")
public class ShowAdultContentPlankStateObjectMap : ObjectMap<ShowAdultContentPlankState> {
    override fun create(): ShowAdultContentPlankState =  ShowAdultContentPlankState()
    public override fun createArray(size: kotlin.Int): kotlin.Array<ShowAdultContentPlankState?> = arrayOfNulls(size)
    public override fun clone(obj: Any): ShowAdultContentPlankState {
        obj as ShowAdultContentPlankState
        val copy = create()
        // Both fields are plain Booleans, so the clone holds no references shared with obj.
        copy.isChecked = obj.isChecked
        copy.isVisible = obj.isVisible

        return copy
    }

    public override fun equals(x: BaseValue, y: Any): kotlin.Boolean {
        x as ShowAdultContentPlankState
        y as ShowAdultContentPlankState
        if (!(x.isChecked == y.isChecked)) return false
        if (!(x.isVisible == y.isVisible)) return false
        return true
    }

    public override fun hashCode(obj: BaseValue): kotlin.Int {
        obj as ShowAdultContentPlankState
        var result = 1
        // 1231 and 1237 are the values Java's Boolean.hashCode uses for true and false. Example:
        // with both flags true, the steps give 31 * 1 + 1231 = 1262 and then 31 * 1262 + 1231 =
        // 40353. With both false, they give 1268 and then 40545.
        result = 31 * result + (if (obj.isChecked) 1231 else 1237)
        result = 31 * result + (if (obj.isVisible) 1231 else 1237)
        return result
    }

    public override fun toString(obj: ShowAdultContentPlankState): kotlin.String {
        val strBuilder = StringBuilder("{ _class_=ru.valvonex.models.screen.state.ShowAdultContentPlankState, ")
        strBuilder.append("isChecked=").append(obj.isChecked).append(", ")
        strBuilder.append("isVisible=").append(obj.isVisible)

        return strBuilder.append(" }").toString()
    }

    public override fun write(obj: Any, parcel: Parcel): kotlin.Unit {
        obj as ShowAdultContentPlankState
        // The order must match read. Swapping these two lines without swapping those in read would
        // exchange the two flags on every round trip.
        Serializer.writeBoolean(parcel, obj.isChecked)
        Serializer.writeBoolean(parcel, obj.isVisible)
    }

    public override fun read(obj: Any, parcel: Parcel): kotlin.Unit {
        obj as ShowAdultContentPlankState
        // Reads isChecked before isVisible, mirroring write.
        obj.isChecked = Serializer.readBoolean(parcel)
        obj.isVisible = Serializer.readBoolean(parcel)
    }

    public override fun getCurrentVersion(): kotlin.Int = -981738228

    public override fun getFieldsParameter(): kotlin.String? = null
    /**
     * Known names are parsed through JacksonJsoner.tryParseBoolean and return true. Any other name
     * returns false and leaves both flags unchanged.
     */
    public override @Throws(IOException::class) fun read(fieldName: String, obj: Any, json: JsonParser, jsonNode: JsonNode?): kotlin.Boolean {
        obj as ShowAdultContentPlankState
        when (fieldName) {
            "isChecked" -> {
                obj.isChecked = JacksonJsoner.tryParseBoolean(json)
                return true
            }
            "isVisible" -> {
                obj.isVisible = JacksonJsoner.tryParseBoolean(json)
                return true
            }
            else -> return false
        }
    }
}
