/*
 * Maps TvChannelProgramState to and from a Parcel and JSON, and supplies creation, copying,
 * equality and hashing; the state holds a channel name, an active flag and an array of
 * TvChannelProgramDayState. The nested array is passed along with its element class to Serializer
 * for the Parcel form, to JacksonJsoner for JSON and to Copier for cloning. The Parcel read and
 * write share the order channelName, isActive, programStates.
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
import ru.valvonex.models.screen.state.TvChannelProgramDayState
import ru.valvonex.models.screen.state.TvChannelProgramState

class TvChannelProgramStateObjectMap : ObjectMap<TvChannelProgramState> {
    override fun getFieldsParameter(): String? = null
    override fun getCurrentVersion(): Int = 629061295

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TvChannelProgramState>(size)
    }

    override fun create(): TvChannelProgramState {
        return TvChannelProgramState()
    }

    /**
     * Reads must follow write's order exactly. The array comes last and is handled by
     * Serializer.readArray, which receives the element class.
     */
    override fun read(t: Any, parcel: Parcel) {
        t as TvChannelProgramState
        t.channelName = parcel.readString()
        t.isActive = parcel.readBoolean()
        t.programStates =
            Serializer.readArray(parcel, TvChannelProgramDayState::class.java)
    }

    override fun write(t: Any, parcel: Parcel) {
        t as TvChannelProgramState
        parcel.writeString(t.channelName)
        parcel.writeBoolean(t.isActive)
        Serializer.writeArray(parcel, t.programStates, TvChannelProgramDayState::class.java)
    }

    /**
     * programStates is the only branch that receives parentNode as well as the parser; the scalar
     * fields use the parser alone. Any other name returns false.
     */
    override fun read(
        fieldName: String, t: Any,
        parser: JsonParser, parentNode: JsonNode
    ): Boolean {
        t as TvChannelProgramState
        when (fieldName) {
            "channelName" -> {
                t.channelName = parser.valueAsString
                return true
            }

            "isActive" -> {
                t.isActive = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "programStates" -> {
                t.programStates = JacksonJsoner.readArray(
                    parser,
                    parentNode,
                    TvChannelProgramDayState::class.java
                )
                return true
            }

            else -> return false
        }
    }

    /**
     * The array is passed through Copier.cloneArray instead of assigning o.programStates directly,
     * while the name and flag are copied as values.
     */
    override fun clone(o: Any): TvChannelProgramState {
        o as TvChannelProgramState
        val cloneObject = TvChannelProgramState()
        cloneObject.channelName = o.channelName
        cloneObject.isActive = o.isActive
        cloneObject.programStates = Copier.cloneArray(o.programStates, TvChannelProgramDayState::class.java)
        return cloneObject
    }

    /**
     * Arrays.equals compares the arrays element by element with each element's equals. Two null
     * arrays count as equal, and arrays of different lengths do not.
     */
    override fun equals(o1: BaseValue, o2: Any): Boolean {
        o1 as TvChannelProgramState
        o2 as TvChannelProgramState
        return Objects.equals(o1.channelName, o2.channelName) &&
                o1.isActive == o2.isActive && Arrays.equals(o1.programStates, o2.programStates)
    }

    /**
     * Arrays.hashCode and Objects.hashCode both give 0 for null. For a null name, a false isActive
     * and a null array, result steps through 31, then 31*31+1237 = 2198, then 31*2198 = 68138.
     */
    override fun hashCode(o: BaseValue): Int {
        o as TvChannelProgramState
        val prime = 31
        var result = 1
        result = prime * result + Objects.hashCode(o.channelName)
        result = prime * result + if (o.isActive) 1231 else 1237
        result = prime * result + Arrays.hashCode(o.programStates)
        return result
    }
}
