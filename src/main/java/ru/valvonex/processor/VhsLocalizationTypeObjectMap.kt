/*
 * Converts VhsLocalizationType objects to and from a Parcel byte stream and JSON, and supplies
 * copy, equality and hashing for them. write and the Parcel read go through the five fields in one
 * fixed order: description, id, lang, short_title, title. That shared order is the only thing that
 * lets read decode what write produced. The JSON read is called once per key and sets one field at
 * a time. The nested lang object is passed to Copier, Serializer or JacksonJsoner together with
 * its class in clone, in both reads and in write.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.vhs.VhsLocalizationType
import ru.valvonex.models.vhs.VhsLocalizationTypeLang

class VhsLocalizationTypeObjectMap : ObjectMap<VhsLocalizationType> {
    /**
     * The strings and the int id are assigned directly. Only lang goes through Copier.cloneObject
     * with the VhsLocalizationTypeLang class.
     */
    override fun clone(objIn: Any?): VhsLocalizationType {
        val src = objIn as VhsLocalizationType
        return VhsLocalizationType().apply {
            description = src.description
            id = src.id
            lang = Copier.cloneObject(VhsLocalizationTypeLang::class.java, src.lang)
            short_title = src.short_title
            title = src.title
        }
    }

    /**
     * Both arguments are cast without a check, so a null or foreign argument makes the cast throw
     * instead of returning false. Objects.equals lets the nullable fields match when both are
     * null.
     */
    override fun equals(objIn: BaseValue?, other: Any?): Boolean {
        val src = objIn as VhsLocalizationType
        val dst = other as VhsLocalizationType
        return Objects.equals(src.description, dst.description) &&
            src.id == dst.id &&
            Objects.equals(src.lang, dst.lang) &&
            Objects.equals(src.short_title, dst.short_title) &&
            Objects.equals(src.title, dst.title)
    }

    override fun getCurrentVersion(): Int = 347047334

    override fun getFieldsParameter(): String? = null

    /**
     * Combines the same five fields that equals compares, so equal objects hash alike. With every
     * reference null and id 3, the running value goes 31, 964, 29884, 926404, 28718524.
     */
    override fun hashCode(objIn: BaseValue?): Int {
        val src = objIn as VhsLocalizationType
        var hash = 1
        hash = 31 * hash + Objects.hashCode(src.description)
        hash = 31 * hash + src.id
        hash = 31 * hash + Objects.hashCode(src.lang)
        hash = 31 * hash + Objects.hashCode(src.short_title)
        hash = 31 * hash + Objects.hashCode(src.title)
        return hash
    }

    override fun read(objIn: Any?, src: Parcel) {
        val dst = objIn as VhsLocalizationType

        dst.description = src.readString()
        dst.id = src.readInt()
        dst.lang = Serializer.read(src, VhsLocalizationTypeLang::class.java)
        dst.short_title = src.readString()
        dst.title = src.readString()
    }

    /**
     * dst is the parser positioned on the value for key name, and the string fields go through
     * dst!!, so a null parser throws there. Any key not listed returns false and leaves obj
     * unchanged.
     */
    override fun read(name: String?, objIn: Any?, dst: JsonParser?, src: JsonNode?): Boolean {
        val obj = objIn as VhsLocalizationType
        when (name) {
            "description" -> obj.description = dst!!.valueAsString
            "id" -> obj.id = JacksonJsoner.tryParseInteger(dst)
            "lang" -> obj.lang = JacksonJsoner.readObject(dst, src, VhsLocalizationTypeLang::class.java)
            "short_title" -> obj.short_title = dst!!.valueAsString
            "title" -> obj.title = dst!!.valueAsString
            else -> return false
        }
        return true
    }

    override fun write(objIn: Any?, dst: Parcel) {
        val src = objIn as VhsLocalizationType

        dst.writeString(src.description)
        dst.writeInt(src.id)
        Serializer.write(dst, src.lang, VhsLocalizationTypeLang::class.java)
        dst.writeString(src.short_title)
        dst.writeString(src.title)
    }

    override fun create(): VhsLocalizationType = VhsLocalizationType()

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<VhsLocalizationType>(length)
}
