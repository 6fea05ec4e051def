/*
 * Converts SendSubscriptionInvitationResultScreenState to and from a Parcel and JSON. The state
 * holds four strings and a type enum declared on SendSubscriptionInvitationResultInitData. The
 * parcel form is positional: four strings in alphabetical field order, then the enum, and read
 * must consume exactly what write produced. The JSON form sets one named field per call. clone,
 * equals and hashCode each cover all five fields, so a clone compares and hashes the same as its
 * source.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.SendSubscriptionInvitationResultInitData
import ru.valvonex.models.screen.state.SendSubscriptionInvitationResultScreenState

class SendSubscriptionInvitationResultScreenStateObjectMap : ObjectMap<SendSubscriptionInvitationResultScreenState> {
    
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SendSubscriptionInvitationResultScreenState>(size)
    }
    
    override fun create(): Any {
        return SendSubscriptionInvitationResultScreenState()
    }
    
    override fun read(to: Any, parcel: Parcel) {
        val m = to as SendSubscriptionInvitationResultScreenState
        m.buttonTitle = parcel.readString()
        m.subtitle = parcel.readString()
        m.text = parcel.readString()
        m.title = parcel.readString()
        // The enum is read through Serializer with its class, as the counterpart of
        // Serializer.writeEnum in write. It comes last, so any change to the strings before it
        // moves where it is read from.
        m.type = Serializer.readEnum(parcel, SendSubscriptionInvitationResultInitData.Type::class.java)
    }
    
    /**
     * Returns true once a listed field is set, and false for any other name, leaving the instance
     * unchanged.
     */
    override fun read(fieldName: String, to: Any, parser: JsonParser, node: JsonNode): Boolean {
        val m = to as SendSubscriptionInvitationResultScreenState
        when (fieldName) {
            "buttonTitle" -> {
                m.buttonTitle = parser.valueAsString
                return true
            }
            "subtitle" -> {
                m.subtitle = parser.valueAsString
                return true
            }
            "text" -> {
                m.text = parser.valueAsString
                return true
            }
            "title" -> {
                m.title = parser.valueAsString
                return true
            }
            "type" -> {
                // The enum is looked up from the field's string value by JacksonJsoner.readEnum
                // with the enum class, while the parcel path uses Serializer instead.
                m.type = JacksonJsoner.readEnum(SendSubscriptionInvitationResultInitData.Type::class.java, parser.valueAsString)
                return true
            }
        }
        return false
    }
    
    override fun hashCode(v: BaseValue): Int {
        val value = v as SendSubscriptionInvitationResultScreenState
        var res = 1
        res = res * 31 + (if (value.buttonTitle == null) 0 else value.buttonTitle.hashCode())
        res = res * 31 + (if (value.subtitle == null) 0 else value.subtitle.hashCode())
        res = res * 31 + (if (value.text == null) 0 else value.text.hashCode())
        res = res * 31 + (if (value.title == null) 0 else value.title.hashCode())
        // A null type adds 0, so a state with every field null hashes to 31^5 = 28629151.
        // Otherwise the enum constant's own hashCode is added.
        res = res * 31 + (if (value.type == null) 0 else value.type.hashCode())
        return res
    }
    override fun equals(v1: BaseValue?, v2: Any?): Boolean {
        val value1 = v1 as SendSubscriptionInvitationResultScreenState
        val value2 = v2 as SendSubscriptionInvitationResultScreenState
        return Objects.equals(value1.buttonTitle, value2.buttonTitle)
        && Objects.equals(value1.subtitle, value2.subtitle)
        && Objects.equals(value1.text, value2.text)
        && Objects.equals(value1.title, value2.title)
        && Objects.equals(value1.type, value2.type)
    }
    
    /**
     * All five fields are copied by reference into a new instance, so clone(x) always compares
     * equal to x under equals.
     */
    override fun clone(from: Any): Any {
        val fromQuestion = from as SendSubscriptionInvitationResultScreenState
        val to = SendSubscriptionInvitationResultScreenState()
        to.buttonTitle = fromQuestion.buttonTitle
        to.subtitle = fromQuestion.subtitle
        to.text = fromQuestion.text
        to.title = fromQuestion.title
        to.type = fromQuestion.type
        return to
    }
    
    override fun write(from: Any, parcel: Parcel) {
        val m = from as SendSubscriptionInvitationResultScreenState
        parcel.writeString(m.buttonTitle)
        parcel.writeString(m.subtitle)
        parcel.writeString(m.text)
        parcel.writeString(m.title)
        Serializer.writeEnum(parcel, m.type)
    }
    
    override fun getFieldsParameter(): String? {
        return null
    }
    override fun getCurrentVersion(): Int {
        return 297600570
    }
}
