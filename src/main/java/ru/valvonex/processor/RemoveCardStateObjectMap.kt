/*
 * Maps RemoveCardState, which holds a single isSuccess flag, between a Parcel, JSON and copies
 * through the ObjectMap contract. Each method reads, writes, copies, compares or hashes only that
 * one boolean.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.RemoveCardState

class RemoveCardStateObjectMap : ObjectMap<RemoveCardState> {

    override fun read(parent: Any, parcel: Parcel) {
        (parent as RemoveCardState).apply {
            isSuccess = parcel.readBoolean()
        }
    }

    /**
     * Only the key isSuccess is consumed, and it returns true; every other key returns false and
     * sets nothing.
     */
    override fun read(
        key: String?,
        parent: Any?,
        p: JsonParser,
        codec: JsonNode
    ): Boolean = (parent as RemoveCardState).let { obj ->
        when (key) {
            "isSuccess" -> { obj.isSuccess = JacksonJsoner.tryParseBoolean(p); true }
            else -> false
        }
    }

    override fun clone(other: Any?): Any = (other as RemoveCardState).let { o ->
        RemoveCardState().also {
            it.isSuccess = o.isSuccess
        }
    }

    override fun create() = RemoveCardState()

    /**
     * Every slot in the returned array is null until it is filled.
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<RemoveCardState>(size)

    override fun equals(value1: BaseValue?, value2: Any?): Boolean =
        (value1 as RemoveCardState).let { v1 ->
            (value2 as RemoveCardState).let { v2 ->
                v1.isSuccess == v2.isSuccess
            }
        }

    override fun getCurrentVersion() = 411999259

    override fun getFieldsParameter(): String? = null

    /**
     * Uses 1231 for true and 1237 for false, as Boolean.hashCode does, so the only possible
     * results are 31+1231 = 1262 and 31+1237 = 1268.
     */
    override fun hashCode(value: BaseValue?): Int =
        (value as RemoveCardState).let {
            val prime = 31
            var result = prime + (if (it.isSuccess) 1231 else 1237)
            result
        }

    override fun write(parent: Any?, parcel: Parcel) {
        (parent as RemoveCardState).apply {
            parcel.writeBoolean(isSuccess)
        }
    }
}
