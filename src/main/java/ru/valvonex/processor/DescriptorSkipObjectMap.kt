/*
 * Maps DescriptorSkip, which has int start and finish and an enum type, between JSON, a Parcel and
 * copies, and gives it value equality and hashing. The keyed read takes the type as a string and
 * hands it to readEnum. The Parcel form goes through Serializer's enum helpers. Parcel read and
 * write share the order finish, start, type, which is alphabetical by property name.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.content.DescriptorSkip
import ru.valvonex.models.content.DescriptorSkipType
import java.util.Objects

class DescriptorSkipObjectMap : ObjectMap<DescriptorSkip> {
    override fun create(): DescriptorSkip = DescriptorSkip()
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<DescriptorSkip>(size)

    /**
     * The enum arrives in its string form. valueAsString gives null for a JSON null, and that null
     * is what readEnum receives.
     */
    override fun read(fieldName: String, `object`: Any, jp: JsonParser, source: JsonNode?): Boolean {
        `object` as DescriptorSkip
        when (fieldName) {
            "finish" -> `object`.finish = JacksonJsoner.tryParseInteger(jp)
            "type" -> `object`.type = JacksonJsoner.readEnum(jp.valueAsString, DescriptorSkipType::class.java)
            "start" -> `object`.start = JacksonJsoner.tryParseInteger(jp)
            else -> return false
        }
        return true
    }

    /**
     * Must mirror write: two ints, then the enum. Reading type before the ints would misalign the
     * stream.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as DescriptorSkip
        `object`.finish = parcel.readInt()
        `object`.start = parcel.readInt()
        `object`.type = Serializer.readEnum<DescriptorSkipType>(parcel, DescriptorSkipType::class.java)
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as DescriptorSkip
        parcel.writeInt(`object`.finish)
        parcel.writeInt(`object`.start)
        Serializer.writeEnum(parcel, `object`.type)
    }

    override fun clone(`object`: Any): DescriptorSkip {
        `object` as DescriptorSkip
        val clone = create()
        clone.finish = `object`.finish
        clone.start = `object`.start
        clone.type = `object`.type
        return clone
    }


    override fun equals(value: BaseValue, obj: Any): Boolean {
        val a = value as DescriptorSkip
        val b = obj as DescriptorSkip
        return Objects.deepEquals(a.finish, b.finish) &&
            Objects.deepEquals(a.start, b.start) &&
            Objects.deepEquals(a.type, b.type)
    }
    /**
     * Hashes the same three properties that equals compares, in the same order, so equal skips
     * hash alike.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as DescriptorSkip
        return Objects.hash(`object`.finish, `object`.start, `object`.type)
    }

    override fun getCurrentVersion(): Int = 2044621188
    override fun getFieldsParameter(): String? = "finish,start,type"
}
