/*
 * Gives LightDescriptorLocalization, which has the single Int property duration, cloning,
 * equality, hashing, Parcel and JSON mapping. Parcel read and write each handle that one Int, so
 * their order trivially agrees.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.LightDescriptorLocalization

/**
 * Each method casts its argument with as, so any other type throws ClassCastException.
 */
class LightDescriptorLocalizationObjectMap : ObjectMap<LightDescriptorLocalization> {
    override fun clone(o: Any): Any {
        val another = o as LightDescriptorLocalization
        val cloned = LightDescriptorLocalization()
        cloned.duration = another.duration
        return cloned
    }

    override fun create(): LightDescriptorLocalization = LightDescriptorLocalization()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<LightDescriptorLocalization>(size)

    override fun equals(v: BaseValue, o: Any): Boolean {
        val another1 = v as LightDescriptorLocalization
        val another2 = o as LightDescriptorLocalization
        return another1.duration == another2.duration
    }

    /**
     * A fixed constant returned unchanged; no other method here reads it.
     */
    override fun getCurrentVersion(): Int = -2133280414

    override fun getFieldsParameter(): String = "duration"

    override fun hashCode(v: BaseValue): Int {
        val another = v as LightDescriptorLocalization
        var hash = 1
        // With duration 90 the hash is 1 * 31 + 90 = 121. Equal durations always give equal
        // hashes, which matches equals.
        hash = hash * 31 + another.duration
        return hash
    }

    override fun read(o: Any, p: Parcel) {
        val another = o as LightDescriptorLocalization
        another.duration = p.readInt()
    }

    /**
     * Only the name duration is handled; any other name returns false without reading.
     */
    override fun read(fieldName: String, o: Any, jp: JsonParser, node: JsonNode): Boolean {
        val another = o as LightDescriptorLocalization
        return when (fieldName) {
            "duration" -> {
                another.duration = JacksonJsoner.tryParseInteger(jp)
                true
            }

            else -> false
        }
    }

    override fun write(o: Any, p: Parcel) {
        val another = o as LightDescriptorLocalization
        p.writeInt(another.duration)
    }
}
