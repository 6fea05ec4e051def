/*
 * Maps VhsLocalization, which holds duration, id and a nested VhsLocalizationType, between a
 * Parcel, JSON and in-memory copies. The two ints are handled directly, while localization_type is
 * passed to Serializer, JacksonJsoner or Copier with its class as the type token. The Parcel write
 * and read share one order, the JSON read fills a single named field per call, and equals and
 * hashCode cover all three fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.vhs.VhsLocalization
import ru.valvonex.models.vhs.VhsLocalizationType

public class VhsLocalizationObjectMap : ObjectMap<VhsLocalization> {

    /**
     * The order is duration, id, then localization_type. The Parcel read must consume them in that
     * sequence, or duration and id would swap.
     */
    override fun write(`object`: Any, dest: Parcel) {
        val target: VhsLocalization = `object` as VhsLocalization
        dest.writeInt(target.duration)
        dest.writeInt(target.id)
        Serializer.write(dest, target.localization_type, VhsLocalizationType::class.java)
    }

    override fun read(`object`: Any, source: Parcel) {
        val target: VhsLocalization = `object` as VhsLocalization
        target.duration = source.readInt()
        target.id = source.readInt()
        // The cast is to a nullable type, so a null localization_type read back from the Parcel is
        // kept as null.
        target.localization_type = Serializer.read(source, VhsLocalizationType::class.java) as VhsLocalizationType?
    }

    override fun read(fieldName: String, `object`: Any, jp: JsonParser, context: JsonNode): Boolean {
        val target: VhsLocalization = `object` as VhsLocalization
        when (fieldName) {
            "id" -> {
                target.id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "localization_type" -> {
                target.localization_type = JacksonJsoner.readObject(jp, context, VhsLocalizationType::class.java) as VhsLocalizationType?
                return true
            }
            "duration" -> {
                target.duration = JacksonJsoner.tryParseInteger(jp)
                return true
            }
        }
        return false
    }

    override fun create(): Any {
        return VhsLocalization()
    }

    public override fun getCurrentVersion(): Int {
        return -579501772
    }

    public override fun clone(`object`: Any): Any {
        val origin: VhsLocalization = `object` as VhsLocalization
        val clone: VhsLocalization = create() as VhsLocalization
        clone.duration = origin.duration
        clone.id = origin.id
        // duration and id copy by value, while localization_type is handed to Copier.
        clone.localization_type = Copier.cloneObject(VhsLocalizationType::class.java, origin.localization_type) as VhsLocalizationType?
        return clone
    }

    public override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VhsLocalization>(size) as Array<Any?>
    }

    public override fun equals(o1: BaseValue, o2: Any): Boolean {
        val e1: VhsLocalization = o1 as VhsLocalization
        val e2: VhsLocalization = o2 as VhsLocalization
        return o1.duration == o2.duration && o1.id == o2.id && java.util.Objects.equals(o1.localization_type, o2.localization_type)
    }

    public override fun hashCode(o1: BaseValue): Int {
        var hash: Int = 1
        json_bind@ run {
            val e: VhsLocalization = o1 as VhsLocalization
            hash = 31 * hash + o1.duration
            hash = 31 * hash + o1.id
            // Example with duration 120, id 7 and localization_type null: the hash goes 151, then
            // 4688, then 145328.
            hash = 31 * hash + java.util.Objects.hashCode(o1.localization_type)
        }
        return hash
    }

    public override fun getFieldsParameter(): String? {
        return null
    }
}
