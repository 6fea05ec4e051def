/*
 * Converts UpsaleResultState, five fields holding a title, a subtitle, two button captions and a
 * result type, to and from a Parcel and JSON. It also supplies cloning, equality and hashing for
 * those five fields. write and the parcel read go through otherButtonCaption,
 * primaryButtonCaption, subtitle, title and type in that order, so the two methods must be changed
 * together. The type field uses the UpsaleResultInitData.Type enum, and both reads name that
 * class.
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
import ru.valvonex.models.screen.initdata.UpsaleResultInitData
import ru.valvonex.models.screen.state.upsale.UpsaleResultState

/**
 * Holds no state. Each method casts its argument to UpsaleResultState and throws
 * ClassCastException for any other type.
 */
@StabilityInferred(parameters = 0)
class UpsaleResultStateObjectMap : ObjectMap<UpsaleResultState> {
    /**
     * Fills an instance from create() by reading the four strings and then the enum, in the same
     * order write emits them.
     */
    override fun read(o: Any, parcel: Parcel) {
        val upsaleResultState = o as UpsaleResultState
        upsaleResultState.otherButtonCaption = parcel.readString()
        upsaleResultState.primaryButtonCaption = parcel.readString()
        upsaleResultState.subtitle = parcel.readString()
        upsaleResultState.title = parcel.readString()
        upsaleResultState.type =
            Serializer.readEnum(parcel, UpsaleResultInitData.Type::class.java)
    }

    /**
     * Sets the field named by key s from the parser's current value and returns true. Any key
     * other than the five listed returns false and changes nothing.
     */
    override fun read(s: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        val upsaleResultState = o as UpsaleResultState
        when (s) {
            "subtitle" -> {
                upsaleResultState.subtitle = parser.valueAsString
                return true
            }

            "primaryButtonCaption" -> {
                upsaleResultState.primaryButtonCaption = parser.valueAsString
                return true
            }

            "type" -> {
                // The type value is read as a string and looked up in UpsaleResultInitData.Type.
                upsaleResultState.type = JacksonJsoner.readEnum(
                    UpsaleResultInitData.Type::class.java,
                    parser.valueAsString
                )
                return true
            }

            "title" -> {
                upsaleResultState.title = parser.valueAsString
                return true
            }

            "otherButtonCaption" -> {
                upsaleResultState.otherButtonCaption = parser.valueAsString
                return true
            }

            else -> {}
        }
        return false
    }

    /**
     * Every field is a String or an enum, so all five are assigned directly and the copy shares
     * those references. No Copier call is needed.
     */
    override fun clone(o: Any): Any {
        val upsaleResultState = o as UpsaleResultState
        val upsaleResultState1 = UpsaleResultState()
        upsaleResultState1.otherButtonCaption = upsaleResultState.otherButtonCaption
        upsaleResultState1.primaryButtonCaption = upsaleResultState.primaryButtonCaption
        upsaleResultState1.subtitle = upsaleResultState.subtitle
        upsaleResultState1.title = upsaleResultState.title
        upsaleResultState1.type = upsaleResultState.type
        return upsaleResultState1
    }

    override fun create(): Any {
        return UpsaleResultState()
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<UpsaleResultState>(i) as Array<Any?>
    }

    /**
     * Compares all five fields with Objects.equals, so two null fields count as equal.
     */
    override fun equals(baseValue: BaseValue, o: Any): Boolean {
        val upsaleResultState = baseValue as UpsaleResultState
        val upsaleResultState1 = o as UpsaleResultState
        return Objects.equals(
            upsaleResultState.otherButtonCaption,
            upsaleResultState1.otherButtonCaption
        ) && Objects.equals(
            upsaleResultState.primaryButtonCaption,
            upsaleResultState1.primaryButtonCaption
        ) && Objects.equals(
            upsaleResultState.subtitle,
            upsaleResultState1.subtitle
        ) && Objects.equals(
            upsaleResultState.title,
            upsaleResultState1.title
        ) && Objects.equals(
            upsaleResultState.type,
            upsaleResultState1.type
        )
    }

    override fun getCurrentVersion(): Int {
        return -193634794
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Starts at 31 and, for each field, multiplies by 31 and adds the field's hash, with null
     * adding 0. An object with all five fields null hashes to 31^5 = 28629151.
     */
    override fun hashCode(baseValue: BaseValue): Int {
        val upsaleResultState = baseValue as UpsaleResultState
        return ((((31 + Objects.hashCode(
            upsaleResultState.otherButtonCaption
        )) * 31 + Objects.hashCode(
            upsaleResultState.primaryButtonCaption
        )) * 31 + Objects.hashCode(
            upsaleResultState.subtitle
        )) * 31 + Objects.hashCode(
            upsaleResultState.title
        )) * 31 + Objects.hashCode(
            upsaleResultState.type
        )
    }

    /**
     * Writes the four strings and then the enum, in the order read(o, parcel) expects.
     */
    override fun write(o: Any, parcel: Parcel) {
        val upsaleResultState = o as UpsaleResultState
        parcel.writeString(upsaleResultState.otherButtonCaption)
        parcel.writeString(upsaleResultState.primaryButtonCaption)
        parcel.writeString(upsaleResultState.subtitle)
        parcel.writeString(upsaleResultState.title)
        Serializer.writeEnum(parcel, upsaleResultState.type)
    }
}
