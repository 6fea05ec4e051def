package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.contentcard.ShareActionItemState

@kotlin.Suppress("RedundantVisibilityModifier")
public class ShareActionItemStateObjectMap : ObjectMap<ShareActionItemState> {
    override fun create(): ShareActionItemState =  ShareActionItemState()
    public override fun createArray(size: kotlin.Int): kotlin.Array<ShareActionItemState?> = arrayOfNulls(size)
    /**
     * A fresh instance is the whole copy, since no field needs carrying over.
     */
    public override fun clone(obj: Any): ShareActionItemState {
        obj as ShareActionItemState
        val copy = create()

        return copy
    }

    public override fun equals(x: BaseValue, y: Any): kotlin.Boolean {
        x as ShareActionItemState
        y as ShareActionItemState
        return false
    }

    /**
     * With no fields mixed in, every instance hashes to 1.
     */
    public override fun hashCode(obj: BaseValue): kotlin.Int {
        obj as ShareActionItemState
        var result = 1
        return result
    }

    public override fun toString(obj: ShareActionItemState): kotlin.String {
        val strBuilder = StringBuilder("{ _class_=ru.valvonex.models.screen.state.contentcard.ShareActionItemState, ")

        return strBuilder.append(" }").toString()
    }

    /**
     * Nothing is written, and read below consumes nothing, so the two stay in step.
     */
    public override fun write(obj: Any, parcel: Parcel): kotlin.Unit {
        obj as ShareActionItemState
    }

    public override fun read(obj: Any, parcel: Parcel): kotlin.Unit {
        obj as ShareActionItemState
    }

    public override fun getCurrentVersion(): kotlin.Int = 0

    public override fun getFieldsParameter(): kotlin.String? = null
    /**
     * No field names are known, so every JSON name is reported as not handled.
     */
    public override fun read(fieldName: String, obj: Any, json: JsonParser, jsonNode: JsonNode?): kotlin.Boolean {
        obj as ShareActionItemState
        when (fieldName) {
            else -> return false
        }
    }
}
