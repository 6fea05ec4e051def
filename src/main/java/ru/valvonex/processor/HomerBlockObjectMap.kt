/*
 * Converts HomerBlock to and from a binary Parcel and JSON, and supplies creation, copying,
 * equality, hashing and array allocation through ObjectMap. The parcel methods handle buttons,
 * informer and position in one fixed order that both sides must keep.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.homer.HomerBlock
import ru.valvonex.models.kotlinmodels.homer.HomerButton
import ru.valvonex.models.kotlinmodels.homer.Informer

class HomerBlockObjectMap : ObjectMap<HomerBlock> {
    override fun getCurrentVersion(): Int {
        return -1813391617
    }

    /**
     * Order must match write: button array, informer object, position string.
     */
    override fun read(_basevalue: Any, parcel: Parcel) {
        val obj = _basevalue as HomerBlock
        obj.buttons = Serializer.readArray(parcel, HomerButton::class.java) as Array<HomerButton>?
        obj.informer = Serializer.read(parcel, Informer::class.java) as Informer?
        obj.position = parcel.readString()
    }

    override fun read(_map: String, _basevalue: Any, parser: JsonParser, currentToken: JsonNode): Boolean {
        val obj = _basevalue as HomerBlock
        when (_map) {
            "buttons" -> {
                obj.buttons = JacksonJsoner.readArray(parser, currentToken, HomerButton::class.java) as Array<HomerButton>?
                return true
            }
            "informer" -> {
                obj.informer = JacksonJsoner.readObject(parser, currentToken, Informer::class.java) as Informer?
                return true
            }
            "position" -> {
                // getValueAsString also turns numeric and boolean scalars into their text, and
                // yields null for a JSON null.
                obj.position = parser.getValueAsString()
                return true
            }
        }
        return false
    }

    override fun write(_basevalue: Any, parcel: Parcel) {
        val obj = _basevalue as HomerBlock
        Serializer.writeArray(parcel, obj.buttons, HomerButton::class.java)
        Serializer.write(parcel, obj.informer, Informer::class.java)
        parcel.writeString(obj.position)
    }

    override fun create(): Any {
        return HomerBlock()
    }

    /**
     * Returns a new HomerBlock; buttons and informer pass through Copier, while position is
     * assigned directly because strings are immutable.
     */
    override fun clone(_basevalue: Any): Any {
        val obj = _basevalue as HomerBlock
        val copy = HomerBlock()
        copy.buttons = Copier.cloneArray(obj.buttons, HomerButton::class.java) as Array<HomerButton>?
        copy.informer = Copier.cloneObject(Informer::class.java, obj.informer) as Informer?
        copy.position = obj.position
        return copy
    }

    override fun equals(_obja: BaseValue?, _objb: Any?): Boolean {
        val obja = _obja as HomerBlock
        val objb = _objb as HomerBlock
        return Arrays.equals(obja.buttons, objb.buttons)
               && obja.informer == objb.informer
               && obja.position == objb.position
    }

    /**
     * With every field null each step adds 0, so the result goes 1, 31, 961, 29791;
     * Arrays.hashCode depends on element order, so reordered buttons hash differently.
     */
    override fun hashCode(_basevalue: BaseValue?): Int {
        val obj = _basevalue as HomerBlock
        var result = 1
        result = 31 * result + (Arrays.hashCode(obj.buttons))
        result = 31 * result + (Objects.hashCode(obj.informer))
        result = 31 * result + (Objects.hashCode(obj.position))
        return result
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<HomerBlock>(size) as Array<Any?>
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}
