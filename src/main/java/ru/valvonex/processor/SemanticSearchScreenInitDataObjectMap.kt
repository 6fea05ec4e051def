/*
 * Converts SemanticSearchScreenInitData to and from a positional Parcel stream and JSON, and gives
 * it copy, equality and hash operations. write and read(to, parcel) must keep the same field
 * order: two booleans, then two strings. The parcel carries no names, so position alone decides
 * which value goes where. The JSON read fills one named field per call on an instance that already
 * exists, such as one from create. equals and hashCode use the same four fields, so values that
 * compare equal also hash equal.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.SemanticSearchScreenInitData

class SemanticSearchScreenInitDataObjectMap : ObjectMap<SemanticSearchScreenInitData> {
    
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SemanticSearchScreenInitData>(size)
    }
    
    override fun create(): Any {
        return SemanticSearchScreenInitData()
    }
    
    /**
     * Reads by position only, in the exact order write emits. If a field is added, removed or
     * moved here without the same change in write, every later value is shifted.
     */
    override fun read(to: Any, parcel: Parcel) {
        val m = to as SemanticSearchScreenInitData
        m.hideNavigation = parcel.readBoolean()
        m.isPopup = parcel.readBoolean()
        m.semanticName = parcel.readString()
        m.semanticQuery = parcel.readString()
    }
    
    /**
     * Sets one recognised field and returns true. Any other name returns false and leaves the
     * instance as it was. String fields use Jackson's valueAsString, which gives null for a JSON
     * null, object or array.
     */
    override fun read(fieldName: String, to: Any, parser: JsonParser, node: JsonNode): Boolean {
        val m = to as SemanticSearchScreenInitData
        when (fieldName) {
            "hideNavigation" -> {
                m.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isPopup" -> {
                m.isPopup = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "semanticName" -> {
                m.semanticName = parser.valueAsString
                return true
            }
            "semanticQuery" -> {
                m.semanticQuery = parser.valueAsString
                return true
            }
        }
        return false
    }
    
    override fun hashCode(v: BaseValue): Int {
        val value = v as SemanticSearchScreenInitData
        var res = 1
        // 1231 and 1237 are the values java.lang.Boolean.hashCode gives for true and false. With
        // both flags false and both strings null, the result is ((31+1237)*31+1237)*31*31 =
        // 38963745.
        res = res * 31 + (if (value.hideNavigation) 1231 else 1237)
        res = res * 31 + (if (value.isPopup) 1231 else 1237)
        res = res * 31 + (if (value.semanticName == null) 0 else value.semanticName.hashCode())
        res = res * 31 + (if (value.semanticQuery == null) 0 else value.semanticQuery.hashCode())
        return res
    }
    override fun equals(v1: BaseValue?, v2: Any?): Boolean {
        val value1 = v1 as SemanticSearchScreenInitData
        val value2 = v2 as SemanticSearchScreenInitData
        return value1.hideNavigation == value2.hideNavigation
        && value1.isPopup == value2.isPopup
        && Objects.equals(value1.semanticName, value2.semanticName)
        && Objects.equals(value1.semanticQuery, value2.semanticQuery)
    }
    
    /**
     * Every field is copied by reference into a new instance, so the clone always compares equal
     * to its source under equals above.
     */
    override fun clone(from: Any): Any {
        val fromQuestion = from as SemanticSearchScreenInitData
        val to = SemanticSearchScreenInitData()
        to.hideNavigation = fromQuestion.hideNavigation
        to.isPopup = fromQuestion.isPopup
        to.semanticName = fromQuestion.semanticName
        to.semanticQuery = fromQuestion.semanticQuery
        return to
    }
    
    override fun write(from: Any, parcel: Parcel) {
        val m = from as SemanticSearchScreenInitData
        parcel.writeBoolean(m.hideNavigation)
        parcel.writeBoolean(m.isPopup)
        parcel.writeString(m.semanticName)
        parcel.writeString(m.semanticQuery)
    }
    
    override fun getFieldsParameter(): String? {
        return null
    }
    override fun getCurrentVersion(): Int {
        return -820209174
    }
}
