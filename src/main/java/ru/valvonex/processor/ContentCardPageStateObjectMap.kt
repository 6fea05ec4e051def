/*
 * Converts ContentCardPageState, whose only field is an int id, through Parcel, JSON, clone,
 * equality and hash. Every operation reads or writes id alone, so two states with the same id are
 * interchangeable here.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.ContentCardPageState

class ContentCardPageStateObjectMap : ObjectMap<ContentCardPageState> {
    /**
     * Returns null where other maps return a list of field names.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -2133280414
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ContentCardPageState>(size)
    }

    override fun create(): ContentCardPageState {
        return ContentCardPageState()
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as ContentCardPageState
        // Hash and equality both depend on id alone. For id = 7, the hash is 38.
        return 31 + obj.id
    }

    override fun equals(lval: BaseValue, rval: Any): Boolean {
        lval as ContentCardPageState
        rval as ContentCardPageState
        return lval.id == rval.id
    }

    override fun write(obj: Any?, parcel: Parcel) {
        obj as ContentCardPageState
        parcel.writeInt(obj.id)
    }

    override fun read(obj: Any?, parcel: Parcel) {
        obj as ContentCardPageState
        // The single int read here is the one int that write stores.
        obj.id = parcel.readInt()
    }

    override fun read(key: String, obj: Any?, parser: JsonParser, rootNode: JsonNode): Boolean {
        obj as ContentCardPageState
        return when (key) {
            "id" -> {
                obj.id = JacksonJsoner.tryParseInteger(parser)
                true
            }

            else -> {
                // Any key other than id is left unread and reported as false.
                false
            }
        }
    }

    override fun clone(obj: Any?): Any {
        obj as ContentCardPageState
        val clone = ContentCardPageState()
        clone.id = obj.id
        return clone
    }
}
