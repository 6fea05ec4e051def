/*
 * Maps SetPinJava objects, a pin string plus a map from uid to a required flag, between JSON, a
 * Parcel stream and in-memory copies. The Parcel writer emits the pin, then the map size or a
 * marker, then one long-boolean pair per entry. The Parcel reader consumes them in that same
 * order, so the two must change together. JSON keys arrive one at a time through read, which
 * reports whether it handled the key. Equality and hashing cover both fields, and clone gives the
 * copy its own map.
 */
package ru.valvonex.processor

import android.util.Log
import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.SetPinJava

class SetPinJavaObjectMap : ObjectMap<SetPinJava> {
    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Returns true for "pin" and "uids_to_set_pin_required" and false for any other key, which is
     * left unread.
     */
    @Throws(JsonParseException::class)
    override fun read(key: String, `object`: Any, parser: JsonParser, node: JsonNode?): Boolean {
        `object` as SetPinJava
        var isParsed = true
        when (key) {
            "pin" -> {
                `object`.pin = parser.valueAsString
            }
            "uids_to_set_pin_required" -> {
                JacksonJsoner.moveToToken(parser)

                val pinsHashMap = HashMap<Long, Boolean>()
                var token = parser.nextToken()
                // Only a field name token starts a pair: its name becomes the uid, and the token after it
                // is read as its flag. All other tokens are skipped. The loop stops at END_OBJECT
                // or end of input. A repeated uid keeps its last flag, and no pairs gives an empty
                // map, never null.
                while ((token != null) && (token !== JsonToken.END_OBJECT)) {
                    if (token === JsonToken.FIELD_NAME) {
                        // Field names must be decimal longs, so {"12":true,"7":false} gives
                        // {12=true, 7=false}; a non-numeric name throws NumberFormatException out
                        // of read.
                        val key1 = parser.currentName.toLong()
                        parser.nextToken()
                        val value = parser.booleanValue
                        pinsHashMap[key1] = value
                    }
                    token = parser.nextToken()
                }
                // A new map replaces any earlier value, so a repeated key never merges with
                // previous entries.
                `object`.uids_to_set_pin_required = pinsHashMap
            }
            else -> isParsed = false
        }
        return isParsed
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as SetPinJava
        `object`.pin = parcel.readString()
        val size = parcel.readInt()
        var pinsHashMap: HashMap<Long, Boolean>? = null
        // -25 marks a null map
        if (size != -25) {
            try {
                // A negative size other than the marker makes HashMap throw, which the catch turns
                // into a null map.
                val readMap = HashMap<Long, Boolean>(size)
                for (i in 0 until size) {
                    readMap[parcel.readLong()] = parcel.readBoolean()
                }
                // The map is assigned only after all entries are read, so a failure part way
                // leaves the field null rather than partly filled.
                pinsHashMap = readMap
            } catch (e: Throwable) {
                e.printStackTrace()
                Log.e("serializer", "readLongMap: " + e.message)
            }
        }
        `object`.uids_to_set_pin_required = pinsHashMap
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as SetPinJava
        parcel.writeString(`object`.pin)
        val pinsMap = `object`.uids_to_set_pin_required
        // A null map writes the marker and no entries, while an empty map writes 0, so the reader
        // can tell them apart.
        parcel.writeInt(pinsMap?.size ?: -25)
        if (pinsMap != null) {
            for ((uid, required) in pinsMap) {
                parcel.writeLong(uid)
                parcel.writeBoolean(required)
            }
        }
    }

    override fun hashCode(`object`: BaseValue?): Int {
        `object` as SetPinJava?
        var hash = 1
        // Null fields add 0, so pin null and map null give (1*31+0)*31+0 = 961.
        hash = hash * 31 + (`object`!!.pin?.hashCode() ?: 0)
        hash = hash * 31 + (`object`.uids_to_set_pin_required?.hashCode() ?: 0)

        return hash
    }

    override fun equals(value: BaseValue?, other: Any?): Boolean {
        value as SetPinJava?
        val convertedOther = other as SetPinJava
        return ((value!!.pin == convertedOther.pin) && ((if (value.uids_to_set_pin_required == null) convertedOther.uids_to_set_pin_required == null else (value.uids_to_set_pin_required == convertedOther.uids_to_set_pin_required))))
    }

    override fun clone(`object`: Any?): SetPinJava? {
        `object` as SetPinJava?
        val objectClone = SetPinJava()
        objectClone.pin = `object`!!.pin
        // Copies the top-level map so changes to the clone's entries do not reach the original;
        // the Long keys and Boolean flags are immutable.
        objectClone.uids_to_set_pin_required = `object`.uids_to_set_pin_required?.let { HashMap(it) }

        return objectClone
    }

    override fun create(): SetPinJava? {
        return SetPinJava()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SetPinJava>(size)
    }

    override fun getCurrentVersion(): Int {
        return 502297012
    }
}
