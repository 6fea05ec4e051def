/*
 * Converts VhsPoster, with an int id, a nested VhsImage and a VhsPosterType enum, to and from a
 * Parcel stream and JSON, and supplies copy, equality and hashing. The enum is handled differently
 * from the other fields. Serializer.writeEnum and readEnum carry it through a Parcel, and
 * JacksonJsoner.readEnum builds it from the JSON value's text. Parcel write and read share the
 * order id, image, type.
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
import ru.valvonex.models.vhs.VhsImage
import ru.valvonex.models.vhs.VhsPoster
import ru.valvonex.models.vhs.VhsPosterType

class VhsPosterObjectMap : ObjectMap<VhsPoster> {
    /**
     * type is an enum constant, so it is assigned directly. Only image goes through
     * Copier.cloneObject.
     */
    override fun clone(objIn: Any?): VhsPoster {
        val src = objIn as VhsPoster
        return VhsPoster().apply {
            id = src.id
            image = Copier.cloneObject(VhsImage::class.java, src.image)
            type = src.type
        }
    }

    override fun equals(objIn: BaseValue?, other: Any?): Boolean {
        val src = objIn as VhsPoster
        val dst = other as VhsPoster
        return src.id == dst.id &&
            Objects.equals(src.image, dst.image) &&
            Objects.equals(src.type, dst.type)
    }

    override fun getCurrentVersion(): Int = 580468220

    override fun getFieldsParameter(): String? = null

    /**
     * Hashes the same three fields that equals compares. With id 2 and both references null, the
     * steps give 33, 1023 and 31713.
     */
    override fun hashCode(objIn: BaseValue?): Int {
        val src = objIn as VhsPoster
        var hash = 1
        hash = 31 * hash + src.id
        hash = 31 * hash + Objects.hashCode(src.image)
        hash = 31 * hash + Objects.hashCode(src.type)
        return hash
    }

    override fun read(objIn: Any?, src: Parcel) {
        val dst = objIn as VhsPoster

        dst.id = src.readInt()
        dst.image = Serializer.read(src, VhsImage::class.java)
        dst.type = Serializer.readEnum(src, VhsPosterType::class.java)
    }

    /**
     * type is read as the value's text through dst!!, then converted by JacksonJsoner.readEnum
     * with the VhsPosterType class. A null parser throws on that key.
     */
    override fun read(name: String?, objIn: Any?, dst: JsonParser?, src: JsonNode?): Boolean {
        val obj = objIn as VhsPoster
        when (name) {
            "id" -> obj.id = JacksonJsoner.tryParseInteger(dst)
            "image" -> obj.image = JacksonJsoner.readObject(dst, src, VhsImage::class.java)
            "type" -> obj.type = JacksonJsoner.readEnum(VhsPosterType::class.java, dst!!.valueAsString)
            else -> return false
        }
        return true
    }

    override fun write(objIn: Any?, dst: Parcel) {
        val src = objIn as VhsPoster

        dst.writeInt(src.id)
        Serializer.write(dst, src.image, VhsImage::class.java)
        Serializer.writeEnum(dst, src.type)
    }

    override fun create(): VhsPoster = VhsPoster()

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<VhsPoster>(length)
}
