/*
 * Converts SessionDiedState, four string fields, to and from a Parcel and JSON, and copies,
 * compares and hashes it over all four. The parcel layout is the alphabetical field order used by
 * write and replayed by read(to, parcel). JSON input sets one named field per call.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SessionDiedState

class SessionDiedStateObjectMap : ObjectMap<SessionDiedState> {
    
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SessionDiedState>(size)
    }
    
    override fun create(): Any {
        return SessionDiedState()
    }
    
    /**
     * The parcel holds no field names, so the order alone decides which string lands in which
     * field. This order must match write.
     */
    override fun read(to: Any, parcel: Parcel) {
        val m = to as SessionDiedState
        m.otherButtonText = parcel.readString()
        m.primaryButtonText = parcel.readString()
        m.subtitle = parcel.readString()
        m.title = parcel.readString()
    }
    
    /**
     * Returns true after setting a recognised field, and false otherwise with no change to the
     * instance. A JSON null, object or array gives a null string through valueAsString.
     */
    override fun read(fieldName: String, to: Any, parser: JsonParser, node: JsonNode): Boolean {
        val m = to as SessionDiedState
        when (fieldName) {
            "otherButtonText" -> {
                m.otherButtonText = parser.valueAsString
                return true
            }
            "primaryButtonText" -> {
                m.primaryButtonText = parser.valueAsString
                return true
            }
            "subtitle" -> {
                m.subtitle = parser.valueAsString
                return true
            }
            "title" -> {
                m.title = parser.valueAsString
                return true
            }
        }
        return false
    }
    
    override fun hashCode(v: BaseValue): Int {
        val value = v as SessionDiedState
        var res = 1
        // Each null field adds 0, so a state with all four fields null hashes to 31^4 = 923521.
        // This matches equals, which compares the same four fields with Objects.equals.
        res = res * 31 + (if (value.otherButtonText == null) 0 else value.otherButtonText.hashCode())
        res = res * 31 + (if (value.primaryButtonText == null) 0 else value.primaryButtonText.hashCode())
        res = res * 31 + (if (value.subtitle == null) 0 else value.subtitle.hashCode())
        res = res * 31 + (if (value.title == null) 0 else value.title.hashCode())
        return res
    }
    override fun equals(v1: BaseValue?, v2: Any?): Boolean {
        val value1 = v1 as SessionDiedState
        val value2 = v2 as SessionDiedState
        return Objects.equals(value1.otherButtonText, value2.otherButtonText)
        && Objects.equals(value1.primaryButtonText, value2.primaryButtonText)
        && Objects.equals(value1.subtitle, value2.subtitle)
        && Objects.equals(value1.title, value2.title)
    }
    
    /**
     * Makes a new instance holding the same four string references. Reassigning a field on one
     * copy later leaves the other unchanged.
     */
    override fun clone(from: Any): Any {
        val fromQuestion = from as SessionDiedState
        val to = SessionDiedState()
        to.otherButtonText = fromQuestion.otherButtonText
        to.primaryButtonText = fromQuestion.primaryButtonText
        to.subtitle = fromQuestion.subtitle
        to.title = fromQuestion.title
        return to
    }
    
    override fun write(from: Any, parcel: Parcel) {
        val m = from as SessionDiedState
        parcel.writeString(m.otherButtonText)
        parcel.writeString(m.primaryButtonText)
        parcel.writeString(m.subtitle)
        parcel.writeString(m.title)
    }
    
    override fun getFieldsParameter(): String? {
        return null
    }
    override fun getCurrentVersion(): Int {
        return 1473595660
    }
}
