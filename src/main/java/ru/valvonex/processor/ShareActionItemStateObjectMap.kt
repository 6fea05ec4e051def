/*
 * Maps ShareActionItemState, which holds a hidden flag and a text, to and from a Parcel and JSON,
 * and gives it value-based copy, equality, hashing and a text form. The Parcel write and read move
 * the two fields in one fixed order, and the JSON read sets one field per call.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.contentcard.ShareActionItemState

@kotlin.Suppress("RedundantVisibilityModifier")
public class ShareActionItemStateObjectMap : ObjectMap<ShareActionItemState> {
    override fun create(): ShareActionItemState =  ShareActionItemState()
    public override fun createArray(size: kotlin.Int): kotlin.Array<ShareActionItemState?> = arrayOfNulls(size)
    public override fun clone(obj: Any): ShareActionItemState {
        obj as ShareActionItemState
        val copy = create()
        // Both fields are copied by assignment, so the copy shares the text reference.
        copy.isHidden = obj.isHidden
        copy.text = obj.text

        return copy
    }

    public override fun equals(x: BaseValue, y: Any): kotlin.Boolean {
        x as ShareActionItemState
        y as ShareActionItemState
        // Kotlin == on text calls equals and is null-aware, so two null texts count as equal.
        return x.isHidden == y.isHidden && x.text == y.text
    }

    public override fun hashCode(obj: BaseValue): kotlin.Int {
        obj as ShareActionItemState
        var result = 1
        // Boolean.hashCode gives 1231 for true and 1237 for false. For a shown item with text t,
        // the result is 31 * (31 + 1237) + t.hashCode() = 39308 + t.hashCode().
        result = 31 * result + obj.isHidden.hashCode()
        result = 31 * result + obj.text.hashCode()
        return result
    }

    public override fun toString(obj: ShareActionItemState): kotlin.String {
        val strBuilder = StringBuilder("{ _class_=ru.valvonex.models.screen.state.contentcard.ShareActionItemState, ")
        strBuilder.append("isHidden=").append(obj.isHidden).append(", text=").append(obj.text)

        return strBuilder.append(" }").toString()
    }

    /**
     * Writes isHidden then text, the order read below takes them in.
     */
    public override fun write(obj: Any, parcel: Parcel): kotlin.Unit {
        obj as ShareActionItemState
        parcel.writeBoolean(obj.isHidden)
        parcel.writeString(obj.text)
    }

    public override fun read(obj: Any, parcel: Parcel): kotlin.Unit {
        obj as ShareActionItemState
        obj.isHidden = parcel.readBoolean()
        // The string is stored as read, without interning.
        obj.text = parcel.readString()
    }

    public override fun getCurrentVersion(): kotlin.Int = 1

    public override fun getFieldsParameter(): kotlin.String? = null
    /**
     * An unknown JSON name is reported as not handled.
     */
    public override fun read(fieldName: String, obj: Any, json: JsonParser, jsonNode: JsonNode?): kotlin.Boolean {
        obj as ShareActionItemState
        when (fieldName) {
            "isHidden" -> obj.isHidden = JacksonJsoner.tryParseBoolean(json)
            "text" -> obj.text = json.valueAsString
            else -> return false
        }
        // Reached only after a known name matched, so each matched branch reports its field as
        // handled.
        return true
    }
}
