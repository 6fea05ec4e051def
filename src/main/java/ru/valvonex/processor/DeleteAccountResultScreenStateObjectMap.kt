/*
 * Maps DeleteAccountResultScreenState, four caption strings plus a type, between JSON, a Parcel
 * and in-memory copies, with matching equality and hashing. Its type field uses the
 * DeleteAccountResultInitData.Type enum, so the enum is read and written exactly as in
 * DeleteAccountResultInitDataObjectMap. Every member casts its Any or BaseValue argument to the
 * state class, and the parcel pair depends on write and read visiting the five fields in the same
 * order.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.initdata.DeleteAccountResultInitData
import ru.valvonex.models.screen.state.DeleteAccountResultScreenState

@StabilityInferred(parameters = 0)
class DeleteAccountResultScreenStateObjectMap : ObjectMap<DeleteAccountResultScreenState> {
    override fun read(
        field: String,
        value: Any,
        parser: JsonParser,
        node: JsonNode?
    ): Boolean {
        value as DeleteAccountResultScreenState
        when (field) {
            "otherButtonCaption" -> {
                // Jackson's getValueAsString returns text for scalar tokens and null for a JSON
                // null, so each caption may end up null.
                value.otherButtonCaption = parser.valueAsString
                return true
            }
            "primaryButtonCaption" -> {
                value.primaryButtonCaption = parser.valueAsString
                return true
            }
            "subtitle" -> {
                value.subtitle = parser.valueAsString
                return true
            }
            "title" -> {
                value.title = parser.valueAsString
                return true
            }
            "type" -> {
                // The screen state reuses the init data's Type enum rather than one of its own.
                value.type = JacksonJsoner.readEnum(
                        DeleteAccountResultInitData.Type::class.java,
                        parser.valueAsString
                    )
                return true
            }
            else -> {
                // Unknown names return false without touching the value.
                return false
            }
        }
    }

    override fun write(value: Any, parcel: Parcel) {
        value as DeleteAccountResultScreenState
        // Field order must stay identical to read below: otherButtonCaption, primaryButtonCaption,
        // subtitle, title, then type.
        parcel.writeString(value.otherButtonCaption)
        parcel.writeString(value.primaryButtonCaption)
        parcel.writeString(value.subtitle)
        parcel.writeString(value.title)
        Serializer.writeEnum(parcel, value.type)
    }

    override fun read(value: Any, parcel: Parcel) {
        value as DeleteAccountResultScreenState
        value.otherButtonCaption = parcel.readString()
        value.primaryButtonCaption = parcel.readString()
        value.subtitle = parcel.readString()
        value.title = parcel.readString()
        value.type = Serializer.readEnum(
                parcel,
                DeleteAccountResultInitData.Type::class.java
            )
    }

    override fun getCurrentVersion(): Int {
        return 1078898568
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): DeleteAccountResultScreenState {
        return DeleteAccountResultScreenState()
    }

    override fun clone(value: Any): DeleteAccountResultScreenState {
        value as DeleteAccountResultScreenState
        val cloned = DeleteAccountResultScreenState()
        // Strings and enum constants are immutable, so copying references yields an independent
        // clone.
        cloned.otherButtonCaption = value.otherButtonCaption
        cloned.primaryButtonCaption = value.primaryButtonCaption
        cloned.subtitle = value.subtitle
        cloned.title = value.title
        cloned.type = value.type
        return cloned
    }

    override fun equals(
        v1: BaseValue,
        v2: Any
    ): Boolean {
        v1 as DeleteAccountResultScreenState
        v2 as DeleteAccountResultScreenState
        // Each check stops at the first differing field; a null caption compares equal only to
        // null.
        if (!Objects.equals(v1.otherButtonCaption, v2.otherButtonCaption)) return false
        if (!Objects.equals(
                v1.primaryButtonCaption,
                v2.primaryButtonCaption
            )
        ) return false
        if (!Objects.equals(v1.subtitle, v2.subtitle)) return false
        if (!Objects.equals(v1.title, v2.title)) return false
        if (!Objects.equals(v1.type, v2.type)) return false
        return true
    }

    override fun hashCode(value: BaseValue): Int {
        value as DeleteAccountResultScreenState
        var hash = 1
        // Fold over the five fields in write order; with every field null each step adds 0, so the
        // result is 31^5 = 28629151.
        hash = 31 * hash + Objects.hashCode(value.otherButtonCaption)
        hash = 31 * hash + Objects.hashCode(value.primaryButtonCaption)
        hash = 31 * hash + Objects.hashCode(value.subtitle)
        hash = 31 * hash + Objects.hashCode(value.title)
        hash = 31 * hash + Objects.hashCode(value.type)
        return hash
    }

    override fun createArray(size: Int): Array<out Any?> {
        // Array of the given length with every slot null, typed to the state class.
        return arrayOfNulls<DeleteAccountResultScreenState>(size)
    }
}
