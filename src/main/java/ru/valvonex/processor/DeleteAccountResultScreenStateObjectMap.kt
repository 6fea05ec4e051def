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

/**
 * Maps DeleteAccountResultScreenState: four captions or texts and a type that reuses
 * DeleteAccountResultInitData.Type.
 */
@StabilityInferred(parameters = 0)
class DeleteAccountResultScreenStateObjectMap : ObjectMap<DeleteAccountResultScreenState> {
    override fun read(
        field: String,
        value: Any,
        parser: JsonParser,
        node: JsonNode?
    ): Boolean {
        value as DeleteAccountResultScreenState
        // Jackson's valueAsString gives null for a JSON null and the text form for numbers or
        // booleans, so a non-string value still lands in the String fields.
        when (field) {
            "otherButtonCaption" -> {
                value.setOtherButtonCaption(parser.valueAsString)
                return true
            }
            "primaryButtonCaption" -> {
                value.setPrimaryButtonCaption(parser.valueAsString)
                return true
            }
            "subtitle" -> {
                value.setSubtitle(parser.valueAsString)
                return true
            }
            "title" -> {
                value.setTitle(parser.valueAsString)
                return true
            }
            "type" -> {
                value.setType(
                    JacksonJsoner.readEnum(
                        DeleteAccountResultInitData.Type::class.java,
                        parser.valueAsString
                    )
                )
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * The parcel carries five values by position only: otherButtonCaption, primaryButtonCaption,
     * subtitle, title, type. Read below must consume them in exactly this order. Swapping two
     * writeString calls would silently swap the captions, since they share a type.
     */
    override fun write(value: Any, parcel: Parcel) {
        value as DeleteAccountResultScreenState
        parcel.writeString(value.getOtherButtonCaption())
        parcel.writeString(value.getPrimaryButtonCaption())
        parcel.writeString(value.getSubtitle())
        parcel.writeString(value.getTitle())
        Serializer.writeEnum(parcel, value.getType())
    }

    override fun read(value: Any, parcel: Parcel) {
        value as DeleteAccountResultScreenState
        value.setOtherButtonCaption(parcel.readString())
        value.setPrimaryButtonCaption(parcel.readString())
        value.setSubtitle(parcel.readString())
        value.setTitle(parcel.readString())
        value.setType(
            Serializer.readEnum(
                parcel,
                DeleteAccountResultInitData.Type::class.java
            )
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
        // A field-by-field reference copy is enough, because every field is a String or an enum
        // and neither can be changed in place.
        val cloned = DeleteAccountResultScreenState()
        cloned.setOtherButtonCaption(value.getOtherButtonCaption())
        cloned.setPrimaryButtonCaption(value.getPrimaryButtonCaption())
        cloned.setSubtitle(value.getSubtitle())
        cloned.setTitle(value.getTitle())
        cloned.setType(value.getType())
        return cloned
    }

    override fun equals(
        v1: BaseValue,
        v2: Any
    ): Boolean {
        v1 as DeleteAccountResultScreenState
        v2 as DeleteAccountResultScreenState
        // Null fields compare equal to null, so a partly filled state can still equal another.
        if (!Objects.equals(v1.getOtherButtonCaption(), v2.getOtherButtonCaption())) return false
        if (!Objects.equals(
                v1.getPrimaryButtonCaption(),
                v2.getPrimaryButtonCaption()
            )
        ) return false
        if (!Objects.equals(v1.getSubtitle(), v2.getSubtitle())) return false
        if (!Objects.equals(v1.getTitle(), v2.getTitle())) return false
        if (!Objects.equals(v1.getType(), v2.getType())) return false
        return true
    }

    override fun hashCode(value: BaseValue): Int {
        value as DeleteAccountResultScreenState
        var hash = 1
        // Same fields and order as equals. An all-null state with a null type hashes to 31^5 =
        // 28629151.
        hash = 31 * hash + Objects.hashCode(value.getOtherButtonCaption())
        hash = 31 * hash + Objects.hashCode(value.getPrimaryButtonCaption())
        hash = 31 * hash + Objects.hashCode(value.getSubtitle())
        hash = 31 * hash + Objects.hashCode(value.getTitle())
        hash = 31 * hash + Objects.hashCode(value.getType())
        return hash
    }

    override fun createArray(size: Int): Array<DeleteAccountResultScreenState?> {
        return arrayOfNulls(size)
    }
}
