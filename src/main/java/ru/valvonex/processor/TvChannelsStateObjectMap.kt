/*
 * Maps TvChannelsState to and from a Parcel and JSON, and supplies creation, copying, equality and
 * hashing; the state holds a category string and an array of TvChannelItemState. The category is
 * handled directly. The array is handed, together with its element class, to Serializer,
 * JacksonJsoner and Copier. The Parcel order is category, then tvChannels.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays
import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.TvChannelItemState
import ru.valvonex.models.screen.state.TvChannelsState

class TvChannelsStateObjectMap : ObjectMap<TvChannelsState> {
    override fun getFieldsParameter(): String? = null
    override fun getCurrentVersion(): Int = -1678462493

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TvChannelsState>(size)
    }

    override fun create(): TvChannelsState {
        return TvChannelsState()
    }

    /**
     * Reads category before the array, the same order write uses; swapping either side alone would
     * misread both values.
     */
    override fun read(t: Any, parcel: Parcel) {
        t as TvChannelsState
        t.category = parcel.readString()
        t.tvChannels =
            Serializer.readArray(parcel, TvChannelItemState::class.java)
    }

    override fun write(t: Any, parcel: Parcel) {
        t as TvChannelsState
        parcel.writeString(t.category)
        Serializer.writeArray(parcel, t.tvChannels, TvChannelItemState::class.java)
    }

    /**
     * tvChannels is read with parentNode as well as the parser, while category uses the parser
     * alone; any other name returns false.
     */
    override fun read(
        fieldName: String, t: Any,
        parser: JsonParser, parentNode: JsonNode
    ): Boolean {
        t as TvChannelsState
        when (fieldName) {
            "category" -> {
                t.category = parser.valueAsString
                return true
            }

            "tvChannels" -> {
                t.tvChannels = JacksonJsoner.readArray(
                    parser,
                    parentNode,
                    TvChannelItemState::class.java
                )
                return true
            }

            else -> return false
        }
    }

    /**
     * category is assigned directly, since a String is immutable, while the array goes through
     * Copier.cloneArray with its element class.
     */
    override fun clone(o: Any): TvChannelsState {
        o as TvChannelsState
        val cloneObject = TvChannelsState()
        cloneObject.category = o.category
        cloneObject.tvChannels = Copier.cloneArray(o.tvChannels, TvChannelItemState::class.java)
        return cloneObject
    }

    /**
     * Arrays.equals compares the channel arrays position by position, so two states holding equal
     * channels in a different order are unequal.
     */
    override fun equals(o1: BaseValue, o2: Any): Boolean {
        o1 as TvChannelsState
        o2 as TvChannelsState
        return Objects.equals(o1.category, o2.category) &&
                Arrays.equals(o1.tvChannels, o2.tvChannels)
    }

    /**
     * With a null category and a null tvChannels array, both hash helpers return 0, so result goes
     * from 31*1+0 = 31 to 31*31+0 = 961.
     */
    override fun hashCode(o: BaseValue): Int {
        o as TvChannelsState
        val prime = 31
        var result = 1
        result = prime * result + Objects.hashCode(o.category)
        result = prime * result + Arrays.hashCode(o.tvChannels)
        return result
    }
}
