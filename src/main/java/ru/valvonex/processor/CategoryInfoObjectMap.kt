/*
 * Maps CategoryInfo between JSON, a Parcel and in-memory copies, and gives it value equality and
 * hashing. JSON arrives one key at a time through the keyed read. The Parcel pair moves all four
 * properties at once, in one fixed order that write and read must share. clone starts from
 * create() and copies each property, passing the nested Branding values through Copier.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.content.Branding
import ru.valvonex.models.content.CategoryInfo
import java.util.Objects

class CategoryInfoObjectMap : ObjectMap<CategoryInfo> {
    override fun create(): CategoryInfo = CategoryInfo()
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<CategoryInfo>(size)

    /**
     * Handles one JSON key per call. It returns true when the key is one of the four known names.
     * Any other key returns false and leaves the object unchanged, so the caller can deal with
     * that key. title stays null for a JSON null, because valueAsString gives null there.
     */
    override fun read(fieldName: String, `object`: Any, jp: JsonParser, source: JsonNode?): Boolean {
        `object` as CategoryInfo
        when (fieldName) {
            "branding" -> `object`.branding = JacksonJsoner.readArray(jp, source, Branding::class.java)
            "id" -> `object`.id = JacksonJsoner.tryParseInteger(jp)
            "title" -> `object`.title = jp.valueAsString?.intern()
            "brandingForUse" -> `object`.brandingForUse = JacksonJsoner.readObject(jp, source, Branding::class.java)
            else -> return false
        }
        return true
    }

    /**
     * Reads in the same order write uses: branding, brandingForUse, id, title. Swapping two steps
     * would make each read consume bytes meant for another property.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as CategoryInfo
        `object`.branding = Serializer.readArray(parcel, Branding::class.java)
        `object`.brandingForUse = Serializer.read(parcel, Branding::class.java)
        `object`.id = parcel.readInt()
        `object`.title = parcel.readString()?.intern()
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as CategoryInfo
        Serializer.writeArray(parcel, `object`.branding, Branding::class.java)
        Serializer.write(parcel, `object`.brandingForUse, Branding::class.java)
        parcel.writeInt(`object`.id)
        parcel.writeString(`object`.title)
    }

    override fun clone(`object`: Any): CategoryInfo {
        `object` as CategoryInfo
        val clone = create()
        // The Branding values go through Copier, while id and title are assigned directly, so
        // title's string is shared with the source.
        clone.branding = Copier.cloneArray(`object`.branding, Branding::class.java)
        clone.brandingForUse = Copier.cloneObject(`object`.brandingForUse, Branding::class.java)
        clone.id = `object`.id
        clone.title = `object`.title
        return clone
    }

    /**
     * branding is an array, so its hash is taken over its contents rather than its identity.
     */

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val a = value as CategoryInfo
        val b = obj as CategoryInfo
        return Objects.deepEquals(a.branding, b.branding) &&
            Objects.deepEquals(a.brandingForUse, b.brandingForUse) &&
            Objects.deepEquals(a.id, b.id) &&
            Objects.deepEquals(a.title, b.title)
    }
    override fun hashCode(`object`: BaseValue): Int {
        `object` as CategoryInfo
        return Objects.hash(`object`.branding.contentHashCode(), `object`.brandingForUse, `object`.id, `object`.title)
    }

    override fun getCurrentVersion(): Int = 1944353361
    override fun getFieldsParameter(): String? = "id,title,branding.click_audit-description-id-link-px_audit,branding.files.content_format-url"
}
