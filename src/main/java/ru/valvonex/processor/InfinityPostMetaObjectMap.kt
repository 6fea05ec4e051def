/*
 * Maps InfinityPostMeta onto the ObjectMap contract; it holds duration and rating strings, a
 * nested mainShield and a tones String array. The array needs the most special handling. It is
 * hashed and compared by contents through Arrays and copied with Copier.cloneArray. It travels in
 * the parcel through the string-array Serializer helpers and is parsed from JSON with
 * JacksonJsoner.readArray.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.beerka.BeerkaShieldState
import ru.valvonex.models.papirus.infinity.InfinityPostMeta

class InfinityPostMetaObjectMap : ObjectMap<InfinityPostMeta> {
    override fun hashCode(value: BaseValue): Int {
        val _value = value as InfinityPostMeta
        var hash = 1
        hash = 31 * hash + Objects.hashCode(_value.duration)
        hash = 31 * hash + Objects.hashCode(_value.mainShield)
        hash = 31 * hash + Objects.hashCode(_value.rating)
        // Arrays.hashCode hashes the elements, so two distinct arrays holding the same strings
        // give the same hash; a null array contributes 0.
        hash = 31 * hash + Arrays.hashCode(_value.tones)
        return hash
    }

    override fun equals(a: BaseValue, b: Any): Boolean {
        val _a = a as InfinityPostMeta
        val _b = b as InfinityPostMeta
        // Arrays.equals compares tones element by element and treats two null arrays as equal,
        // whereas Objects.equals would compare only array identity.
        return (Objects.equals(_a.duration, _b.duration) &&
                Objects.equals(_a.mainShield, _b.mainShield) &&
                Objects.equals(_a.rating, _b.rating) &&
                Arrays.equals(_a.tones, _b.tones))
    }

    override fun clone(value: Any): Any {
        val _value = value as InfinityPostMeta
        val copy = InfinityPostMeta()
        copy.duration = _value.duration
        copy.mainShield = Copier.cloneObject(BeerkaShieldState::class.java, _value.mainShield)
        copy.rating = _value.rating
        // The array is copied through Copier.cloneArray with its element class instead of being
        // assigned, and mainShield goes through Copier.cloneObject. duration and rating are shared
        // as plain strings.
        copy.tones = Copier.cloneArray(_value.tones, String::class.java)
        return copy
    }

    override fun read(value: Any, parcel: Parcel) {
        val _value = value as InfinityPostMeta
        _value.duration = parcel.readString()
        _value.mainShield = Serializer.read(parcel, BeerkaShieldState::class.java)
        _value.rating = parcel.readString()
        // The read order duration, mainShield, rating, tones matches write; reordering either
        // method misaligns every later field.
        _value.tones = Serializer.readStringArray(parcel)
    }

    override fun write(value: Any, parcel: Parcel) {
        val _value = value as InfinityPostMeta
        parcel.writeString(_value.duration)
        Serializer.write(parcel, _value.mainShield, BeerkaShieldState::class.java)
        parcel.writeString(_value.rating)
        Serializer.writeStringArray(parcel, _value.tones)
    }

    override fun getCurrentVersion(): Int {
        return 1062259763
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun read(fieldName: String, value: Any, parser: JsonParser, param: JsonNode): Boolean {
        val _value = value as InfinityPostMeta
        when (fieldName) {
            "duration" -> {
                _value.duration = parser.valueAsString
            }
            "mainShield" -> {
                _value.mainShield = JacksonJsoner.readObject(parser, param, BeerkaShieldState::class.java)
            }
            "rating" -> {
                _value.rating = parser.valueAsString
            }
            "tones" -> {
                // tones and mainShield are the only cases that use param, passing it on together
                // with the element or object class.
                _value.tones = JacksonJsoner.readArray(parser, param, String::class.java)
            }
            else -> return false
        }
        return true
    }

    override fun create(): Any {
        return InfinityPostMeta()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<InfinityPostMeta>(size)
    }
}
