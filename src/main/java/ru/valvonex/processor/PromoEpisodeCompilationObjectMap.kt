package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.promo.PromoEpisodeCompilation

class PromoEpisodeCompilationObjectMap : ObjectMap<PromoEpisodeCompilation> {
    /**
     * The version number is not derived from anything in this file.
     */
    override fun getCurrentVersion(): Int = -581293130
    override fun getFieldsParameter(): String? = null

    override fun create() = PromoEpisodeCompilation()

    override fun createArray(capacity: Int): Array<out Any?> = arrayOfNulls<PromoEpisodeCompilation>(capacity)

    /**
     * All three fields are immutable values, so a shallow copy is a full copy.
     */
    override fun clone(original: Any): Any {
        original as PromoEpisodeCompilation
        return PromoEpisodeCompilation().also { instance ->
        instance.hru = original.hru
        instance.id = original.id
        instance.title = original.title
    }
    }

    override fun equals(value: BaseValue, original: Any): Boolean {
        value as PromoEpisodeCompilation
        original as PromoEpisodeCompilation
        return true  
        .and(Objects.equals(value.hru, original.hru))
        .and(Objects.equals(value.id, original.id))
        .and(Objects.equals(value.title, original.title))
    }

    /**
     * This expands to ((31 + h(hru)) * 31 + h(id)) * 31 + h(title). With all fields null the
     * result is 31 * 31 * 31 = 29791.
     */
    override fun hashCode(value: BaseValue): Int {
        value as PromoEpisodeCompilation
        return (31 * (31 + Objects.hashCode(value.hru)) + Objects.hashCode(value.id)) * 31 + Objects.hashCode(value.title)
    }

    /**
     * Unknown keys return false and leave the instance untouched.
     */
    override fun read(fieldName: String, instance: Any, jp: JsonParser, value: JsonNode?): Boolean {
        instance as PromoEpisodeCompilation
        return when (fieldName) {
        "hru" -> { instance.hru = jp.valueAsString; true }
        "id" -> { instance.id = JacksonJsoner.tryParseInteger(jp); true }
        "title" -> { instance.title = jp.valueAsString; true }
    }

        else -> false
    }

    /**
     * The Parcel has no field tags, so the order hru, id, title must match write() exactly.
     */
    override fun read(instance: Any, p: Parcel) {
        instance as PromoEpisodeCompilation
        instance.hru = p.readString()
        instance.id = p.readInt()
        instance.title = p.readString()
    }

    override fun write(instance: Any, p: Parcel) {
        instance as PromoEpisodeCompilation
        p.writeString(instance.hru)
        p.writeInt(instance.id)
        p.writeString(instance.title)
    }
}
