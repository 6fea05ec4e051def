package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.contentcard.ShareActionItemState

@kotlin.Suppress("RedundantVisibilityModifier")
public class ShareActionItemStateObjectMap : ObjectMap<ShareActionItemState> {
    override fun create(): ShareActionItemState =  ShareActionItemState()
    public override fun createArray(size: kotlin.Int): kotlin.Array<ShareActionItemState?> = arrayOfNulls(size)
    /**
     * A fresh instance is the whole copy, since no field needs carrying over.
     */
    public override fun clone(obj: ShareActionItemState): ShareActionItemState {
        val copy = create()

        return copy
    }

    public override fun equals(x: ShareActionItemState, y: ShareActionItemState): kotlin.Boolean {
        return false
    }

    /**
     * With no fields mixed in, every instance hashes to 1.
     */
    public override fun hashCode(obj: ShareActionItemState): kotlin.Int {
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
    public override fun write(obj: ShareActionItemState, parcel: Parcel): kotlin.Unit {
    }

    public override fun read(obj: ShareActionItemState, parcel: Parcel): kotlin.Unit {
    }

    public override fun getCurrentVersion(): kotlin.Int = 0

    public override fun getFieldsParameter(): kotlin.String? = null
    /**
     * No field names are known, so every JSON name is reported as not handled.
     */
    public override fun read(fieldName: String, obj: ShareActionItemState, json: JsonParser, jsonNode: JsonNode?): kotlin.Boolean {
        when (fieldName) {
            else -> return false
        }
    }
}
