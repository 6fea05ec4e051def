/*
 * Converts WatchLaterScreenItemsState, which holds an array of WatchLaterItemState entries plus a
 * few screen flags, between a Parcel, JSON and copies, and gives it equality and hashing through
 * the ObjectMap contract. The item array is handled as a whole by Serializer.readArray and
 * writeArray, JacksonJsoner.readArray and Copier.cloneArray, each given WatchLaterItemState's
 * class. The unchecked-cast warning is suppressed because those array calls' results are cast to
 * Array<WatchLaterItemState>.
 */
@file:Suppress("UNCHECKED_CAST")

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
import ru.valvonex.models.screen.state.UserlistMotivationState
import ru.valvonex.models.screen.state.WatchLaterItemState
import ru.valvonex.models.screen.state.WatchLaterScreenItemsState

class WatchLaterScreenItemsStateObjectMap : ObjectMap<WatchLaterScreenItemsState?> {
    /**
     * Field order must match write(): isLoaded, isNewUi, itemStates, motivationState, showStub.
     * When readArray yields null, the elvis keeps the array the object already holds, so
     * itemStates is never set to null here.
     */
    override fun read(obj: Any?, parcel: Parcel) {
        val to = obj as WatchLaterScreenItemsState?
        to!!.isLoaded = parcel.readBoolean()
        to.isNewUi = parcel.readBoolean()
        to.itemStates =
            Serializer.readArray(parcel, WatchLaterItemState::class.java) as Array<WatchLaterItemState>? ?: to.itemStates
        to.motivationState =
            Serializer.read(parcel, UserlistMotivationState::class.java) as UserlistMotivationState?
        to.showStub = parcel.readBoolean()
    }

    /**
     * As in the parcel path, a null array from JacksonJsoner.readArray leaves itemStates
     * unchanged. An unknown key returns false.
     */
    override fun read(
        fieldName: String,
        obj: Any?,
        jp: JsonParser,
        node: JsonNode?
    ): Boolean {
        val ret = true
        val to = obj as WatchLaterScreenItemsState?
        when (fieldName) {
            "isLoaded" -> to!!.isLoaded = JacksonJsoner.tryParseBoolean(jp)
            "isNewUi" -> to!!.isNewUi = JacksonJsoner.tryParseBoolean(jp)
            "itemStates" -> to!!.itemStates = JacksonJsoner.readArray(jp, node, WatchLaterItemState::class.java) as Array<WatchLaterItemState>? ?: to!!.itemStates
            "motivationState" -> to!!.motivationState = JacksonJsoner.readObject(jp, node, UserlistMotivationState::class.java) as UserlistMotivationState?
            "showStub" -> to!!.showStub = JacksonJsoner.tryParseBoolean(jp)
            else -> return false
        }
        return ret
    }

    override fun clone(obj: Any?): Any? {
        val from = obj as WatchLaterScreenItemsState?
        val to = WatchLaterScreenItemsState()
        to.isLoaded = from!!.isLoaded
        to.isNewUi = from.isNewUi
        // A null cloneArray result falls back to the array of the freshly created object, not to
        // the source's array.
        to.itemStates = Copier.cloneArray(from.itemStates, WatchLaterItemState::class.java) as Array<WatchLaterItemState>? ?: to.itemStates
        to.motivationState = Copier.cloneObject(UserlistMotivationState::class.java, from.motivationState) as UserlistMotivationState?
        to.showStub = from.showStub
        return to
    }

    override fun create(): Any? {
        return WatchLaterScreenItemsState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<WatchLaterScreenItemsState>(size)
    }


    /**
     * itemStates are compared element by element with contentEquals, so two distinct arrays
     * holding equal items in the same order match. second is dereferenced once at the first
     * comparison and used without !! after that.
     */
    override fun equals(value: BaseValue?, in_other: Any?): Boolean {
        val first = value as WatchLaterScreenItemsState?
        val second = in_other as WatchLaterScreenItemsState?
        if (first!!.isLoaded != second!!.isLoaded) {
            return false
        }
        if (first.isNewUi != second.isNewUi) {
            return false
        }
        if (!first.itemStates.contentEquals(second.itemStates)) {
            return false
        }
        if (first.motivationState == null) {
            if (second.motivationState != null) {
                return false
            }
        } else {
            if (second.motivationState != first.motivationState) {
                return false
            }
        }
        return if (first.showStub != second.showStub) false else true
    }

    override fun getCurrentVersion(): Int {
        return -783592348
    }

    override fun getFieldsParameter(): String? {
        return null
    }


    /**
     * Example: isLoaded true and isNewUi false give (1231+31)*31+1237=40359, and times 31 that is
     * 1251129. An empty itemStates adds its contentHashCode of 1, giving 1251130, and times 31
     * that makes prime 38785030. With motivationState null and showStub false, the result is
     * 38785030*31+1237=1202337167.
     */
    override fun hashCode(value: BaseValue?): Int {
        val result = value as WatchLaterScreenItemsState?
        val prime = ((((if (result!!.isLoaded) 1231 else 1237) + 31) * 31 +
                (if (result.isNewUi) 1231 else 1237)) * 31 + result.itemStates.contentHashCode()) * 31
        return (Objects.hashCode(result.motivationState) + prime) * 31 +
                (if (result.showStub) 1231 else 1237)
    }

    /**
     * Writes the same five fields in the parcel read() order. The array goes through
     * Serializer.writeArray with its element class.
     */
    override fun write(obj: Any?, parcel: Parcel) {
        val from = obj as WatchLaterScreenItemsState?
        parcel.writeBoolean(from!!.isLoaded)
        parcel.writeBoolean(from.isNewUi)
        Serializer.writeArray(parcel, from.itemStates, WatchLaterItemState::class.java)
        Serializer.write(parcel, from.motivationState, UserlistMotivationState::class.java)
        parcel.writeBoolean(from.showStub)
    }
}
