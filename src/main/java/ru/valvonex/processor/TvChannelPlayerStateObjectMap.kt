/*
 * Converts a TvChannelPlayerState between an object, a positional Parcel and JSON fields. The
 * state holds channelId, epgId, contentFormat, drmType, isPaid, licenseUrl, streamUrl and an array
 * of TvCast. write and read process the properties in one shared order, ending with the TvCast
 * array. That array is handed to Serializer for the parcel, to JacksonJsoner for JSON and to
 * Copier for clone. equals and hashCode treat the array by its elements, so two states with equal
 * casts held in separate arrays count as equal.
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
import ru.valvonex.models.screen.state.TvChannelPlayerState
import ru.valvonex.models.tv.TvCast

@StabilityInferred(parameters = 0)
class TvChannelPlayerStateObjectMap : ObjectMap<TvChannelPlayerState> {

    /**
     * Reads in write's order: channelId, contentFormat, drmType, epgId, isPaid, licenseUrl,
     * streamUrl, then the tvCasts array. Moving a line here without moving the matching line in
     * write assigns values to the wrong properties.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val _object = obj as TvChannelPlayerState
        _object.channelId = parcel.readInt()
        _object.contentFormat = parcel.readString()
        _object.drmType = parcel.readString()
        _object.epgId = parcel.readInt()
        // static access of the shared migration map, as in the generated serializer code
        Serializer.VERSION_MIGRATION_MAP
        _object.isPaid = parcel.readBoolean()
        _object.licenseUrl = parcel.readString()
        _object.streamUrl = parcel.readString()
        // The cast is to a nullable array, so a null result passes through.
        _object.tvCasts = (Serializer.readArray(parcel, TvCast::class.java)) as Array<TvCast>?
    }

    override fun read(fieldName: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val _object = obj as TvChannelPlayerState
        when (fieldName) {
            "licenseUrl" -> {
                _object.licenseUrl = parser.valueAsString
                return true
            }
            "isPaid" -> {
                _object.isPaid = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "tvCasts" -> {
                // JacksonJsoner.readArray receives both the parser and the node, and a null result
                // becomes a null tvCasts.
                _object.tvCasts = JacksonJsoner.readArray(parser, node, TvCast::class.java) as Array<TvCast>?
                return true
            }
            "contentFormat" -> {
                _object.contentFormat = parser.valueAsString
                return true
            }
            "streamUrl" -> {
                _object.streamUrl = parser.valueAsString
                return true
            }
            "epgId" -> {
                _object.epgId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "channelId" -> {
                _object.channelId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "drmType" -> {
                _object.drmType = parser.valueAsString
                return true
            }
            else -> {
                return false
            }
        }
    }


    /**
     * Scalars and strings are copied directly. tvCasts instead goes through Copier.cloneArray, so
     * the clone gets its array from that call rather than being assigned the source's array.
     */
    override fun clone(obj: Any): TvChannelPlayerState  {
        val _object = obj as TvChannelPlayerState
        val _new = TvChannelPlayerState()
        _new.channelId = _object.channelId
        _new.contentFormat = _object.contentFormat
        _new.drmType = _object.drmType
        _new.epgId = _object.epgId
        _new.isPaid = _object.isPaid
        _new.licenseUrl = _object.licenseUrl
        _new.streamUrl = _object.streamUrl
        _new.tvCasts = Copier.cloneArray(_object.tvCasts, TvCast::class.java) as Array<TvCast>?
        return _new
    }



    override fun create(): TvChannelPlayerState {
        return TvChannelPlayerState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TvChannelPlayerState>(size)
    }

    /**
     * contentEquals compares the arrays element by element using each TvCast's equals. It treats
     * two null arrays as equal and a null against a non-null array as different. The other
     * properties compare as values.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        val _object = value as TvChannelPlayerState
        val ___object = obj as TvChannelPlayerState
        return if ((___object.channelId != _object.channelId) ||
                (___object.contentFormat != _object.contentFormat) ||
                (___object.drmType != _object.drmType) ||
                (___object.epgId != _object.epgId) ||
                (___object.isPaid != _object.isPaid) ||
                (___object.licenseUrl != _object.licenseUrl) ||
                (___object.streamUrl != _object.streamUrl) ||
                !(_object.tvCasts contentEquals ___object.tvCasts)
        ) {
            false
        } else true
    }

    override fun getCurrentVersion(): Int {
        return -1631077269
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Hashes the same properties as equals. With channelId 5, the first step gives 31*1+5 = 36. A
     * null tvCasts adds 0 at the end; a non-null one adds its contentHashCode, which is built from
     * each element's hashCode.
     */
    override fun hashCode(value: BaseValue): Int {
        val _object = value as TvChannelPlayerState
        var _result = 1
        _result = 31 * _result + _object.channelId
        _result = 31 * _result + _object.contentFormat.hashCode()
        _result = 31 * _result + _object.drmType.hashCode()
        _result = 31 * _result + _object.epgId
        _result = 31 * _result + (if (_object.isPaid) 1231 else 1237)
        _result = 31 * _result + _object.licenseUrl.hashCode()
        _result = 31 * _result + _object.streamUrl.hashCode()
        _result = 31 * _result + (_object.tvCasts?.contentHashCode() ?: 0)
        return _result
    }

    /**
     * Serializer.writeArray writes tvCasts last and receives the TvCast class, matching the
     * Serializer.readArray call that ends read.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val _object = obj as TvChannelPlayerState
        parcel.writeInt(_object.channelId)
        parcel.writeString(_object.contentFormat)
        parcel.writeString(_object.drmType)
        parcel.writeInt(_object.epgId)
        // static access of the shared migration map, as in the generated serializer code
        Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(_object.isPaid)
        parcel.writeString(_object.licenseUrl)
        parcel.writeString(_object.streamUrl)
        Serializer.writeArray(parcel, _object.tvCasts, TvCast::class.java)
    }
}
