/*
 * Maps LiveStreamBroadcastsBlockState, an array of LiveStreamBroadcastItemState with a loading
 * flag and three text fields, through the ObjectMap contract. The broadcasts array is handed to
 * Copier, Serializer or JacksonJsoner with the element class, so each element is processed by that
 * helper with the item's class. Clone, equality, hashing and both Parcel methods visit the fields
 * in the same order, broadcasts first and title last. Only the Parcel methods depend on that
 * order.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.livestream.LiveStreamBroadcastItemState
import ru.valvonex.models.screen.state.livestream.LiveStreamBroadcastsBlockState

@StabilityInferred(parameters = 1)
class LiveStreamBroadcastsBlockStateObjectMap : ObjectMap<LiveStreamBroadcastsBlockState> {
    override fun getCurrentVersion(): Int = -763791800

    override fun getFieldsParameter(): String? = null

    override fun create(): LiveStreamBroadcastsBlockState = LiveStreamBroadcastsBlockState()

    override fun clone(`object`: Any): LiveStreamBroadcastsBlockState {
        `object` as LiveStreamBroadcastsBlockState
        val cloneObject = LiveStreamBroadcastsBlockState()
        // Only the array goes through Copier; the flag and the strings are assigned directly.
        cloneObject.broadcasts = Copier.cloneArray(`object`.broadcasts, LiveStreamBroadcastItemState::class.java)
        cloneObject.isLoading = `object`.isLoading
        cloneObject.recomposeKey = `object`.recomposeKey
        cloneObject.subtitle = `object`.subtitle
        cloneObject.title = `object`.title

        return cloneObject
    }

    override fun equals(lhs: BaseValue, rhs: Any): Boolean {
       lhs as LiveStreamBroadcastsBlockState
       rhs as LiveStreamBroadcastsBlockState
       // contentEquals makes arrays equal when their elements are equal in order, not only when
       // they are the same array; the strings use Objects.equals, so two nulls match.
       return lhs.broadcasts.contentEquals(rhs.broadcasts)
       && lhs.isLoading == rhs.isLoading
       && java.util.Objects.equals(lhs.recomposeKey, rhs.recomposeKey)
       && java.util.Objects.equals(lhs.subtitle, rhs.subtitle)
       && java.util.Objects.equals(lhs.title, rhs.title)
    }

    override fun hashCode(`object`: BaseValue): Int {
       `object` as LiveStreamBroadcastsBlockState
       var result = 1
       result = 31 * result + java.util.Arrays.hashCode(`object`.broadcasts)
       // 1231 and 1237 are the values Boolean.hashCode uses for true and false; with null
       // broadcasts and isLoading true the running result is 31 * (31 * 1 + 0) + 1231 = 2192
       // before the strings are mixed in.
       result = 31 * result + if (`object`.isLoading) 1231 else 1237
       result = 31 * result + java.util.Objects.hashCode(`object`.recomposeKey)
       result = 31 * result + java.util.Objects.hashCode(`object`.subtitle)
       result = 31 * result + java.util.Objects.hashCode(`object`.title)
       return result
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as LiveStreamBroadcastsBlockState
        `object`.broadcasts = Serializer.readArray(parcel, LiveStreamBroadcastItemState::class.java)
        // Positions must mirror write: the array first, then the boolean, then recomposeKey,
        // subtitle and title; reordering one side only misreads every later value.
        `object`.isLoading = parcel.readBoolean()
        `object`.recomposeKey = parcel.readString()
        `object`.subtitle = parcel.readString()
        `object`.title = parcel.readString()
    }

    override fun read(
        fieldName: String,
        `object`: Any,
        jp: JsonParser,
        context: JsonNode,
    ): Boolean {
        `object` as LiveStreamBroadcastsBlockState
        var found = true
        // Keys are matched exactly; unknown names set found to false and leave the object
        // unchanged.
        when (fieldName) {
            "subtitle" -> {
                `object`.subtitle = jp.valueAsString
            }
            "isLoading" -> {
                // Unlike the text fields, the flag is not read with valueAsString but goes through
                // JacksonJsoner.tryParseBoolean.
                `object`.isLoading = JacksonJsoner.tryParseBoolean(jp)
            }
            "title" -> {
                `object`.title = jp.valueAsString
            }
            "recomposeKey" -> {
                `object`.recomposeKey = jp.valueAsString
            }
            "broadcasts" -> {
                // The elements are built by JacksonJsoner from the parser and context, using the
                // item class.
                `object`.broadcasts = JacksonJsoner.readArray(jp, context, LiveStreamBroadcastItemState::class.java)
            }
            else -> found = false
        }
        return found
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as LiveStreamBroadcastsBlockState
        // The array is written first because read(Parcel) expects it before the boolean.
        Serializer.writeArray(parcel, `object`.broadcasts, LiveStreamBroadcastItemState::class.java)
        parcel.writeBoolean(`object`.isLoading)
        parcel.writeString(`object`.recomposeKey)
        parcel.writeString(`object`.subtitle)
        parcel.writeString(`object`.title)
    }

    /**
     * The returned array holds only nulls; a negative size throws NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> =
        arrayOfNulls<LiveStreamBroadcastsBlockState>(size)
}
