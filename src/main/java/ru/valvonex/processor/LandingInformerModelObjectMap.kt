/*
 * Maps LandingInformerModel objects, each holding the three string fields color, hru and text, to
 * and from a Parcel and a streamed JSON parser. It also supplies copy, equality, hashing and
 * creation for the same fields. Parcel reading and writing use the same fixed order of three
 * strings, which is what lets read restore what write produced.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.LandingInformerModel

@StabilityInferred(parameters = 0)
class LandingInformerModelObjectMap : ObjectMap<LandingInformerModel> {
    /**
     * Must stay in step with write: three strings in the order color, hru, text.
     */
    override fun read(`object`: Any?, parcel: Parcel) {
        val model = `object` as LandingInformerModel
        model.color = parcel.readString()
        model.hru = parcel.readString()
        model.text = parcel.readString()
    }

    /**
     * Recognised keys match the property names exactly. Any other name returns false and leaves
     * the model as it was.
     */
    override fun read(fieldName: String, `object`: Any?, parser: JsonParser, node: JsonNode): Boolean {
        val model = `object` as LandingInformerModel
        when (fieldName) {
            "color" -> {
                model.color = parser.getValueAsString()
                return true
            }
            "hru" -> {
                model.hru = parser.getValueAsString()
                return true
            }
            "text" -> {
                model.text = parser.getValueAsString()
                return true
            }
        }
        return false
    }

    /**
     * All three fields are strings, which are immutable, so assigning them directly gives the copy
     * equal values without sharing mutable state.
     */
    override fun clone(source: Any?): Any? {
        val src = source as LandingInformerModel
        val dst = LandingInformerModel()
        dst.color = src.color
        dst.hru = src.hru
        dst.text = src.text
        return dst
    }

    override fun create(): LandingInformerModel {
        return LandingInformerModel()
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<LandingInformerModel>(length)
    }

    override fun equals(r: BaseValue, l: Any?): Boolean {
        val rv = r as LandingInformerModel
        val lv = l as LandingInformerModel
        return (Objects.equals(rv.color, lv.color) && Objects.equals(rv.hru, lv.hru) && Objects.equals(rv.text, lv.text))
    }

    override fun getCurrentVersion(): Int {
        return -1764861954
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(`object`: BaseValue): Int {
        val model = `object` as LandingInformerModel
        // Each field is added and the running total multiplied by 31, except after the last field.
        // With all fields null the steps give 961, then 29791, and the result stays 29791.
        var hash = 31
        hash = (hash + Objects.hashCode(model.color)) * 31
        hash = (hash + Objects.hashCode(model.hru)) * 31
        hash += Objects.hashCode(model.text)
        return hash
    }

    override fun write(`object`: Any?, parcel: Parcel) {
        val model = `object` as LandingInformerModel
        parcel.writeString(model.color)
        parcel.writeString(model.hru)
        parcel.writeString(model.text)
    }
}
