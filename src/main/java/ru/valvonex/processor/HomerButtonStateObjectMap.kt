/*
 * Converts HomerButtonState to and from a binary Parcel and JSON, and supplies create, copy,
 * equality, hash and array operations through ObjectMap. The three fields btnState, description
 * and informer are written and read in that order, so both parcel methods must change together.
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
import ru.valvonex.models.screen.state.contentcard.ButtonItemState
import ru.valvonex.models.screen.state.contentcard.InformerItemStateV2
import ru.valvonex.models.screen.state.livestream.HomerButtonState

class HomerButtonStateObjectMap : ObjectMap<HomerButtonState> {
    override fun getCurrentVersion(): Int {
        return -328728618
    }

    /**
     * Mirror of write: button state object, description string, informer object.
     */
    override fun read(_basevalue: Any, parcel: Parcel) {
        val obj = _basevalue as HomerButtonState
        obj.btnState = Serializer.read(parcel, ButtonItemState::class.java) as ButtonItemState?
        obj.description = parcel.readString()
        obj.informer = Serializer.read(parcel, InformerItemStateV2::class.java) as InformerItemStateV2?
    }

    /**
     * Sets the field named by the key and returns true; any other key returns false and leaves the
     * object unchanged.
     */
    override fun read(_map: String, _basevalue: Any, parser: JsonParser, currentToken: JsonNode): Boolean {
        val obj = _basevalue as HomerButtonState
        when (_map) {
            "btnState" -> {
                obj.btnState = JacksonJsoner.readObject(parser, currentToken, ButtonItemState::class.java) as ButtonItemState?
                return true
            }
            "description" -> {
                obj.description = parser.getValueAsString()
                return true
            }
            "informer" -> {
                obj.informer = JacksonJsoner.readObject(parser, currentToken, InformerItemStateV2::class.java) as InformerItemStateV2?
                return true
            }
        }
        return false
    }

    override fun write(_basevalue: Any, parcel: Parcel) {
        val obj = _basevalue as HomerButtonState
        Serializer.write(parcel, obj.btnState, ButtonItemState::class.java)
        parcel.writeString(obj.description)
        Serializer.write(parcel, obj.informer, InformerItemStateV2::class.java)
    }

    override fun create(): Any {
        return HomerButtonState()
    }

    /**
     * btnState and informer go through Copier; description, a string, is assigned directly.
     */
    override fun clone(_basevalue: Any): Any {
        val obj = _basevalue as HomerButtonState
        val copy = HomerButtonState()
        copy.btnState = Copier.cloneObject(ButtonItemState::class.java, obj.btnState) as ButtonItemState?
        copy.description = obj.description
        copy.informer = Copier.cloneObject(InformerItemStateV2::class.java, obj.informer) as InformerItemStateV2?
        return copy
    }

    /**
     * Unchecked casts mean a null or another type throws instead of returning false; null fields
     * compare equal to null.
     */
    override fun equals(_obja: BaseValue?, _objb: Any?): Boolean {
        val obja = _obja as HomerButtonState
        val objb = _objb as HomerButtonState
        return obja.btnState == objb.btnState
               && obja.description == objb.description
               && obja.informer == objb.informer
    }

    /**
     * With all three fields null every step adds 0, so the result goes 1, 31, 961, 29791.
     */
    override fun hashCode(_basevalue: BaseValue?): Int {
        val obj = _basevalue as HomerButtonState
        var result = 1
        result = 31 * result + (Objects.hashCode(obj.btnState))
        result = 31 * result + (Objects.hashCode(obj.description))
        result = 31 * result + (Objects.hashCode(obj.informer))
        return result
    }

    /**
     * Yields size nulls typed as HomerButtonState; size 0 gives an empty array.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<HomerButtonState>(size) as Array<Any?>
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}
