/*
 * Converts HistoryRecyclerState to and from a binary Parcel and JSON, and gives the mapping layer
 * the create, copy, equality, hash and array operations it calls through ObjectMap. The parcel
 * read and write both walk isLoaded, itemStates, motivationState and showStub in that same order,
 * so a change to one must be made to the other. The JSON read sets one field per call, while
 * clone, equals and hashCode cover all four fields.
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
import ru.valvonex.models.screen.state.HistoryItemState
import ru.valvonex.models.screen.state.HistoryRecyclerState
import ru.valvonex.models.screen.state.UserlistMotivationState

class HistoryRecyclerStateObjectMap : ObjectMap<HistoryRecyclerState> {
    override fun getCurrentVersion(): Int {
        return 793913552
    }

    /**
     * Reads a boolean, the item array, the motivation object and a boolean, in the order write
     * puts them; reordering only one side would shift every later field onto the wrong value.
     */
    override fun read(_basevalue: Any, parcel: Parcel) {
        val obj = _basevalue as HistoryRecyclerState
        obj.isLoaded = parcel.readBoolean()
        obj.itemStates = Serializer.readArray(parcel, HistoryItemState::class.java) as Array<HistoryItemState>?
        obj.motivationState = Serializer.read(parcel, UserlistMotivationState::class.java) as UserlistMotivationState?
        obj.showStub = parcel.readBoolean()
    }

    /**
     * Called once per JSON key with the parser on that key's value; returns true when the key
     * names one of the four fields and false for any other key, leaving the object untouched so
     * the caller decides what to do with it.
     */
    override fun read(_map: String, _basevalue: Any, parser: JsonParser, currentToken: JsonNode): Boolean {
        val obj = _basevalue as HistoryRecyclerState
        when (_map) {
            "itemStates" -> {
                obj.itemStates = JacksonJsoner.readArray(parser, currentToken, HistoryItemState::class.java) as Array<HistoryItemState>?
                return true
            }
            "isLoaded" -> {
                obj.isLoaded = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "motivationState" -> {
                obj.motivationState = JacksonJsoner.readObject(parser, currentToken, UserlistMotivationState::class.java) as UserlistMotivationState?
                return true
            }
            "showStub" -> {
                obj.showStub = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
        }
        return false
    }

    override fun write(_basevalue: Any, parcel: Parcel) {
        val obj = _basevalue as HistoryRecyclerState
        parcel.writeBoolean(obj.isLoaded)
        Serializer.writeArray(parcel, obj.itemStates, HistoryItemState::class.java)
        Serializer.write(parcel, obj.motivationState, UserlistMotivationState::class.java)
        parcel.writeBoolean(obj.showStub)
    }

    override fun create(): Any {
        return HistoryRecyclerState()
    }

    override fun clone(_basevalue: Any): Any {
        val obj = _basevalue as HistoryRecyclerState
        val copy = HistoryRecyclerState()
        copy.isLoaded = obj.isLoaded
        copy.itemStates = Copier.cloneArray(obj.itemStates, HistoryItemState::class.java) as Array<HistoryItemState>?
        copy.motivationState = Copier.cloneObject(UserlistMotivationState::class.java, obj.motivationState) as UserlistMotivationState?
        copy.showStub = obj.showStub
        return copy
    }

    /**
     * Both arguments are cast unchecked, so a null or another type throws rather than returning
     * false; Arrays.equals compares itemStates element by element and treats two null arrays as
     * equal.
     */
    override fun equals(_obja: BaseValue?, _objb: Any?): Boolean {
        val obja = _obja as HistoryRecyclerState
        val objb = _objb as HistoryRecyclerState
        return obja.isLoaded == objb.isLoaded
               && Arrays.equals(obja.itemStates, objb.itemStates)
               && obja.motivationState == objb.motivationState
               && obja.showStub == objb.showStub
    }

    /**
     * Same 31-multiplier scheme as Arrays.hashCode, with 1231 and 1237 being Boolean.hashCode
     * values; with every field false or null the result goes 1, 1268, 39308, 1218548, 37776225.
     */
    override fun hashCode(_basevalue: BaseValue?): Int {
        val obj = _basevalue as HistoryRecyclerState
        var result = 1
        result = 31 * result + (if (obj.isLoaded) 1231 else 1237)
        result = 31 * result + (Arrays.hashCode(obj.itemStates))
        result = 31 * result + (Objects.hashCode(obj.motivationState))
        result = 31 * result + (if (obj.showStub) 1231 else 1237)
        return result
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<HistoryRecyclerState>(size) as Array<Any?>
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}
