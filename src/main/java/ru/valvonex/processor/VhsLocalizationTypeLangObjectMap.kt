/*
 * Maps VhsLocalizationTypeLang, an int id plus the strings name, selfname and title, between a
 * Parcel, JSON and in-memory copies. Because every field is an int or a String, clone copies them
 * by assignment and no nested helper is used. The Parcel write and read must use the same order,
 * the JSON read sets one named field per call on an object from create, and equals and hashCode
 * cover all four fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.vhs.VhsLocalizationTypeLang

public class VhsLocalizationTypeLangObjectMap : ObjectMap<VhsLocalizationTypeLang> {

    /**
     * The layout is id, name, selfname, title. The three strings sit back to back, so swapping two
     * of them in only write or only read would silently exchange their values rather than fail.
     */
    override fun write(`object`: Any, dest: Parcel) {
        val target: VhsLocalizationTypeLang = `object` as VhsLocalizationTypeLang
        dest.writeInt(target.id)
        dest.writeString(target.name)
        dest.writeString(target.selfname)
        dest.writeString(target.title)
    }

    override fun read(`object`: Any, source: Parcel) {
        val target: VhsLocalizationTypeLang = `object` as VhsLocalizationTypeLang
        target.id = source.readInt()
        target.name = source.readString()
        target.selfname = source.readString()
        target.title = source.readString()
    }

    /**
     * The strings come from getValueAsString, which yields null for a JSON null. The result is
     * true for the four known names and false for any other.
     */
    override fun read(fieldName: String, `object`: Any, jp: JsonParser, context: JsonNode): Boolean {
        val target: VhsLocalizationTypeLang = `object` as VhsLocalizationTypeLang
        when (fieldName) {
            "id" -> {
                target.id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "name" -> {
                target.name = jp.getValueAsString()
                return true
            }
            "selfname" -> {
                target.selfname = jp.getValueAsString()
                return true
            }
            "title" -> {
                target.title = jp.getValueAsString()
                return true
            }
        }
        return false
    }

    override fun create(): Any {
        return VhsLocalizationTypeLang()
    }

    public override fun getCurrentVersion(): Int {
        return -348057624
    }

    public override fun clone(`object`: Any): Any {
        val origin: VhsLocalizationTypeLang = `object` as VhsLocalizationTypeLang
        val clone: VhsLocalizationTypeLang = create() as VhsLocalizationTypeLang
        clone.id = origin.id
        clone.name = origin.name
        clone.selfname = origin.selfname
        clone.title = origin.title
        return clone
    }

    public override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VhsLocalizationTypeLang>(size) as Array<Any?>
    }

    public override fun equals(o1: BaseValue, o2: Any): Boolean {
        val e1: VhsLocalizationTypeLang = o1 as VhsLocalizationTypeLang
        val e2: VhsLocalizationTypeLang = o2 as VhsLocalizationTypeLang
        // id compares by value, and the strings use Objects.equals so that two nulls match.
        return o1.id == o2.id && java.util.Objects.equals(o1.name, o2.name) && java.util.Objects.equals(o1.selfname, o2.selfname) && java.util.Objects.equals(o1.title, o2.title)
    }

    public override fun hashCode(o1: BaseValue): Int {
        var hash: Int = 1
        json_bind@ run {
            val e: VhsLocalizationTypeLang = o1 as VhsLocalizationTypeLang
            hash = 31 * hash + o1.id
            // Example with id 1 and all strings null: the hash goes 32, then 992, then 30752, then
            // 953312.
            hash = 31 * hash + java.util.Objects.hashCode(o1.name)
            hash = 31 * hash + java.util.Objects.hashCode(o1.selfname)
            hash = 31 * hash + java.util.Objects.hashCode(o1.title)
        }
        return hash
    }

    public override fun getFieldsParameter(): String? {
        return null
    }
}
