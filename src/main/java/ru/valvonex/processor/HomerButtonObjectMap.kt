/*
 * Converts HomerButton to and from a binary Parcel and JSON, and gives the mapping layer create,
 * copy, equality, hash and array operations through ObjectMap. Its six fields are action,
 * captions, disabled, groot_params, product_id and type; the parcel read and write visit them in
 * that order, and must stay in step.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.homer.ButtonAction
import ru.valvonex.models.kotlinmodels.homer.ButtonCaptions
import ru.valvonex.models.kotlinmodels.homer.ButtonGrootParams
import ru.valvonex.models.kotlinmodels.homer.HomerButton

class HomerButtonObjectMap : ObjectMap<HomerButton> {
    override fun getCurrentVersion(): Int {
        return -414213684
    }

    /**
     * Three nested objects, then a boolean, another object and two strings; the same sequence
     * write emits.
     */
    override fun read(_basevalue: Any, parcel: Parcel) {
        val obj = _basevalue as HomerButton
        obj.action = Serializer.read(parcel, ButtonAction::class.java) as ButtonAction?
        obj.captions = Serializer.read(parcel, ButtonCaptions::class.java) as ButtonCaptions?
        obj.disabled = parcel.readBoolean()
        obj.groot_params = Serializer.read(parcel, ButtonGrootParams::class.java) as ButtonGrootParams?
        obj.product_id = parcel.readString()
        obj.type = parcel.readString()
    }

    /**
     * JSON keys are matched exactly, underscores included, so "productId" would not match and
     * returns false.
     */
    override fun read(_map: String, _basevalue: Any, parser: JsonParser, currentToken: JsonNode): Boolean {
        val obj = _basevalue as HomerButton
        when (_map) {
            "action" -> {
                obj.action = JacksonJsoner.readObject(parser, currentToken, ButtonAction::class.java) as ButtonAction?
                return true
            }
            "captions" -> {
                obj.captions = JacksonJsoner.readObject(parser, currentToken, ButtonCaptions::class.java) as ButtonCaptions?
                return true
            }
            "disabled" -> {
                obj.disabled = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "groot_params" -> {
                obj.groot_params = JacksonJsoner.readObject(parser, currentToken, ButtonGrootParams::class.java) as ButtonGrootParams?
                return true
            }
            "product_id" -> {
                obj.product_id = parser.getValueAsString()
                return true
            }
            "type" -> {
                obj.type = parser.getValueAsString()
                return true
            }
        }
        return false
    }

    override fun write(_basevalue: Any, parcel: Parcel) {
        val obj = _basevalue as HomerButton
        Serializer.write(parcel, obj.action, ButtonAction::class.java)
        Serializer.write(parcel, obj.captions, ButtonCaptions::class.java)
        parcel.writeBoolean(obj.disabled)
        Serializer.write(parcel, obj.groot_params, ButtonGrootParams::class.java)
        parcel.writeString(obj.product_id)
        parcel.writeString(obj.type)
    }

    override fun create(): Any {
        return HomerButton()
    }

    /**
     * Nested action, captions and groot_params go through Copier; disabled and both strings are
     * assigned directly.
     */
    override fun clone(_basevalue: Any): Any {
        val obj = _basevalue as HomerButton
        val copy = HomerButton()
        copy.action = Copier.cloneObject(ButtonAction::class.java, obj.action) as ButtonAction?
        copy.captions = Copier.cloneObject(ButtonCaptions::class.java, obj.captions) as ButtonCaptions?
        copy.disabled = obj.disabled
        copy.groot_params = Copier.cloneObject(ButtonGrootParams::class.java, obj.groot_params) as ButtonGrootParams?
        copy.product_id = obj.product_id
        copy.type = obj.type
        return copy
    }

    /**
     * Kotlin == is null-safe and calls each nested type's equals, so two null fields count as
     * equal.
     */
    override fun equals(_obja: BaseValue?, _objb: Any?): Boolean {
        val obja = _obja as HomerButton
        val objb = _objb as HomerButton
        return obja.action == objb.action
               && obja.captions == objb.captions
               && obja.disabled == objb.disabled
               && obja.groot_params == objb.groot_params
               && obja.product_id == objb.product_id
               && obja.type == objb.type
    }

    /**
     * With every object and string null and disabled false the result goes 1, 31, 961, 31028,
     * 961868, 29817908, 924355148, which stays within Int range.
     */
    override fun hashCode(_basevalue: BaseValue?): Int {
        val obj = _basevalue as HomerButton
        var result = 1
        result = 31 * result + (Objects.hashCode(obj.action))
        result = 31 * result + (Objects.hashCode(obj.captions))
        result = 31 * result + (if (obj.disabled) 1231 else 1237)
        result = 31 * result + (Objects.hashCode(obj.groot_params))
        result = 31 * result + (Objects.hashCode(obj.product_id))
        result = 31 * result + (Objects.hashCode(obj.type))
        return result
    }

    /**
     * Array is typed HomerButton, so storing another type throws ArrayStoreException; a negative
     * size throws NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<HomerButton>(size) as Array<Any?>
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}
