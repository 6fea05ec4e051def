/*
 * Maps WatchLaterRecyclerState to and from JSON and a Parcel, and supplies the copy, equality,
 * hash and text forms that the mapping layer asks for. Each method first casts its untyped
 * argument to WatchLaterRecyclerState, so passing any other type throws ClassCastException. The
 * three fields itemStates, motivationState and showStub are handled in the same order in every
 * method, and the parcel read must stay in step with write. The nested array and object go through
 * Copier, JacksonJsoner and Serializer together with their class, while the boolean is assigned
 * directly.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException
import java.util.Arrays
import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.client.screens.state.UserlistMotivationState
import ru.valvonex.client.screensimpl.watchlater.state.WatchLaterItemState
import ru.valvonex.models.screen.state.WatchLaterRecyclerState

class WatchLaterRecyclerStateObjectMap : ObjectMap<WatchLaterRecyclerState> {
    override fun getCurrentVersion(): Int = 1385855581

    override fun getFieldsParameter(): String? = null

    override fun create(): WatchLaterRecyclerState = WatchLaterRecyclerState()

    /**
     * Returns a typed WatchLaterRecyclerState array with every slot null, so a count of 3 gives
     * [null, null, null].
     */
    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<WatchLaterRecyclerState>(count)

    override fun clone(source: Any): WatchLaterRecyclerState {
        source as WatchLaterRecyclerState
        val result = create()
        // The array and the motivation object are handed to Copier along with their class.
        // showStub is a plain Boolean value, so assignment is enough for it.
        result.itemStates = Copier.cloneArray(source.itemStates, WatchLaterItemState::class.java) as Array<WatchLaterItemState>?
        result.motivationState = Copier.cloneObject(source.motivationState, UserlistMotivationState::class.java) as UserlistMotivationState?
        result.showStub = source.showStub
        return result
    }

    @Throws(IOException::class)
    override fun read(fieldName: String, obj: Any, json: JsonParser, source: JsonNode?): Boolean {
        obj as WatchLaterRecyclerState
        // Handles one JSON field name per call. A known name sets that field and returns true. Any
        // other name returns false and leaves obj unchanged.
        when (fieldName) {
            "itemStates" -> obj.itemStates = JacksonJsoner.readArray(json, source, WatchLaterItemState::class.java)
            "motivationState" -> obj.motivationState = JacksonJsoner.readObject(json, source, UserlistMotivationState::class.java)
            "showStub" -> obj.showStub = JacksonJsoner.tryParseBoolean(json)
            else -> return false
        }
        return true
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as WatchLaterRecyclerState
        // Parcel reads carry no field names, so this order must mirror write exactly: array, then
        // object, then boolean. Reordering either side shifts every later field.
        obj.itemStates = Serializer.readArray(parcel, WatchLaterItemState::class.java)
        obj.motivationState = Serializer.read(parcel, UserlistMotivationState::class.java)
        obj.showStub = Serializer.readBoolean(parcel)
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as WatchLaterRecyclerState
        Serializer.writeArray(parcel, obj.itemStates, WatchLaterItemState::class.java)
        Serializer.write(parcel, obj.motivationState, UserlistMotivationState::class.java)
        Serializer.writeBoolean(parcel, obj.showStub)
    }

    override fun toString(obj: WatchLaterRecyclerState): String = StringBuilder()
        .append("{ _class_=ru.valvonex.models.screen.state.WatchLaterRecyclerState, itemStates=").append(Arrays.toString(obj.itemStates))
        .append(", motivationState=").append(Objects.toString(obj.motivationState))
        .append(", showStub=").append(obj.showStub)
        .append(" }").toString()

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as WatchLaterRecyclerState
        obj2 as WatchLaterRecyclerState
        // Arrays.equals compares itemStates element by element and treats two null arrays as
        // equal. Kotlin == on motivationState is null-safe.
        return Arrays.equals(obj1.itemStates, obj2.itemStates) && obj1.motivationState == obj2.motivationState && obj1.showStub == obj2.showStub
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as WatchLaterRecyclerState
        var result = 1
        result = 31 * result + Arrays.hashCode(obj.itemStates)
        result = 31 * result + Objects.hashCode(obj.motivationState)
        // 1231 and 1237 are the values that Boolean.hashCode uses. For example, a null array, a
        // null motivationState and showStub true give 31*(31*(31*1+0)+0)+1231 = 31022.
        result = 31 * result + if (obj.showStub) 1231 else 1237
        return result
    }
}
