/*
 * Maps CollectionBranding, an id plus a Branding array, between JSON, a Parcel and copies. The
 * array is cloned, read, written, hashed and compared with array-aware helpers. write and read(o,
 * parcel) keep the order branding, then id.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.Branding
import ru.valvonex.models.content.CollectionBranding

class CollectionBrandingObjectMap : ObjectMap<CollectionBranding> {
    override fun clone(o: Any?): Any? {
        o as CollectionBranding
        val collectionBranding = CollectionBranding()
        // branding goes through Copier.cloneArray with the element class. id is an Int and is
        // copied as a value.
        collectionBranding.branding = Copier.cloneArray(o.branding, Branding::class.java)
        collectionBranding.id = o.id
        return collectionBranding
    }

    override fun read(s: String, o: Any?, jp: JsonParser, root: JsonNode): Boolean {
        o as CollectionBranding
        when (s) {
            "branding" -> o.branding = JacksonJsoner.readArray(jp, root, Branding::class.java) as Array<Branding>?
            "id" -> o.id = JacksonJsoner.tryParseInteger(jp)
            else -> return false
        }

        return true
    }

    override fun write(o: Any, parcel: Parcel) {
        o as CollectionBranding
        Serializer.writeArray(parcel, o.branding, Branding::class.java)
        parcel.writeInt(o.id)
    }

    override fun getFieldsParameter(): String? {
        // Returns a fixed comma-separated list that starts with the two top-level JSON keys this
        // map reads. It then adds dotted entries under branding, with names joined by dashes.
        return "id,branding.click_audit-id-link-px_audit,branding.files.content_format-url"
    }

    /**
     * An empty branding array has an Arrays.hashCode of 1, so with id = 3 the result is 31 * (31 +
     * 1) + 3 = 995. A null array contributes 0 instead.
     */
    override fun hashCode(o: BaseValue?): Int {
        var objectHash = 1
        val value = o as CollectionBranding
        objectHash = 31 * objectHash + Arrays.hashCode(value.branding)
        objectHash = 31 * objectHash + value.id
        return objectHash
    }

    /**
     * Two null arrays compare equal under Arrays.equals, which matches hashCode giving 0 for a
     * null array.
     */
    override fun equals(a: BaseValue?, b: Any?): Boolean {
        val value = a as CollectionBranding
        val value2 = b as CollectionBranding
        return Arrays.equals(value.branding, value2.branding) &&
                value.id == value2.id
    }

    override fun getCurrentVersion(): Int {
        return 1122337549
    }

    override fun create(): Any? {
        return CollectionBranding()
    }

    override fun createArray(size: Int): Array<out Any?> {
        @Suppress("UNCHECKED_CAST")
        return arrayOfNulls<CollectionBranding>(size) as Array<Any>
    }

    /**
     * Reads branding before id, matching write.
     */
    override fun read(o: Any?, parcel: Parcel) {
        o as CollectionBranding
        o.branding = Serializer.readArray(parcel, Branding::class.java) as Array<Branding>?
        o.id = parcel.readInt()
    }
}
