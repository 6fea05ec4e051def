/*
 * Maps SetPin objects, a pin string plus an array of boxed Long uids, between JSON, a Parcel
 * stream and in-memory copies. JSON keys come one at a time into read. The Parcel reader and
 * writer handle the pin and then the array through Serializer, in the same order. Equality and
 * hashing compare the array by content rather than by reference.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.SetPin

class SetPinObjectMap : ObjectMap<SetPin> {
    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * isParsed starts false, so any key other than the two handled ones returns false with nothing
     * read.
     */
    override fun read(key: String, `object`: Any, parser: JsonParser, node: JsonNode?): Boolean {
        `object` as SetPin
        var isParsed = false
        when (key) {
            "pin" -> {
                `object`.pin = parser.valueAsString

                isParsed = true
            }
            "uids_to_set_pin_required" -> {
                `object`.uids_to_set_pin_required = JacksonJsoner.readLongArrayW(parser)

                isParsed = true
            }
        }
        return isParsed
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as SetPin
        `object`.pin = parcel.readString()
        `object`.uids_to_set_pin_required = Serializer.readLongArrayW(parcel)
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as SetPin
        parcel.writeString(`object`.pin)
        Serializer.writeLongWArray(parcel, `object`.uids_to_set_pin_required)
    }

    override fun hashCode(`object`: BaseValue?): Int {
        `object` as SetPin?
        var hash = 1
        hash = hash * 31 + (if (`object`!!.pin == null) 0 else `object`.pin.hashCode())
        // Arrays.hashCode works on contents and gives 0 for a null array, so two arrays holding
        // the same uids hash alike.
        hash = hash * 31 + Arrays.hashCode(`object`.uids_to_set_pin_required)

        return hash
    }

    override fun equals(value: BaseValue?, other: Any?): Boolean {
        value as SetPin?
        val convertedOther = other as SetPin
        // Arrays.equals compares element by element and treats two null arrays as equal, but a
        // null array and an empty one as different.
        return ((value!!.pin == convertedOther.pin) && (Arrays.equals(value.uids_to_set_pin_required, convertedOther.uids_to_set_pin_required)))
    }

    override fun clone(`object`: Any?): SetPin? {
        `object` as SetPin?
        val objectClone = SetPin()
        objectClone.pin = `object`!!.pin
        // The boxed Long class is passed because the array holds Long objects, not primitive
        // longs.
        objectClone.uids_to_set_pin_required =
            Copier.cloneArray(`object`.uids_to_set_pin_required, Long::class.javaObjectType)

        return objectClone
    }

    override fun create(): SetPin? {
        return SetPin()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SetPin>(size)
    }

    override fun getCurrentVersion(): Int {
        return 106855543
    }
}
