/*
 * Converts AvatarInfo to and from a Parcel and from JSON read with Jackson, and copies, compares
 * and hashes it by its four fields: avatar_group_id, id, image and type. The nested ImageProto
 * goes through Serializer for parcels, JacksonJsoner.readObject for JSON and Copier for clones.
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
import ru.valvonex.models.kotlinmodels.godfather.AvatarInfo
import ru.valvonex.models.kotlinmodels.godfather.ImageProto

class AvatarInfoObjectMap : ObjectMap<AvatarInfo> {
    override fun read(obj: Any?, parcel: Parcel) {
        val `object` = obj as AvatarInfo
        // These reads must follow the order used by write: avatar_group_id, id, image, type. Each
        // value is taken by position, so swapping two reads puts the wrong data into every field
        // after them.
        `object`.avatar_group_id = parcel.readInt()
        `object`.id = parcel.readInt()
        `object`.image = Serializer.read(parcel, ImageProto::class.java) as ImageProto?
        `object`.type = parcel.readString()
    }

    override fun read(value: String?, obj: Any?, jp: JsonParser?, jn: JsonNode?): Boolean {
        val `object` = obj as AvatarInfo
        // Each recognized key sets one field from the parser's current value and returns true. Any
        // other key, or a null key, reaches else and returns false without changing the object.
        when (value) {
            "avatar_group_id" -> {
                `object`.avatar_group_id = JacksonJsoner.tryParseInteger(jp)
            }
            "id" -> {
                `object`.id = JacksonJsoner.tryParseInteger(jp)
            }
            "image" -> {
                `object`.image = JacksonJsoner.readObject(jp, jn, ImageProto::class.java) as ImageProto?
            }
            "type" -> {
                `object`.type = jp?.valueAsString
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun clone(obj: Any?): Any {
        val `object` = obj as AvatarInfo
        val result = AvatarInfo()
        // Copier copies the boxed ints and the nested ImageProto. The type String is assigned
        // directly; Strings are immutable, so the original cannot change it through the clone.
        result.avatar_group_id = Copier.cloneObject(Int::class.javaObjectType, `object`.avatar_group_id) as Int?
        result.id = Copier.cloneObject(Int::class.javaObjectType, `object`.id) as Int?
        result.image = Copier.cloneObject(ImageProto::class.java, `object`.image) as ImageProto?
        result.type = `object`.type
        return result
    }

    override fun create(): Any {
        return AvatarInfo()
    }

    override fun createArray(obj: Int): Array<out Any?> {
        return arrayOfNulls<AvatarInfo>(obj)
    }

    override fun equals(obj: BaseValue, rhs: Any?): Boolean {
        val `object` = obj as AvatarInfo
        val rhsObject = rhs as AvatarInfo
        return `object`.avatar_group_id == rhsObject.avatar_group_id && `object`.id == rhsObject.id && `object`.image == rhsObject.image && `object`.type == rhsObject.type
    }

    override fun getCurrentVersion(): Int {
        return 1265995223
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(obj: BaseValue): Int {
        val `object` = obj as AvatarInfo
        var result = 1
        // This is the usual 31-multiplier fold. For nullable fields, Kotlin's Any?.hashCode
        // returns 0 on null, so an object with all four fields null hashes to 31^4 = 923521.
        result = result * 31 + `object`.avatar_group_id.hashCode()
        result = result * 31 + `object`.id.hashCode()
        result = result * 31 + `object`.image.hashCode()
        result = result * 31 + `object`.type.hashCode()
        return result
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val `object` = obj as AvatarInfo
        parcel.writeInt(`object`.avatar_group_id)
        parcel.writeInt(`object`.id)
        Serializer.write(parcel, `object`.image, ImageProto::class.java)
        parcel.writeString(`object`.type)
    }

}
