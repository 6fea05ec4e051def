/*
 * Converts VhsNextVideo to and from a Parcel stream and JSON, and supplies copy, equality and
 * hashing. controls and object_info are nested models that clone, both reads and write pass to
 * Copier, Serializer or JacksonJsoner together with their class. is_favourite is handled as a
 * boolean and type as a string. write and read share the Parcel order controls, is_favourite,
 * object_info, type, so a new field must take the same slot in both.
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
import ru.valvonex.models.vhs.VhsCatalogueItem
import ru.valvonex.models.vhs.VhsControls
import ru.valvonex.models.vhs.VhsNextVideo

class VhsNextVideoObjectMap : ObjectMap<VhsNextVideo> {
    /**
     * is_favourite and the type string are assigned as they are. Both nested objects are copied
     * through Copier.cloneObject with their class.
     */
    override fun clone(objIn: Any?): VhsNextVideo {
        val src = objIn as VhsNextVideo
        return VhsNextVideo().apply {
            controls = Copier.cloneObject(VhsControls::class.java, src.controls)
            is_favourite = src.is_favourite
            object_info = Copier.cloneObject(VhsCatalogueItem::class.java, src.object_info)
            type = src.type
        }
    }

    override fun equals(objIn: BaseValue?, other: Any?): Boolean {
        val src = objIn as VhsNextVideo
        val dst = other as VhsNextVideo
        return Objects.equals(src.controls, dst.controls) &&
            src.is_favourite == dst.is_favourite &&
            Objects.equals(src.object_info, dst.object_info) &&
            Objects.equals(src.type, dst.type)
    }

    override fun getCurrentVersion(): Int = 422447669

    override fun getFieldsParameter(): String? = null

    /**
     * Hashes the same four fields that equals compares. is_favourite adds 1231 when true or 1237
     * when false, matching java.lang.Boolean.hashCode.
     */
    override fun hashCode(objIn: BaseValue?): Int {
        val src = objIn as VhsNextVideo
        var hash = 1
        hash = 31 * hash + Objects.hashCode(src.controls)
        hash = 31 * hash + if (src.is_favourite) 1231 else 1237
        hash = 31 * hash + Objects.hashCode(src.object_info)
        hash = 31 * hash + Objects.hashCode(src.type)
        return hash
    }

    /**
     * Fields are consumed in the sequence write emitted them. Reading one out of place would shift
     * every later value in the stream.
     */
    override fun read(objIn: Any?, src: Parcel) {
        val dst = objIn as VhsNextVideo

        dst.controls = Serializer.read(src, VhsControls::class.java)
        dst.is_favourite = src.readBoolean()
        dst.object_info = Serializer.read(src, VhsCatalogueItem::class.java)
        dst.type = src.readString()
    }

    /**
     * type is taken as raw text through dst!!, so a null parser throws on that key. Any other key
     * returns false without touching obj.
     */
    override fun read(name: String?, objIn: Any?, dst: JsonParser?, src: JsonNode?): Boolean {
        val obj = objIn as VhsNextVideo
        when (name) {
            "controls" -> obj.controls = JacksonJsoner.readObject(dst, src, VhsControls::class.java)
            "is_favourite" -> obj.is_favourite = JacksonJsoner.tryParseBoolean(dst)
            "object_info" -> obj.object_info = JacksonJsoner.readObject(dst, src, VhsCatalogueItem::class.java)
            "type" -> obj.type = dst!!.valueAsString
            else -> return false
        }
        return true
    }

    override fun write(objIn: Any?, dst: Parcel) {
        val src = objIn as VhsNextVideo

        Serializer.write(dst, src.controls, VhsControls::class.java)
        dst.writeBoolean(src.is_favourite)
        Serializer.write(dst, src.object_info, VhsCatalogueItem::class.java)
        dst.writeString(src.type)
    }

    override fun create(): VhsNextVideo = VhsNextVideo()

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<VhsNextVideo>(length)
}
