/*
 * Converts a TvChannelPlayerAddState between an object, a positional Parcel and JSON fields, and
 * creates, copies, compares and hashes it. write and read handle the same five properties in the
 * same order, so a change to one must be mirrored in the other. equals and hashCode cover the same
 * five properties, so objects that compare equal also hash alike.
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
import ru.valvonex.models.screen.state.TvChannelPlayerAddState

@StabilityInferred(parameters = 0)
class TvChannelPlayerAddStateObjectMap : ObjectMap<TvChannelPlayerAddState> {

    /**
     * Fills an object made elsewhere, such as by create(). The parcel values carry no names, so
     * they must be read in the order write laid them down: the three flags, then url, then vlight.
     * Any other order or count would put data into the wrong properties.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val _object = obj as TvChannelPlayerAddState
        // static access of the shared migration map, as in the generated serializer code
        Serializer.VERSION_MIGRATION_MAP
        _object.isAdded = parcel.readBoolean()
        _object.isDegradedFromValvoro = parcel.readBoolean()
        _object.isValvoroTv = parcel.readBoolean()
        _object.url = parcel.readString()
        _object.vlight = parcel.readString()
    }

    /**
     * Sets the one property named by fieldName from the parser's current value and returns true.
     * Any other name returns false and leaves the object unchanged.
     */
    override fun read(fieldName: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val _object = obj as TvChannelPlayerAddState
        when (fieldName) {
            "vlight" -> {
                // Jackson's getValueAsString yields null for a JSON null, object or array, so
                // vlight and url can end up null.
                _object.vlight = parser.valueAsString
                return true
            }
            "isValvoroTv" -> {
                _object.isValvoroTv = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "url" -> {
                _object.url = parser.valueAsString
                return true
            }
            "isDegradedFromValvoro" -> {
                _object.isDegradedFromValvoro = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isAdded" -> {
                _object.isAdded = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            else -> {
                return false
            }
        }
    }


    /**
     * Copies each property into a fresh object. The strings are shared references rather than
     * duplicates, as Kotlin strings cannot change.
     */
    override fun clone(obj: Any): TvChannelPlayerAddState  {
        val _object = obj as TvChannelPlayerAddState
        val _new = TvChannelPlayerAddState()
        _new.isAdded = _object.isAdded
        _new.isDegradedFromValvoro = _object.isDegradedFromValvoro
        _new.isValvoroTv = _object.isValvoroTv
        _new.url = _object.url
        _new.vlight = _object.vlight
        return _new
    }



    override fun create(): TvChannelPlayerAddState {
        return TvChannelPlayerAddState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TvChannelPlayerAddState>(size)
    }

    /**
     * Compares the objects property by property. On strings, Kotlin's != compares content and
     * counts two nulls as equal. Either cast throws ClassCastException if its argument is of
     * another type.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        val _object = value as TvChannelPlayerAddState
        val ___object = obj as TvChannelPlayerAddState
        return if ((___object.isAdded != _object.isAdded) ||
                (___object.isDegradedFromValvoro != _object.isDegradedFromValvoro) ||
                (___object.isValvoroTv != _object.isValvoroTv) ||
                (___object.url != _object.url) ||
                (___object.vlight != _object.vlight)
        ) {
            false
        } else true
    }

    override fun getCurrentVersion(): Int {
        return 827615289
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(value: BaseValue): Int {
        val _object = value as TvChannelPlayerAddState
        var _result = 1
        // Booleans hash to 1231 or 1237, as java.lang.Boolean does. With isAdded true and
        // isDegradedFromValvoro false: 31*1+1231 = 1262, then 31*1262+1237 = 40359.
        _result = 31 * _result + (if (_object.isAdded) 1231 else 1237)
        _result = 31 * _result + (if (_object.isDegradedFromValvoro) 1231 else 1237)
        _result = 31 * _result + (if (_object.isValvoroTv) 1231 else 1237)
        _result = 31 * _result + _object.url.hashCode()
        _result = 31 * _result + _object.vlight.hashCode()
        return _result
    }

    /**
     * This order is the parcel layout that read depends on: isAdded, isDegradedFromValvoro,
     * isValvoroTv, url, vlight.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val _object = obj as TvChannelPlayerAddState
        // static access of the shared migration map, as in the generated serializer code
        Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(_object.isAdded)
        parcel.writeBoolean(_object.isDegradedFromValvoro)
        parcel.writeBoolean(_object.isValvoroTv)
        parcel.writeString(_object.url)
        parcel.writeString(_object.vlight)
    }
}
