/*
 * Converts a TvChannelProgramDayState between an object, a positional Parcel and JSON fields. The
 * state holds an int dayOfWeek, a string dayTag and an array of TvChannelProgramItemState. The
 * parcel order is dayOfWeek, dayTag, programItems in both write and read. The array is passed with
 * its element class to Serializer, JacksonJsoner or Copier. equals and hashCode both look at the
 * array's elements, not its identity.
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
import ru.valvonex.models.screen.state.TvChannelProgramDayState
import ru.valvonex.models.screen.state.TvChannelProgramItemState

@StabilityInferred(parameters = 0)
class TvChannelProgramDayStateObjectMap : ObjectMap<TvChannelProgramDayState> {

    /**
     * Must mirror write: an int, then a string, then the array. A null array result passes through
     * the nullable cast.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val _object = obj as TvChannelProgramDayState
        _object.dayOfWeek = parcel.readInt()
        _object.dayTag = parcel.readString()
        _object.programItems = (Serializer.readArray(parcel, TvChannelProgramItemState::class.java)) as Array<TvChannelProgramItemState>?
    }

    /**
     * Sets the property and returns true for dayTag, dayOfWeek or programItems. Any other name
     * returns false and changes nothing.
     */
    override fun read(fieldName: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val _object = obj as TvChannelProgramDayState
        when (fieldName) {
            "dayTag" -> {
                _object.dayTag = parser.valueAsString
                return true
            }
            "dayOfWeek" -> {
                _object.dayOfWeek = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "programItems" -> {
                _object.programItems = JacksonJsoner.readArray(parser, node, TvChannelProgramItemState::class.java) as Array<TvChannelProgramItemState>?
                return true
            }
            else -> {
                return false
            }
        }
    }


    /**
     * dayOfWeek and dayTag are copied as values. programItems comes from Copier.cloneArray rather
     * than being assigned the source's array.
     */
    override fun clone(obj: Any): TvChannelProgramDayState  {
        val _object = obj as TvChannelProgramDayState
        val _new = TvChannelProgramDayState()
        _new.dayOfWeek = _object.dayOfWeek
        _new.dayTag = _object.dayTag
        _new.programItems = Copier.cloneArray(_object.programItems, TvChannelProgramItemState::class.java) as Array<TvChannelProgramItemState>?
        return _new
    }



    override fun create(): TvChannelProgramDayState {
        return TvChannelProgramDayState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TvChannelProgramDayState>(size)
    }

    /**
     * Two null programItems arrays count as equal. Otherwise, contentEquals requires equal length
     * and pairwise equal items.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        val _object = value as TvChannelProgramDayState
        val ___object = obj as TvChannelProgramDayState
        return if ((___object.dayOfWeek != _object.dayOfWeek) ||
                (___object.dayTag != _object.dayTag) ||
                !(_object.programItems contentEquals ___object.programItems)
        ) {
            false
        } else true
    }

    override fun getCurrentVersion(): Int {
        return 1678410943
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * For dayOfWeek 3, the first step gives 31*1+3 = 34. The string and the array's content hash
     * are then folded in, and a null array adds 0.
     */
    override fun hashCode(value: BaseValue): Int {
        val _object = value as TvChannelProgramDayState
        var _result = 1
        _result = 31 * _result + _object.dayOfWeek
        _result = 31 * _result + _object.dayTag.hashCode()
        _result = 31 * _result + (_object.programItems?.contentHashCode() ?: 0)
        return _result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val _object = obj as TvChannelProgramDayState
        parcel.writeInt(_object.dayOfWeek)
        parcel.writeString(_object.dayTag)
        Serializer.writeArray(parcel, _object.programItems, TvChannelProgramItemState::class.java)
    }
}
