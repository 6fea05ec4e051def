/*
 * Maps RemoveAllDownloadsState, which holds three text fields, between a Parcel, JSON and copies
 * through the ObjectMap contract. write and the parcel read both go otherButtonText,
 * primaryButtonText, title. That shared order is the only thing keeping each string in its own
 * field, because all three slots have the same type.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.RemoveAllDownloadsState

class RemoveAllDownloadsStateObjectMap : ObjectMap<RemoveAllDownloadsState> {

    /**
     * Reads strings by position, so reordering these lines or the ones in write would swap the
     * labels without raising any error.
     */
    override fun read(parent: Any, parcel: Parcel) {
        (parent as RemoveAllDownloadsState).apply {
            otherButtonText = parcel.readString()
            primaryButtonText = parcel.readString()
            title = parcel.readString()
        }
    }

    /**
     * Takes each value with p.valueAsString. An unknown or null key returns false and leaves the
     * object as it was.
     */
    override fun read(
        key: String?,
        parent: Any?,
        p: JsonParser,
        codec: JsonNode?
    ): Boolean = (parent as RemoveAllDownloadsState).let { obj ->
        when (key) {
            "otherButtonText" -> { obj.otherButtonText = p.valueAsString; true }
            "primaryButtonText" -> { obj.primaryButtonText = p.valueAsString; true }
            "title" -> { obj.title = p.valueAsString; true }
            else -> false
        }
    }

    /**
     * Assigning the strings directly is enough, since Kotlin strings are immutable and sharing
     * them cannot leak changes between copies.
     */
    override fun clone(other: Any?): Any = (other as RemoveAllDownloadsState).let { o ->
        RemoveAllDownloadsState().also {
            it.otherButtonText = o.otherButtonText
            it.primaryButtonText = o.primaryButtonText
            it.title = o.title
        }
    }

    override fun create() = RemoveAllDownloadsState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<RemoveAllDownloadsState>(size)

    override fun equals(value1: BaseValue?, value2: Any?): Boolean =
        (value1 as RemoveAllDownloadsState).let { v1 ->
            (value2 as RemoveAllDownloadsState).let { v2 ->
                v1.otherButtonText == v2.otherButtonText && v1.primaryButtonText == v2.primaryButtonText && v1.title == v2.title
            }
        }

    override fun getCurrentVersion() = -1764861954

    override fun getFieldsParameter(): String? = null

    /**
     * A null text adds 0. With all three texts null the result is 31*31*31 = 29791.
     */
    override fun hashCode(value: BaseValue?): Int =
        (value as RemoveAllDownloadsState).let {
            val prime = 31
            var result = prime + (it.otherButtonText?.hashCode() ?: 0)
            result = result * prime + (it.primaryButtonText?.hashCode() ?: 0)
            result = result * prime + (it.title?.hashCode() ?: 0)
            result
        }

    override fun write(parent: Any?, parcel: Parcel) {
        (parent as RemoveAllDownloadsState).apply {
            parcel.writeString(otherButtonText)
            parcel.writeString(primaryButtonText)
            parcel.writeString(title)
        }
    }
}
