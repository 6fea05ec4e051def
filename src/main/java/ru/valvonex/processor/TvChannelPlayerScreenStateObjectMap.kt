/*
 * Converts a TvChannelPlayerScreenState between an object, a positional Parcel and JSON fields.
 * The state holds ten strings, two flags and one integer progress. write lays down all thirteen
 * properties in alphabetical order of their names, and read consumes them in that same order, so
 * the two must change together. The JSON read sets a single property per call and reports whether
 * it knew the name. clone, equals and hashCode each walk the same thirteen properties, so equal
 * objects also hash alike.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.TvChannelPlayerScreenState

@StabilityInferred(parameters = 0)
class TvChannelPlayerScreenStateObjectMap : ObjectMap<TvChannelPlayerScreenState> {

    /**
     * Fills an existing object from the parcel. Because the values are unnamed, the sequence must
     * match write's: four strings, two booleans, three strings, one int, then three strings.
     * Swapping two reads of the same kind would not fail; it would silently trade values between
     * those properties.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val _object = obj as TvChannelPlayerScreenState
        _object.channelCastGenre = parcel.readString()
        _object.channelCastName = parcel.readString()
        _object.channelCastTime = parcel.readString()
        _object.currentCastDetailDescription = parcel.readString()
        // static access of the shared migration map, as in the generated serializer code
        Serializer.VERSION_MIGRATION_MAP
        _object.hasToShowLanding = parcel.readBoolean()
        _object.isUsaLanding = parcel.readBoolean()
        _object.nextCastGenre = parcel.readString()
        _object.nextCastName = parcel.readString()
        _object.nextCastTime = parcel.readString()
        _object.progress = parcel.readInt()
        _object.thumbUrl = parcel.readString()
        _object.tvChannelsLandingDescription = parcel.readString()
        _object.tvChannelsLandingTitle = parcel.readString()
    }

    /**
     * Matches fieldName against the thirteen property names in any order, since each JSON field
     * arrives on its own call. An unknown name returns false and leaves the object unchanged.
     */
    override fun read(fieldName: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val _object = obj as TvChannelPlayerScreenState
        when (fieldName) {
            "tvChannelsLandingTitle" -> {
                // getValueAsString gives null for a JSON null, object or array, and the text form
                // of a number or boolean, so any string property here may be set to null.
                _object.tvChannelsLandingTitle = parser.valueAsString
                return true
            }
            "currentCastDetailDescription" -> {
                _object.currentCastDetailDescription = parser.valueAsString
                return true
            }
            "channelCastGenre" -> {
                _object.channelCastGenre = parser.valueAsString
                return true
            }
            "nextCastGenre" -> {
                _object.nextCastGenre = parser.valueAsString
                return true
            }
            "nextCastName" -> {
                _object.nextCastName = parser.valueAsString
                return true
            }
            "nextCastTime" -> {
                _object.nextCastTime = parser.valueAsString
                return true
            }
            "progress" -> {
                _object.progress = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "channelCastName" -> {
                _object.channelCastName = parser.valueAsString
                return true
            }
            "channelCastTime" -> {
                _object.channelCastTime = parser.valueAsString
                return true
            }
            "tvChannelsLandingDescription" -> {
                _object.tvChannelsLandingDescription = parser.valueAsString
                return true
            }
            "hasToShowLanding" -> {
                _object.hasToShowLanding = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "thumbUrl" -> {
                _object.thumbUrl = parser.valueAsString
                return true
            }
            "isUsaLanding" -> {
                _object.isUsaLanding = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            else -> {
                return false
            }
        }
    }


    /**
     * Returns a new object with every property copied across. The string references are shared
     * rather than duplicated.
     */
    override fun clone(obj: Any): TvChannelPlayerScreenState  {
        val _object = obj as TvChannelPlayerScreenState
        val _new = TvChannelPlayerScreenState()
        _new.channelCastGenre = _object.channelCastGenre
        _new.channelCastName = _object.channelCastName
        _new.channelCastTime = _object.channelCastTime
        _new.currentCastDetailDescription = _object.currentCastDetailDescription
        _new.hasToShowLanding = _object.hasToShowLanding
        _new.isUsaLanding = _object.isUsaLanding
        _new.nextCastGenre = _object.nextCastGenre
        _new.nextCastName = _object.nextCastName
        _new.nextCastTime = _object.nextCastTime
        _new.progress = _object.progress
        _new.thumbUrl = _object.thumbUrl
        _new.tvChannelsLandingDescription = _object.tvChannelsLandingDescription
        _new.tvChannelsLandingTitle = _object.tvChannelsLandingTitle
        return _new
    }



    override fun create(): TvChannelPlayerScreenState {
        return TvChannelPlayerScreenState()
    }

    /**
     * Makes a typed array with size slots, all null, for callers to fill.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TvChannelPlayerScreenState>(size)
    }

    /**
     * Returns false at the first differing property, testing them in write's order. Strings
     * compare by content, with two nulls equal, and progress compares as a plain int.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        val _object = value as TvChannelPlayerScreenState
        val ___object = obj as TvChannelPlayerScreenState
        return if ((___object.channelCastGenre != _object.channelCastGenre) ||
                (___object.channelCastName != _object.channelCastName) ||
                (___object.channelCastTime != _object.channelCastTime) ||
                (___object.currentCastDetailDescription != _object.currentCastDetailDescription) ||
                (___object.hasToShowLanding != _object.hasToShowLanding) ||
                (___object.isUsaLanding != _object.isUsaLanding) ||
                (___object.nextCastGenre != _object.nextCastGenre) ||
                (___object.nextCastName != _object.nextCastName) ||
                (___object.nextCastTime != _object.nextCastTime) ||
                (___object.progress != _object.progress) ||
                (___object.thumbUrl != _object.thumbUrl) ||
                (___object.tvChannelsLandingDescription != _object.tvChannelsLandingDescription) ||
                (___object.tvChannelsLandingTitle != _object.tvChannelsLandingTitle)
        ) {
            false
        } else true
    }

    override fun getCurrentVersion(): Int {
        // Returns a fixed constant for this type that does not depend on any property value.
        return 1112577492
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Folds the properties in the same order as equals; each step multiplies by 31 and wraps on
     * Int overflow. Flags add 1231 for true or 1237 for false, and progress adds its own value.
     * Three more steps follow progress, so raising progress by 1, with all other terms fixed,
     * raises the result by 31^3 = 29791 before wrapping.
     */
    override fun hashCode(value: BaseValue): Int {
        val _object = value as TvChannelPlayerScreenState
        var _result = 1
        _result = 31 * _result + _object.channelCastGenre.hashCode()
        _result = 31 * _result + _object.channelCastName.hashCode()
        _result = 31 * _result + _object.channelCastTime.hashCode()
        _result = 31 * _result + _object.currentCastDetailDescription.hashCode()
        _result = 31 * _result + (if (_object.hasToShowLanding) 1231 else 1237)
        _result = 31 * _result + (if (_object.isUsaLanding) 1231 else 1237)
        _result = 31 * _result + _object.nextCastGenre.hashCode()
        _result = 31 * _result + _object.nextCastName.hashCode()
        _result = 31 * _result + _object.nextCastTime.hashCode()
        _result = 31 * _result + _object.progress
        _result = 31 * _result + _object.thumbUrl.hashCode()
        _result = 31 * _result + _object.tvChannelsLandingDescription.hashCode()
        _result = 31 * _result + _object.tvChannelsLandingTitle.hashCode()
        return _result
    }

    /**
     * Defines the parcel layout that read mirrors. A new property needs a write here and a read at
     * the same position there, or read will assign later values to the wrong properties.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val _object = obj as TvChannelPlayerScreenState
        parcel.writeString(_object.channelCastGenre)
        parcel.writeString(_object.channelCastName)
        parcel.writeString(_object.channelCastTime)
        parcel.writeString(_object.currentCastDetailDescription)
        // static access of the shared migration map, as in the generated serializer code
        Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(_object.hasToShowLanding)
        parcel.writeBoolean(_object.isUsaLanding)
        parcel.writeString(_object.nextCastGenre)
        parcel.writeString(_object.nextCastName)
        parcel.writeString(_object.nextCastTime)
        parcel.writeInt(_object.progress)
        parcel.writeString(_object.thumbUrl)
        parcel.writeString(_object.tvChannelsLandingDescription)
        parcel.writeString(_object.tvChannelsLandingTitle)
    }
}
