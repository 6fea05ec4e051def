/*
 * Maps ProfileAvatar objects between a binary Parcel, JSON fields, deep copies and value
 * comparison under the ObjectMap contract. The Parcel methods read and write the same order: int
 * id, then the Storyboard image, then the type string. The nested image is never handled field by
 * field here. Serializer, JacksonJsoner and Copier are each given Storyboard::class.java for it.
 * equals and hashCode both use exactly the three fields, so equal avatars get equal hashes.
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
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.models.content.Storyboard

class ProfileAvatarObjectMap : ObjectMap<ProfileAvatar?> {
    /**
     * The read order must match write exactly: int id, the image through Serializer, then type.
     * Moving a step reads later bytes into the wrong field.
     */
    override fun read(obj: Any, photo: Parcel) {
        (obj as ProfileAvatar).id = photo.readInt()
        obj.image = Serializer.read(photo, Storyboard::class.java) as Storyboard?
        obj.type = photo.readString()
    }

    /**
     * Called per JSON field name. It returns true when the name is id, type or image and the
     * parser value was consumed into the object, and false for any other name.
     */
    override fun read(
        fieldName: String,
        value: Any,
        jp: JsonParser,
        node: JsonNode
    ): Boolean {
        val obj = value as ProfileAvatar
        when (fieldName) {
            "id" -> {
                obj.id = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "type" -> {
                obj.type = jp.getValueAsString()
                return true
            }

            "image" -> {
                // The image object is read through JacksonJsoner with both the parser and the
                // node, so Storyboard's own mapping decides its subfields.
                obj.image =
                    JacksonJsoner.readObject(jp, node, Storyboard::class.java) as Storyboard?
                return true
            }
        }
        return false
    }

    /**
     * id and type are assigned directly, while image goes through Copier.cloneObject with its
     * class instead of plain assignment.
     */
    override fun clone(objInstance: Any): Any {
        val copy = ProfileAvatar()
        val obj = objInstance as ProfileAvatar
        copy.id = obj.id
        copy.image = Copier.cloneObject(Storyboard::class.java, obj.image) as Storyboard?
        copy.type = obj.type
        return copy
    }

    override fun create(): Any {
        return ProfileAvatar()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ProfileAvatar>(size) as Array<Any?>
    }

    override fun equals(a: BaseValue, b: Any): Boolean {
        val objA = a as ProfileAvatar
        val objB = b as ProfileAvatar
        return ((objA.id == objB.id)
                && (objA.image == objB.image)
                && (objA.type == objB.type))
    }

    override fun getCurrentVersion(): Int = 1011752775

    override fun getFieldsParameter(): String? = "id,type,image.content_format-height-id-url-width"

    /**
     * The 31-multiplier chain gives each field position its own weight. For example, id 5 with
     * image and type hashes both 0 runs 31+5=36, then 36*31=1116, then 1116*31=34596.
     */
    override fun hashCode(obj: BaseValue): Int {
        val objInstance = obj as ProfileAvatar
        var hash = 1
        hash = 31 * hash + objInstance.id
        hash = 31 * hash + objInstance.image.hashCode()
        hash = 31 * hash + objInstance.type.hashCode()
        return hash
    }

    /**
     * Mirrors read: id, image, then type. A new field has to be added at the same position in both
     * methods.
     */
    override fun write(objInstance: Any, dest: Parcel) {
        val obj = objInstance as ProfileAvatar
        dest.writeInt(obj.id)
        Serializer.write(dest, obj.image, Storyboard::class.java)
        dest.writeString(obj.type)
    }
}
